/*
 * Carries video banner piece data and the callbacks the holder's player listener invokes. Each
 * callback gets the video height as a string; error callbacks also get a code and a type.
 */
package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.model.PieceAtomBannerV2Hero

class AtomVideoBannerViewModel(
    data: PieceAtomBannerV2Hero,
    val onVideoPlaying: (String) -> Unit,
    val onVideoPaused: (String) -> Unit,
    val onVideoError: (Int, String, String) -> Unit,
    val onVideoScrub: (String) -> Unit,
    val onVideoResume: (String) -> Unit
) : PropositionPieceViewModel<PieceAtomBannerV2Hero>(data)
