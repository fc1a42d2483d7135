/*
 * Helpers shared by the card holders: one builds the guideline aligner for a binding, and one sets
 * lock and subtitle visibility in the metadata row.
 */
package com.zalnono.f1.ui.composer.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalnono.f1.databinding.VideoCardMetadataBinding
import com.zalnono.f1.ui.applyVisibilityOn
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.setVisibleOrGone

/**
 * Every call builds a new AlignmentLarge that looks up the guidelines again, so the binding's
 * layout must hold those ids.
 */
internal fun ViewBinding.toAlignment(isSmallOnMobile: Boolean = false): AlignmentLarge {
    return AlignmentLarge(
        root, isSmallOnMobile
    )
}

internal fun VideoCardMetadataBinding.applyMetadata(
    isLocked: Boolean,
    subtitleBeforePipe: String?,
    subtitleAfterPipe: String?
) {
    lockIcon.setVisibleOrGone(isLocked)
        .applyVisibilityOn(lockIconDivider)

    // If the first subtitle is hidden, the lock divider is hidden too, even when the lock shows,
    // for example isLocked true with a null first subtitle.
    if (subtitleFirst.setTextOrGone(subtitleBeforePipe).visibility == View.GONE) {
        lockIconDivider.setGone()
    }

    subtitleSecond.setTextOrGone(subtitleAfterPipe)

    // The pipe shows only when both subtitles are visible, so one subtitle alone gets no stray
    // separator.
    subtitleDivider.setVisibleOrGone(
        subtitleFirst.visibility == View.VISIBLE && subtitleSecond.visibility == View.VISIBLE
    )
}
