/*
 * Maps each internal WarningCodeContainer to the same-named SourceWarningCode; with no else
 * branch, a new container constant must be added here.
 */
package com.bitmovin.player.core.diagnostics

import com.bitmovin.player.api.deficiency.SourceWarningCode

internal fun WarningCodeContainer.toSourceWarningCode(): SourceWarningCode {
    return when (this) {
        WarningCodeContainer.General -> SourceWarningCode.General
        WarningCodeContainer.DrmSecurityLevelEnforcementFailed ->
            SourceWarningCode.DrmSecurityLevelEnforcementFailed
    }
}
