package com.jallenia.base.presenter

import android.app.Activity
import app.coroutine.ReflectiveHolder
import app.toast.ToastUtil
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import listener.EarnGoldLoadListener
import request.SignRequestBlock

/**
 * The earn page's presenter (earn tab and My Gold): loads the sign-in state and task lists for
 * earnView, and claims today's double sign-in after a reward video.
 */
class EarnFragmentPresenter(val earnView: EarnGoldLoadListener?) : BasePresenter<ReflectiveHolder<*>>() {
    var earnGoldBean: EarnGoldBean? = null

    fun fetchEarnData() {
        launch(SignRequestBlock(), {
            if (it is Result.Success) {
                earnGoldBean = it.data
                earnView?.onEarnGoldLoaded(it.data)
            }
        }, {})
    }

    /**
     * Plays a reward video, then claims the double sign-in reward with secret; onSuccess runs once
     * the server credited it. With isMustShowAd false the claim also runs when the video is left.
     */
    fun doubleSign(activity: Activity?, secret: String, onSuccess: () -> Any?, isMustShowAd: Boolean) {
        if (activity !is BaseActivity<*, *>) {
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        activity.runWithAd(isMustShowAd) {
            launch({ requestDoubleSign(secret) }, { handleDoubleSignResult(it, activity) { onSuccess() } }, { showDoubleSignError(it) })
        }
    }
}
