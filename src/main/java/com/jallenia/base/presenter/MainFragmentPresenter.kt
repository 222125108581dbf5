/*
 * Drives the home screen's ad and random data clicks for a RandomDataListener view. showAd opens
 * an ad through the hosting BaseActivity while fewer than seven ads have been counted.
 * handleRandomClick keeps a click counter in shared preferences that outlives the presenter. On
 * one stored count it takes an ad path, and otherwise it loads random data and bumps the counter.
 * positionIndex is read from preferences once, when the presenter is built.
 */
package com.jallenia.base.presenter

import android.content.Context
import kotlin.random.Random
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import app.coroutine.ReflectiveHolder
import app.dialog.AppContextHolder
import app.idiom.presenter.RandomClickAdCallback
import app.idiom.presenter.RandomDataCoroutine
import app.idiom.presenter.RandomDataSuccessCoroutine
import app.idiom.presenter.RandomErrorHandler
import app.idiom.presenter.ShowAdCallback
import com.jallenia.base.base.BaseTaskChainFragment
import app.toast.ToastUtil
import app.view.RandomDataListener
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.RandomDataBean

class MainFragmentPresenter(mainFragmentViewInterface: RandomDataListener) :
    BasePresenter<ReflectiveHolder<*>>() {

    // 视图接口
    val view = mainFragmentViewInterface

    // 广告点击次数
    var adCount = 0

    // 固定的次数序列
    val pattern = intArrayOf(5, 6, 5, 6, 5, 6, 5, 6)

    // 当前 pattern 的位置索引
    var positionIndex = AppContextHolder.get().getSharedPreferences("h5:positionIndex", Context.MODE_PRIVATE)
        .getInt("h5:positionIndex", 0)

    // 随机数据
    val randomDataList = ArrayList<RandomDataBean>()

    /** The seven-stage row's progress: the barriers opened in a row. */
    val stage: Int
        get() = (view as BaseTaskChainFragment<*, *>).continuityNumber


    /**
     * Does nothing at all once adCount reaches 7. This method reads adCount but never changes it.
     */
    fun showAd(  activity: FragmentActivity?,onSuccess: ()->Unit) {
        if (adCount < 7) {
            if (activity==null){
                ToastUtil.show("当前网络不稳定，请重新操作")
                return
            }
            (activity as BaseActivity<*, *>).checkAd(null,ShowAdCallback(this,activity,onSuccess))
        }
    }

    fun handleRandomClick(activity: FragmentActivity?,key: String?,onSuccess: (() -> Unit)?) {
        // Read anew on each call from preferences, so the count survives restarts and new
        // presenter instances.
        val randomClickCount = AppContextHolder.get().getSharedPreferences("random:clickCount", Context.MODE_PRIVATE)
            .getInt("random:clickCount", 0)
        // At a stored count of 4, the click goes through runWithAd instead of loading data. This
        // method does not change the counter on that path.
        if (randomClickCount == 4) {
            // A null activity gets the network toast, and the counter is left as it is.
            if (activity==null){
                ToastUtil.show("当前网络不稳定，请重新操作")
                return
            }
            (activity as BaseActivity<*, *>).runWithAd(false, null, RandomClickAdCallback(activity,this,onSuccess,key))
        } else {
            // The counter is raised right after launch, not on success, so a failed load still
            // counts. For example, a stored 3 becomes 4, and the next click takes the ad path.
            launch(
                RandomDataCoroutine(key),
                RandomDataSuccessCoroutine(activity,this,onSuccess),
                RandomErrorHandler()
            )
            AppContextHolder.get().getSharedPreferences("random:clickCount", Context.MODE_PRIVATE)
                .edit { putInt("random:clickCount", randomClickCount + 1) }
        }
    }

    /**
     * randomPoint returns from 10 to 99, because nextInt excludes the upper bound.
     */
    companion object {
        /** The gold a new home bubble offers. */
        fun randomPoint(): Int = Random.nextInt(10, 100)
    }
}
