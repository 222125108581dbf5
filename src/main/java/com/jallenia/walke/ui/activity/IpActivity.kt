package com.jallenia.walke.ui.activity

import android.content.Context
import android.content.Intent
import androidx.annotation.LayoutRes
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.ActivityIpBinding
import com.ralterix.android.tools.netlib.CheckEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Looks up where an IP address or a phone number is: the search action of each field sends it to
 * the backend off the main thread, and the place comes back into the rows under it.
 */
class IpActivity : BaseActivity<BaseViewModel<*>, ActivityIpBinding>() {
    companion object {
        /**
         * Opens the lookup with the field of checkEnum ready for input, as the network tools do. Their
         * layout, picture and status-bar settings are for a screen of their own; this one keeps its
         * layout.
         */
        @Suppress("UNUSED_PARAMETER")
        fun startActivity(
            context: Context, checkEnum: CheckEnum, @LayoutRes layoutResId: Int?,
            phoneImageResId: Int = 0, statusBarDarkFont: Boolean = true
        ) {
            context.startActivity(Intent(context, IpActivity::class.java).putExtra("checkEnum", checkEnum))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_ip

    override fun initView() {
        getBinding().etIp.setOnEditorActionListener { _, _, _ ->
            launch(Dispatchers.IO) { IpLookupCoroutine(this@IpActivity).lookup() }
            true
        }
        getBinding().etMobile.setOnEditorActionListener { _, _, _ ->
            launch(Dispatchers.IO) { IpMobileQueryCoroutine(this@IpActivity)(this) }
            true
        }
        if (intent.getSerializableExtra("checkEnum") == CheckEnum.PHONE) getBinding().etMobile.requestFocus()
    }

    override fun initDataObserver() {
    }
}
