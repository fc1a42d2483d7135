// Stand-in for the Bitmovin analytics collector's v2 BitmovinAnalyticsConfig (no registry serves
// the collector). It records the license key it is given.
package com.bitmovin.analytics

class BitmovinAnalyticsConfig(val key: String)
