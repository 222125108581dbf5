/*
 * Hosts the wallpaper screen. On lazy load it places a WallpaperFragment created with 1 into fl_a
 * through the child fragment manager, and the other hooks are empty.
 */
package com.jallenia.walke.ui.fragment

import com.cscm.union.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.FragmentTabWallpaperBinding
import com.ralterix.android.tools.widget.wallpaper.WallpaperFragment

class TabWallpaperFragment : BaseLazyFragment<BaseViewModel<*>, FragmentTabWallpaperBinding>() {

    override fun getLayoutId() = R.layout.fragment_tab_wallpaper

    override fun initDataObserver() {

    }

    override fun initView() {

    }

    override fun lazyLoadData() {
        // Uses replace rather than add, so a repeated load swaps the child instead of stacking a
        // second one.
        childFragmentManager.beginTransaction()
           .replace(R.id.fl_a, WallpaperFragment.newInstance(1))
           .commit()
    }
}
