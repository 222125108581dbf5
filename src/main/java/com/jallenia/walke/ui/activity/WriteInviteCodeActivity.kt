/*
 * Invite-code entry: a tap on submit trims the code, rejects an empty one with a toast, and
 * otherwise posts it to the backend in a coroutine.
 */
package com.jallenia.walke.ui.activity

import android.widget.EditText
import android.view.View
import app.toast.ToastUtil
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.databinding.ActivityWriteInvitecodeBinding
import kotlinx.coroutines.launch
import user.UserManager

/**
 * The newbie task "填写邀请码": the user enters the inviter's code; once the server bound it the
 * stored user has bindInviteCode set and the screen closes.
 */
class WriteInviteCodeActivity : BaseActivity<BaseViewModel<*>, ActivityWriteInvitecodeBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_write_invitecode

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val codeField = findViewById<EditText>(R.id.et)
        findViewById<View>(R.id.rl_submit).setOnClickListener {
            // Trimming makes a code of only spaces count as empty, so "  " becomes "" and gets the
            // toast below.
            val code = codeField.text.toString().trim()
            if (code.isEmpty()) {
                ToastUtil.show("您还没有填写邀请码")
                return@setOnClickListener
            }
            // The request runs in a coroutine launched on this activity, so the click handler
            // returns at once.
            launch {
                // execute folds the call into three outcomes: Success carries the server data,
                // Failure shows the server's message, and Error gets a fixed network toast.
                when (val result = execute { getApi().bindInviteCode(hashMapOf("inviteCode" to code)) }) {
                    is Result.Success -> {
                        // The stored user is read, changed and saved back, so later reads through
                        // UserManager see the bound code.
                        val user = UserManager.getUser(this@WriteInviteCodeActivity)
                        user.bindInviteCode = result.data.bindInviteCode
                        UserManager.saveUser(this@WriteInviteCodeActivity, user)
                        ToastUtil.show("填写成功")
                        finish()
                    }
                    is Result.Failure -> ToastUtil.show(result.errorMsg)
                    is Result.Error -> ToastUtil.show("当前网络不稳定，请重新操作")
                }
            }
        }
    }

    override fun initDataObserver() {
    }
}
