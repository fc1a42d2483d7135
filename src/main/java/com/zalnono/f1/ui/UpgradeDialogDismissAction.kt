/*
 * On dismissal, finishes the activity and removes its task if the download button was pressed or
 * the upgrade is forced; otherwise it notifies the activity.
 */
package com.zalnono.f1.ui

import com.zalnono.f1.interactors.upgrade.UpgradeEvent
import kotlin.jvm.internal.Ref

internal class UpgradeDialogDismissAction(
    private val buttonClicked: Ref.BooleanRef,
    private val upgradeEvent: UpgradeEvent,
    private val activity: GenericActivity
) : () -> Unit {
    override fun invoke() {
        if (buttonClicked.element || upgradeEvent.isForce) {
            activity.finishAndRemoveTask()
        } else {
            activity.onNotifyUpgradeDialogDismissed()
        }
    }
}
