package app.tallazo

import android.os.Build
import android.util.Log
import android.view.View
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import com.permissionx.guolindev.request.InvisibleFragment
import java.security.cert.X509Certificate
import k8.TlsConnection
import app.dialog.LoadingDialogHelper
import app.util.AdLog

/**
 * Kind 0 clears the idiom loading state, kind 1 completes the permission task, kind 2 returns peer
 * certificates, and any other kind finishes the splash ad.
 */
class ActionLambda1(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when {
        kind == 0 -> {
            val iv: View? = (target as IdiomFragment).iv
            iv?.isClickable = true
            // If dismiss throws, it is only logged; the finally still clears the static reference.
            try {
                val dialog = LoadingDialogHelper.loadingDialog
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                Log.e("dialog_error", e.toString())
            } finally {
                LoadingDialogHelper.loadingDialog = null
            }
            Unit
        }
        kind == 1 -> {
            val update = Build.VERSION.SDK_INT
            val this_ = target as InvisibleFragment
            // Before Android O there is no install-unknown-apps permission, so the task completes
            // at once.
            if (update < Build.VERSION_CODES.O) {
                this_.task.complete()
            } else {
                if (this_.requireActivity().packageManager.canRequestPackageInstalls()) {
                    this_.task.complete()
                } else {
                    //未获得安装权限时不继续任务
                    this_.pb
                }
            }
            Unit
        }
        kind == 2 -> {
            (target as TlsConnection).handshake!!.peerCertificates.map {
                it as X509Certificate
            }
        }
        else -> {
            AdLog.log("CJAdSdk.AdLoad.Splash", "splash ad finished.")
            val this_ = target as SplashAdLauncherActivity
            this_.adCache.clear()
            // The count is raised before onAdFinished so that it sees the finished ad.
            this_.getSplashState().finishedCount++
            this_.onAdFinished()
            Unit
        }
    }

}
