/*
 * 404 page keys; the description spans two keys, and the button string matches
 * ContentUnavailableKeys.DIALOG_CTA.
 */
package com.zalnono.f1.dictionary

object ErrorPage404Keys {
    const val ERROR_PAGE_404_HEADER = "error_page_404_header"
    const val ERROR_PAGE_404_DESC_1 = "error_page_404_description_1"
    const val ERROR_PAGE_404_DESC_2 = "error_page_404_description_2"
    const val ERROR_PAGE_404_BUTTON = "error_page_404_button"
}
