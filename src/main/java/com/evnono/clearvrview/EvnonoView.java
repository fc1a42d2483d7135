package com.evnono.clearvrview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrcorewrapper.RectInt;
import com.evnono.clearvrengine.ClearVRSceneBase;
import com.evnono.clearvrenums.BinaryEventReturnType;
import com.evnono.clearvrenums.InteractionModes;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.TimingType;
import com.evnono.clearvrenums.ViewRenderMode;
import com.evnono.clearvrenums.WebViewMessageType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.CameraConfig;
import com.evnono.clearvrparameters.ClearVRBufferingIndicatorParametersBase;
import com.evnono.clearvrparameters.ClearVRCameraParametersBase;
import com.evnono.clearvrparameters.DisplayObjectMapping;
import com.evnono.clearvrparameters.Feed;
import com.evnono.clearvrparameters.EvnonoViewCameraType;
import com.evnono.clearvrparameters.TimingReport;
import com.evnono.clearvrparameters.VideoQuality;
import com.evnono.clearvrplayer.CastDeviceInfo;
import com.evnono.clearvrplayer.ContentItem;
import com.evnono.clearvrplayer.ContentItemManager;
import com.evnono.clearvrplayer.InteractionConfig;
import com.evnono.clearvrplayer.SubtitleEventListenerInterface;
import com.evnono.clearvrplayer.EvnonoPlayer;
import com.evnono.clearvrplayer.TimedEvent;
import com.evnono.clearvrplayer.TimedEventListenerInterface;
import com.evnono.clearvrplayer.TimedMetadataListener;
import com.evnono.clearvrplayer.TrackChangedEvent;
import com.evnono.tiledmediasdk.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EvnonoView extends LinearLayout implements EvnonoViewInternalInterface {
    private TMLoggerSubcomponent LOG_SUBCOMPONENT;
    private TextView debugTextView;
    private Handler debugTextHandler;
    private final boolean isDebugTextViewEnabled = false;


    /*======================================================
                  -Start of api part-
     ======================================================*/

    /**
     * Returns a copy of the list of video selections set on this view.
     *
     * @return a copy of the desired video selections.
     */
    @Override
    public ArrayList<VideoSelection> getDesiredVideoSelections() {
        return new ArrayList<>(this.desiredVideoSelections);
    }

    /**
     * Returns the first VideoSelection set for this Evnono(Basic)View.
     *
     * @return the first VideoSelection set for this Evnono(Basic)View or null if none are set.
     */
    @Override
    public VideoSelection getFirstVideoSelection() {
        // Returns the first element of a copy, so the check never observes a concurrent change to
        // the stored list mid-iteration.
        for (VideoSelection videoSelection : getDesiredVideoSelections()) return videoSelection;
        return null;
    }

    /**
     * Sets which video selections are to be played by this EvnonoView.
     * <p>
     * A Slate or an omnidirectional VideoQuality can only be used as the sole selection.
     * Passing null or an empty list clears the selections.
     *
     * @param desiredVideoSelections a list of VideoQuality, Feed and/or ContentItem to be set on this EvnonoView.
     * @return true if the list is valid, false otherwise.
     */
    @Override
    public boolean setDesiredVideoSelections(ArrayList<VideoSelection> desiredVideoSelections) {
        // Null entries are considered to be bad input and are removed
        if (desiredVideoSelections != null) {
            desiredVideoSelections.removeAll(Collections.singleton(null));
        }

        if ((desiredVideoSelections == null) || (desiredVideoSelections.isEmpty())) {
            this.desiredVideoSelections = new ArrayList<>();
            return true;
        }
        // A slate or omnidirectional quality is only rejected when the list has more than one
        // entry; as the sole selection it is accepted. On rejection the previous selections are
        // kept.
        for (VideoSelection videoSelection : desiredVideoSelections) {
            if (videoSelection == null) continue;
            if (videoSelection instanceof VideoQuality) {
                VideoQuality videoQuality = ((VideoQuality) videoSelection);
                if (videoQuality.isSlate() && (desiredVideoSelections.size() > 1)) {
                    TMLogger.warning(LOG_SUBCOMPONENT, "Tried to use a Slate in a list of desired video selections for a Grid. This is not possible.");
                    return false;
                }
                if (videoQuality.isOmnidirectional() && (desiredVideoSelections.size() > 1)) {
                    TMLogger.warning(LOG_SUBCOMPONENT, "Tried to use an Omnidirectional video quality in a list of desired video selections for a Grid. This is not possible.");
                    return false;
                }
            }
        }
        this.desiredVideoSelections = desiredVideoSelections;
        return true;
    }

    /**
     * Returns the identifier of this view's view model.
     *
     * In case there is no view model this returns -1.
     *
     * @return the identifier of this view.
     */
    @Override
    public int getID() {
        if (viewModel == null) return -1;
        else return viewModel.getID();
    }

    /**
     * Returns the last determined visibility of this view.
     *
     * @return whether the view currently is within visible bounds.
     */
    @Override
    public ViewVisibility getViewVisibility() {
        return _lastWasVisibleValue;
    }

    /**
     * Returns if this is a secured view. This differs from the value provided in the constructor
     * in case the view type does not support secure views.
     *
     * @return whether this is a secured view.
     */
    @Override
    public boolean isSecuredView() {
        return _secureViewRequest && _supportsSecureView;
    }

    /**
     * Returns if this view's target surface is secured.
     *
     * @return whether the surface target is secured.
     */
    @Override
    public boolean isSurfaceTargetSecured() {
        return _surfaceTargetIsSecured;
    }

    /**
     * Inserts a Slate. It remains visible until it is removed with removeSlate().
     */
    @Override
    public void insertSlate() {
        slateHandler.insertSlate();
    }

    /**
     * Removes the Slate inserted with insertSlate().
     */
    @Override
    public void removeSlate() {
        slateHandler.removeSlate();
    }

    /**
     * Updates the Slate with the given thumbnail data.
     *
     * @param thumbnail the thumbnail to be shown as the Slate.
     */
    @Override
    public void updateSlate(Thumbnail thumbnail) {
        slateHandler.updateSlate(thumbnail);

    }

    /**
     * Fetches a thumbnail at the given content time for every display object of this view.
     * The fetching is performed asynchronously; the result is passed to the callback.
     *
     * @param targetTime  the content time for which the thumbnail is requested
     * @param callback    a callback that serves as a handler function for the generated thumbnail.
     */
    @Override
    public void getThumbnail(long targetTime, Thumbnail.Callback callback) {
        // Thumbnails are requested once per display object, so the callback can fire several times
        // for a single call; with no display objects it is never called.
        List<DisplayObjectMapping> displayObjectMappings = Arrays.asList(viewModel.getDisplayObjectMappings());
        for (DisplayObjectMapping displayObjectMapping : displayObjectMappings) {
            // Fetch via player
            Core.ThumbnailPreviewRequest.Builder tpr = Core.ThumbnailPreviewRequest.newBuilder()
                    .setTimingParams(Core.TimingParams.newBuilder()
                    .setTimingTypeValue(TimingType.CONTENT_TIME.getValue())
                    .setTarget(targetTime)
            ).setDisplayObjectID(displayObjectMapping.getDisplayObjectID());
            EvnonoPlayer.fetchThumbnailStatic(tpr,"EvnonoView.getThumbnail", viewModel.playerConfig.getContext(), callback);
        }
    }

    /**
     * Returns this view.
     *
     * @return this view.
     */
    @Override
    public View getEvnonoView() {
        return this;
    }

    /**
     * Updates the visibility state of the view.
     *
     * @param visibility the current aggregated visibility
     */
    @Override
    public void onVisibilityAggregated(boolean visibility) {
        super.onVisibilityAggregated(visibility);
        // Losing aggregated visibility marks the view not visible at once; regaining it still has
        // to pass the full on-screen check.
        if (!visibility) {
            updateVisibilityValueOnUIThread(ViewVisibility.NOT_VISIBLE, "aggregated visibility became false");
            return;
        }

        checkIfVisibleOnUIThread();
    }

    /**
     * React to Android size changes.
     *
     * @param w the new width
     * @param h the new height
     * @param oldw the old width
     * @param oldh the old height
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a non-null, non-positive aspect ratio forces the content frame to this view's size;
        // a null ratio leaves the layout params untouched.
        if (contentFrameLayout.getVideoAspectRatio() != null && !(contentFrameLayout.getVideoAspectRatio() > 0)) {
            // Without a positive video aspect ratio, the content frame takes the size of this view.
            contentFrameLayout.getLayoutParams().width = w;
            contentFrameLayout.getLayoutParams().height = h;
            // requestLayout is posted rather than called directly because this runs inside a
            // layout pass, where a direct request may be ignored. The Handler binds to the current
            // thread's looper, which is the UI thread here.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    EvnonoView.this.requestLayout();
                }
            });
        }
    }

    /**
     * Retrieves the height of this view, 0 if it is not laid out yet.
     *
     * @return the height of the view
     */
    @Override
    public int getViewHeight() {
        return super.getHeight();
    }

    /**
     * Retrieves the width of this view, 0 if it is not laid out yet.
     *
     * @return the width of the view
     */
    @Override
    public int getViewWidth() {
        return super.getWidth();
    }

    /**
     * Returns the current scale factor in the X-direction.
     *
     * @return the scale factor the EvnonoView is scaled in X-direction
     */
    @Override
    public float getViewScaleX() {
        return super.getScaleX();
    }

    /**
     * Returns the current scale factor in the Y-direction.
     *
     * @return the scale factor the EvnonoView is scaled in Y-direction
     */
    @Override
    public float getViewScaleY() {
        return super.getScaleY();
    }

    /**
     * Convenience method to fire a user initiated prompt to cast the Feed of the active VideoQuality.
     */
    public void promptCasting() {
        VideoQuality currentVideoQuality = getActiveVideoQuality();
        if (currentVideoQuality != null) {
            EvnonoPlayer.promptCasting(currentVideoQuality.getFeed());
        }
    }

    /**
     * Registers a EvnonoViewEventListener to this EvnonoView. The provided callback(s) will
     * be called when the corresponding Event(s) occur(s).
     *
     * @param listener the listener instance to be added
     */
    @Override
    public void addEventListener(EvnonoViewEventListener listener) {
        viewModel.addEventListener(listener);
    }

    /**
     * Removes the registered listener from this EvnonoView. The listener will no longer be
     * "alerted" on events.
     *
     * @param listener the listener to be removed.
     */
    @Override
    public void removeEventListener(EvnonoViewEventListener listener) {
        viewModel.removeEventListener(listener);
    }

    /*======================================================
                    -end of api part-
     ======================================================*/


    // Declarations
    private static final ViewType DEFAULT_VIEW_TYPE = ViewType.SURFACE_VIEW;
    private SlateHandler slateHandler;
    private ArrayList<VideoSelection> desiredVideoSelections = new ArrayList<>();
    private volatile boolean _isLoading = false;
    private boolean isViewRenderModeSetByDeveloper = false;
    private ViewRenderMode renderMode = ViewRenderMode.UNSET;
    private boolean _secureViewRequest = false; // Whether the developer explicitly requested a secured view
    private boolean _supportsSecureView = false; // Whether the used EvnonoView supports a secured view
    private boolean _supportsSecureSurfaceInIndirectMode = false; // Whether we need / can support secured context in the app EGL context while in Indirect mode
    private boolean _surfaceTargetIsSecured = false;// Whether the current surface is secured
    WeakReference<ViewSizeChangedListener> sizeChangedListener;
    private volatile ViewVisibility _lastWasVisibleValue = ViewVisibility.NOT_VISIBLE;
    private ViewTreeObserver visibilityViewTreeObserver = null;
    /**
     * Runs before every draw so visibility follows scrolling and layout changes; returning true
     * lets the draw proceed.
     */
    private final ViewTreeObserver.OnPreDrawListener visibilityPreDrawListener = () -> {
        checkIfVisibleOnUIThread();
        return true;
    };
    /**
     * Polls once per second as a backstop when no pre-draw happens, and stops rescheduling itself
     * once the view is detached.
     */
    private final Runnable visibilityFallbackPollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isAttachedToWindow()) {
                return;
            }

            checkIfVisibleOnUIThread();
            mainHandler.postDelayed(this, VISIBILITY_FALLBACK_POLL_INTERVAL_MS);
        }
    };
    /**
     * These objects are reused by every visibility check to avoid allocating on each pre-draw.
     */
    private final DisplayMetrics visibilityDisplayMetrics = new DisplayMetrics();
    private final Rect visibilityScreenRect = new Rect();
    private final Rect visibilityViewRect = new Rect();

    protected TMViewModel viewModel;
    private EvnonoUserInterface uiDelegate;
    private final ViewType viewType;

    protected View tmView;
    protected AspectFrameLayout contentFrameLayout;
    private static final long VISIBILITY_FALLBACK_POLL_INTERVAL_MS = 1000L;
    private Timer viewScaleCheckerTimer;
    private Object trackChangedListener = null;
    private Object pollBasedTimeListener = null;
    private static boolean enableComposeWorkaround = false; // Set to true if you want to enable the compose workaround
    private int gridCount; // The number of views in this grid (rows * columns)
    private Core.TrackChangedEvent activeCoreVideoTrack;
    private TimedEvent _lastTimedEvent;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private float roundedCornerRadiusPercentage = 0.0f;

    public EvnonoView(Context context) {
        this(context, false);
    }

    public EvnonoView(Context context, boolean forceSecureView) {
        this(context, DEFAULT_VIEW_TYPE, forceSecureView);
    }

    public EvnonoView(Context context, int columns, int rows, int padding_dp) {
        this(context, DEFAULT_VIEW_TYPE, false, columns, rows, padding_dp);
    }

    public EvnonoView(Context context, ViewType viewType, boolean forceSecureView) {
        this(context, viewType, forceSecureView, 1, 1, 0);
    }

    public EvnonoView(Context context, ViewType viewType, boolean forceSecureView, boolean supportsWidevine_L1) {
        this(context, viewType, forceSecureView, supportsWidevine_L1, 1, 1, 0,  0.0f, false);
    }

    public EvnonoView(Context context, ViewType viewType, boolean forceSecureView, int columns, int rows, int padding_dp) {
        this(context, viewType, forceSecureView, false,  columns, rows, padding_dp,  0.0f, false);
    }

    public EvnonoView(Context context, ViewType viewType, boolean forceSecureView, boolean supportsWidevine_L1, int columns, int rows, int padding_dp, float roundedCornerRadiusPercentage, boolean shouldEnableAlphaRendering) {
        super(context);
        this.viewType = viewType;
        commonInit(context, forceSecureView, supportsWidevine_L1, columns, rows, padding_dp, roundedCornerRadiusPercentage, shouldEnableAlphaRendering);
    }

    public EvnonoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvnonoView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public EvnonoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Read the view configuration from the attributes
        TypedArray typedArr = context.obtainStyledAttributes(attrs, R.styleable.EvnonoView);
        CharSequence viewTypeCharSeq = typedArr.getString(R.styleable.EvnonoView_evnono_view_type);
        boolean forceSecureView = typedArr.getBoolean(R.styleable.EvnonoView_evnono_force_secure_view, false);
        boolean supportsWidevine_L1 = typedArr.getBoolean(R.styleable.EvnonoView_evnono_support_widevine_L1, false);
        // The column-count attribute is read into columns and the row-count attribute into rows;
        // their product is stored as gridCount.
        int columns = typedArr.getInt(R.styleable.EvnonoView_evnono_grid_column_count, 1);
        int rows = typedArr.getInt(R.styleable.EvnonoView_evnono_grid_row_count, 1);
        int padding_dp = typedArr.getInt(R.styleable.EvnonoView_evnono_grid_padding_dp, 0);
        float roundedCornerRadiusPercentage = typedArr.getFloat(R.styleable.EvnonoView_evnono_rounded_corner_radius_percentage, 0.0f);
        boolean shouldEnableAlphaRendering = typedArr.getBoolean(R.styleable.EvnonoView_evnono_require_alpha_rendering, false);
        ViewType localViewType;
        try {
            // A missing evnono_view_type attribute gives a null string, and the resulting
            // NullPointerException selects DEFAULT_VIEW_TYPE; an unrecognised value is rethrown
            // unchecked and aborts inflation.
            localViewType = ViewType.fromAttr(viewTypeCharSeq.toString());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (NullPointerException e) {
            localViewType = DEFAULT_VIEW_TYPE;
        }
        this.viewType = localViewType;
        typedArr.recycle();
        // The attribute values are read into locals first because recycle() invalidates the
        // TypedArray; commonInit runs after it so nothing reads the array afterwards.
        commonInit(context, forceSecureView, supportsWidevine_L1, columns, rows, padding_dp, roundedCornerRadiusPercentage, shouldEnableAlphaRendering);
    }

    public void commonInit(Context context, boolean options_forceSecureView, boolean options_supportsWidevine_L1, int columns, int rows, int padding_dp, float roundedCornerRadiusPercentage, boolean shouldEnableAlphaRendering) {
        this.setGravity(Gravity.CENTER);
        // gridCount is taken before the clamping below, so a zero or negative count stays in
        // gridCount, e.g. columns 0 and rows 3 give gridCount 0 while the view model gets a 1 x 3
        // grid.
        this.gridCount = columns*rows;
        columns = (columns < 1) ? 1: columns;
        rows = (rows < 1) ? 1: rows;
        padding_dp = (padding_dp < 0) ? 0: padding_dp;
        // Inflate the player layout
        LayoutInflater.from(context).inflate(R.layout.tm_player_view, this);
        contentFrameLayout = this.findViewById(R.id.tm_content_frame);
        _secureViewRequest = options_forceSecureView || options_supportsWidevine_L1;
        // densityDpi / 160 is the dp-to-pixel factor, e.g. 480 dpi gives 3.0, so a padding of 4 dp
        // becomes 12 px.
        float scale = getResources().getDisplayMetrics().densityDpi / 160f;
        float paddingInPixels = scale * padding_dp; // Convert from DP units to device pixels
        switch(viewType) {
            case SURFACE_VIEW:
                // Create a new SurfaceView and use it
                TMSurfaceView tmSurfaceView = new TMSurfaceView(context);
                // Enable the compose workaround if requested. If false, it is disabled which is the default
                if (enableComposeWorkaround)
                    tmSurfaceView.setComposeWorkaroundEnabled(true);
                this.tmView = tmSurfaceView;
                viewModel = new TMSurfaceViewModel(this, tmSurfaceView,  columns, rows, paddingInPixels, shouldEnableAlphaRendering);
                break;
            case TEXTURE_VIEW:
                TMTextureView tmTextureView = new TMTextureView(context);
                this.tmView = tmTextureView;
                viewModel = new TMTextureViewModel(this, tmTextureView,  columns, rows, paddingInPixels, shouldEnableAlphaRendering);
                break;
            default:
                throw new RuntimeException("ViewType not set on EvnonoView");
        }
        // Generate an smaller class identifier here based on the view ID
        // This is used for logging purposes so we can filter on this.
        LOG_SUBCOMPONENT = new TMLoggerSubcomponent("EvnonoView", viewModel.getID(), LogComponent.SDK);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        tmView.setLayoutParams(layoutParams);
        // Index 0 places the render surface beneath any children the inflated layout already put
        // in the content frame.
        contentFrameLayout.addView(tmView, 0);
        // Set the radius percentage for rounded corners effects
        this.setRoundedCornerRadiusPercentage(roundedCornerRadiusPercentage);
        // Listen to video and subtitle track changes on the actual view
        ArrayList<Core.MediaType> mediaTypesSortTypesToListenTo = new ArrayList<>();
        mediaTypesSortTypesToListenTo.add(Core.MediaType.VIDEO);
        mediaTypesSortTypesToListenTo.add(Core.MediaType.SUBTITLES);
        // The listener is registered here and re-registered in cbViewModelActivated only while
        // trackChangedListener is null, so a view never holds two track listeners at once.
        trackChangedListener = this.viewModel.registerTrackChangedListener(
                BinaryEventReturnType.PROTO_MESSAGE,
                mediaTypesSortTypesToListenTo,
                this::dispatchTrackChanged);

        // Only a SurfaceView can be marked secure, so a secure request on a TextureView is logged
        // and otherwise ignored; isSecuredView() reports false in that case.
        _supportsSecureView = this.viewType == ViewType.SURFACE_VIEW;
        // Widevine L1 in indirect mode needs both a SurfaceView and the EGL protected content
        // extension; without them L1 playback is expected to fail and only an error is logged.
        _supportsSecureSurfaceInIndirectMode = (this.viewType == ViewType.SURFACE_VIEW) && EGLRenderTarget.getIsProtectedContentExtensionSupported(context);
        if (_secureViewRequest) {
            if (_supportsSecureView) {
                TMLogger.debug(LOG_SUBCOMPONENT, "View %d will be secure.", this.hashCode());
                ((SurfaceView)tmView).setSecure(true);
            }
            else
                TMLogger.warning(LOG_SUBCOMPONENT, "Secure view is not supported on a 'TextureView'. This is an Android OS limitation. Please set 'evnono_view_type' to 'surface_view' instead as a property on the Evnono(Basic)View(s) or in the View's constructor in your application.");
        } else {
            TMLogger.debug(LOG_SUBCOMPONENT, "View %d is not requested to be secure.", this.hashCode());
        }
        if (options_supportsWidevine_L1) {
            if (_supportsSecureSurfaceInIndirectMode) {
                TMLogger.debug(LOG_SUBCOMPONENT, "Using the EGL Protected Content extension to support Widevine L1 encrypted video playback.");
            } else {
                TMLogger.error(LOG_SUBCOMPONENT, "EGL protected content extension is not supported by this device. Playback of Widevine L1 encrypted content will fail.");
            }
        } else {
            TMLogger.debug(LOG_SUBCOMPONENT, "View %d is not requested to support Widevine L1 encrypted video playback.", this.hashCode());
        }
        // The slate handler is created last, so insertSlate, removeSlate and updateSlate must not
        // be reached while construction is still running.
        this.slateHandler = new SlateHandler(this, this.getContext());
        TMLogger.info(LOG_SUBCOMPONENT, "EvnonoView created. %s", this.toString());
    }

    /**
     * This method is called when a track has changed.
     * @param trackChangedEvent the new event
     */
    public void dispatchTrackChanged(TrackChangedEvent trackChangedEvent) {
        Core.TrackChangedEvent coreTrackChangedEvent = trackChangedEvent.getCoreTrackChangedEvent();
        if (coreTrackChangedEvent == null) return;
        // Only video tracks change state here; audio, subtitle and unrecognised media types are
        // accepted and ignored.
        switch (trackChangedEvent.getCoreTrackChangedEvent().getMediaType()) {
            case VIDEO:
                // The previous feed must be read before activeCoreVideoTrack is replaced, since
                // getActiveVideoQuality derives it from that field; handleCastState compares old
                // and new feeds.
                VideoQuality prevActiveVideoQuality = this.getActiveVideoQuality();
                Feed prevActiveFeed = (prevActiveVideoQuality != null) ? prevActiveVideoQuality.getFeed() : null;
                this.activeCoreVideoTrack = coreTrackChangedEvent;
                this.handleCastState(prevActiveFeed);
                // The quality-changed event fires after the cast state is handled, so listeners
                // observe the state after any cast messages have been sent.
                this.viewModel.triggerOnVideoQualityChangedEvent(this.getActiveVideoQuality());
                // Check if this video track change involved a switch to a Slate and handle it if necessary
                if (coreTrackChangedEvent.hasSlate()) {
                    Thumbnail slate = new Thumbnail(coreTrackChangedEvent.getSlate());
                    this.viewModel.scheduleSlateUpdate(slate);
                }

                break;
            case AUDIO:
                break;
            case SUBTITLES:
                break;
            case UNRECOGNIZED: {
                // Ignore silently
                break;
            }
            default:
                TMLogger.error(LOG_SUBCOMPONENT, "Unexpected MediaType case received on the EvnonoView: %s", trackChangedEvent.getCoreTrackChangedEvent().getMediaType());
        }
    }

    public final void runOnUpdateLoop(Runnable runnable) {
        viewModel.runOnRenderThread(runnable);
    }

    public void setResizeMode(DirectToViewResizeMode resizeMode) {
        contentFrameLayout.setResizeMode(resizeMode);
    }

    @Override
    public void setRoundedCornerRadiusPercentage(float roundedCornerRadiusPercentage) {
        this.roundedCornerRadiusPercentage = roundedCornerRadiusPercentage;
        this.viewModel.updateRoundedCornerRadiusPercentage();
    }

    @Override
    public float getRoundedCornerRadiusPercentage() {
        return roundedCornerRadiusPercentage;
    }

    public DirectToViewResizeMode getResizeMode() {
        return contentFrameLayout.getResizeMode();
    }

    @Override
    public final RectInt getDimensionsInPixels() {
        return this.viewModel.getDimensionsInPixels();
    }

    /**
     * Returns the inner surface or texture view.
     *
     * @return the view
     */
    public View getView() {
        return tmView;
    }

    public boolean secureViewRequest() {
        return _secureViewRequest;
    }

    public EvnonoViewCameraType getCameraType() {
        return this.viewModel.getCameraType();
    }

    public boolean updateCamera(CameraConfig cameraConfig) {
        return this.viewModel.updateCamera(cameraConfig.getCameraParameters());
    }

    public void updateCamera() {
        this.viewModel.updateCamera();
    }

    public ClearVRCameraParametersBase getClearVRCameraParameters() {
        return this.viewModel.getClearVRCameraParameters();
    }

    public void updateBufferingIndicator() {
        this.viewModel.updateBufferingIndicator();
    }

    public ClearVRBufferingIndicatorParametersBase getClearVRBufferingIndicatorBase() {
        return this.viewModel.getClearVRBufferingIndicatorBase();
    }

    public void setClearVRBufferingIndicatorBase(ClearVRBufferingIndicatorParametersBase bufferingIndicatorParameters) {
        this.viewModel.setClearVRBufferingIndicatorBase(bufferingIndicatorParameters);
    }
    /**
     * Updates the interaction config of the view model.
     *
     * @param config: the interactionconfig to update
     *
     */
    public void updateInteractionConfig(InteractionConfig config) {
        this.viewModel.updateInteractionConfig(config);
    }

    public InteractionModes getCurrentInteractionMode() {
        return this.viewModel.getInteractionMode();
    }

    /**
     * Returns the VideoQuality of the active video track. If the active track is a Slate, the
     * Slate of its Feed is returned.
     *
     * @return the active VideoQuality, null if no active track or Feed can be found at this time.
     */
    @Override
    public VideoQuality getActiveVideoQuality() {
        if (activeCoreVideoTrack == null) return null;
        // The feed is resolved through the shared ContentItemManager by ID; a feed that is no
        // longer known yields null rather than a stale quality.
        Feed targetFeed = ContentItemManager.instance.getFeedWithID(activeCoreVideoTrack.getTrack().getFeedID());
        if (targetFeed == null) return null;
        // See if the current active track belongs to a slate VideoQuality
        if (this.activeCoreVideoTrack.hasSlate()) return targetFeed.getSlate();
        // Not a slate track, so we can use the TrackIdx to determine which VideoQuality is active
        int trackIdx = this.activeCoreVideoTrack.getTrack().getTrackIdx();
        List<VideoQuality> videoQualities = targetFeed.getVideoQualities();
        // The track index from the core is range-checked against the feed's qualities, so an index
        // of -1 or one past the end returns null instead of throwing.
        if ((trackIdx < 0) || (trackIdx >= videoQualities.size())) return null;
        return videoQualities.get(trackIdx);
    }


    @Override
    public void resetVideoAspectRatio() {
        // The aspect ratio is reset on the main thread because it alters layout.
        mainHandler.post(() -> contentFrameLayout.setAspectRatio(null));
    }

    /**
     * Returns the feed currently being rendered.
     * @return the Feed of the active VideoQuality, or null if there is no active VideoQuality.
     */
    @Override
    public Feed getCurrentFeed() {
        VideoQuality activeVQ = this.getActiveVideoQuality();
        if (activeVQ == null) return null;
        return activeVQ.getFeed();
    }

    public void scheduleLoadingEvent(boolean isLoading) {
        // Repeated calls with the same state are dropped, so listeners receive only true/false
        // transitions.
        if (_isLoading == isLoading) {
            TMLogger.debug(LOG_SUBCOMPONENT, "scheduleLoadingEvent(%b) skipped (already %b)", isLoading, _isLoading);
            return;
        }
        TMLogger.debug(LOG_SUBCOMPONENT, "scheduleLoadingEvent(%b) dispatching (was %b)", isLoading, _isLoading);
        _isLoading = isLoading;
        this.viewModel.triggerLoadingEvent(isLoading, this);
    }

    /**
     * Returns the display object IDs of this view's view model.
     */
    public ArrayList<Integer> getDisplayObjectIDs() {
        // Returns the view model's own list, not a copy.
        return viewModel.displayObjectIDs;
    }

    /**
     * Registers a listener for timed metadata events.
     * <br>
     * Returns an object that can be passed to unregisterEventListener() to remove the listener.
     */
    public Object registerTimedMetadataEventListener(TimedMetadataListener timedMetadataListener) {
        return viewModel.registerTimedMetadataEventListener(timedMetadataListener);
    }

    public Object registerTimedEventListener(int frequencyInMilliseconds, BinaryEventReturnType binaryEventReturnType, boolean repeatEnabled, TimedEventListenerInterface timedEventListener) {
        return this.viewModel.registerPeriodicTimedEventListener(frequencyInMilliseconds, binaryEventReturnType, repeatEnabled, timedEventListener);
    }

    public Object registerSubtitleEventListener(SubtitleEventListenerInterface subtitleEventListener) {
        return this.viewModel.registerSubtitleEventListener(subtitleEventListener);
    }

    public void unregisterEventListener(Object listenerRegistration) {
        if (listenerRegistration != null) {
            this.viewModel.unregisterEventListener(listenerRegistration);
        }
    }
    /**
     * To be used for specific scenarios where the developer wants full control over the dimensions of the EvnonoView.
     * The view size is frozen at the given dimensions and automatic dimension updates are disabled.
     * To re-enable automatic dimension updates use unfreezeViewSize().
     */
    public void freezeViewSize(int widthInPixels, int heightInPixels) {
        this.viewModel.freezeViewSize(widthInPixels, heightInPixels);
    }

    /**
     * Re-enables automatic dimension updates after freezeViewSize().
     */
    public void unfreezeViewSize() {
        this.viewModel.unfreezeViewSize();
    }

    @Override
    public final String getName() {
        return this.viewModel.getName();
    }

    @Override
    public final void setName(String name) {
        this.viewModel.setName(name);
    }

    public final boolean isOpenGLRenderingForced(){
        return this.viewModel.isOpenGLRenderingForced();
    }

    public final void setOpenGLRenderingForced(boolean bForceOpenGLRendering){
        this.viewModel.setOpenGLRenderingForced(bForceOpenGLRendering);
    }

    public void setSizeChangedListener(ViewSizeChangedListener listener) {
        // Held weakly, so the listener does not keep its owner alive; the caller must keep a
        // strong reference.
        sizeChangedListener = (listener != null) ? new WeakReference<>(listener) : null;
    }

    /**
     * Sets the Ui delegate.
     * @param uiDelegate the delegat to set
     *
     */
    public void setUIDelegate(EvnonoUserInterface uiDelegate) {
        this.uiDelegate = uiDelegate;
    }

    /**
     * Returns the UI Config.
     *
     * @return uiConfig The ui config
     */
    public EvnonoUIConfig getUIConfig() {
        return (uiDelegate != null) ? uiDelegate.getConfig() : null;
    }

    /**
     * Debug text output is disabled; this method does nothing.
     */
    public void setDebugText(String text) {
    }

    @Override
    public TMViewModelBase getViewModel() {
        return this.viewModel;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.viewModel != null) this.viewModel.setViewAttachedToWindow(true);
        startVisibilityTracking();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopVisibilityTracking();
        if (this.viewModel != null) this.viewModel.setViewAttachedToWindow(false);
    }

    private void startViewScaleChecker() {
        // At most one timer runs; cbViewModelDeactivated cancels and clears it so a later
        // activation can start a new one.
        if (viewScaleCheckerTimer != null) return;
        viewScaleCheckerTimer = new Timer();
        viewScaleCheckerTimer.schedule(new TimerTask() {
            // The initial values of 1 make the first run with a real size count as a change and
            // trigger a canvas recalculation.
            int lastViewWidth = 1;
            int lastViewHeight = 1;
            float lastViewScaleX = 1.0f;
            float lastViewScaleY = 1.0f;
            float lastViewScaledWidth = 1.0f;
            float lastViewScaledHeight = 1.0f;
            // Only changes above 10 px in scaled width or height recalculate the canvas, e.g.
            // width 1080 at scale 0.99 (1069.2) against 1080 is a change, while scale 0.995
            // (1074.6) is not.
            final float dimensionsDiffThreshold = 10.0f;

            @Override
            public void run() {
                // Exceptions are ignored; the next run checks again.
                try{
                    float newViewScaleX = EvnonoView.this.getViewScaleX();
                    float newViewScaleY = EvnonoView.this.getViewScaleY();
                    int newViewWidth = EvnonoView.this.getWidth();
                    int newViewHeight = EvnonoView.this.getHeight();
                    float newViewScaledWidth = newViewWidth  * newViewScaleX;
                    float newViewScaledHeight = newViewHeight * newViewScaleY;
                    boolean didDimensionsChange = (Math.abs(newViewScaledWidth - lastViewScaledWidth) > dimensionsDiffThreshold) || (Math.abs(newViewScaledHeight - lastViewScaledHeight) > dimensionsDiffThreshold);
                    if(didDimensionsChange){
                        TMLogger.debug(LOG_SUBCOMPONENT, "View dimensions changed. Old/new scaled dims: (%.02f, %.02f) -> (%.02f, %.02f). Old/new scale: (%.02f, %.02f) -> (%.02f, %.02f). Old/new dims: (%d, %d) -> (%d, %d).",
                                lastViewScaledWidth, lastViewScaledHeight,
                                newViewScaledWidth, newViewScaledHeight,
                                lastViewScaleX, lastViewScaleY,
                                newViewScaleX, newViewScaleY,
                                lastViewWidth, lastViewHeight,
                                newViewWidth, newViewHeight);
                        lastViewScaledWidth = newViewScaledWidth;
                        lastViewScaledHeight = newViewScaledHeight;
                        lastViewWidth = newViewWidth;
                        lastViewHeight = newViewHeight;
                        lastViewScaleX = newViewScaleX;
                        lastViewScaleY = newViewScaleY;
                        EvnonoView.this.viewModel.recalculateCanvasDimensions();
                    }
                } catch (Exception e) {

                }
            }
        }, 100, 200);
    }

    private void startVisibilityTracking() {
        // Clearing first makes repeated attaches idempotent: no second pre-draw listener and no
        // second poll chain.
        unregisterVisibilityListeners();

        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        // A dead observer cannot take listeners; the poll started below still keeps visibility
        // updated.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnPreDrawListener(visibilityPreDrawListener);
            visibilityViewTreeObserver = viewTreeObserver;
        } else
            TMLogger.warning(LOG_SUBCOMPONENT, "ViewTreeObserver not alive while attaching view with id: %d. Visibility tracking relies on the fallback poll only.", getID());

        mainHandler.postDelayed(visibilityFallbackPollRunnable, VISIBILITY_FALLBACK_POLL_INTERVAL_MS);
        // An immediate check gives a correct value on attach without waiting for the first draw or
        // poll.
        checkIfVisibleOnUIThread();
    }

    private void stopVisibilityTracking() {
        unregisterVisibilityListeners();
        // Detaching always reports NOT_VISIBLE, whatever the last measured state was.
        updateVisibilityValueOnUIThread(ViewVisibility.NOT_VISIBLE, "detached from window");
    }

    private void unregisterVisibilityListeners() {
        mainHandler.removeCallbacks(visibilityFallbackPollRunnable);
        if (visibilityViewTreeObserver != null) {
            // removeOnPreDrawListener throws on a dead observer, hence the liveness check; the
            // reference is dropped either way.
            if (visibilityViewTreeObserver.isAlive())
                visibilityViewTreeObserver.removeOnPreDrawListener(visibilityPreDrawListener);

            visibilityViewTreeObserver = null;
        }
    }

    public void checkIfVisibleOnUIThread() {
        // Calls from other threads are re-posted to the main looper, since the view geometry may
        // only be read there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            TMLogger.error(LOG_SUBCOMPONENT,
                    "checkIfVisibleOnUIThread() called from thread '%s' instead of the Android UI thread. Dispatching to main thread. Please report this issue to Examplesoft.",
                    Thread.currentThread().getName());
            mainHandler.post(this::checkIfVisibleOnUIThread);
            return;
        }

        if (!isShown()) {
            updateVisibilityValueOnUIThread(ViewVisibility.NOT_VISIBLE, "this.isShown(): false");
            return;
        }
        // getGlobalVisibleRect returns false when the view is entirely clipped by its ancestors.
        if (!getGlobalVisibleRect(visibilityViewRect)) {
            updateVisibilityValueOnUIThread(ViewVisibility.NOT_VISIBLE, "this.getGlobalVisibleRect(viewRect): false");
            return;
        }

        Display display = getDisplay();
        if (display == null) {
            updateVisibilityValueOnUIThread(ViewVisibility.NOT_VISIBLE, "getDisplay(): null");
            return;
        }

        display.getMetrics(visibilityDisplayMetrics);
        // The screen rect starts at 0,0 with the display's pixel size, matching the window
        // coordinates of the global visible rect.
        visibilityScreenRect.set(0, 0, visibilityDisplayMetrics.widthPixels, visibilityDisplayMetrics.heightPixels);

        // Any overlap counts as visible, even a single pixel, e.g. a 100 px tall view with 1 px on
        // screen.
        boolean isVisible = Rect.intersects(visibilityViewRect, visibilityScreenRect);
        updateVisibilityValueOnUIThread(
                isVisible ? ViewVisibility.VISIBLE : ViewVisibility.NOT_VISIBLE,
                "screenRect: %s, viewRect: %s",
                visibilityScreenRect,
                visibilityViewRect);
    }

    private void updateVisibilityValueOnUIThread(ViewVisibility newVisibilityValue, String reasonFormat, Object... reasonArgs) {
        // Only transitions are logged; the value is stored every time, which keeps the volatile
        // field current for other threads.
        if (newVisibilityValue != _lastWasVisibleValue) {
            String viewName = "<unknown>";
            // getName goes through the view model, which may be null after finalize.
            if (this.viewModel != null)
                viewName = getName();

            TMLogger.debug(LOG_SUBCOMPONENT,
                    "Visibility changed to %s (%s) for view '%s', id: %d",
                    newVisibilityValue,
                    String.format(reasonFormat, reasonArgs),
                    viewName,
                    getID());
        }

        _lastWasVisibleValue = newVisibilityValue;
    }

    private void handleCastState(Feed previouslyActiveFeed) {
        ArrayList<Integer> displayObjectIDs =  this.getDisplayObjectIDs();
        // Cast messages go to the first display object only; a view without display objects sends
        // nothing.
        if (displayObjectIDs.isEmpty()) return;
        Feed castingFeed = EvnonoPlayer.getCastingFeed();
        CastDeviceInfo castingDeviceInfo = EvnonoPlayer.getCastingDevice();
        if (castingDeviceInfo == null) return;
        String castingDeviceInfoJSON = castingDeviceInfo.asJSON();
        String localDeviceInfo = CastDeviceInfo.LOCAL.asJSON();
        VideoQuality activeVideoQuality = this.getActiveVideoQuality();
        if ((castingFeed == null) || (castingDeviceInfoJSON == null) || (localDeviceInfo == null)) return;
        // The previously active feed was the casting feed and it is no longer active
        if ((previouslyActiveFeed != null) && (previouslyActiveFeed.equals(castingFeed)) && ((activeVideoQuality == null) || (!activeVideoQuality.getFeed().equals(previouslyActiveFeed))))
            // Send the local device info to the webview
            ViewModelManager.instance.sendMessageToWebview(displayObjectIDs.get(0), WebViewMessageType.CAST_STATE_CHANGED, localDeviceInfo);
        // The active video quality belongs to the casting feed
        if ((activeVideoQuality != null) && activeVideoQuality.getFeed().equals(castingFeed))
            // Send the casting device info to the webview
            ViewModelManager.instance.sendMessageToWebview(displayObjectIDs.get(0), WebViewMessageType.CAST_STATE_CHANGED, castingDeviceInfoJSON);

    }

    public static boolean isComposeWorkaroundEnabled() {
        return enableComposeWorkaround;
    }

    public static void setEnableComposeWorkaround(boolean _enableComposeWorkaround) {
        enableComposeWorkaround = _enableComposeWorkaround;
    }

    /**
     * Finalizing code for the EvnonoView
     */
    @Override
    public void finalize() throws Throwable {
        TMLogger.debug(LOG_SUBCOMPONENT, "EvnonoView finalized. %s", this.toString());
        super.finalize();
        // The view model reference is cleared after super.finalize(), so later calls that need it
        // see null.
        viewModel = null;
    }

    @Override
    public String toString() {
        return String.format("EvnonoView class: '%s', type: %s, secure view requested: %s (%s), support L1 secured Indirect surface: %s, target surface: %s, aspect ratio layout: %s, rounded corner radius percentage: %.03f%%, model: %s",
                getClass().getCanonicalName(), viewType, _secureViewRequest,
                _supportsSecureView ? "SUPPORTED" : "NOT SUPPORTED",
                _supportsSecureSurfaceInIndirectMode ? "SUPPORTED" : "NOT SUPPORTED",
                _surfaceTargetIsSecured ? "SECURED" : "NOT SECURED", contentFrameLayout.toString(),
                roundedCornerRadiusPercentage, viewModel);
    }

    @Override
    public float getAlphaBlackRemap() {
        return 0.0f;
    }

    @Override
    public float getAlphaWhiteRemap() {
        return 1.0f;
    }

    @Override
    public void cbVideoDimensionsChangedInDirectToViewMode(int video_width, int video_height) {
        TMLogger.debug(LOG_SUBCOMPONENT, "Video dimensions updated while in DirectToView. Width: %d, height: %d", video_width, video_height);
        // Let the aspect layout follow the video dimensions while in DirectToView mode
        if ((video_width != 0) && (video_height != 0)) {
            mainHandler.post(() -> contentFrameLayout.setAspectRatio((float) video_width / video_height));
        }
    }

    // Scene callbacks //

    @Override
    public void cbSceneCreated(Context context, ClearVRSceneBase scene) {
        TMLogger.info(LOG_SUBCOMPONENT, "registerGestureDetectors - cbSceneCreated");
        if (this.uiDelegate != null) {
            TMLogger.info(LOG_SUBCOMPONENT, "registerGestureDetectors - cbSceneCreated ==> registering Gesture detectors");
            uiDelegate.registerGestureDetectors(context, scene);
        } else {
            // Without a UI delegate, the scene's gesture listener handles touches directly; the
            // listener returns true and so consumes every touch on this view.
            if (scene != null && scene._clearVRGesturesListener != null) {
                GestureDetector gestureDetector = new GestureDetector(context, scene._clearVRGesturesListener);
                ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, scene._clearVRGesturesListener);
                this.setOnTouchListener((view, event) -> {
                    gestureDetector.onTouchEvent(event);
                    scaleGestureDetector.onTouchEvent(event);
                    return true;
                });
            }
        }
    }

    @Override
    public void cbSceneDestroyed(ClearVRSceneBase scene) {
        if(uiDelegate!=null) {
            uiDelegate.unregisterGestureDetectors();
        }
    }

    @Override
    public boolean isMultiviewContentSet() {
        VideoSelection activeDesiredVideoSelection = getFirstVideoSelection();
        if (activeDesiredVideoSelection == null) return false;
        if (activeDesiredVideoSelection instanceof ContentItem) {
            ContentItem contentItem = (ContentItem) activeDesiredVideoSelection;
            // Only the first feed of a ContentItem decides the result; an item without feeds or a
            // feed without qualities gives false.
            if (contentItem.getFeeds().length > 0) return contentItem.getFeed(0).isMultiview();
        } else if (activeDesiredVideoSelection instanceof Feed) {
            Feed feed = (Feed) activeDesiredVideoSelection;
            if (!feed.getVideoQualities().isEmpty()) return feed.isMultiview();
        } else if (activeDesiredVideoSelection instanceof VideoQuality) return ((VideoQuality) activeDesiredVideoSelection).isMultiview();
        return false;
    }

    @Override
    public boolean isOmnidirectionalContentSet() {
        VideoSelection activeDesiredVideoSelection = getFirstVideoSelection();
        if (activeDesiredVideoSelection == null) return false;
        if (activeDesiredVideoSelection instanceof ContentItem) {
            ContentItem contentItem = (ContentItem) activeDesiredVideoSelection;
            if (contentItem.getFeeds().length > 0) return contentItem.getFeed(0).isOmnidirectional();
        } else if (activeDesiredVideoSelection instanceof Feed) {
            Feed feed = (Feed) activeDesiredVideoSelection;
            if (!feed.getVideoQualities().isEmpty()) return feed.isOmnidirectional();
        } else if (activeDesiredVideoSelection instanceof VideoQuality) return ((VideoQuality) activeDesiredVideoSelection).isOmnidirectional();
        return false;
    }

    @Override
    public boolean isRectilinearContentSet() {
        VideoSelection activeDesiredVideoSelection = getFirstVideoSelection();
        if (activeDesiredVideoSelection == null) return false;
        if (activeDesiredVideoSelection instanceof ContentItem) {
            ContentItem contentItem = (ContentItem) activeDesiredVideoSelection;
            if (contentItem.getFeeds().length > 0) return contentItem.getFeed(0).isRectilinear();
        } else if (activeDesiredVideoSelection instanceof Feed) {
            Feed feed = (Feed) activeDesiredVideoSelection;
            if (!feed.getVideoQualities().isEmpty()) return feed.isRectilinear();
        } else if (activeDesiredVideoSelection instanceof VideoQuality) return ((VideoQuality) activeDesiredVideoSelection).isRectilinear();
        return false;
    }

    @Override
    public void cbViewModelActivated() {
        // Ensure the listener for video and subtitle track changes is registered
        if (trackChangedListener == null) {
            ArrayList<Core.MediaType> mediaTypesSortTypesToListenTo = new ArrayList<>();
            mediaTypesSortTypesToListenTo.add(Core.MediaType.VIDEO);
            mediaTypesSortTypesToListenTo.add(Core.MediaType.SUBTITLES);

            trackChangedListener = this.viewModel.registerTrackChangedListener(
                    BinaryEventReturnType.PROTO_MESSAGE,
                    mediaTypesSortTypesToListenTo,
                    this::dispatchTrackChanged);
        }

        if (pollBasedTimeListener == null) {
            // Timing reports are cached every 250 ms without repeating, so getCurrentTimingReport
            // can be up to that stale and is null until the first event arrives.
            int pollBasedListenerDeltaMs = 250;
            pollBasedTimeListener = this.viewModel.registerPeriodicTimedEventListener(
                    pollBasedListenerDeltaMs,
                    BinaryEventReturnType.PROTO_MESSAGE,
                    false,
                    new TimedEventListenerInterface() {
                @Override
                public void onTimeUpdate(TimedEvent event) {
                    // Keep the last timed event for getCurrentTimingReport()
                    _lastTimedEvent = event;
                }
            });
        }

        // Watch the view scale and dimensions to recalculate the canvas accordingly
        startViewScaleChecker();
        if (this.uiDelegate != null) this.uiDelegate.onViewAttached();
        TMLogger.debug(LOG_SUBCOMPONENT, "Activated View ID %d", this.getID());
    }

    @Override
    public void cbViewModelDeactivated() {
        // The delegate is notified before the timer stops, mirroring activation, which starts the
        // timer before onViewAttached.
        if (uiDelegate != null) uiDelegate.onViewDetached();
        if (viewScaleCheckerTimer != null) {
            viewScaleCheckerTimer.cancel();
            viewScaleCheckerTimer = null;
        }
    }

    @Override
    public boolean canHaveSecuredSurfaceInIndirectMode() {
        return _supportsSecureSurfaceInIndirectMode;
    }

    @Override
    public boolean supportsSecureEGLContext() {
        return _supportsSecureSurfaceInIndirectMode;
    }

    @Override
    public void setSurfaceTargetSecured(boolean surfaceTargetIsSecured) {
        this._surfaceTargetIsSecured = surfaceTargetIsSecured;
    }

    @Override
    public TimingReport getCurrentTimingReport(TimingType timingType) {
        if (_lastTimedEvent != null) {
            return _lastTimedEvent.getTimingReport(timingType);
        }
        return null;
    }
}
