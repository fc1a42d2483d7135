/*
 * DIALOG_CTA shares its string with ErrorPage404Keys.ERROR_PAGE_404_BUTTON.
 */
package com.zalnono.f1.dictionary

object ContentUnavailableKeys {
    const val DIALOG_TITLE = "error_content_unavailable_title"
    const val DIALOG_MESSAGE = "error_content_unavailable_message"
    const val DIALOG_CTA = "error_page_404_button"
}
