/*
 * Callback set for ad lifecycle events. Every method has an empty default body, so an implementer
 * overrides only the callbacks it needs. Each call also passes the player that raised the event.
 */
package com.evnono.clearvrplayer;

public interface AdEventListener {
    public default void  onAdLoaded(AdLoadedEvent adLoadedEvent, EvnonoPlayer evnonoPlayer){};
    public default void  onAdStarted(AdStartedEvent adStartedEvent, EvnonoPlayer evnonoPlayer){};
    public default void  onAdClicked(AdClickedEvent ad, EvnonoPlayer evnonoPlayer){};
    public default void  onAdQuartile(AdQuartileEvent adQuartileEvent, EvnonoPlayer evnonoPlayer){};
    public default void  onAdSkipped(AdSkippedEvent adSkippedEvent, EvnonoPlayer evnonoPlayer){};
    public default void  onAdFinished(AdFinishedEvent adFinishedEvent, EvnonoPlayer evnonoPlayer){};
    public default void  onAdError(AdErrorEvent adErrorEvent, EvnonoPlayer evnonoPlayer){};
}
