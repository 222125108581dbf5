package com.jallenia.walke

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Robolectric's MediaPlayer plays nothing and refuses a data source it was not told about; App
 * loads its click sound at start. Before each App is created, the fake device is told that every
 * data source is a playable clip.
 */
class FakeDeviceMedia : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }
}
