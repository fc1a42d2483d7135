/*
 * Returns the retry and subscribe labels through DictionaryRepo.
 */
package com.zalnono.f1.dictionary

import javax.inject.Inject

/**
 * Texts shared by many screens, read from the dictionary at each call.
 */
class CommonDictionaryRepo @Inject constructor(private val dictionary: DictionaryRepo) {
    /**
     * Uses the one argument getText; in DictionaryRepoImpl that form supplies an empty fallback.
     */
    fun getRetry(): String = dictionary.getText(CommonKeys.RETRY)
    fun getSubscribe(): String = dictionary.getText(CommonKeys.SUBSCRIBE)
}
