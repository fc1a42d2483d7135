/*
 * Lists the layout variants a settings row can take; the enum carries no data or behavior.
 */
package com.zalnono.f1.ui.settings

enum class ViewType {
    TITLE,
    BUTTON_WITH_CHEVRON,
    BUTTON_ROUND,
    BUTTON_LANGUAGE,
    BUTTON_WITH_ICON,
    INFO_WITH_SWITCH,
    INFO_WITH_SWITCH_DARK,
    INFO_WITH_TITLE,
    INFO_SMALL,
    INFO,
    INFO_DARK,
    INFO_WITH_BUTTON,
    BANNER_WITH_SLOGAN
}
