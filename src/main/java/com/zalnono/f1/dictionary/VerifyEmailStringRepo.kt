/*
 * Exposes the verify email title, description and two call to action labels as properties backed
 * by DictionaryRepo.
 */
package com.zalnono.f1.dictionary

import javax.inject.Inject

/**
 * Texts of the verify email prompt, read from the dictionary at each access.
 */
class VerifyEmailStringRepo @Inject constructor(private val dictionary: DictionaryRepo) {
    /**
     * Each getter runs a fresh lookup, so nothing is stored and changed entries appear on the next
     * read.
     */
    val verifyEmailTitle: String get() = dictionary.getText(VerifyEmailKeys.TITLE)
    val verifyEmailDescription: String get() = dictionary.getText(VerifyEmailKeys.DESCRIPTION)
    val verifyEmailCTA: String get() = dictionary.getText(VerifyEmailKeys.CTA)
    val emailNewLinkCTA: String get() = dictionary.getText(VerifyEmailKeys.CTA_REQUEST_NEW_LINK)
}
