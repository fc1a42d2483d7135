package com.zalnono.f1.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.ui.page_with_rows.LockedMyListDialogRequest
import com.zalnono.f1.ui.player.PlayLiveDialogData
import com.zalnono.f1.ui.widgets.ActionButtonTv

class TvDialog(
    private val dialogFragment: TvDialogFragment,
    activity: FragmentActivity?,
    tag: String = TvDialogFragment::class.java.name
) : AppDialog by AppDialogImpl(dialogFragment, activity, tag) {


    enum class Action {
        PRIMARY,
        SECONDARY
    }

    @Deprecated("Use Builder.setPrimaryAction instead")
    var primaryButtonAction: () -> Unit = {}
        set(value) {
            field = value
            // Forwards the new lambda to the fragment's listeners right away. A setter called
            // after build() therefore still takes effect, replacing only onPrimaryAction and keeping
            // the other two callbacks.
            dialogFragment.updateListeners { it.copy(onPrimaryAction = value) }
        }

    @Deprecated("Use Builder.setSecondaryAction instead")
    var secondaryButtonAction: () -> Unit = {}
        set(value) {
            field = value
            dialogFragment.updateListeners { it.copy(onSecondaryAction = value) }
        }

    @Deprecated("Use Builder.setDismissAction instead")
    var actionOnDismiss: (errorCode: String) -> Unit = {}
        set(value) {
            field = value
            dialogFragment.updateListeners { it.copy(onDismiss = value) }
        }


    /**
     * Builder class that allows setting the [TvDialog]'s properties one by one.
     * That being said, no setter call must be mandatory.
     *
     * @see TvDialogArguments.Error
     */
    class Builder(private val activity: FragmentActivity) {
        /**
         * Every field starts at the TvDialogArguments defaults, so build() works even when no
         * setter has been called.
         */
        private var args: TvDialogArguments = TvDialogArguments()
        private var listener: TvDialogListeners = TvDialogListeners()
        /**
         * The tag defaults to the fragment's class name. Two dialogs built without setTag share
         * this tag.
         */
        private var tag: String = TvDialogFragment::class.java.name

        /**
         * Sets the title
         */
        fun setTitle(title: String): Builder {
            args = args.copy(title = title)
            return this
        }

        /**
         * Sets the message
         */
        fun setMessage(message: String): Builder {
            args = args.copy(message = message)
            return this
        }

        /**
         * Sets the error code
         */
        fun setErrorCode(errorCode: String): Builder {
            // Replaces only code inside the nested error copy, so an isReportable value set
            // earlier is kept. The same holds in reverse for the reportability setters.
            args = args.copy(error = args.error.copy(code = errorCode))
            return this
        }

        /**
         * Sets the primary button's label
         */
        fun setPrimaryActionLabel(primaryActionLabel: String): Builder {
            args = args.copy(primaryButtonLabel = primaryActionLabel)
            return this
        }

        /**
         * Sets the secondary button's label
         */
        fun setSecondaryActionLabel(secondaryActionLabel: String): Builder {
            args = args.copy(secondaryButtonLabel = secondaryActionLabel)
            return this
        }

        /**
         * Sets the primary action's type.
         */
        fun setPrimaryActionType(type: ActionButtonTv.Type): Builder {
            args = args.copy(primaryButtonType = type)
            return this
        }

        /**
         * Sets the secondary action's type.
         */
        fun setSecondaryActionType(type: ActionButtonTv.Type): Builder {
            args = args.copy(secondaryButtonType = type)
            return this
        }

        /**
         * Sets whether this is a player error, which will skip error reporting.
         */
        @Deprecated("Use setReportableError instead")
        fun setIsPlayerError(isPlayerError: Boolean): Builder {
            // Inverted flag: passing true makes the error non-reportable. This and setIsFromMyList
            // both write the same isReportable field, so whichever of these or setReportableError
            // runs last wins.
            args = args.copy(error = args.error.copy(isReportable = !isPlayerError))
            return this
        }

        /**
         * Sets whether the dialog will have one or two buttons
         */
        fun setIsSingleButtonDialog(isOneButtonDialog: Boolean): Builder {
            args = args.copy(isOneButtonDialog = isOneButtonDialog)
            return this
        }

        /**
         * Sets which action button is gaining the focus
         *
         * @see [Action]
         */
        fun setActionInFocus(actionInFocus: Action): Builder {
            args = args.copy(actionInFocus = actionInFocus)
            return this
        }

        /**
         * Sets the action when pressing the primary action button
         */
        fun setPrimaryAction(actionPrimary: () -> Unit): Builder {
            listener = listener.copy(onPrimaryAction = actionPrimary)
            return this
        }

        /**
         * Sets the action when pressing the secondary action button
         */
        fun setSecondaryAction(actionSecondary: () -> Unit): Builder {
            listener = listener.copy(onSecondaryAction = actionSecondary)
            return this
        }

        /**
         * Sets the action on dismiss
         */
        fun setDismissAction(actionDismiss: (String) -> Unit): Builder {
            listener = listener.copy(onDismiss = actionDismiss)
            return this
        }

        /**
         * Sets whether this is a fullscreen dialog
         */
        fun setIsFullPage(isFullPage: Boolean): Builder {
            args = args.copy(isFullPageDialog = isFullPage)
            return this
        }

        /**
         * Sets whether the dialog is being presented from My List, which will skip error reporting.
         */
        @Deprecated("Use setReportableError instead")
        fun setIsFromMyList(isFromMyList: Boolean): Builder {
            args = args.copy(error = args.error.copy(isReportable = !isFromMyList))
            return this
        }

        /**
         * Sets whether the error will be reported or not
         */
        fun setReportableError(isReportable: Boolean): Builder {
            args = args.copy(error = args.error.copy(isReportable = isReportable))
            return this
        }

        fun setTag(tag: String): Builder {
            this.tag = tag
            return this
        }


        /**
         * Builds a [TvDialog] and automatically attaches it to the provided activity.
         */
        fun buildAndShow(): TvDialog {
            // build() followed by show(). The caller cannot configure the dialog between these two
            // steps, which build() alone would allow.
            val dialog = build()
            dialog.show()
            return dialog
        }

        /**
         * Builds a [TvDialog] configuration, but let completion to be made by the user.
         * E.g. in order to get a reference of the dialog or further configure it.
         */
        fun build(): TvDialog {
            val newFragment = TvDialogFragment()
            // The arguments and listeners are fixed when this runs. Setter calls on the Builder
            // after build() do not reach this fragment. The deprecated property setters on
            // TvDialog are the only shown way to change its callbacks afterwards.
            newFragment.arguments = args.toBundle()
            newFragment.listener = listener
            return TvDialog(newFragment, activity, tag)
        }
    }

    companion object {
        @Deprecated("Use Builder instead")
        fun show(
            activity: FragmentActivity,
            title: String,
            message: String,
            primaryButtonLabel: String
        ): TvDialog =
            show(
                activity = activity,
                title = title,
                message = message,
                errorCode = "",
                primaryButtonLabel = primaryButtonLabel,
                secondaryButtonLabel = "",
                isPlayerError = false,
                isOneButtonDialog = true
            )

        @Deprecated("Use Builder instead")
        fun show(
            activity: FragmentActivity,
            title: String,
            message: String,
            primaryButtonLabel: String,
            secondaryButtonLabel: String
        ): TvDialog =
            show(
                activity = activity,
                title = title,
                message = message,
                errorCode = "",
                primaryButtonLabel = primaryButtonLabel,
                secondaryButtonLabel = secondaryButtonLabel,
                isPlayerError = false,
                isOneButtonDialog = false
            )

        @Deprecated("Use Builder instead")
        fun show(
            activity: FragmentActivity,
            title: String,
            message: String,
            errorCode: String,
            primaryButtonLabel: String,
            secondaryButtonLabel: String,
            isPlayerError: Boolean
        ): TvDialog =
            show(
                activity = activity,
                title = title,
                message = message,
                errorCode = errorCode,
                primaryButtonLabel = primaryButtonLabel,
                secondaryButtonLabel = secondaryButtonLabel,
                isPlayerError = isPlayerError,
                isOneButtonDialog = false
            )


        /**
         * Every deprecated overload funnels here, so show() always runs immediately. The error is
         * reportable only when it is neither a player error nor from My List. With the defaults,
         * focus goes to the SECONDARY button, the dialog is not full page, and it is reportable
         * unless isPlayerError is true.
         */
        @Deprecated("Use Builder instead")
        private fun show(
            activity: FragmentActivity,
            title: String,
            message: String,
            errorCode: String,
            primaryButtonLabel: String,
            secondaryButtonLabel: String,
            isPlayerError: Boolean,
            isOneButtonDialog: Boolean,
            actionInFocus: Action = Action.SECONDARY,
            isFullPageDialog: Boolean = false,
            isFromMyList: Boolean = false
        ): TvDialog {
            val dialog = Builder(activity = activity)
                .setTitle(title)
                .setMessage(message)
                .setErrorCode(errorCode)
                .setPrimaryActionLabel(primaryButtonLabel)
                .setSecondaryActionLabel(secondaryButtonLabel)
                .setReportableError(!isPlayerError && !isFromMyList)
                .setIsSingleButtonDialog(isOneButtonDialog)
                .setActionInFocus(actionInFocus)
                .setIsFullPage(isFullPageDialog)
                .build()

            dialog.show()
            return dialog
        }

        fun showPlayLiveDialog(activity: FragmentActivity, data: PlayLiveDialogData?) {
            // A null payload shows nothing and returns silently. Callers get no dialog and no
            // callback.
            data ?: return
            with(data) {
                Builder(activity = activity)
                    .setTitle(title)
                    .setPrimaryActionLabel(labelLive)
                    .setSecondaryActionLabel(labelStart)
                    .setPrimaryActionType(ActionButtonTv.Type.BLUE)
                    .setSecondaryActionType(ActionButtonTv.Type.BLACK_MUTE)
                    .setPrimaryAction { actionPlayFromLive.invoke() }
                    .setSecondaryAction { actionPlayFromStart.invoke() }
                    .setActionInFocus(Action.PRIMARY)
                    .buildAndShow()
            }
        }

        fun showLockedMyListItemDialog(
            activity: FragmentActivity,
            request: LockedMyListDialogRequest
        ) {
            // No primary action or dismiss action is set, so these keep the defaults from
            // TvDialogListeners(). The button labelled with cancel gets only that default
            // primary action. Single-button mode, focus and reportability also stay at their
            // TvDialogArguments defaults.
            Builder(activity = activity)
                .setTitle(request.title)
                .setMessage(request.rationale)
                .setPrimaryActionLabel(request.cancel)
                .setSecondaryActionLabel(request.upgrade)
                .setSecondaryAction(request.onRemoveItemPressed)
                .buildAndShow()
        }
    }
}
