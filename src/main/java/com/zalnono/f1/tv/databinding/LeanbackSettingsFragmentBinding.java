/*
 * Binds the leanback_settings_fragment layout, whose root is a LeanbackSettingsRootView that
 * serves both as getRoot and as settingsDialogContainer. The only child it requires is the frame
 * that holds the preference fragment, and bind throws if that frame is absent, so callers can use
 * both fields without null checks.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.preference.LeanbackSettingsRootView;
import androidx.leanback.preference.internal.OutlineOnlyWithChildrenFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class LeanbackSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LeanbackSettingsRootView rootView;

  @NonNull
  public final LeanbackSettingsRootView settingsDialogContainer;

  @NonNull
  public final OutlineOnlyWithChildrenFrameLayout settingsPreferenceFragmentContainer;

  private LeanbackSettingsFragmentBinding(@NonNull LeanbackSettingsRootView rootView,
      @NonNull LeanbackSettingsRootView settingsDialogContainer,
      @NonNull OutlineOnlyWithChildrenFrameLayout settingsPreferenceFragmentContainer) {
    this.rootView = rootView;
    this.settingsDialogContainer = settingsDialogContainer;
    this.settingsPreferenceFragmentContainer = settingsPreferenceFragmentContainer;
  }

  @Override
  @NonNull
  public LeanbackSettingsRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeanbackSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeanbackSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach=false, inflate returns the new root rather than the parent, so bind receives the
    // layout's own root; the parent is used only for layout params, and addView attaches the view
    // when asked.
    View root = inflater.inflate(R.layout.leanback_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeanbackSettingsFragmentBinding bind(@NonNull View rootView) {
    // This cast runs before the child lookup, so a root of another type fails with
    // ClassCastException rather than with the missing-view error.
    LeanbackSettingsRootView settingsDialogContainer = (LeanbackSettingsRootView) rootView;

    int id;
    missingId: {
      id = R.id.settings_preference_fragment_container;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing with this id is found, which sends control to the throw.
      OutlineOnlyWithChildrenFrameLayout settingsPreferenceFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsPreferenceFragmentContainer == null) {
        break missingId;
      }

      return new LeanbackSettingsFragmentBinding((LeanbackSettingsRootView) rootView,
          settingsDialogContainer, settingsPreferenceFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
