package com.zalnono.f1.ui.browse.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.zalnono.f1.mobile.databinding.VideoCardMetadataBinding
import com.zalnono.f1.ui.applyVisibilityOn
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.setVisibleOrGone

/**
 * The returned AlignmentLarge looks up its guidelines when constructed, so each call repeats the
 * view lookups.
 */
fun ViewBinding.toAlignment(isSmallOnMobile: Boolean = false): AlignmentLarge = AlignmentLarge(root, isSmallOnMobile)

/**
 * Sets the lock icon, two subtitles and their dividers on the metadata row, hiding any part that
 * has nothing to show.
 */
fun VideoCardMetadataBinding.applyMetadata(
    isLocked: Boolean,
    subtitleBeforePipe: String?,
    subtitleAfterPipe: String?
) {
    // The lock divider is first tied to the lock icon, then hidden whenever the first subtitle
    // ends up gone.
    lockIcon.setVisibleOrGone(isLocked).applyVisibilityOn(lockIconDivider)
    subtitleFirst.setTextOrGone(subtitleBeforePipe).apply {
        if (this.visibility == View.GONE) {
            lockIconDivider.setGone()
        }
    }
    subtitleSecond.setTextOrGone(subtitleAfterPipe)
    // The pipe between the subtitles shows only if both are still visible after the calls above.
    subtitleDivider.setVisibleOrGone(
        subtitleFirst.isVisible && subtitleSecond.isVisible
    )
}
