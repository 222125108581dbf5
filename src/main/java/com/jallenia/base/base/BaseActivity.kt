package com.jallenia.base.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutine.HandlerCallbackAdapter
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
