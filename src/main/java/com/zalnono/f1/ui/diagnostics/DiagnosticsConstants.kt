/*
 * Holds a default multiview TME URL as a compile-time constant.
 */
package com.zalnono.f1.ui.diagnostics

class DiagnosticsConstants {

    companion object {
        const val DEFAULT_MULTIVIEW_TME_URL = "https://multiview-tme.example/anything.tme?contentId=1000007815&cdn=AKAMAI"
    }
}
