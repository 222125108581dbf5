package com.jallenia.walke.ui.fragment

import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.ActivityRaceRuleBinding

/** A plain screen for the fragments no app screen hosts yet in the build. */
class FragmentHost : BaseActivity<BaseViewModel<*>, ActivityRaceRuleBinding>() {
    override fun getLayoutId() = R.layout.activity_race_rule
    override fun initView() {}
    override fun initDataObserver() {}
}
