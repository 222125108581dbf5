package app.idiom.presenter

import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

/** Asks the server to text a login code to the mobile number. */
class MobileCodeRequestBlock(private val mobile: String) : suspend () -> Result<Any> {
    override suspend fun invoke(): Result<Any> = execute { api.getMobileCode(hashMapOf("mobile" to mobile)) }
}
