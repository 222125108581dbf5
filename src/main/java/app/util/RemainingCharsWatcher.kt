/*
 * Text watcher that shows how many of 50 allowed characters remain after each edit.
 */
package app.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class RemainingCharsWatcher(private val counterView: TextView) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

        s?.let {
            val maxLength = 50
            // For example, 12 typed characters show 38. The count would go negative if the input
            // passed 50 characters.
            val remainingChars = maxLength - it.length
            counterView.text = remainingChars.toString()
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
