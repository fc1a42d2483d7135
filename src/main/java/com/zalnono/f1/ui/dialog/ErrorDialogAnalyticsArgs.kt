/*
 * Holds the values that describe an error dialog for analytics: whether to report it, the error,
 * its message and whether it is full-page.
 */
package com.zalnono.f1.ui.dialog

data class ErrorDialogAnalyticsArgs(
        val shouldReport: Boolean,
        val error: String,
        val message: String,
        val isFullPageDialog: Boolean,
) {
    /**
     * Implemented by anything that can supply these arguments on demand.
     */
    interface Provider {
        fun provideErrorDialogAnalyticsArgs(): ErrorDialogAnalyticsArgs
    }
}
