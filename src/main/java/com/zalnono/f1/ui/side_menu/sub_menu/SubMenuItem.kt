/*
 * Pairs a menu item with the focus flag the adapter sets and binds.
 */
package com.zalnono.f1.ui.side_menu.sub_menu

import com.zalnono.f1.net.model.menu.Item

data class SubMenuItem(val container: Item, var isSelected: Boolean)
