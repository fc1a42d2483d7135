package com.zalnono.f1.ui

import android.widget.TextView
import io.noties.markwon.Markwon
import timber.log.Timber

// Mimics Markwon.setMarkdown but logs any error instead of throwing it
fun Markwon.setText(textView: TextView, text: String) {
    // Parse, render and apply run in one try, so a failure at any step leaves the view's previous
    // text untouched.
    try {
        val node = parse(text)
        val spanned = render(node)
        setParsedMarkdown(textView, spanned)
    } catch (t: Throwable) {
        Timber.e(t)
    }
}
