/*
 * Sets the shared ClickSoundPlayer's prepared flag once its MediaPlayer finishes preparing.
 */
package common

import android.media.MediaPlayer

class ClickSoundPreparedListener(private val soundPlayer: ClickSoundPlayer) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        soundPlayer.prepared = true
    }
}
