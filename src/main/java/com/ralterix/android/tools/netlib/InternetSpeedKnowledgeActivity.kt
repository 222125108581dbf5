/*
 * Shows a screen with a fixed internet-speed layout, a full-screen immersive status bar, a
 * hard-coded title and a back button that finishes it. It is opened through startActivity in the
 * companion, which puts an optional layout id, a type and a dark flag into the Intent. The
 * activity's own methods don't read these extras.
 */
package com.ralterix.android.tools.netlib

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay

class InternetSpeedKnowledgeActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {

        private const val GOTO_TYPE = "GOTO_TYPE"

        /**
         * @param context 上下文
         * @param layoutResID 布局
         * @param type 类型
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResID: Int? = null,
            type: Int = 1,
            darkID: Boolean = false
        ) {
            val intent = Intent(
                context,
                InternetSpeedKnowledgeActivity::class.java
            )
            // The layout id extra is added only when it is non-null, so a reader gets its own
            // default when it is absent. Type and darkID are always put, with defaults 1 and
            // false.
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }

            intent.putExtra(GOTO_TYPE, type)
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_internet_speed_knowledge
    }

    /**
     * This is an unchecked cast of the raw BaseViewModel class to the star-projected type the base
     * class expects.
     */
    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java as Class<BaseViewModel<*>>


    override fun initDataObserver() {
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {


        // The status bar font colour comes from the base class's getDarkFront().
        ImmersionBar.with(this).fullScreen(true).statusBarDarkFont(getDarkFront()).init()

        findViewById<TextView>(com.ralterix.android.tools.base.R.id.tv_title).text = "网速知识"

        var ivBack = findViewById<View>(com.ralterix.android.tools.base.R.id.iv_back)
        // The !! throws if the layout has no iv_back view.
        ivBack!!.clickDelay {
            finish()
        }
    }

}
