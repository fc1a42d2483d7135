/*
 * Turns an error or warning code into display text: it picks a string resource id by the code's
 * kind, then fills the {{n}} placeholders from the replacements in order; a code with no resource
 * yields an empty string.
 */
package com.bitmovin.player.core.diagnostics

import android.content.Context
import com.bitmovin.player.api.deficiency.DeficiencyCode
import com.bitmovin.player.api.deficiency.ErrorCode
import com.bitmovin.player.api.deficiency.WarningCode

internal object DeficiencyMessageResolver {

    fun resolve(context: Context, deficiencyCode: DeficiencyCode, vararg replacements: String): String {
        val resId = when (deficiencyCode) {
            is ErrorCode -> deficiencyCode.resourceIdForError()
            is WarningCode -> deficiencyCode.resourceIdForWarning()
            else -> null
        }

        return if (resId != null) {
            context.format(resId, replacements.toList())
        } else {
            ""
        }
    }
}
