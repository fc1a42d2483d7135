/*
 * A holder that shows a `TitleTextViewModel`'s text in the one `TextView` it wraps.
 */
package com.zalnono.f1.ui.notifications

import android.widget.TextView

internal class TitleTextHolder(private val textView: TextView) : ItemHolder<TitleTextViewModel>(textView) {

    override fun bind(vm: TitleTextViewModel) {
        textView.text = vm.text
    }
}
