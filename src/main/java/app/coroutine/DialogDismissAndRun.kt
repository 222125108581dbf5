package app.coroutine

import android.app.Dialog
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import app.task.SignStepCallback
import app.toast.ToastUtil

/**
 * Runs after the rewarded video. It dismisses the given dialog, then requests the double reward
 * using the secret held in fragment.extraText.
 */
class DialogDismissAndRun
/**
 * 封装：关闭弹窗后发起领取双倍奖励的请求
 */(
    private val dialog: Dialog,
    private val fragment: BaseTaskChainFragment<*, *>,
    private val chainCallback: SignStepCallback

) :  () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        fragment.launchCoroutine(
            // 2. 业务请求（挂起函数）
            {
                val map = HashMap<String, String>()
                // extraText must already hold the doublePointSecret, which
                // RedPacketDoubleCoroutine stores before showing its dialog.
                map.put("doublePointSecret", fragment.extraText)
                execute { getApi().receiveDoublePoint(map) }

            },
            // 3. 成功
            onSuccess = RedPacketRewardHandler(fragment,chainCallback),

            // 4. 失败
            onError = {
                ToastUtil.show("当前网络不稳定，请重新操作")
            },


            )
    }
}
