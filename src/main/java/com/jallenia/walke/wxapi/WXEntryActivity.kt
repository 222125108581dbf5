/*
 * Receives WeChat SDK callbacks. The incoming intent is handed to the shared API from initView and
 * onNewIntent, and the SDK then calls back onReq or onResp. onResp posts share results on the
 * EventBus or sends an auth code to bindWechat, then finishes. Handler message 1 is armed for 3 s
 * in onResume and removed in onResp and onStop. If no response arrives first, it closes the page
 * through handleMessage.
 */
package com.jallenia.walke.wxapi

import android.content.Intent
import android.os.Message
import android.util.Log
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.WeiXin
import com.jallenia.base.presenter.WxActivityPresenter
import com.jallenia.walke.databinding.ActivityWxBinding
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus
import wechat.WxApiHolder

class WXEntryActivity : BaseActivity<BaseViewModel<*>, ActivityWxBinding>(), IWXAPIEventHandler {

    /**
     * The presenter is only created the first time an auth response carries a code.
     */
    private val presenterLazy = lazy { WxActivityPresenter() }
    override fun getLayoutId(): Int = R.layout.activity_wx

    override fun initDataObserver() {
    }

    override fun initView() {
        Log.e("deng", "WXEntryActivity onCreate")
        WxApiHolder.instance.value.api.handleIntent(this.intent, this@WXEntryActivity)
    }

    /**
     * Every message received finishes the page; message 1 from onResume is the 3 s auto-close.
     */
    override fun handleMessage(msg: Message): Boolean {
        finish()
        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.e("deng", "WXEntryActivity onNewIntent")
        WxApiHolder.instance.value.api.handleIntent(intent, this@WXEntryActivity)
    }

    override fun onReq(arg0: BaseReq) {
        Log.e("deng", "WXEntryActivity onReq:$arg0")
    }

    /**
     * Any response cancels the 3 s auto-close. A share (type 2) is posted as a WeiXin event with its
     * errCode. An auth (type 1) with a non-empty code goes to bindWechat, which finishes from its callback.
     * Every other case finishes at once.
     */
    override fun onResp(resp: BaseResp) {
        mHandler.removeMessages(1)
        if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            val weiXin = WeiXin(
                2, resp.errCode, "", ""
            )
            EventBus.getDefault().post(weiXin)
        } else if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            // The cast relies on COMMAND_SENDAUTH responses being SendAuth.Resp instances.
            val sendResp = resp as SendAuth.Resp
            val accessCode = sendResp.code
            if (accessCode.isNotEmpty()) {
                val weChatBindParams = HashMap<String,String>()
                weChatBindParams.put("code", accessCode)
                presenterLazy.value.bindWechat(weChatBindParams, {
                    finish()
                })
                // Returning skips the finish below, so the page stays open until the bindWechat
                // callback finishes it.
                return
            }
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps only one pending auto-close, so each resume restarts the 3 s timer
        // rather than adding a second message.
        mHandler.removeMessages(1)
        mHandler.sendEmptyMessageDelayed(1, 3000L)
    }

    override fun onStop() {
        super.onStop()
        // Removing on stop keeps the auto-close from firing while the page is in the background.
        mHandler.removeMessages(1)
    }
}
