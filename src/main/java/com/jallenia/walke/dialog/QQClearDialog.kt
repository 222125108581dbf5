/*
 * Base DialogFragment that shows an untitled, full-screen, transparent-background dialog and
 * inflates the layout named by layoutResId. Its lifecycle methods are final, and subclasses
 * customise it only through onLayoutInflated. The framework calls the steps in order: onCreate
 * sets the style, onCreateDialog adds back-key handling, and onCreateView inflates the layout.
 * Then onViewCreated applies ImmersionBar and calls the hook, and onStart stretches the window.
 * Showing and dismissing both tolerate state loss, so they may be called after the host has saved
 * its state.
 */
package com.jallenia.walke.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.cscm.union.R
import com.gyf.immersionbar.ImmersionBar

/**
 * QQ 干净的弹窗底层，子弹窗基于此封装
 * open 可被继承
 */
open class QQClearDialog @JvmOverloads constructor(protected val layoutResId: Int = -1) :
    DialogFragment() {
    var rootView: View? = null
    /**
     * Always true, so onStart always uses the input-method window animation.
     */
    private val animationEnabled = true

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen) // 去除title
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialogInterface: DialogInterface, i: Int, keyEvent: KeyEvent): Boolean {
                // Handles only the back key. A cancelable dialog dismisses and consumes the event.
                // Otherwise false passes the event on.
                if (i != KeyEvent.KEYCODE_BACK) return false
                if (isCancelable) {
                    dismiss()
                    return true
                }
                return false
            }
        })
        return dialog
    }

    final override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // The framework's view is used first. Only if it is null and layoutResId is positive is
        // the layout inflated. With the default -1, no view exists, and onViewCreated and
        // onLayoutInflated never run.
        rootView = super.onCreateView(layoutInflater, viewGroup, bundle)
        if (rootView == null) {
            if (layoutResId > 0) {
                rootView = layoutInflater.inflate(layoutResId, viewGroup, false)
            }
        }
        return rootView
    }

    final override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Removing decor padding and using a transparent background lets the layout cover
                // the whole screen. The edited attributes take effect only when assigned back to
                // the window.
                window.decorView.setPadding(0, 0, 0, 0)
                window.setBackgroundDrawable(ColorDrawable(0))
                val layoutParams = window.attributes
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.gravity = Gravity.TOP
                layoutParams.windowAnimations = if (animationEnabled) android.R.style.Animation_InputMethod else -1
                window.attributes = layoutParams
            }
        }
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        ImmersionBar.with(this)
            .fullScreen(true)
            .statusBarColor(android.R.color.transparent)
            .init()
        // rootView is the view just returned by onCreateView. It is non-null here because the
        // framework calls onViewCreated only for a non-null view.
        onLayoutInflated(rootView!!)
    }

    /**
     * Sets DialogFragment's private mDismissed and mShownByMe flags by reflection, as its own show
     * would. It then adds the fragment with commitAllowingStateLoss, which does not throw after
     * the state is saved. If a field cannot be found or set, the stack trace is printed and
     * showing continues.
     */
    final override fun show(fragmentManager: FragmentManager, str: String?) {
        try {
            val declaredField = DialogFragment::class.java.getDeclaredField("mDismissed")
            declaredField.isAccessible = true
            declaredField.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val declaredField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            declaredField.isAccessible = true
            declaredField.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val beginTransaction = fragmentManager.beginTransaction()
        beginTransaction.add(this, str)
        beginTransaction.commitAllowingStateLoss()
    }

    final override fun dismiss() {
        // Dismissal also allows state loss, so result callbacks arriving after the host saved its
        // state can still close the dialog.
        super.dismissAllowingStateLoss()
    }

    /**
     * Kept only as final pass-throughs to DialogFragment.
     */
    final override fun showNow(fragmentManager: FragmentManager, str: String?) {
        super.showNow(fragmentManager, str)
    }

    final override fun show(fragmentTransaction: FragmentTransaction, str: String?): Int {
        return super.show(fragmentTransaction, str)
    }

    /**
     * Receives the root view from onViewCreated; subclasses bind their views here.
     */
    open fun onLayoutInflated(viewLayout: View) {}
}
