/*
 * Names the two pages the upgrades flow can navigate to.
 */
package com.zalnono.f1.ui.upgrades

enum class Destination {
    UPGRADE_PAGE,
    WELCOME_PAGE
}
