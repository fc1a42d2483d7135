/*
 * Gives placement flags keyed by integer; `LanguageSettingsAdapter` keys them by adapter position.
 */
package com.zalnono.f1.ui.settings

interface ItemsLocationProvider {
    val itemsLocationMap: Map<Int, ItemLocation>
}
