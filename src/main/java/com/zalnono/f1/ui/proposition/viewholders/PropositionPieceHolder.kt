/*
 * Base holder for proposition pieces, typed by their view model; bind and destroy do nothing
 * unless a subclass overrides them.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class PropositionPieceHolder<T : PropositionPieceViewModel<*>>(
        itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    open fun bind(vm: T) {
    }

    open fun destroy() {}
}
