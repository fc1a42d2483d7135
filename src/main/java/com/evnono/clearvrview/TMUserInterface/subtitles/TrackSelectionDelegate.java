/*
 * Runs the quality, audio, subtitle and subtitle-styling selection popups for one owning view, and
 * keeps its track lists, current selections and reported track counts in step with the player.
 * setEvnonoView finds the view model, subscribes to its video-quality callback and to core audio
 * and subtitle track-changed events, and asks the core to replay its current state;
 * onDetachedFromWindow undoes those registrations. showPopup picks a menu by selectionType, builds
 * the row names and the preselected index, and opens it through createPopUp. Each click callback
 * maps the row index back to a track or styling value, stores it, notifies onTrackSelectedListener
 * and, for tracks, sets the desired selection and calls applyDesiredState. createPopUp, its
 * dismiss listener and dismissActivePopupWindow share activePopupWindow and popupDepth to decide
 * when visibility changes are reported.
 */
package com.evnono.clearvrview.TMUserInterface.subtitles;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.BinaryEventReturnType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.AudioTrack;
import com.evnono.clearvrparameters.Feed;
import com.evnono.clearvrparameters.SubtitleTrack;
import com.evnono.clearvrparameters.VideoQuality;
import com.evnono.clearvrplayer.AudioTrackSelection;
import com.evnono.clearvrplayer.ContentItemManager;
import com.evnono.clearvrplayer.PlayerFailureEvent;
import com.evnono.clearvrplayer.PlayerRequestHandler;
import com.evnono.clearvrplayer.SubtitleTrackSelection;
import com.evnono.clearvrplayer.EvnonoPlayer;
import com.evnono.clearvrplayer.TrackChangedEvent;
import com.evnono.clearvrplayer.TrackChangedListenerInterface;
import com.evnono.clearvrplayer.VideoQualityChangedEvent;
import com.evnono.clearvrview.TMUserInterface.enums.styling.BackgroundColor;
import com.evnono.clearvrview.TMUserInterface.enums.styling.BackgroundOpacities;
import com.evnono.clearvrview.TMUserInterface.enums.styling.FontColor;
import com.evnono.clearvrview.TMUserInterface.enums.styling.FontSizes;
import com.evnono.clearvrview.TMViewModelBase;
import com.evnono.clearvrview.EvnonoViewEventListener;
import com.evnono.clearvrview.EvnonoViewInterface;
import com.evnono.clearvrview.EvnonoViewInternalInterface;
import com.evnono.clearvrview.ViewModelManager;
import com.evnono.tiledmediasdk.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This is internal helper class implementing the logic for showing the various track selection button popups and pass events to the EvnonoPlayer to update the tracks.
 */
class TrackSelectionDelegate {

    /**
     * List of audio tracks that were last used, can be filtered by showAllTracks boolean variable.
     */
    private List<AudioTrack> audioTrackList;
    /**
     * List of subtitle tracks that were last used, can be filtered by showAllTracks boolean variable.
     */
    private List<SubtitleTrack> subtitleTrackList;
    /**
     * List of video qualities that were last used.
     */
    private List<VideoQuality> videoQualityList;

    /**
     * Callback class for routing when a popup item is clicked.
     */
    public interface PopUpItemClickListener {
        /**
         * Triggered when the item is clicked in the PopUp. Index is the position in the list of items you provided when creating the pop up list.
         */
        void onClick(int index);

    }

    // MARK: - Private variables
    /**
     * Indicating if this instance of TrackSelectionDelegate is for quality, audio, or subtitles. Passed on by the button using TrackSelectionDelegate.
     */
    @NonNull
    private EvnonoTrackSelectionButton.SelectionType selectionType = EvnonoTrackSelectionButton.SelectionType.UNASSIGNED;
    /**
     * Boolean to show or not show all tracks across feeds instead of only the tracks of the active feed.
     */
    private Boolean showAllTracks = Boolean.FALSE;
    /**
     * If showAllTracks is enabled, list of all audio tracks.
     */
    private List<AudioTrack> allAudioTrackList;
    /**
     * If showAllTracks is enabled, list of all subtitle tracks.
     */
    private List<SubtitleTrack> allSubtitleTrackList;
    /**
     * Weak link to the view model found in setEvnonoView. It is null before that call and after
     * onDetachedFromWindow, and every reader goes through get(), so a collected view model makes
     * lookups return null instead of failing.
     */
    private WeakReference<TMViewModelBase> weakViewModelBase;
    /**
     * Defines the currently selected video quality. Gets updated when the quality is changed.
     */
    @Nullable
    private VideoQuality selectedVideoQuality = null;
    /**
     * Defines the currently selected audio track. Gets updated when the track is changed.
     */
    @Nullable
    private AudioTrack selectedAudioTrack = null;
    /**
     * Defines the currently selected subtitle track. Gets updated when the track is changed.
     */
    @Nullable
    private SubtitleTrack selectedSubtitleTrack = null;
    /**
     * Callbacks for specific events
     */
    private OnNumberOfTracksChangedListener onNumberOfTracksChangedListener;
    /**
     * Told about every user choice in the popups: quality, audio, subtitle or styling. It may be
     * null, and each call site checks for that.
     */
    private OnTrackSelectedListener onTrackSelectedListener;
    /**
     * Receives true when the first popup of a chain opens and false when popupDepth falls back to
     * zero.
     */
    private EvnonoTrackSelectionButton.PopUpMenuListener popUpMenuListener;

    /**
     * Opaque handles returned by registerTrackChangedListener and passed back to
     * unregisterEventListener. A handle is null when registration found no view model, and the
     * unregister calls are skipped in that case.
     */
    private Object audioTrackChangedEventListener;
    private Object subtitleTrackChangedEventListener;

    /**
     * Last audio or subtitle track changed event received by listeners.
     */
    private Core.TrackChangedEvent lastTrackChangedEvent;

    /**
     * The popup currently on screen. createPopUp sets it, and it is cleared by
     * dismissActivePopupWindow or by the dismiss listener once popupDepth reaches zero.
     */
    private TMPopupWindow activePopupWindow;
    /**
     * Optional anchor for popups. When it is null, createPopUp anchors to ownerView.
     */
    private View popupAnchorView;
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT;
    /**
     * Counts popups opened by createPopUp whose dismiss listener has not yet run. The listener
     * never lets it go below zero, and onDetachedFromWindow resets it.
     */
    private int popupDepth = 0;
    /**
     * A value of -1 means unset: createPopUp passes the icon size only when it is above zero, so
     * the builder default stays for 0 or negative values.
     */
    private int checkIconSizePx = -1;
    private final Context context;
    private final View ownerView;
    /**
     * Opaque ARGB color passed to the builder on every popup, whether or not a setter changed it.
     */
    private int popupBackgroundColor = 0xFF2C2C2C;
    /**
     * Negative means unset. The radius is applied when it is at least 0, so 0 is passed through as
     * an explicit square corner value.
     */
    private float popupCornerRadiusPx = -1f;
    /**
     * Content URL from the previous audio track-changed event while in QUALITY mode. A change to a
     * different non-empty URL resets the user's quality choice.
     */
    private String previousUrl;

    /**
     * Event listener for video quality changes. Reports the number of video qualities of the active feed for the quality button.
     */
    private final EvnonoViewEventListener evnonoViewEventListener = new EvnonoViewEventListener() {
        @Override
        public void onVideoQualityChanged(VideoQualityChangedEvent event, EvnonoViewInterface evnonoView) {
            // The interface's default handling runs first, then the quality count is reported, but
            // only for a QUALITY button with a listener attached.
            EvnonoViewEventListener.super.onVideoQualityChanged(event, evnonoView);
            if (onNumberOfTracksChangedListener != null && selectionType == EvnonoTrackSelectionButton.SelectionType.QUALITY) {
                // The count is skipped if the active quality is null during a quality change
                // event.
                if (evnonoView.getActiveVideoQuality() != null && evnonoView.getActiveVideoQuality().getFeed() != null) {
                    // This is the number of qualities in the active feed, without the automatic
                    // row that getQualityNames adds. For example, a feed with 3 qualities reports
                    // 3 while its popup shows 4 rows.
                    onNumberOfTracksChangedListener.onNumberOfTracksChanged(evnonoView.getActiveVideoQuality().getFeed().getVideoQualities().size());
                }
            }

        }
    };

    /**
     * Item and selected-item colors are always passed to the builder. The text size is passed only
     * when above zero, so -1 keeps the builder default.
     */
    private int popupItemTextColor = 0xFFFFFFFF;
    private float popupItemTextSizeSp = -1f;
    private int popupSelectedItemTextColor = 0xFFFFFFFF;
    /**
     * Offsets are always passed, with 0 as the default. The width is passed only when above zero.
     */
    private int popupXOffset = 0;
    private int popupYOffset = 0;
    private int popupWidthPx = -1;
    /**
     * The default gravity places the popup at the bottom-start side. It is always passed to the
     * builder.
     */
    private int popupGravity = Gravity.BOTTOM | Gravity.START;
    /**
     * Forwarded to show(), which receives it together with the anchor.
     */
    private boolean popupMatchAnchorWidth = false;
    /**
     * Negative means unset. The elevation is applied only when it is at least 0.
     */
    private float popupElevationPx = -1f;
    /**
     * A null drawable or tint leaves the builder's own check icon styling in place.
     */
    private Drawable checkIconDrawable;
    private ColorStateList checkIconTint;

    /**
     * ownerView must be non-null, because its hashCode tags the logger subcomponent and it is the
     * fallback popup anchor.
     */
    public TrackSelectionDelegate(Context context, View ownerView) {
        this.context = context;
        this.ownerView = ownerView;
        // Using ownerView's hashCode in the tag separates log lines from different owners of this
        // delegate.
        this.LOG_SUBCOMPONENT = new TMLoggerSubcomponent("TrackSelectionDelegate", ownerView.hashCode(), LogComponent.SDK);
    }

    // MARK: - public methods

    public float dpToPx(float dp) {
        // Converts using the display density. For example, at density 2.0, 8 dp becomes 16 px.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics());
    }

    @Nullable
    public TMPopupWindow getActivePopupWindow() {
        return activePopupWindow;
    }

    @NonNull
    public EvnonoTrackSelectionButton.SelectionType getSelectionType() {
        return selectionType;
    }

    public Boolean getShowAllTracks() {
        return showAllTracks;
    }

    /**
     * Tears down everything setEvnonoView and createPopUp set up. The popup is dismissed first, so
     * a dismiss listener firing during dismissal still sees the old state.
     */
    public void onDetachedFromWindow() {
        dismissActivePopupWindow();
        // Resetting the depth after dismissal means the next popup counts from zero, whether or
        // not the dismiss listener ran.
        popupDepth = 0;
        // Unregistering has to happen before weakViewModelBase is cleared, because
        // unregisterEventListener reaches the view model through that reference and returns
        // silently once it is null.
        if (audioTrackChangedEventListener != null) {
            unregisterEventListener(audioTrackChangedEventListener);
        }
        if (subtitleTrackChangedEventListener != null) {
            unregisterEventListener(subtitleTrackChangedEventListener);
        }
        final TMViewModelBase viewModel = weakViewModelBase == null ? null : weakViewModelBase.get();
        if (viewModel != null) {
            viewModel.removeEventListener(evnonoViewEventListener);
        }
        weakViewModelBase = null;
    }

    /**
     * Non-positive input returns -1, the same unset value popupItemTextSizeSp uses. For example,
     * at scaledDensity 2.0, 28 px becomes 14 sp.
     */
    public float pxToSp(float px) {
        if (px <= 0) {
            return -1;
        }
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setCheckIconDrawable(@Nullable Drawable drawable) {
        this.checkIconDrawable = drawable;
    }

    /**
     * Values of 0 or below leave the builder's icon size unchanged.
     */
    public void setCheckIconSizePx(int sizePx) {
        this.checkIconSizePx = sizePx;
    }

    public void setCheckIconTint(@Nullable ColorStateList tintList) {
        this.checkIconTint = tintList;
    }

    public void setOnNumberOfTracksChangedListener(@Nullable OnNumberOfTracksChangedListener onNumberOfTracksChangedListener) {
        this.onNumberOfTracksChangedListener = onNumberOfTracksChangedListener;
    }

    public void setOnTrackSelectedListener(@Nullable OnTrackSelectedListener onTrackSelectedListener) {
        this.onTrackSelectedListener = onTrackSelectedListener;
    }

    public void setPopUpMenuListener(EvnonoTrackSelectionButton.PopUpMenuListener listener) {
        popUpMenuListener = listener;
    }

    /**
     * Passing null restores ownerView as the anchor for later popups.
     */
    public void setPopupAnchorView(@Nullable View anchorView) {
        this.popupAnchorView = anchorView;
    }

    public void setPopupBackgroundColor(int color) {
        this.popupBackgroundColor = color;
    }

    /**
     * A negative radius leaves the builder default, and 0 is applied as given.
     */
    public void setPopupCornerRadiusPx(float radiusPx) {
        this.popupCornerRadiusPx = radiusPx;
    }

    public void setPopupElevationPx(float elevationPx) {
        this.popupElevationPx = elevationPx;
    }

    public void setPopupGravity(int gravity) {
        this.popupGravity = gravity;
    }

    public void setPopupItemTextColor(int color) {
        this.popupItemTextColor = color;
    }

    /**
     * Sizes of 0 or below keep the builder's default text size.
     */
    public void setPopupItemTextSizeSp(float sizeSp) {
        this.popupItemTextSizeSp = sizeSp;
    }

    public void setPopupMatchAnchorWidth(boolean matchAnchorWidth) {
        this.popupMatchAnchorWidth = matchAnchorWidth;
    }

    public void setPopupSelectedItemTextColor(int color) {
        this.popupSelectedItemTextColor = color;
    }

    /**
     * Widths of 0 or below let the builder choose the width.
     */
    public void setPopupWidthPx(int widthPx) {
        this.popupWidthPx = widthPx;
    }

    public void setPopupXOffset(int offsetPx) {
        this.popupXOffset = offsetPx;
    }

    public void setPopupYOffset(int offsetPx) {
        this.popupYOffset = offsetPx;
    }

    /**
     * Both track listeners read selectionType when each event arrives, so changing it affects
     * which later events update lists, counts and selections.
     */
    public void setSelectionType(@NonNull EvnonoTrackSelectionButton.SelectionType selectionType) {
        this.selectionType = selectionType;
    }

    /**
     * Takes effect on the next track event's count and on the next showPopup. Lists that are
     * already shown are not rebuilt.
     */
    public void setShowAllTracks(@NonNull Boolean showAllTracks) {
        this.showAllTracks = showAllTracks;
    }

    /**
     * Calling this again first removes every listener on the previous view model, so only one set
     * is attached at a time. An interface with no view model leaves the delegate detached, and
     * showPopup then returns early.
     */
    public void setEvnonoView(@Nullable EvnonoViewInterface evnonoView) {
        // All listeners on the previous view model are detached before new ones are attached. This
        // keeps a second setEvnonoView call from delivering duplicate events.
        if (weakViewModelBase != null) {
            final TMViewModelBase oldViewModel = weakViewModelBase.get();
            if (oldViewModel != null) {
                oldViewModel.removeEventListener(evnonoViewEventListener);
            }
            if (audioTrackChangedEventListener != null) {
                unregisterEventListener(audioTrackChangedEventListener);
            }
            if (subtitleTrackChangedEventListener != null) {
                unregisterEventListener(subtitleTrackChangedEventListener);
            }
            weakViewModelBase = null;
        }

        // If no view model matches, nothing is registered and weakViewModelBase stays null.
        TMViewModelBase viewModelBase = ViewModelManager.instance.getViewModelByEvnonoViewInterface(evnonoView);
        if (viewModelBase != null) {
            // The reference must be stored before registerTrackChangedListener, because that
            // helper reads the view model through it.
            weakViewModelBase = new WeakReference<>(viewModelBase);
            viewModelBase.addEventListener(evnonoViewEventListener);
            // Audio events also drive the QUALITY URL tracking below, because this listener is
            // registered for every selection type.
            audioTrackChangedEventListener = registerTrackChangedListener(Collections.singletonList(Core.MediaType.AUDIO), new TrackChangedListenerInterface() {
                @Override
                public void onTrackChanged(final TrackChangedEvent trackChangedEvent) {
                    // Stored before the type checks, so it holds the latest audio event even for
                    // non-audio buttons.
                    lastTrackChangedEvent = trackChangedEvent.getCoreTrackChangedEvent();

                    //If the url of the content changed, reset the selected quality so that the automatic option is shown again.
                    //Both urls are checked to be non-empty to prevent a reset on the initial event.
                    if(selectionType == EvnonoTrackSelectionButton.SelectionType.QUALITY) {
                        // The URL comes from the content ID inside the event's compact feed info.
                        String currentUrl = trackChangedEvent.getCoreTrackChangedEvent().getCompactFeedInfo().getContentFeedID().getContentID().getURL();
                        // On the first event previousUrl is null, so nothing resets and the URL is
                        // only recorded. A later event with a different non-empty URL clears
                        // selectedVideoQuality, and findCurrentVideoQualityIndex then marks the
                        // automatic row.
                        if(previousUrl != null && !previousUrl.isEmpty() && currentUrl != null && !currentUrl.isEmpty()) {
                            if (!previousUrl.equals(currentUrl)) {
                                selectedVideoQuality = null;
                            }
                        }
                        // Recorded on every QUALITY event, even when the URL is empty or null.
                        previousUrl = currentUrl;
                    }

                    // Only AUDIO buttons go on to rebuild lists, counts and the selection.
                    if (selectionType != EvnonoTrackSelectionButton.SelectionType.AUDIO) {
                        return;
                    }
                    if (lastTrackChangedEvent != null) {
                        // Rebuilt from scratch on each event, in the order of the core's
                        // cross-feed list, with each entry looked up by content track ID.
                        allAudioTrackList = new ArrayList<>();
                        for (Core.CompactAudioTrackInfo audioTrackInfo : lastTrackChangedEvent.getCrossFeedAudioTracksList()) {
                            allAudioTrackList.add(ContentItemManager.instance.getAudioTrackWithID(audioTrackInfo.getContentTrackID()));
                        }

                        if (onNumberOfTracksChangedListener != null) {
                            int count;
                            // With showAllTracks the count covers every feed, otherwise only the
                            // active feed. For example, 2 tracks in the active feed and 5 across
                            // feeds reports 5 or 2.
                            if (showAllTracks) {
                                count = allAudioTrackList.size();
                            } else {
                                count = lastTrackChangedEvent.getCompactFeedInfo().getAudioTracksCount();
                            }
                            onNumberOfTracksChangedListener.onNumberOfTracksChanged(count);
                        }
                    }
                    // The selected track is found by the event's sub-track ID, and
                    // findCurrentAudioIndex later matches it with equals.
                    selectedAudioTrack = ContentItemManager.instance.getAudioTrackWithID(trackChangedEvent.getCoreTrackChangedEvent().getSubTrack().getTrackID());
                }
            });

            subtitleTrackChangedEventListener = registerTrackChangedListener(Collections.singletonList(Core.MediaType.SUBTITLES), new TrackChangedListenerInterface() {
                @Override
                public void onTrackChanged(final TrackChangedEvent trackChangedEvent) {
                    // Both subtitle button types are handled the same way here. Every other type
                    // ignores subtitle events, including the lastTrackChangedEvent update.
                    if (selectionType != EvnonoTrackSelectionButton.SelectionType.SUBTITLES && selectionType != EvnonoTrackSelectionButton.SelectionType.SUBTITLES_NO_STYLING) {
                        return;
                    }
                    lastTrackChangedEvent = trackChangedEvent.getCoreTrackChangedEvent();

                    if (lastTrackChangedEvent != null) {
                        allSubtitleTrackList = new ArrayList<>();
                        for (Core.CompactSubtitleTrackInfo subtitleTrackInfo : lastTrackChangedEvent.getCrossFeedSubtitleTracksList()) {
                            allSubtitleTrackList.add(ContentItemManager.instance.getSubtitleTrackWithID(subtitleTrackInfo.getContentTrackID()));
                        }

                        if (onNumberOfTracksChangedListener != null) {
                            int count;
                            if (showAllTracks) {
                                count = allSubtitleTrackList.size();
                            } else {
                                // Without showAllTracks the count comes from the active video
                                // quality's feed, not from the event. It is 0 when the view or its
                                // active quality is missing.
                                if (getEvnonoView() == null || getEvnonoView().getActiveVideoQuality() == null) {
                                    count = 0;
                                } else {
                                    count = getEvnonoView().getActiveVideoQuality().getFeed().getSubtitleTracks().size();
                                }
                            }
                            onNumberOfTracksChangedListener.onNumberOfTracksChanged(count);
                        }
                    }
                    // Updated even when no count listener is attached, so the next popup can
                    // preselect the current track.
                    selectedSubtitleTrack = ContentItemManager.instance.getSubtitleTrackWithID(trackChangedEvent.getCoreTrackChangedEvent().getSubTrack().getTrackID());
                }
            });

            //Ask the core to trigger its events so the listeners receive the current state
            Core.CallCoreRequest.Builder callCoreRequestBuilder = Core.CallCoreRequest.newBuilder();
            // TRIGGER_EVENTS makes the core replay its events, so the newly registered listeners
            // receive the current tracks without waiting for a change.
            callCoreRequestBuilder.setCallCoreRequestType(Core.CallCoreRequestType.TRIGGER_EVENTS);
            // The request is asynchronous, and its result callback deliberately ignores the
            // outcome.
            QuasaRioWrapper.callCoreAsyncStatic(callCoreRequestBuilder.build(), null, result -> {

            });
        }
    }

    /**
     * Display the menu to the user. Make sure EvnonoView is set.
     */
    public void showPopup() {
        // The player is reached through the static ViewModelManager reference. Only a missing
        // reference stops the menu here.
        Reference<?> playerReference = ViewModelManager.instance.evnonoPlayer;
        if (playerReference == null) {
            TMLogger.error(LOG_SUBCOMPONENT, "Can't open selection menu, the player is null");
            return;
        }
        // The reference can still hold no player here; the track callbacks then skip
        // evnonoPlayer.
        EvnonoPlayer evnonoPlayer = (EvnonoPlayer) playerReference.get();
        // Returns silently when setEvnonoView found no view model or the view model has been
        // collected.
        EvnonoViewInternalInterface evnonoView = getEvnonoView();
        if (evnonoView == null) {
            return;
        }

        VideoQuality activeVideoQuality = evnonoView.getActiveVideoQuality();
        if (activeVideoQuality == null) {
            TMLogger.error(LOG_SUBCOMPONENT, "EvnonoView not set");
            return;
        }

        // Non-track menus also require an active quality with a feed before they open.
        final Feed feed = activeVideoQuality.getFeed();
        if (feed == null) {
            return;
        }

        // Each track case refreshes its list just before building names, so the indices used by
        // the click callbacks match the rows shown.
        switch (selectionType) {
            case UNASSIGNED:
                TMLogger.error(LOG_SUBCOMPONENT, "Selection button type not assigned (For options see SelectionType)");
                break;
            case STYLING_MENU:
                createStylingMenu();
                break;
            case FONT_SIZE:
            case BACKGROUND_OPACITY:
            case BACKGROUND_COLOR:
            case FONT_COLOR:
                // Each single styling selection type maps to its styling option and opens that
                // option's list directly.
                createIndividualPopUp(EvnonoTrackSelectionButton.AvailableStylingOptions.getFromSelectionType(selectionType));
                break;

            case QUALITY:
                // Taken from the active feed each time the menu opens.
                videoQualityList = feed.getVideoQualities();
                // Row 0 is automatic and row i maps to videoQualityList.get(i - 1). For example,
                // with qualities [A, B, C], clicking row 2 selects B.
                createPopUp(getQualityNames(), findCurrentVideoQualityIndex(), i -> {
                    // Choosing automatic clears the user's choice and passes the current quality's
                    // feed, not a single quality, as the desired video selection.
                    if (i == 0) {
                        selectedVideoQuality = null;
                        VideoQuality currentVideoQuality = evnonoView.getActiveVideoQuality();
                        if (currentVideoQuality != null) {
                            if (onTrackSelectedListener != null) {
                                onTrackSelectedListener.onVideoQualitySelected(null);
                            }
                            evnonoView.setDesiredVideoSelection(currentVideoQuality.getFeed());
                        }
                    } else {
                        // This local variable shadows the field, which is assigned explicitly
                        // through this on the next line.
                        VideoQuality selectedVideoQuality = videoQualityList.get(i - 1);
                        this.selectedVideoQuality = selectedVideoQuality;
                        if (onTrackSelectedListener != null) {
                            onTrackSelectedListener.onVideoQualitySelected(selectedVideoQuality);
                        }
                        evnonoView.setDesiredVideoSelection(selectedVideoQuality);
                    }
                    // Runs for both branches, so the desired selection set above is pushed to the
                    // player.
                    applyDesiredState();
                });
                break;
            case SUBTITLES:
            case SUBTITLES_NO_STYLING:
                // With showAllTracks the list comes from the last subtitle event, which stays null
                // until such an event arrives.
                if (showAllTracks) {
                    subtitleTrackList = allSubtitleTrackList;
                } else {
                    subtitleTrackList = feed.getSubtitleTracks();
                }

                // A null or empty list opens no popup at all, so the styling row is not reachable
                // from this menu either.
                if (subtitleTrackList == null || subtitleTrackList.isEmpty()) {
                    break;
                }
                boolean includeStyling = false;
                if (selectionType == EvnonoTrackSelectionButton.SelectionType.SUBTITLES) {
                    includeStyling = true;
                }
                // Rows are the disabled entry, then one row per track, then the styling entry if
                // included. For example, 2 tracks with styling give 4 rows: 0 disabled, 1 and 2
                // tracks, 3 styling.
                List<String> subTitleNames = getSubtitleNames(includeStyling);

                final boolean finalIncludeStyling = includeStyling;
                createPopUp(subTitleNames, findCurrentSubtitleIndex(), i -> {
                    if (i == 0) {
                        selectedSubtitleTrack = null;
                        if (onTrackSelectedListener != null) {
                            onTrackSelectedListener.onSubtitleTrackSelected(null);
                        }
                        if (evnonoPlayer != null) {
                            // The disabled row passes true with no track, while a chosen track
                            // passes false.
                            evnonoPlayer.setDesiredSubtitleTrack(new SubtitleTrackSelection(true, null));
                        }
                    } else if (finalIncludeStyling && i == subTitleNames.size() - 1) {
                        createStylingMenu();
                    } else {
                        // The offset of 1 skips the disabled row at index 0.
                        SubtitleTrack selectedSubTrack = subtitleTrackList.get(i - 1);
                        selectedSubtitleTrack = selectedSubTrack;
                        if (onTrackSelectedListener != null) {
                            onTrackSelectedListener.onSubtitleTrackSelected(selectedSubTrack);
                        }
                        if (evnonoPlayer != null) {
                            evnonoPlayer.setDesiredSubtitleTrack(new SubtitleTrackSelection(false, selectedSubTrack));
                        }
                    }
                    // applyDesiredState runs after every click in this menu, including the styling
                    // row.
                    applyDesiredState();
                });
                break;
            // The audio menu has no leading row, so indices map straight onto audioTrackList.
            case AUDIO:
                if (showAllTracks) {
                    audioTrackList = allAudioTrackList;
                } else {
                    audioTrackList = feed.getAudioTracks();
                }

                // Only null stops here. An empty list still goes on to createPopUp with no rows.
                if (audioTrackList == null) {
                    break;
                }
                createPopUp(getAudioNames(), findCurrentAudioIndex(), i -> {
                    AudioTrack audioTrack = audioTrackList.get(i);
                    selectedAudioTrack = audioTrack;
                    if (onTrackSelectedListener != null) {
                        onTrackSelectedListener.onAudioTrackSelected(audioTrack);
                    }
                    if (evnonoPlayer != null) {
                        // The chosen track is passed with false as the first argument.
                        evnonoPlayer.setDesiredAudioTrack(new AudioTrackSelection(false, audioTrack));
                    }
                    applyDesiredState();
                });
                break;
            default:
                break;
        }
    }

    // MARK: - private methods
    private void applyDesiredState() {
        // The player is resolved again at click time rather than reusing the one from showPopup.
        // Both a missing reference and an emptied reference are logged and stop the call.
        Reference<?> playerReference = ViewModelManager.instance.evnonoPlayer;
        if (playerReference == null) {
            TMLogger.error(LOG_SUBCOMPONENT, "Can't open selection menu, the player is null");
            return;
        }
        EvnonoPlayer evnonoPlayer = (EvnonoPlayer) playerReference.get();
        if (evnonoPlayer == null) {
            TMLogger.error(LOG_SUBCOMPONENT, "Can't open selection menu, the player is null");
            return;
        }
        // The handler only logs the outcome. The stored selections are not rolled back on failure
        // or interruption.
        evnonoPlayer.applyDesiredState(null, new PlayerRequestHandler() {
            @Override
            public void onFailure(PlayerFailureEvent playerFailureEvent) {
                TMLogger.error(LOG_SUBCOMPONENT, "Apply desired state failed on track change: " + playerFailureEvent.getMessage());
            }

            @Override
            public void onInterrupted() {
                TMLogger.error(LOG_SUBCOMPONENT, "Apply desired state interrupted on track change");
            }

            @Override
            public void onSuccess() {
                TMLogger.debug(LOG_SUBCOMPONENT, "Success changing track");
            }
        });
    }

    /**
     * Creates an individual popup for styling.
     */
    private void createIndividualPopUp(EvnonoTrackSelectionButton.AvailableStylingOptions selectedOption) {
        // Rows follow each enum's values() order, and the click index maps back into the same
        // array. selectedIndex stays 0 when the current preference matches no value.
        int selectedIndex = 0;
        List<String> buildList = new ArrayList<String>();
        // Only these four options open a popup.
        switch (selectedOption) {
            case FONT_SIZE:
                for (int i = 0; i < FontSizes.values().length; i++) {
                    FontSizes fontSize = FontSizes.values()[i];
                    // The name is a string resource ID resolved through the context. Opacity names
                    // below are already strings.
                    String localizedFontSize = context.getString(fontSize.getLocalizedName());
                    buildList.add(localizedFontSize);

                    // The current preference is read from the static styling preferences shared
                    // through EvnonoPlayer.
                    if (fontSize == EvnonoPlayer.getSubtitleStylingPreferences().getFontSize()) {
                        selectedIndex = i;
                    }
                }

                createPopUp(buildList, selectedIndex, index -> {
                    // Styling changes write to the shared preferences and notify the listener, but
                    // do not call applyDesiredState.
                    EvnonoPlayer.getSubtitleStylingPreferences().setFontSize(FontSizes.values()[index]);

                    // Notify listener about font size change
                    if (onTrackSelectedListener != null) {
                        onTrackSelectedListener.onSubtitleStylingSelected(EvnonoPlayer.getSubtitleStylingPreferences());
                    }
                });

                break;

            case BACKGROUND_OPACITY:
                for (int i = 0; i < BackgroundOpacities.values().length; i++) {
                    BackgroundOpacities opacity = BackgroundOpacities.values()[i];
                    // Opacity's getLocalizedName returns the display text directly, with no
                    // resource lookup.
                    String localizedOpacity = opacity.getLocalizedName();
                    buildList.add(localizedOpacity);

                    if (opacity == EvnonoPlayer.getSubtitleStylingPreferences().getBackgroundOpacity()) {
                        selectedIndex = i;
                    }
                }

                createPopUp(buildList, selectedIndex, index -> {
                    EvnonoPlayer.getSubtitleStylingPreferences().setBackgroundOpacity(BackgroundOpacities.values()[index]);

                    // Notify listener about background opacity change
                    if (onTrackSelectedListener != null) {
                        onTrackSelectedListener.onSubtitleStylingSelected(EvnonoPlayer.getSubtitleStylingPreferences());
                    }
                });
                break;

            case BACKGROUND_COLOR:
                for (int i = 0; i < BackgroundColor.values().length; i++) {
                    BackgroundColor color = BackgroundColor.values()[i];
                    String localizedColor = context.getString(color.getLocalizedName());
                    buildList.add(localizedColor);

                    if (color == EvnonoPlayer.getSubtitleStylingPreferences().getBackgroundColor()) {
                        selectedIndex = i;
                    }
                }

                createPopUp(buildList, selectedIndex, index -> {
                    EvnonoPlayer.getSubtitleStylingPreferences().setBackgroundColor(BackgroundColor.values()[index]);

                    // Notify listener about background color change
                    if (onTrackSelectedListener != null) {
                        onTrackSelectedListener.onSubtitleStylingSelected(EvnonoPlayer.getSubtitleStylingPreferences());
                    }
                });
                break;

            case FONT_COLOR:
                for (int i = 0; i < FontColor.values().length; i++) {
                    FontColor fontColor = FontColor.values()[i];
                    String localizedColor = context.getString(fontColor.getLocalizedName());
                    buildList.add(localizedColor);

                    if (fontColor == EvnonoPlayer.getSubtitleStylingPreferences().getFontColor()) {
                        selectedIndex = i;
                    }
                }

                createPopUp(buildList, selectedIndex, index -> {
                    EvnonoPlayer.getSubtitleStylingPreferences().setFontColor(FontColor.values()[index]);

                    // Notify listener about font color change
                    if (onTrackSelectedListener != null) {
                        onTrackSelectedListener.onSubtitleStylingSelected(EvnonoPlayer.getSubtitleStylingPreferences());
                    }
                });

                break;
        }
    }

    /**
     * Creates a popup to display items of the given itemNames and returns customized class of PopUpItemClickListener.
     */
    private void createPopUp(List<String> itemNames, int initialSelectedIndex, @NonNull PopUpItemClickListener itemClickListener) {
        // Any open popup is dismissed first, so activePopupWindow only ever refers to the window
        // shown last.
        dismissActivePopupWindow();

        // The builder's position callback is forwarded to the caller's PopUpItemClickListener
        // unchanged.
        TMPopupWindow.Builder builder = new TMPopupWindow.Builder(context, itemNames, initialSelectedIndex, position -> itemClickListener.onClick(position));
        builder.setBackgroundColor(popupBackgroundColor);
        // Each optional setting is applied only when it holds a set value. Otherwise the builder
        // keeps its own default.
        if (popupCornerRadiusPx >= 0f) {
            builder.setCornerRadiusPx(popupCornerRadiusPx);
        }
        if (popupElevationPx >= 0f) {
            builder.setElevationPx(popupElevationPx);
        }
        builder.setItemTextColor(popupItemTextColor);
        builder.setSelectedItemTextColor(popupSelectedItemTextColor);
        if (popupItemTextSizeSp > 0f) {
            builder.setItemTextSizeSp(popupItemTextSizeSp);
        }
        if (checkIconDrawable != null) {
            builder.setCheckIconDrawable(checkIconDrawable);
        }
        if (checkIconTint != null) {
            builder.setCheckIconTint(checkIconTint);
        }
        if (checkIconSizePx > 0) {
            builder.setCheckIconSizePx(checkIconSizePx);
        }
        builder.setXOffset(popupXOffset);
        builder.setYOffset(popupYOffset);
        if (popupWidthPx > 0) {
            builder.setWidthPx(popupWidthPx);
        }
        builder.setGravity(popupGravity);
        // This listener closes a level of the popup chain and reports hidden state only when the
        // last level closes.
        builder.setOnDismissListener(() -> {
            // The guard keeps the depth at zero or above, even if a dismissal is reported after
            // onDetachedFromWindow reset it.
            if (popupDepth > 0) {
                popupDepth--;
            }
            if (popupDepth == 0) {
                activePopupWindow = null;
            }
            if (popUpMenuListener != null && popupDepth == 0) {
                popUpMenuListener.onPopUpVisibilityChange(false);
            }
        });

        // The window is built and the depth raised before show(), so a dismissal during show sees
        // a consistent count.
        activePopupWindow = builder.build();
        popupDepth++;
        // popupAnchorView, when set, takes priority over ownerView.
        View anchor = popupAnchorView == null ? ownerView : popupAnchorView;
        activePopupWindow.show(anchor, popupMatchAnchorWidth);
        // Visible is reported only when the depth goes from zero to one.
        if (popUpMenuListener != null && popupDepth == 1) {
            popUpMenuListener.onPopUpVisibilityChange(true);
        }
    }

    /**
     * Creates the styling menu.
     */
    private void createStylingMenu() {
        // Rows follow AvailableStylingOptions.values(), and each row's label is a string resource.
        List<String> itemNames = new ArrayList<>();
        for (int i = 0; i < EvnonoTrackSelectionButton.AvailableStylingOptions.values().length; i++) {
            itemNames.add(context.getString(EvnonoTrackSelectionButton.AvailableStylingOptions.values()[i].getName()));
        }

        // An initial index of -1 marks no row as selected.
        createPopUp(itemNames, -1, index -> {
            // The menu is dismissed before the chosen option's popup is built. createPopUp would
            // also dismiss whatever is active.
            dismissActivePopupWindow();
            createIndividualPopUp(EvnonoTrackSelectionButton.AvailableStylingOptions.values()[index]);
        });
    }

    /**
     * The field is cleared before dismiss(), so it never refers to a window that is being closed.
     */
    private void dismissActivePopupWindow() {
        if (activePopupWindow != null) {
            TMPopupWindow popupToDismiss = activePopupWindow;
            activePopupWindow = null;
            popupToDismiss.dismiss();
        }
    }

    /**
     * Returns -1, meaning no row is marked, when nothing is selected or the track is not in the
     * list. Otherwise it returns the list index itself, since audio has no leading row.
     */
    private int findCurrentAudioIndex() {
        if (selectedAudioTrack == null || audioTrackList == null) {
            return -1;
        }

        for (int i = 0; i < audioTrackList.size(); i++) {
            if (selectedAudioTrack.equals(audioTrackList.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns 0, the disabled row, when nothing is selected, the list is missing or the track is
     * not found. A match at list index i returns i + 1.
     */
    private int findCurrentSubtitleIndex() {
        if (selectedSubtitleTrack == null) {
            return 0;
        }

        if (subtitleTrackList == null) {
            return 0;
        }

        for (int i = 0; i < subtitleTrackList.size(); i++) {
            if (selectedSubtitleTrack.equals(subtitleTrackList.get(i))) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Returns 0, the automatic row, when the user made no choice, and -1 when the list is missing
     * or the choice is not in the current feed's list. A match at i returns i + 1.
     */
    private int findCurrentVideoQualityIndex() {
        if (selectedVideoQuality == null) {
            return 0;
        }
        if (videoQualityList == null) {
            return -1;
        }

        for (int i = 0; i < videoQualityList.size(); i++) {
            if (selectedVideoQuality.equals(videoQualityList.get(i))) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Get a list of audio names from the audioTrackList.
     */
    @NonNull
    private List<String> getAudioNames() {
        // Names come from the same list and in the same order as the click callback's indices.
        List<String> audioNames = new ArrayList<>();
        if (audioTrackList != null) {
            for (int i = 0; i < audioTrackList.size(); i++) {
                audioNames.add(audioTrackList.get(i).getName());
            }
        }
        return audioNames;
    }

    /**
     * Get a list of quality names from the videoQualityList, preceded by the automatic option.
     */
    @NonNull
    private List<String> getQualityNames() {
        // Returns an empty list when videoQualityList is null or no view is reachable. Otherwise
        // it returns the automatic label followed by one descriptor per quality.
        List<String> qualityNames = new ArrayList<>();
        if (videoQualityList != null) {
            //Name for the first automatic option
            String automatic = context.getString(R.string.tm_track_video_automatic);

            //It is possible that automatic option is used but no active video quality is selected, therefore the placeholder "Automatic" is used in this case
            EvnonoViewInterface evnonoView = getEvnonoView();
            if (evnonoView != null) {
                VideoQuality currentVideoQuality = evnonoView.getActiveVideoQuality();

                //If no quality is selected by the user, the automatic option also shows the active quality
                boolean showActiveQuality = currentVideoQuality != null && selectedVideoQuality == null;

                if (showActiveQuality) {
                    // The active quality's descriptor is appended in parentheses, but only while
                    // the user has no explicit choice.
                    automatic += " (" + currentVideoQuality.getQualityDescriptor() + ")";
                }

                qualityNames.add(automatic);
                for (int i = 0; i < videoQualityList.size(); i++) {
                    qualityNames.add(videoQualityList.get(i).getQualityDescriptor());
                }
            }
        }
        return qualityNames;
    }

    /**
     * Get a list of subtitle names from the subtitleTrackList.
     */
    @NonNull
    private List<String> getSubtitleNames(boolean withStyleTracks) {
        // Returns an empty list when subtitleTrackList is null. Otherwise the disabled label is
        // first and the optional styling label last, matching the offsets used in showPopup.
        List<String> subtitleNames = new ArrayList<>();
        if (subtitleTrackList != null) {
            subtitleNames.add(context.getString(R.string.tm_subtitle_disabled));
            for (int i = 0; i < subtitleTrackList.size(); i++) {
                subtitleNames.add(subtitleTrackList.get(i).getName());
            }
            if (withStyleTracks) {
                subtitleNames.add(context.getString(R.string.tm_track_menu_subtitleStyling));
            }
        }
        return subtitleNames;
    }

    /**
     * Returns null when no view model was attached or it has been collected.
     */
    private EvnonoViewInternalInterface getEvnonoView() {
        if (weakViewModelBase == null) {
            return null;
        }
        TMViewModelBase viewModelBase = weakViewModelBase.get();
        return viewModelBase == null ? null : viewModelBase.getEvnonoViewInternalInterface();
    }

    /**
     * Returns null, after logging a warning, when no view model is reachable. Callers store that
     * null and skip unregistering it later.
     */
    private Object registerTrackChangedListener(@NonNull List<Core.MediaType> includedMediaTypes, @NonNull TrackChangedListenerInterface listener) {
        TMViewModelBase viewModelBase = weakViewModelBase == null ? null : weakViewModelBase.get();
        if (viewModelBase == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Cannot register track changed listener, the ViewModel is gone.");
            return null;
        }
        // PROTO_MESSAGE is the return type given to the view model, and the events are limited to
        // the listed media types.
        return viewModelBase.registerTrackChangedListener(BinaryEventReturnType.PROTO_MESSAGE, includedMediaTypes, listener);
    }

    /**
     * Does nothing once the view model is gone, so handles can be released safely at any point in
     * teardown.
     */
    private void unregisterEventListener(@NonNull Object returnListener) {
        TMViewModelBase viewModelBase = weakViewModelBase == null ? null : weakViewModelBase.get();
        if (viewModelBase == null) {
            return;
        }
        viewModelBase.unregisterEventListener(returnListener);
    }
}
