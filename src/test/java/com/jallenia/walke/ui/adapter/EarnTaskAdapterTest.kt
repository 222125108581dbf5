/*
 * Binds one reused row of EarnTaskAdapter to five task beans in turn, as a recycling list would,
 * and checks after each rebind that the button text, click handler and counter views follow only
 * the bean now bound. Anything left over from an earlier binding, such as a running countdown or a
 * click listener, would break these checks.
 */
package com.jallenia.walke.ui.adapter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cscm.union.R
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.presenter.EarnFragmentPresenter
import com.jallenia.walke.AppTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EarnTaskAdapterTest : AppTest() {

    @Test
    fun aRowBoundAgainShowsOnlyItsNewTasksCountdownClickAndCounters() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var exercisesStarted = 0
        // The first callback counts exercise starts, so a start fired by a stale listener would
        // raise the count.
        val adapter = EarnTaskAdapter(host, EarnFragmentPresenter(null), { exercisesStarted++ }, {})
        // With status 1, the button shows this bean's timeSlot of 60 seconds as 01:00.
        val exercising = EarnGoldBean.SportsClockInList(id = "1", type = 1, total = 1, timeSlot = 60, status = 1)
        val videosDone = EarnGoldBean.PointDailyTaskList(id = "2", type = 2, completeNumber = 3, total = 3)
        val notStarted = EarnGoldBean.SportsClockInList(id = "3", type = 2, total = 1)
        val claimed = EarnGoldBean.SportsClockInList(id = "4", type = 3, completeNumber = 1, total = 1)
        val newbie = EarnGoldBean.NewbieTaskList(id = "5", type = 4)
        adapter.setList(listOf(exercising, videosDone, notStarted, claimed, newbie))
        val list = RecyclerView(host).also { it.layoutManager = LinearLayoutManager(host); it.adapter = adapter }
        // Only this one holder is created, and it is rebound to every position below.
        val row = adapter.createViewHolder(list, 0)
        host.setContentView(row.itemView)
        val button = row.getView<TextView>(R.id.but_earn_gold_ok)

        adapter.bindViewHolder(row, 0)
        assertEquals("01:00", button.text.toString())
        adapter.bindViewHolder(row, 1)
        // Three seconds of looper time give any countdown still tied to position 0 a chance to
        // tick, yet the button must keep the done text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("已完成", button.text.toString())

        adapter.bindViewHolder(row, 2)
        adapter.bindViewHolder(row, 3)
        // The tap comes while the claimed bean is bound, so neither the not-started bean's status
        // nor the exercise counter may change.
        button.performClick()
        assertEquals(0, notStarted.status)
        assertEquals(0, exercisesStarted)

        adapter.bindViewHolder(row, 4)
        // The newbie row hides the progress counter, so rebinding the video row must show it again
        // with its completeNumber of 3.
        assertEquals(View.GONE, row.getView<View>(R.id.tv_motion_process1).visibility)
        adapter.bindViewHolder(row, 1)
        assertEquals(View.VISIBLE, row.getView<View>(R.id.tv_motion_process1).visibility)
        assertEquals("3", row.getView<TextView>(R.id.tv_motion_process1).text.toString())
    }
}
