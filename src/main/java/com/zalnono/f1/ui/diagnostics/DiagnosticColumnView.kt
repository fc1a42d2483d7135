package com.zalnono.f1.ui.diagnostics

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Collects DiagnosticColumnView children of this view and of every ancestor, walking up until a
 * parent is not a View; results accumulate in the passed list.
 */
fun View.findDiagnosticsColumnViewsInParent(diagnosticColumnViews: MutableList<DiagnosticColumnView> = mutableListOf()): List<DiagnosticColumnView> {
    (this as? ViewGroup)?.also {
        diagnosticColumnViews.addAll(it.children.filterIsInstance<DiagnosticColumnView>().toList())
        return (it.parent as? View)?.findDiagnosticsColumnViewsInParent(diagnosticColumnViews) ?: diagnosticColumnViews
    }
    return diagnosticColumnViews
}
