/*
 * Looks up the location of the IP typed into an IpActivity and writes it into that activity's
 * views. lookup sends the entered address to ipGetCity. Only a code-200 response is passed, on the
 * main dispatcher, to IpDisplayCoroutine to fill the labels.
 */
package com.jallenia.walke.ui.activity

import com.jallenia.base.data.bean.IpModel
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.walke.net.getApiFestival
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IpLookupCoroutine(private val activity: IpActivity) {

    suspend fun lookup() {
        // runCatching turns a thrown call error into a failed result, which shows the toast; a
        // non-200 reply without an error changes nothing.
        val result = runCatching {
            getApiFestival().ipGetCity(
                hashMapOf("ip" to activity.getBinding().etIp.text.toString())
            )
        }
        if (result.getOrNull()?.code == 200) {
            withContext(Dispatchers.Main) {
                IpDisplayCoroutine(activity, result.getOrNull()!!).display()
            }
        }
        if (result.isFailure) {
            activity.showToast("Ip地址查询失败")
        }
    }

    class IpDisplayCoroutine(
        private val activity: IpActivity,
        private val response: BaseResponse<IpModel>,
    ) {
        fun display() {
            activity.getBinding().tvIp.text = activity.getBinding().etIp.text.toString()
            // Formatted as country-province-city followed by " : " and the ISP.
            activity.getBinding().tvAddress.text =
                response.data.country + "-" + response.data.province + "-" +
                        response.data.city + " : " + response.data.isp
        }
    }
}
