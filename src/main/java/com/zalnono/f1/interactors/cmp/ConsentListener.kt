package com.zalnono.f1.interactors.cmp

/**
 * The banner ends with either a ready and finished pair or an error callback.
 */
interface ConsentListener {
    /**
     * Triggered when the UI of the Banner has been fully displayed
     */
    fun onCmpBannerUiReady()

    /**
     * If there is an error loading the CMP banner
     */
    fun onCmpError()

    /**
     * Triggered whenever the UI of the CMP has completed the request
     */
    fun onCmpBannerUiFinished()

    /**
     * Triggered when the consents are updated on the CMP side
     */
    fun onConsentsUpdated()

    /**
     * Has an empty default body, so implementers may ignore it.
     */
    fun onSpFinished() {}
}
