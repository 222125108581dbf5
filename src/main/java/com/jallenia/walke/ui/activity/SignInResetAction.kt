/*
 * Callback that marks the activity's earnGoldBean as double-signed and posts an
 * UpdateUserInformationEvent. It then stores 0L under "signInfo" and refreshes the sign state, so
 * earnGoldBean must already be set.
 */
package com.jallenia.walke.ui.activity

import app.dialog.MmkvStore
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import org.greenrobot.eventbus.EventBus

internal class SignInResetAction(
    private val activity: MyGoldActivity,
) : () -> Unit {
    override fun invoke() {
        val earnGoldBean = activity.earnGoldBean!!
        earnGoldBean.doubleSigned = 1
        EventBus.getDefault().post(UpdateUserInformationEvent(false, true))

        MmkvStore.putValue("signInfo", 0L)
        activity.refreshSignState()
    }
}
