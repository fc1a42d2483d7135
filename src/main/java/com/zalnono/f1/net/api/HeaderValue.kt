/*
 * Holds the string values sent in request headers: markers for absent values, entitlement and
 * preview mode names, and the stream types a device may request. Stream types are combined into
 * one set for TV and one for mobile. Each set holds NONE, a shared SDR group and a device-specific
 * list.
 */
package com.zalnono.f1.net.api

object HeaderValue {
    /** Fallback empty value. */
    const val DEFAULT = ""

    /**
     * NONE and OFF mark a value that is deliberately absent; the extension functions in
     * HeaderValueKt map them to and from DEFAULT.
     */
    const val NONE = "NONE"
    const val OFF = "OFF"

    object EntitlementControl {
        const val LITE = "Lite"
        const val PREMIUM = "Premium"
        const val PRO = "Pro"
        const val OPS = "Ops"
    }

    object PreviewMode {
        const val LIVE = "LIVE"
        const val PVOD = "PSEUDO-VOD"
    }

    object StreamType {
        /**
         * These constants are private, so callers reach them only through allTv and allMobile.
         */
        private const val SDR_HD_CMAFWV_AD = "SDR_HD_CMAFWV_AD"
        private const val SDR_HD_DASHWV_SINGLE_AD = "SDR_HD_DASHWV_SINGLE_AD"
        private const val SDR_HD_DASH_SINGLE_AD = "SDR_HD_DASH_SINGLE_AD"
        private const val SDR_HD_CMAF_AD = "SDR_HD_CMAF_AD"

        private const val SDR_HD_CMAF = "SDR_HD_CMAF"
        private const val SDR_HD_CMAF_SINGLE = "SDR_HD_CMAF_SINGLE"
        private const val HDR_UHD_CMAF = "HDR_UHD_CMAF"
        private const val HDR_UHD_DASH = "HDR_UHD_DASH"
        private const val HDR_UHD_CMAFWV = "HDR_UHD_CMAFWV"
        private const val HDR_UHD_DASHWV = "HDR_UHD_DASHWV"
        /**
         * The TV_ and MOBILE_ prefixes belong only to the constant names; the header values
         * themselves carry no prefix.
         */
        private const val TV_HDR_UHD_CMAFWV_AD = "HDR_UHD_CMAFWV_AD"
        private const val TV_HDR_UHD_CMAF_AD = "HDR_UHD_CMAF_AD"
        private const val TV_HDR_UHD_DASHWV_AD = "HDR_UHD_DASHWV_AD"
        private const val TV_HDR_UHD_DASH_AD = "HDR_UHD_DASH_AD"
        private const val MOBILE_HDR_HD_CMAFWV_AD = "HDR_HD_CMAFWV_AD"
        private const val MOBILE_HDR_HD_CMAF_AD = "HDR_HD_CMAF_AD"

        private const val HDR_HD_CMAF = "HDR_HD_CMAF"
        private const val HDR_HD_DASH = "HDR_HD_DASH"
        private const val HDR_HD_CMAFWV = "HDR_HD_CMAFWV"
        private const val DASH = "DASH"

        private const val SDR_HD_DASH_SINGLE = "SDR_HD_DASH_SINGLE"
        private const val SDR_HD_DASHWV_SINGLE = "SDR_HD_DASHWV_SINGLE"
        private const val SDR_HD_CMAFWV = "SDR_HD_CMAFWV"
        private const val HLS = "HLS"

        /**
         * TV adds UHD HDR variants, while mobile adds HD HDR variants and plain DASH.
         */
        private val listOfTvStreams =
            listOf(
                SDR_HD_CMAF_SINGLE,
                HDR_UHD_CMAF,
                HDR_UHD_DASH,
                HDR_UHD_CMAFWV,
                HDR_UHD_DASHWV,
                TV_HDR_UHD_CMAFWV_AD,
                TV_HDR_UHD_CMAF_AD,
                TV_HDR_UHD_DASHWV_AD,
                TV_HDR_UHD_DASH_AD
            )

        private val listOfMobileStreams =
            listOf(
                DASH,
                HDR_HD_CMAF,
                HDR_HD_DASH,
                HDR_HD_CMAFWV,
                MOBILE_HDR_HD_CMAFWV_AD,
                MOBILE_HDR_HD_CMAF_AD
            )

        private val common = setOf(
            HLS,
            SDR_HD_CMAF,
            SDR_HD_DASH_SINGLE,
            SDR_HD_DASHWV_SINGLE,
            SDR_HD_CMAFWV,
            SDR_HD_DASHWV_SINGLE_AD,
            SDR_HD_DASH_SINGLE_AD,
            SDR_HD_CMAFWV_AD,
            SDR_HD_CMAF_AD
        )

        /**
         * Set plus keeps insertion order, so NONE comes first, then common, then the device list.
         * Duplicates collapse into one entry. For example, allTv.contains("HDR_HD_CMAF") is false,
         * since that value is only in the mobile list.
         */
        val allTv = setOf(NONE) + common.plus(listOfTvStreams)
        val allMobile = setOf(NONE) + common.plus(listOfMobileStreams)
    }
}
