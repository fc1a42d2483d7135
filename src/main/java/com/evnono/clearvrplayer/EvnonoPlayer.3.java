package com.evnono.clearvrplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ProxyInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evnono.clearvrcorewrapper.AsyncRequestResponseInterface;
import com.evnono.clearvrcorewrapper.ClearVRAsyncRequestResponse;
import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperExternalInterface;
import com.evnono.clearvrcorewrapper.ConnectivityMonitor;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.SDKType;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.WebViewMessageType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.ClearVRProxyParameters;
import com.evnono.clearvrparameters.PlaybackConfig;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrparameters.StopQuasaRioParameters;
import com.evnono.clearvrview.ChoreographerWrapper;
import com.evnono.clearvrview.TMUIMessageListener;
import com.evnono.clearvrview.ViewModelManager;
import com.evnono.clearvrview.ViewModelManagerToPlayerInterface;
import java.lang.ref.WeakReference;
import java.util.InvalidPropertiesFormatException;
import java.util.concurrent.ArrayBlockingQueue;

public class EvnonoPlayer implements QuasaRioWrapperExternalInterface, ViewModelManagerToPlayerInterface,
		TMUIMessageListener, ControllerInterface, MediaPlayerInterface, PerformanceInterface, SyncInterface,
		DebugInterface
{

	// <editor-fold defaultstate="collapsed" desc="PUBLIC CONSTANTS">
	public static final SDKType SDK_TYPE = SDKType.NATIVE;
	// </editor-fold>


	// <editor-fold defaultstate="collapsed" desc="STATIC MEMBERS">
	static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("EvnonoPlayer", LogComponent.SDK);
	private static final ClearVRProxyParameters _staticHTTPProxyParameters;
	private static final ClearVRProxyParameters _staticHTTPSProxyParameters;
	private static final ClearVRProxyParameters _staticSOCKSProxyParameters;
	private static String _staticPacUrl;
	// </editor-fold>


	// <editor-fold defaultstate="collapsed" desc="INSTANCE VARIABLES">
	private PictureInPictureManager _pipManager;
	final TMLoggerSubcomponent LOG_SUBCOMPONENT;
	private final TMLoggerSubcomponent S_R_LOG_SUBCOMPONENT; //SUSPEND RESUME MANAGER
	public PlayerConfig config;
	QuasaRioWrapper quasaRioWrapper;
	private boolean _isFatalErrorHandled;
	final LockBehaviour lockBehaviour;

	// Volatile so that the last-written value is read from any thread.
	volatile boolean isBackgrounded;
	private final Object suspendResumeManagerLock; // Dedicated main-worker thread lock object
	private final ArrayBlockingQueue<SuspendResumeAction> suspendResumeActionQueue;
	private Thread suspendResumeManagerThread;
	// The last handled action; a queued action of the same type is ignored
	private SuspendResumeAction lastSuspendResumeAction;

	// </editor-fold>


	// <editor-fold defaultstate="collapsed" desc="STATIC ENUMS">
	/**
	 * Used for event propagation logging so we can better track activity lifecycle
	 * callback sequences.
	 */
	public enum SuspendResumeActionType
	{
		/** The enum value representing the activity's STOPPED lifecycle state. */
		ACTIVITY_STOPPED,
		/** The enum value representing the activity's STARTED lifecycle state. */
		ACTIVITY_STARTED,
		/** The enum value representing the activity's RESUMED lifecycle state. */
		ACTIVITY_RESUMED,
		/** The enum value representing the activity's DESTROYED lifecycle state. */
		ACTIVITY_DESTROYED,
		/** The enum value representing the activity's PAUSED lifecycle state. */
		ACTIVITY_PAUSED,

		/**
		 * The enum value representing a poison pill used to signal the
		 * SuspendResumeManager thread to gracefully shut down.
		 */
		POISON_PILL;
	}
	// </editor-fold>



	// <editor-fold defaultstate="collapsed" desc="INTERNAL CLASSES">
	/**
	 * Used for activity lifecycle event processing.
	 */
	public class SuspendResumeAction
	{
		final SuspendResumeActionType type;
		final WeakReference<Activity> activityWeakReference;
		final int suspendResumeIndex;

		@NonNull
		@Override
		public String toString()
		{
			return "SuspendResumeAction{" +
				"type=" + type +
				", suspendResumeIndex=" + suspendResumeIndex +
				'}';

		}

		private SuspendResumeAction(SuspendResumeActionType type, Activity activity)
		{
			this.type = type;
			// The index comes from a shared counter and grows with each action created, which
			// keeps the log order of actions clear.
			suspendResumeIndex = suspendResumeCounter.incrementAndGet();
			// Only a weak reference is held, so a queued action does not keep a destroyed activity
			// alive; get() may return null later.
			if( activity != null ) activityWeakReference = new WeakReference<>(activity); else activityWeakReference = null;
		}

	}
	// </editor-fold>


	// <editor-fold defaultstate="collapsed" desc="STATIC PRIVATE METHODS">
	private static String _spatialShimBuildConfigField(String fieldName)
	{
		try {
			// The class is loaded by name, so this works even when the spatial shim is not
			// packaged. Any failure, including a missing class or field, gives "unknown".
			Class<?> buildConfigClass = Class.forName("com.evnono.clearvrspatialshim.BuildConfig");
			return String.valueOf(buildConfigClass.getField(fieldName).get(null));
		} catch (Throwable ignored) {
			return "unknown";
		}
	}

	/**
	 * In Native Spatial builds, log the Meta Spatial SDK version packaged with the
	 * app (from the Spatial SDK meta-data) together with the version the
	 * spatial shim was built against.
	 */
	private static void _logMetaSpatialSDKVersionMaybe(Context context)
	{
		if( SDK_TYPE != SDKType.NATIVE_SPATIAL ) return;
		Object spatialSDKVersion = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo;
			// From TIRAMISU (API 33) the flags are passed as ApplicationInfoFlags; earlier
			// versions take the int overload.
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ) {
				applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
			} else {
				//noinspection deprecation
				applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			}
			Bundle bundle = applicationInfo.metaData;
			// When the metadata or the key is missing, the Spatial SDK version is logged as
			// "unknown".
			if( bundle != null ) spatialSDKVersion = bundle.get("com.meta.spatial.SDK_VERSION");
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		TMLogger.info(LOG_SUBCOMPONENT_STATIC, "Meta Spatial SDK %s (packaged in the app); Acme spatial shim %s, compiled against Meta Spatial SDK %s", spatialSDKVersion != null ? spatialSDKVersion : "unknown", _spatialShimBuildConfigField("SHIM_VERSION"), _spatialShimBuildConfigField("SPATIAL_SDK_VERSION"));
	}

	private static void _registerSpatialShimLoggerMaybe()
	{
		if( SDK_TYPE != SDKType.NATIVE_SPATIAL ) return;
		try {
			Class<?> bridgeHolderClass = Class.forName("com.evnono.clearvrview.bridge.TMSpatialBridgeHolder");
			Object currentLogger = bridgeHolderClass.getMethod("getLogger").invoke(null);
			// If a logger is already registered, it is kept and nothing is replaced.
			if( currentLogger != null ) return;

			Class<?> spatialLoggerInterface = Class.forName("com.evnono.clearvrview.bridge.TMSpatialLogger");
			Object logger = Class.forName("com.evnono.clearvrview.TMSpatialLoggerImpl").getMethod("getInstance").invoke(null);
			bridgeHolderClass.getMethod("registerLogger", spatialLoggerInterface).invoke(null, logger);
			TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Registered the Acme spatial shim logger.");
		} catch (Throwable e) {
			TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Unable to register the Acme spatial shim logger: %s. Spatial shim log output will be lost.", e);
		}
	}

	/**
	 * Marks every static proxy set as changed and takes the PAC URL from the config, so the whole
	 * proxy state is sent to the core again.
	 */
	private void _resetAndApplyProxyParameters()
	{
		// Without this mark the early return in _setStaticProxyParametersMaybe could skip the push
		// when the parameters did not change.
		_staticHTTPProxyParameters.markAsChangedAndInvalidated();
		_staticHTTPSProxyParameters.markAsChangedAndInvalidated();
		_staticSOCKSProxyParameters.markAsChangedAndInvalidated();
		_staticPacUrl = config.getPacUrl();
		_setStaticProxyParametersMaybe(config.getContext());
	}

	private static void _setStaticProxyParametersMaybe(@Nullable Context context)
	{
		// The early return needs all three proxy sets unchanged and a PAC URL already resolved; a
		// null PAC URL always forces a new push to the core.
		if( !_staticHTTPProxyParameters.getWasChanged() && !_staticHTTPSProxyParameters.getWasChanged() && !_staticSOCKSProxyParameters.getWasChanged() && _staticPacUrl != null )
			return;
		try {
			_staticHTTPProxyParameters.validate();
			_staticHTTPSProxyParameters.validate();
			_staticSOCKSProxyParameters.validate();
		} catch (InvalidPropertiesFormatException e) {
				TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Invalid HTTP(S)/SOCKS proxy parameters detected.");
				return;
		}
		// The system default PAC file is used only when the config gave no PAC URL. Only the path
		// part of that URI is kept.
		if( _staticPacUrl == null && context != null ) {
			// Fall back to the PAC file of the system's default proxy, if any
			ProxyInfo proxyInfo = _getDefaultProxyInfo(context);
			if (proxyInfo != null ) {
				Uri pacUri = proxyInfo.getPacFileUrl();
				if (pacUri != null)
					_staticPacUrl = pacUri.getPath();
			}
		}

		// An empty string means no PAC URL from either source. It also keeps later calls from
		// taking the null path again.
		if( _staticPacUrl == null )
		{
			_staticPacUrl = "";
		}

		// getWasChanged() is called here only for its possible side effect on the changed flag;
		// the returned values are not used.
		_staticHTTPProxyParameters.getWasChanged();
		_staticHTTPSProxyParameters.getWasChanged();
		_staticSOCKSProxyParameters.getWasChanged();

		Core.CallCoreRequest.Builder requestBuilder = Core.CallCoreRequest.newBuilder();
		requestBuilder.setCallCoreRequestType(Core.CallCoreRequestType.SET_PROXY);

		Core.SetProxyParams.Builder proxyParams = Core.SetProxyParams.newBuilder();
		proxyParams.setHTTP(_staticHTTPProxyParameters.getAsCoreProxyParams());
		proxyParams.setHTTPS(_staticHTTPSProxyParameters.getAsCoreProxyParams());
		proxyParams.setSOCKS(_staticSOCKSProxyParameters.getAsCoreProxyParams());
		proxyParams.setPACURL(_staticPacUrl);
		requestBuilder.setSetProxyRequest(proxyParams);

		// The connectivity monitor is registered before the proxy call is sent to the core.
		ConnectivityMonitor.instance.registerConnectivityMonitorMaybe(context);
		QuasaRioWrapper.callCoreSync(requestBuilder.build(), context);
	}

	private static void _uploadLogs(String licenseBase64, String logFilePath, Context context, UploadLogRequestHandler uploadLogRequestHandler)
	{
		Core.CallCoreRequest.Builder requestBuilder = Core.CallCoreRequest.newBuilder();
		Core.LogUploadRequest.Builder logUploadRequest = Core.LogUploadRequest.newBuilder();
		logUploadRequest.setLicenseBase64(licenseBase64);
		// The log path always ends in "/", for example "/data/logs" becomes "/data/logs/".
		logUploadRequest.setLogFilePath(logFilePath.endsWith("/") ? logFilePath : logFilePath.concat("/"));
		requestBuilder.setLogUploadRequest(logUploadRequest);
		requestBuilder.setCallCoreRequestType(Core.CallCoreRequestType.UPLOAD_LOGS);
		callCoreStatic(requestBuilder, "upload logs", context, new CallCoreRawResponseInterface()
		{
			@Override
			public void onFailure(PlayerFailureEvent failureEvent)
			{
				EvnonoPlayer.handleCompletionStatic(failureEvent, uploadLogRequestHandler);
			}

			@Override
			public void onInterrupted()
			{
				EvnonoPlayer.handleCompletionAsInterruptedStatic(uploadLogRequestHandler);
			}

			@Override
			public void onSuccess(Core.CallCoreResponse response)
			{
				// A success reply without a log upload response is reported to the handler as a
				// failure, and the raw response is also signalled as an SDK event.
				if( response.hasLogUploadResponse() ) {
					EvnonoPlayer.handleCompletionAsSuccessStatic(uploadLogRequestHandler, null, response.getLogUploadResponse().getCoreLogID());
					return;
				}
				EvnonoPlayer.handleCompletionStatic(new PlayerFailureEvent("The uploadLogs API returned an unexpected result. Please report this problem to Acme.", EvnonoErrorCode.SDK_GENERIC_WARNING.getValue()), uploadLogRequestHandler);
				QuasaRioWrapper.signalSDKEventStatic(2, "tm_android_player_invalid_upload_logs_protobuf_blob", "Got an unexpected protobuf blob from the core while uploading logs. Blob: " + response, LogComponent.SDK.getValue());
			}
		});
	}

	// </editor-fold>


	// <editor-fold defaultstate="collapsed" desc="PRIVATE INSTANCE METHODS">

	private void _startSuspendResumeManagerMaybe()
	{
		synchronized( suspendResumeManagerLock ) {
			// At most one manager thread exists at a time; repeated calls while it is running do
			// nothing.
			if( suspendResumeManagerThread != null ) return;
			suspendResumeManagerThread = new Thread(new Runnable() {
				@Override
				public void run() {
					TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Suspend/resume manager is running...");
					boolean shouldExit = false;
					while (!shouldExit) {
						SuspendResumeAction action;
						try {
							// take() blocks until an action arrives. An interrupt ends the thread
							// without clearing suspendResumeManagerThread, so a later start call
							// sees a non-null thread and starts no new one.
							action = suspendResumeActionQueue.take();
						} catch (InterruptedException e) {
							TMLogger.error(S_R_LOG_SUBCOMPONENT, "Suspend/resume manager InterruptedException during suspendResumeActionQueue polling: %s", e);
							return;
						}
						// Only an action whose type differs from the last handled one is acted on,
						// so duplicate lifecycle callbacks such as two STOPPED in a row cause one
						// transition. This dereferences lastSuspendResumeAction, so it must be
						// non-null before the first action is taken from the queue.
						if (action.type == lastSuspendResumeAction.type) {
							TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Suspend/resume manager will ignore %s as the last executed action (%s) was of the same type.", action, lastSuspendResumeAction);
							continue;
						}
						lastSuspendResumeAction = action;
						TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Suspend/resume manager now handling %s", action);
						switch (action.type) {
							case ACTIVITY_STOPPED:
								_handleActivityStopped(action);
								break;
							case ACTIVITY_STARTED:
								_handleActivityStarted(action);
								break;
							case ACTIVITY_RESUMED:
								_handleActivityResumeInForeground(action);
								break;
							case ACTIVITY_DESTROYED:
								_handleActivityDestroyed(action);
								break;
							case ACTIVITY_PAUSED:
								_handleActivityPausedToBackground(action);
								break;
							case POISON_PILL:
								shouldExit = true;
								break;
						}
					}
					TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Suspend/resume manager is stopped.");
				}
			});
			suspendResumeManagerThread.start();
		}
	}

	private void _stopSuspendResumeManagerMaybe()
	{
		synchronized( suspendResumeManagerLock )
		{
			if( suspendResumeManagerThread != null )
			{
				TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Stopping suspend/resume manager while %d actions are pending.", suspendResumeActionQueue.size());
				// The poison pill makes the thread exit once the actions queued before it have been handled
				enqueueActivityLifeCycleEvent(SuspendResumeActionType.POISON_PILL, null);
				try {
					suspendResumeManagerThread.join();
				} catch (InterruptedException ignored) {
				}
				// Clearing after join() drops anything queued after the pill, so a later manager
				// thread does not start with stale actions.
				suspendResumeActionQueue.clear();
				suspendResumeManagerThread = null;
			}
		}
	}

	private void _handleActivityStopped( SuspendResumeAction action )
	{
		// A second stop while already backgrounded does nothing, so sleep is not entered twice.
		if( isBackgrounded ) {
			TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Skipping handling %s, player is already backgrounded. PiPManager is null: %s.", action.type, _pipManager == null);
			return;
		}
		TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Handling %s, lockBehaviour: %s. PiPManager is null: %s. IsPiPActive: %s", action.type, lockBehaviour, _pipManager == null, IsPictureInPictureActive() );
		// The flag is set before the sleep calls, so a failure below still leaves the player
		// marked as backgrounded.
		isBackgrounded = true;
		PlayerFailureEvent callCoreFailureEvent = null;
		// PLAY_AUDIO keeps the core running and only turns off video decoding. SLEEP puts the core
		// to sleep as well. Any other lock behaviour only sets the backgrounded flag.
		switch( lockBehaviour )
		{
			case PLAY_AUDIO:
				ViewModelManager.instance.sleep();
				ChoreographerWrapper.getInstance().onSleep();
				callCoreFailureEvent = callCoreVideoDecodingDisabled(true);
				break;
			case SLEEP:
				try
				{
					if( quasaRioWrapper != null ) quasaRioWrapper.sleep();
					ViewModelManager.instance.sleep();
					ChoreographerWrapper.getInstance().onSleep();
				}
				catch (Exception e)
				{
					TMLogger.error(S_R_LOG_SUBCOMPONENT, "Unable to put the player in sleep mode. Exception: %s", e);
					callCoreFailureEvent = new PlayerFailureEvent(e.getMessage(), EvnonoErrorCode.SDK_GENERIC_ERROR.getValue());
				}
				break;
		}

		if(callCoreFailureEvent != null )
		{
			TMLogger.error(S_R_LOG_SUBCOMPONENT, "Failed to handle activity stop: %s", callCoreFailureEvent);
		}

		// Picture-in-picture exists only from Android O (API 26), so the manager is told about the
		// stop only on those versions.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && _pipManager != null ) {
			_pipManager.onActivityStopped();
		}
	}

	/**
	 * Handles a stop on the calling thread instead of waiting behind queued actions. It always
	 * acts as ACTIVITY_STOPPED, whatever the type of the given action; only its activity is
	 * carried over.
	 */
	private void _handleActivityStoppedInline(SuspendResumeAction action )
	{
		SuspendResumeActionType type = SuspendResumeActionType.ACTIVITY_STOPPED;
		Activity activity = null;
		if( action.activityWeakReference != null )
		{
			activity = action.activityWeakReference.get();
		}
		// Recording the inline stop as the last action makes the manager thread skip a queued
		// ACTIVITY_STOPPED that arrives afterwards, so the stop is not handled twice.
		lastSuspendResumeAction = new SuspendResumeAction(type, activity);
		TMLogger.debug(S_R_LOG_SUBCOMPONENT, "Suspend/resume manager now handling %s (fast-tracked from %s)", lastSuspendResumeAction, action );
		_handleActivityStopped(lastSuspendResumeAction);
	}


	private void _initializePlayer(@NonNull PlaybackConfig playbackConfig, @NonNull PlayerRequestHandler completion)
	{

		PlayerRequestHandler playerCompletion = new PlayerRequestHandler()
		{

			@Override
			public void onSuccess()
			{
				completion.onSuccess();
			}

			@Override
			public void onFailure(PlayerFailureEvent failureEvent)
			{
				// The web views are told the state is "idle" before the caller hears of the
				// failure.
				ViewModelManager.instance.sendMessageToWebViews(WebViewMessageType.STATE_CHANGED, "idle", EvnonoPlayer.this);
				completion.onFailure(failureEvent);
			}

			@Override
			public void onInterrupted()
			{
				completion.onInterrupted();
			}

		};

		// The flag is reset on every initialization, so a fatal error in this session is handled
		// again even if one was handled before.
		_isFatalErrorHandled = false;
		_validatePlayerConfig(playbackConfig, playerCompletion);
	}

	private void _stopQuasaRioWrapper( @Nullable PlayerStopRequestHandler playerStopRequestHandler, @Nullable Object[] callbackExtraArguments )
	{
		AsyncRequestResponseInterface asyncRequestResponseInterface = new AsyncRequestResponseInterface()
		{


			@Override
			public void cbResponse(ClearVRAsyncRequestResponse response, @Nullable Object... callbackExtraArguments)
			{
				// The wrapper reference is cleared in the callback, when the stop is done, rather
				// than when the stop is requested.
				quasaRioWrapper = null;
				if( playerStopRequestHandler != null ) {
					playerStopRequestHandler.onComplete();
				} else {
					TMLogger.warning(LOG_SUBCOMPONENT, "StopRequestHandler was null, cannot notify callee of stop completed.");
				}
			}

		};

		if( quasaRioWrapper != null ) {
			StopQuasaRioParameters stopQuasaRioParameters = new StopQuasaRioParameters(false, false, false);
			quasaRioWrapper.stopQuasaRio(stopQuasaRioParameters, asyncRequestResponseInterface, (Object[])callbackExtraArguments);
		} else {
			asyncRequestResponseInterface.cbResponse(null, (Object[])callbackExtraArguments);
		}
	}

	// </editor-fold>

}
