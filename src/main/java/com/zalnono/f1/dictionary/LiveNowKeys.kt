/*
 * Short live-now keys, one per category named in the constant, plus BANNER; the value of
 * F1_ACADEMY_SHORT uses f1a.
 */
package com.zalnono.f1.dictionary

object LiveNowKeys {
    const val F1_SHORT = "live_now_f1_short"
    const val F2_SHORT = "live_now_f2_short"
    const val F3_SHORT = "live_now_f3_short"
    const val F1_ACADEMY_SHORT = "live_now_f1a_short"
    const val PSC_SHORT = "live_now_psc_short"
    const val BANNER = "live_now_banner"
}
