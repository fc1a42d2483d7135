/*
 * Build version values and feature flags; the defaults describe a release build with Firebase and
 * diagnostics switched off.
 */
package com.zalnono.f1

interface BuildInfo {
    val buildVersionCode: Int
    val buildVersionName: String
    fun isDebug() = false
    fun isRelease() = true
    fun isFirebaseEnabled(): Boolean = false
    fun isDiagnosticsEnabled(): Boolean = false
}
