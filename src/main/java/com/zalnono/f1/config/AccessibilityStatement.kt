/*
 * Holds one flag saying whether the accessibility statement is enabled.
 */
package com.zalnono.f1.config

data class AccessibilityStatement(val enabled: Boolean)
