/*
 * Turns proposition page interactions into AppEvents and hands each one to analyticsSender. Every
 * event gets the language from the injected provider, read again on each call, and a fixed
 * locationInPage string chosen per method, such as Promo Grid or Props Mini. Integer
 * contentSequence values are converted to strings before sending. Both plan duration switch
 * methods go through one private helper that differs only in location. Video events map the
 * VideoEvent enum to action names first.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents
import timber.log.Timber

class PropositionEnhancedAnalyticsInteractorImpl(
    private val analyticsSender: AnalyticsSender,
    private val language: PropositionEnhancedAnalyticsLanguageProvider
) : PropositionEnhancedAnalyticsInteractor {
    /**
     * The action type and location are fixed literals; only the title and sequence vary, so
     * contentSequence 3 is sent as "3".
     */
    override fun reportChooseYourPlanCtaClick(ctaTitle: String, contentSequence: Int) {
        analyticsSender.sendEvent(
            event = AppEvents.PropsPageCta(
                actionType = "CHOOSE_YOUR_PLAN_CTAClick",
                clickText = ctaTitle,
                selectedLanguage = language.get(),
                locationInPage = "Live Timing Promo",
                contentSequence = contentSequence.toString()
            )
        )
    }

    /**
     * Shares the Live Timing Promo location with the choose-your-plan CTA, so only actionType
     * tells the two events apart.
     */
    override fun reportLiveTimingFeatureSelected(title: String, contentSequence: Int) {
        analyticsSender.sendEvent(
            event = AppEvents.PropsPageCta(
                actionType = "liveTimingCarousalClicked",
                clickText = title,
                selectedLanguage = language.get(),
                locationInPage = "Live Timing Promo",
                contentSequence = contentSequence.toString()
            )
        )
    }

    override fun reportGetF1TvCtaClick(ctaTitle: String, contentSequence: Int) {
        analyticsSender.sendEvent(
            event = AppEvents.PropsPageCta(
                actionType = "GETF1TV_CTAClick",
                clickText = ctaTitle,
                selectedLanguage = language.get(),
                locationInPage = "Promo Grid",
                contentSequence = contentSequence.toString()
            )
        )
    }

    override fun reportWatchTodayCtaClick(ctaTitle: String, contentSequence: Int) {
        analyticsSender.sendEvent(
            event = AppEvents.PropsPageCta(
                actionType = "WATCH_TODAY_CTAClick",
                clickText = ctaTitle,
                selectedLanguage = language.get(),
                locationInPage = "Gallery",
                contentSequence = contentSequence.toString()
            )
        )
    }

    /**
     * Reported under the Props Mini location, which the mini plan-duration and plan-selection
     * events below also use.
     */
    override fun reportAtomProductSelectionMiniCtaClick(ctaTitle: String, contentSequence: Int) {
        analyticsSender.sendEvent(
            event = AppEvents.PropsPageCta(
                actionType = "DetailExpands_LinkClick",
                clickText = ctaTitle,
                selectedLanguage = language.get(),
                locationInPage = "Props Mini",
                contentSequence = contentSequence.toString()
            )
        )
    }

    /**
     * Unlike the other PropsPageCta calls, this one passes no contentSequence, so the event is
     * identified by actionType, title and the Footer location.
     */
    override fun reportFooterNavigation(ctaTitle: String, url: String) {
        analyticsSender.sendEvent(
            event = AppEvents.PropsPageCta(
                actionType = "footerNavigation",
                clickText = ctaTitle,
                selectedLanguage = language.get(),
                locationInPage = "Footer"
            )
        )
    }

    /**
     * SEEK is reported as Scrub, and the other values map to their plain verbs. The when is
     * exhaustive over the enum, so adding an enum value forces a new branch here.
     */
    private fun PropositionEnhancedAnalyticsInteractor.VideoEvent.toActionType(): String {
        return when (this) {
            PropositionEnhancedAnalyticsInteractor.VideoEvent.PLAYING -> "Play"
            PropositionEnhancedAnalyticsInteractor.VideoEvent.PAUSED -> "Pause"
            PropositionEnhancedAnalyticsInteractor.VideoEvent.RESTARTED -> "Restart"
            PropositionEnhancedAnalyticsInteractor.VideoEvent.SEEK -> "Scrub"
            PropositionEnhancedAnalyticsInteractor.VideoEvent.ERROR -> "Error"
        }
    }

    override fun reportVideoEvent(
        event: PropositionEnhancedAnalyticsInteractor.VideoEvent,
        title: String,
        contentId: String,
        streamResolution: String,
        contentSequence: Int,
        errorCode: String?,
        errorType: String?
    ) {
        // Logs the enum name at debug level, while the event itself carries the mapped action
        // string.
        Timber.d("Proposition video analytics event: $event")
        // Uses its own event type, always with the Hero location, and passes contentId,
        // streamResolution and the nullable error fields through unchanged.
        analyticsSender.sendEvent(
            event = AppEvents.PropositionVideoInteraction(
                actionType = event.toActionType(),
                title = title,
                selectedLanguage = language.get(),
                locationInPage = "Hero",
                contentId = contentId,
                streamResolution = streamResolution,
                contentSequence = contentSequence.toString(),
                errorCode = errorCode,
                errorType = errorType
            )
        )
    }

    /**
     * The Mini and Full variants differ only in the location string they pass to the helper.
     * actionType comes from the caller rather than from a literal.
     */
    override fun reportPlanDurationSwitchMini(actionType: String, ctaTitle: String, contentSequence: Int){
        reportPlanDurationSwitch(
            actionType,
            ctaTitle,
            "Props Mini",
            contentSequence
        )
    }

    override fun reportPlanDurationSwitchFull(actionType: String, ctaTitle: String, contentSequence: Int){
        reportPlanDurationSwitch(
            actionType,
            ctaTitle,
            "Props Full",
            contentSequence
        )
    }

    /**
     * The only place that builds PlanDurationSwitch, so any change to its fields applies to both
     * variants.
     */
    private fun reportPlanDurationSwitch(actionType: String, ctaTitle: String, locationInPage: String, contentSequence: Int){
        analyticsSender.sendEvent(
            event = AppEvents.PlanDurationSwitch(
                actionType = actionType,
                clickText = ctaTitle,
                selectedLanguage = language.get(),
                locationInPage = locationInPage,
                contentSequence = contentSequence.toString()
            )
        )
    }

    /**
     * Builds GetF1TvSubscription with the caller's pricingPlan. The Full variant below is the same
     * apart from its Props Full location.
     */
    override fun reportPlanSelectedMini(actionType: String, ctaTitle: String, pricingPlan: String, contentSequence: Int){
        analyticsSender.sendEvent(
            event = AppEvents.GetF1TvSubscription(
                actionType = actionType,
                clickText = ctaTitle,
                pricingPlan = pricingPlan,
                selectedLanguage = language.get(),
                locationInPage = "Props Mini",
                contentSequence = contentSequence.toString()
            )
        )
    }

    override fun reportPlanSelectedFull(actionType: String, ctaTitle: String, pricingPlan: String, contentSequence: Int){
        analyticsSender.sendEvent(
            event = AppEvents.GetF1TvSubscription(actionType = actionType,
                clickText = ctaTitle,
                pricingPlan = pricingPlan,
                selectedLanguage = language.get(),
                locationInPage = "Props Full",
                contentSequence = contentSequence.toString()
            )
        )
    }

    /**
     * isExpanded picks the action string, so true sends "LIVE TIMING | Expand" and false sends
     * "LIVE TIMING | Collapse". The location is always Props Full.
     */
    override fun reportPropsPageDropDownInteraction(isExpanded: Boolean, ctaTitle: String, contentSequence: Int){
        analyticsSender.sendEvent(
            event = AppEvents.PropsPageDropDown(
                actionType = if (isExpanded) "LIVE TIMING | Expand" else "LIVE TIMING | Collapse",
                clickText = ctaTitle,
                selectedLanguage = language.get(),
                locationInPage = "Props Full",
                contentSequence = contentSequence.toString()
            )
        )
    }
}
