/*
 * Shows text whose truncation is redone after every layout by adjustEllipsisByWord, which receives
 * the full source text and the laid-out text. The full text passed to setEllipsizedText is kept
 * separately, so each pass starts from it rather than from an already shortened display.
 */
package com.zalnono.f1.ui

import android.content.Context
import android.text.Layout
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.zalnono.f1.utils.adjustEllipsisByWord
import com.zalnono.f1.utils.toVisibleOrGone

class WordEllipsisTextView : AppCompatTextView {
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs)

    constructor(context: Context) : this(context, null)

    private var sourceText: CharSequence? = null

    fun setEllipsizedText(text: String?, goneIfEmpty: Boolean = false) {
        sourceText = text
        setText(sourceText)

        if (goneIfEmpty) {
            visibility = (!sourceText.isNullOrBlank()).toVisibleOrGone()
        }

        // Layout is null before the first layout pass, and onLayout applies the ellipsis then.
        layout?.let(::updateEllipsis)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)

        updateEllipsis(layout)
    }

    private fun updateEllipsis(layout: Layout) {
        val dest = layout.text

        // Skips adjustment when nothing was laid out.
        if (dest.isEmpty()) return

        when {
            // Text assigned through setText directly is not stored in sourceText, so it stays
            // untouched while sourceText is blank.
            sourceText.isNullOrBlank() -> Unit
            else -> text = sourceText.adjustEllipsisByWord(dest)
        }
    }
}
