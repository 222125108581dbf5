package com.jallenia.base.presenter

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.dialog.DialogHelper
import app.toast.ToastUtil
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/** The idiom quiz's requests: the idiom to guess, and the gold dialogs of its rewards. */
class IdiomFragmentPresenter : BasePresenter<Any>() {

    /** Loads the idiom for the given answer count and hands it to callback. */
    fun loadDetail(activity: FragmentActivity, position: Int, callback: (IdiomGuessDetail) -> Any?) {
        launch({ execute { getApi().getIdiomGuessDetail(hashMapOf("position" to position.toString())) } }, { result ->
            when (result) {
                is Result.Success -> if (!activity.isFinishing) callback(result.data)
                is Result.Failure -> ToastUtil.show(result.errorMsg)
                is Result.Error -> ToastUtil.show(UNSTABLE)
            }
        }, { ToastUtil.show(UNSTABLE) })
    }

    /** The reward dialog of gold received; with canDouble its button doubles it after a reward video. */
    fun showRewardDialog(activity: FragmentActivity, secret: String, canDouble: Boolean, receivePoint: Int, point: Int, money: Float) {
        DialogHelper.showRewardDialog(activity, canDouble, receivePoint, point, money, onOK = { dialog ->
            dialog.dismiss()
            (activity as BaseActivity<*, *>).checkAd(null) { receiveDoublePoint(activity, secret) }
        })
    }

    /** Takes the double gold of a reward with its secret and shows it. */
    fun receiveDoublePoint(activity: Activity, secret: String) {
        launch({ execute { getApi().receiveDoublePoint(hashMapOf("doublePointSecret" to secret)) } }, { result ->
            when (result) {
                is Result.Success -> DialogHelper.showRewardDialog(
                    activity, false, result.data.receivePoint, result.data.point, result.data.money
                )
                is Result.Failure -> ToastUtil.show(result.errorMsg)
                is Result.Error -> ToastUtil.show(UNSTABLE)
            }
        }, { ToastUtil.show(UNSTABLE) })
    }

    companion object {
        private const val UNSTABLE = "当前网络不稳定，请重新操作"
    }
}
