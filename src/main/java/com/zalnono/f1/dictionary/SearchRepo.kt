package com.zalnono.f1.dictionary

import javax.inject.Inject

/**
 * Texts of the search page, read from the dictionary at each call.
 */
class SearchRepo @Inject constructor(private val dictionary: DictionaryRepo) {
    /**
     * Only a count of exactly 1 takes the singular label.
     */
    fun getResultsLabel(resultsCount: Int): String = dictionary.getText(
        if (resultsCount == 1) SearchKeys.RETURNED_RESULTS_SINGULAR else SearchKeys.RETURNED_RESULTS_PLURAL
    )
}
