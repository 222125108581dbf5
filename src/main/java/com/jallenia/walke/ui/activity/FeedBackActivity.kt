/*
 * Feedback screen: initView finds the text field and attaches listener objects to the back and
 * submit views, each given this activity.
 */
package com.jallenia.walke.ui.activity

import android.widget.EditText
import app.ui.handlers.DialogClickListener
import app.ui.handlers.ToolClickListener
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.ActivityFeedbackBinding

/** The feedback form: the text the user writes, submit and back. */
class FeedBackActivity : BaseActivity<BaseViewModel<*>, ActivityFeedbackBinding>() {
    /**
     * Set in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var editText: EditText

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        editText = findViewById(R.id.et_feedback)
        // Both listener objects get index 0 and this activity; what a click does is decided in
        // those classes.
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener(DialogClickListener(0, this))
        findViewById<android.view.View>(R.id.tv_submit).setOnClickListener(ToolClickListener(0, this))
    }

    override fun initDataObserver() {
    }
}
