/*
 * Locator strings for a super hero section's content and action button.
 */
package com.zalnono.f1.automation

object SuperHeroLocator {
    const val HERO_CONTENT = "hero_content"
    const val SUPER_HERO_ACTION_BUTTON = "super_hero_action_button"
}
