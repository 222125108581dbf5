/*
 * A no-argument action whose mode picks the type the held object is cast to and what is done with
 * it. The declared listener type is only a common supertype, so the object passed in must match
 * the mode.
 */
package app.ui.handlers

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.jallenia.walke.ui.fragment.LuckFragment
import com.jallenia.walke.ui.main.MainActivity
import com.jallenia.walke.ui.splash.SplashLoginActivity
import com.ralterix.android.ad.activity.LocalRewardActivity
import reward.RewardAdHolder

// mode: 0 关闭对话框, 1 重置LuckFragment标记, 2 进入主页, 其他 回调奖励结果并关闭激励广告页
class DialogDismissAction(
    val listener: View.OnCreateContextMenuListener,
    val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> (listener as Dialog).dismiss()
            1 -> (listener as LuckFragment).hasLoaded = false
            2 -> {
                val activity = listener as SplashLoginActivity
                // MainActivity is started before the splash screen finishes, so the splash drops
                // off the back stack once the main page opens.
                activity.startActivity(
                    Intent(
                        activity,
                        MainActivity::class.java
                    )
                )
                activity.finish()
            }
            else -> {
                val callback = RewardAdHolder.callback
                val activity = listener as LocalRewardActivity
                // The reward callback gets result 0 before the ad screen closes; if no callback is
                // registered, only finish runs.
                callback?.notifyResult(0)
                activity.finish()
            }
        }
    }
}
