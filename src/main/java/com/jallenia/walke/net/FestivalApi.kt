package com.jallenia.walke.net

import com.jallenia.base.data.bean.IpModel
import com.jallenia.base.data.bean.PhoneNumberModel
import com.jallenia.base.data.net.BaseResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The tool lookups (IP address, phone number), through the same pipeline as the app's backend. */
interface FestivalApi {
    @FormUrlEncoded
    @POST("ipGetCity")
    suspend fun ipGetCity(@FieldMap map: HashMap<String, String>): BaseResponse<IpModel>

    @FormUrlEncoded
    @POST("getMobileInfo")
    suspend fun getMobileInfo(@FieldMap map: HashMap<String, String>): BaseResponse<PhoneNumberModel>
}
