/*
 * A singleton BrowseFragmentDialog case, named for a page that does not exist.
 */
package com.zalnono.f1.ui.browse.page

data object PageDoesNotExist : BrowseFragmentDialog()
