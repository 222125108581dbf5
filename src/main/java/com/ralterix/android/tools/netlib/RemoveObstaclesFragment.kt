/*
 * Shows two grids of network tool entries built from a RemoveObstaclesConfig and opens the
 * matching tool screen when an entry is tapped. newInstance puts the layout and dark flag into the
 * arguments and sets the config, which loadList copies into two lists before initRecycler builds
 * an adapter and grid for each. A tap first needs a live connection, then a background DNS check
 * on the host of AppConfig2.host. Only after that succeeds does it pass the optional check
 * callback before jump starts the activity for the entry's function. onResume reapplies the
 * immersion bar settings.
 */
package com.ralterix.android.tools.netlib

import com.jallenia.walke.ui.activity.IpActivity
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.dialog.AppConfig2
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.GridDividerItemDecoration
import com.ralterix.android.tools.common.ext.dp
import java.net.URI
import java.util.ArrayList

/**
 * Serves as the click listener for both adapters, so a single onItemClick handles taps in either
 * grid.
 */
class RemoveObstaclesFragment : BaseFragment<BaseViewModel<*>>(), OnItemClickListener {
    private lateinit var mAdapterMain: RemoveObstaclesAdapter
    private lateinit var mAdapterSecondary: RemoveObstaclesAdapter
    /**
     * Optional gate set through setCheckCanUse. It receives the tapped function and a lambda that
     * must be called with true for the screen to open; when null, taps open screens directly.
     */
    private var mCheckCanUseCallback: ((RemoveObstaclesFunction, ((Boolean) -> Unit)) -> Unit)? =
        null
    private val mDataMain: ArrayList<RemoveObstaclesBean> = arrayListOf()
    private val mDataSecondary: ArrayList<RemoveObstaclesBean> = arrayListOf()
    /**
     * Holds the lists, item layouts, spans, spacing and per-screen settings, and lives only in
     * this field, unlike the layout and dark flag that newInstance writes into the arguments
     * Bundle.
     */
    private var mConfig: RemoveObstaclesConfig = RemoveObstaclesConfig()

    companion object {
        @JvmStatic
        fun newInstance(
            @LayoutRes layoutResId: Int? = null,
            isDark: Boolean = true,
            config: RemoveObstaclesConfig = RemoveObstaclesConfig()
        ): RemoveObstaclesFragment {
            val args = Bundle()
            // The layout key is written only when a value is given, so code reading the Bundle
            // must allow it to be absent.
            layoutResId?.let { args.putInt("layoutResID", it) }
            args.putBoolean("isDark", isDark)

            val fragment = RemoveObstaclesFragment()
            fragment.arguments = args
            // The config has to be in place before initView runs, because loadList and
            // initRecycler read it there to fill the lists and build the grids.
            fragment.setConfig(config)
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_remove_obstacles
    }

    /**
     * Order matters: the lists are filled first, so the adapters see the data and the empty checks
     * in initRecycler can hide a grid.
     */
    override fun initView() {
        loadList()
        initRecycler()
    }

    override fun initDataObserver() {

    }

    fun setConfig(config: RemoveObstaclesConfig) {
        mConfig = config
    }

    /**
     * The callback may answer later, for example after a dialog, by calling the lambda it is
     * given; until then nothing opens.
     */
    fun setCheckCanUse(callback: ((RemoveObstaclesFunction, ((Boolean) -> Unit)) -> Unit)) {
        mCheckCanUseCallback = callback
    }

    private fun loadList() {
        // Clearing first keeps a repeated call from appending twice, so a config with three main
        // items gives three entries after each call, not six.
        mDataMain.clear()
        mDataSecondary.clear()
        if (mConfig.mainData.isNotEmpty()) {
            mDataMain.addAll(mConfig.mainData)
        }
        if (mConfig.secondaryData.isNotEmpty()) {
            mDataSecondary.addAll(mConfig.secondaryData)
        }
    }

    private fun initRecycler() {
        // The two grids can use different item layouts from the config, but both report taps to
        // this fragment.
        mAdapterMain = RemoveObstaclesAdapter(mConfig.mainItemLayoutResId, mDataMain)
        mAdapterSecondary =
            RemoveObstaclesAdapter(mConfig.secondaryItemLayoutResId, mDataSecondary)

        mAdapterMain.setOnItemClickListener(this)
        mAdapterSecondary.setOnItemClickListener(this)

        // Lookups go through the fragment's view, so this must run once the view exists; a null
        // view or a missing id leaves that grid unconfigured without an error.
        val mainRecycler: RecyclerView? = view?.findViewById(R.id.must_main_rv)
        val secondaryRecycler: RecyclerView? =
            view?.findViewById(R.id.must_secondary_rv)
        mainRecycler?.run {
            // The span count sets the columns, so mainSpanCount 4 with 10 items gives rows of 4, 4
            // and 2.
            layoutManager = GridLayoutManager(requireContext(), mConfig.mainSpanCount)
            addItemDecoration(
                GridDividerItemDecoration(
                    mConfig.mainSpaceRow.dp,
                    mConfig.mainSpaceColumns.dp,
                    mConfig.mainSpaceColor
                )
            )
            adapter = mAdapterMain

            // An empty list hides the whole grid; a non-empty one keeps the visibility set in the
            // layout.
            if (mDataMain.isEmpty()) {
                visibility = View.GONE
            }
        }
        secondaryRecycler?.run {
            layoutManager = GridLayoutManager(requireContext(), mConfig.secondarySpanCount)
            addItemDecoration(
                GridDividerItemDecoration(
                    mConfig.secondarySpaceRow.dp,
                    mConfig.secondarySpaceColumns.dp,
                    mConfig.secondarySpaceColor
                )
            )
            adapter = mAdapterSecondary

            if (mDataSecondary.isEmpty()) {
                visibility = View.GONE
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds for either adapter, since both are built from RemoveObstaclesBean lists,
        // and position refers to the adapter that was tapped.
        val data = adapter.data[position] as RemoveObstaclesBean

        // This local check runs first, so no DNS lookup is attempted while offline; a short toast
        // is shown and nothing opens.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("请先开启网络")
            return
        }

        // Checks in the background whether the server of the host setting can be reached, then
        // handles the result. The lambda captures the tapped bean, so the result is applied to that
        // entry even if the lists change meanwhile.
        NetworkUtils.isAvailableByDnsAsync(URI(AppConfig2.host).host) { status -> onItemClickCheckResult(data, status) }
    }

    /**
     * On a failed check a short toast is shown and nothing opens. Every branch of the when calls
     * callbackJump, so the function only changes which screen opens, inside jump.
     */
    private fun onItemClickCheckResult(data: RemoveObstaclesBean, status: Boolean) {
        if (!status) {
            ToastUtils.showShort("网络正在开小差，请稍后重试")
        } else {
            when (data.function) {
                RemoveObstaclesFunction.function11,
                RemoveObstaclesFunction.function12,
                RemoveObstaclesFunction.function13 -> {
                    callbackJump(data)
                }

                RemoveObstaclesFunction.function14 -> {
                    callbackJump(data)
                }

                RemoveObstaclesFunction.function15 -> {
                    callbackJump(data)
                }

                else -> {
                    callbackJump(data)
                }
            }
        }
    }

    /**
     * With a gate set, jump runs only when it answers true; answering false or never calling back
     * leaves the tap without effect.
     */
    private fun callbackJump(data: RemoveObstaclesBean) {
        if (mCheckCanUseCallback != null) {
            mCheckCanUseCallback?.invoke(data.function) {
                if (it) {
                    jump(data)
                }
            }
        } else {
            jump(data)
        }
    }

    private fun jump(data: RemoveObstaclesBean) {
        // Each function opens one screen with its own group of config fields; a value matching no
        // branch opens nothing.
        when (data.function) {
            RemoveObstaclesFunction.function1 -> {
                // The network screen takes only the newWork layout, ad type and status bar font
                // fields.
                NetWorkLibActivity.startActivity(
                    requireActivity(),
                    mConfig.newWorkLayoutResId,
                    mConfig.newWorkAdType,
                    mConfig.newWorkStatusBarDarkFont,
                )
            }

            // All fault-finding entries open the same activity with the same config fields. Only
            // data.function differs, and the whole mConfig is passed along.
            RemoveObstaclesFunction.function2, RemoveObstaclesFunction.function3,
            RemoveObstaclesFunction.function4, RemoveObstaclesFunction.function5,
            RemoveObstaclesFunction.function6, RemoveObstaclesFunction.function7,
            RemoveObstaclesFunction.function8, RemoveObstaclesFunction.function9 -> {
                RemoveObstaclesActivity.startActivity(
                    requireActivity(),
                    mConfig.layoutResIdRemoveObstacles,
                    mConfig.adTypeRemoveObstacles,
                    mConfig.statusBarDarkFontRemoveObstacles,
                    data.function,
                    mConfig
                )
            }

            RemoveObstaclesFunction.function10 -> {
                // Opens the IP screen in PHONE mode with the ip layout, image and status bar font
                // fields.
                IpActivity.startActivity(
                    requireActivity(),
                    CheckEnum.PHONE,
                    mConfig.ipLayoutResId,
                    mConfig.ipPhoneImageResId,
                    mConfig.ipStatusBarDarkFont,
                )
            }

            RemoveObstaclesFunction.function11 -> {
                // The three speed-test entries differ only in the TestSpeedEnum passed, VIDEO,
                // GAME or STREAM, and share the testSpeed layouts, ad type, status bar font and
                // title.
                TestSpeedLibActivity.startActivity(
                    requireActivity(),
                    TestSpeedEnum.VIDEO,
                    mConfig.testSpeedLayoutResId,
                    mConfig.testSpeedItemLayoutResId,
                    mConfig.testSpeedAdType,
                    mConfig.testSpeedStatusBarDarkFont,
                    mConfig.testSpeedTitle
                )
            }

            RemoveObstaclesFunction.function12 -> {
                TestSpeedLibActivity.startActivity(
                    requireActivity(),
                    TestSpeedEnum.GAME,
                    mConfig.testSpeedLayoutResId,
                    mConfig.testSpeedItemLayoutResId,
                    mConfig.testSpeedAdType,
                    mConfig.testSpeedStatusBarDarkFont,
                    mConfig.testSpeedTitle
                )
            }

            RemoveObstaclesFunction.function13 -> {
                TestSpeedLibActivity.startActivity(
                    requireActivity(),
                    TestSpeedEnum.STREAM,
                    mConfig.testSpeedLayoutResId,
                    mConfig.testSpeedItemLayoutResId,
                    mConfig.testSpeedAdType,
                    mConfig.testSpeedStatusBarDarkFont,
                    mConfig.testSpeedTitle
                )
            }

            RemoveObstaclesFunction.function14 -> {
                // Passes the history item layout together with its spacing height and colour, so
                // the config decides how the history list is drawn.
                WifiAnalysisActivity.startActivity(
                    requireActivity(),
                    mConfig.wifiAnalysisLayoutResId,
                    mConfig.wifiAnalysisAdType,
                    mConfig.wifiAnalysisStatusBarDarkFont,
                    mConfig.wifiAnalysisHistoryItemLayoutResId,
                    mConfig.wifiAnalysisHistoryItemSpaceHeight,
                    mConfig.wifiAnalysisHistoryItemSpaceColor
                )
            }

            RemoveObstaclesFunction.function15 -> {
                // Passes the scanning style plus separate icon, colour and type name fields for
                // the Myself and Other items, and a suffix for Myself only.
                ScanningInternetLibActivity.startActivity(
                    requireActivity(),
                    mConfig.scanningInternetLayoutResId,
                    mConfig.scanningInternetItemLayoutResId,
                    mConfig.scanningInternetAdType,
                    mConfig.scanningInternetStatusBarDarkFont,
                    mConfig.scanningInternetItemStyleType,
                    mConfig.scanningInternetItemIconMyselfResId,
                    mConfig.scanningInternetItemIconOtherResId,
                    mConfig.scanningInternetItemColorMyself,
                    mConfig.scanningInternetItemColorOther,
                    mConfig.scanningInternetItemMyselfTypeName,
                    mConfig.scanningInternetItemOtherTypeName,
                    mConfig.scanningInternetItemMyselfSuffix,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume. If the layout has no must_top_any view, the title bar call is
        // skipped but the remaining calls still run.
        val bar: View? = view?.findViewById(R.id.must_top_any)
        val immersionBar = ImmersionBar.with(this)
        if (bar != null) {
            immersionBar.titleBar(bar)
        }
        immersionBar.statusBarDarkFont(getDarkFront())
        // init applies what was set, so it has to come after titleBar and statusBarDarkFont.
        immersionBar.init()
    }
}
