/*
 * Builds the menu's user-area buttons inside the given LinearLayout from the view model's button
 * list, and forwards navigation events to the activity when it implements MenuUserNavigator.
 * Construction registers two LiveData observers tied to the activity's lifecycle: one for
 * navigation destinations and one that rebuilds the buttons. Each new list clears the container
 * and adds one ActionButton per entry, styled by its type, with empty spacer views between them.
 * updateUserButtonViews asks the view model to recompute the list, and the result comes back
 * through the buttons observer.
 */
package com.zalnono.f1.ui.menu

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.zalnono.f1.R
import com.zalnono.f1.ui.DrawableResource
import com.zalnono.f1.ui.menu.MenuUserViewModel.Button.Type
import com.zalnono.f1.ui.widget.ActionButton

class MenuUserViewHolder(
    private val activity: FragmentActivity,
    private val viewModel: MenuUserViewModel,
    private val userButtonContainer: LinearLayout
) {
    /**
     * The `as?` cast yields null when the activity does not implement MenuUserNavigator;
     * navigateTo then does nothing and destinations are dropped.
     */
    private val navigator = activity as? MenuUserNavigator

    /**
     * Lazy, so the dimension is read only when the first spacer is added, which needs a list with
     * at least two buttons.
     */
    private val buttonSpacerHeight: Int by lazy {
        activity.resources.getDimensionPixelOffset(R.dimen.offset_16)
    }

    /**
     * Only APPLE_SYNDICATE has an entry, so a lookup for any other type returns null. The drawable
     * is loaded once on first use and reused across rebuilds.
     */
    private val drawableMap: Map<MenuUserViewModel.Button.Type, Drawable> by lazy {
        linkedMapOf(
            Type.APPLE_SYNDICATE to DrawableResource(activity).get(R.drawable.ic_apple_syndication)
        )
    }

    init {
        // The view model's initial NONE and every reset to NONE also reach this observer, and they
        // are forwarded to the navigator unchanged.
        viewModel.navigationDestination.observe(activity) {
            navigateTo(it)
        }

        // When the activity is active, LiveData delivers the latest list to this new observer, so
        // any list already computed is rendered right away.
        viewModel.getButtons().observe(activity) {
            updateButtons(it)
        }
    }

    private fun navigateTo(destination: NavigationDestination) = navigator?.navigateUserTo(destination)

    fun updateUserButtonViews() {
        viewModel.refresh()
    }

    fun updateButtons(buttons: List<MenuUserViewModel.Button>) {
        // Clearing first lets repeated calls replace the views instead of appending a second set.
        userButtonContainer.removeAllViews()
        // An empty list gives -1, so nothing is added. With three buttons the container ends up
        // with five children: button, spacer, button, spacer, button.
        val index = buttons.lastIndex
        buttons.forEachIndexed { i, button ->
            userButtonContainer.addView(
                createButtonView(button),
                MATCH_PARENT,
                WRAP_CONTENT
            )

            if (i != index) {
                userButtonContainer.addView(View(activity), MATCH_PARENT, buttonSpacerHeight)
            }
        }
    }

    /**
     * The `when` is exhaustive over Type, so any new Type value needs a branch here.
     */
    private fun createButtonView(button: MenuUserViewModel.Button) =
        when (button.type) {
            Type.USER -> createUserButtonView(button, false)
            Type.USER_WARNED -> createUserButtonView(button, true)
            Type.SETTINGS -> createSettingsButtonView(button)
            Type.SUBSCRIBE -> createSubscribeButtonView(button)
            Type.UPGRADE -> createUpgradeButtonView(button)
            Type.LOGIN -> createLoginButtonView(button)
            Type.APPLE_SYNDICATE -> createAppleSyndicateButtonView(button)
        }

    private fun createLoginButtonView(button: MenuUserViewModel.Button): ActionButton =
        ActionButton(activity).apply {
            type = ActionButton.Type.WHITE
            text = button.text
            onClick(button.onClick)
            setIcon(ActionButton.Icon.USER)
        }

    private fun createUpgradeButtonView(button: MenuUserViewModel.Button): ActionButton =
        ActionButton(activity).apply {
            type = ActionButton.Type.SPARK_YELLOW
            text = button.text
            onClick(button.onClick)
        }

    private fun createSettingsButtonView(button: MenuUserViewModel.Button): ActionButton =
        ActionButton(activity).apply {
            type = ActionButton.Type.GREY_OUTLINED
            text = button.text
            onClick(button.onClick)
            setIcon(ActionButton.Icon.SETTINGS)
        }

    private fun createAppleSyndicateButtonView(button: MenuUserViewModel.Button): ActionButton =
        ActionButton(activity).apply {
            type = ActionButton.Type.WHITE
            text = button.text
            // The view model creates this button with empty text, so this drawable is its visible
            // content.
            imageDrawable = drawableMap[button.type]
            onClick(button.onClick)
            setIcon(ActionButton.Icon.NONE)
        }

    private fun createUserButtonView(button: MenuUserViewModel.Button, isWarned: Boolean): ActionButton =
            ActionButton(activity).apply {
                type = ActionButton.Type.GREY_OUTLINED
                text = button.text
                onClick(button.onClick)
                setIcon(if (isWarned) ActionButton.Icon.WARNING else ActionButton.Icon.USER)

                if (isWarned) {
                    // Only the warning variant has its tint cleared; the plain user icon keeps the
                    // ActionButton's default tint.
                    iconTintColour = null
                }
            }

    private fun createSubscribeButtonView(button: MenuUserViewModel.Button): ActionButton =
        ActionButton(activity).apply {
            type = ActionButton.Type.RED
            text = button.text
            onClick(button.onClick)
        }

}
