package app.common

import android.view.LayoutInflater
import android.view.View

/**
 * A view the ad SDK shows in one of its dialogs: inflateView builds it, bindView fills it each time
 * the dialog shows.
 */
interface DialogViewFactory {
    fun inflateView(inflater: LayoutInflater): View

    fun bindView(view: View)
}
