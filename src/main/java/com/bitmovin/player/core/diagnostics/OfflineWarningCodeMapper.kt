/*
 * Collapses every source warning code into the single offline General warning, whatever the input
 * code.
 */
package com.bitmovin.player.core.diagnostics

import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.SourceWarningCode

internal fun SourceWarningCode.toOfflineWarningCode(): OfflineWarningCode {
    return OfflineWarningCode.General
}
