/*
 * Keeps the selected tab index and a per-tab record of whether an ad was already shown there.
 * Whenever the whole process reaches RESUMED, it wipes that record, so each tab may show its ad
 * again.
 */
package com.jallenia.walke

import android.util.SparseBooleanArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TabSwitchInsertAdViewModel : ViewModel() {
    
    /**
     * 当前选中的 Tab
     */
    var selectedTab = 0
    
    /**
     * 记录在每个Tab是否已经显示过广告
     * Key: Tab Index
     */
    val shownTabAds = SparseBooleanArray(5)
    
    init {
        // 监听应用生命周期，应用进入前台时重置所有Tab的广告显示状态
        viewModelScope.launch {
            // currentStateFlow is a StateFlow, so collection first receives the current state. A
            // model created while the app is already resumed resets at once.
            ProcessLifecycleOwner.get().lifecycle.currentStateFlow.collectLatest { state ->
                if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                    shownTabAds.clear()
                    
                     if (selectedTab >= 0) {
                         shownTabAds.put(selectedTab, false)
                    }
                }
            }
        }
    }
}
