package com.jallenia.base.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ad.loader.AdLoaders
import app.coroutine.HandlerCallbackAdapter
import app.coroutine.TimedAction
import app.dialog.DialogHelper
import app.toast.ToastUtil
import app.user.ActivityStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.lang.reflect.ParameterizedType

/**
 * The app's screen. onCreate inflates getLayoutId() through data binding, then runs initVar,
 * initView, initDataObserver and loadData in that order. The screen is a CoroutineScope on the
 * main thread, cancelled in onDestroy.
 */
abstract class BaseActivity<VM : BaseViewModel<*>?, DB : ViewDataBinding> : AppCompatActivity(),
    CoroutineScope by MainScope() {

    lateinit var mDatabind: DB

    val binding: DB
        @JvmName("binding") get() = mDatabind

    val mDataBinding: DB
        get() = mDatabind

    fun getBinding(): DB = mDatabind

    fun getDataBinding(): DB = mDatabind

    /** The screen's ViewModel, of the class given as VM; made on first use. */
    @Suppress("UNCHECKED_CAST")
    val mViewModel: VM by lazy {
        ViewModelProvider(this).get(viewModelClass() as Class<ViewModel>) as VM
    }

    /** Messages sent here reach handleMessage on the main thread. */
    val mHandler = Handler(Looper.getMainLooper(), HandlerCallbackAdapter(this))

    abstract fun getLayoutId(): Int

    open fun initVar() {}

    abstract fun initView()

    abstract fun initDataObserver()

    open fun loadData() {}

    open fun handleMessage(msg: Message): Boolean = false

    fun showToast(msg: String) = ToastUtil.showToast(msg)

    /**
     * The reward-video gate: plays a reward video and runs callback once it was watched through.
     * Left early or not loaded, onClose runs instead; when isMustShowAd is false the video is only
     * offered, and callback runs then as well.
     */
    fun runWithAd(isMustShowAd: Boolean, onClose: (() -> Any?)? = null, callback: () -> Any?) {
        AdLoaders.loadRewardAd(this, { callback() }, {
            if (isMustShowAd) onClose?.invoke() else callback()
        })
    }

    /** The reward-video gate that must be watched through; see runWithAd. */
    fun checkAd(onClose: (() -> Any?)?, callback: () -> Any?) = runWithAd(true, onClose, callback)

    /**
     * Fills container with a banner (feed) ad; closing it empties the container. adKey is the
     * slot name some callers give; the feed ad takes its slot from the ad config.
     */
    fun showBannerAd(container: ViewGroup, adKey: String? = null) = AdLoaders.loadFeedAd(this, container)

    /** Shows an interstitial, counted in RequestCounter, which paces DialogHelper.showTimedAd. */
    fun showInterstitialAd() = TimedAction(true) { AdLoaders.loadInterstitialAd(this) {} }()

    /** After a dialog closed: an interstitial when the pacing allows one. */
    fun onDialogClosed() = DialogHelper.showTimedAd(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.add(this)
        mDatabind = DataBindingUtil.setContentView(this, getLayoutId())
        initVar()
        initView()
        initDataObserver()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        ActivityStack.remove(this)
        cancel()
    }

    private fun viewModelClass(): Class<*> {
        var type = javaClass.genericSuperclass
        while (!(type is ParameterizedType && type.rawType == BaseActivity::class.java)) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        val vm = type.actualTypeArguments[0]
        return (if (vm is ParameterizedType) vm.rawType else vm) as Class<*>
    }
}
