/*
 * Pairs footer piece data with a callback that takes a cta label and a URL when a footer
 * navigation item is pressed.
 */
package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.model.PieceFooter

class PropositionFooterViewModel(
        data: PieceFooter,
        val onFooterNavigationItemPressed: (cta: String, url: String) -> Unit,
) : PropositionPieceViewModel<PieceFooter>(data)
