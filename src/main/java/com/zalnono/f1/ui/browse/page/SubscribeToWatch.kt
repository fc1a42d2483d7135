/*
 * A singleton BrowseFragmentDialog case, named for a prompt to subscribe before watching.
 */
package com.zalnono.f1.ui.browse.page

data object SubscribeToWatch : BrowseFragmentDialog()
