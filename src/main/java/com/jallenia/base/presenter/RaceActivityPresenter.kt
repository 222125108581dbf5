package com.jallenia.base.presenter

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.dialog.DialogHelper
import app.idiom.presenter.RaceReceivePointAction
import app.step.StepDataManager
import app.toast.ToastUtil
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import crypto.EncryptUtils
import user.UserManager

/**
 * The step race's requests: a tier's race info, joining tomorrow's race of a tier, and claiming
 * the gold of a race whose steps were reached. The steps go to the server as stepData, encrypted
 * with the user's stepSalt.
 */
class RaceActivityPresenter : BasePresenter<Any>() {

    fun getRaceInfo(activity: FragmentActivity?, params: HashMap<String, out Int?>, callback: (RaceBean) -> Unit) {
        if (activity == null) {
            ToastUtil.show(UNSTABLE)
            return
        }
        launch({ execute { getApi().getRaceInfo(form(params)) } }, { result ->
            when (result) {
                is Result.Success -> callback(result.data)
                is Result.Failure -> ToastUtil.show(result.errorMsg)
                is Result.Error -> ToastUtil.show(UNSTABLE)
            }
        }, { ToastUtil.show(UNSTABLE) })
    }

    /** Joins tomorrow's race of the tier in stepNumber; the enrolment dialog then offers its gold. */
    fun joinRace(activity: FragmentActivity?, params: HashMap<String, Int>, callback: () -> Any?) {
        if (activity == null) {
            ToastUtil.show(UNSTABLE)
            return
        }
        launch({ execute { getApi().joinRace(form(params)) } }, { result ->
            RaceReceivePointAction(activity, { callback() }, this).invoke(result)
            if (result is Result.Error) ToastUtil.show(UNSTABLE)
        }, { ToastUtil.show(UNSTABLE) })
    }

    fun submitStepNumber(activity: FragmentActivity?, params: HashMap<String, Int>, callback: () -> Any?) =
        joinRace(activity, params, callback)

    /** Claims the race of targetStepNumber with the steps in stepData, then runs callback. */
    fun submitStepData(activity: FragmentActivity?, params: HashMap<String, String>, callback: () -> Any?) {
        claim(activity, { getApi().submitStepData(params) }, callback)
    }

    /** Claims every race of the day whose tier today's steps reached. */
    fun thirdPartyGoldClearing(activity: FragmentActivity?) {
        if (activity == null) {
            ToastUtil.show(UNSTABLE)
            return
        }
        val steps = StepDataManager.getStepData(activity)
        val params = hashMapOf("stepData" to EncryptUtils.encrypt(steps.toString(), UserManager.getUser(activity).stepSalt))
        claim(activity, { getApi().thirdPartyGoldClearing(params) }, {})
    }

    /**
     * The reward dialog of gold just received; with isVip its button doubles the gold after a
     * reward video.
     */
    fun receiveGoldReward(activity: Activity, secret: String, isVip: Boolean, receivePoint: Int, point: Int, money: Float) {
        DialogHelper.showRewardDialog(activity, isVip, receivePoint, point, money, onOK = { dialog ->
            dialog.dismiss()
            (activity as BaseActivity<*, *>).checkAd(null) { receiveDoublePoint(activity, secret) }
        })
    }

    private fun receiveDoublePoint(activity: Activity, secret: String) {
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

    private fun claim(activity: FragmentActivity?, request: suspend () -> BaseResponse<GetGoldBean>, callback: () -> Any?) {
        if (activity == null) {
            ToastUtil.show(UNSTABLE)
            return
        }
        launch({ execute { request() } }, { result ->
            when (result) {
                is Result.Success -> {
                    val data = result.data
                    receiveGoldReward(activity, data.doublePointSecret, data.accessDoublePoint == 1, data.receivePoint, data.point, data.money)
                    callback()
                }
                is Result.Failure -> ToastUtil.show(result.errorMsg)
                is Result.Error -> ToastUtil.show(UNSTABLE)
            }
        }, { ToastUtil.show(UNSTABLE) })
    }

    private fun form(params: HashMap<String, out Any?>) = HashMap(params.mapValues { it.value.toString() })

    companion object {
        private const val UNSTABLE = "当前网络不稳定，请重新操作"
    }
}
