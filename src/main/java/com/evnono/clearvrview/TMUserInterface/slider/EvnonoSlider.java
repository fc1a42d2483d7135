/*
 * A seek bar that turns player timing reports into progress, side labels and buffer display, and
 * turns touch drags and TV remote keys into seeks through its own EvnonoUserInterfaceViewModel.
 * Time updates arrive through a listener registered on the view model found for the paired view.
 * In VOD, progress is in milliseconds with max equal to the content duration; in live, the seek
 * window maps onto a fixed 0..1,000,000 range, reversed so that the right end is the live edge.
 * Drags send throttled SCRUB seeks and commit a FINISH_SCRUB seek on release, while thumbnail
 * previews are decoded on a worker thread and shown on the main thread. Timeline markers from the
 * shared player are filtered by type and drawn as dots on a custom-painted track, with snapping,
 * haptic ticks and a floating banner during drags. Detaching drops the live-edge and long-seek
 * callbacks and unregisters from both the view model and the player, so setEvnonoView must be
 * called again after reattaching.
 */
package com.evnono.clearvrview.TMUserInterface.slider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.evnono.clearvrcorewrapper.StringConcat2;
import com.evnono.clearvrenums.ContentEventType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.TimingType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.AbsoluteSeekType;
import com.evnono.clearvrparameters.TimingReport;
import com.evnono.clearvrplayer.PlayerFailureEvent;
import com.evnono.clearvrplayer.PlayerRequestHandler;
import com.evnono.clearvrplayer.EvnonoPlayer;
import com.evnono.clearvrplayer.EvnonoPlayerEventListener;
import com.evnono.clearvrplayer.TimedEvent;
import com.evnono.clearvrplayer.TimelineMarker;
import com.evnono.clearvrplayer.TimelineMarkerType;
import com.evnono.clearvrview.TMUserInterface.TVDetector;
import com.evnono.clearvrview.TMUserInterface.EvnonoUserInterfaceViewModel;
import com.evnono.clearvrview.TMUserInterface.EvnonoViewDependentUIComponentInterface;
import com.evnono.clearvrview.TMUserInterface.enums.LiveTimingTypePosition;
import com.evnono.clearvrview.TMViewModelBase;
import com.evnono.clearvrview.Thumbnail;
import com.evnono.clearvrview.EvnonoView;
import com.evnono.clearvrview.EvnonoViewEventListener;
import com.evnono.clearvrview.EvnonoViewInterface;
import com.evnono.clearvrview.ViewModelManager;
import com.evnono.tiledmediasdk.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Represents the seekbar of the media playback. The {@link EvnonoSlider} allows to see what
 * is the current playback position and the duration of the currently playing media asset
 * and seek to any position. Uses a {@link EvnonoUserInterfaceViewModel} for processing the
 * user interactions to the seekbar and instructing the player.
 * Must be paired with a {@link com.evnono.clearvrview.EvnonoView} by calling
 * {@link EvnonoSlider#setEvnonoView(EvnonoViewInterface evnonoView)}
 */
public class EvnonoSlider extends AppCompatSeekBar
        implements EvnonoViewDependentUIComponentInterface {
    /**
     * Minimum position delta (in ms) between two consecutive timeline updates to consider
     * the change to represent a intentional jump in playback position (e.g. after a seek).
     * Deltas larger than this threshold are treated as position jumps rather than normal playback progress.
     */
    private final static long TIME_SHIFT_JUMP_THRESHOLD_MS = 2000;

    /**
     * The seek-target label, thumbnail preview and the two side labels are optional views supplied
     * by the host through the setters; each may be null, and the related updates are skipped when
     * it is.
     */
    @SuppressLint("StaticFieldLeak")
    TextView seekTargetLabel;
    ImageView thumbnailPreview;
    EvnonoSliderLabel leftLabel;
    EvnonoSliderLabel rightLabel;

    /**
     * The logger tag combines the class name with this instance's hash code, so log lines from
     * several sliders on screen can be told apart.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(EvnonoSlider.class.getSimpleName(), this.hashCode(), LogComponent.SDK);
    /**
     * Host listener stored by setOnSeekBarChangeListener. The internal listener forwards every
     * callback to it first, before any early return, so host code sees each change even while the
     * slider itself ignores it.
     */
    private SeekBar.OnSeekBarChangeListener externalSeekBarChangedListener;
    /**
     * Created in init whatever constructor is used. It performs seeks and play/pause, tracks the
     * live and seeking state, and is handed to the side labels when they are set.
     */
    private EvnonoUserInterfaceViewModel userInterfaceViewModel;
    /**
     * Held weakly so the slider does not keep the view model alive. It is null until setEvnonoView
     * finds a view model, and null again after detaching or re-pairing; the progress listener and
     * key handler then skip their seek work.
     */
    private WeakReference<TMViewModelBase> weakViewModelBase;
    private OnLiveEdgeListener onLiveEdgeListener; // User-settable callback.
    private LongSeekListener longSeekListener; // User-settable callback.
    /**
     * When these listeners are set, computed x positions go to them instead of calling setX on the
     * views. The slider then also leaves the visibility and scale of those views alone.
     */
    private SeekTargetPositionListener seekTargetPositionListener;
    private ThumbnailPreviewPositionListener thumbnailPreviewPositionListener;
    /**
     * Single worker thread for thumbnail decoding. It is created lazily on the first successful
     * fetch, recreated if it has been shut down, and shut down on detach.
     */
    private ExecutorService thumbnailExecutorService;
    /**
     * Speed factor of the previous auto-repeat of a held D-pad key. onUpdateLongSeekSpeed fires
     * only when a new repeat computes a different factor.
     */
    private int previousSpeedFactor; // We always start at 0.
    /**
     * Count of ACTION_DOWN events since the last ACTION_UP or focus loss. Key auto-repeat raises
     * it past 1, and that is how a held key is told apart from a tap.
     */
    private int numberOfDowns = 0;
    /**
     * Snapshot of numberOfDowns taken on ACTION_UP before the counter resets. The release uses it
     * to decide whether it ends a long seek.
     */
    private int auxNumberOfDowns;
    /**
     * False while a held D-pad key drives the progress. Time updates and the progress listener
     * then return early, so key-driven setProgress calls are neither overwritten by reports nor
     * turned into scrub seeks.
     */
    private boolean isSeekBarControlledBByListener = true;
    /**
     * Progress range for live content, where progress is a fraction of the seek window rather than
     * a time. It is also the max set in init, until the first VOD time update replaces it with the
     * duration in ms.
     */
    private final int SEEK_BAR_MAX_VALUE = 1000000;
    /**
     * Timeshift from the previous live time update. Long.MIN_VALUE means there has been none yet,
     * so the first live update is never treated as a jump.
     */
    private long previousLiveTimeShiftMs = Long.MIN_VALUE;

    /**
     * Read from the thumbnailsEnabled XML attribute. It gates both the thumbnail fetch during a
     * drag and showing the preview on touch start.
     */
    private Boolean thumbnailsEnabled = true;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While set, live time updates
     * leave the left label alone, and progress changes reposition the seek-target label and
     * thumbnail.
     */
    private Boolean sliderProgressBeingChanged = false;
    /** All timeline markers wired from the {@link com.evnono.clearvrplayer.EvnonoPlayer}, unfiltered. */
    private List<TimelineMarker> allKeyEvents = new ArrayList<>();
    /** Filtered view of {@link #allKeyEvents}, restricted to {@link #markerTypes} when that is set. */
    private List<TimelineMarker> keyEvents = new ArrayList<>();

    /**
     * Whether timeline marker dots should be visible on the seek bar. Defaults to {@code true}.
     */
    private boolean showKeyEventMarkers = true;
    /** Whether the seek thumb should snap to the nearest marker when scrubbing close to it. */
    private boolean snapToMarkers = true;
    /** Active marker types to display. {@code null} means show all marker types. */
    private Set<TimelineMarkerType> markerTypes = null;
    /** Snap radius as a fraction of the content duration. A value of 0.03 means 3%. */
    private float markerSnapTolerance = 0.03f;
    /** Whether to trigger haptic feedback when the thumb crosses a timeline marker position. */
    private boolean hapticFeedbackEnabled = true;
    /** Whether to show the timeline marker banner when scrubbing near a marker. */
    private boolean showMarkerBannerOnScrub = true;
    /**
     * Dot radius, gap width, track height and corner radius in pixels. They stay -1 only until
     * init fills them from XML attributes or dp defaults.
     */
    private float markerDotRadius = -1;
    private float markerGapWidth = -1;
    private float customTrackHeight = -1;
    private float trackCornerRadius = -1;
    /** Optional background color for the timeline marker banner, or {@code null}. */
    private Integer markerBannerColor = null;
    /** Marker banner view shown when scrubbing near a timeline marker. */
    private TimelineMarkerBannerView markerBannerView;
    /** The marker currently displayed in the banner, used to avoid redundant updates. */
    private TimelineMarker currentBannerMarker;
    /**
     * Player whose timeline markers feed this slider, and the listener registered on it. Both are
     * set together in wirePlayerTimelineMarkers and cleared together in
     * unwirePlayerTimelineMarkers.
     */
    private WeakReference<com.evnono.clearvrplayer.EvnonoPlayer> weakPlayer;
    private EvnonoPlayerEventListener playerTimelineListener;

    /**
     * Fill paints for the custom track: background, buffered range and played range. The played
     * and buffered colours are replaced from the tint lists whenever markers are set.
     */
    private final Paint trackBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackSecondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Dot paints, picked per marker by whether the dot lies in the played, buffered or remaining
     * part of the track.
     */
    private final Paint dotUnfilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotSecondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotFilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * True while the progress drawable is made transparent so that the custom track shows instead.
     * savedProgressDrawableAlpha holds the alpha to restore when the custom track is turned off.
     */
    private boolean customTrackActive = false;
    private int savedProgressDrawableAlpha = 255;

    /**
     * Reusable buffer of marker x positions for onDraw. It only ever grows, and only its first
     * markerCount entries are valid in a given draw.
     */
    private float[] markerXPositions = new float[0];
    /**
     * Rectangle reused for every rounded track segment, so that drawing allocates nothing per
     * frame.
     */
    private final RectF trackSegmentRect = new RectF();

    /**
     * Index into {@link #keyEvents} of the marker most recently crossed during a scrub gesture.
     * Null when the thumb is not near any marker. Used to fire haptic feedback exactly once per
     * marker crossing.
     */
    private Integer lastCrossedMarkerIndex = null;

    /**
     * Thumb position (in SeekBar.getProgress() ms) when the current scrub began.
     * Used at FINISH_SCRUB to detect markers the thumb jumped over without stopping on them.
     * -1 means no scrub is currently active.
     */
    private float scrubStartProgress = -1f;

    /**
     * Key codes acted on by the TV key listener installed in init. The set is exposed so that a
     * host can route these codes to handleTvAction.
     */
    private final Set<Integer> tvActionKeyCodes = new HashSet<>(
            Set.of(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER));

    /**
     * Live progress from the previous update, compared with the current one so that
     * onLiveEdgeChanged fires only on entering or leaving the edge. It starts at 0, so a first
     * update already at the edge reports true.
     */
    private double previousProgress = 0.0;
    /**
     * Receives time updates from the paired view model and sets the range, progress, labels and
     * buffer from them. It is registered in setEvnonoView and removed on detach or re-pairing.
     */
    private final EvnonoViewEventListener evnonoViewEventListener = new EvnonoViewEventListener() {
        @Override
        public void onTimeUpdate(@NonNull TimedEvent timedEvent, @NonNull EvnonoViewInterface belongsToEvnonoView) {
            TimingReport timingReport = timedEvent.getTimingReport();
            // Reports are dropped while the view model says it is waiting for a time update, so
            // the position it expects is not overwritten by this report.
            if (userInterfaceViewModel.getIsWaitingForTimeUpdate()) {
                return;
            }
            // A null report carries nothing to show. While a held key controls the bar, updates
            // are ignored so the key-driven progress stays in place.
            if (timingReport == null || !isSeekBarControlledBByListener) {
                return;
            }

            // The live flag is recomputed from each report's event type, and every live/VOD branch
            // below and in the listeners reads it.
            userInterfaceViewModel.setContentLive(timingReport.getEventType() == ContentEventType.LIVE);
            if (!userInterfaceViewModel.getContentLive()) {
                // This runs on every VOD update, but it returns at once when the same player is
                // already wired, so markers are re-read only when the player changes.
                wirePlayerTimelineMarkers();
            }

            if (!userInterfaceViewModel.getContentLive()) {
                // VOD
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // VOD progress is in milliseconds: min 0 (setMin needs API 26) and max equal
                    // to the duration, so progress can be set straight to the playback position.
                    setMin(0);
                }
                setMax((int) (timingReport.getContentDurationInMilliseconds()));
                if (rightLabel != null) {
                    long durationForRightLabel;
                    // Remaining-time mode subtracts the position from the duration: a duration of
                    // 600,000 at position 150,000 gives 450,000, shown as 07:30. Otherwise the
                    // label shows the full duration.
                    if (rightLabel.getVodConfig().getShowRemainingTimeOnRightLabel()) {
                        long remainingTime = timingReport.getContentDurationInMilliseconds() - timingReport.getCurrentPositionInMilliseconds();
                        durationForRightLabel = remainingTime;
                    } else {
                        durationForRightLabel = timingReport.getContentDurationInMilliseconds();
                    }
                    rightLabel.setText(formatTime(durationForRightLabel));
                }
                if (leftLabel != null) {
                    leftLabel.setText(formatTime(timingReport.getCurrentPositionInMilliseconds()));
                }
                // Progress is set only once the max is positive; a zero-duration report leaves the
                // previous progress.
                if (getMax() > 0) {
                    setProgress((int) timingReport.getCurrentPositionInMilliseconds());
                }
            } else {
                // Live
                long currentTimeshiftInMS = timingReport.getTimeShiftInMilliseconds();
                // A jump is a timeshift change of more than 2,000 ms between two updates, for
                // example 10,000 to 13,500. For that one update the content-time left label is not
                // refreshed.
                boolean isPlayheadJump = previousLiveTimeShiftMs != Long.MIN_VALUE &&
                        Math.abs(currentTimeshiftInMS - previousLiveTimeShiftMs) > TIME_SHIFT_JUMP_THRESHOLD_MS;
                previousLiveTimeShiftMs = currentTimeshiftInMS;
                // LeftLabel text
                if (leftLabel != null && !sliderProgressBeingChanged && !userInterfaceViewModel.isPlayerSeeking()) {
                    if (leftLabel.getLiveConfig().getTimingType() == TimingType.CONTENT_TIME) {
                        if (!isPlayheadJump) {
                            TimingReport contentTimingReport = timedEvent.getTimingReport(TimingType.CONTENT_TIME);
                            leftLabel.setText(formatTime(contentTimingReport.getCurrentPositionInMilliseconds()));
                        }
                    } else if (leftLabel.getLiveConfig().getTimingType() == TimingType.TIMESHIFT) {
                        // Timeshift mode shows the distance behind live with a minus sign, for
                        // example 15,000 ms as -00:15; at exactly 0 a leading space is used
                        // instead of the sign.
                        long currentPos = timingReport.getTimeShiftInMilliseconds();
                        final String sign = currentPos == 0 ? " " : "-";
                        leftLabel.setText(sign + formatTime(currentPos));
                    }
                }
                // SeekBar progress
                double currentProgress;
                if (userInterfaceViewModel.getContentLive()) {
                    // We need to reverse the progress so that it starts at the end (right)
                    // and ends at the start (left).
                    double seekRangeInMilliseconds = timingReport.getUpperSeekBoundInMilliseconds() - timingReport.getLowerSeekBoundInMilliseconds();
                    // The timeshift is mapped onto the fixed range in reverse. Example: a 60,000
                    // ms window gives 0.06 ms per unit, so a timeshift of 15,000 ms is 250,000
                    // units and progress becomes 1,000,000 - 250,000 = 750,000; a timeshift of 0
                    // gives exactly the max.
                    double seekRangeRatio = seekRangeInMilliseconds / SEEK_BAR_MAX_VALUE;
                    double seekablePosition = timingReport.getTimeShiftInMilliseconds();
                    // Make the progress reverse by multiplying the seekablePosition by -1
                    seekablePosition *= -1;
                    double seekablePositionRatio = seekablePosition / seekRangeRatio;
                    currentProgress = SEEK_BAR_MAX_VALUE + seekablePositionRatio;
                    setProgress((int) currentProgress);
                    // The edge test needs exact equality with the max, so only a timeshift of 0
                    // counts as being at the live edge. Any later value below the max reports
                    // leaving it once.
                    if (onLiveEdgeListener != null && currentProgress == SEEK_BAR_MAX_VALUE && previousProgress != SEEK_BAR_MAX_VALUE) {
                        // We are now at the live edge
                        onLiveEdgeListener.onLiveEdgeChanged(true);
                    } else if (onLiveEdgeListener != null && currentProgress < SEEK_BAR_MAX_VALUE && previousProgress == SEEK_BAR_MAX_VALUE) {
                        // We are no longer at the live edge
                        onLiveEdgeListener.onLiveEdgeChanged(false);
                    }
                    previousProgress = currentProgress;
                }
            }
            // Secondary progress is set from the upper buffer bound in milliseconds on every
            // accepted update, in both VOD and live.
            setSecondaryProgress((int) timingReport.getUpperBufferBoundInMilliseconds());
        }
    };
    /**
     * Latest seek target computed during a drag: a timeshift in live, a content time in VOD. It is
     * updated even when the seek is throttled, so onStopTrackingTouch commits the final value.
     */
    private long lastTargetScrub = 0;
    /**
     * Time the last SCRUB seek was sent; drag seeks go out at most once per 200 ms.
     */
    private long lastMeasuredTime = System.currentTimeMillis();
    /**
     * The internal listener, the only one registered with the base class. It forwards to the host
     * listener, moves the labels and preview, fires marker feedback, and turns user drags into
     * seeks.
     */
    private final SeekBar.OnSeekBarChangeListener seekBarProgressListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (externalSeekBarChangedListener != null) {
                externalSeekBarChangedListener.onProgressChanged(seekBar, progress, fromUser);
            }
            // After forwarding, the rest needs a paired view model, control not held by keys, the
            // view interface and a content-time report; any missing piece ends the call.
            if (weakViewModelBase == null) {
                return;
            }
            if (!isSeekBarControlledBByListener) { // If we are controlled by key events
                return;
            }
            TMViewModelBase viewModelBase = weakViewModelBase.get();
            if (viewModelBase == null) {
                return;
            }
            EvnonoViewInterface evnonoViewInterface = viewModelBase.getEvnonoViewInternalInterface();
            if (evnonoViewInterface == null) {
                return;
            }
            TimingReport currentTimingReport = evnonoViewInterface.getCurrentTimingReport(TimingType.CONTENT_TIME);
            if (currentTimingReport == null) {
                return;
            }
            // Labels and the preview follow the thumb only during a touch drag. Haptics and the
            // banner further need the change to come from the user and at least one visible
            // marker.
            if (sliderProgressBeingChanged) {
                calculateSeekTargetLabelAndThumbnailPreviewPosition(currentTimingReport, progress);
                if (fromUser && hasActiveMarkers()) {
                    checkHapticFeedback(progress);
                    updateMarkerBannerIfNeeded(progress);
                }
            }

            // Scrubbing Logic
            long duration = currentTimingReport.getContentDurationInMilliseconds();
            if (fromUser) {
                // VOD & LIVE
                if (userInterfaceViewModel.getContentLive()) {
                    // Seek target in Live
                    double seekRangeInMilliseconds = currentTimingReport.getUpperSeekBoundInMilliseconds() - currentTimingReport.getLowerSeekBoundInMilliseconds();
                    // Progress is turned back into a timeshift. With a 60,000 ms window, progress
                    // 750,000 lies 45,000 ms from the left, so the timeshift is 60,000 - 45,000 =
                    // 15,000.
                    double seekRangePosition = (progress / (double)SEEK_BAR_MAX_VALUE) * seekRangeInMilliseconds;
                    seekRangePosition = seekRangeInMilliseconds - seekRangePosition;
                    lastTargetScrub = (long) seekRangePosition;
                    long now = System.currentTimeMillis();
                    // Throttle: at most one SCRUB seek per 200 ms. Values in between only update
                    // lastTargetScrub.
                    if ((now - lastMeasuredTime) > 200) {
                        userInterfaceViewModel.seekUsingTimeShift(lastTargetScrub, AbsoluteSeekType.SCRUB);
                        lastMeasuredTime = now;
                    }
                } else {
                    // Seek target in VOD
                    long seekPosition;
                    // Progress is scaled from [min, max] onto the duration. Because VOD max equals
                    // the duration, progress 30,000 of max 120,000 maps to 30,000 ms. Progress 0
                    // maps to 1 ms rather than 0.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        seekPosition = progress != 0 ?
                                ((long) (((double) (progress - seekBar.getMin()) / (double) (seekBar.getMax() - seekBar.getMin())) * duration))
                                : 1;
                    } else {
                        seekPosition = progress != 0 ?
                                ((long) ((double) progress / (double) (seekBar.getMax()) * duration))
                                : 1;
                    }
                    lastTargetScrub = seekPosition;
                    long now = System.currentTimeMillis();
                    if ((now - lastMeasuredTime) > 200) {
                        userInterfaceViewModel.seekUsingContentTime(seekPosition, AbsoluteSeekType.SCRUB);
                        lastMeasuredTime = now;
                    }
                }

                // Thumbnails are requested only when the active quality's feed has them. The
                // position uses the same formula as the VOD seek, whether the content is live or
                // VOD.
                if (evnonoViewInterface.getActiveVideoQuality() != null
                        && evnonoViewInterface.getActiveVideoQuality().getFeed().hasThumbnails()) {
                    long seekPosition;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        seekPosition = progress != 0 ?
                                ((long) (((double) (progress - seekBar.getMin()) / (double) (seekBar.getMax() - seekBar.getMin())) * duration))
                                : 1;
                    } else {
                        seekPosition = progress != 0 ?
                                ((long) ((double) progress / (double) (seekBar.getMax()) * duration))
                                : 1;
                    }
                    // Each user progress change starts a new fetch. Failures are only logged, and
                    // the preview keeps its previous image.
                    if (thumbnailsEnabled && thumbnailPreview != null) {
                        evnonoViewInterface.getThumbnail(seekPosition, new Thumbnail.Callback() {
                            @Override
                            public void onFailure(PlayerFailureEvent playerFailureEvent) {
                                TMLogger.debug(LOG_SUBCOMPONENT, StringConcat2.concat("Unable to fetch thumbnail: ", playerFailureEvent.getMessage()));
                            }

                            @Override
                            public void onSuccess(@NonNull Thumbnail thumb) {
                                // The executor is created if none exists yet or if detaching shut
                                // it down.
                                if (thumbnailExecutorService == null || thumbnailExecutorService.isShutdown()) {
                                    thumbnailExecutorService = Executors.newSingleThreadExecutor();
                                }
                                thumbnailExecutorService.execute(() -> {
                                    Bitmap thumbBitmap = null;
                                    try {
                                        // The image is decoded from Base64 with default flags. A
                                        // malformed payload throws IllegalArgumentException, which
                                        // is logged; thumbBitmap stays null and nothing is shown.
                                        byte[] bitmapBytes = Base64.decode(thumb.getImage(), 0);
                                        thumbBitmap = BitmapFactoryInstrumentation.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
                                    } catch (IllegalArgumentException e) {
                                        TMLogger.error(LOG_SUBCOMPONENT, Objects.requireNonNull(e.getMessage()));
                                    }

                                    // Only the crop rectangle of the decoded image is shown. The
                                    // cropped bitmap is built on the worker thread and handed to
                                    // the main looper, because views may only be changed on the UI
                                    // thread.
                                    Rect cropRect = thumb.getCropRect();
                                    if (thumbBitmap != null && cropRect != null) {
                                        Bitmap targetBitmap = Bitmap.createBitmap(thumbBitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
                                        new Handler(Looper.getMainLooper()).post(() -> {
                                            if (thumbnailPreviewPositionListener == null) {
                                                // The 1.2 scale is applied only when the slider
                                                // itself manages the preview, not when a position
                                                // listener does.
                                                thumbnailPreview.setScaleX(1.2f);
                                                thumbnailPreview.setScaleY(1.2f);
                                            }
                                            thumbnailPreview.setImageBitmap(targetBitmap);
                                        });
                                    }
                                });
                            }
                        });
                    }
                } else {
                    // Without thumbnail support the preview is removed from layout (GONE), unless
                    // a position listener manages it.
                    if (thumbnailPreview != null && thumbnailPreviewPositionListener == null) {
                        thumbnailPreview.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (externalSeekBarChangedListener != null) {
                externalSeekBarChangedListener.onStartTrackingTouch(seekBar);
            }
            sliderProgressBeingChanged = true;
            // The start position is kept for signalMarkerOnSeekEnd, which looks for AD markers
            // passed over during a forward drag.
            scrubStartProgress = seekBar.getProgress();
            lastCrossedMarkerIndex = null; // reset so the first crossing fires feedback
            if (leftLabel != null) {
                // The seek-target label appears only when a left label exists, its live config
                // places timing at THUMB, and no position listener manages the label. With no left
                // label it is made invisible instead.
                if (seekTargetLabel != null && seekTargetPositionListener == null && leftLabel.getLiveConfig().getLiveTimingTypePosition() == LiveTimingTypePosition.THUMB) {
                    seekTargetLabel.setVisibility(View.VISIBLE);
                }
            } else {
                if (seekTargetLabel != null && seekTargetPositionListener == null) {
                    seekTargetLabel.setVisibility(View.INVISIBLE);
                }
            }
            // The preview is shown at touch start when thumbnails are enabled; it may still be
            // hidden later if the feed has none.
            if (thumbnailsEnabled && thumbnailPreview != null && thumbnailPreviewPositionListener == null) {
                thumbnailPreview.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (externalSeekBarChangedListener != null) {
                externalSeekBarChangedListener.onStopTrackingTouch(seekBar);
            }
            // Clearing this flag first lets the following time updates write the live left label
            // again.
            sliderProgressBeingChanged = false;
            if (leftLabel != null && seekTargetLabel != null && seekTargetPositionListener == null && leftLabel.getLiveConfig().getLiveTimingTypePosition() == LiveTimingTypePosition.THUMB) {
                seekTargetLabel.setVisibility(View.INVISIBLE);
            }
            if (thumbnailPreview != null && thumbnailPreviewPositionListener == null) {
                thumbnailPreview.setVisibility(View.INVISIBLE);
            }
            // A live release commits the last timeshift as FINISH_SCRUB without snapping. A VOD
            // release may first snap to a nearby marker and move the thumb onto it.
            if (userInterfaceViewModel.getContentLive()) {
                userInterfaceViewModel.seekUsingTimeShift(lastTargetScrub, AbsoluteSeekType.FINISH_SCRUB);
            } else {
                // Snap to a nearby marker if one is within the snap tolerance
                long targetPosition = lastTargetScrub;
                // Snap example: max 600,000 and tolerance 0.03 give an 18,000 ms radius, so a
                // release at 100,000 next to a marker at 110,000 seeks to 110,000.
                TimelineMarker snapMarker = getSnapMarkerForPosition(targetPosition);
                if (snapMarker != null) {
                    targetPosition = snapMarker.getTimestamp();
                    setProgress((int) targetPosition);
                }
                userInterfaceViewModel.seekUsingContentTime(targetPosition, AbsoluteSeekType.FINISH_SCRUB);
                // The marker is signaled after the seek request, and only when a snap happened.
                if (snapMarker != null) {
                    signalMarkerOnSeekEnd(snapMarker);
                }
            }
            // Gesture state is reset so that the next drag starts with no remembered marker and no
            // start position.
            hideMarkerBanner();
            lastCrossedMarkerIndex = null;
            scrubStartProgress = -1f;
        }
    };

    /**
     * Every constructor ends in init, which creates the view model, registers the internal
     * listener and reads the XML attributes.
     */
    public EvnonoSlider(Context context) {
        super(context);
        init(context, null);
    }

    public EvnonoSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EvnonoSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Pairs with the view before init runs. Pairing only registers the time listener, and init
     * follows straight after in the same call.
     */
    public EvnonoSlider(Context context, EvnonoView evnonoView) {
        super(context);
        setEvnonoView(evnonoView);
        init(context, null);
    }

    /**
     * Clears all Timeline Markers from the seek bar by emptying the marker lists,
     * hiding the current marker banner, rebuilding the custom track state,
     * and triggering a redraw to reflect the updated (marker-free) seek bar.
     */
    public void clearTimelineMarkers() {
        // Emptying both lists makes hasActiveMarkers false, so updateCustomTrackMode restores the
        // progress drawable's alpha and onDraw falls back to the stock track.
        allKeyEvents.clear();
        keyEvents.clear();
        hideMarkerBanner();
        updateCustomTrackMode();
        invalidate();
    }

    public Boolean getSliderProgressBeingChanged() {
        return sliderProgressBeingChanged;
    }

    /**
     * Returns the set of {@link KeyEvent} key codes that this slider handles as
     * in-app shortcuts.
     *
     * @return the set containing {@code KEYCODE_DPAD_LEFT},
     *         {@code KEYCODE_DPAD_RIGHT}, {@code KEYCODE_DPAD_CENTER},
     *         and {@code KEYCODE_ENTER}.
     */
    public Set<Integer> getTvActionKeyCodes() {
        return tvActionKeyCodes;
    }

    /**
     * Dispatches the given key event to this slider unconditionally, giving it focus first.
     *
     * @param event the key event to forward to the slider.
     * @return {@code true} if the slider handled the event.
     */
    public boolean handleTvAction(KeyEvent event) {
        // Returns whatever dispatchKeyEvent returns; on TV the key listener set in init is what
        // acts on these codes.
        requestFocus();
        return dispatchKeyEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The custom track is applied again on attach, because detach restores the progress
        // drawable.
        updateCustomTrackMode();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // User callbacks and both registrations are dropped and the banner is removed from the
        // root content view. shutdownNow also stops queued thumbnail decodes.
        onLiveEdgeListener = null;
        longSeekListener = null;
        unwirePlayerTimelineMarkers();
        removeMarkerBannerFromParent();
        disableCustomTrack();
        if (thumbnailExecutorService != null) {
            thumbnailExecutorService.shutdownNow();
            thumbnailExecutorService = null;
        }
        if (weakViewModelBase != null) {
            TMViewModelBase modelBase = weakViewModelBase.get();
            if (modelBase != null) {
                modelBase.removeEventListener(evnonoViewEventListener);
            }
            weakViewModelBase = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Without visible markers the stock drawable draws the track. With them the custom track
        // is painted first, and super.onDraw then draws the thumb over it while the progress
        // drawable is transparent.
        if (!this.hasActiveMarkers()) {
            super.onDraw(canvas);
            return;
        }
        drawCustomTrackWithMarkers(canvas);
        super.onDraw(canvas);
    }

    /**
     * Takes effect on the next custom-track draw; it has no visible effect while no markers are
     * shown.
     */
    public void setCustomTrackHeight(float heightPx) {
        this.customTrackHeight = heightPx;
        invalidate();
    }

    public void setLeftLabel(EvnonoSliderLabel label) {
        this.leftLabel = label;
        // The label receives the same view model the slider uses.
        if (leftLabel != null) leftLabel.setEvnonoUserInterfaceViewmodel(userInterfaceViewModel);
    }

    /**
     * Sets the listener that is notified when a long seek is performed by holding a directional key.
     *
     * @param listener The listener to be notified about long seeks, or {@code null} to remove the current listener.
     *                 {@link LongSeekListener#onStartLongSeek()} is invoked on the second consecutive key press,
     *                 {@link LongSeekListener#onUpdateLongSeekSpeed(int newSpeedFactor)} whenever the speed factor changes.
     *                 The speed factor is updated based on how long the key is held down.
     *                 {@link LongSeekListener#onEndLongSeek()} is invoked when the key is released.
     */
    public void setLongSeekListener(@Nullable LongSeekListener listener) {
        this.longSeekListener = listener;
    }

    /**
     * Sets the listener that's notified when reaching the live edge.
     *
     * @param listener The onLiveEdgeListener to be notified when live edge is reached, or {@code null} to remove the current listener.
     *                 {@link OnLiveEdgeListener#onLiveEdgeChanged(boolean isAtLiveEdge)} is invoked when the live edge is reached, or left.
     */
    public void setOnLiveEdgeListener(@Nullable OnLiveEdgeListener listener) {
        this.onLiveEdgeListener = listener;
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        // Only the internal listener is passed to the base class. Any other value, null included,
        // replaces the forwarded host listener.
        if (listener != seekBarProgressListener) {
            this.externalSeekBarChangedListener = listener;
        } else {
            super.setOnSeekBarChangeListener(seekBarProgressListener);
        }
    }

    @Override
    public void setProgressDrawable(Drawable drawable) {
        // The new drawable is treated as fully opaque and unmanaged; updateCustomTrackMode then
        // hides it again if markers are visible.
        super.setProgressDrawable(drawable);
        customTrackActive = false;
        savedProgressDrawableAlpha = 255;
        updateCustomTrackMode();
    }

    public void setRightLabel(EvnonoSliderLabel rightLabel) {
        this.rightLabel = rightLabel;
        if (rightLabel != null) rightLabel.setEvnonoUserInterfaceViewmodel(userInterfaceViewModel);
    }

    public void setSeekTargetLabel(TextView label) {
        seekTargetLabel = label;
    }

    /**
     * Sets whether the timeline marker banner should appear when the thumb is near a marker
     * during scrubbing. Defaults to {@code true}. Has no effect if timeline markers are not
     * shown via {@link #setShowTimelineMarkers(boolean)}.
     *
     * @param show {@code true} to show the marker banner on scrub, {@code false} to hide it.
     */
    public void setShowTimelineMarkerBannerOnScrub(boolean show) {
        showMarkerBannerOnScrub = show;
    }

    /**
     * Sets whether timeline marker dots are drawn on the seek bar. Defaults to {@code true}.
     * When set to {@code false} the marker dots, haptic feedback and banner display are disabled,
     * but snapping to markers continues to work.
     *
     * @param show {@code true} to show marker dots, {@code false} to hide them.
     */
    public void setShowTimelineMarkers(boolean show) {
        // Toggling changes hasActiveMarkers, so the track mode is recomputed; snapping in
        // onStopTrackingTouch does not read this flag.
        showKeyEventMarkers = show;
        updateCustomTrackMode();
        invalidate();
    }

    /**
     * Sets whether the seek thumb snaps to the nearest {@link TimelineMarker} when it comes within
     * the configured snap tolerance. Defaults to {@code true}.
     *
     * @param snap {@code true} to enable snapping, {@code false} to disable it.
     */
    public void setSnapToTimelineMarkers(boolean snap) {
        snapToMarkers = snap;
    }

    public void setThumbnailPreview(ImageView thumbnail) {
        this.thumbnailPreview = thumbnail;
    }

    public void setSeekTargetPositionListener(SeekTargetPositionListener seekTargetPositionListener) {
        this.seekTargetPositionListener = seekTargetPositionListener;
    }

    public void setThumbnailPreviewPositionListener(ThumbnailPreviewPositionListener thumbnailPreviewPositionListener) {
        this.thumbnailPreviewPositionListener = thumbnailPreviewPositionListener;
    }

    @Override
    public void setEvnonoView(EvnonoViewInterface evnonoViewInterface) {
        // The slider is unregistered from any previous view model before pairing, so it listens to
        // at most one view at a time.
        if (weakViewModelBase != null) {
            TMViewModelBase viewModelBase = weakViewModelBase.get();
            if (viewModelBase != null) {
                viewModelBase.removeEventListener(evnonoViewEventListener);
            }
            weakViewModelBase = null;
        }
        // Null only unpairs. A view for which ViewModelManager has no view model also leaves the
        // slider unpaired.
        if (evnonoViewInterface != null) {
            TMViewModelBase viewModelBase = ViewModelManager.instance.getViewModelByEvnonoViewInterface(evnonoViewInterface);
            if (viewModelBase != null) {
                weakViewModelBase = new WeakReference<>(viewModelBase);
                viewModelBase.addEventListener(evnonoViewEventListener);
            }
        }
    }

    /**
     * Sets the background color for the timeline marker banner. Pass any ARGB color int to
     * override, or {@code null} for the default.
     *
     * @param colorInt the background color, or {@code null} to use the default.
     */
    public void setTimelineMarkerBannerColor(@Nullable Integer colorInt) {
        markerBannerColor = colorInt;
    }

    /**
     * Sets the radius of the circular timeline marker dots drawn on the seek bar.
     *
     * @param radiusPx the dot radius in pixels.
     */
    public void setTimelineMarkerDotRadius(float radiusPx) {
        this.markerDotRadius = radiusPx;
        invalidate();
    }

    /**
     * Sets the gap width between timeline marker dots. The custom track is broken at each
     * marker dot by this amount on each side.
     *
     * @param gapPx the gap width in pixels.
     */
    public void setTimelineMarkerGapWidth(float gapPx) {
        this.markerGapWidth = gapPx;
        invalidate();
    }

    /**
     * Configures whether the seek bar triggers haptic feedback when the thumb crosses a
     * {@link TimelineMarker} position during scrubbing. Defaults to {@code true}.
     * <p>
     * Haptic feedback fires on the first crossing of each distinct marker. Crossing a different
     * marker after leaving the snap zone fires feedback again.
     * <p>
     * Has no effect if timeline markers are not enabled via {@link #setShowTimelineMarkers(boolean)}.
     *
     * @param enabled {@code true} to enable haptic crossing feedback, {@code false} to disable.
     */
    public void setTimelineMarkerHapticFeedbackEnabled(boolean enabled) {
        hapticFeedbackEnabled = enabled;
    }

    /**
     * Sets the snap tolerance as a fraction of the total content duration.
     * When the thumb comes within this fraction of a marker's position it will snap to that marker.
     * Defaults to {@code 0.03} (3%). Has no effect if marker snapping is disabled via
     * {@link #setSnapToTimelineMarkers(boolean)}.
     *
     * @param tolerance a value in the range [0.0, 1.0].
     */
    public void setTimelineMarkerSnapTolerance(float tolerance) {
        // Clamped into [0, 1]: 1.5 becomes 1 and -0.2 becomes 0.
        markerSnapTolerance = Math.max(0f, Math.min(1f, tolerance));
    }

    /**
     * Sets the list of {@link TimelineMarker} objects to display on the seek bar.
     * The list is respected as-is; filtering is applied separately via {@link #setVisibleMarkerTypes}.
     *
     * @param markers the markers to use as the source of truth.
     */
    public void setTimelineMarkers(@NonNull List<TimelineMarker> markers) {
        // The caller's list is copied, so later changes to it do not reach the slider. Colours are
        // synced from the current tints before the track mode is recomputed.
        allKeyEvents = new ArrayList<>(markers);
        refilterKeyEvents();
        syncTrackPaintColorsFromTints();
        updateCustomTrackMode();
        invalidate();
    }

    /**
     * Restricts which {@link TimelineMarkerType} markers are shown on the seek bar.
     * Pass {@code null} or an empty set to show all markers.
     *
     * @param types the marker types to display, or {@code null} to show all.
     */
    public void setVisibleMarkerTypes(@Nullable Set<TimelineMarkerType> types) {
        // An empty set behaves like null in refilterKeyEvents and shows every marker.
        markerTypes = types;
        refilterKeyEvents();
        updateCustomTrackMode();
        invalidate();
    }

    /**
     * Places the seek-target label, and in VOD also the thumbnail, along the track for a given
     * progress; in live it also writes the seek-target text. The live branch treats progress as a
     * 0..1,000,000 fraction, the VOD branch as milliseconds of the duration.
     */
    private void calculateSeekTargetLabelAndThumbnailPreviewPosition(TimingReport timingReport, int progress) {
        boolean liveTimingTypeLeftLabel;
        if (timingReport.getEventType() == ContentEventType.LIVE) {
            // LIVE!
            if (leftLabel != null) {
                if (userInterfaceViewModel.getContentLive()) {
                    // When the view model treats the content as live, the formatted seek target
                    // goes to the label at the thumb and, if its config says LEFT_LABEL, to the
                    // left label as well.
                    liveTimingTypeLeftLabel = leftLabel.getLiveConfig().getLiveTimingTypePosition()
                            == LiveTimingTypePosition.LEFT_LABEL ? true : false;
                    String seekTargetLabelString = formatLiveSeekTargetText(timingReport, progress);
                    if (liveTimingTypeLeftLabel) {
                        leftLabel.setText(seekTargetLabelString);
                    }
                    if (seekTargetLabel != null) {
                        seekTargetLabel.setText(seekTargetLabelString);
                    }
                } else {
                    // When the view model does not treat the content as live, the left label shows
                    // a time derived from the progress.
                    if(leftLabel.getLiveConfig().getLiveTimingTypePosition() == LiveTimingTypePosition.LEFT_LABEL){
                        long progressOffset = (long) (((double) progress / (double)timingReport.getContentDurationInMilliseconds()) * timingReport.getContentDurationInMilliseconds());
                        leftLabel.setText(formatTime(progressOffset));
                    }
                }
            }
            // The x position follows the thumb, pulled left by part of the thumb offset and part
            // of the label width as progress grows. Example: width 1000, label 130, offset 0 at
            // progress 500,000 gives 500 - 50 = 450.
            double progressRatio = progress / 1_000_000f;
            float progressRatioRatio = (float)progressRatio * getWidth();
            if (seekTargetLabel != null) {
                float newX = (progressRatioRatio - (getThumbOffset() / 1.3f) -
                        (((float)seekTargetLabel.getWidth() / 1.3f) * (float)progressRatio));
                if (seekTargetPositionListener == null) {
                    seekTargetLabel.setX(newX);
                } else {
                    seekTargetPositionListener.onPosXChange(newX);
                }
            } else {
                // In live the thumbnail preview is not positioned here.
                return;
            }
        } else {
            // VOD
            long durationInMilliseconds = timingReport.getContentDurationInMilliseconds();
            if (seekTargetLabel != null) {
                seekTargetLabel.setText(formatTime(progress));
            }
            // A zero or negative duration leaves positions unchanged, although the label text has
            // already been updated.
            if (durationInMilliseconds <= 0) {
                return;
            }
            double progressRatio = (double) progress / (double) durationInMilliseconds;
            float progressRatioRatio = (float) progressRatio * getWidth();
            if (seekTargetLabel != null) {
                // Subtracting labelWidth times the ratio keeps the label inside the track: x is 0
                // at ratio 0 and width - labelWidth at ratio 1.
                float newX = (progressRatioRatio - (((float) seekTargetLabel.getWidth() * (float) progressRatio)));
                if (seekTargetPositionListener == null) {
                    seekTargetLabel.setX(newX);
                } else {
                    seekTargetPositionListener.onPosXChange(newX);
                }
            }
            if (thumbnailPreview != null) {
                int slideWidth = getWidth();
                // Example: width 1000, preview 200 wide, ratio 0.5 gives 500 - 40 - 66.7 = 393.3.
                // That lies inside the clamp range [20, 780], so it is used unchanged.
                float newX = progressRatioRatio -
                        (((float) thumbnailPreview.getWidth() / 2.5f) * (float) progressRatio) -
                        ((float) thumbnailPreview.getWidth() / 3f);
                float snapLeft = (float) thumbnailPreview.getWidth() / 10f;
                float snapRight = (float) slideWidth - ((float) thumbnailPreview.getWidth() * 1.1f);
                float clampedX = Math.max(snapLeft, Math.min(newX, snapRight));
                if (thumbnailPreviewPositionListener == null) {
                    thumbnailPreview.setX(clampedX);
                } else {
                    thumbnailPreviewPositionListener.onPosXChange(clampedX);
                }
            }
        }
    }

    /**
     * Same nearest-marker search and radius as snapping. With max 600,000 and tolerance 0.03 the
     * radius is 18,000 ms. Entering another marker's zone fires again, and leaving every zone
     * resets the index, so re-entering the same marker fires too.
     */
    private void checkHapticFeedback(int progress) {
        if (!hapticFeedbackEnabled || keyEvents.isEmpty()) {
            return;
        }
        long duration = getMax();
        if (duration <= 0) {
            return;
        }
        float snapRadius = markerSnapTolerance * duration;
        float minDist = Float.MAX_VALUE;
        Integer nearestIndex = null;
        for (int i = 0; i < keyEvents.size(); i++) {
            float dist = Math.abs(keyEvents.get(i).getTimestamp() - progress);
            if (dist < minDist) {
                minDist = dist;
                nearestIndex = i;
            }
        }
        if (nearestIndex == null || minDist > snapRadius) {
            lastCrossedMarkerIndex = null;
            return;
        }
        // Fire if we've entered a different marker than the last one crossed.
        // This covers both single passes and fast scrubs that jump between markers.
        if (!nearestIndex.equals(lastCrossedMarkerIndex)) {
            // Comparing indices, not markers, means two markers with equal timestamps still count
            // as different crossings.
            triggerHaptic();
            lastCrossedMarkerIndex = nearestIndex;
        }
    }

    /**
     * Restores the alpha saved by enableCustomTrack and marks the track inactive; it does nothing
     * when the track is not active.
     */
    private void disableCustomTrack() {
        if (!customTrackActive) {
            return;
        }
        Drawable progressDrawable = getProgressDrawable();
        if (progressDrawable != null) {
            progressDrawable.setAlpha(savedProgressDrawableAlpha);
        }
        savedProgressDrawableAlpha = 255;
        customTrackActive = false;
    }

    /**
     * Converts density-independent pixels to pixels with the current display metrics; at density
     * 2, for example, 3 dp becomes 6 px.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Draws the track as separate rounded segments broken around each marker dot. Each segment is
     * layered as background, then buffered part, then played part, and the dots are drawn last.
     */
    private void drawCustomTrackWithMarkers(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0) {
            return;
        }
        int paddingStart = getPaddingLeft();
        int paddingEnd = getPaddingRight();
        float contentStart = paddingStart;
        float contentEnd = w - paddingEnd;
        float contentWidth = contentEnd - contentStart;
        if (contentWidth <= 0) {
            return;
        }

        // The track is centred vertically and customTrackHeight tall, whatever the view height.
        float centerY = h / 2f;
        float trackTop = centerY - (customTrackHeight / 2f);
        float trackBottom = centerY + (customTrackHeight / 2f);
        float dotR = markerDotRadius;
        float gap = markerGapWidth;

        long max = getMax();
        if (max <= 0) {
            return;
        }

        // The progress x is not clamped, while the secondary x is clamped to the track's [0, 1]
        // span.
        float progressRatio = getProgress() / (float) max;
        float progressX = contentStart + progressRatio * contentWidth;

        float secondaryRatio = getSecondaryProgress() / (float) max;
        float secondaryX = contentStart + Math.max(0f, Math.min(1f, secondaryRatio)) * contentWidth;

        // Ensure the reusable positions array is large enough
        if (markerXPositions.length < keyEvents.size()) {
            markerXPositions = new float[keyEvents.size()];
        }
        // Markers outside 0..max are skipped. With width 1000, no padding and max 100,000, a
        // marker at 25,000 lands at x = 250.
        int markerCount = 0;
        for (TimelineMarker ke : keyEvents) {
            float xRatio = ke.getTimestamp() / (float) max;
            if (xRatio >= 0f && xRatio <= 1f) {
                markerXPositions[markerCount++] = contentStart + xRatio * contentWidth;
            }
        }

        // A segment runs from the end of the previous gap to markerX - dotR - gap. With dotR 6 and
        // gap 8, the marker at 250 ends a segment at 236 and starts the next at 264. The extra
        // last pass draws up to contentEnd. Positions are used in list order, and a stretch is
        // drawn only where segEnd exceeds segStart.
        float segStart = contentStart;
        for (int i = 0; i <= markerCount; i++) {
            float segEnd;
            float nextSegStart;

            if (i < markerCount) {
                float markerX = markerXPositions[i];
                segEnd = markerX - dotR - gap;
                nextSegStart = markerX + dotR + gap;
            } else {
                segEnd = contentEnd;
                nextSegStart = contentStart;
            }

            if (segEnd > segStart) {
                drawTrackSegment(canvas, segStart, segEnd, trackTop, trackBottom, trackBgPaint);

                float sStart = segStart;
                float sEnd = Math.min(segEnd, secondaryX);
                if (sEnd > sStart) {
                    drawTrackSegment(canvas, sStart, sEnd, trackTop, trackBottom, trackSecondaryPaint);
                }

                float pStart = segStart;
                float pEnd = Math.min(segEnd, progressX);
                if (pEnd > pStart) {
                    drawTrackSegment(canvas, pStart, pEnd, trackTop, trackBottom, trackProgressPaint);
                }
            }
            segStart = nextSegStart;
        }

        // A dot is filled when at or before the thumb, uses the buffered paint when within the
        // buffered range, and is unfilled otherwise.
        for (int i = 0; i < markerCount; i++) {
            float markerX = markerXPositions[i];
            Paint dotPaint = (markerX <= progressX) ? dotFilledPaint
                    : (markerX <= secondaryX) ? dotSecondaryPaint : dotUnfilledPaint;
            canvas.drawCircle(markerX, centerY, dotR, dotPaint);
        }
    }

    private void drawTrackSegment(Canvas canvas, float left, float right,
                                  float top, float bottom, Paint paint) {
        float segWidth = right - left;
        if (segWidth <= 0) {
            return;
        }
        // The corner radius is capped at half the segment width and half its height, so short
        // segments stay valid rounded rectangles; a 3 px segment gets at most 1.5 px.
        float cornerR = Math.min(trackCornerRadius, Math.min(segWidth / 2f, (bottom - top) / 2f));
        trackSegmentRect.set(left, top, right, bottom);
        canvas.drawRoundRect(trackSegmentRect, cornerR, cornerR, paint);
    }

    /**
     * Hides the stock track by making the progress drawable transparent and saves its alpha. With
     * no progress drawable the flag stays false, though onDraw still paints the custom track.
     */
    private void enableCustomTrack() {
        if (customTrackActive) {
            return;
        }
        Drawable progressDrawable = getProgressDrawable();
        if (progressDrawable != null) {
            savedProgressDrawableAlpha = progressDrawable.getAlpha();
            progressDrawable.setAlpha(0);
            customTrackActive = true;
        }
    }

    /**
     * Converts a 0..1,000,000 progress into seek-target text. Example: with a 60,000 ms window and
     * upper bound 3,600,000, progress 750,000 is a 15,000 ms timeshift, shown as -00:15, or in
     * content time as 3,585,000 ms, shown as 59:45. Without a left label, timeshift mode is used.
     */
    private String formatLiveSeekTargetText(TimingReport timingReport, long progress) {
        double seekRangeInMilliseconds = timingReport.getUpperSeekBoundInMilliseconds() - timingReport.getLowerSeekBoundInMilliseconds();
        double seekRangePosition = (progress / 1_000_000d) * seekRangeInMilliseconds;
        seekRangePosition = seekRangeInMilliseconds - seekRangePosition;
        TimingType liveTimingType = leftLabel != null ? leftLabel.getLiveConfig().getTimingType() : TimingType.TIMESHIFT;
        if (liveTimingType == TimingType.CONTENT_TIME) {
            long contentPosition = timingReport.getUpperSeekBoundInMilliseconds() - (long) seekRangePosition;
            return formatTime(contentPosition);
        } else {
            long timeshiftMs = (long) seekRangePosition;
            return (timeshiftMs == 0 ? " " : "-") + formatTime(timeshiftMs);
        }
    }

    /**
     * Hours appear only from one hour up: 3,725,000 ms gives 01:02:05, and 65,000 ms gives 01:05.
     * The default locale sets the digit characters.
     */
    private String formatTime(long milliseconds) {
        long hours = milliseconds / 3600000;
        long minutes = (milliseconds % 3600000) / 60000;
        long seconds = (milliseconds % 60000) / 1000;

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Returns the marker nearest the position if it lies within markerSnapTolerance times
     * getMax(). Returns null when snapping is off, no markers pass the filter, or max is not
     * positive. On a tie the earlier marker in list order wins.
     */
    private TimelineMarker getSnapMarkerForPosition(long currentProgressMs) {
        if (!snapToMarkers || keyEvents.isEmpty()) {
            return null;
        }
        long duration = getMax();
        if (duration <= 0) {
            return null;
        }
        float closestDistance = Float.MAX_VALUE;
        TimelineMarker closest = null;
        for (TimelineMarker ke : keyEvents) {
            float distance = Math.abs(ke.getTimestamp() - currentProgressMs);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = ke;
            }
        }
        if (closest == null) {
            return null;
        }
        float snapRadius = markerSnapTolerance * duration;
        if (closestDistance <= snapRadius) {
            return closest;
        }
        return null;
    }

    /**
     * Grows by a factor of three from 3 upward: f(1)=1, f(2)=2, f(3)=6, f(4)=18. Inputs below 3
     * are returned as they are.
     */
    private int getSpeedFactor(int inputValue) {
        if (inputValue < 3) {
            return inputValue;
        }
        return getSpeedFactor(inputValue - 1) * 3;
    }

    /**
     * Markers count as active only when shown and when at least one passes the type filter. This
     * single check gates custom drawing, haptics and the banner.
     */
    private boolean hasActiveMarkers() {
        return showKeyEventMarkers && !keyEvents.isEmpty();
    }

    /**
     * Clearing currentBannerMarker makes the next showMarkerBanner reconfigure the banner, even
     * for the same marker.
     */
    private void hideMarkerBanner() {
        if (markerBannerView != null && markerBannerView.getVisibility() != View.GONE) {
            currentBannerMarker = null;
            markerBannerView.hideAnimated();
        }
    }

    private void init(Context context, AttributeSet attrs) {
        // The view model is created before the listener is registered, because the listener and
        // key handler call into it.
        userInterfaceViewModel = new EvnonoUserInterfaceViewModel();
        setOnSeekBarChangeListener(seekBarProgressListener);
        if (attrs != null) {
            // Every flag defaults to true, the dimensions to 3, 4 and 4 dp, and the tolerance to
            // 0.03, matching the field defaults.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EvnonoSlider);
            thumbnailsEnabled = ta.getBoolean(R.styleable.EvnonoSlider_thumbnailsEnabled, true);
            showKeyEventMarkers = ta.getBoolean(R.styleable.EvnonoSlider_showKeyEventMarkers, true);
            snapToMarkers = ta.getBoolean(R.styleable.EvnonoSlider_snapToMarkers, true);
            hapticFeedbackEnabled = ta.getBoolean(R.styleable.EvnonoSlider_hapticFeedbackEnabled, true);
            showMarkerBannerOnScrub = ta.getBoolean(R.styleable.EvnonoSlider_showMarkerBannerOnScrub, true);
            markerDotRadius = ta.getDimension(R.styleable.EvnonoSlider_markerDotRadius, dpToPx(3f));
            markerGapWidth = ta.getDimension(R.styleable.EvnonoSlider_markerGapWidth, dpToPx(4f));
            customTrackHeight = ta.getDimension(R.styleable.EvnonoSlider_customTrackHeight, dpToPx(4f));
            markerSnapTolerance = ta.getFloat(R.styleable.EvnonoSlider_markerSnapTolerance, 0.03f);
            ta.recycle();
        } else {
            // Without attributes only the dimensions need setting; the flags and tolerance keep
            // their field initial values.
            markerDotRadius = dpToPx(3f);
            markerGapWidth = dpToPx(4f);
            customTrackHeight = dpToPx(4f);
        }

        // The corner radius is fixed at 2 dp; no attribute or setter changes it.
        trackCornerRadius = dpToPx(2f);

        initMarkerPaints();

        // The focus background and key handling are installed only on TV devices; touch devices
        // rely on the seek bar listener alone.
        if (TVDetector.isRunningOnTV(context)) {
            setBackground(AppCompatResources.getDrawable(context, R.drawable.slider_focus_background));

            setOnKeyListener((v, keyCode, event) -> {
                // currentProgress is read before this event changes anything. The live release
                // seek uses this value, while the VOD release reads getProgress.
                int currentProgress = getProgress();
                switch (event.getAction()) {
                    case KeyEvent.ACTION_DOWN:
                        // Every ACTION_DOWN, key auto-repeats included, raises the count. The
                        // first down of a press does a single relative seek or play/pause and
                        // consumes the event.
                        numberOfDowns++;
                        if (numberOfDowns == 1) {
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_DPAD_RIGHT:
                                    userInterfaceViewModel.relativeSeek(true);
                                    return true;
                                case KeyEvent.KEYCODE_DPAD_LEFT:
                                    userInterfaceViewModel.relativeSeek(false);
                                    return true;
                                case KeyEvent.KEYCODE_DPAD_CENTER:
                                case KeyEvent.KEYCODE_ENTER:
                                    // Play and Pause
                                    userInterfaceViewModel.playPause();
                                    return true;
                                default:
                                    return false;
                            }
                        } else { // numberOfDowns > 1
                            // From the second down on, a held left or right key takes over the
                            // bar, so time updates no longer move it.
                            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                isSeekBarControlledBByListener = false;
                                if (numberOfDowns == 2) {
                                    if (longSeekListener != null) {
                                        longSeekListener.onStartLongSeek();
                                    }
                                }
                                // Long seeking
                                int speedFactor = getSpeedFactor((numberOfDowns / 30) + 1);
                                // Speed grows with hold length: downs 2 to 29 give factor 1, 30 to
                                // 59 give 2, and 60 to 89 give 6. Each repeat moves progress by
                                // the factor times 2000 units, signed by direction.
                                int newProgress = (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                                        ? (speedFactor) : -(speedFactor);
                                if (speedFactor != previousSpeedFactor) {
                                    if (longSeekListener != null) {
                                        // The listener receives the signed value, which is
                                        // negative for left.
                                        longSeekListener.onUpdateLongSeekSpeed(newProgress);
                                    }
                                }
                                previousSpeedFactor = speedFactor;
                                // The base class keeps progress within its range, while the label
                                // below clamps targetProgress on its own.
                                int targetProgress = (getProgress()) + (newProgress * 2000);
                                setProgress(targetProgress);
                                // Update the label directly with the new value
                                if (weakViewModelBase != null) {
                                    // The left label shows the target right away, clamped to [0,
                                    // 1,000,000] in live or [0, duration] in VOD, because no seek
                                    // is sent until the key is released.
                                    TMViewModelBase viewModelBase = weakViewModelBase.get();
                                    if (viewModelBase != null) {
                                        EvnonoViewInterface evnonoViewInterface = viewModelBase.getEvnonoViewInternalInterface();
                                        if (evnonoViewInterface != null && leftLabel != null) {
                                            TimingReport currentTimingReport = evnonoViewInterface.getCurrentTimingReport(TimingType.CONTENT_TIME);
                                            if (currentTimingReport != null) {
                                                // VOD & LIVE
                                                if (userInterfaceViewModel.getContentLive()) {
                                                    // Seek target in Live
                                                    int clampedProgress = Math.min(Math.max(targetProgress, 0), SEEK_BAR_MAX_VALUE);
                                                    // Live label text goes through the same
                                                    // progress-to-timeshift conversion used during
                                                    // drags.
                                                    leftLabel.setText(formatLiveSeekTargetText(currentTimingReport, clampedProgress));
                                                } else {
                                                    // Seek target in VOD
                                                    leftLabel.setText(formatTime(Math.min(Math.max(targetProgress, 0),
                                                            currentTimingReport.getContentDurationInMilliseconds())));
                                                }

                                            }
                                        }
                                    }


                                }
                                return true;
                            }
                        }
                        // Held Center or Enter repeats reach this break and fall through to return
                        // false.
                        break;
                    case KeyEvent.ACTION_UP:
                        // On release the counter resets. A long seek is committed only if there
                        // were repeats and the key was left or right; in every case control goes
                        // back to time updates.
                        auxNumberOfDowns = numberOfDowns;
                        numberOfDowns = 0;
                        if (auxNumberOfDowns > 1) {
                            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                if (userInterfaceViewModel.getContentLive()) {
                                    // Seek target in Live
                                    if (weakViewModelBase != null) {
                                        TMViewModelBase viewModelBase = weakViewModelBase.get();
                                        if (viewModelBase != null) {
                                            EvnonoViewInterface evnonoViewInterface = viewModelBase.getEvnonoViewInternalInterface();
                                            if (evnonoViewInterface != null) {
                                                TimingReport currentTimingReport = evnonoViewInterface.getCurrentTimingReport(TimingType.CONTENT_TIME);
                                                if (currentTimingReport != null) {
                                                    double seekRangeInMilliseconds = currentTimingReport.getUpperSeekBoundInMilliseconds() - currentTimingReport.getLowerSeekBoundInMilliseconds();
                                                    // Same progress-to-timeshift conversion as a drag,
                                                    // committed as a DEFAULT seek rather than a scrub.
                                                    double seekRangePosition = (currentProgress / 1_000_000d) * seekRangeInMilliseconds;
                                                    seekRangePosition = seekRangeInMilliseconds - seekRangePosition;
                                                    userInterfaceViewModel.seekUsingTimeShift((long) seekRangePosition, AbsoluteSeekType.DEFAULT);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Seek target in VOD
                                    userInterfaceViewModel.seekUsingContentTime(getProgress(), AbsoluteSeekType.DEFAULT);
                                }
                                // For long seeking
                                if (longSeekListener != null) {
                                    longSeekListener.onEndLongSeek();
                                }
                            }
                        }
                        // For both short/long seek actions
                        isSeekBarControlledBByListener = true;
                        break;

                    default:
                        break;
                }
                return false;
            });

            // Losing focus resets the count, so the next press starts as a tap.
            // isSeekBarControlledBByListener is restored only on ACTION_UP.
            this.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        numberOfDowns = 0;
                    }
                }
            });
        }

        // The initial max is the live range; the first VOD time update replaces it with the
        // duration.
        setMax(SEEK_BAR_MAX_VALUE);
    }

    /**
     * Default track and dot colours. Each dot paint matches the track paint of the same part, and
     * the played and buffered ones are later replaced from tint lists.
     */
    private void initMarkerPaints() {
        trackBgPaint.setStyle(Paint.Style.FILL);
        trackBgPaint.setColor(0x80808080);

        trackSecondaryPaint.setStyle(Paint.Style.FILL);
        trackSecondaryPaint.setColor(0x66FFFFFF);

        trackProgressPaint.setStyle(Paint.Style.FILL);
        trackProgressPaint.setColor(Color.WHITE);

        dotUnfilledPaint.setStyle(Paint.Style.FILL);
        dotUnfilledPaint.setColor(0x80808080);

        dotSecondaryPaint.setStyle(Paint.Style.FILL);
        dotSecondaryPaint.setColor(0x66FFFFFF);

        dotFilledPaint.setStyle(Paint.Style.FILL);
        dotFilledPaint.setColor(Color.WHITE);
    }

    /**
     * Places the banner over a marker's dot, in the coordinates of the root content view that the
     * banner is added to.
     */
    private void positionMarkerBanner(TimelineMarker marker) {
        if (markerBannerView == null) {
            return;
        }
        long duration = getMax();
        if (duration <= 0) {
            return;
        }
        float progressRatio = (float) marker.getTimestamp() / duration;
        float paddingStart = getPaddingLeft();
        float paddingEnd = getPaddingRight();
        float trackWidth = getWidth() - paddingStart - paddingEnd;
        float dotX = paddingStart + progressRatio * trackWidth;

        // Measured at most as wide as the screen and with unbounded height, so the size is known
        // before it is placed.
        int maxViewportWidthPx = getResources().getDisplayMetrics().widthPixels;
        markerBannerView.measure(
                View.MeasureSpec.makeMeasureSpec(maxViewportWidthPx, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        float bannerWidth = markerBannerView.getMeasuredWidth();
        float bannerHeight = markerBannerView.getMeasuredHeight();

        // Both positions are screen coordinates, so their difference is the slider's offset within
        // the content root. With no content root found, the offset is taken from the screen
        // origin.
        int[] seekBarScreenPos = new int[2];
        this.getLocationOnScreen(seekBarScreenPos);
        int[] rootViewScreenPos = new int[2];
        ViewGroup rootContent = this.getRootView().findViewById(android.R.id.content);
        if (rootContent != null) {
            rootContent.getLocationOnScreen(rootViewScreenPos);
        }
        float dotXInRoot = seekBarScreenPos[0] - rootViewScreenPos[0] + dotX;

        // The banner is centred on the dot and sits its own height plus 20 dp above the slider's
        // top; it is not clamped to the screen edges.
        float rawTx = dotXInRoot - bannerWidth / 2f;
        float bannerTop = seekBarScreenPos[1] - rootViewScreenPos[1] - bannerHeight - dpToPx(20f);

        markerBannerView.setTranslationX(rawTx);
        markerBannerView.setTranslationY(bannerTop);
    }

    /**
     * The filtered list is rebuilt as a new list each time, never edited in place, and keeps the
     * order of allKeyEvents.
     */
    private void refilterKeyEvents() {
        if (markerTypes == null || markerTypes.isEmpty()) {
            keyEvents = new ArrayList<>(allKeyEvents);
        } else {
            keyEvents = new ArrayList<>();
            for (TimelineMarker ke : allKeyEvents) {
                if (markerTypes.contains(ke.getType())) {
                    keyEvents.add(ke);
                }
            }
        }
    }

    /**
     * The reference is cleared only when the banner had a parent, so a banner that was never
     * attached is kept and reused.
     */
    private void removeMarkerBannerFromParent() {
        if (markerBannerView != null && markerBannerView.getParent() != null) {
            ((ViewGroup) markerBannerView.getParent()).removeView(markerBannerView);
            markerBannerView = null;
        }
    }

    /**
     * Lazily creates the banner and adds it to the android.R.id.content view. If that view is not
     * found the banner is created but not attached, and later calls still configure it.
     */
    private void showMarkerBanner(TimelineMarker marker) {
        if (markerBannerView == null) {
            markerBannerView = new TimelineMarkerBannerView(getContext());
            ViewGroup rootContent = this.getRootView().findViewById(android.R.id.content);
            if (rootContent != null) {
                ViewGroup.LayoutParams lp;
                if (rootContent instanceof FrameLayout) {
                    lp = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    lp = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                rootContent.addView(markerBannerView, lp);
            }
        }
        // If the same marker (matched by event id) is already visible, the banner is only
        // repositioned, without reconfiguring or restarting the animation.
        if (currentBannerMarker != null
                && currentBannerMarker.getEventId().equals(marker.getEventId())
                && markerBannerView.getVisibility() == View.VISIBLE) {
            positionMarkerBanner(marker);
            return;
        }
        currentBannerMarker = marker;
        markerBannerView.configure(marker, markerBannerColor);
        positionMarkerBanner(marker);
        markerBannerView.showAnimated();
    }

    /**
     * Signals a timeline marker interaction to the player at the end of a scrub.
     * <p>
     * If the thumb moved forward during the scrub past a marker of type {@link TimelineMarkerType#AD},
     * that marker is signaled via {@link EvnonoPlayer#signalTimingMarkerInteraction}.
     * Otherwise the snapped marker is signaled, unless it is an AD marker itself.
     */
    private void signalMarkerOnSeekEnd(TimelineMarker snapMarker) {
        // Nothing is signaled unless wirePlayerTimelineMarkers has stored a player that is still
        // alive.
        WeakReference<EvnonoPlayer> playerRef = weakPlayer;
        if (playerRef == null) {
            return;
        }
        EvnonoPlayer player = playerRef.get();
        if (player == null) {
            return;
        }

        // The outcome only matters on failure, where it is logged as a warning.
        PlayerRequestHandler handler = new PlayerRequestHandler() {
            @Override
            public void onSuccess() {
                // no-op
            }

            @Override
            public void onFailure(@NonNull PlayerFailureEvent failureEvent) {
                TMLogger.warning(LOG_SUBCOMPONENT,
                        "Failed to signal timing marker interaction: %s", failureEvent.getMessage());
            }

            @Override
            public void onInterrupted() {
                // no-op
            }
        };

        // finalProgress is read after the snap, so it equals the snapped marker's timestamp. Only
        // the first qualifying AD marker in list order is signaled. Example: a drag from 50,000
        // that snaps to 120,000 signals an AD marker at 90,000 instead of the snapped marker.
        if (scrubStartProgress >= 0f) {
            float finalProgress = getProgress();
            if (finalProgress > scrubStartProgress) {
                for (TimelineMarker ke : keyEvents) {
                    if (ke.getType() == TimelineMarkerType.AD
                            && ke.getTimestamp() > scrubStartProgress
                            && ke.getTimestamp() <= finalProgress) {
                        player.signalTimingMarkerInteraction(ke.getMarkerId(), handler);
                        return;
                    }
                }
            }
        }

        // With no AD marker passed, an AD marker reached only by snapping is not signaled.
        if (snapMarker.getType() != TimelineMarkerType.AD) {
            player.signalTimingMarkerInteraction(snapMarker.getMarkerId(), handler);
        }
    }

    /**
     * Only the default colours of the tint lists are used, and a null tint keeps the current
     * paint. It is called from setTimelineMarkers, so the paints reflect the tints as they were
     * when markers were last set.
     */
    private void syncTrackPaintColorsFromTints() {
        ColorStateList progressTint = getProgressTintList();
        if (progressTint != null) {
            trackProgressPaint.setColor(progressTint.getDefaultColor());
            dotFilledPaint.setColor(progressTint.getDefaultColor());
        }
        ColorStateList secondaryProgressTint = getSecondaryProgressTintList();
        if (secondaryProgressTint != null) {
            trackSecondaryPaint.setColor(secondaryProgressTint.getDefaultColor());
            dotSecondaryPaint.setColor(secondaryProgressTint.getDefaultColor());
        }
    }

    /**
     * Uses the CLOCK_TICK feedback constant.
     */
    private void triggerHaptic() {
        performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }

    /**
     * Both references are cleared even when the player has already been garbage-collected.
     */
    private void unwirePlayerTimelineMarkers() {
        if (weakPlayer != null && playerTimelineListener != null) {
            EvnonoPlayer player = weakPlayer.get();
            if (player != null) {
                player.removeEventListener(playerTimelineListener);
            }
        }
        weakPlayer = null;
        playerTimelineListener = null;
    }

    /**
     * keyEvents can be null only before this class's field initialisers have run, as in a call
     * made from the superclass constructor.
     */
    private void updateCustomTrackMode() {
        if (keyEvents == null) {
            return;
        }
        if (hasActiveMarkers()) {
            enableCustomTrack();
        } else {
            disableCustomTrack();
        }
    }

    /**
     * Shows the banner for the nearest marker within the snap radius and hides it otherwise. It
     * also hides when banners or markers are turned off, or the filter leaves no markers.
     */
    private void updateMarkerBannerIfNeeded(int progress) {
        if (!showMarkerBannerOnScrub || !showKeyEventMarkers || keyEvents.isEmpty()) {
            hideMarkerBanner();
            return;
        }
        long duration = getMax();
        if (duration <= 0) {
            return;
        }
        float snapRadius = markerSnapTolerance * duration;
        TimelineMarker nearest = null;
        float minDistance = Float.MAX_VALUE;
        for (TimelineMarker ke : keyEvents) {
            float dist = Math.abs(ke.getTimestamp() - progress);
            if (dist < minDistance) {
                minDistance = dist;
                nearest = ke;
            }
        }
        if (nearest != null && minDistance <= snapRadius) {
            showMarkerBanner(nearest);
        } else {
            hideMarkerBanner();
        }
    }

    /**
     * Takes the player from the ViewModelManager singleton. When that player is already wired it
     * returns at once; otherwise the old listener is removed before the new one is added.
     */
    private void wirePlayerTimelineMarkers() {
        WeakReference<EvnonoPlayer> playerRef = ViewModelManager.instance.evnonoPlayer;
        if (playerRef == null) {
            return;
        }
        EvnonoPlayer player = playerRef.get();
        if (player == null) {
            return;
        }
        if (weakPlayer != null && weakPlayer.get() == player) {
            return;
        }
        unwirePlayerTimelineMarkers();
        weakPlayer = new WeakReference<>(player);
        playerTimelineListener = new EvnonoPlayerEventListener() {
            @Override
            public void onTimelineMarkersUpdated(@NonNull List<TimelineMarker> timelineMarkers,
                                                 @NonNull EvnonoPlayer belongsToEvnonoPlayer) {
                // Updates are applied through post, so the marker lists and drawing change on the
                // UI thread.
                post(() -> setTimelineMarkers(timelineMarkers));
            }
        };
        player.addEventListener(playerTimelineListener);
        // Markers the player already holds are applied at once. An empty current list leaves the
        // existing markers as they are.
        List<TimelineMarker> existingTimelineMarkers = player.getCurrentTimelineMarkers();
        if (!existingTimelineMarkers.isEmpty()) {
            setTimelineMarkers(existingTimelineMarkers);
        }
    }

    /**
     * Receives the computed preview x in place of setX, for hosts that lay out the preview
     * themselves.
     */
    public interface ThumbnailPreviewPositionListener {
        void onPosXChange(float positionX);
    }
    public interface SeekTargetPositionListener {
        void onPosXChange(float positionX);
    }
}
