/*
 * Sealed base for upgrade rows, where each subclass fixes its own ItemType.
 */
package com.zalnono.f1.ui.upgrades

sealed class Item(val type: ItemType)
