/*
 * Sealed root of the fixed set of dialog kinds for the browse page.
 */
package com.zalnono.f1.ui.browse.page

sealed class BrowseFragmentDialog
