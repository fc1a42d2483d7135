/*
 * Fixed menu items, each carrying a string key that need not match its name, e.g.
 * TERMS_AND_CONDITIONS uses tcs.
 */
package com.zalnono.f1.net.model.statics

enum class MenuItemKey(val key: String) {

    PRIVACY_POLICY("privacy_policy"),
    COOKIES_POLICY("cookies_policy"),
    CONSENT_PREFERENCES("consent_preference"),
    TERMS_AND_CONDITIONS("tcs"),
    FAQ("faqs"),
    CONTACT_US("contact"),
    ACCESSIBILITY_STATEMENT("accessibility_statement"),
    APP_TERMS_OF_USE("app_terms_of_use"),
}
