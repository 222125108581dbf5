/*
 * Static screen for the race rules, opened from the sport record page's rule link. Its only
 * behaviour is the back icon, which finishes the activity.
 */
package com.jallenia.walke.ui.activity

import android.widget.ImageView
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.ActivityRaceRuleBinding

class RaceRuleActivity : BaseActivity<BaseViewModel<*>, ActivityRaceRuleBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_race_rule
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun initDataObserver() {
    }

}
