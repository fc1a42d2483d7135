/*
 * Makes a link label clickable inside a spannable builder, and appends the label when the given
 * text does not contain it.
 */
package com.zalnono.f1.ui.registration

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.zalnono.f1.model.Link

fun SpannableStringBuilder.updateWithClickableLinkV2(
    text: String,
    link: Link,
    linkText: String,
    onClick: () -> Unit
): SpannableStringBuilder {
    val label = link.title.ifEmpty { linkText }
    // With no link title and an empty linkText there is nothing to mark, so the builder is
    // returned unchanged.
    if (label.isEmpty()) return this
    // Offsets come from text, not from the builder. For text "Accept Terms" and label "Terms" the
    // span covers 7 to 12.
    var start = text.indexOf(label)
    if (start < 0) {
        if (isNotEmpty()) append(' ')
        start = length
        append(label)
    }
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
    }, start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
