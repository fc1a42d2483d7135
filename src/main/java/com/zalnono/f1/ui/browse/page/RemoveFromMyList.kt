/*
 * A singleton BrowseFragmentDialog case, named for removing an entry from my list.
 */
package com.zalnono.f1.ui.browse.page

data object RemoveFromMyList : BrowseFragmentDialog()
