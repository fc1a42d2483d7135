package com.zalnono.f1.dictionary

import javax.inject.Inject

/**
 * Texts of the content rails, read from the dictionary at each access.
 */
class RailsRepo @Inject constructor(private val dictionary: DictionaryRepo) {
    val round: String get() = dictionary.getText(RailsKeys.ROUND)
}
