/*
 * Hosts the bottom-tab screen: a non-swipeable ViewPager2 whose pages come from a fragment list
 * built per channel, plus one inflated tab view per fragment. Index is the shared key across the
 * icon, title and fragment lists, the tab bar's children and the pager positions, so selectTab and
 * updateTabSelection address a tab by one number. Page changes go through onPageSelected, which
 * may load an interstitial once per tab and then refreshes the highlight. The lateinit lists are
 * filled in initView, so the other tab methods need it to have run first.
 */
package com.jallenia.walke.ui.main

import android.os.Bundle
import android.os.SystemClock
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ad.loader.AdLoaders
import app.dialog.AnimatorCache
import app.dialog.AppConfig2
import app.dialog.MmkvStore
import app.speedtest.UsageTimeTracker
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.App
import com.jallenia.walke.TabSwitchInsertAdViewModel
import com.jallenia.walke.databinding.ActivityMainBinding
import com.jallenia.walke.ui.fragment.EarnFragment
import com.jallenia.walke.ui.fragment.LuckFragment
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.fragment.MyFragment
import com.cscm.union.R
import listeners.TabClickListener
import app.toast.ToastUtil

class MainActivity : BaseActivity<BaseViewModel<*>, ActivityMainBinding>() {
    
    /**
     * Parallel to tabTitles and tabFragments: entry i of each describes tab i, and child i of the
     * bottom bar is its view.
     */
    lateinit var tabIconResIds: ArrayList<Int>
    
    lateinit var tabTitles: ArrayList<String>
    
    lateinit var tabFragments: ArrayList<Fragment>
    lateinit var mainFragment: MainFragment
    
    /**
     * Elapsed-realtime millis of the last back press that showed the exit hint; 0 until the first
     * one.
     */
    private var lastBackPressTime: Long = 0
    private val tabSwitchViewModel: TabSwitchInsertAdViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[TabSwitchInsertAdViewModel::class.java]
    }
    
    companion object {
        const val defaultTabIndex = 0
    }
    
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }
    
    override fun initVar() {
        UsageTimeTracker.onAppStart()
    }
    
    override fun initView() {
        // 默认第一个Tab不展示插屏广告
        tabSwitchViewModel.shownTabAds.put(defaultTabIndex, false)
        val bundleMainFragment = Bundle()
        mainFragment = MainFragment().apply {
            arguments = bundleMainFragment
        }
        tabIconResIds = arrayListOf()
        tabTitles = arrayListOf()
        tabFragments = arrayListOf()
        // Channels 003 and 004 get two tabs without EarnFragment and LuckFragment; every other
        // value gets four. Either way mainFragment is index 0.
        when (AppConfig2.channel) {
            "003", "004" -> {
                tabIconResIds.add(R.drawable.bg_yundong)
                tabIconResIds.add(R.drawable.bg_my)
                tabTitles.add("走路")
                tabTitles.add("我的")
                tabFragments.add(mainFragment)
                tabFragments.add(MyFragment().apply {
                    arguments = Bundle()
                })
            }
            else -> {
                tabIconResIds.add(R.drawable.bg_yundong)
                tabIconResIds.add(R.drawable.bg_getgold)
                tabIconResIds.add(R.drawable.bg_zhuanpan)
                tabIconResIds.add(R.drawable.bg_my)
                tabTitles.add("走路")
                tabTitles.add("赚金币")
                tabTitles.add("抽奖")
                tabTitles.add("我的")
                tabFragments.add(mainFragment)
                tabFragments.add(EarnFragment().apply {
                    arguments = Bundle()
                })
                tabFragments.add(LuckFragment().apply {
                    arguments = Bundle()
                })
                tabFragments.add(MyFragment().apply {
                    arguments = Bundle()
                })
            }
        }
        // Set false here and back to true in onDestroy.
        App.initialized = false
        for (i in tabFragments.indices) {
            var view = layoutInflater.inflate(R.layout.main_layout_tab, null)
            var params  = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            params.weight = 1f
            view.layoutParams = params
            var iv_icon = view.findViewById<ImageView>(R.id.iv_icon)
            iv_icon.setImageResource(tabIconResIds[i])
            var tv_title = view.findViewById<TextView>(R.id.tv_title)
            tv_title.text = tabTitles[i]
            if(i==0){
                iv_icon.isSelected = true
                tv_title.isSelected = true
            }
            view.setOnClickListener(TabClickListener(this,i))
            binding.llBottom.addView(view)
        }
        if (tabFragments.isNotEmpty()) {
            // Keeps every page alive once created, e.g. 4 for the four-tab layout; the guard
            // avoids passing 0, which ViewPager2 rejects.
            binding.vpBottom.offscreenPageLimit = tabFragments.size
        }
        val pagerAdapter =
            object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return tabFragments[position]
                }
                override fun getItemCount(): Int {
                    return tabFragments.size
                }
            }
        binding.vpBottom.adapter = pagerAdapter
        //是否可滑动
        binding.vpBottom.isUserInputEnabled = false
        // Lookups in shownTabAds default to true, so the first visit to a tab loads an
        // interstitial and its callback marks the tab false; tab 0 is marked false up front, so
        // landing on it loads none.
        binding.vpBottom.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(tabIndex: Int) {
                // ========== Tab切换插屏广告逻辑 ==========
                tabSwitchViewModel.selectedTab = tabIndex
                // 检查该Tab是否标记为需要展示广告（首次切换到该Tab时为true）
                if (tabSwitchViewModel.shownTabAds.get(tabIndex, true)) {
                    // 加载并展示插屏广告
                    AdLoaders.loadInterstitialAd(
                        activity = this@MainActivity,
                        callback = {
                            // 标记此Tab已展示广告
                            tabSwitchViewModel.shownTabAds.put(tabIndex, false)
                        }
                    )
                }
                // Runs on every page change, including ones from selectTab, so the highlight
                // follows the pager.
                updateTabSelection(tabIndex)
            }
        })

    }


    override fun initDataObserver() {}

    override fun loadData() {
        // is_new_user is written false unless it is already false and the agreement was accepted,
        // so after this it reads false either way.
        val isNew = MmkvStore.getValue("is_new_user", true) as Boolean
        val isAcceptAgreement = MmkvStore.getValue("is_accept_agreement", false) as Boolean
        if(!isNew && isAcceptAgreement){
        }else{
            MmkvStore.putValue("is_new_user", false)
        }
        //判断进入哪个页面
        val jumpTab = defaultTabIndex
        // On a fresh start the pager is already at 0, so selectTab returns at its first check.
        selectTab(jumpTab)
    }

    /**
     * 选中
     */
    fun selectTab(index: Int) {
        // Skipping the current page avoids a redundant jump; setCurrentItem with false switches
        // without the scroll animation.
        if(index == binding.vpBottom.currentItem){
            return
        }
        binding.vpBottom.setCurrentItem(index, false)
        updateTabSelection(index)
    }

    fun updateTabSelection(currentTabIndex: Int) {
        // Relies on the bottom bar holding exactly the tab views, in tab order.
        for (index in tabFragments.indices) {
            val view = binding.llBottom.getChildAt(index)
            val iconView = view.findViewById<ImageView>(R.id.iv_icon)
            val titleView = view.findViewById<TextView>(R.id.tv_title)
            iconView.isSelected = index == currentTabIndex
            titleView.isSelected = index == currentTabIndex
        }
    }

    override fun onBackPressed() {
        val currentTime = SystemClock.elapsedRealtime()
        // Example: a press at 10000 ms shows the hint; one at 11500 ms (1500 ≤ 2000) finishes; one
        // at 12500 ms would show the hint again and reset the time.
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtil.showToast("再按一次退出应用")
            lastBackPressTime = currentTime
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        App.initialized = true
        // Cancels each cached animator set and clears its view's animation state, then empties the
        // map after the loop, since removing keys while iterating them would break the iteration.
        AnimatorCache.animatorSets.apply {
            keys.forEach { view ->
                get(view)?.cancel()  // 安全获取并取消动画
                view.clearAnimation() // 清除视图动画状态
            }
            clear()  // 清空Map
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see this intent; a missing business_data_tab extra
        // selects tab 0.
        setIntent(intent)
        val tabIndex = intent.getIntExtra("business_data_tab", 0)
        selectTab(tabIndex)
    }

    // 手动启动抽奖Tab并触发抽奖
    fun showLuckTab() {
        // 1. 遍历所有Tab，定位LuckFragment所在的Tab
        for (tabIndex in tabFragments.indices) {
            val fragment = tabFragments[tabIndex]
            // In the two-tab channels no LuckFragment exists, so nothing happens; otherwise the
            // tab is switched first and then the draw is triggered.
            if (fragment is LuckFragment) {
                // 2. 启动Tab
                selectTab(tabIndex)
                // 3. 触发抽奖
                fragment.performAutoDraw()
                break // 找到后退出循环
            }
        }
    }

}
