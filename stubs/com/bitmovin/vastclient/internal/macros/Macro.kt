// Stand-in for the VAST client's Macro (com.bitmovin.vastclient.internal.macros), which no registry
// serves: a named VAST macro with its values and the contexts it is expanded in.
package com.bitmovin.vastclient.internal.macros

internal class Macro private constructor(
    val name: String,
    val values: List<String>,
    val contexts: Set<MacroContext>,
) {
    companion object {
        fun create(name: String, values: List<String>, contexts: Set<MacroContext>): Macro =
            Macro(name, values, contexts)
    }
}
