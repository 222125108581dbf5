/*
 * Builds a menu screen of tool shortcuts, where each tapped row opens another activity: WiFi and
 * device safety, error fixes or speed tests. initView runs the steps in order: it offers the ad
 * container to loadAd, wires the click handlers, then sets up the status bar. Only the
 * ll_error_must row is gated: isHavePermission runs it only when fine location is granted, WiFi
 * data is on and GPS is on. If the permission is missing, requestLocPermission asks for it and
 * checks again in its callback.
 */
package com.ralterix.android.tools.netlib

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.LocationUtil
import com.ralterix.android.tools.common.NetworkUtil
import com.ralterix.android.tools.common.clickDelay

import app.toast.ToastUtil
import com.permissionx.guolindev.PermissionX

/**
 * 弱网络、安全Fragment
 */
open class NetworkSafeFragment : BaseFragment<BaseViewModel<*>>() {
    companion object {
        @JvmStatic
        fun newInstance(): NetworkSafeFragment {
            return NetworkSafeFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_network_safe
    }

    /**
     * Open hook that does nothing by default; a subclass can override it to fill the fl_ad
     * container it is given.
     */
    open fun loadAd(adContainer: ViewGroup) {
    }

    override fun initView() {
        // requireView throws IllegalStateException if the view is not created, so initView must
        // run after the layout is inflated.
        loadAd(requireView().findViewById<FrameLayout>(R.id.fl_ad))
        initClickEvent()
        // ImmersionBar sizes the view_top_must view to the status bar height so the content starts
        // below it.
        ImmersionBar.with(this).statusBarView(R.id.view_top_must).init()
    }

    override fun initDataObserver() {

    }

    /**
     * 设置点击事件
     */
    private fun initClickEvent() {
        // Both safety screens get the same false and 1 arguments here.
        requireView().findViewById<View>(R.id.sl_must_wifi_safe).clickDelay {
            WiFiSafeActivity.startActivity(requireContext(), false, 1)
        }
        requireView().findViewById<View>(R.id.sl_must_devices_safe).clickDelay {
            DevicesSafeActivity.startActivity(requireContext(),false,1)
        }
        with(requireView()){
            findViewById<View>(R.id.ll_error_must).clickDelay {
                // This is the only entry that depends on permission and device state; the other
                // rows open their screen right away.
                isHavePermission(requireActivity()) {
                    NetWorkLibActivity.startActivity(requireActivity())
                }
            }
            findViewById<View>(R.id.ll_error_offline_must).clickDelay {
                // These three rows open the same activity and differ only in the
                // RemoveObstaclesFunction value they pass.
                RemoveObstaclesActivity.startActivity(requireActivity(), type = RemoveObstaclesFunction.function2)
            }
            findViewById<View>(R.id.ll_error_video_must).clickDelay {
                RemoveObstaclesActivity.startActivity(requireActivity(), type = RemoveObstaclesFunction.function7)
            }
            findViewById<View>(R.id.ll_error_download_must).clickDelay {
                RemoveObstaclesActivity.startActivity(requireActivity(), type = RemoveObstaclesFunction.function4)
            }
            findViewById<View>(R.id.ll_video_must).clickDelay {
                // Every speed-test row passes type = 1 and differs only in its TestSpeedEnum
                // value.
                TestSpeedLibActivity.startActivity(requireContext(),testSpeedEnum = TestSpeedEnum.STREAM, type = 1)
            }
            findViewById<View>(R.id.ll_search_must).clickDelay {
                TestSpeedLibActivity.startActivity(requireContext(),testSpeedEnum = TestSpeedEnum.SEARCH, type = 1)
            }
            findViewById<View>(R.id.ll_shopping_must).clickDelay {
                TestSpeedLibActivity.startActivity(requireContext(),testSpeedEnum = TestSpeedEnum.SHOPPING, type = 1)

            }
            findViewById<View>(R.id.ll_news_must).clickDelay {
                TestSpeedLibActivity.startActivity(requireContext(),testSpeedEnum = TestSpeedEnum.SECOND_NEWS, type = 1)
            }
            findViewById<View>(R.id.ll_class_must).clickDelay {
                TestSpeedLibActivity.startActivity(requireContext(),testSpeedEnum = TestSpeedEnum.CLASS, type = 1)
            }
            findViewById<View>(R.id.ll_ticket_must).clickDelay {
                TestSpeedLibActivity.startActivity(requireContext(),testSpeedEnum = TestSpeedEnum.TICKET, type = 1)
            }
        }

    }


    /**
     * 判断是否打开定位权限
     * @param agree 是否有权限后执行
     */
    fun isHavePermission(activity: FragmentActivity, agree: () -> Unit = {}) {
        // Without the fine location permission, the request flow runs instead, and agree is
        // called from its callback, if at all.
        if (!PermissionX.isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocPermission(activity, agree)
        } else if (NetworkUtil.isWifiData()
            && LocationUtil.isGpsEnabled()
        ) {
            // agree runs only when the permission is already granted, WiFi data is on and GPS is
            // enabled; otherwise a toast is shown.
            agree()
        } else {
            ToastUtil.show("请检查WiFi、GPS是否打开")
        }
    }

    /**
     * 动态申请定位权限
     */
    private fun requestLocPermission(activity: FragmentActivity, agree: () -> Unit = {}) {
        // The tips dialog stays on screen while the system prompt is open and is dismissed in the
        // callback, whatever the result.
        val tipsDialog = DialogUtils.showLocationTipsDialog(activity)
        PermissionX.init(activity).permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .request { all, _, _ ->
                tipsDialog.dismiss()
                // If the permission is denied, the callback does nothing more: no toast is shown
                // and agree is not called.
                if (all) {
                    // This repeats the WiFi and GPS check from isHavePermission, because granting
                    // the permission says nothing about those switches.
                    if (NetworkUtil.isWifiData()
                        && LocationUtil.isGpsEnabled()
                    ) {
                        agree()
                    } else {
                        ToastUtil.show("请检查WiFi、GPS是否打开")
                    }
                }
            }
    }


}
