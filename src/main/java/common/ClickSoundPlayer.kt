package common

import android.media.MediaPlayer

/** The gold-click sound, loaded once at start; it may play once prepared. */
object ClickSoundPlayer {
    var player: MediaPlayer? = null
    var prepared = false
}
