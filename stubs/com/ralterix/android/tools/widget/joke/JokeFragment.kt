/*
 * Stand-in for the maker's joke card (com.ralterix.android.tools.widget.joke), which is not
 * published: a plain card with its title, and only the members the app calls.
 */
package com.ralterix.android.tools.widget.joke

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class JokeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = "笑话"
            gravity = Gravity.CENTER
            setPadding(0, 24, 0, 24)
        }

    companion object {
        fun newInstance(arg: Any?): Fragment = JokeFragment()
    }
}
