package com.jallenia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The app's page fragment. Its view is getLayoutId() inflated through data binding; once it is
 * created, initView then initDataObserver run. The fragment is a CoroutineScope on the main
 * thread, cancelled in onDestroy.
 */
abstract class BaseFragment<VM : BaseViewModel<*>?, DB : ViewDataBinding> : Fragment(),
    CoroutineScope by MainScope() {

    lateinit var binding: DB

    /** The binding, or null before the view is created. */
    val mDataBinding: DB?
        get() = if (::binding.isInitialized) binding else null

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    /** Whether the page runs the home start-up task chain; only the home page does. */
    open fun isTaskChainEnabled(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initDataObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
