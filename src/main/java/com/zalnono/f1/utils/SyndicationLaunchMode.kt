/*
 * Integer codes for three launch modes, each a distinct compile-time constant.
 */
package com.zalnono.f1.utils

object SyndicationLaunchMode {
    const val ONBOARD = 0
    const val IMMEDIATELY_START_SYNDICATION = 1
    const val IMMEDIATELY_START_REGISTRATION = 2
}
