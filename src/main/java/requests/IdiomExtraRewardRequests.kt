package requests

import app.dialog.LoadingDialogHelper
import app.toast.ToastUtil
import com.jallenia.base.data.bean.IdiomExtraRewardBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/** The idiom screen's extra-reward tiers and which of them are claimed. */
fun idiomBlock(): suspend () -> Result<IdiomExtraRewardBean> = { execute { getApi().getIdiomExtraReward(HashMap()) } }

/** Closes the loading dialog, then hands the tiers to onSuccess; a refused request shows its message. */
fun idiomSuccess(onSuccess: (IdiomExtraRewardBean) -> Any?): suspend (Result<IdiomExtraRewardBean>) -> Unit = { result ->
    LoadingDialogHelper.loadingDialog?.dismiss()
    LoadingDialogHelper.loadingDialog = null
    if (result is Result.Success) onSuccess(result.data) else if (result is Result.Failure) ToastUtil.show(result.errorMsg)
}

/** A request that threw: runs onError. */
fun idiomError(onError: () -> Any?): suspend (Throwable) -> Unit = { onError() }
