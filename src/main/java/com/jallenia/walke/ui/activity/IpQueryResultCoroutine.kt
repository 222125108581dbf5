/*
 * Shows a lookup result by copying the typed number into tvMobile and writing the data as
 * "province-city : company". response.data must be non-null, and the caller runs this on the main
 * thread.
 */
package com.jallenia.walke.ui.activity

import com.jallenia.base.data.bean.PhoneNumberModel
import com.jallenia.base.data.net.BaseResponse

internal class IpQueryResultCoroutine(
    private val activity: IpActivity,
    private val response: BaseResponse<PhoneNumberModel>,
) {
    operator fun invoke() {
        activity.getDataBinding().tvMobile.setText(
            activity.getDataBinding().etMobile.text.toString()
        )
        val data = response.data!!
        activity.getDataBinding().tvLocation.setText(
            data.province  + "-" + data.city  + " : " + data.company
        )
    }
}
