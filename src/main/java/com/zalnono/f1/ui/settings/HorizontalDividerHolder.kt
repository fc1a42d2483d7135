/*
 * Holder for a divider row. Its `bind` takes the usual holder arguments but changes nothing.
 */
package com.zalnono.f1.ui.settings

import android.view.View

class HorizontalDividerHolder(view: View): Holder(view){
    fun bind(type: ItemType, isEnabled: Boolean, onItemClick: (ItemType) -> Unit) = Unit
}
