/*
 * Stand-in for the screens of the maker's tool library (com.ralterix.android.tools), which is not
 * published: the tool screens and pages the app opens are plain ones that show their title. Each
 * stand-in in the tool packages extends one of these and has only the members the app calls.
 */
package com.ralterix.android.tools

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** A tool screen: its title, and nothing else. */
open class ToolScreen(private val title: String) : AppCompatActivity() {
    /** The text the screen shows; its title unless a screen shows something else. */
    open fun shownText(): String = title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(title)
        setContentView(titleView(this, shownText()))
    }

    companion object {
        fun open(context: Context, screen: Class<out ToolScreen>, extras: Intent.() -> Unit = {}) =
            context.startActivity(Intent(context, screen).apply(extras))
    }
}

/** A tool page shown inside one of the app's screens: its title, and nothing else. */
open class ToolPage(private val title: String) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        titleView(requireContext(), title)
}

private fun titleView(context: Context, text: String) = TextView(context).apply {
    this.text = text
    textSize = 18f
    gravity = Gravity.CENTER
    setPadding(32, 32, 32, 32)
}
