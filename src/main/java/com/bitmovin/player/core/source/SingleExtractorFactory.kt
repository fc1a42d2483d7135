package com.bitmovin.player.core.source

import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory

/**
 * An extractor factory that always returns the same extractor instance.
 */
internal class SingleExtractorFactory(private val extractor: Extractor) : ExtractorsFactory {
    /**
     * Every call returns a new array holding the same instance, so all users share that
     * extractor's state.
     */
    override fun createExtractors(): Array<Extractor> = arrayOf(extractor)
}
