package com.zalnono.f1.ui.browse.page

/**
 * Dialog shown when the page request could not reach the server.
 */
data object NoInternet : BrowseFragmentDialog()
