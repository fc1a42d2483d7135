package com.zalnono.f1.ui.menu

/**
 * Searches headers and their direct children only; deeper descendants are never matched.
 */
internal fun List<DrawerMenuItem>.findMenuItemById(id: Int): DrawerMenuItem? {
    // Items from last to first, each followed by its direct non-null children
    val allMenuItems = foldRight(mutableListOf<DrawerMenuItem>()) { header, items ->
        items += header
        header.children?.forEach { child ->
            if (child != null) {
                items += child
            }
        }
        items
    }

    // Returns null when no item matches or the list is empty.
    return allMenuItems.firstOrNull { it.id == id }
}
