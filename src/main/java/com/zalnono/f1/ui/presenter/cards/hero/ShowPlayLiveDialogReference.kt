/*
 * Binds HeroFragment.showPlayLiveDialog to a receiver; invoke forwards the data unchanged, null
 * included, and the fragment hands it to TvDialog whenever an activity is present.
 */
package com.zalnono.f1.ui.presenter.cards.hero

import com.zalnono.f1.ui.player.PlayLiveDialogData
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class ShowPlayLiveDialogReference(receiver: Any?) : FunctionReferenceImpl(
    1, receiver,
    HeroFragment::class.java, "showPlayLiveDialog",
    "showPlayLiveDialog(Lcom/zalnono/f1/ui/player/PlayLiveDialogData;)V", 0
), Function1<PlayLiveDialogData?, Any?> {
    override fun invoke(p1: PlayLiveDialogData?): Unit = (receiver as HeroFragment).showPlayLiveDialog(p1)
}
