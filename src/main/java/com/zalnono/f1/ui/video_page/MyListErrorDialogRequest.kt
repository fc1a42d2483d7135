/*
 * Bundles the title, message, error code and dismiss text for an error dialog.
 */
package com.zalnono.f1.ui.video_page

data class MyListErrorDialogRequest(
    val title : String,
    val message : String,
    val errorCode: String,
    val dismissText : String
)
