package app.tallazo

import app.toast.ToastUtil
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.bean.StepClockinInfoBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.ui.fragment.StepClockinFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The step clock-in's coroutine body: runs request off the main thread, then hands its result to
 * onSuccess, or what it threw to onError, on the scope's thread.
 */
class ClockinLaunchBody<T>(
    private val request: suspend () -> Result<T>,
    private val onSuccess: suspend (Result<T>) -> Unit,
    private val onError: suspend (Throwable) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { withContext(Dispatchers.IO) { request() } }
            .onSuccess { onSuccess(it) }
            .onFailure { onError(it) }
    }
}

/** Today's step clock-in: whether it is done, and the target steps. */
class ClockinInitBlock : suspend () -> Result<StepClockinInfoBean> {
    override suspend fun invoke() = execute { getApi().getStepClockinInfo(HashMap()) }
}

/** Shows the clock-in info that was loaded. */
class ClockinRefreshBlock(private val fragment: StepClockinFragment) : suspend (Result<StepClockinInfoBean>) -> Unit {
    override suspend fun invoke(result: Result<StepClockinInfoBean>) {
        if (result is Result.Success) fragment.stepInfoLiveData.value = result.data
    }
}

/** Sets the daily target steps. */
class StepClockinFetchBlock(private val goalSteps: Int) : suspend () -> Result<StepClockinInfoBean> {
    override suspend fun invoke() =
        execute { getApi().setStepClockinTarget(hashMapOf("stepNumber" to goalSteps.toString())) }
}

/** Clocks in with today's steps; the server pays the gold once they reach the target. */
class ClockinLaunchStepOne(private val steps: Int) : suspend () -> Result<BarrierBean> {
    override suspend fun invoke() = execute { getApi().stepClockin(hashMapOf("stepNumber" to steps.toString())) }
}

/** Shows the clock-in's gold, or why the server refused it. */
class ClockinLaunchStepTwo(private val fragment: StepClockinFragment) : suspend (Result<BarrierBean>) -> Unit {
    override suspend fun invoke(result: Result<BarrierBean>) {
        when (result) {
            is Result.Success -> fragment.barrierLiveData.value = result.data
            is Result.Failure -> ToastUtil.show(result.errorMsg)
            is Result.Error -> ToastUtil.show("当前网络不稳定，请重新操作")
        }
    }
}
