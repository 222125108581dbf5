/*
 * Full-screen identity-certification dialog whose behaviour depends on layoutResId: either the
 * name, mobile and ID-card form, or the success screen. The caller sets the providers and
 * callbacks, and they are read only when the layout is inflated or submit is pressed. A previously
 * failed withdrawal record fills in the form and sets orderId. A non-empty orderId makes submit
 * resend the details for that order through WithdrawEdit. Otherwise it creates a new withdrawal
 * through WithdrawSubmit, which also needs an amount and a withdraw mode. Both requests run on IO
 * coroutines and report back through result callbacks that close the dialog or show an error in
 * it.
 */
package com.jallenia.walke.dialog

import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dialog.setOnClickListenerWithDelay
import app.ui.handlers.ClickHandler
import certification.CheckClickListener
import certification.WithdrawEdit
import certification.WithdrawSubmit
import com.cscm.union.R
import com.jallenia.base.data.bean.WithdrawLogBean
import com.ralterix.android.tools.netlib.ActionClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.toast.ToastUtil
import app.ui.handlers.ClickListenerAction
import util.span

class CertificationDialog : QQClearDialog {
    /**
     * 获取 支付金额
     */
    var cashAmountProvider: (() -> String?)? = null

    /**
     * The value read here is passed to the result callbacks as their amount text.
     * SuccessResultCallback compares it with "0.3" and "0.30" to choose a toast over the success
     * dialog.
     */
    var rateProvider: (() -> String?)? = null

    /**
     * 获取 提现记录
     */
    var withdrawLogProvider: (() -> WithdrawLogBean?)? = null

    /**
     * 获取 提现 模式
     */
    var withdrawModeProvider: (() -> Int?)? = null

    /**
     * 订单 ID
     */
    var orderId = ""
    /**
     * Only the two-argument constructor sets this. While it is null, onLayoutInflated does
     * nothing, and SuccessResultCallback dereferences it with !!.
     */
    var hostActivity: AppCompatActivity? = null
    /**
     * Called by SuccessResultCallback only after it opens the success dialog, not on the toast
     * path.
     */
    var successCallback: (() -> Unit)? = null

    /**
     * The framework recreates fragments through the no-argument constructor. Such an instance has
     * layoutResId -1 and no hostActivity, so it shows no content.
     */
    constructor()

    constructor(mActivity: AppCompatActivity, layoutId: Int) : super(layoutId) {
        hostActivity = mActivity
    }

    override fun onLayoutInflated(viewLayout: View) {
        if (hostActivity == null) return
        if (layoutResId == R.layout.dialog_certification_layout) {
            val titleTextView = viewLayout.findViewById<TextView>(R.id.tv_certification_title)
            val closeButton = viewLayout.findViewById<View>(R.id.but_certification_close)
            val errorTextView = viewLayout.findViewById<TextView>(R.id.tv_certification_error)
            val tipsTextView = viewLayout.findViewById<TextView>(R.id.tv_tips)
            val checkImageView = viewLayout.findViewById<ImageView>(R.id.iv_selector)
            val checkLayout = viewLayout.findViewById<View>(R.id.ll_check)
            val editName = viewLayout.findViewById<EditText>(R.id.edit_certification_name)
            val editMobile = viewLayout.findViewById<EditText>(R.id.edit_certification_mobile)
            val editCard = viewLayout.findViewById<EditText>(R.id.edit_certification_card)
            val submitButton = viewLayout.findViewById<View>(R.id.but_submit_certification)
            val withdrawMode = withdrawModeProvider?.invoke()
            // Only mode 4 shows the agreement row for the user to tick. Any other mode, null
            // included, pre-selects the check image, so the agreement test in onThrottledClick
            // passes without user action.
            if (withdrawMode == 4) {
                // 需要勾选协议
                checkLayout.visibility = View.VISIBLE
            } else {
                checkImageView.isSelected = true
            }
            // Builds the prompt from a gray lead-in followed by the agreement title, which
            // LinkSpanConfigurer makes clickable.
            val str = span {
                span("请先阅读并同意", GrayColorSpanConfigurer.GRAY)
                span("《灵活就业合作伙伴协议》", LinkSpanConfigurer(this@CertificationDialog))
            }
            tipsTextView.text = str
            tipsTextView.highlightColor = Color.TRANSPARENT
            // Clickable spans only receive touches with LinkMovementMethod set. The transparent
            // highlight hides the press colour that the link would otherwise leave.
            tipsTextView.movementMethod = LinkMovementMethod.getInstance()
            val withdrawLog = withdrawLogProvider?.invoke()
            withdrawLog?.let {
                // Prefilling happens only for withdrawStatus 2 together with retryStatus 2.
                // applyFailReason is preferred over failReason. If both are empty, nothing is
                // filled in and orderId stays empty, so submit creates a new withdrawal.
                if (withdrawLog.withdrawStatus == 2 && withdrawLog.retryStatus == 2) {
                    var withdrawReason = ""
                    if (!TextUtils.isEmpty(withdrawLog.applyFailReason)) {
                        withdrawReason = withdrawLog.applyFailReason!!
                    } else if (!TextUtils.isEmpty(withdrawLog.failReason)) {
                        withdrawReason = withdrawLog.failReason!!
                    }
                    if (!TextUtils.isEmpty(withdrawReason)) {
                        titleTextView.text = "认证失败"
                        errorTextView.visibility = View.VISIBLE
                        errorTextView.text = withdrawReason

                        if (!TextUtils.isEmpty(withdrawLog.realName)) {
                            // Appends to whatever the field already holds rather than replacing
                            // it.
                            editName.text.append(withdrawLog.realName!!)
                        }
                        if (!TextUtils.isEmpty(withdrawLog.mobile)) {
                            editMobile.text.append(withdrawLog.mobile!!)
                        }
                        if (!TextUtils.isEmpty(withdrawLog.idCardNo)) {
                            editCard.text.append(withdrawLog.idCardNo!!)
                        }
                        // An id of 0 gives orderId "0", while -1 or lower leaves orderId empty.
                        if (withdrawLog.id > -1) {
                            orderId = withdrawLog.id.toString()
                        }
                    }
                }
            }
            checkImageView.setOnClickListener(CheckClickListener())
            closeButton.setOnClickListener(ClickListenerAction(this, 3))
            submitButton.setOnClickListenerWithDelay(
                2000L
            ) {
                // Field text and provider values are read at click time, so edits and provider
                // changes made after inflation are used.
                val mobile = editMobile.text.toString()
                val name = editName.text.toString()
                val idCard = editCard.text.toString()
                val amount = cashAmountProvider?.invoke()
                val rate = rateProvider?.invoke()
                onThrottledClick(mobile, name, idCard, amount, rate, checkImageView, errorTextView)
            }
        } else if (layoutResId == R.layout.dialog_certification_success_layout) {
            // The success layout reuses the close and submit ids, but attaches different listeners
            // to them.
            viewLayout.findViewById<View>(R.id.but_certification_close)
                .setOnClickListener(ActionClickListener(4, this))
            viewLayout.findViewById<View>(R.id.but_submit_certification).setOnClickListener(ClickHandler(3, this))
        }
    }

    private fun onThrottledClick(
        mobile: String,
        name: String,
        idCard: String,
        amount: String?,
        rate: String?,
        checkImageView: ImageView,
        errorTextView: TextView
    ) {
        // The generic message appears whenever mobile and name are both empty, whatever the ID
        // card holds. Otherwise the checks run in order: mobile, name, ID card, agreement. For
        // example, an empty mobile with a filled name gives the mobile message.
        if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(name) && TextUtils.isEmpty(idCard) || TextUtils.isEmpty(
                mobile
            ) && TextUtils.isEmpty(name)
        ) ToastUtil.showError("请正确输入有效信息")
        else if (TextUtils.isEmpty(mobile)) ToastUtil.showError("请正确输入手机号")
        else if (TextUtils.isEmpty(name)) ToastUtil.showError("请输入姓名")
        else if (TextUtils.isEmpty(idCard)) ToastUtil.showError("请正确输入身份证")
        else if (!checkImageView.isSelected) ToastUtil.showError("请勾选《灵活就业合作伙伴协议》")
        else {
            // Resending for an existing order uses neither amount nor withdraw mode. Only the
            // new-withdrawal branch below checks them.
            if (!TextUtils.isEmpty(orderId)) {
                val editResultCallback = SuccessResultCallback(this, rate, errorTextView)
                CoroutineScope(Dispatchers.IO).launch(
                    block = WithdrawEdit(mobile, name, idCard, orderId, editResultCallback)
                )
            } else {
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showError("获取选中金额失败")
                } else {
                    val model = withdrawModeProvider?.invoke()
                    // A mode of null or -1 counts as unknown and blocks the request.
                    if (model == null || model == -1) {
                        ToastUtil.showError("获取提现模式失败")
                    } else {
                        val withdrawResultCallback = CertificationResultCallback(this, rate, errorTextView)
                        // The request runs in a fresh scope that is not tied to the dialog.
                        // Dismissing the dialog does not cancel it, and the callback may run after
                        // the dialog is closed.
                        CoroutineScope(Dispatchers.IO).launch(
                            block = WithdrawSubmit(mobile, name, idCard, amount!!, model, withdrawResultCallback)
                        )
                    }
                }
            }
        }
    }
}
