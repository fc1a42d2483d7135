/*
 * FanCode's success page: the base class reads the fancode dictionary keys, while this class picks
 * a tablet or phone image from config and closes by calling the bound dismiss.
 */
package com.zalnono.f1.ui.dialog

import com.zalnono.f1.di.AppComponent

class FanCodeSyndicationSuccessDialog : SyndicationSuccessDialog("fancode") {

    override val closeAction: () -> Unit get() = ::dismiss

    override fun inject(component: AppComponent) = component.inject(this)

    override fun imageUrl(isTablet: Boolean) =
        if (isTablet) config.fanCodeBaseSyndicationTabletSuccessScreenImageUrl else config.fanCodeBaseSyndicationMobileSuccessScreenImageUrl
}
