/* Stand-in for a screen of the maker's tool library; see com.ralterix.android.tools.ToolScreen. */
package com.ralterix.android.tools.widget.wallpaper

import com.ralterix.android.tools.ToolPage

class WallpaperFragment : ToolPage("壁纸") {
    companion object {
        @JvmStatic
        fun newInstance(type: Int) = WallpaperFragment()
    }
}
