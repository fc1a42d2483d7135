package com.zalnono.f1.dictionary

/**
 * Holds keys for search text: suggested terms, singular and plural result counts, and no-results
 * and too-few-characters messages, each with a help line.
 */
object SearchKeys {
    const val SUGGESTION_TERMS = "search_suggestion_terms"
    const val RETURNED_RESULTS_SINGULAR = "search_returned_results_singular"
    const val RETURNED_RESULTS_PLURAL = "search_returned_results_plural"
    const val NO_RESULTS_MESSAGE = "search_no_results_message"
    const val NO_RESULTS_HELP = "search_no_results_help"
    const val INSUFFICIENT_CHARACTERS_MESSAGE = "search_insufficient_characters_message"
    const val INSUFFICIENT_CHARACTERS_HELP = "search_insufficient_characters_help"
}
