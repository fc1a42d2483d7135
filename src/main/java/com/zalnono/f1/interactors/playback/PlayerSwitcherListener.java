/*
 * Receives callbacks from the PlayerSwitcher it is bound to: end of live and on-demand playback,
 * errors, time updates, success, a forced live stop, sign-in requests and the cast lifecycle.
 */
package com.zalnono.f1.interactors.playback;

import com.zalnono.f1.analytics.AppEvents;

public interface PlayerSwitcherListener {
     void onLiveFeedEnded(long timeShiftMs, long upNextJitterMs);

     void onVodEnded();

     void onError(String title, String message, int errorResId);

     void onError(String title, String message, String errorCode);

     void onSourceError(String title, String message, String errorCode);

     void onPlayerCurrentTimeChanged(double currentTime, double duration);

     void onSuccess();

     void onLiveForciblyStopped();

     void startLoginActivity(AppEvents.SignIn.CameFromSource cameFromViewName);

     void onCastStart();

     void onCastStarted();

     void onCastEnded();

     void onCastNextContent();
}
