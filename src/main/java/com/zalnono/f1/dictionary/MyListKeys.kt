/*
 * Holds keys for the my-list add and remove buttons, each with a caps variant, plus a pop-up
 * remove button.
 */
package com.zalnono.f1.dictionary

object MyListKeys {
    const val MY_LIST_CTA = "my_list_CTA"
    const val MY_LIST_CTA_CAPS = "my_list_CTA_caps"
    const val MY_LIST_REMOVE_CTA = "my_list_remove_CTA"
    const val MY_LIST_REMOVE_CTA_CAPS = "my_list_remove_CTA_caps"
    const val MY_LIST_REMOVE_POP_UP_CTA = "my_list_remove_pop_up_cta"
}
