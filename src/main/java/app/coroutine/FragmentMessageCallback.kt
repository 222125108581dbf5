/*
 * Handler callback that handles nothing. Returning false lets the Handler's own handleMessage
 * process every message.
 */
package app.coroutine

import android.os.Handler
import android.os.Message
import com.jallenia.base.base.BaseFragment

internal class FragmentMessageCallback(
  private val fragment: BaseFragment<*, *>,
) : Handler.Callback {
  override fun handleMessage(msg: Message): Boolean {
    return false
  }
}
