/*
 * Key strings for the purchase flow: plan period labels, trial and price texts, the summary and
 * review steps, introductory-price texts, Amazon terms and not-eligible modals, grouped by blank
 * lines. Constant names mostly mirror their values, so a search on either finds the other.
 */
package com.zalnono.f1.dictionary

object InAppPurchaseKeys {
    /**
     * Period words have separate plain and _lowercase keys; ANNUAL's lowercase partner is named
     * YEARLY_LOWERCASE.
     */
    const val MONTHLY = "monthly"
    const val MONTHLY_LOWERCASE = "monthly_lowercase"
    const val ANNUAL = "annual"
    const val YEARLY_LOWERCASE = "yearly_lowercase"
    const val FREE = "free"
    const val SUMMARY_HI = "summary_hi"
    const val TRIAL = "trial"
    const val TRIAL_DAYS_NUMBER = "trial_days_number"
    const val AUTO_RENEW = "auto_renew"
    const val REVIEW_TITLE = "review_title"
    const val REVIEW_BUTTON_EDIT = "review_button_edit"
    const val PRICE_PER_MONTH = "price_per_month"
    const val PRICE_PER_YEAR = "price_per_year"
    const val PRICE_PER_MONTH_LOWER = "price_per_month_lower"
    const val SUMMARY_TITLE = "summary_title"
    const val SUMMARY_PURCHASE = "summary_purchase"
    const val SUMMARY_EDIT = "summary_edit"
    const val FREE_CANCELLATION = "free_cancellation"
    const val PRICE_PER_YEAR_SUMMARY = "price_per_year_summary"
    const val PRICE = "price"
    const val SUMMARY_REVIEW = "summary_review"
    const val FREE_DAYS_TRIAL = "free_days_trial"
    const val FIRST_PAYMENT_DATE = "first_payment_date"
    const val TRY_FREE_SLOGAN = "try_free_slogan"

    /**
     * Intro-price keys separate first month, first months and first year, and then-per-month or
     * then-per-year wordings, each as its own entry.
     */
    const val INTRO_PRICE_TITLE = "intro_price_title"
    const val INTRO_PRICE_PER_MONTH = "intro_price_per_month"
    const val INTRO_PRICE_FIRST_MONTHS = "intro_price_first_months"
    const val INTRO_PRICE_PER_YEAR = "intro_price_per_year"
    const val INTRO_PRICE_THEN_MONTH_LOWERCASE = "intro_price_then_month_lowercase"
    const val INTRO_PRICE_SAVE = "intro_price_save"
    const val INTRO_PRICE_FIRST_MONTH = "intro_price_first_month"
    const val INTRO_PRICE_FIRST_YEAR = "intro_price_first_year"
    const val INTRO_PRICE_THEN_PER_MONTH = "intro_price_then_per_month"
    const val INTRO_PRICE_THEN_PER_YEAR = "intro_price_then_per_year"
    const val INTRO_PRICE_THEN_YEAR_LOWERCASE = "intro_price_then_year_lowercase"

    /**
     * Only these two constants differ from their values: AMAZON_TERMS reads the tablet autorenew
     * terms key, and the link title reads the plain subscription_terms key.
     */
    const val AMAZON_TERMS = "subscription_terms_amazon_autorenew_tablet"
    const val AMAZON_TERMS_LINK_TITLE = "subscription_terms"
    /**
     * Not-eligible messages exist for both INTRO and FT, but only FT also has title and button
     * keys.
     */
    const val MODAL_INTRO_NOT_ELIGIBLE_MESSAGE = "modal_intro_not_eligible_message"
    const val MODAL_FT_NOT_ELIGIBLE_MESSAGE = "modal_ft_not_eligible_message"
    const val MODAL_FT_NOT_ELIGIBLE_MESSAGE_BUTTON = "modal_ft_not_eligible_message_button"
    const val MODAL_FT_NOT_ELIGIBLE_TITLE = "modal_ft_not_eligible_title"
    const val PROPOSITION_PICK_PLAN = "proposition_pick_plan"
}
