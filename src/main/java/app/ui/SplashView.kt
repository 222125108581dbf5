/*
 * Provides the splash screen layout, its ad container and a looping progress animation. createView
 * must run first, because it initializes the binding that getAdContainer and
 * startProgressAnimation read. For supported packages it hides the center block and replaces the
 * description text. startProgressAnimation keeps its animator so that cancelAnimation can stop it
 * later.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.cscm.union.R
import com.jallenia.walke.databinding.ActivitySplashBinding
import ad.splash.SplashViewFactory
import app.flow.FlowBuilders

class SplashView : SplashViewFactory {
    lateinit var mDataBinding: ActivitySplashBinding

    // 定义成员变量保存 Animator 引用，方便管理
    var mObjectAnimator: ObjectAnimator? = null

    override fun createView(context: Context): View {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_splash, null, false)

        // Each of the two checks calls isSupportedPackage separately. findViewById can return
        // null, hence the null-safe visibility and text updates.
        if (FlowBuilders.isSupportedPackage(context)) {
            val llCenter = mDataBinding.root.findViewById<View>(R.id.ll_center)
            llCenter?.visibility = View.GONE
        }

        if (FlowBuilders.isSupportedPackage(context)) {
            val tvDescSplash = mDataBinding.root.findViewById<TextView>(R.id.tv_desc_splash)
            tvDescSplash?.text = "天天运动，身体健康"
        }

        return mDataBinding.root
    }

    override fun getAdContainer(): FrameLayout {
        return mDataBinding.splashAdContainer
    }

    /**
     * 取消正在运行的进度动画
     */
    override fun cancelAnimation() {
        // The null check covers both cases where no animation exists: startProgressAnimation never
        // ran, or it found no progress bar.
        mObjectAnimator?.cancel()
    }

    override fun startProgressAnimation() {
        // 1. 获取 ProgressBar 实例
        // 这里使用 DataBinding 包含的 include 布局标签进行查找
        val progressBar = mDataBinding.loadingInclude.root.findViewById<ProgressBar>(R.id.pb_loading)

        // Without a pb_loading view, no animator is created and mObjectAnimator keeps its earlier
        // value.
        if (progressBar != null) {
            // 2. 创建动画
            // "progress" 是属性名，0 -> 100 是数值范围
            val anim = ObjectAnimator.ofInt(progressBar, "progress", 0, 100)
            anim.duration = 5000 // 动画时长：5秒
            anim.repeatCount = -1 // 设置无限循环
            anim.start() // 开始播放动画
            // Each call replaces the stored reference, so cancelAnimation can only stop the most
            // recently started animator.
            mObjectAnimator = anim
        }
    }
}
