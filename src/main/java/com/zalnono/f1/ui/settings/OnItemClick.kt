package com.zalnono.f1.ui.settings

/**
 * Called with the type of the settings item that was clicked.
 */
typealias OnItemClick = (ItemType) -> Unit
