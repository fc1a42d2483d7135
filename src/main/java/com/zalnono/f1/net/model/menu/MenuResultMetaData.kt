/*
 * Menu-wide flags; isUpgradeButtonEnabled reads a null upgradeButtonDisplay as false.
 */
package com.zalnono.f1.net.model.menu

data class MenuResultMetaData(
    val upgradeButtonDisplay: Boolean? = false
)
