package com.zalnono.f1.ui.widgets

import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.purchase.UpSellType
import com.zalnono.f1.ui.dialog.TvDialog

/**
 * The TV dialog shown on locked content. A user with access content only (registered) is asked
 * to subscribe; others are told the content needs a higher plan. With onSubscribe the primary
 * button leads to the subscription, otherwise the dialog only closes.
 */
class UpSellDialog(private val dictionary: DictionaryRepo) {

    fun show(activity: FragmentActivity, upSellType: UpSellType, onSubscribe: (() -> Unit)? = null) {
        if (upSellType == UpSellType.Nothing) return
        val isSubscriptionRequired = upSellType == UpSellType.RegisteredUserPlayAccessContent
        TvDialog.Builder(activity)
            .setTitle(
                dictionary.getText(
                    if (isSubscriptionRequired) "modal_subscription_required_title" else "upgrade_locked_content_pop_up_title"
                )
            )
            .setMessage(
                dictionary.getText(
                    if (isSubscriptionRequired) "modal_subscription_required_message_1" else "upgrade_locked_content_pop_up_message"
                )
            )
            .setPrimaryActionLabel(dictionary.getText(if (onSubscribe != null) "subscribe" else "dismiss"))
            .setPrimaryActionType(if (onSubscribe != null) ActionButtonTv.Type.RED else ActionButtonTv.Type.BLACK_MUTE)
            .setPrimaryAction { onSubscribe?.invoke() }
            .setIsSingleButtonDialog(true)
            .setActionInFocus(TvDialog.Action.PRIMARY)
            .buildAndShow()
    }
}
