/*
 * Builds and shows three dialogs: a confirm or cancel prompt, a location tips card pinned to the
 * top of the screen, and a latency explanation whose title and text depend on a measured delay.
 * The prompt and the latency dialog follow the same steps. Each picks the given layout or a
 * default and inflates it into a Dialog with the NewADDialogStyle theme. It then wires the buttons
 * it finds by id, stretches the window to full size in an OnShowListener, and calls show(). Button
 * lookups may return null, so a custom layout can leave any of them out.
 */
package com.ralterix.android.tools.netlib

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralterix.android.tools.common.clickDelay
import utils.ScreenUtils

/**
 * Holds no state; each call creates its own Dialog, and only showLocationTipsDialog hands it back
 * to the caller.
 */
object DialogUtils {

    /** The shown dialog's window fills the screen. */
    fun setDialogFullScreen(dialog: Dialog, di: DialogInterface) {
        // Only the dialog's window is resized and the DialogInterface argument is not read; if the
        // window is null nothing happens.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


    //观看激励弹框
    fun showAskPlayRewardVideoDialog(
        context: Context,
        layoutResID: Int? = null,
        onConfirm: () -> Unit
    ) {
        // Both null and 0 select the default layout, so passing 0 means no custom layout.
        val dialogLayoutId = if (layoutResID == null || layoutResID == 0) {
            R.layout.dialog_ask_play_reward_video
        } else {
            layoutResID
        }

        val mDialog = Dialog(context, com.ralterix.android.tools.base.R.style.NewADDialogStyle)
        val dialogView = LayoutInflater.from(context).inflate(dialogLayoutId, null)
        // With a custom layout either view may be missing, and the ?. calls below then skip wiring
        // it.
        var close = dialogView.findViewById<View>(R.id.must_dialog_confirm_any)
        var cancel = dialogView.findViewById<View>(R.id.must_dialog_cancle_any)

        cancel?.clickDelay {
            mDialog.dismiss()
        }
        // The callback runs before dismiss(), so if it throws the dialog stays open.
        close?.clickDelay {
            onConfirm.invoke()
            mDialog.dismiss()
        }
        mDialog.setContentView(dialogView)
        // The resize runs when the dialog is shown, after the content view is set, so MATCH_PARENT
        // applies to the window that is actually displayed.
        mDialog.setOnShowListener(object :
            DialogInterface.OnShowListener {
            override fun onShow(di: DialogInterface) {
                // 强制Dialog全屏
                mDialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        })
        // Outside touches don't cancel, but back still can, because setCancelable keeps Dialog's
        // default of true.
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()
    }


    /**
     * This dialog uses the default theme, can be cancelled by back or an outside touch, and is
     * returned so the caller can dismiss it.
     */
    fun showLocationTipsDialog(context: Activity): Dialog {
        val dialog = Dialog(context)
        val view = context.layoutInflater.inflate(R.layout.dialog_location_tips, null)

        val tvPermissionDescription = view.findViewById<TextView>(R.id.tv_permission_description)
        // The description string is a format pattern, and the app name fills its placeholder.
        tvPermissionDescription.text =
            String.format(
                context.getString(R.string.string_dialog_location),
                context.getString(R.string.app_name)
            )

        // A transparent background and zero dim leave only the inflated view visible, without
        // darkening the screen behind it.
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    com.ralterix.android.tools.base.R.color.transparent
                )
            )
        )
        dialog.window?.setDimAmount(0f)

        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()


        // Gravity, width and animation are changed after show() and take effect when the modified
        // attributes are assigned back to the window; if the window is null all of this is
        // skipped.
        val lp = dialog.window?.attributes
        lp?.gravity = Gravity.TOP
        // The width is ScreenUtils' screen width minus 60, so a width of 1080 gives a window 1020
        // wide.
        lp?.width = ScreenUtils.getScreenWidth() - 60
        lp?.windowAnimations = com.ralterix.android.tools.base.R.style.MyDialogAnimationCenter

        dialog.window?.attributes = lp
        return dialog
    }


    /**
     * 测速原理 弹框显示
     */
    fun showTestSpeedDescDialog(
        context: Context,
        layoutResID: Int? = null,
        delay: Long,
        config : RemoveObstaclesConfig
    ) {
        // As in the prompt dialog, null or 0 falls back to the default layout.
        val dialogLayoutId = if (layoutResID == null || layoutResID == 0) {
            R.layout.dialog_test_speed_desc

        } else {
            layoutResID
        }
        val mDialog = Dialog(context, com.ralterix.android.tools.base.R.style.NewADDialogStyle)
        val dialogView = LayoutInflater.from(context).inflate(dialogLayoutId, null)
        // Any of these lookups can return null with a custom layout, and the ?. calls then skip
        // that view.
        var tvTitle: TextView? = dialogView.findViewById(R.id.must_dialog_title_tv)
        var close = dialogView.findViewById<View>(R.id.must_dialog_close_any)
        var tvContent1 = dialogView.findViewById<TextView>(R.id.must_dialog_content1_tv)
        var tvContent2 = dialogView.findViewById<TextView>(R.id.must_dialog_content2_tv)
        // Delay is a Long, so the tiers ≤30, 31–50, 51–100, 101–200, 201–500 and >500 leave no
        // gaps, and negative values fall into the first. Each tier takes the title colour, title
        // text and second paragraph from the matching config level and puts its range label into
        // dialogString1. For example, delay = 75 takes the third branch: colorLevelNew3,
        // descLevel3, "51~100ms" and dialogString4.
        if (delay <= 30) {
            tvTitle?.setTextColor(config.colorLevelNew1)
            tvTitle?.setText(config.descLevel1)
            tvContent1?.text = "${String.format(config.dialogString1, "0~30ms")}"
            tvContent2?.text =config.dialogString2
        } else if (31 <= delay && delay < 51) {
            tvTitle?.setTextColor(config.colorLevelNew2)
            tvTitle?.setText(config.descLevel2)
            tvContent1?.text =  "${String.format(config.dialogString1, "31~50ms")}"
            tvContent2?.text = config.dialogString3
        } else if (51 <= delay && delay < 101) {
            tvTitle?.setTextColor(config.colorLevelNew3)
            tvTitle?.setText(config.descLevel3)
            tvContent1?.text =  "${String.format(config.dialogString1, "51~100ms")}"
            tvContent2?.text = config.dialogString4
        } else if (101 <= delay && delay < 201) {
            tvTitle?.setTextColor(config.colorLevelNew4)
            tvTitle?.setText(config.descLevel4)
            tvContent1?.text = "${String.format(config.dialogString1, "101~200ms")}"
            tvContent2?.text = config.dialogString5
        } else if (201 <= delay && delay < 501) {
            tvTitle?.setTextColor(config.colorLevelNew5)
            tvTitle?.setText(config.descLevel5)
            tvContent1?.text = "${String.format(config.dialogString1, "201~500ms")}"
            tvContent2?.text = config.dialogString6
        } else {
            tvTitle?.setTextColor(config.colorLevelNew6)
            tvTitle?.setText(config.descLevel6)
            tvContent1?.text = "${String.format(config.dialogString1, ">500ms")}"
            tvContent2?.text = config.dialogString7
        }

        // Only this view dismisses the dialog, since outside touches are turned off below.
        close?.clickDelay {
            mDialog.dismiss()
        }
        mDialog.setContentView(dialogView)
        mDialog.setOnShowListener(object :
            DialogInterface.OnShowListener {
            override fun onShow(di: DialogInterface) {
                // 强制Dialog全屏
                mDialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

        })
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()

    }


}
