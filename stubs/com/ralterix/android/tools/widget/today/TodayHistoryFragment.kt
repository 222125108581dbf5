/*
 * Stand-in for the "today in history" card of the maker's tool library
 * (com.ralterix.android.tools.widget.today), which is not published: a plain fragment showing its
 * title, with the one factory the app calls.
 */
package com.ralterix.android.tools.widget.today

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class TodayHistoryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = "历史上的今天" }

    companion object {
        fun newInstance(style: Int, arg: Any?): TodayHistoryFragment = TodayHistoryFragment()
    }
}
