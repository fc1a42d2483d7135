/*
 * A singleton BrowseFragmentDialog case, named for an upsell message.
 */
package com.zalnono.f1.ui.browse.page

data object UpsellMessage : BrowseFragmentDialog()
