/*
 * Pairs banner data with the callback the holder runs on a button click.
 */
package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.model.PieceAtomBannerV2Default

internal class AtomBannerV2ViewModel(
    data: PieceAtomBannerV2Default,
    val onGoToPressed: () -> Unit,
) : PropositionPieceViewModel<PieceAtomBannerV2Default>(data)
