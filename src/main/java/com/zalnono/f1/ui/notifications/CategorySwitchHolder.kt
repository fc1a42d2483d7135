/*
 * Binds a category switch model onto a SettingToggleItem. It copies the title, description,
 * checked state and enabled state, then forwards toggles and taps on a disabled toggle to the
 * model's callbacks.
 */
package com.zalnono.f1.ui.notifications

internal class CategorySwitchHolder(
    private val switchItem: SettingToggleItem
) : ItemHolder<CategorySwitchViewModel>(switchItem) {

    override fun bind(vm: CategorySwitchViewModel) {
        switchItem.apply {
            setTitle(vm.title)
            setDescription(vm.description)
            setChecked(vm.isOn)
            setToggleEnabled(vm.isEnabled)

            onChecked {
                vm.onChecked(it)
            }
            onDisabledClicked {
                vm.onDisabledClick()
            }
        }
    }
}
