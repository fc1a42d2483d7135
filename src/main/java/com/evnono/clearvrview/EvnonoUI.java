package com.evnono.clearvrview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrengine.ClearVRSceneBase;
import com.evnono.clearvrenums.BinaryEventReturnType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.WebViewMessageType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.Feed;
import com.evnono.clearvrparameters.SubtitleStream;
import com.evnono.clearvrparameters.SubtitleTrack;
import com.evnono.clearvrparameters.VideoQuality;
import com.evnono.clearvrplayer.ContentItemManager;
import com.evnono.clearvrplayer.PlayerFailureEvent;
import com.evnono.clearvrplayer.PlayerState;
import com.evnono.clearvrplayer.SubtitleTrackChangedEvent;
import com.evnono.clearvrplayer.EvnonoPlayer;
import com.evnono.clearvrplayer.TimedEventListenerInterface;
import com.evnono.clearvrplayer.TrackChangedEvent;
import com.evnono.clearvrplayer.TrackChangedListenerInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class specifies the UI layer of EvnonoSDK. It can be added as an overlay layer on top of EvnonoView.
 * As it extends LinearLayout, it can also contain children itself if needed.
 */
public class EvnonoUI extends LinearLayout implements EvnonoUserInterface {

    /**
     * @exclude
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("EvnonoUI", hashCode(), LogComponent.SDK);

    private EvnonoUIConfig config = new EvnonoUIConfig();

    private WeakReference<EvnonoView> evnonoView;
    private EvnonoWebView evnonoWebView;
    private final ArrayList<EvnonoUIListener> eventListeners = new ArrayList<>();

    protected final Object listenerListLock = new Object();
    private boolean isScrubbingSeekBar = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Object timingReportListener;
    private Object trackChangedListener;
    private WeakReference<TMUIMessageListener> uiMessageListener;
    private boolean didFinishLoadingJS = false;
    private final Object messageLock = new Object();
    private ArrayList<JSUIMessage> pendingJSUIMessages = new ArrayList<JSUIMessage>();
    private String mCustomClassName = "";
    private SubtitleStream activeSubtitleStream;
    // Move threshold of 30 dp, expressed in pixels.
    private final float MOVE_THRESHOLD_DP = 30 * getResources().getDisplayMetrics().density;


    public static class JSUIMessage {
        WebViewMessageType type;
        String data;

        public JSUIMessage(WebViewMessageType type, String data) {
            this.type = type;
            this.data = data;
        }
    }

    /**
     * @exclude
     */
    public class WebAppInterface {
        private final EvnonoUI uiView;

        Context uiContext;
        /** Instantiate the interface and set the context */
        public WebAppInterface(Context c, EvnonoUI ui) {
            uiContext = c;
            uiView = ui;
        }

        /**
         * Invoked by the WebView on its JavaScript bridge thread, not the main thread, which is
         * why listener iteration is guarded by listenerListLock. An unknown type string is ignored
         * entirely.
         */
        @JavascriptInterface
        public void handleMessageFromUI(String messageTypeString, String messageData) {
            WebViewMessageType messageType = WebViewMessageType.byValue(messageTypeString);

            if (messageType != null) {
                switch (messageType) {
                    case PLAY:
                    case PAUSE:
                    case UNPAUSE: {
                        synchronized (listenerListLock) {
                            for (EvnonoUIListener uiListener : eventListeners) {
                                uiListener.onPlayButtonPressed(ViewModelManager.instance.getPlayerState(), uiView);
                            }
                        }
                        break;
                    }
                    case EXIT: {
                        synchronized (listenerListLock) {
                            for (EvnonoUIListener uiListener : eventListeners) {
                                uiListener.onExitButtonPressed(uiView);
                            }
                        }
                        break;
                    }
                    case BRIDGE_INITIALIZED: {
                        // Signal that our JS bridge is initialized
                        // and we want to receive messages from the JSUI
                        TMLogger.info(LOG_SUBCOMPONENT, "Javascript bridge successfully initialized.");
                        onJSUIBridgeReady();
                        return;
                    }
                    case UI_INITIALIZED: {
                        TMLogger.info(LOG_SUBCOMPONENT,"Javascript UI successfully initialized.");
                        onJSUILoaded();
                        return;
                    }

                    // The scrubbing flag is stored before any early return, so the touch listener
                    // stops feeding gesture detectors while the seek bar is dragged, whatever the
                    // scrub behaviour is.
                    case SET_SCRUBBING: {
                        if (messageData != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(messageData);
                                if (jsonObject.has("scrubbing")) {
                                    isScrubbingSeekBar = jsonObject.getBoolean("scrubbing");
                                    // With CONTINUE_PLAYING, or with AUTO while scrubbing a feed
                                    // that has thumbnails, the message is consumed here and not
                                    // forwarded to the message listener.
                                    if (getConfig().getScrubBehaviour() == EvnonoUIScrubBehaviour.CONTINUE_PLAYING) return;
                                    EvnonoView view = getEvnonoView();
                                    if (view == null) return;
                                    VideoQuality videoQuality = view.getActiveVideoQuality();
                                    if (videoQuality != null) {
                                        Feed feed = videoQuality.getFeed();
                                        if (isScrubbingSeekBar && feed != null && feed.hasThumbnails() && getConfig().getScrubBehaviour() == EvnonoUIScrubBehaviour.AUTO) {
                                            return;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                TMLogger.error(LOG_SUBCOMPONENT, "[EvnonoUI] Attempt set scrubbing failed with exception: %s", e.getMessage());
                            }
                        }
                        break;
                    }

                    case FETCH_THUMBNAIL: {
                        if (messageData != null) {
                            long targetPosition;
                            try {
                                // The JS UI may send a fractional position. For example, "12.7"
                                // becomes 12 after truncation, and an unparsable value falls back
                                // to position 0.
                                targetPosition = (long)Float.parseFloat(messageData);
                            } catch (NumberFormatException e) {
                                TMLogger.warning(LOG_SUBCOMPONENT,"Error parsing the targetPosition");
                                targetPosition = 0;
                            }
                            EvnonoView view = uiView.getEvnonoView();
                            if (view == null) return;
                            view.getThumbnail(targetPosition, new Thumbnail.Callback() {
                                @Override
                                public void onSuccess(Thumbnail thumbnail) {
                                    if (thumbnail != null) {
                                        try {
                                            // The reply reuses the FETCH_THUMBNAIL type so the JS
                                            // UI can match it to its request. A null thumbnail
                                            // sends nothing.
                                            onMessage(WebViewMessageType.FETCH_THUMBNAIL, thumbnail.info.toJSONObject().toString());
                                        } catch (JSONException exception) {
                                            TMLogger.error(LOG_SUBCOMPONENT, "Could not convert prepare a json for a thumbnail request. Contact Evnono about this issue.");
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(PlayerFailureEvent event) {

                                }
                            });
                        }
                        break;
                    }

                    case SET_RESOLUTION: {
                        EvnonoView view = uiView.getEvnonoView();
                        if (view == null) return;
                        // getActiveVideoQuality is read twice, so both reads must agree. A missing
                        // quality or feed ends handling without forwarding.
                        Feed feed = view.getActiveVideoQuality() != null ? view.getActiveVideoQuality().getFeed() : null;
                        if (feed == null) {
                            TMLogger.warning(LOG_SUBCOMPONENT, "The current feed was null when trying to select a VideoQuality");
                            return;
                        }

                        // A numeric payload selects one quality of the active feed by track index.
                        // A null payload passes the whole feed as the desired selection.
                        if (messageData != null) {
                            int trackIdx;
                            try {
                                trackIdx = Integer.parseInt(messageData);
                            } catch (NumberFormatException e) {
                                TMLogger.warning(LOG_SUBCOMPONENT,"Error parsing video quality track id");
                                return;
                            }

                            VideoQuality videoQuality = feed.getVideoQuality(trackIdx);
                            view.setDesiredVideoSelection(videoQuality);
                        } else {
                            view.setDesiredVideoSelection(feed);
                        }

                        break;
                    }

                    case PROMPT_CASTING: {
                        if (messageData != null) {
                            // "chromecast" is the only accepted payload. Anything else is logged
                            // and not forwarded, and a null payload is forwarded without
                            // prompting.
                            if (messageData.equals("chromecast")) {
                                EvnonoView evnonoView = getEvnonoView();
                                if (evnonoView != null)
                                    evnonoView.promptCasting();
                            } else {
                                TMLogger.error(LOG_SUBCOMPONENT, "Unexpected payload in prompt casting message: %s", messageData);
                                return;
                            }
                        }
                        break;
                    }

                    case SETTINGS_SHOWN:{
                        synchronized (listenerListLock) {
                            for (EvnonoUIListener uiListener : eventListeners) {
                                uiListener.onSettingsShow(uiView);
                            }
                        }
                        break;
                    }

                    case SETTINGS_HIDDEN:{
                        synchronized (listenerListLock) {
                            for (EvnonoUIListener uiListener : eventListeners) {
                                uiListener.onSettingsHide(uiView);
                            }
                        }
                        break;
                    }

                    case UI_SHOWN:{
                        synchronized (listenerListLock) {
                            for (EvnonoUIListener uiListener : eventListeners) {
                                uiListener.onUserInterfaceShow(uiView);
                            }
                        }
                        break;
                    }

                    case UI_HIDDEN:{
                        synchronized (listenerListLock) {
                            for (EvnonoUIListener uiListener : eventListeners) {
                                uiListener.onUserInterfaceHide(uiView);
                            }
                        }
                        break;
                    }

                    case ERROR_SHOWN:{
                        synchronized (listenerListLock) {
                            for (EvnonoUIListener uiListener : eventListeners) {
                                uiListener.onErrorScreenShow(uiView);
                            }
                        }
                        break;
                    }
                }

                // Only cases that end with break reach here. Cases that return early, including
                // the two initialization messages and the rejected payloads, are never forwarded
                // to the message listener.
                EvnonoView mEvnonoView  = uiView.getEvnonoView();
                if (mEvnonoView != null){
                    // uiMessageListener is assigned only in setUIMessageListener, so this assumes
                    // that method ran before the JS UI sent its first message.
                    TMUIMessageListener uiListener = uiMessageListener.get();
                    if (uiListener != null) {
                        uiListener.onMessageReceived(messageTypeString, messageData, mEvnonoView.viewModel);
                    }
                }
            }
        }
    }

    /**
     * Sends one message to the JS UI, or queues it until the UI reports it has loaded. Callers
     * reach this through onMessage, which holds messageLock, so queueing and replaying cannot
     * interleave.
     */
    private void handleMessageForJSUI(final WebViewMessageType type, final String data) {

        if (type == WebViewMessageType.ERROR_RECEIVED && !getConfig().getStylingConfig().isDisplayingErrorMessages()) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Not showing error in the UserInterface as this has been disabled. Error: %s", data);
            return;
        }

        if (this.getConfig().isCastUIOverlayDisabled() && type == WebViewMessageType.CAST_STATE_CHANGED) {
            return;
        }

        logJSUIMessage(type, data);

        // JS not yet ready to receive, add to the pending messages.
        if (!this.didFinishLoadingJS && type != WebViewMessageType.CONFIGURE_VIEW) {
            this.pendingJSUIMessages.add(new JSUIMessage(type, data));
            return;
        }

        // Record the last player state in the config so a later CONFIGURE_VIEW, including one from
        // setConfig, starts the UI in the current state. An unknown state string leaves the stored
        // state unchanged.
        if (type.equals(WebViewMessageType.STATE_CHANGED)){
            PlayerState playerState = PlayerState.from(data);
            if (playerState != null) {
                config.startingState = playerState.getValue();
            }
        }

        // evaluateJavascript must run on the main thread, and this method can be reached from the
        // JavaScript bridge thread or from player callbacks.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // JSONObject.quote escapes both arguments into JavaScript string literals, so
                // quotes or newlines in the payload cannot break the call. A null data is sent as
                // the text "null".
                evnonoWebView.evaluateJavascript("javascript:sendAndroidMessageToUI(" + JSONObject.quote(type.getValue()) + ", " + JSONObject.quote(String.valueOf(data)) + ");", null);
        }});
    }

    /**
     * Injects the given CSS as a new style element in the page head. JSONObject.quote keeps the
     * CSS inside a valid JavaScript string literal.
     */
    private void injectCSS(final String customCss) {
        final String jsString = "(function() {var style = document.createElement('style');style.type = 'text/css';style.innerHTML = " + JSONObject.quote(customCss) + ";document.head.appendChild(style);})();";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evnonoWebView.post(() -> evnonoWebView.evaluateJavascript(jsString, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    // The script returns nothing, so the WebView reports "null". Any other result
                    // value is logged as unexpected.
                    if (s != null && !s.isEmpty() && !s.equals("null")) {
                        TMLogger.warning(LOG_SUBCOMPONENT, "Received response while loading custom css: %s", s);
                    }
                }
            }));
        }});
    }

    private void logJSUIMessage(WebViewMessageType type, @Nullable String data) {
        if (type == WebViewMessageType.STATE_CHANGED
                || type == WebViewMessageType.CONFIGURE_VIEW
                || type == WebViewMessageType.VIEW_SIZE_CHANGED
                || type == WebViewMessageType.ERROR_RECEIVED
                || type == WebViewMessageType.TRACK_CHANGED
                || type == WebViewMessageType.UPDATE_TIMING
                || type == WebViewMessageType.CHROMECAST_AVAILABLE
                || type == WebViewMessageType.CAST_STATE_CHANGED
        ) {
            TMLogger.info(LOG_SUBCOMPONENT,"Sending %s event with payload: %s to the JSUI.", type, data == null ? "-" : data);
        }
        else {
            TMLogger.info(LOG_SUBCOMPONENT,"Sending %s event to JSUI.", type);
        }
    }

    /**
     * Sends CONFIGURE_VIEW first, under messageLock, so it reaches the UI ahead of any queued
     * message, then applies custom CSS.
     */
    private void onJSUIBridgeReady() {
        synchronized (messageLock) {
            // Send our config message so the UI can initialize
            try {
                onMessage(WebViewMessageType.CONFIGURE_VIEW, getConfig().toJSONObject().toString());
            } catch (Exception e) {
                TMLogger.error(LOG_SUBCOMPONENT,"[EvnonoSDK] Unable to signal ConfigureView message to the JSUI.");
                e.printStackTrace();
            }
        }

        if (getConfig().getStylingConfig().getCustomCss() != null) {
            injectCSS(getConfig().getStylingConfig().getCustomCss());
        }
    }

    /**
     * Use this method to add a UI related event listener to EvnonoUI.
     * @param eventListener UI related event listener, which will be called whenever any relevant UI event has taken place.
     */
    public void addEventListener(EvnonoUIListener eventListener) {
        // Null and duplicate listeners are ignored, so each listener is notified at most once per
        // event.
        if (eventListener == null) {
            TMLogger.warning(LOG_SUBCOMPONENT,"Tried to add a null UI event listener");
            return;
        }
        synchronized (listenerListLock) {
            if (this.eventListeners.contains(eventListener)) {
                return;
            }
            this.eventListeners.add(eventListener);
        }
    }

    public void show() {
        this.onMessage(WebViewMessageType.FORCE_SHOW_UI, null);
    }

    public void hide() {
        this.onMessage(WebViewMessageType.FORCE_HIDE_UI, null);
    }

    /**
     * Disables the auto hiding feature of the UI. Call `show()` to show the UI manually and `hide()` to hide the UI manually.
     */
    public void disableAutoHide() {
        this.onMessage(WebViewMessageType.DISABLE_AUTO_HIDE, null);
    }

    /**
     * Enables the auto hiding feature of the UI. Call `show()` to show the UI manually and `hide()` to hide the UI manually.
     */
    public void enableAutoHide() {
        this.onMessage(WebViewMessageType.ENABLE_AUTO_HIDE, null);
    }

    /**
     * Configures custom styling and layout options on EvnonoUI.
     * @param config Styling and layout options to apply to the UI.
     */
    public void setConfig(EvnonoUIConfig config) {
        // The caller's config is cloned so that later changes to it do not affect the UI. feedidx
        // and startingState are kept from the current config because this class manages them
        // internally.
        EvnonoUIConfig mConfig = config.clone();
        mConfig.feedidx = this.config.feedidx;
        // Preserve the `startingState` that was was set internally
        mConfig.startingState = this.config.startingState;
        this.config = mConfig;

        // The new config is pushed to the UI only when a message listener is alive. Before the JS
        // UI loads, CONFIGURE_VIEW is sent without queueing.
        if (uiMessageListener.get() != null) {
            // Send our config message so the UI can initialize
            try {
                onMessage(WebViewMessageType.CONFIGURE_VIEW, this.config.toJSONObject().toString());
            } catch (Exception e) {
                TMLogger.error(LOG_SUBCOMPONENT,"[ClearVR] Unable to signal ConfigureView message to the Webview.");
                e.printStackTrace();
            }
        }

        // Before the JS UI has loaded, CSS is applied by onJSUIBridgeReady instead. CSS is read
        // from the caller's config, which matches the clone just stored.
        if (didFinishLoadingJS) {
            String customCss = config.getStylingConfig().getCustomCss();
            if ( customCss != null ) {
                injectCSS(customCss);
            }
        }
    }

    /**
     * Returns the custom class name of EvnonoUI.
     *
     * @return current custom class name, or null if not set.
     */
    @Nullable
    public String getCustomClassName(){
        return this.mCustomClassName;
    }

    /**
     * Assigns a custom class name to EvnonoUI.
     *
     * @param className WebView class name to inject to HTML root element.
     */
    public void setCustomClassName(String className){
        TMLogger.debug(LOG_SUBCOMPONENT, "Set EvnonoUI custom class name to: ", className);
        this.mCustomClassName = className;
        this.handleMessageForJSUI(WebViewMessageType.SET_CUSTOM_CLASS_NAME, className);
    }

    /**
     * Used to connect EvnonoUI to a specific instance of EvnonoView. A single instance of `EvnonoUI` can only be connected to a *single* instance of EvnonoView but a single instance of EvnonoView can be linked to multiple different instances of EvnonoUI.
     * @param _evnonoView the EvnonoView instance to bind to. Pass null to disconnect the current view from `EvnonoUI`.
     */
    public void setEvnonoView(EvnonoView _evnonoView) {

        // Relinking the same view skips the detach but still re-attaches. onViewAttached only
        // registers the listeners when none exist, so they are not duplicated.
        EvnonoView oldEvnonoView = getEvnonoView();
        boolean isSameView = oldEvnonoView != null && oldEvnonoView == _evnonoView;

        // Detach runs while the old reference is still set, because unregisterEventListener needs
        // getEvnonoView to reach the old view model.
        if (evnonoView != null && !isSameView) {
            this.onViewDetached();

            if (oldEvnonoView != null) {
                oldEvnonoView.setUIDelegate(null);
            }
        }

        if (_evnonoView != null) {
            TMLogger.debug(LOG_SUBCOMPONENT,"Linked EvnonoView %d to EvnonoUI", _evnonoView.getID());

            // The reference must be set before onViewAttached, which registers its listeners
            // through getEvnonoView. It is weak, so the UI does not keep the view alive.
            this.evnonoView = new WeakReference<>(_evnonoView);
            _evnonoView.setUIDelegate(this);
            this.onViewAttached();
        } else {
            TMLogger.debug(LOG_SUBCOMPONENT,"Removed EvnonoView connection from EvnonoUI");
            this.evnonoView = null;
        }
    }

    /**
     * Retrieves the connected {@link EvnonoView}.
     *
     * @return the {@link EvnonoView} attached to the UI or null
     */
    @Nullable
    @Override
    public EvnonoView getEvnonoView() {
        // Read the field once, because another thread may clear it between the null check and get.
        WeakReference<EvnonoView> weakRefView = this.evnonoView;
        return weakRefView != null ? weakRefView.get() : null;
    }

    /**
     * Retrieves the active Subtitle stream from the player.
     * **Warning**: This will contain the correct value when (during initialisation) the `onSubtitleTrackChanged` method is called.
     * After this moment, avoid querying this variable from dependent threads as race conditions can occur.
     * @return active subtitle stream or null.
     */
    @Nullable
    public SubtitleStream getActiveSubtitleStream() {
        return activeSubtitleStream;
    }

    /**
     * Retrieves the current styling and layout configuration for EvnonoUI.
     *
     * @return styling and layout configuration.
     */
    @Override
    public EvnonoUIConfig getConfig() {
        return config;
    }

    public void evaluateJavaScript(String script, ValueCallback<String> completion){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evnonoWebView.evaluateJavascript(script, completion);
            }});
    }

    /**
     * @exclude
     */
    public void commonInit(Context context) {
        evnonoWebView = new EvnonoWebView(context);
        addView(evnonoWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        evnonoWebView.bringToFront();
        // The page calls the bridge by this name, so it must match the JavaScript side.
        evnonoWebView.addJavascriptInterface(new WebAppInterface(context, this), "tmAndroidUIMessageHandler");

        TMLogger.info(LOG_SUBCOMPONENT,"EvnonoUI created. %s", this.toString());
        // Registration is undone in finalize, so the manager tracks this UI until it is garbage
        // collected.
        ViewModelManager.instance.registerUserInterface(this);
    }

    /**
     * @exclude
     */
    public EvnonoUI(Context context) {
        this(context, null);
    }

    /**
     * @exclude
     */
    public EvnonoUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @exclude
     */
    public EvnonoUI(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * @exclude
     */
    public EvnonoUI(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        commonInit(context);
    }

    /**
     * @exclude
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        ViewModelManager.instance.unregisterUserInterface(this);
    }

    /**
     * @exclude
     */
    @Override
    public String toString() {
        return String.format("EvnonoUI config: %s", this.config);
    }

    /**
     * @exclude
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // On touch down, perform a click on every sibling view that lies under the touch point.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup parentGroup = (ViewGroup) parent;
                getLocationOnScreen(new int[2]);
                float touchX = event.getRawX();
                float touchY = event.getRawY();
                int childCount = parentGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View sibling = parentGroup.getChildAt(i);
                    if (sibling != this) {
                        int[] location = new int[2];
                        sibling.getLocationOnScreen(location);
                        int left = location[0];
                        int top = location[1];
                        int right = sibling.getWidth() + left;
                        int bottom = sibling.getHeight() + top;
                        if (touchX >= left && touchX <= right && touchY >= top && touchY <= bottom) {
                            sibling.performClick();
                        }
                    }
                }
            }
        }
        // Interception is left to the default, so children of this layout still receive the full
        // event stream.
        return super.onInterceptTouchEvent(event);
    }

    /**
     * @exclude
     */
    @Override
    public void onMessage(WebViewMessageType type, String data) {
        synchronized(messageLock) {
            this.handleMessageForJSUI(type, data);
        }
    }

    /**
     * @exclude
     */
    public void onJSUILoaded() {

        // The flag is set before replaying, so the onMessage calls below go straight to the
        // WebView instead of re-queueing. messageLock is reentrant, so the nested onMessage does
        // not block.
        synchronized(messageLock) {
            didFinishLoadingJS = true;
            for (JSUIMessage message : this.pendingJSUIMessages) {
                TMLogger.info(LOG_SUBCOMPONENT,"Sending cached jsui message: " + message.type.getValue());
                this.onMessage(message.type, message.data);
            }
            // The list is cleared only after the loop, because onMessage cannot add to it once
            // didFinishLoadingJS is true.
            this.pendingJSUIMessages.clear();
        }
    }

    /**
     * @exclude
     */
    @Override
    public void onTrackChanged(TrackChangedEvent trackChangedEvent) {
        Core.TrackChangedEvent coreTrackChanged=  trackChangedEvent.getCoreTrackChangedEvent();
        if (coreTrackChanged == null) return;

        if (coreTrackChanged.getMediaType() == Core.MediaType.SUBTITLES) {
            SubtitleTrack activeSubtitleTrack = ContentItemManager.instance.getSubtitleTrackWithID(coreTrackChanged.getSubTrack().getTrackID());
            if ( activeSubtitleTrack == null ){
                this.activeSubtitleStream = null;
            } else {
                int activeSubStreamIdx = coreTrackChanged.getSubTrack().getSubTrackIdx();
                SubtitleStream[] subtitleStreams = activeSubtitleTrack.getSubtitleStreams();
                // An out-of-range substream index yields no active stream instead of an exception.
                // Listeners are notified either way.
                if(activeSubStreamIdx < subtitleStreams.length && activeSubStreamIdx >= 0){
                    this.activeSubtitleStream = subtitleStreams[activeSubStreamIdx];
                } else {
                    this.activeSubtitleStream = null;
                }
            }
            synchronized (listenerListLock) {
                for (EvnonoUIListener uiListener : this.eventListeners) {
                    // A new event object is created for each listener, all carrying the same
                    // stream.
                    uiListener.onSubtitleTrackChanged(new SubtitleTrackChangedEvent(activeSubtitleStream),this);
                }
            }
        }
    }

    /**
     * @exclude
     */
    @Override
    public void registerGestureDetectors(Context context, ClearVRSceneBase _scene) {
        if (_scene == null) {
            return;
        }
        if (_scene._clearVRGesturesListener == null) {
            return;
        }

        final GestureDetector gestureDetector = new GestureDetector(context, _scene._clearVRGesturesListener);

        final ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, _scene._clearVRGesturesListener);

        this.evnonoWebView.gestureDetector = gestureDetector;
        this.evnonoWebView.scaleGestureDetector = scaleGestureDetector;

        this.evnonoWebView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Every path returns false, so the WebView still handles each touch itself. While
                // scrubbing, gestures are not passed to the scene.
                if (isScrubbingSeekBar) return false;
                gestureDetector.onTouchEvent(event);
                scaleGestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * Called when a EvnonoView is linked to this UI. Registers the timing and track change listeners on the view.
     */
    @Override
    public void onViewAttached() {
        // Both listeners are registered together and cleared together in onViewDetached, so
        // checking one stands for both. With no linked view, registration returns null and the
        // next attach tries again.
        if (timingReportListener == null) {
            // Timing updates are sent to the UI every 250 ms, four per second. They are skipped
            // when playback time is unchanged.
            timingReportListener = this.registerPeriodicTimedEventListener(250, BinaryEventReturnType.JSON, false, (event) -> {
                this.onMessage(WebViewMessageType.UPDATE_TIMING, event.getJsonMessage());
            });
            trackChangedListener = this.registerTrackChangedListener(BinaryEventReturnType.PROTO_WITH_JSON, Arrays.asList(Core.MediaType.VIDEO, Core.MediaType.AUDIO, Core.MediaType.SUBTITLES), (event) -> {
                this.onMessage(WebViewMessageType.TRACK_CHANGED, event.getJsonMessage());
                // The UI gets the raw JSON first, then subtitle state is updated and listeners are
                // notified.
                this.onTrackChanged(event);
            });
        }

        // Check if the player is already loaded when the view is attached.
        EvnonoView tv = this.getEvnonoView();
        // A view that already has an active quality has loaded content. TRIGGER_EVENTS asks the
        // listener to replay its state to this newly attached UI.
        if ( tv != null && tv.getActiveVideoQuality() != null ) {
            TMUIMessageListener listener = this.uiMessageListener.get();
            if (listener != null) {
                listener.onMessageReceived(WebViewMessageType.TRIGGER_EVENTS.getValue(), null, tv.viewModel);
            }
        }
        
        EvnonoPlayer.sendChromecastAvailabilityMessage();
    }

    /**
     * Called when the linked EvnonoView is disconnected from this UI. Unregisters the timing and track change listeners.
     */
    @Override
    public void onViewDetached() {
        // Keys are cleared even when no view is linked, because unregisterEventListener then
        // returns without doing anything.
        if (this.timingReportListener != null) {
            this.unregisterEventListener(this.timingReportListener);
            this.timingReportListener = null;
        }
        if (this.trackChangedListener != null) {
            this.unregisterEventListener(this.trackChangedListener);
            this.trackChangedListener = null;
        }
    }

    /**
     * @exclude
     */
    @Override
    public void unregisterGestureDetectors() {
        evnonoWebView.setOnTouchListener(null);
    }

    /**
     * @exclude
     */
    @Override
    public void setUIMessageListener(TMUIMessageListener listener) {
        this.uiMessageListener = new WeakReference<TMUIMessageListener>(listener);
    }

    /**
     * @exclude
     */
    @Override
    public void reset() {
        
    }

    /**
     * An event listener that will be called periodically with timing information.
     *
     * @param eventListener the listener
     * @return a key to later unregister this listener using EvnonoUI::unregisterEventListener.
     */
    public Object registerPeriodicTimedEventListener(int intervalMs, BinaryEventReturnType binaryEventReturnType, boolean triggerWhenPlaybackTimeUnchanged, TimedEventListenerInterface eventListener) {
        EvnonoView localEvnonoView = getEvnonoView();
        if (localEvnonoView == null) {
            return null;
        } else {
            return localEvnonoView.viewModel.registerPeriodicTimedEventListener(intervalMs, binaryEventReturnType, triggerWhenPlaybackTimeUnchanged, eventListener);
        }
    }

    /**
     * An event listener that will be called when a track of one of the given media types changes.
     *
     * @param eventListener the listener
     * @return a key to later unregister this listener using EvnonoUI::unregisterEventListener.
     */
    public Object registerTrackChangedListener(BinaryEventReturnType binaryEventReturnType, List<Core.MediaType> mediaTypes, TrackChangedListenerInterface eventListener){
        EvnonoView localEvnonoView = getEvnonoView();
        if (localEvnonoView == null) {
            return null;
        } else {
            return localEvnonoView.viewModel.registerTrackChangedListener(binaryEventReturnType, mediaTypes, eventListener);
        }
    }

    /**
     * Unregisters a previously registered event listener.
     * @param listenerKey an unique identifier returned when the listener was registered using EvnonoUI::registerXXX.
     */
    public void unregisterEventListener(Object listenerKey) {
        EvnonoView localEvnonoView = getEvnonoView();
        if (localEvnonoView == null){
            return;
        } else {
            localEvnonoView.viewModel.unregisterEventListener(listenerKey);
        }
    }

    /**
     * Use this method to remove a UI related event listener from EvnonoUI.
     * @param eventListener UI related event listener, which was previously added using `addEventListener`.
     */
    public void removeEventListener(EvnonoUIListener eventListener) {
        if (eventListener == null) {
            TMLogger.warning(LOG_SUBCOMPONENT,"Tried to remove a null UI event listener");
            return;
        }

        synchronized (listenerListLock) {
            if (this.eventListeners.contains(eventListener)) {
                this.eventListeners.remove(eventListener);
            } else {
                return;
            }
        }
    }

    /**
     * Shows an error dialog within the UI with the provided message and code.
     * This has no effect if the UI was configured to hide error messages.
     * @param message The message that we are trying to communicate.
     * @param code A custom error code that can be used for debug purposes or custom event handling.
     */
    public void showError(String message, int code) {
        // Checked here as well as in handleMessageForJSUI, so the error JSON is not built when
        // errors are hidden.
        if (!this.getConfig().getStylingConfig().isDisplayingErrorMessages()) return;

        JSUIErrorMessage errorMessage = new JSUIErrorMessage(message, code);

        String asJsonString = errorMessage.asJSON();
        if (asJsonString != null) {
            onMessage(WebViewMessageType.ERROR_RECEIVED , asJsonString);
        } else {
            TMLogger.error(LOG_SUBCOMPONENT,"Could not show error: %s", message);
        }
    }
}
