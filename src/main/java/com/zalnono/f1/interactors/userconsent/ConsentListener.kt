/*
 * Callbacks for consent-flow events; only onSpFinished and onCmpBannerUiReady have empty default
 * bodies.
 */
package com.zalnono.f1.interactors.userconsent

interface ConsentListener {
    fun onSpFinished() {}
    fun onConsentsUpdated()
    fun onCmpError()
    fun onCmpBannerUiReady() {}
    fun onCmpBannerUiFinished()
}
