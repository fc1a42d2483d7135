package com.zalnono.f1.ui

import android.widget.TextView
import io.noties.markwon.Markwon
import org.commonmark.node.Link
import org.commonmark.node.Node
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

/**
 * Walks the parsed markdown depth first and returns the first link, or null when there is none.
 */
fun Markwon.findFirstLinkNode(markdown: String?): Link? {
    fun Node.firstLink(): Link? {
        if (this is Link) return this
        var child = firstChild
        while (child != null) {
            child.firstLink()?.let { return it }
            child = child.next
        }
        return null
    }
    return parse(markdown.orEmpty()).firstLink()
}

/**
 * Shows only the link, as a clickable span; with no link the view is left empty.
 */
fun Markwon.setLinkText(textView: TextView, link: Link?) {
    if (link == null) {
        textView.text = ""
        return
    }
    setParsedMarkdown(textView, render(link))
}
