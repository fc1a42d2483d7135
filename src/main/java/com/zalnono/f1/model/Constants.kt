/*
 * Converts motorsport series names to short codes and back through two lookup tables that the init
 * block fills once. Both lookups upper-case their input first, so case is ignored, and null or
 * unlisted input returns null. The mapping is one-sided: PORSCHE and PORSCHE MOBIL 1 SUPERCUP both
 * abbreviate to PSC, but PSC expands only to the latter, and W and F1A have no expansion.
 */
package com.zalnono.f1.model

import kotlin.jvm.JvmStatic

/**
 * Constants related to the content.
 */
object Constants {

    const val LIVE = "LIVE"
    const val ALL = "ALL"
    const val FORMULA_1 = "FORMULA 1"
    const val FORMULA_2 = "FORMULA 2"
    const val FORMULA_3 = "FORMULA 3"
    const val PORSCHE_SUPER_CUP = "PORSCHE SUPER CUP"
    const val PORSCHE = "PORSCHE"
    const val PORSCHE_MOBIL_SUPER_CUP = "PORSCHE MOBIL 1 SUPERCUP"
    const val W_SERIES = "W SERIES"
    const val FORMULA_1_ACADEMY = "F1 ACADEMY"
    const val FORMULA_1_SHORT = "F1"
    const val FORMULA_2_SHORT = "F2"
    const val FORMULA_3_SHORT = "F3"
    const val PORSCHE_SUPER_CUP_SHORT = "PSC"
    const val W_SERIES_SHORT = "W"
    const val FORMULA_1_ACADEMY_SHORT = "F1A"

    private val SERIES_ABBREVIATION = HashMap<String, String>()
    private val EXPAND_ABBREVIATION = HashMap<String, String>()

    init {
        SERIES_ABBREVIATION[FORMULA_1] = FORMULA_1_SHORT
        SERIES_ABBREVIATION[FORMULA_2] = FORMULA_2_SHORT
        SERIES_ABBREVIATION[FORMULA_3] = FORMULA_3_SHORT
        SERIES_ABBREVIATION[PORSCHE] = PORSCHE_SUPER_CUP_SHORT
        SERIES_ABBREVIATION[PORSCHE_MOBIL_SUPER_CUP] = PORSCHE_SUPER_CUP_SHORT
        SERIES_ABBREVIATION[W_SERIES] = W_SERIES_SHORT
        SERIES_ABBREVIATION[FORMULA_1_ACADEMY] = FORMULA_1_ACADEMY_SHORT

        EXPAND_ABBREVIATION[FORMULA_1_SHORT] = FORMULA_1
        EXPAND_ABBREVIATION[FORMULA_2_SHORT] = FORMULA_2
        EXPAND_ABBREVIATION[FORMULA_3_SHORT] = FORMULA_3
        EXPAND_ABBREVIATION[PORSCHE_SUPER_CUP_SHORT] = PORSCHE_MOBIL_SUPER_CUP
    }

    @JvmStatic
    fun getSeriesAbbreviation(fullName: String?): String? {
        // For example "formula 2" becomes "FORMULA 2" and returns "F2"; a null name stays null and
        // finds no entry.
        val upperCaseContentSeries = fullName?.uppercase()
        return SERIES_ABBREVIATION[upperCaseContentSeries]
    }

    @JvmStatic
    fun getExpandedAbbreviation(abbreviation: String?): String? {
        // For example "psc" becomes "PSC" and returns "PORSCHE MOBIL 1 SUPERCUP".
        val upperCaseAbbreviation = abbreviation?.uppercase()
        return EXPAND_ABBREVIATION[upperCaseAbbreviation]
    }

}
