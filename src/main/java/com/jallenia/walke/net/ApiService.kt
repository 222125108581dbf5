/*
 * Retrofit interface whose suspend functions each POST a form to one relative endpoint path and
 * return the reply wrapped in BaseResponse. Callers build a HashMap of parameters, and Retrofit
 * writes each entry as one form field. The converter set on the Retrofit instance then turns the
 * body into the declared bean type. Several calls share a return type, so the reply to an update
 * has the same shape as the matching info call.
 */
package com.jallenia.walke.net

import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.GetGuaGuaBean
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.bean.HealthClockInBean
import com.jallenia.base.data.bean.IdiomExtraRewardBean
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.RedPacketCoinData
import com.jallenia.base.data.bean.StartDoubleBean
import com.jallenia.base.data.bean.StepClockinInfoBean
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.bean.StormBean
import com.jallenia.base.data.bean.TallaZoInfoBean
import com.jallenia.base.data.bean.TallaZoRewardsBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.bean.WithdrawAgreementBean
import com.jallenia.base.data.bean.WithdrawLogBean
import com.jallenia.base.data.bean.WithdrawMethod
import com.jallenia.base.data.net.BaseResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The app's backend at the host setting. Every call posts its parameters as a form, which the
 * request interceptor turns into JSON before it is sent.
 */
interface ApiService {
    /**
     * The relative path is resolved against the base URL, which Retrofit requires to end with a
     * slash. A suspend call returning the body type throws HttpException on a non-2xx status and
     * IOException on network failure, so callers must handle both.
     */
    @FormUrlEncoded
    @POST("doRegisterTourist")
    suspend fun doRegisterTourist(@FieldMap map: HashMap<String, String>): BaseResponse<UserBean>

    /**
     * The only map with Int values; Retrofit writes each value with toString, so the value 5 goes
     * out as the field text 5.
     */
    @FormUrlEncoded
    @POST("pointInfo")
    suspend fun pointInfo(@FieldMap map: HashMap<String, Int>): BaseResponse<GetGoldBean>

    /**
     * doubleInfo and changeDoublePoint both return StartDoubleBean, so a change reply has the same
     * shape as the info reply.
     */
    @FormUrlEncoded
    @POST("doubleInfo")
    suspend fun doubleInfo(@FieldMap map: HashMap<String, String>): BaseResponse<StartDoubleBean>

    @FormUrlEncoded
    @POST("changeDoublePoint")
    suspend fun changeDoublePoint(@FieldMap map: HashMap<String, String>): BaseResponse<StartDoubleBean>

    /**
     * barrierProgress and getOpenRedEnvelopesProgress both return StormBean.
     */
    @FormUrlEncoded
    @POST("barrierProgress")
    suspend fun barrierProgress(@FieldMap map: HashMap<String, String>): BaseResponse<StormBean>

    @FormUrlEncoded
    @POST("doSign")
    suspend fun doSign(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    @FormUrlEncoded
    @POST("receiveDoubleSignPoint")
    suspend fun receiveDoubleSignPoint(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    @FormUrlEncoded
    @POST("receiveRedPacketPoint")
    suspend fun receiveRedPacketPoint(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    @FormUrlEncoded
    @POST("receiveDoublePoint")
    suspend fun receiveDoublePoint(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    @FormUrlEncoded
    @POST("getOpenRedEnvelopesProgress")
    suspend fun getOpenRedEnvelopesProgress(@FieldMap map: HashMap<String, String>): BaseResponse<StormBean>

    /**
     * BarrierBean is also returned by getDoubleCapsuleRewards, stepClockin and
     * receiveBarrierPoint.
     */
    @FormUrlEncoded
    @POST("openRedEnvelopes")
    suspend fun openRedEnvelopes(@FieldMap map: HashMap<String, String>): BaseResponse<BarrierBean>

    @FormUrlEncoded
    @POST("getHealthClockInInfo")
    suspend fun getHealthClockInInfo(@FieldMap map: HashMap<String, String>): BaseResponse<HealthClockInBean>

    /**
     * Unlike most reward calls, which return GetGoldBean, this one returns RedPacketCoinData.
     */
    @FormUrlEncoded
    @POST("getHealthClockInReward")
    suspend fun getHealthClockInReward(@FieldMap map: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    @FormUrlEncoded
    @POST("getTallaZoInfo")
    suspend fun getTallaZoInfo(@FieldMap map: HashMap<String, String>): BaseResponse<TallaZoInfoBean>

    @FormUrlEncoded
    @POST("getDoubleCapsuleRewards")
    suspend fun getDoubleCapsuleRewards(@FieldMap map: HashMap<String, String>): BaseResponse<BarrierBean>

    @FormUrlEncoded
    @POST("getWithdrawMethod")
    suspend fun getWithdrawMethod(@FieldMap map: HashMap<String, String>): BaseResponse<WithdrawMethod>

    @FormUrlEncoded
    @POST("withdrawQueryResult")
    suspend fun withdrawQueryResult(@FieldMap map: HashMap<String, String>): BaseResponse<WithdrawLogBean>

    @FormUrlEncoded
    @POST("withdrawSubmit")
    suspend fun withdrawSubmit(@FieldMap map: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    /**
     * The only call that declares its data nullable, so callers must handle a null data value;
     * getMobileCode and cancelAccount declare non-null Any.
     */
    @FormUrlEncoded
    @POST("withdrawEdit")
    suspend fun withdrawEdit(@FieldMap map: HashMap<String, String>): BaseResponse<Any?>

    @FormUrlEncoded
    @POST("withdrawAgreement")
    suspend fun withdrawAgreement(@FieldMap map: HashMap<String, String>): BaseResponse<WithdrawAgreementBean>

    @FormUrlEncoded
    @POST("getMobileCode")
    suspend fun getMobileCode(@FieldMap map: HashMap<String, String>): BaseResponse<Any>

    /**
     * doRegisterTourist, smsLogin, bindMobile, bindWechat and bindInviteCode all return UserBean,
     * so one handler can read any of their replies.
     */
    @FormUrlEncoded
    @POST("smsLogin")
    suspend fun smsLogin(@FieldMap map: HashMap<String, String>): BaseResponse<UserBean>

    @FormUrlEncoded
    @POST("bindMobile")
    suspend fun bindMobile(@FieldMap map: HashMap<String, String>): BaseResponse<UserBean>

    @FormUrlEncoded
    @POST("bindWechat")
    suspend fun bindWechat(@FieldMap map: HashMap<String, String>): BaseResponse<UserBean>

    @FormUrlEncoded
    @POST("cancelAccount")
    suspend fun cancelAccount(@FieldMap map: HashMap<String, String>): BaseResponse<Any>

    /**
     * getRaceInfo returns RaceBean, while joinRace returns GetGoldBean.
     */
    @FormUrlEncoded
    @POST("getRaceInfo")
    suspend fun getRaceInfo(@FieldMap map: HashMap<String, String>): BaseResponse<RaceBean>

    @FormUrlEncoded
    @POST("joinRace")
    suspend fun joinRace(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    /**
     * Replies with GetGoldBean, the same type as the receive-point calls.
     */
    @FormUrlEncoded
    @POST("submitStepData")
    suspend fun submitStepData(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    @FormUrlEncoded
    @POST("thirdPartyGoldClearing")
    suspend fun thirdPartyGoldClearing(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    /**
     * getStepClockinInfo and setStepClockinTarget share StepClockinInfoBean, so a target change
     * reply has the info call's shape.
     */
    @FormUrlEncoded
    @POST("getStepClockinInfo")
    suspend fun getStepClockinInfo(@FieldMap map: HashMap<String, String>): BaseResponse<StepClockinInfoBean>

    @FormUrlEncoded
    @POST("setStepClockinTarget")
    suspend fun setStepClockinTarget(@FieldMap map: HashMap<String, String>): BaseResponse<StepClockinInfoBean>

    @FormUrlEncoded
    @POST("stepClockin")
    suspend fun stepClockin(@FieldMap map: HashMap<String, String>): BaseResponse<BarrierBean>

    /**
     * The idiom calls use four reply types: IdiomGuessDetail here, SubmitAnswer for
     * submitIdiomAnswer, IdiomExtraRewardBean for getIdiomExtraReward, and GetGoldBean for
     * receiveIdiomExtraReward.
     */
    @FormUrlEncoded
    @POST("getIdiomGuessDetail")
    suspend fun getIdiomGuessDetail(@FieldMap map: HashMap<String, String>): BaseResponse<IdiomGuessDetail>

    @FormUrlEncoded
    @POST("submitIdiomAnswer")
    suspend fun submitIdiomAnswer(@FieldMap map: HashMap<String, String>): BaseResponse<SubmitAnswer>

    @FormUrlEncoded
    @POST("getIdiomExtraReward")
    suspend fun getIdiomExtraReward(@FieldMap map: HashMap<String, String>): BaseResponse<IdiomExtraRewardBean>

    @FormUrlEncoded
    @POST("receiveIdiomExtraReward")
    suspend fun receiveIdiomExtraReward(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    @FormUrlEncoded
    @POST("earnGoldInfo")
    suspend fun earnGoldInfo(@FieldMap map: HashMap<String, String>): BaseResponse<EarnGoldBean>

    @FormUrlEncoded
    @POST("receiveStepPoint")
    suspend fun receiveStepPoint(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    @FormUrlEncoded
    @POST("receiveRandomPoint")
    suspend fun receiveRandomPoint(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    @FormUrlEncoded
    @POST("receiveBarrierPoint")
    suspend fun receiveBarrierPoint(@FieldMap map: HashMap<String, String>): BaseResponse<BarrierBean>

    @FormUrlEncoded
    @POST("receiveTaskPoint")
    suspend fun receiveTaskPoint(@FieldMap map: HashMap<String, String>): BaseResponse<GetGoldBean>

    @FormUrlEncoded
    @POST("bindInviteCode")
    suspend fun bindInviteCode(@FieldMap map: HashMap<String, String>): BaseResponse<UserBean>

    /**
     * getLuckInfo returns LuckBean and getLuck returns GetLuckBean; the two are distinct types.
     */
    @FormUrlEncoded
    @POST("getLuckInfo")
    suspend fun getLuckInfo(@FieldMap map: HashMap<String, String>): BaseResponse<LuckBean>

    @FormUrlEncoded
    @POST("getLuck")
    suspend fun getLuck(@FieldMap map: HashMap<String, String>): BaseResponse<GetLuckBean>

    /**
     * getGuaGuaInfo and addGuaGuaNumber both return GuaGuaBean, while getGuaGua returns
     * GetGuaGuaBean.
     */
    @FormUrlEncoded
    @POST("getGuaGuaInfo")
    suspend fun getGuaGuaInfo(@FieldMap map: HashMap<String, String>): BaseResponse<GuaGuaBean>

    @FormUrlEncoded
    @POST("getGuaGua")
    suspend fun getGuaGua(@FieldMap map: HashMap<String, String>): BaseResponse<GetGuaGuaBean>

    @FormUrlEncoded
    @POST("addGuaGuaNumber")
    suspend fun addGuaGuaNumber(@FieldMap map: HashMap<String, String>): BaseResponse<GuaGuaBean>

    @FormUrlEncoded
    @POST("getTallaZoRewards")
    suspend fun getTallaZoRewards(@FieldMap map: HashMap<String, String>): BaseResponse<TallaZoRewardsBean>

    /**
     * Returns TallaZoInfoBean, the same type as getTallaZoInfo, while getTallaZoRewards returns
     * its own type.
     */
    @FormUrlEncoded
    @POST("addTallaZoNumber")
    suspend fun addTallaZoNumber(@FieldMap map: HashMap<String, String>): BaseResponse<TallaZoInfoBean>
}
