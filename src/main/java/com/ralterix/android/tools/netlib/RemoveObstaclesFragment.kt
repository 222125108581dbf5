package com.ralterix.android.tools.netlib

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.didichuxing.doraemonkit.util.ToastUtils
import com.didichuxing.doraemonkit.util.a_2
import com.didichuxing.doraemonkit.util.b_2
import com.didichuxing.doraemonkit.util.d
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.GridDividerItemDecoration
import com.ralterix.android.tools.common.ext.dp
import java.util.ArrayList

/**
 * Shows two grids of entries taken from RemoveObstaclesConfig. A tap goes through the check task,
 * then the optional host gate, and then opens the screen for that entry's function.
 */
class RemoveObstaclesFragment : BaseFragment<BaseViewModel<*>>(), v1.d {
    private lateinit var mAdapterMain: RemoveObstaclesAdapter
    private lateinit var mAdapterSecondary: RemoveObstaclesAdapter
    /**
     * The host gets the tapped function and a continuation. The screen opens only if the
     * continuation is called with true. If it is never called, nothing opens. When this is null,
     * taps open the screen directly.
     */
    private var mCheckCanUseCallback: ((RemoveObstaclesFunction, ((Boolean) -> Unit)) -> Unit)? =
        null
    private val mDataMain: ArrayList<RemoveObstaclesBean> = arrayListOf()
    private val mDataSecondary: ArrayList<RemoveObstaclesBean> = arrayListOf()
    /**
     * Stays the default config unless setConfig runs. Only layoutResID and isDark go into the
     * arguments Bundle, so a fragment rebuilt from its arguments starts with this default.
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
            // A null id leaves the key out of the Bundle rather than storing a placeholder value.
            layoutResId?.let { args.putInt("layoutResID", it) }
            args.putBoolean("isDark", isDark)

            val fragment = RemoveObstaclesFragment()
            fragment.arguments = args
            fragment.setConfig(config)
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_remove_obstacles
    }

    /**
     * loadList must run first, because initRecycler builds the adapters over mDataMain and
     * mDataSecondary.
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

    fun setCheckCanUse(callback: ((RemoveObstaclesFunction, ((Boolean) -> Unit)) -> Unit)) {
        mCheckCanUseCallback = callback
    }

    /**
     * The lists are cleared before refilling, so running initView again does not duplicate
     * entries.
     */
    private fun loadList() {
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
        mAdapterMain = RemoveObstaclesAdapter(mConfig.mainItemLayoutResId, mDataMain)
        mAdapterSecondary =
            RemoveObstaclesAdapter(mConfig.secondaryItemLayoutResId, mDataSecondary)

        mAdapterMain.setOnItemClickListener(this)
        mAdapterSecondary.setOnItemClickListener(this)

        // The view or either id may be missing. In that case the matching grid is skipped silently
        // and no error is raised.
        val mainRecycler: RecyclerView? = view?.findViewById(R.id.must_main_rv)
        val secondaryRecycler: RecyclerView? =
            view?.findViewById(R.id.must_secondary_rv)
        mainRecycler?.run {
            // GridLayoutManager rejects a span count below 1, so mainSpanCount must be at least 1.
            layoutManager = GridLayoutManager(requireContext(), mConfig.mainSpanCount)
            addItemDecoration(
                GridDividerItemDecoration(
                    mConfig.mainSpaceRow.dp,
                    mConfig.mainSpaceColumns.dp,
                    mConfig.mainSpaceColor
                )
            )
            adapter = mAdapterMain

            // An empty list hides its grid. Nothing here sets it back to visible, so later data
            // will not reappear on its own.
            if (mDataMain.isEmpty()) {
                visibility = View.GONE
            }
        }
        secondaryRecycler?.run {
            // secondarySpanCount must also be at least 1.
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
        // The cast assumes both adapters hold RemoveObstaclesBean items. A position out of range
        // throws here.
        val data = adapter.data[position] as RemoveObstaclesBean

        // When this returns false, the toast is shown and no task is queued, so the tap does
        // nothing else.
        if (!b_2.a()) {
            ToastUtils.b("请先开启网络")
            return
        }

        // Checks in the background whether the network is usable, then handles the result
        val task = a_2()
        // The lambda captures the tapped bean, so the result is applied to that entry even if the
        // lists change meanwhile.
        task.b = { status: Boolean -> onItemClickCheckResult(data, status) }
        d.a().execute(task)
    }

    private fun onItemClickCheckResult(data: RemoveObstaclesBean, status: Boolean) {
        // A false status ends the tap with a toast. Neither the host gate nor jump runs.
        if (!status) {
            ToastUtils.b("网络正在开小差，请稍后重试")
        } else {
            when (data.function) {
                RemoveObstaclesFunction.TEST_SPEED_VIDEO,
                RemoveObstaclesFunction.TEST_SPEED_GAME,
                RemoveObstaclesFunction.TEST_SPEED_STREAM -> {
                    callbackJump(data)
                }

                RemoveObstaclesFunction.TEST_WIFI_ANALYSIS -> {
                    callbackJump(data)
                }

                RemoveObstaclesFunction.SCANNING_INTERNET_LIB -> {
                    callbackJump(data)
                }

                else -> {
                    callbackJump(data)
                }
            }
        }
    }

    private fun callbackJump(data: RemoveObstaclesBean) {
        if (mCheckCanUseCallback != null) {
            // Only a true answer opens the screen. A false answer drops the tap without a message.
            mCheckCanUseCallback?.invoke(data.function) {
                if (it) {
                    jump(data)
                }
            }
        } else {
            jump(data)
        }
    }

    /**
     * Maps each function to its screen. The arguments for each screen come only from mConfig, and
     * the tapped bean adds nothing except its function.
     */
    private fun jump(data: RemoveObstaclesBean) {
        when (data.function) {
            RemoveObstaclesFunction.NEW_WORK -> {
                NetWorkLibActivity.startActivity(
                    requireActivity(),
                    mConfig.newWorkLayoutResId,
                    mConfig.newWorkAdType,
                    mConfig.newWorkStatusBarDarkFont,
                )
            }

            // All REMOVE_OBSTACLES_* entries open the same activity with the same config fields.
            // Only data.function differs, and the whole mConfig is passed along.
            RemoveObstaclesFunction.REMOVE_OBSTACLES_FREEDOWNLOAD -> {
                RemoveObstaclesActivity.startActivity(
                    requireActivity(),
                    mConfig.layoutResIdRemoveObstacles,
                    mConfig.adTypeRemoveObstacles,
                    mConfig.statusBarDarkFontRemoveObstacles,
                    data.function,
                    mConfig
                )
            }

            RemoveObstaclesFunction.REMOVE_OBSTACLES_TAOBAO -> {
                RemoveObstaclesActivity.startActivity(
                    requireActivity(),
                    mConfig.layoutResIdRemoveObstacles,
                    mConfig.adTypeRemoveObstacles,
                    mConfig.statusBarDarkFontRemoveObstacles,
                    data.function,
                    mConfig
                )
            }

            RemoveObstaclesFunction.REMOVE_OBSTACLES_SCAN -> {
                RemoveObstaclesActivity.startActivity(
                    requireActivity(),
                    mConfig.layoutResIdRemoveObstacles,
                    mConfig.adTypeRemoveObstacles,
                    mConfig.statusBarDarkFontRemoveObstacles,
                    data.function,
                    mConfig
                )
            }

            RemoveObstaclesFunction.REMOVE_OBSTACLES_VIDEO -> {
                RemoveObstaclesActivity.startActivity(
                    requireActivity(),
                    mConfig.layoutResIdRemoveObstacles,
                    mConfig.adTypeRemoveObstacles,
                    mConfig.statusBarDarkFontRemoveObstacles,
                    data.function,
                    mConfig
                )
            }

            RemoveObstaclesFunction.REMOVE_OBSTACLES_UPDATE_VERSION -> {
                RemoveObstaclesActivity.startActivity(
                    requireActivity(),
                    mConfig.layoutResIdRemoveObstacles,
                    mConfig.adTypeRemoveObstacles,
                    mConfig.statusBarDarkFontRemoveObstacles,
                    data.function,
                    mConfig
                )
            }

            RemoveObstaclesFunction.REMOVE_OBSTACLES_NET_UPDATE -> {
                RemoveObstaclesActivity.startActivity(
                    requireActivity(),
                    mConfig.layoutResIdRemoveObstacles,
                    mConfig.adTypeRemoveObstacles,
                    mConfig.statusBarDarkFontRemoveObstacles,
                    data.function,
                    mConfig
                )
            }

            RemoveObstaclesFunction.REMOVE_OBSTACLES_NETPRO -> {
                RemoveObstaclesActivity.startActivity(
                    requireActivity(),
                    mConfig.layoutResIdRemoveObstacles,
                    mConfig.adTypeRemoveObstacles,
                    mConfig.statusBarDarkFontRemoveObstacles,
                    data.function,
                    mConfig
                )
            }

            // This entry always uses CheckEnum.PHONE, whatever the config holds.
            RemoveObstaclesFunction.CHECK_IP -> {
                IpActivity.startActivity(
                    requireActivity(),
                    CheckEnum.PHONE,
                    mConfig.ipLayoutResId,
                    mConfig.ipPhoneImageResId,
                    mConfig.ipStatusBarDarkFont,
                )
            }

            // The three speed-test entries share every config field, including the title. Only the
            // TestSpeedEnum value differs.
            RemoveObstaclesFunction.TEST_SPEED_VIDEO -> {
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

            RemoveObstaclesFunction.TEST_SPEED_GAME -> {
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

            RemoveObstaclesFunction.TEST_SPEED_STREAM -> {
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

            // The history item spacing is passed as configured, and no dp conversion is done here.
            RemoveObstaclesFunction.TEST_WIFI_ANALYSIS -> {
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

            RemoveObstaclesFunction.SCANNING_INTERNET_LIB -> {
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

        // Runs on every resume. If the layout has no must_top_any view, the k call is skipped but
        // the remaining calls still run.
        val bar: View? = view?.findViewById(R.id.must_top_any)
        val immersionBar = com.gyf.immersionbar.m_2.a_2.a.b(this)
        if (bar != null) {
            immersionBar.k(bar)
        }
        immersionBar.i(getDarkFront())
        immersionBar.d()
    }
}
