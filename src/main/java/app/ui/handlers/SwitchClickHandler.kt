/*
 * Maps one callback to several unrelated screen actions, picked by kind, with searchView cast to
 * the screen type that kind expects. A wrong type throws ClassCastException. Kind 4 also needs
 * value to be a GetLuckBean and the fragment's luckBean to be non-null. It updates the spin
 * counters and then animates the wheel, and the end listener receives a deferred handler built
 * from the same bean.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.View
import app.tallazo.LuckAnimationEndListener
import app.tallazo.LuckWheelAnimatorListener
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.walke.ui.activity.ChooseLoginActivity
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.LuckFragment
import com.jallenia.walke.ui.fragment.MainFragment

/**
 * Shared callback whose behaviour is chosen by [kind].
 */
class SwitchClickHandler(
    val searchView: View.OnCreateContextMenuListener,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when(kind){
            0 ->{
                val activity = searchView as ChooseLoginActivity
                activity.startActivity(Intent(activity, PhoneLoginActivity::class.java))
            }
            // searchView is typed as a context-menu listener here but is cast to Dialog, so the
            // object passed in must be both.
            1 -> (searchView as Dialog).dismiss()
            2 -> {
                // Does nothing if 3000 is already selected, so repeated taps don't reload the race
                // data.
                if ((searchView as RaceActivity).selectedStep != 3000) {
                    (searchView as RaceActivity).selectedStep = 3000
                    (searchView as RaceActivity).tv_1000.isSelected = false
                    (searchView as RaceActivity).tv_3000.isSelected = true
                    (searchView as RaceActivity).tv_8000.isSelected = false
                    (searchView as RaceActivity).loadRaceData()
                    // Only for this package name, the text colours are inverted too: the selected
                    // tab turns black and the others turn white.
                    if ((searchView as RaceActivity).packageName == "com.cssf.walkprofit") {
                        (searchView as RaceActivity).tv_1000.setTextColor(Color.WHITE)
                        (searchView as RaceActivity).tv_3000.setTextColor(Color.BLACK)
                        (searchView as RaceActivity).tv_8000.setTextColor(Color.WHITE)
                    }
                }
            }
            3 -> {
                (searchView as SettingActivity).loginPresenter.logout((searchView as SettingActivity), LogoutRedirect(0, (searchView as SettingActivity)))
            }
            // Each spin lowers both the daily and the total counters by one. The next two checks
            // clamp them at zero, so 0 becomes -1 and then 0 again.
            4 -> {
                (searchView as LuckFragment).luckBean!!.todayLeftNumber = (searchView as LuckFragment).luckBean!!.todayLeftNumber - 1
                (searchView as LuckFragment).luckBean!!.remainNumber = (searchView as LuckFragment).luckBean!!.remainNumber - 1
                (searchView as LuckFragment).luckBean!!.timeSlot = (value as GetLuckBean).timeSlot
                (searchView as LuckFragment).luckBean!!.mobileFragment = (value as GetLuckBean).mobileFragment
                if ((searchView as LuckFragment).luckBean!!.todayLeftNumber < 0) {
                    (searchView as LuckFragment).luckBean!!.todayLeftNumber = 0
                }
                if ((searchView as LuckFragment).luckBean!!.remainNumber < 0) {
                    (searchView as LuckFragment).luckBean!!.remainNumber = 0
                }
                (searchView as LuckFragment).lastSpinIndex = (value as GetLuckBean).index
                val LD = DeferredActionHandler(1, (searchView as LuckFragment), (value as GetLuckBean))
                // The wheel counts from spinCount to columnCount * 8 + index over 2000 ms. With
                // columnCount 4 and index 3, the target is 35.
                val LA = ValueAnimator.ofInt(
                    (searchView as LuckFragment).spinCount,
                    (searchView as LuckFragment).columnCount * 8 + (searchView as LuckFragment).lastSpinIndex
                ).setDuration(2000)
                LA.addUpdateListener(LuckWheelAnimatorListener((searchView as LuckFragment)))
                // LD is handed to the end listener rather than run here.
                LA.addListener(LuckAnimationEndListener((searchView as LuckFragment), LD))
                LA.start()
            }
            else -> (searchView as MainFragment).startActivity(Intent((searchView as MainFragment).context, WithDrawActivity::class.java))
        }
    }

}
