/*
 * Download button action: sets the shared BooleanRef to true, which the dismiss action reads when
 * given the same ref, then opens the download URL in a new task.
 */
package com.zalnono.f1.ui

import android.content.Intent
import android.net.Uri
import com.zalnono.f1.interactors.upgrade.UpgradeEvent
import kotlin.jvm.internal.Ref

internal class UpgradeDialogOpenDownloadAction(
    private val buttonClicked: Ref.BooleanRef,
    private val upgradeEvent: UpgradeEvent,
    private val activity: GenericActivity
) : () -> Unit {
    override fun invoke() {
        buttonClicked.element = true
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(upgradeEvent.downloadUrl))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
