/*
 * Binds the settings screen layout, whose root is a FrameLayout, and exposes its single
 * RecyclerView as a typed field. Both inflate overloads pass the inflated tree to bind, which
 * finds the list and builds the wrapper, so a missing list fails from inflate as well as from a
 * direct bind call.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class FragmentSettingsEnhancedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required child: bind throws instead of constructing when the lookup returns null, so a
   * constructed binding always holds a list.
   */
  @NonNull
  public final RecyclerView list;

  private FragmentSettingsEnhancedBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsEnhancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsEnhancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so parent only supplies layout parameters for the
    // root; the addView below does any attaching, which means passing true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_settings_enhanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsEnhancedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so it can be named in the exception.
    int id;
    missingId: {
      RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        id = R.id.list;
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout.
      return new FragmentSettingsEnhancedBinding((FrameLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
