/*
 * Builds an Intent that launches the search screen for a URI.
 */
package com.zalnono.f1.ui.contract

import android.content.Intent

interface SearchPageFactory {

    fun createSearchPageLaunchIntent(uri: String): Intent

}
