/*
 * Builds the speed-class tab screen: it sets the status-bar style and title, hides the back icon,
 * and connects each tile to the screen or web page it opens. A knowledge entry opens an
 * explanation activity. Six tool tiles open ping, IP and speed-test screens, and six question
 * tiles open web articles through toH5. Every lookup goes through requireView(), so this wiring
 * only works once the fragment's view exists.
 */
package com.ralterix.android.tools.netlib

import com.jallenia.walke.ui.activity.IpActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes

import app.dialog.AppConfig2
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.webutil.WebViewLibActivity

class ClassFragment : BaseFragment<BaseViewModel<*>>() {
    companion object {
        private const val KEY_PING_LAYOUT = "key_layout"


        /**
         * Writes the two layout ids only when they are non-null, so a missing id leaves its key
         * absent rather than storing a placeholder; isDark is always written and defaults to
         * false.
         */
        @JvmStatic
        fun newInstance(
            @LayoutRes layoutResID: Int? = null,
            isDark: Boolean = false,
            @LayoutRes layoutRes: Int? = null
        ): ClassFragment {
            val fragment = ClassFragment()
            val args = Bundle()
            if (layoutResID != null) {
                args.putInt("layoutResID", layoutResID)
            }
            if (layoutRes != null) {
                args.putInt(KEY_PING_LAYOUT, layoutRes)
            }
            args.putBoolean("isDark", isDark)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_class
    }

    override fun initView() {
        // getDarkFront() decides whether status-bar icons are drawn dark, so that they stay
        // readable on this screen's background.
        ImmersionBar.with(this).statusBarDarkFont(getDarkFront()).init()
        requireView().findViewById<TextView>(com.ralterix.android.tools.base.R.id.tv_title).text = "网速课堂"
        initClickEvent()
    }

    private fun initClickEvent() {
        requireView().findViewById<View>(R.id.fl_net_must).clickDelay {
            startActivity(
                Intent(
                    requireContext(),
                    InternetSpeedKnowledgeActivity::class.java
                )
            )
        }
        // The title bar comes from the base module's layout, so its back icon is hidden here,
        // where there is nothing to return to.
        requireView().findViewById<View>(com.ralterix.android.tools.base.R.id.iv_back).visibility = View.GONE
        // The tool tiles use plain click listeners, while the knowledge entry and question tiles
        // go through clickDelay.
        requireView().findViewById<View>(R.id.tool_must_1).setOnClickListener {
            PingRoundnessLibActivity.startActivity(requireContext(), null)
        }
        requireView().findViewById<View>(R.id.tool_must_2).setOnClickListener {
            IpActivity.startActivity(requireContext(), CheckEnum.PHONE, null)
        }
        requireView().findViewById<View>(R.id.tool_must_3).setOnClickListener {
            // Tiles 3 to 6 open the same speed-test activity with type = 1 and differ only in the
            // TestSpeedEnum value passed.
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.TICKET, null, type = 1)
        }
        requireView().findViewById<View>(R.id.tool_must_4).setOnClickListener {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.SEARCH, null, type = 1)
        }
        requireView().findViewById<View>(R.id.tool_must_5).setOnClickListener {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.SECOND_NEWS, null, type = 1)
        }
        requireView().findViewById<View>(R.id.tool_must_6).setOnClickListener {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.CLASS, null, type = 1)
        }

        //热门问题
        requireView().findViewById<View>(R.id.question_must_1).clickDelay {
            toH5("issueBroad")
        }
        requireView().findViewById<View>(R.id.question_must_2).clickDelay {
            toH5("issueVelocity")
        }
        requireView().findViewById<View>(R.id.question_must_3).clickDelay {
            toH5("issueSurf")
        }
        requireView().findViewById<View>(R.id.question_must_4).clickDelay {
            toH5("issueWIFI")
        }
        requireView().findViewById<View>(R.id.question_must_5).clickDelay {
            toH5("issueRoute")
        }
        requireView().findViewById<View>(R.id.question_must_6).clickDelay {
            toH5("issueSpeed")
        }

    }

    /**
     * Adds the topic to a fixed query, e.g. "issueWIFI" gives AppConfig2.host +
     * "networkNews?projectId=40&appClient=100004&type=issueWIFI"; the value is not URL-encoded,
     * and every caller passes a plain ASCII word.
     */
    private fun toH5(type: String){
        WebViewLibActivity.startActivity(
            requireContext(),
            AppConfig2.host + "networkNews?projectId=40&appClient=100004&type=${type}",
            true
        )
    }

    /**
     * This screen only launches other screens, so there is no data to observe.
     */
    override fun initDataObserver() {

    }

}
