package app.idiom.presenter

import app.dialog.AppContextHolder
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import crypto.EncryptUtils
import user.UserManager

/**
 * Exchanges today's steps for gold: steps is today's total so far, sent encrypted with the user's
 * step salt as stepData; the server pays for the steps it had not paid for yet.
 */
class StepExchangeBlock(private val steps: Int) : suspend () -> Result<GetGoldBean> {
    override suspend fun invoke(): Result<GetGoldBean> {
        val map = HashMap<String, String>()
        map["stepData"] = EncryptUtils.encrypt(steps.toString(), UserManager.getUser(AppContextHolder.get()).stepSalt)
        return execute { getApi().receiveStepPoint(map) }
    }
}
