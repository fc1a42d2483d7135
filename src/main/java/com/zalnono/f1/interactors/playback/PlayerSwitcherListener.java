package com.zalnono.f1.interactors.playback;

import com.zalnono.f1.analytics.AppEvents;

/**
 * Callbacks from the player switcher reporting playback end, errors, progress, forced live stop,
 * login requests and cast state.
 */
public interface PlayerSwitcherListener {
     void onLiveFeedEnded(long videoStartTime, long currentTime);

     void onVodEnded();

     /**
      * Two overloads let the error code be either numeric or textual.
      */
     void onError(String errorKey, String domain, int code);

     void onError(String errorKey, String domain, String code);

     void onSourceError(String sourceId, String asset, String rule);

     /**
      * Both values use the same unit, so currentTime can be compared with duration to get
      * progress.
      */
     void onPlayerCurrentTimeChanged(double currentTime, double duration);

     void onSuccess();

     void onLiveForciblyStopped();

     void startLoginActivity(AppEvents.SignIn.CameFromSource cameFromViewName);

     void onCastStart();

     void onCastStarted();

     void onCastEnded();

     void onCastNextContent();
}
