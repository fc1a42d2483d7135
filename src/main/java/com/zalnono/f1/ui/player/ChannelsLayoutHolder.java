/*
 * Drives the row of channel buttons in the fullscreen player as a two-step switch: a tap on the
 * live, pit, circuit or data button records a candidate channel, pulses that button and asks the
 * Listener to change stream, and the highlight moves only when completeSwitch is later called, or
 * the pulse stops on cancelSwitch. currentType is the highlighted channel and candidateType the
 * single pending one. The on-board camera button does not switch streams; a tap asks the Listener
 * to toggle the drivers list, while startSwitchOnBoardCamera sets that candidate directly. setup
 * enables each button from the available channel infos.
 */
package com.zalnono.f1.ui.player;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnono.f1.R;
import com.zalnono.f1.databinding.ActivityPlayerFullscreenBinding;
import com.zalnono.f1.databinding.AdditionalChannelsLayoutBinding;
import com.zalnono.f1.model.AdditionalChannelInfo;
import com.zalnono.f1.model.AdditionalChannelType;

import java.util.Map;

public final class ChannelsLayoutHolder {

    private final Listener listener;
    ImageView live;
    ImageView pit;
    ImageView circuit;
    ImageView data;
    ImageView on_board_camera;
    ImageView triangle_arrow;

    /**
     * Starts as MAIN_FEED to match the constructor, which highlights the live button.
     */
    private AdditionalChannelType currentType = AdditionalChannelType.MAIN_FEED;
    /**
     * Pending channel awaiting completeSwitch or cancelSwitch; null when no switch is in flight.
     */
    private AdditionalChannelType candidateType;

    public interface Listener {
        void onChannelChoose(AdditionalChannelType type);

        void onToggleDriversList();
    }

    ChannelsLayoutHolder(ActivityPlayerFullscreenBinding viewBinding,
                         @NonNull Listener listener) {

        this.listener = listener;

        AdditionalChannelsLayoutBinding channelsLayout = viewBinding.additionalChannels;
        live = channelsLayout.liveButton;
        pit = channelsLayout.pitButton;
        circuit = channelsLayout.circuitButton;
        data = channelsLayout.dataButton;
        on_board_camera = channelsLayout.onBoardCameraButton;
        triangle_arrow = channelsLayout.triangleArrow;

        // All five buttons share one handler, which tells them apart by view id in getTypeFor.
        live.setOnClickListener(this::onChannelClick);
        pit.setOnClickListener(this::onChannelClick);
        circuit.setOnClickListener(this::onChannelClick);
        data.setOnClickListener(this::onChannelClick);
        on_board_camera.setOnClickListener(this::onChannelClick);

        // Every icon starts inactive, then only the live button gets the active icon and selected
        // background, so the UI agrees with the initial currentType.
        live.setImageResource(R.drawable.ic_live_inactive);
        pit.setImageResource(R.drawable.ic_pit_lane_camera_inactive);
        circuit.setImageResource(R.drawable.ic_tracker_inactive);
        data.setImageResource(R.drawable.ic_data_inactive);
        on_board_camera.setImageResource(R.drawable.ic_steering_wheel_inactive);

        ImageView liveButton = getButtonViewFor(AdditionalChannelType.MAIN_FEED);
        if (liveButton != null) {
            liveButton.setImageResource(R.drawable.ic_live_active);
            liveButton.setBackgroundResource(R.drawable.background_additional_channel_selected);
        }
    }

    /**
     * Each button is enabled only if its type has an entry with a non-empty playback URL, so an
     * empty map leaves only the on-board button and its arrow enabled. UNKNOWN has no button and
     * is skipped.
     */
    public void setup(Map<AdditionalChannelType, AdditionalChannelInfo> infos) {
        for (final AdditionalChannelType type : AdditionalChannelType.values()) {
            final View button = getButtonViewFor(type);

            if (button == null)
                continue;

            // The on-board button and arrow are enabled whatever the map holds, because a tap on
            // it toggles the drivers list rather than playing a map entry.
            if (AdditionalChannelType.ON_BOARD_CAMERA.equals(type)) {
                triangle_arrow.setEnabled(true);
                button.setEnabled(true);
            } else {
                button.setEnabled(infos.containsKey(type)
                        && infos.get(type).getPlaybackUrl() != null
                        && !infos.get(type).getPlaybackUrl().isEmpty());
            }
        }
    }

    /**
     * Unrecognised ids map to UNKNOWN and reach the default branch, doing nothing.
     */
    private void onChannelClick(final View v) {
        final AdditionalChannelType type = getTypeFor(v.getId());
        switch (type) {

            case MAIN_FEED:
            case PIT:
            case CIRCUIT:
            case DATA: {
                startSwitchInto(type);
                break;
            }

            case ON_BOARD_CAMERA:
                toggleDriversList();
                break;
            default:
                break;
        }
    }

    private void toggleDriversList() {
        listener.onToggleDriversList();
    }

    /**
     * Sets the on-board candidate without pulsing a button or notifying the Listener, so nothing
     * here starts playback; the next completeSwitch highlights the on-board button.
     */
    public void startSwitchOnBoardCamera() {

        if (this.currentType.equals(AdditionalChannelType.ON_BOARD_CAMERA)) {
            return;
        }

        cancelSwitch();
        candidateType = AdditionalChannelType.ON_BOARD_CAMERA;
    }

    /**
     * A tap on the already highlighted channel is ignored; otherwise any earlier pending switch is
     * cancelled first so its pulse stops and only the new candidate can complete.
     */
    private void startSwitchInto(final AdditionalChannelType type) {

        if (this.currentType.equals(type)) {
            return;
        }

        cancelSwitch();

        candidateType = type;
        // 0 is View.VISIBLE, so this starts the endless fade animation on the tapped button as a
        // progress cue.
        setProgressVisibility(type, 0);
        listener.onChannelChoose(type);
    }

    private void setProgressVisibility(final AdditionalChannelType type,
                                       final int visibility) {
        final View view = getButtonViewFor(type);
        if (view == null) {
            return;
        }
        // Any value other than VISIBLE, such as GONE, stops the pulse and restores full opacity,
        // since the animation may have left the button partly faded.
        if (visibility != View.VISIBLE) {
            view.clearAnimation();
            view.setAlpha(1f);
        } else {
            view.startAnimation(AnimationFactory.fadeInFadeOutInfinite());
        }
    }

    @NonNull
    private static AdditionalChannelType getTypeFor(final int viewId) {
        if (viewId == R.id.live_button) {
            return AdditionalChannelType.MAIN_FEED;
        }
        if (viewId == R.id.pit_button) {
            return AdditionalChannelType.PIT;
        }
        if (viewId == R.id.circuit_button) {
            return AdditionalChannelType.CIRCUIT;
        }
        if (viewId == R.id.data_button) {
            return AdditionalChannelType.DATA;
        }
        if (viewId == R.id.on_board_camera_button) {
            return AdditionalChannelType.ON_BOARD_CAMERA;
        }
        return AdditionalChannelType.UNKNOWN;
    }

    /**
     * Called once the new stream is playing; with no candidate it does nothing. Example: current
     * MAIN_FEED and candidate PIT give the live button its inactive icon and no background, the
     * pit button its active icon and selected background, then currentType becomes PIT.
     */
    public void completeSwitch() {
        if (candidateType == null) {
            return;
        }

        setProgressVisibility(candidateType, View.GONE);

        final ImageView oldView = getButtonViewFor(currentType);
        final ImageView newView = getButtonViewFor(candidateType);

        if (oldView != null) {
            // Resource id 0 removes the background drawable.
            oldView.setBackgroundResource(0);
            oldView.setImageResource(getInactiveIconIdFor(currentType));
        }
        if (newView != null) {
            newView.setImageResource(getActiveIconIdFor(candidateType));
            newView.setBackgroundResource(R.drawable.background_additional_channel_selected);
        }

        currentType = candidateType;
        candidateType = null;
    }

    /**
     * Returns 0 for UNKNOWN; completeSwitch never reaches that case since UNKNOWN has no button
     * view.
     */
    private static int getInactiveIconIdFor(final AdditionalChannelType type) {
        switch (type) {
            case MAIN_FEED:
                return R.drawable.ic_live_inactive;
            case PIT:
                return R.drawable.ic_pit_lane_camera_inactive;
            case CIRCUIT:
                return R.drawable.ic_tracker_inactive;
            case DATA:
                return R.drawable.ic_data_inactive;
            case ON_BOARD_CAMERA:
                return R.drawable.ic_steering_wheel_inactive;
            default:
                return 0;
        }
    }

    private static int getActiveIconIdFor(final AdditionalChannelType type) {
        switch (type) {
            case MAIN_FEED:
                return R.drawable.ic_live_active;
            case PIT:
                return R.drawable.ic_pit_lane_camera_active;
            case CIRCUIT:
                return R.drawable.ic_tracker_active;
            case DATA:
                return R.drawable.ic_data_active;
            case ON_BOARD_CAMERA:
                return R.drawable.ic_steering_wheel_active;
            default:
                return 0;
        }
    }

    /**
     * Null only for UNKNOWN, which callers use to skip a type with no button.
     */
    @Nullable
    private ImageView getButtonViewFor(final AdditionalChannelType type) {

        switch (type) {
            case MAIN_FEED:
                return live;
            case PIT:
                return pit;
            case CIRCUIT:
                return circuit;
            case DATA:
                return data;
            case ON_BOARD_CAMERA:
                return on_board_camera;

            default:
                return null;

        }
    }

    /**
     * Stops the pending button's pulse and drops the candidate without touching the highlight; a
     * no-op when nothing is pending.
     */
    public void cancelSwitch() {
        if (candidateType == null) {
            return;
        }

        setProgressVisibility(candidateType, View.GONE);
        this.candidateType = null;
    }
}
