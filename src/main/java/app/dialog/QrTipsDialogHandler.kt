package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.cscm.union.R
import app.toast.ToastUtil
import com.permissionx.guolindev.PermissionX
import utils.ScreenUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Event handler for QR tips dialog actions.
 *
 * This class can handle two different scenarios based on the switchIndex:
 * - Case 0: Dismiss dialog, show timed ad, and execute callback
 * - Case 1: Show the QR tips dialog and request the storage permission; once answered, the QR
 *   code is saved to the gallery when it was granted
 */
internal class QrTipsDialogHandler : Lambda<Unit>, (View) -> Unit {
    private val switchIndex: Int
    private val dialog: Dialog

    // Case 0: the activity; case 1: the reference receiving the new dialog
    private val activityOrDialogRef: Any

    // Case 0: the callback; case 1: the activity
    private val actionOrActivity: Any

    /**
     * Case 0 stores the activity and the callback in the shared Any fields, and invoke casts them
     * back.
     */
    constructor(dialog: Dialog, activity: FragmentActivity, onAction: () -> Unit) : super(1) {
        switchIndex = 0
        this.dialog = dialog
        activityOrDialogRef = activity
        actionOrActivity = onAction
    }

    /**
     * Case 1 stores the result reference and the activity. The dialog passed here is handed on to
     * the permission callback.
     */
    constructor(
        userState: Ref.ObjectRef<Any?>,
        activity: FragmentActivity,
        dialog: Dialog
    ) : super(1) {
        switchIndex = 1
        activityOrDialogRef = userState
        actionOrActivity = activity
        this.dialog = dialog
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: View) {
        when (switchIndex) {
            0 -> {
                dialog.dismiss()
                DialogHelper.showTimedAd(activityOrDialogRef as Activity)
                (actionOrActivity as () -> Unit).invoke()
            }
            else -> {
                val activity = actionOrActivity as FragmentActivity
                // This local dialog shadows the field. From here, "dialog" is the new tips dialog
                // and this.dialog is the one passed in.
                val dialog = Dialog(activity)
                val inflate = LayoutInflater.from(activity)
                val view = inflate.inflate(R.layout.dialog_kf_qr_tips, null)
                dialog.window?.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            activity,
                            R.color.transparent
                        )
                    )
                )
                // Transparent background and no dimming, so only the layout's own content is
                // visible.
                dialog.window?.setDimAmount(0f)
                dialog.setContentView(view)
                dialog.show()
                // Attributes are changed after show(). With a screen width of 1080, the width
                // becomes 1020.
                val layoutParams = dialog.window?.attributes
                layoutParams?.width = ScreenUtils.getScreenWidth() - 60
                layoutParams?.gravity = Gravity.TOP
                dialog.window?.attributes = layoutParams
                val userState = activityOrDialogRef as Ref.ObjectRef<Any?>
                // The reference holds the new dialog before the permission request starts, so the
                // request callback can reach it.
                userState.element = dialog
                PermissionX.init(activity)
                    .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                    .request { allGranted, _, _ -> onStorageResult(allGranted, userState, activity) }
            }
        }
    }

    /** Closes the tips; with the permission, the QR code of the dialog goes into the gallery. */
    private fun onStorageResult(granted: Boolean, tips: Ref.ObjectRef<Any?>, activity: FragmentActivity) {
        (tips.element as Dialog).dismiss()
        if (!granted) {
            ToastUtil.show("保存失败，请开启存储权限")
            return
        }
        val qr = ContextCompat.getDrawable(activity, R.drawable.icon_kf_qr)!!
        val bitmap = Bitmap.createBitmap(qr.intrinsicWidth, qr.intrinsicHeight, Bitmap.Config.ARGB_8888)
        qr.setBounds(0, 0, bitmap.width, bitmap.height)
        qr.draw(Canvas(bitmap))
        MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, "kf_qr_code", null)
        ToastUtil.show("保存成功")
        dialog.dismiss()
    }
}
