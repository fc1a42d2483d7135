/*
 * Layout and focus helpers for rail carousel items: pin two guidelines to column edges, forward
 * focus from one view to another, and reach resources through a view binding's root.
 */
package com.zalnono.f1.ui.presenter

import android.content.res.Resources
import android.view.View

import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding

import com.zalnono.f1.tv.R
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.ui.widget.ColumnLayout

internal fun ColumnLayout.alignContent(resources: Resources, anchorStart: Guideline, anchorEnd: Guideline, isReducedSize: Boolean) {
    anchorStart.setGuidelineBegin(
        if (isReducedSize) resources.getDimensionPixelOffset(R.dimen.hero_reduced_size_contnet_padding_start)
        else getRelativeColumnPosition(0).start
    )
    // The end guideline always tracks the end of column 3, whatever the size mode.
    anchorEnd.setGuidelineBegin(getRelativeColumnPosition(3).end)
}

fun View.passFocusOnFocusTo(view: View) {
    setOnFocusChangeListener { _, passFocus ->
        if (passFocus)
            view.setFocused()
    }
}

internal val ViewBinding.resources: Resources
    get() = this.root.resources
