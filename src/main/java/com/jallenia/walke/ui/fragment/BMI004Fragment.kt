package com.jallenia.walke.ui.fragment

import android.view.View
import android.widget.EditText
import app.ui.handlers.ToolClickListener
import com.cscm.union.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.FragmentBmi004Binding

/**
 * The BMI form: height in centimetres and weight in kilograms; the start button calculates the BMI
 * (ToolClickListener) and the back button closes the screen that shows the form.
 */
class BMI004Fragment : BaseFragment<BaseViewModel<*>, FragmentBmi004Binding>() {

    override fun getLayoutId(): Int = R.layout.fragment_bmi_004

    override fun initView() {
        binding.butStartBmi.setOnClickListener(ToolClickListener(6, this))
        binding.root.findViewById<View>(R.id.but_back).setOnClickListener { requireActivity().finish() }
    }

    override fun initDataObserver() {
    }

    /** Selects the whole entry, so the next value typed replaces it. */
    fun selectAllText(editText: EditText) {
        editText.selectAll()
    }
}
