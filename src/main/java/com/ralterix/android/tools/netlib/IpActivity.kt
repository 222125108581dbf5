package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel

/** Stand-in screen for the phone/IP lookup: its title and picture; it looks nothing up. */
class IpActivity : BaseLibActivity<BaseViewModel<*>>() {
    companion object {
        fun startActivity(
            context: Context, checkEnum: CheckEnum, @LayoutRes layoutResId: Int?,
            phoneImageResId: Int = R.drawable.placeholder_icon, dark: Boolean = true
        ) {
            context.startActivity(Intent(context, IpActivity::class.java).apply {
                layoutResId?.let { putExtra("layoutResID", it) }
                putExtra("checkEnum", checkEnum)
                putExtra("phoneImageResId", phoneImageResId)
                putExtra("darkID", dark)
            })
        }
    }

    override fun getLayoutId() = R.layout.netlib_activity_ip_lookup

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java as Class<BaseViewModel<*>>

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.must_top_any).statusBarDarkFont(darkFront).init()
        findViewById<TextView>(R.id.must_title_tv).text = (intent.getSerializableExtra("checkEnum") as CheckEnum).title
        findViewById<ImageView>(R.id.must_icon_iv).setImageResource(intent.getIntExtra("phoneImageResId", R.drawable.placeholder_icon))
        findViewById<View>(R.id.must_back_any).setOnClickListener { finish() }
    }

    override fun initDataObserver() {
    }
}
