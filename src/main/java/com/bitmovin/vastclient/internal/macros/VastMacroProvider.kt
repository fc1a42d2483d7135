/*
 * Contract for resolving a requested set of macros for a given MacroContext.
 */
package com.bitmovin.vastclient.internal.macros

internal interface VastMacroProvider {
    fun getMacros(macroNames: Set<Macro>, context: MacroContext): Set<Macro>
}
