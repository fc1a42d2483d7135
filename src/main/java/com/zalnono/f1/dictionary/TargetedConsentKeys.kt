/*
 * Holds dictionary lookup keys for a consent dialog: its title, three pro and three access text
 * lines, one shared text line, and the continue and support buttons.
 */
package com.zalnono.f1.dictionary

object TargetedConsentKeys {
    /**
     * The constant names differ from their key strings, so search by the string value when tracing
     * a key.
     */
    const val DIALOG_TITLE = "france_pop_up_title"
    const val TEXT_PRO_1 = "france_pop_up_pro_text_1"
    const val TEXT_PRO_2 = "france_pop_up_pro_text_2"
    const val TEXT_PRO_3 = "france_pop_up_pro_text_3"
    const val TEXT_ACCESS_1 = "france_pop_up_access_text_1"
    const val TEXT_ACCESS_2 = "france_pop_up_access_text_2"
    const val TEXT_ACCESS_3 = "france_pop_up_access_text_3"
    const val TEXT_4 = "france_pop_up_text_4"
    const val ACTION_BTN_TEXT = "france_pop_up_continue_cta"
    const val SUPPORT_LINK_TEXT = "france_pop_up_support_cta"
}
