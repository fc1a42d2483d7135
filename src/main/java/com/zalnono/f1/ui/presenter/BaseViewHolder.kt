/*
 * Leanback row view holder over a binding's root; subclasses implement bind, with position
 * defaulting to 0.
 */
package com.zalnono.f1.ui.presenter

import androidx.leanback.widget.RowPresenter
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder(binding: ViewBinding?) : RowPresenter.ViewHolder(binding?.root) {

    abstract fun bind(item: Any?, position: Int = 0)
}
