/*
 * Inflates or binds the coloured background container layout and holds typed references to its
 * root ConstraintLayout and three child views. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order and either builds the holder or throws, naming the first id it
 * could not find. Instances do not change once built; callers read the public fields directly and
 * use getRoot to place the tree.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.widget.colouredbackground.ColouredRailsBackgroundFrameLayout;

public final class FragmentColouredBackgroundContainerBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the view it is given to ConstraintLayout, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColouredRailsBackgroundFrameLayout colouredBackgroundBorder;

  @NonNull
  public final ColouredRailsBackgroundFrameLayout colouredBackgroundFill;

  @NonNull
  public final FrameLayout innerContainer;

  private FragmentColouredBackgroundContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColouredRailsBackgroundFrameLayout colouredBackgroundBorder,
      @NonNull ColouredRailsBackgroundFrameLayout colouredBackgroundFill,
      @NonNull FrameLayout innerContainer) {
    this.rootView = rootView;
    this.colouredBackgroundBorder = colouredBackgroundBorder;
    this.colouredBackgroundFill = colouredBackgroundFill;
    this.innerContainer = innerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColouredBackgroundContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColouredBackgroundContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the parent can still supply layout params, then
    // adds the view itself when asked; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coloured_background_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColouredBackgroundContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id holding the first missing view;
    // if the border is found but the fill is not, the message names coloured_background_fill.
    missingId: {
      id = R.id.coloured_background_border;
      ColouredRailsBackgroundFrameLayout colouredBackgroundBorder = ViewBindings.findChildViewById(rootView, id);
      if (colouredBackgroundBorder == null) {
        break missingId;
      }

      id = R.id.coloured_background_fill;
      ColouredRailsBackgroundFrameLayout colouredBackgroundFill = ViewBindings.findChildViewById(rootView, id);
      if (colouredBackgroundFill == null) {
        break missingId;
      }

      id = R.id.inner_container;
      FrameLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      return new FragmentColouredBackgroundContainerBinding((ConstraintLayout) rootView,
          colouredBackgroundBorder, colouredBackgroundFill, innerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
