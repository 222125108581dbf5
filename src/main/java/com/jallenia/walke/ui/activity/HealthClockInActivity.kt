/*
 * Shows the health clock-in page. initView binds the day and prompt texts, sets up the back button
 * and loads the data on the IO dispatcher through HealthClockInDataLoader. submitDoublePoint sends
 * a reward secret and then, on the main thread, shows either the reward dialog, whose cancel
 * reloads the page, or a toast for a failed or broken request.
 */
package com.jallenia.walke.ui.activity

import android.widget.ImageView
import android.widget.TextView

import app.ui.handlers.ClickHandler
import app.ui.handlers.HealthClockInDataLoader

import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.ActivityHealthClockInBinding

import app.dialog.DialogHelper
import app.toast.ToastUtil
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HealthClockInActivity : BaseActivity<BaseViewModel<*>, ActivityHealthClockInBinding>() {

    private lateinit var iv_back: ImageView
    /**
     * These are internal rather than private, so code elsewhere in the module can reach them. They
     * are set in initView, and reading them earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var daysText: TextView
    internal lateinit var promptText: TextView
    internal lateinit var clockInDaysText: TextView

    override fun getLayoutId(): Int = R.layout.activity_health_clock_in

    override fun initView() {

        iv_back = findViewById(R.id.iv_back)
        daysText = findViewById(R.id.tv_days)
        promptText = findViewById(R.id.tv_prompt)
        clockInDaysText = findViewById(R.id.tv_clock_in_days)

        // The back button gets a ClickHandler built with code 0 and this activity.
        iv_back.setOnClickListener(ClickHandler(0, this))

        loadClockInData()
    }

    override fun initDataObserver() {

    }

    /**
     * Called from initView. It runs HealthClockInDataLoader off the main thread with this
     * activity.
     */
    fun loadClockInData(){
        // Inside launch, this is the new coroutine's scope, and load receives that scope.
        launch(Dispatchers.IO) { HealthClockInDataLoader(this@HealthClockInActivity).load(this) }
    }

    /** Takes the reward's double gold with its secret, shows it, then reloads the page. */
    suspend fun submitDoublePoint(secret: String, activity: HealthClockInActivity) {
        // execute wraps the request. The when below handles each of its three results: Success,
        // Failure and Error.
        val result = execute { getApi().receiveDoublePoint(hashMapOf("doublePointSecret" to secret)) }
        // The dialog and toasts are shown on the main thread, while this suspend function can be
        // called from an IO coroutine.
        withContext(Dispatchers.Main) {
            when (result) {
                is Result.Success -> DialogHelper.showRewardDialog(
                    activity, false, result.data.receivePoint, result.data.point, result.data.money,
                    onCancel = { activity.loadClockInData() }
                )
                is Result.Failure -> ToastUtil.show(result.errorMsg)
                is Result.Error -> ToastUtil.show("当前网络不稳定，请重新操作")
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
