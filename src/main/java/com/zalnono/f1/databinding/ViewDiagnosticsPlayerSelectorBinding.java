/*
 * Wraps an inflated diagnostics player-selector layout and holds typed references to 28 of its
 * child views, so callers reach them without repeated id lookups. An instance comes from inflate,
 * which inflates the layout resource and hands the result to bind, or straight from bind on a view
 * that already exists. bind looks up every child by id in a fixed order inside one labelled block.
 * The first lookup that returns null stops the search and becomes a NullPointerException naming
 * that resource. The root itself is cast to ConstraintLayout, so bind also needs a root of that
 * type.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.diagnostics.DiagnosticsFeatureToggleView;
import com.zalnono.f1.ui.diagnostics.DiagnosticsPropertyView;
import com.zalnono.f1.ui.diagnostics.DropdownSelectorView;
import com.zalnono.f1.ui.widget.ActionButton;

/**
 * The constructor is private, so instances come only from the static factories, and every public
 * field is final and set once construction succeeds.
 */
public final class ViewDiagnosticsPlayerSelectorBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind stores the very object it was given,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiagnosticsFeatureToggleView audioStreamTypeOverlayToggle;

  @NonNull
  public final ActionButton buttonUplaodLogs;

  @NonNull
  public final DropdownSelectorView cdnHeaderOverride;

  @NonNull
  public final ConstraintLayout commonContainer;

  @NonNull
  public final EditText editTextTmeStubUrl;

  @NonNull
  public final DiagnosticsFeatureToggleView liveNowToggle;

  @NonNull
  public final ConstraintLayout manualPlayerContainer;

  @NonNull
  public final DropdownSelectorView playbackViewMode;

  @NonNull
  public final DiagnosticsFeatureToggleView playerStreamTypeOverlayToggle;

  @NonNull
  public final DiagnosticsFeatureToggleView playerTypeOverlayToggle;

  @NonNull
  public final DiagnosticsPropertyView premiumDeviceSupport;

  @NonNull
  public final DiagnosticsPropertyView premiumToggleState;

  @NonNull
  public final DropdownSelectorView streamHeaderOverride;

  /**
   * tabAuto, tabBitmovin and tabTiled are plain TextViews held alongside tabContainer, the
   * LinearLayout found under R.id.tabContainer.
   */
  @NonNull
  public final TextView tabAuto;

  @NonNull
  public final TextView tabBitmovin;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView tabTiled;

  /**
   * Filled from R.id.tiled_media_container, so the field name and the resource name differ; the
   * same holds for every evnoNo field and for toggleEvnoNoScreenshot, which all resolve
   * tiled_media ids in bind.
   */
  @NonNull
  public final ConstraintLayout evnoNoContainer;

  @NonNull
  public final TextView evnoNoMultiView;

  @NonNull
  public final ConstraintLayout evnoNoOverrideStubContainer;

  @NonNull
  public final DiagnosticsPropertyView evnoNoPlayerVersion;

  @NonNull
  public final DiagnosticsFeatureToggleView toggleLogUpload;

  @NonNull
  public final DiagnosticsFeatureToggleView toggleOverlayLogs;

  @NonNull
  public final DiagnosticsFeatureToggleView toggleEvnoNoScreenshot;

  @NonNull
  public final DiagnosticsFeatureToggleView toggleTmeStubOverride;

  @NonNull
  public final DiagnosticsFeatureToggleView toggleVideoQuality;

  @NonNull
  public final TextView uploadId;

  @NonNull
  public final DiagnosticsFeatureToggleView vpwLabelSwitch;

  /**
   * Only stores the views it receives and does no lookups or null checks of its own, relying on
   * bind to have found every one before calling it.
   */
  private ViewDiagnosticsPlayerSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiagnosticsFeatureToggleView audioStreamTypeOverlayToggle,
      @NonNull ActionButton buttonUplaodLogs, @NonNull DropdownSelectorView cdnHeaderOverride,
      @NonNull ConstraintLayout commonContainer, @NonNull EditText editTextTmeStubUrl,
      @NonNull DiagnosticsFeatureToggleView liveNowToggle,
      @NonNull ConstraintLayout manualPlayerContainer,
      @NonNull DropdownSelectorView playbackViewMode,
      @NonNull DiagnosticsFeatureToggleView playerStreamTypeOverlayToggle,
      @NonNull DiagnosticsFeatureToggleView playerTypeOverlayToggle,
      @NonNull DiagnosticsPropertyView premiumDeviceSupport,
      @NonNull DiagnosticsPropertyView premiumToggleState,
      @NonNull DropdownSelectorView streamHeaderOverride, @NonNull TextView tabAuto,
      @NonNull TextView tabBitmovin, @NonNull LinearLayout tabContainer, @NonNull TextView tabTiled,
      @NonNull ConstraintLayout evnoNoContainer, @NonNull TextView evnoNoMultiView,
      @NonNull ConstraintLayout evnoNoOverrideStubContainer,
      @NonNull DiagnosticsPropertyView evnoNoPlayerVersion,
      @NonNull DiagnosticsFeatureToggleView toggleLogUpload,
      @NonNull DiagnosticsFeatureToggleView toggleOverlayLogs,
      @NonNull DiagnosticsFeatureToggleView toggleEvnoNoScreenshot,
      @NonNull DiagnosticsFeatureToggleView toggleTmeStubOverride,
      @NonNull DiagnosticsFeatureToggleView toggleVideoQuality, @NonNull TextView uploadId,
      @NonNull DiagnosticsFeatureToggleView vpwLabelSwitch) {
    this.rootView = rootView;
    this.audioStreamTypeOverlayToggle = audioStreamTypeOverlayToggle;
    this.buttonUplaodLogs = buttonUplaodLogs;
    this.cdnHeaderOverride = cdnHeaderOverride;
    this.commonContainer = commonContainer;
    this.editTextTmeStubUrl = editTextTmeStubUrl;
    this.liveNowToggle = liveNowToggle;
    this.manualPlayerContainer = manualPlayerContainer;
    this.playbackViewMode = playbackViewMode;
    this.playerStreamTypeOverlayToggle = playerStreamTypeOverlayToggle;
    this.playerTypeOverlayToggle = playerTypeOverlayToggle;
    this.premiumDeviceSupport = premiumDeviceSupport;
    this.premiumToggleState = premiumToggleState;
    this.streamHeaderOverride = streamHeaderOverride;
    this.tabAuto = tabAuto;
    this.tabBitmovin = tabBitmovin;
    this.tabContainer = tabContainer;
    this.tabTiled = tabTiled;
    this.evnoNoContainer = evnoNoContainer;
    this.evnoNoMultiView = evnoNoMultiView;
    this.evnoNoOverrideStubContainer = evnoNoOverrideStubContainer;
    this.evnoNoPlayerVersion = evnoNoPlayerVersion;
    this.toggleLogUpload = toggleLogUpload;
    this.toggleOverlayLogs = toggleOverlayLogs;
    this.toggleEvnoNoScreenshot = toggleEvnoNoScreenshot;
    this.toggleTmeStubOverride = toggleTmeStubOverride;
    this.toggleVideoQuality = toggleVideoQuality;
    this.uploadId = uploadId;
    this.vpwLabelSwitch = vpwLabelSwitch;
  }

  /**
   * Declares ConstraintLayout rather than View as the return type, so callers can use the root's
   * layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root is inflated without parent layout params and
   * left detached for the caller to place.
   */
  @NonNull
  public static ViewDiagnosticsPlayerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiagnosticsPlayerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here because inflating with attachment returns the parent rather than
    // the inflated view; attaching separately below keeps root as the layout's own top view, which
    // is what bind needs, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_diagnostics_player_selector, parent, false);
    // When attachToParent is true, parent has to be non-null, since it receives the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose tree contains all the required ids, searching
   * rootView's children for each one with ViewBindings.findChildViewById.
   */
  @NonNull
  public static ViewDiagnosticsPlayerSelectorBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block, leaving its id for the error below.
    int id;
    // The labelled block gives every failure one exit: a break skips the return, so control falls
    // to the throw with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // earliest in the sequence; for example, with both toggle_log_upload and upload_id missing,
      // the message reports toggle_log_upload.
      id = R.id.audio_stream_type_overlay_toggle;
      DiagnosticsFeatureToggleView audioStreamTypeOverlayToggle = ViewBindings.findChildViewById(rootView, id);
      if (audioStreamTypeOverlayToggle == null) {
        break missingId;
      }

      id = R.id.button_uplaod_logs;
      ActionButton buttonUplaodLogs = ViewBindings.findChildViewById(rootView, id);
      if (buttonUplaodLogs == null) {
        break missingId;
      }

      id = R.id.cdn_header_override;
      DropdownSelectorView cdnHeaderOverride = ViewBindings.findChildViewById(rootView, id);
      if (cdnHeaderOverride == null) {
        break missingId;
      }

      id = R.id.common_container;
      ConstraintLayout commonContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonContainer == null) {
        break missingId;
      }

      id = R.id.editText_tme_stub_url;
      EditText editTextTmeStubUrl = ViewBindings.findChildViewById(rootView, id);
      if (editTextTmeStubUrl == null) {
        break missingId;
      }

      id = R.id.live_now_toggle;
      DiagnosticsFeatureToggleView liveNowToggle = ViewBindings.findChildViewById(rootView, id);
      if (liveNowToggle == null) {
        break missingId;
      }

      id = R.id.manual_player_container;
      ConstraintLayout manualPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (manualPlayerContainer == null) {
        break missingId;
      }

      id = R.id.playback_view_mode;
      DropdownSelectorView playbackViewMode = ViewBindings.findChildViewById(rootView, id);
      if (playbackViewMode == null) {
        break missingId;
      }

      id = R.id.player_stream_type_overlay_toggle;
      DiagnosticsFeatureToggleView playerStreamTypeOverlayToggle = ViewBindings.findChildViewById(rootView, id);
      if (playerStreamTypeOverlayToggle == null) {
        break missingId;
      }

      id = R.id.player_type_overlay_toggle;
      DiagnosticsFeatureToggleView playerTypeOverlayToggle = ViewBindings.findChildViewById(rootView, id);
      if (playerTypeOverlayToggle == null) {
        break missingId;
      }

      id = R.id.premium_device_support;
      DiagnosticsPropertyView premiumDeviceSupport = ViewBindings.findChildViewById(rootView, id);
      if (premiumDeviceSupport == null) {
        break missingId;
      }

      id = R.id.premium_toggle_state;
      DiagnosticsPropertyView premiumToggleState = ViewBindings.findChildViewById(rootView, id);
      if (premiumToggleState == null) {
        break missingId;
      }

      id = R.id.stream_header_override;
      DropdownSelectorView streamHeaderOverride = ViewBindings.findChildViewById(rootView, id);
      if (streamHeaderOverride == null) {
        break missingId;
      }

      id = R.id.tab_auto;
      TextView tabAuto = ViewBindings.findChildViewById(rootView, id);
      if (tabAuto == null) {
        break missingId;
      }

      id = R.id.tab_bitmovin;
      TextView tabBitmovin = ViewBindings.findChildViewById(rootView, id);
      if (tabBitmovin == null) {
        break missingId;
      }

      // This is the only camel-case id among the lookups; the resource name must match exactly for
      // the view to be found.
      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_tiled;
      TextView tabTiled = ViewBindings.findChildViewById(rootView, id);
      if (tabTiled == null) {
        break missingId;
      }

      // From here the evnoNo locals are filled from tiled_media ids, so a missing view here is
      // reported under its tiled_media name, not the field name.
      id = R.id.tiled_media_container;
      ConstraintLayout evnoNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (evnoNoContainer == null) {
        break missingId;
      }

      id = R.id.tiled_media_multi_view;
      TextView evnoNoMultiView = ViewBindings.findChildViewById(rootView, id);
      if (evnoNoMultiView == null) {
        break missingId;
      }

      id = R.id.tiled_media_override_stub_container;
      ConstraintLayout evnoNoOverrideStubContainer = ViewBindings.findChildViewById(rootView, id);
      if (evnoNoOverrideStubContainer == null) {
        break missingId;
      }

      id = R.id.tiled_media_player_version;
      DiagnosticsPropertyView evnoNoPlayerVersion = ViewBindings.findChildViewById(rootView, id);
      if (evnoNoPlayerVersion == null) {
        break missingId;
      }

      id = R.id.toggle_log_upload;
      DiagnosticsFeatureToggleView toggleLogUpload = ViewBindings.findChildViewById(rootView, id);
      if (toggleLogUpload == null) {
        break missingId;
      }

      id = R.id.toggle_overlay_logs;
      DiagnosticsFeatureToggleView toggleOverlayLogs = ViewBindings.findChildViewById(rootView, id);
      if (toggleOverlayLogs == null) {
        break missingId;
      }

      id = R.id.toggle_tiled_media_screenshot;
      DiagnosticsFeatureToggleView toggleEvnoNoScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (toggleEvnoNoScreenshot == null) {
        break missingId;
      }

      id = R.id.toggle_tme_stub_override;
      DiagnosticsFeatureToggleView toggleTmeStubOverride = ViewBindings.findChildViewById(rootView, id);
      if (toggleTmeStubOverride == null) {
        break missingId;
      }

      id = R.id.toggle_video_quality;
      DiagnosticsFeatureToggleView toggleVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (toggleVideoQuality == null) {
        break missingId;
      }

      id = R.id.upload_id;
      TextView uploadId = ViewBindings.findChildViewById(rootView, id);
      if (uploadId == null) {
        break missingId;
      }

      id = R.id.vpw_label_switch;
      DiagnosticsFeatureToggleView vpwLabelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vpwLabelSwitch == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the cast of rootView to ConstraintLayout
      // throws ClassCastException for any other root type, a failure separate from the
      // missing-view path.
      return new ViewDiagnosticsPlayerSelectorBinding((ConstraintLayout) rootView,
          audioStreamTypeOverlayToggle, buttonUplaodLogs, cdnHeaderOverride, commonContainer,
          editTextTmeStubUrl, liveNowToggle, manualPlayerContainer, playbackViewMode,
          playerStreamTypeOverlayToggle, playerTypeOverlayToggle, premiumDeviceSupport,
          premiumToggleState, streamHeaderOverride, tabAuto, tabBitmovin, tabContainer, tabTiled,
          evnoNoContainer, evnoNoMultiView, evnoNoOverrideStubContainer,
          evnoNoPlayerVersion, toggleLogUpload, toggleOverlayLogs, toggleEvnoNoScreenshot,
          toggleTmeStubOverride, toggleVideoQuality, uploadId, vpwLabelSwitch);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads as a resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
