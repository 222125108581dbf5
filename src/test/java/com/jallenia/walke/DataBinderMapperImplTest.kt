/*
 * Checks the generated data-binding classes. Inflating a layout through DataBindingUtil must give
 * the Impl binding, with every declared view field filled and each field being the very view
 * findViewById returns. The third test calls DataBinderMapperImpl directly. It checks how the
 * mapper treats a wrong or missing root tag, a layout it does not handle, and the tags given to
 * getLayoutId.
 */
package com.jallenia.walke

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cscm.union.R
import com.jallenia.walke.databinding.ActivitySplashBinding
import com.jallenia.walke.databinding.FragmentMainBinding
import com.jallenia.walke.databinding.FragmentMainBindingImpl
import com.jallenia.walke.databinding.FragmentStepClockinBinding
import com.jallenia.walke.databinding.FragmentStepClockinBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest : AppTest() {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    /**
     * There is no parent and no attach, so the binding's root is the layout's own root view.
     */
    private inline fun <reified T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate<T>(inflater, layout, null, false)

    /** Every view field the screen reads through the binding was found in the layout. */
    private fun assertAllFieldsBound(binding: Any, type: Class<*>) {
        // Only fields declared on the given class are read, not those of its superclasses. Each
        // field's name is the failure message when that field is null.
        for (field in type.declaredFields) {
            assertNotNull(field.name, field.get(binding))
        }
    }

    @Test
    fun bindsALayoutWithIncludedLayouts() {
        val main = inflate<FragmentMainBinding>(R.layout.fragment_main)
        // For this layout the binding must be the Impl class, not some other implementation of it.
        assertTrue(main is FragmentMainBindingImpl)
        assertAllFieldsBound(main, FragmentMainBinding::class.java)
        val root = main.root
        // getBinding on the root returns this same binding, which shows the binding is attached to
        // its root view.
        assertSame(main, DataBindingUtil.getBinding<FragmentMainBinding>(root))
        // seizeGoldItem7 is an included layout's binding, so its root is compared with the view
        // found by the include's id.
        assertSame(root.findViewById<View>(R.id.seize_gold_item7), main.seizeGoldItem7.root)
        assertSame(root.findViewById<View>(R.id.tv_getgold), main.tvGetgold)
        assertSame(root.findViewById<View>(R.id.scroll_chart_main), main.scrollChartMain)
        assertSame(root.findViewById<View>(R.id.tv_top_gold2_num), main.tvTopGold2Num)
        assertSame(root.findViewById<View>(R.id.ll_step_data), main.llStepData)

        // an included data-binding layout gets its own binding
        val splash = inflate<ActivitySplashBinding>(R.layout.activity_splash)
        // The progress bar of the included loading layout is reached through that layout's own
        // binding.
        assertSame(splash.root.findViewById<View>(R.id.pb_loading), splash.includeLoading.progressBar)
        // Two fields of the splash binding refer to the same included binding.
        assertSame(splash.includeLoading, splash.loadingInclude)
        assertSame(splash.root.findViewById<View>(R.id.splash_ad_container), splash.splashAdContainer)
    }

    @Test
    fun bindsALayoutWithoutIncludes() {
        val clockin = inflate<FragmentStepClockinBinding>(R.layout.fragment_step_clockin)
        assertTrue(clockin is FragmentStepClockinBindingImpl)
        assertAllFieldsBound(clockin, FragmentStepClockinBinding::class.java)
        val root = clockin.root
        assertSame(root.findViewById<View>(R.id.hcv), clockin.hcv)
        assertSame(root.findViewById<View>(R.id.fl_ad), clockin.flAd)
        assertSame(root.findViewById<View>(R.id.tv_block_set_target), clockin.tvBlockSetTarget)
        assertSame(root.findViewById<View>(R.id.tv_rule), clockin.tvRule)
        clockin.executePendingBindings()
        // Once pending bindings have run, none are left, so the update pass finishes on this
        // layout.
        assertFalse(clockin.hasPendingBindings())
    }

    @Test
    fun rejectsARootWithoutTheLayoutsTag() {
        // The mapper is called directly so that its own exceptions and messages are checked.
        val mapper = DataBinderMapperImpl()
        // The plain inflater leaves the view with the tag the layout file gives it until the lines
        // below overwrite it.
        val view = inflater.inflate(R.layout.fragment_main, null, false)

        // A tag naming another layout is rejected, and the message names both the expected layout
        // and the tag received.
        view.tag = "layout/fragment_my_0"
        val wrongTag = assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, view, R.layout.fragment_main)
        }
        assertEquals("The tag for fragment_main is invalid. Received: layout/fragment_my_0", wrongTag.message)

        view.tag = null
        // Only RuntimeException is required for a missing tag, with its own message.
        val noTag = assertThrows(RuntimeException::class.java) {
            mapper.getDataBinder(null, view, R.layout.fragment_main)
        }
        assertEquals("view must have a tag", noTag.message)

        // a layout of no data-binding module is left to the other mappers
        assertNull(mapper.getDataBinder(null, view, R.layout.item_luck))
        assertEquals(R.layout.fragment_main, mapper.getLayoutId("layout/fragment_main_0"))
        // Only the exact tag with the _0 suffix maps to the layout; _1 gives 0.
        assertEquals(0, mapper.getLayoutId("layout/fragment_main_1"))
    }
}
