/*
 * Apple's success page: the base class reads the apple dictionary keys, while this class picks the
 * tablet or phone image URL from config and closes through DismissAction.
 */
package com.zalnono.f1.ui.dialog

import com.zalnono.f1.di.AppComponent

class AppleSyndicationSuccessDialog : SyndicationSuccessDialog("apple") {

    override val closeAction: () -> Unit get() = DismissAction(this)

    override fun inject(component: AppComponent) = component.inject(this)

    override fun imageUrl(isTablet: Boolean) =
        if (isTablet) config.appleSyndicationTabletSuccessScreenImageUrl else config.appleSyndicationMobileSuccessScreenImageUrl
}
