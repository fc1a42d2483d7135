package com.evnono.clearvrparameters;

import android.app.Activity;
import android.content.Context;

import com.evnono.clearvrdecoder.util.DeviceInfo;
import com.evnono.clearvrenums.AppFocusHandlingType;
import com.evnono.clearvrenums.AudioFocusChangedHandlingTypes;
import com.evnono.clearvrenums.AutoPlayMode;
import com.evnono.clearvrenums.CastLocalPlaybackMode;
import com.evnono.clearvrenums.ClearVRProxyTypes;
import com.evnono.clearvrenums.DeviceTypes;
import com.evnono.clearvrenums.LiveResumePosition;
import com.evnono.clearvrenums.LiveResumeState;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.SDKType;
import com.evnono.clearvrenums.VODResumeState;
import com.evnono.clearvrenums.VRAPITypes;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrplayer.PlayerLifecycleInterface;
import com.evnono.clearvrplayer.RenderMode;
import com.evnono.clearvrplayer.EvnonoPlayer;
import com.evnono.clearvrview.RenderAPIConfig;

import java.lang.ref.WeakReference;

/**
 * Configuration for initializing the player.
 */
public class PlayerConfig {
    /**
     * Log tag built from this instance's hash code, so log lines from different PlayerConfig
     * objects can be told apart.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("PlayerConfig", this.hashCode(), LogComponent.SDK);
    private PlayerLifecycleInterface mLifecycleInterface = null;
     private VODResumeState vodResumeState = VODResumeState.MAINTAIN_STATE;
     private LiveResumeState liveResumeState = LiveResumeState.MAINTAIN_STATE;
     private LiveResumePosition liveResumePosition = LiveResumePosition.AUTO;

     private AppFocusHandlingType
 mApplicationFocusHandlingType = AppFocusHandlingType.RECOMMENDED;

     @Deprecated
     private boolean mForceSecureViews = false;
     private boolean mLoopContent = true;

     private AudioFocusChangedHandlingTypes
 mAudioFocusChangedHandlingType = AudioFocusChangedHandlingTypes.Recommended;

     private boolean mEnableABR = true;
     /**
      * Defaults to false as a Java field, so TLS certificate validation stays on unless the setter
      * is called.
      */
     private boolean mDisableTLSCertificateValidation;

     private final String mDeviceAppId = "";
     private boolean mEnableAutomaticRenderModeSwitching = true;

 private final ClearVRProxyParameters mHttpProxyParameters = new ClearVRProxyParameters(ClearVRProxyTypes.Http);
     private final ClearVRProxyParameters mHttpsProxyParameters = new ClearVRProxyParameters(ClearVRProxyTypes.Https);
 private final ClearVRProxyParameters mSocksProxyParameters = new ClearVRProxyParameters(ClearVRProxyTypes.Socks);
 private String pacUrl = null;
     private AutoPlayMode autoPlayMode = AutoPlayMode.ENABLED;
     private CastLocalPlaybackMode singleViewCastLocalPlaybackMode = CastLocalPlaybackMode.DISABLED;
     private CastLocalPlaybackMode multiViewCastLocalPlaybackMode = CastLocalPlaybackMode.ENABLED;
     private final VRAPITypes mVrApiType = VRAPITypes.Unknown;

 private final OVROverlayOptions mOvrOverlayOptions = new OVROverlayOptions();

     private RenderAPIConfig renderAPIConfig = new RenderAPIConfig();
     private String mOverrideUserAgent = "";
     /**
      * -1 is the default gain; verify() derives a mute state of 0.0 from it (1.0 + -1.0).
      */
     private float mInitialAudioGain = -1;

     private final String mLicense;
     /**
      * Held weakly so the config does not keep the activity alive; every reader must cope with
      * get() returning null once it is collected.
      */
     private final WeakReference<Activity> mActivity;
     /**
      * 0.0 means "not set" for verify(), which then derives the value from the initial audio gain.
      */
     private float mMuteState = 0.0f;
     private boolean mAllowDecoderConstraintsInducedStereoToMono = DEFAULT_ALLOW_DECODER_CONSTRAINTS_INDUCED_STEREO_TO_MONO;

     private static final boolean
             DEFAULT_ALLOW_DECODER_CONSTRAINTS_INDUCED_STEREO_TO_MONO = false;

     private DeviceParameters mDeviceParameters = null;

     private final RenderMode mPreferredRenderMode = RenderMode.NATIVE;

     private TelemetryConfig mTelemetryConfig = null;
     /**
      * Starts at 0 and is only normalised by setTimeout; a config that never calls it reports 0
      * from getTimeout().
      */
     private int mTimeout;

     private boolean enableFallbackSwitching = true;

     /**
      * If set, this setting overrides the vertical field of view value set on the DeviceParameters
      * object.
      * Can be a value between 1 and 179.
      * 0: a default based on device and SDK type is used.
      */
     private int verticalFieldOfViewInDegree = 0;
     /**
      * Decides whether the vertical value is passed to DeviceParameters.overrideFieldOfView or
      * replaced by 0.
      */
     private boolean isVerticalFieldOfViewInDegreeForced = false;

     /**
      * If set, this setting overrides the horizontal field of view value set on
      * the DeviceParameters
      * object.
      * Can be a value between 1 and 179.
      * 0: Library decides (default)
      */
     private int horizontalFieldOfViewInDegree = 0;
     private boolean isHorizontalFieldOfViewInDegreeForced = false;

     private boolean disableEAC3 = false;
     private boolean disableAC3 = false;
     private boolean enableAudioPlaybackOnBackground = false;
     private boolean enableVrApiStatistics = true;
     private boolean showVideoSubtitles = false;

     /**
      * Constructs a new PlayerConfig instance with default values.
      * <p>
      * This is a parameterized constructor that initializes with the provided license string and activity.
      * It sets default values for mute state, device parameters, and field of view.
      *
      * @param license  The license string used for the configuration.
      * @param activity The activity instance to be associated
      */
     public PlayerConfig(String license, Activity activity) {
         // The license is stored as given; verify() calls length() on it, so a null license fails
         // there with a NullPointerException, not an InstantiationException.
         mLicense = license;
         mActivity = new WeakReference<>(activity);
         mMuteState = 0.0f;
         // Only the Spatial SDK runtime gets a headset device type; every other SDK type is
         // treated as a flat Android device.
         if (EvnonoPlayer.SDK_TYPE == SDKType.NATIVE_SPATIAL) {
             // May return null for unrecognized devices, which is covered below
             DeviceTypes deviceType = DeviceInfo.getIsKnownMetaQuestDeviceType();

             // Test device detection is tried only after Meta Quest detection found nothing, so a
             // known Quest always wins.
             if (deviceType == null && DeviceInfo.getIsTestDevice1()) {
                 deviceType = DeviceTypes.AndroidTestDevice1;
             }

             // Fallback for headsets that are not recognized.
             if (deviceType == null) {
                 deviceType = DeviceTypes.AndroidOculusGeneric;
                 TMLogger.debug(
                         LOG_SUBCOMPONENT,
                         "Running on the Spatial SDK runtime, but did not recognize" +
                                 " headset type. Assuming AndroidOculusGeneric, but this indicates" +
                                 " that we need to update our detection logic. Device info: %s",
                         DeviceInfo.getDeviceInformationAsPrettyString());
             }

             // mDeviceParameters must be set before the field of view setters below, because a
             // value of 0 makes them read its device type.
             mDeviceParameters = new DeviceParameters(
                     deviceType,
                     activity
             );
         } else {
             mDeviceParameters = new DeviceParameters(
                     DeviceTypes.AndroidFlat,
                     activity
             );
         }

         // Field of View
         if (EvnonoPlayer.SDK_TYPE == SDKType.NATIVE_SPATIAL) {
             // 90 by 90 degrees on the Spatial runtime; the horizontal value is forced only on
             // this branch.
             setVerticalFieldOfViewInDegree(90);
             setHorizontalFieldOfViewInDegree(90);
         } else {
             // The horizontal value stays 0 and unforced here, so the override below passes 0 for
             // it.
             setVerticalFieldOfViewInDegree(60);
         }

         // Values not flagged as forced are passed as 0, which leaves that axis of the device
         // parameters unchanged by this config.
         mDeviceParameters.overrideFieldOfView(
                 isHorizontalFieldOfViewInDegreeForced ? horizontalFieldOfViewInDegree : 0,
                 isVerticalFieldOfViewInDegreeForced ? verticalFieldOfViewInDegree : 0
         );

         TMLogger.debug(
                 LOG_SUBCOMPONENT,
                 "Detected device parameters: %s.",
                 mDeviceParameters.toString());
     }

     /**
      * @return Currently configured activity associated with the player. Note that this method can
      * return
      * null if the weak reference was garbage collected.
      */
     public Activity getActivity() {
         return mActivity.get();
     }

     public AppFocusHandlingType
     getApplicationFocusHandlingType() {
         return mApplicationFocusHandlingType;
     }

     /**
      * @return PlayerLifecycleInterface callback
      */
     public PlayerLifecycleInterface getLifecycleInterface() {
         return mLifecycleInterface;
     }
 /**
  * Retrieves the license of the object.
  * @return the license of the object.
  */
 public String getLicense() {
  return mLicense;
 }
 public VODResumeState getVodResumeState() {
  return vodResumeState;
 }

     public LiveResumeState getLiveResumeState() {
         return liveResumeState;
     }

     public LiveResumePosition getLiveResumePosition() {
         return liveResumePosition;
     }

     /**
      * @return abr enabled or not
      */
     public boolean isAbrEnabled() {
         return mEnableABR;
     }

     /**
      * @return true if looping the content is enabled.
      */
     public boolean isLoopingContent() {
         return mLoopContent;
     }

     /**
      * @return AudioFocusChangedHandlingType
      */
     public AudioFocusChangedHandlingTypes
     getAudioFocusChangedHandlingType() {
         return mAudioFocusChangedHandlingType;
     }

     public boolean getEnableAudioPlaybackOnBackground() {
         return enableAudioPlaybackOnBackground;
     }

     public boolean getEnableVrApiStatistics() {
         return enableVrApiStatistics;
     }

     public String getDeviceAppId() {
         return mDeviceAppId;
     }

     public boolean getEnableAutomaticRenderModeSwitching() {
         return mEnableAutomaticRenderModeSwitching;
     }

     public ClearVRProxyParameters getHttpProxyParameters() {
         return mHttpProxyParameters;
     }

     public ClearVRProxyParameters getHttpsProxyParameters() {
         return mHttpsProxyParameters;
     }

     public ClearVRProxyParameters getSOCKSProxyParameters(){return mSocksProxyParameters;}
     public String getPacUrl() {
         return pacUrl;
     }
     public AutoPlayMode getAutoPlayMode() {
         return autoPlayMode;
     }

     public VRAPITypes getVrApiType() {
         return mVrApiType;
     }

     public OVROverlayOptions getOvrOverlayOptions() {
         return mOvrOverlayOptions;
     }
 public RenderAPIConfig getRenderAPIConfig() {
  return renderAPIConfig;
 }

 public String getOverrideUserAgent() {
  return mOverrideUserAgent;
 }

 public float getInitialAudioGain() {
     return mInitialAudioGain;
 }

 public float getMuteState() {
     return mMuteState;
 }

 public boolean getDisableTLSCertificateValidation() {
         return mDisableTLSCertificateValidation;
 }

 /**
  * @return true if stereo content may be played back as mono when the decoder cannot
  * support stereo but can support mono.
  */
 public boolean isDecoderConstraintsInducedStereoToMonoAllowed() {
     return mAllowDecoderConstraintsInducedStereoToMono;
 }

 /**
  * Returns a fresh flat-device object on each call while none is set, so changes made to the
  * returned object are not kept.
  */
 public DeviceParameters getDeviceParameters() {
     // Fall back to flat-device parameters when none are set.
     if (this.mDeviceParameters == null) {
         return new DeviceParameters(DeviceTypes.AndroidFlat, getActivity());
     }

     return mDeviceParameters;
 }

 public RenderMode getPreferredRenderMode() {
     return mPreferredRenderMode;
 }

 public TelemetryConfig getTelemetryConfiguration() {
     return mTelemetryConfig;
 }

 public void setTelemetryConfiguration(TelemetryConfig telemetryConfig) {
     mTelemetryConfig = telemetryConfig;
 }

 public int getTimeout() {
     return mTimeout;
 }

 public boolean isFallbackSwitchingEnabled() {
     return enableFallbackSwitching;
 }

 /**
  * Returns the application context, not the activity, so the result does not tie callers to the
  * activity's lifetime; null once the activity has been collected.
  */
 public Context getContext() {
     Activity activity = getActivity();
     if (activity != null) {
         return activity.getApplicationContext();
     }
     return null;
 }

 public float getVerticalFieldOfViewInDegree() {
     return verticalFieldOfViewInDegree;
 }

 public float getHorizontalFieldOfViewInDegree() {
     return horizontalFieldOfViewInDegree;
 }

 /**
  * Retrieves the state of disabling AC3 audio format.
  *
  * @return A boolean value indicating whether AC3 is disabled. If true, AC3 is disabled; if false, it is enabled.
  */
 public boolean getDisableAC3() {
     return disableAC3;
 }
 /**
  * Retrieves the state of disabling EAC3 audio format.
  *
  * @return A boolean value indicating whether EAC3 is disabled. If true, EAC3 is disabled; if false, it is enabled.
  */
 public boolean getDisableEAC3() {
     return disableEAC3;
 }
 /**
  * Retrieves the mode of single view casting local playback.
  *
  * @return The mode of single view casting local playback. The returned value is an instance of {@link CastLocalPlaybackMode}.
  */
 public CastLocalPlaybackMode getSingleViewCastLocalPlaybackMode() {
  return singleViewCastLocalPlaybackMode;
 }
 /**
  * Retrieves the mode of multi-view casting local playback.
  *
  * @return The mode of multi-view casting local playback. The returned value is an instance of {@link CastLocalPlaybackMode}.
  */
 public CastLocalPlaybackMode getMultiViewCastLocalPlaybackMode() {
     return multiViewCastLocalPlaybackMode;
 }

 @Deprecated
 public boolean shouldForceSecureViews() {
         return mForceSecureViews;
 }

 /**
  * Set horizontal field of view (in degree). Supported values are from 1 (min) to 179 (max).
  * 0 lets the core decide.
  *
  * @param horizontalFieldOfViewInDegree Horizontal field of view in degree.
  */
 public void setHorizontalFieldOfViewInDegree(int horizontalFieldOfViewInDegree) {
     // Only a non-zero value counts as forced, but a 0 may still become forced in the vertical
     // path; the horizontal path keeps 0 as unforced.
     isHorizontalFieldOfViewInDegreeForced = horizontalFieldOfViewInDegree != 0;
     _updateHorizontalFieldOfViewInDegree(horizontalFieldOfViewInDegree);
 }

 private void _updateHorizontalFieldOfViewInDegree(int horizontalFieldOfViewInDegree) {
     if (horizontalFieldOfViewInDegree == 0) {
         // 0 means let the core decide, which is desirable in some devices.
         this.horizontalFieldOfViewInDegree = horizontalFieldOfViewInDegree;
     } else {
         // Clamped to 1..179; for example 200 becomes 179 and -5 becomes 1.
         this.horizontalFieldOfViewInDegree = Math.max(1, Math.min(horizontalFieldOfViewInDegree, 179));
     }

     TMLogger.debug(
         LOG_SUBCOMPONENT,
         "Horizontal field of view: %d degree (0 = let core decide)",
         this.horizontalFieldOfViewInDegree
     );
 }

 /**
  * Must run after mDeviceParameters is set; a value of 0 dereferences it to pick the default.
  */
 private void _updateVerticalFieldOfViewInDegree(int verticalFieldOfViewInDegree) {
     if (verticalFieldOfViewInDegree == 0) {
         // 0 falls back to a default based on device and SDK type.
         if (mDeviceParameters.getDeviceType().getIsVRDevice()) {
             if (EvnonoPlayer.SDK_TYPE == SDKType.NATIVE_SPATIAL) {
                 this.verticalFieldOfViewInDegree = 90;
                 isVerticalFieldOfViewInDegreeForced = true;
             } else {
                 this.verticalFieldOfViewInDegree = 60;
                 isVerticalFieldOfViewInDegreeForced = true;
             }
         } else {
             this.verticalFieldOfViewInDegree = 60;
             isVerticalFieldOfViewInDegreeForced = true;
         }
     } else {
         // Clamped to 1..179, as in the horizontal path; for example 180 becomes 179.
         this.verticalFieldOfViewInDegree = Math.max(1, Math.min(verticalFieldOfViewInDegree, 179));
     }

     TMLogger.debug(
         LOG_SUBCOMPONENT,
         "Vertical field of view: %d degree (0 = let core decide)",
         this.verticalFieldOfViewInDegree
     );
 }

 /**
  * If enabled, then if the decoder reports that it cannot support
  * stereo content but it can support mono
  * content, then it will be demoted to mono content playback.
  *
  * @param allowDecoderConstraintsInducedStereoToMono True to allow stereo content to be played back as mono if the device does not support stereo.
  */
 public void setAllowDecoderConstraintsInducedStereoToMono(boolean allowDecoderConstraintsInducedStereoToMono) {
  mAllowDecoderConstraintsInducedStereoToMono = allowDecoderConstraintsInducedStereoToMono;
 }

 /**
  * Allow audio to continue to play in the background.
  * @param enableAudioPlaybackOnBackground true to keep playing audio in the background.
  */
 public void setEnableAudioPlaybackOnBackground(boolean enableAudioPlaybackOnBackground) {
     this.enableAudioPlaybackOnBackground = enableAudioPlaybackOnBackground;
 }

 /**
  * Define whether vrapi statistics should be shown in VR.
  *
  * @param enableVrApiStatistics Whether to show VR API statistics in VR.
  */
 public void setEnableVrApiStatistics(boolean enableVrApiStatistics) {
     this.enableVrApiStatistics = enableVrApiStatistics;
 }

 /**
  * @param lifecycleInterface - PlayerLifecycleInterface callback handling app lifecycle state
  *                           changes.
  */
 public void setLifecycleInterface(PlayerLifecycleInterface lifecycleInterface) {
  mLifecycleInterface = lifecycleInterface;
 }

 /**
  * @param state VODResumeState to set.
  */
 public void setVodResumeState(VODResumeState state) {
     vodResumeState = state;
 }

 /**
  * @param state LiveResumeState to set.
  */
 public void setLiveResumeState(LiveResumeState state) {
     liveResumeState = state;
 }

 /**
  * @param position LiveResumePosition to set.
  */
 public void setLiveResumePosition(LiveResumePosition position) {
     liveResumePosition = position;
 }

 /**
  * @param handlingType AppFocusHandlingType
  */
 public void setApplicationFocusHandlingType(
         AppFocusHandlingType handlingType) {
     mApplicationFocusHandlingType = handlingType;
 }

 /**
  * @param forceSecureViews true to force secure views.
  */
 public void setForceSecureViews(boolean forceSecureViews) {
     mForceSecureViews = forceSecureViews;
 }

 /**
  * @param autoPlayMode AutoPlayMode
  */
 public void setAutoPlayMode(AutoPlayMode autoPlayMode) {
     this.autoPlayMode = autoPlayMode;
 }

 /**
  * @param loopContent true if you want the content/stream to be looped.
  */
 public void setLoopContent(boolean loopContent) {
     mLoopContent = loopContent;
 }

 /**
  * @param handlingType How audio focus changes are handled. Defaults to Recommended.
  */
 public void setAudioFocusChangedHandlingType(AudioFocusChangedHandlingTypes handlingType) {
     mAudioFocusChangedHandlingType = handlingType;
 }

 /**
  * @param enableABR true to allow the player to switch between quality levels.
  */
 public void setEnableABR(boolean enableABR) {
     mEnableABR = enableABR;
 }

 /**
  * @param disableTLSCertificateValidation true to disable TLS certificate validation.
  */
 public void setDisableTLSCertificateValidation(boolean disableTLSCertificateValidation) {
         mDisableTLSCertificateValidation = disableTLSCertificateValidation;
 }

 /**
  * @param mode Local playback mode while casting a single view.
  */
 public void setSingleViewCastLocalPlaybackMode(CastLocalPlaybackMode mode) {
  singleViewCastLocalPlaybackMode = mode;
 }

 /**
  * @param mode Local playback mode while casting multiple views.
  */
 public void setMultiViewCastLocalPlaybackMode(CastLocalPlaybackMode mode) {
     multiViewCastLocalPlaybackMode = mode;
 }

 /**
  * @param renderAPIConfig - An abstraction layer for configuring third party rendering engine
  *                        layers.
  */
 public void setRenderAPIConfig(RenderAPIConfig renderAPIConfig) {
  this.renderAPIConfig = renderAPIConfig;
 }

 /**
  * @param customUserAgent User agent to use instead of the default one.
  */
 public void setOverrideUserAgent(String customUserAgent) {
  mOverrideUserAgent = customUserAgent;
 }

 public void setInitialAudioGain(float initialAudioGain) {
     mInitialAudioGain = initialAudioGain;
 }

 public void setMuteState(float muteState) {
     mMuteState = muteState;
 }

 public void setDeviceParameters(DeviceParameters deviceParameters) {
     mDeviceParameters = deviceParameters;
 }

 /**
  * Zero or negative values fall back to 30000; any positive value is kept as given.
  */
 public void setTimeout(int timeout) {
     if (timeout <= 0) {
         mTimeout = 30000;
     } else {
         mTimeout = timeout;
     }
 }

 /**
  * Enables or disables fallback switching based on the specified boolean value.
  *
  * @param enableFallbackSwitching A boolean indicating whether to enable fallback switching.
  *                               True to enable fallback switching, false to disable it.
  */
 public void setEnableFallbackSwitching(boolean enableFallbackSwitching) {
     this.enableFallbackSwitching = enableFallbackSwitching;
 }

 /**
  * Set vertical field of view (in degree) that will be used at runtime to calculate certain projection transformation.
  * Supported values are from 1 (min) to 179 (max). 0 selects a default based on device and SDK type.
  *
  * @param fieldOfViewInDegree Vertical field of view in degree.
  */
 public void setVerticalFieldOfViewInDegree(int fieldOfViewInDegree) {

     isVerticalFieldOfViewInDegreeForced = fieldOfViewInDegree != 0;
     _updateVerticalFieldOfViewInDegree(fieldOfViewInDegree);
 }

 public void setPacUrl(String url) {
         pacUrl = url;
 }
 public void setDisableEAC3(boolean input) {
     disableEAC3 = input;
 }
 public void setDisableAC3(boolean input) {
     disableAC3 = input;
 }
 public void setShowVideoSubtitles(boolean showVideoSubtitles) {
     this.showVideoSubtitles = showVideoSubtitles;
 }

     @Override
     public String toString() {
         return "PlayerConfig{" +
                 "lifecycleInterface=" + getLifecycleInterface() +
    ", applicationFocusHandlingType=" + getApplicationFocusHandlingType() +
    ", license (size)=" + getLicense().length() +
    ", VODResumeState=" + getVodResumeState() +
    ", LiveResumeState=" + getLiveResumeState() +
    ", LiveResumePosition=" + getLiveResumePosition() +
    ", enableABR=" + isAbrEnabled() +
    ", loopContent=" + isLoopingContent() +
    ", audioFocusChangedHandlingType=" + getAudioFocusChangedHandlingType() +
    ", enableAudioPlaybackOnBackground=" + getEnableAudioPlaybackOnBackground() +
    ", enableVrApiStatistics=" + getEnableVrApiStatistics() +
    ", deviceAppId='" + getDeviceAppId() +
    "', enableAutomaticRenderModeSwitching=" + getEnableAutomaticRenderModeSwitching() +
    ", httpProxyParameters=" + getHttpProxyParameters() +
    ", httpsProxyParameters=" + getHttpsProxyParameters() +
    ", renderAPIConfig=" + getRenderAPIConfig() +
    ", overrideUserAgent='" + getOverrideUserAgent() +
    "', initialAudioGain=" + getInitialAudioGain() +
    ", muteState=" + getMuteState() +
    ", allowDecoderConstraintsInducedStereoToMono=" + isDecoderConstraintsInducedStereoToMonoAllowed() +
    ", deviceParameters=" + getDeviceParameters() +
    ", preferredRenderMode=" + getPreferredRenderMode() +
    ", telemetryConfiguration=" + getTelemetryConfiguration() +
    ", timeout=" + getTimeout() +
    '}';
     }

     /**
      * Checks the license, normalises the mute state against the initial audio gain, then checks
      * the device parameters. Any failure is raised as InstantiationException.
      */
     public void verify() throws InstantiationException {
   // An empty license is rejected; a null one throws a NullPointerException here instead.
   if (this.getLicense().length() == 0) {
   throw new InstantiationException("No license data provided in " +
                                    "PlayerConfig or license file data has 0 length.");
   }

   // With the default gain of -1, the derived mute state is 0.0; a gain of 0.5 gives 1.5.
   if (this.getMuteState() == 0.0f) {
   // Mute state is not set, derive it from the initial audio gain.
   this.setMuteState(1.0f + this.getInitialAudioGain());
   } else if (this.getMuteState() >= -2.0f && this.getMuteState() <= -1.0f) {
   // Mute states in [-2, -1] map to a gain of state + 2; for example -1.5 expects a gain of 0.5. A
   // mismatch resets the state to 1 + gain.
   if (Math.abs((this.getMuteState() + 2.0f) - this.getInitialAudioGain()) > 0.01) {
   // Mute state does not match the initial audio gain, derive it from the gain.
   this.setMuteState(1.0f + this.getInitialAudioGain());
   }
   } else if (this.getMuteState() >= 1.0f && this.getMuteState() <= 2.0f) {
   // Mute states in [1, 2] map to a gain of state - 1; for example 1.5 expects a gain of 0.5.
   if (Math.abs((this.getMuteState() - 1.0f) - this.getInitialAudioGain()) > 0.01) {
   // Mute state does not match the initial audio gain, derive it from the gain.
   this.setMuteState(1.0f + this.getInitialAudioGain());
   }
   }

   // Any exception from the device parameter check, including runtime ones, is rewrapped so
   // callers only need to handle InstantiationException.
   try {
   // This throws an exception when it encounters incorrect DeviceParameters.
             this.getDeviceParameters().verify();
   } catch (Exception e) {
   throw new InstantiationException("[ClearVR] An error was thrown while verifying " +
                                    "playerConfig.deviceParameters. Error: " + e.getMessage() + ".");
   }
     }
}
