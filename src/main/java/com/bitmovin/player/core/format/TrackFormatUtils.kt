/*
 * Turns Media3 Format role and selection bit fields into the player's own track-role list and
 * forced-subtitle check, and reads attached custom data. Each helper reads only fields of the
 * given Format or filter and keeps no state, so they can be called in any order. The role list and
 * the forced check both look at the same 0x100000 role bit. Media filters are matched by comparing
 * a role-flag integer against fixed thresholds, not by testing bits.
 */
package com.bitmovin.player.core.format

import androidx.media3.common.C
import androidx.media3.common.Format
import com.bitmovin.player.api.media.MediaFilter
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.core.customdata.CustomData2
import com.bitmovin.player.core.dash.DashRole
import com.bitmovin.player.core.util.hasFlag

internal fun Format.getCustomDataValue(): String? {
    return findCustomData()?.value
}

/**
 * True only when the trick-play role bit is set; every other role bit is ignored.
 */
internal fun Format.hasRoleFlags(): Boolean {
    return roleFlags.hasFlag(C.ROLE_FLAG_TRICK_PLAY)
}

/**
 * Tests one role bit at a time and adds one role under the DASH 2011 role scheme for each bit that
 * is set, so the output order follows these checks and not the bit values. For example, flags with
 * MAIN and COMMENTARY set give [Main, Commentary], and flags of 0 give an empty list. The mutable
 * builder is copied into a read-only list before it is returned.
 */
internal fun Format.getMediaTrackRoles(): List<MediaTrackRole> {
    return mutableListOf<MediaTrackRole>().apply {
        if ((roleFlags and C.ROLE_FLAG_MAIN) != 0) {
            add(
                MediaTrackRole(
                    schemeIdUri = "urn:mpeg:dash:role:2011",
                    value = DashRole.Main.value,
                ),
            )
        }

        if ((roleFlags and C.ROLE_FLAG_ALTERNATE) != 0) {
            add(
                MediaTrackRole(
                    schemeIdUri = "urn:mpeg:dash:role:2011",
                    value = DashRole.Alternate.value,
                ),
            )
        }

        if ((roleFlags and C.ROLE_FLAG_SUPPLEMENTARY) != 0) {
            add(
                MediaTrackRole(
                    schemeIdUri = "urn:mpeg:dash:role:2011",
                    value = DashRole.Supplementary.value,
                ),
            )
        }

        if ((roleFlags and C.ROLE_FLAG_COMMENTARY) != 0) {
            add(
                MediaTrackRole(
                    schemeIdUri = "urn:mpeg:dash:role:2011",
                    value = DashRole.Commentary.value,
                ),
            )
        }

        if ((roleFlags and C.ROLE_FLAG_DUB) != 0) {
            add(
                MediaTrackRole(
                    schemeIdUri = "urn:mpeg:dash:role:2011",
                    value = DashRole.Dub.value,
                ),
            )
        }

        if ((roleFlags and C.ROLE_FLAG_EMERGENCY) != 0) {
            add(
                MediaTrackRole(
                    schemeIdUri = "urn:mpeg:dash:role:2011",
                    value = DashRole.Emergency.value,
                ),
            )
        }

        if ((roleFlags and C.ROLE_FLAG_CAPTION) != 0) {
            add(
                MediaTrackRole(
                    schemeIdUri = "urn:mpeg:dash:role:2011",
                    value = DashRole.Caption.value,
                ),
            )
        }

        if ((roleFlags and C.ROLE_FLAG_SUBTITLE) != 0) {
            add(
                MediaTrackRole(
                    schemeIdUri = "urn:mpeg:dash:role:2011",
                    value = DashRole.Subtitle.value,
                ),
            )
        }

        if ((roleFlags and C.ROLE_FLAG_SIGN) != 0) {
            add(
                MediaTrackRole(
                    schemeIdUri = "urn:mpeg:dash:role:2011",
                    value = DashRole.Sign.value,
                ),
            )
        }

        if ((roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO) != 0) {
            add(
                MediaTrackRole(
                    schemeIdUri = "urn:mpeg:dash:role:2011",
                    value = DashRole.Description.value,
                ),
            )
        }

        // 0x100000 is the role flag used for forced subtitles
        if ((roleFlags and 0x100000) != 0) {
            // The same bit is checked in isForced, so a track listed with this role also reports
            // itself as forced.
            add(
                MediaTrackRole(
                    schemeIdUri = "urn:mpeg:dash:role:2011",
                    value = DashRole.ForcedSubtitle.value,
                ),
            )
        }

        if ((roleFlags and C.ROLE_FLAG_ENHANCED_DIALOG_INTELLIGIBILITY) != 0) {
            add(
                MediaTrackRole(
                    schemeIdUri = "urn:mpeg:dash:role:2011",
                    value = DashRole.EnhancedAudioIntelligibility.value,
                ),
            )
        }
    }.toList()
}

/**
 * A track counts as forced if either the 0x100000 role bit or the forced selection flag is set, so
 * a track carrying only the selection flag is forced but gets no ForcedSubtitle role.
 */
internal fun Format.isForced(): Boolean = roleFlags.hasFlag(0x100000) ||
    selectionFlags.hasFlag(C.SELECTION_FLAG_FORCED)

/**
 * Compares the whole integer against a threshold rather than testing bits. For example, a value of
 * 3 passes Loose but fails Strict, and None accepts every value, including negatives.
 */
internal fun MediaFilter.includes(roleFlags: Int): Boolean {
    return when (this) {
        MediaFilter.None -> true
        MediaFilter.Loose -> roleFlags >= 3
        MediaFilter.Strict -> roleFlags >= 4
    }
}

/**
 * The safe cast yields null when customData is null or is of any other type, and
 * getCustomDataValue then returns null too.
 */
private fun Format.findCustomData(): CustomData2? {
    return customData as? CustomData2
}
