/* Stand-in for the extra-info loader of the maker's SDK; see ExtraInfoLayout. */
package com.ralterix.android.extrainfo

import kotlinx.coroutines.CoroutineScope

class ExtraInfoLoader(private val layout: ExtraInfoLayout) {
    /**
     * Would fetch the project's entries from the maker's server into the layout, in scope, and
     * hand a tapped entry to onClick. No such server is reachable: the layout stays empty.
     */
    fun getExtraInfo(
        scope: CoroutineScope,
        projectId: String,
        appClient: String,
        onClick: (ExtraInfoLayout.ExtraInfo) -> Unit
    ) {
    }
}
