/*
 * Completes a Lottie reward animation for TallaZoFragment. When the animation ends, it pushes the
 * new seed info to the fragment, re-enables the start button, shows the point reward dialog and
 * then detaches itself.
 */
package com.jallenia.walke.ui.fragment

import android.animation.Animator
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.jallenia.base.data.bean.TallaZoRewardsBean
import com.google.gson.Gson

class TallaZoAnimatorListener(
    val capsuleFragment: TallaZoFragment,
    val rewards: TallaZoRewardsBean?,
    val animationView: LottieAnimationView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        capsuleFragment.infoLiveData.value = rewards?.luckSeedInfoVo
        capsuleFragment.startButton?.isEnabled = true
        Log.e("xgx", Gson().toJson(rewards?.pointInfoVo))
        capsuleFragment.showRewardDialog(
            rewards?.pointInfoVo,
            capsuleFragment.tallaZoInfo,
            false
        )
        // Removes every listener on the view, this one included, so a later play does not run this
        // end handler again.
        animationView.removeAllAnimatorListeners()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
