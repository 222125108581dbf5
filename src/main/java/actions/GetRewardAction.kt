package actions

import android.view.View
import com.jallenia.walke.ui.fragment.RaceFragment

/** The race page's claim button: claims the races whose tier today's steps reached. */
class GetRewardAction(private val fragment: RaceFragment) : (View) -> Any? {
    override fun invoke(view: View): Any? = fragment.presenter.thirdPartyGoldClearing(fragment.activity)
}
