/*
 * A singleton BrowseFragmentDialog case, named for a failed page API call.
 */
package com.zalnono.f1.ui.browse.page

data object PageApiFailed : BrowseFragmentDialog()
