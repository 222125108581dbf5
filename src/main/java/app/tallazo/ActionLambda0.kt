/*
 * Runs one of three zero-argument actions chosen by kind, casting target to the type each branch
 * needs. Kind 0 marks the earn fragment's bean as double signed and redraws the sign view. Kind 1
 * shows a loading dialog and starts the splash login. Any other kind returns the sensor manager
 * from the splash loader's activity.
 */
package app.tallazo

import android.content.Context
import android.hardware.SensorManager
import android.view.LayoutInflater
import android.widget.TextView
import com.cscm.union.R
import com.jallenia.walke.ui.fragment.EarnFragment
import com.jallenia.walke.ui.splash.SplashLoginActivity
import com.jallenia.walke.ui.splash.SplashViewModel
import app.speedtest.NetUtils
import app.dialog.ResultDialog
import ad.splash.LocalSplashLoader2
import app.ui.handlers.DialogDismissAction
import app.ui.handlers.NoOpAction

class ActionLambda0(val kind: Int, val target: Any?) : () -> Any? {
    /**
     * Branches 0 and 1 return Unit, so only the fallback kind gives the caller a usable value.
     */
    override fun invoke(): Any? = when {
        kind == 0 -> {
            val doubleSigned = target as EarnFragment
            doubleSigned.earnGoldBean!!.doubleSigned = 1
            doubleSigned.updateSignView()
            Unit
        }
        kind == 1 -> {
            val this_ = target as SplashLoginActivity
            NetUtils.loadingDialog = ResultDialog(this_)
            val inflate = LayoutInflater.from(this_).inflate(R.layout.dialog_loading1, null)
            val tipText = inflate.findViewById<TextView>(R.id.tipTextView)
            tipText.text = "加载中"
            NetUtils.loadingDialog?.setCancelable(true)
            NetUtils.loadingDialog?.setCanceledOnTouchOutside(false)
            NetUtils.loadingDialog?.setContentView(inflate)
            NetUtils.loadingDialog?.run {
                dimAmount = 0.0f
                show()
            }
            (this_.mViewModel as SplashViewModel).login(DialogDismissAction(this_, 2), NoOpAction.INSTANCE)
            Unit
        }
        else -> (target as LocalSplashLoader2).activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

}
