/*
 * Logs both level indices on a level click, and shows the level ad through the fragment's
 * presenter only when the clicked index equals the stage currently shown.
 */
package app.tallazo

import android.util.Log
import android.view.View
import com.jallenia.walke.ui.fragment.MainFragment
import app.idiom.presenter.LevelAdCallback

class LevelClickListener(val levelIndex: Int, val fragment: MainFragment) :
    (View) -> Unit {
    override fun invoke(it: View) {
        Log.e("StageLog", "点击关卡：$levelIndex 当前关卡：${fragment.showStage}")
        //非开启的关卡不进行任务
        if (levelIndex == fragment.showStage) {
            fragment.requirePresenter().showAd(fragment.activity, LevelAdCallback.LEVEL_TYPE)
        } else {
            Log.e("StageLog", "关卡越界")
        }
    }
}
