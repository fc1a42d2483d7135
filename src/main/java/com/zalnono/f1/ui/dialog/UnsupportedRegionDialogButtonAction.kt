package com.zalnono.f1.ui.dialog

// Default button action: does nothing.
internal object UnsupportedRegionDialogButtonAction : () -> Unit {

    /**
     * Placeholder callback used when no button action is supplied; invoking it has no effect.
     */
    override fun invoke() = Unit
}
