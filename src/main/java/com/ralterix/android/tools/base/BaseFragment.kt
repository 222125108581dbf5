package com.ralterix.android.tools.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The tool fragments' base: inflates the "layoutResID" argument when one is given, else
 * getLayoutId(), then runs initView and initDataObserver. The "isDark" argument asks for dark
 * status-bar text.
 */
abstract class BaseFragment<VM : BaseViewModel<*>> : Fragment() {

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    fun getDarkFront(): Boolean = arguments?.getBoolean("isDark") ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(arguments?.getInt("layoutResID", getLayoutId()) ?: getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initDataObserver()
    }
}
