/*
 * Stand-in for the countdown card of the maker's tool library (com.ralterix.android.tools.date),
 * which is not published: a plain fragment showing its title, with the one factory the app calls.
 */
package com.ralterix.android.tools.date

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class CountdownFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = "倒计时" }

    companion object {
        fun newInstance(arg: Any?): CountdownFragment = CountdownFragment()
    }
}
