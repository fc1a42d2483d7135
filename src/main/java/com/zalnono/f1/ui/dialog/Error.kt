/*
 * Error value with an optional code; an error counts as reportable unless isReportable is set to
 * false.
 */
package com.zalnono.f1.ui.dialog

data class Error(val code: String? = null, val isReportable: Boolean = true)
