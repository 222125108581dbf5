package com.jallenia.walke.ui.activity

import app.ui.handlers.ActivityClickDispatcher

import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.ActivityIdiomBinding

/**
 * Idiom screen: its layout holds IdiomFragment; the activity only sets an ActivityClickDispatcher
 * with code 1 on ivBack.
 */
class IdiomActivity : BaseActivity<BaseViewModel<*>, ActivityIdiomBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_idiom

    override fun initView() {
        getBinding().ivBack.setOnClickListener(ActivityClickDispatcher(this, 1))
    }

    override fun initDataObserver() {

    }
}
