/*
 * Wraps the inflated diagnostics-screen layout in an object that holds a typed reference to each
 * child view it needs, so callers read fields instead of looking views up by id. Callers get an
 * instance through inflate, which inflates the layout resource and hands the root to bind, or
 * through bind directly for a view that already exists. bind resolves every id once, in a fixed
 * order. It either builds the binding with all references present or throws for the first id it
 * cannot find, so no partly filled instance exists. Two entries, the player selector and the
 * feature toggles, are nested bindings built from their own root views.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.diagnostics.DiagnosticsFeatureToggleView;
import com.zalnono.f1.ui.diagnostics.DropdownSelectorView;

public final class ActivityDiagnosticsBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind fills it by casting
   * the view it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final and set once in the constructor, and bind checks each for
   * null before building, which matches the NonNull markers.
   */
  @NonNull
  public final TextView actualCountryInfo;

  @NonNull
  public final TextView actualCountryLabel;

  @NonNull
  public final TextView appVersionView;

  @NonNull
  public final TextView appVersionViewLabel;

  @NonNull
  public final TextView ascendonExpiryInfo;

  @NonNull
  public final TextView ascendonExpiryLabel;

  @NonNull
  public final ConstraintLayout authOverridesContainer;

  @NonNull
  public final TextView authOverridesLabel;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView buttonChangeCountry;

  @NonNull
  public final TextView buttonChangeEnvironment;

  @NonNull
  public final TextView buttonClose;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final ScrollView credentialsLayout;

  @NonNull
  public final DropdownSelectorView entitlementControlHeaderOptions;

  @NonNull
  public final TextView entitlementExpiryInfo;

  @NonNull
  public final TextView entitlementExpiryLabel;

  @NonNull
  public final TextView entitlementInfo;

  @NonNull
  public final TextView entitlementLabel;

  @NonNull
  public final TextView environmentLabel;

  @NonNull
  public final DiagnosticsFeatureToggleView ferSubtitleSourceDisplay;

  /**
   * A ConstraintLayout guideline is a positioning helper, yet it is looked up like any other child
   * and must be present for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout headersContainer;

  @NonNull
  public final TextView homeCountryJwtInfo;

  @NonNull
  public final TextView homeCountryJwtLabel;

  @NonNull
  public final DropdownSelectorView livePvodSubtitleOptions;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final DiagnosticsFeatureToggleView persistCountryOverrideToggle;

  /**
   * This is not a raw view but a binding object built from the root of the included player
   * selector, so its own child views are reached through it.
   */
  @NonNull
  public final ViewDiagnosticsPlayerSelectorBinding playerSelector;

  @NonNull
  public final DropdownSelectorView previewModeHeaderOptions;

  @NonNull
  public final Spinner spinnerCountries;

  @NonNull
  public final Spinner spinnerEnvironment;

  @NonNull
  public final ConstraintLayout subtitlesSelector;

  @NonNull
  public final DropdownSelectorView syndicationOverrideOptions;

  /**
   * Like playerSelector, this holds a nested binding for the included toggles layout rather than
   * the view itself.
   */
  @NonNull
  public final ViewDiagnosticsFeatureTogglesBinding toggles;

  @NonNull
  public final Toolbar toolbarApp;

  @NonNull
  public final ImageView toolbarLogo;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor only stores the references.
   */
  private ActivityDiagnosticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualCountryInfo, @NonNull TextView actualCountryLabel,
      @NonNull TextView appVersionView, @NonNull TextView appVersionViewLabel,
      @NonNull TextView ascendonExpiryInfo, @NonNull TextView ascendonExpiryLabel,
      @NonNull ConstraintLayout authOverridesContainer, @NonNull TextView authOverridesLabel,
      @NonNull FrameLayout bottomLayout, @NonNull TextView buttonChangeCountry,
      @NonNull TextView buttonChangeEnvironment, @NonNull TextView buttonClose,
      @NonNull TextView countryLabel, @NonNull ScrollView credentialsLayout,
      @NonNull DropdownSelectorView entitlementControlHeaderOptions,
      @NonNull TextView entitlementExpiryInfo, @NonNull TextView entitlementExpiryLabel,
      @NonNull TextView entitlementInfo, @NonNull TextView entitlementLabel,
      @NonNull TextView environmentLabel,
      @NonNull DiagnosticsFeatureToggleView ferSubtitleSourceDisplay, @NonNull Guideline guideline,
      @NonNull ConstraintLayout headersContainer, @NonNull TextView homeCountryJwtInfo,
      @NonNull TextView homeCountryJwtLabel, @NonNull DropdownSelectorView livePvodSubtitleOptions,
      @NonNull TextView notificationText,
      @NonNull DiagnosticsFeatureToggleView persistCountryOverrideToggle,
      @NonNull ViewDiagnosticsPlayerSelectorBinding playerSelector,
      @NonNull DropdownSelectorView previewModeHeaderOptions, @NonNull Spinner spinnerCountries,
      @NonNull Spinner spinnerEnvironment, @NonNull ConstraintLayout subtitlesSelector,
      @NonNull DropdownSelectorView syndicationOverrideOptions,
      @NonNull ViewDiagnosticsFeatureTogglesBinding toggles, @NonNull Toolbar toolbarApp,
      @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.actualCountryInfo = actualCountryInfo;
    this.actualCountryLabel = actualCountryLabel;
    this.appVersionView = appVersionView;
    this.appVersionViewLabel = appVersionViewLabel;
    this.ascendonExpiryInfo = ascendonExpiryInfo;
    this.ascendonExpiryLabel = ascendonExpiryLabel;
    this.authOverridesContainer = authOverridesContainer;
    this.authOverridesLabel = authOverridesLabel;
    this.bottomLayout = bottomLayout;
    this.buttonChangeCountry = buttonChangeCountry;
    this.buttonChangeEnvironment = buttonChangeEnvironment;
    this.buttonClose = buttonClose;
    this.countryLabel = countryLabel;
    this.credentialsLayout = credentialsLayout;
    this.entitlementControlHeaderOptions = entitlementControlHeaderOptions;
    this.entitlementExpiryInfo = entitlementExpiryInfo;
    this.entitlementExpiryLabel = entitlementExpiryLabel;
    this.entitlementInfo = entitlementInfo;
    this.entitlementLabel = entitlementLabel;
    this.environmentLabel = environmentLabel;
    this.ferSubtitleSourceDisplay = ferSubtitleSourceDisplay;
    this.guideline = guideline;
    this.headersContainer = headersContainer;
    this.homeCountryJwtInfo = homeCountryJwtInfo;
    this.homeCountryJwtLabel = homeCountryJwtLabel;
    this.livePvodSubtitleOptions = livePvodSubtitleOptions;
    this.notificationText = notificationText;
    this.persistCountryOverrideToggle = persistCountryOverrideToggle;
    this.playerSelector = playerSelector;
    this.previewModeHeaderOptions = previewModeHeaderOptions;
    this.spinnerCountries = spinnerCountries;
    this.spinnerEnvironment = spinnerEnvironment;
    this.subtitlesSelector = subtitlesSelector;
    this.syndicationOverrideOptions = syndicationOverrideOptions;
    this.toggles = toggles;
    this.toolbarApp = toolbarApp;
    this.toolbarLogo = toolbarLogo;
  }

  /**
   * Returns the same root view that bind received, which is the view to pass to setContentView or
   * to add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attaching, so the inflated root gets no layout parameters
   * derived from a container.
   */
  @NonNull
  public static ActivityDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout parameters for the root; when attachToParent
   * is true the parent must be non-null, because it is dereferenced to add the root.
   */
  @NonNull
  public static ActivityDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that adding the view is done explicitly below, while
    // passing the parent still gives the root layout parameters that suit it.
    View root = inflater.inflate(R.layout.activity_diagnostics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception leaves inflate
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on a view whose subtree holds every listed id and whose own type is ConstraintLayout;
   * ViewBindings.findChildViewById searches the root's children rather than matching the root
   * itself.
   */
  @NonNull
  public static ActivityDiagnosticsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // A labeled block used as a forward jump: any break skips the return and falls through to the
    // error path, with id still set to the view that failed.
    missingId: {
      // id is updated before each lookup, so the value left after a break names the lookup that
      // returned null; for example, if actual_country_label is absent, id holds that id and
      // actual_country_info was already found.
      id = R.id.actual_country_info;
      TextView actualCountryInfo = ViewBindings.findChildViewById(rootView, id);
      if (actualCountryInfo == null) {
        break missingId;
      }

      id = R.id.actual_country_label;
      TextView actualCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (actualCountryLabel == null) {
        break missingId;
      }

      id = R.id.app_version_view;
      TextView appVersionView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionView == null) {
        break missingId;
      }

      id = R.id.app_version_view_label;
      TextView appVersionViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (appVersionViewLabel == null) {
        break missingId;
      }

      id = R.id.ascendon_expiry_info;
      TextView ascendonExpiryInfo = ViewBindings.findChildViewById(rootView, id);
      if (ascendonExpiryInfo == null) {
        break missingId;
      }

      id = R.id.ascendon_expiry_label;
      TextView ascendonExpiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (ascendonExpiryLabel == null) {
        break missingId;
      }

      id = R.id.auth_overrides_container;
      ConstraintLayout authOverridesContainer = ViewBindings.findChildViewById(rootView, id);
      if (authOverridesContainer == null) {
        break missingId;
      }

      id = R.id.auth_overrides_label;
      TextView authOverridesLabel = ViewBindings.findChildViewById(rootView, id);
      if (authOverridesLabel == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_change_country;
      TextView buttonChangeCountry = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeCountry == null) {
        break missingId;
      }

      id = R.id.button_change_environment;
      TextView buttonChangeEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeEnvironment == null) {
        break missingId;
      }

      id = R.id.button_close;
      TextView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.country_label;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.credentials_layout;
      ScrollView credentialsLayout = ViewBindings.findChildViewById(rootView, id);
      if (credentialsLayout == null) {
        break missingId;
      }

      id = R.id.entitlement_control_header_options;
      DropdownSelectorView entitlementControlHeaderOptions = ViewBindings.findChildViewById(rootView, id);
      if (entitlementControlHeaderOptions == null) {
        break missingId;
      }

      id = R.id.entitlement_expiry_info;
      TextView entitlementExpiryInfo = ViewBindings.findChildViewById(rootView, id);
      if (entitlementExpiryInfo == null) {
        break missingId;
      }

      id = R.id.entitlement_expiry_label;
      TextView entitlementExpiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (entitlementExpiryLabel == null) {
        break missingId;
      }

      id = R.id.entitlement_info;
      TextView entitlementInfo = ViewBindings.findChildViewById(rootView, id);
      if (entitlementInfo == null) {
        break missingId;
      }

      id = R.id.entitlement_label;
      TextView entitlementLabel = ViewBindings.findChildViewById(rootView, id);
      if (entitlementLabel == null) {
        break missingId;
      }

      id = R.id.environment_label;
      TextView environmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (environmentLabel == null) {
        break missingId;
      }

      id = R.id.fer_subtitle_source_display;
      DiagnosticsFeatureToggleView ferSubtitleSourceDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ferSubtitleSourceDisplay == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.headers_container;
      ConstraintLayout headersContainer = ViewBindings.findChildViewById(rootView, id);
      if (headersContainer == null) {
        break missingId;
      }

      id = R.id.home_country_jwt_info;
      TextView homeCountryJwtInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeCountryJwtInfo == null) {
        break missingId;
      }

      id = R.id.home_country_jwt_label;
      TextView homeCountryJwtLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeCountryJwtLabel == null) {
        break missingId;
      }

      id = R.id.live_pvod_subtitle_options;
      DropdownSelectorView livePvodSubtitleOptions = ViewBindings.findChildViewById(rootView, id);
      if (livePvodSubtitleOptions == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.persist_country_override_toggle;
      DiagnosticsFeatureToggleView persistCountryOverrideToggle = ViewBindings.findChildViewById(rootView, id);
      if (persistCountryOverrideToggle == null) {
        break missingId;
      }

      id = R.id.player_selector;
      // Typed as View because only the root of the included layout is needed here, and it is
      // handed to the nested binding class.
      View playerSelector = ViewBindings.findChildViewById(rootView, id);
      if (playerSelector == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from this call rather than reaching
      // this method's missing-id error path.
      ViewDiagnosticsPlayerSelectorBinding binding_playerSelector = ViewDiagnosticsPlayerSelectorBinding.bind(playerSelector);

      id = R.id.preview_mode_header_options;
      DropdownSelectorView previewModeHeaderOptions = ViewBindings.findChildViewById(rootView, id);
      if (previewModeHeaderOptions == null) {
        break missingId;
      }

      id = R.id.spinner_countries;
      Spinner spinnerCountries = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountries == null) {
        break missingId;
      }

      id = R.id.spinner_environment;
      Spinner spinnerEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEnvironment == null) {
        break missingId;
      }

      id = R.id.subtitles_selector;
      ConstraintLayout subtitlesSelector = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesSelector == null) {
        break missingId;
      }

      id = R.id.syndication_override_options;
      DropdownSelectorView syndicationOverrideOptions = ViewBindings.findChildViewById(rootView, id);
      if (syndicationOverrideOptions == null) {
        break missingId;
      }

      id = R.id.toggles;
      View toggles = ViewBindings.findChildViewById(rootView, id);
      if (toggles == null) {
        break missingId;
      }
      // Same pattern as the player selector: the included toggles root is wrapped by its own
      // binding class before the constructor receives it.
      ViewDiagnosticsFeatureTogglesBinding binding_toggles = ViewDiagnosticsFeatureTogglesBinding.bind(toggles);

      id = R.id.toolbar_app;
      Toolbar toolbarApp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApp == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a ConstraintLayout, so bind fails on any other root type even when every child exists.
      return new ActivityDiagnosticsBinding((ConstraintLayout) rootView, actualCountryInfo,
          actualCountryLabel, appVersionView, appVersionViewLabel, ascendonExpiryInfo,
          ascendonExpiryLabel, authOverridesContainer, authOverridesLabel, bottomLayout,
          buttonChangeCountry, buttonChangeEnvironment, buttonClose, countryLabel, credentialsLayout,
          entitlementControlHeaderOptions, entitlementExpiryInfo, entitlementExpiryLabel,
          entitlementInfo, entitlementLabel, environmentLabel, ferSubtitleSourceDisplay, guideline,
          headersContainer, homeCountryJwtInfo, homeCountryJwtLabel, livePvodSubtitleOptions,
          notificationText, persistCountryOverrideToggle, binding_playerSelector,
          previewModeHeaderOptions, spinnerCountries, spinnerEnvironment, subtitlesSelector,
          syndicationOverrideOptions, binding_toggles, toolbarApp, toolbarLogo);
    }
    // Converts the numeric id into its full resource name in the form package:id/entry, so the
    // message names the view, for instance an entry of toolbar_logo.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so the absence surfaces at bind time with the view's name,
    // instead of as a null field met later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
