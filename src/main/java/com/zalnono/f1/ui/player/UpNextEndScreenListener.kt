/*
 * Callbacks from the up-next end screen: main item clicked or autoplayed, tray item clicked, or
 * screen closed.
 */
package com.zalnono.f1.ui.player

import com.zalnono.f1.model.ContentItem

interface UpNextEndScreenListener {
    fun onEndScreenMainItemClick(contentItem: ContentItem)

    fun onEndScreenTrayItemClick(contentItem: ContentItem)

    fun onEndScreenMainItemAutoplay(contentItem: ContentItem)

    fun onEndScreenCloseClick()
}
