package app.ui.handlers

import com.jallenia.base.data.net.getApi
import com.jallenia.walke.net.execute
import java.util.HashMap

@Suppress("FunctionName")
suspend fun `ProgressFetchCoroutine`(): Any? {
    return execute {
        val api = getApi()
        // The progress request sends an empty parameter map, and execute wraps the outcome.
        val map = HashMap<String, String>()
        api.getOpenRedEnvelopesProgress(map)
    }
}
