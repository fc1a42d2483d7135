package com.zalnono.f1.ui.proposition

/**
 * Negative codes, kept well away from ordinary error codes.
 */
enum class EligibilityError(val code: Int) {

    /**
     * User is not eligible for the product.
     */
    NOT_ELIGIBLE_FOR_PRODUCT(-9999990),
    /**
     * User is not eligible for free trial.
     */
    NOT_ELIGIBLE_FOR_FREE_TRIAL(-9999991),
    /**
     * User is not eligible for intro pricing.
     */
    NOT_ELIGIBLE_FOR_INTRO_PRICING(-9999992)
}
