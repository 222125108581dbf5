/*
 * Handles a withdraw-log result for the withdraw screen. A failed call or a missing bean only runs
 * onFinished, and onFinished runs on no other path. Otherwise, status 1 shows a success toast once
 * per id, and status 2 with retryStatus 2 opens a certification dialog. Status 0, or status 2 with
 * retryStatus 3, shows a pending toast.
 */
package app.ui.handlers

import app.toast.ToastUtil
import com.cscm.union.R
import com.jallenia.base.data.bean.WithdrawLogBean
import com.jallenia.walke.dialog.CertificationDialog
import com.jallenia.walke.ui.activity.WithDrawActivity
import app.dialog.MmkvStore

class WithdrawResultCallback2(
    val activity: WithDrawActivity, val onFinished: (() -> Unit)? = null
) : Function3<Boolean, String, WithdrawLogBean?, Any?> {
    override fun invoke(success: Boolean, error: String, bean: WithdrawLogBean?): Any? {
        if (!success || bean == null) {
            onFinished?.invoke()
            return Unit
        }

        //处理提现结果
        val lastId = MmkvStore.getValue("WITHDRAW_LAST_ID", -1L) as Long
        if(bean.id != lastId && bean.withdrawStatus == 1){
            MmkvStore.putValue("WITHDRAW_LAST_ID", bean.id)
            ToastUtil.show("提现成功，已打款至微信账户")
        }else if(bean.withdrawStatus == 2 && bean.retryStatus == 2){
                CertificationDialog(activity,R.layout.dialog_certification_layout)
                    .apply {
                        // Each provider is a callback the dialog can call later: amount and mode
                        // are read from the activity at that time, and the log provider returns
                        // this bean.
                        cashAmountProvider = DeferredAction(kind = 0, target = this@WithdrawResultCallback2.activity) as () -> String?

                        rateProvider = ActionLambda2(kind = 1, target = bean) as () -> String?
                        @Suppress("UNCHECKED_CAST")
                        withdrawLogProvider =
                            LazyValue(
                                kind = 0,
                                target = bean
                            ) as () -> WithdrawLogBean?

                        withdrawModeProvider = WithdrawAction(kind = 0, target = this@WithdrawResultCallback2.activity) as () -> Int?

                    }.show(activity.supportFragmentManager, "certification")
            } else if(bean.withdrawStatus == 2 && bean.retryStatus == 3 || bean.withdrawStatus == 0){
                ToastUtil.show("你的提现${bean.withdrawMoney}元正在受理中...")
            }
        return Unit
    }
}
