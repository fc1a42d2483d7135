/*
 * A singleton BrowseFragmentDialog case, named for a connectivity error.
 */
package com.zalnono.f1.ui.browse.page

data object ConnectivityError : BrowseFragmentDialog()
