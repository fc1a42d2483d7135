/*
 * Declares the analytics calls made from the proposition page. Most calls pair a shown title with
 * an integer contentSequence, while footer navigation takes a URL instead.
 */
package com.zalnono.f1.analytics.interactors

interface PropositionEnhancedAnalyticsInteractor {
    fun reportChooseYourPlanCtaClick(ctaTitle: String, contentSequence: Int)
    fun reportLiveTimingFeatureSelected(title: String, contentSequence: Int)
    fun reportGetF1TvCtaClick(ctaTitle: String, contentSequence: Int)
    fun reportWatchTodayCtaClick(ctaTitle: String, contentSequence: Int)
    fun reportAtomProductSelectionMiniCtaClick(ctaTitle: String, contentSequence: Int)
    fun reportFooterNavigation(ctaTitle: String, url: String)

    /**
     * Playback states a caller can report. The implementation maps each one to its own action
     * string in a when with no else branch, so a new value will not compile until it gets a
     * mapping there.
     */
    enum class VideoEvent {
        PLAYING,
        PAUSED,
        RESTARTED,
        SEEK,
        ERROR
    }

    /**
     * errorCode and errorType default to null, so non-error events can leave them out.
     */
    fun reportVideoEvent(
        event: VideoEvent,
        title: String,
        contentId: String,
        streamResolution: String,
        contentSequence: Int,
        errorCode: String? = null,
        errorType: String? = null
    )

    fun reportPlanDurationSwitchMini(
        actionType: String,
        ctaTitle: String,
        contentSequence: Int
    )

    fun reportPlanDurationSwitchFull(
        actionType: String,
        ctaTitle: String,
        contentSequence: Int
    )

    fun reportPlanSelectedMini(
        actionType: String,
        ctaTitle: String,
        pricingPlan: String,
        contentSequence: Int
    )

    fun reportPlanSelectedFull(
        actionType: String,
        ctaTitle: String,
        pricingPlan: String,
        contentSequence: Int
    )

    /**
     * isExpanded chooses between the expand and collapse action strings.
     */
    fun reportPropsPageDropDownInteraction(
        isExpanded: Boolean,
        ctaTitle: String,
        contentSequence: Int
    )
}
