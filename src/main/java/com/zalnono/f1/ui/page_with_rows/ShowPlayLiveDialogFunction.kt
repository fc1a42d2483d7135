/*
 * Forwards nullable play-live dialog data unchanged to the fragment's showPlayLiveDialog method,
 * adding no checks.
 */
package com.zalnono.f1.ui.page_with_rows

import com.zalnono.f1.ui.player.PlayLiveDialogData

internal class ShowPlayLiveDialogFunction(val rowsFragment: RowsFragment) : Function1<PlayLiveDialogData?, Unit> {
    override fun invoke(p1: PlayLiveDialogData?) {
        rowsFragment.showPlayLiveDialog(p1)
    }
}
