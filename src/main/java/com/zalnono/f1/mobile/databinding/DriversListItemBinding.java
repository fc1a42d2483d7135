/*
 * Binds one instance of the drivers_list_item layout: a ConstraintLayout root holding a racing
 * number, a team colour line, a title and a top Space. inflate creates the view from the layout,
 * and bind resolves the four children by id in a fixed order. The binding is built only when every
 * one of them is found.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class DriversListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView racingNumber;

  @NonNull
  public final View teamColorLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space topSpacing;

  private DriversListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView racingNumber, @NonNull View teamColorLine, @NonNull TextView title,
      @NonNull Space topSpacing) {
    this.rootView = rootView;
    this.racingNumber = racingNumber;
    this.teamColorLine = teamColorLine;
    this.title = title;
    this.topSpacing = topSpacing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriversListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root that parent's layout params but
   * leaves it detached, so adding it is left to the caller.
   */
  @NonNull
  public static DriversListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drivers_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriversListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order racing_number, team_color_line, title, top_spacing sets which id is reported; if
    // title and top_spacing are both missing, the error names title.
    missingId: {
      id = R.id.racing_number;
      TextView racingNumber = ViewBindings.findChildViewById(rootView, id);
      if (racingNumber == null) {
        break missingId;
      }

      id = R.id.team_color_line;
      // Typed as a plain View, so a view of any class with this id passes the lookup.
      View teamColorLine = ViewBindings.findChildViewById(rootView, id);
      if (teamColorLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_spacing;
      // top_spacing must be an android.widget.Space; a view of another class with this id throws a
      // ClassCastException on this assignment.
      Space topSpacing = ViewBindings.findChildViewById(rootView, id);
      if (topSpacing == null) {
        break missingId;
      }

      return new DriversListItemBinding((ConstraintLayout) rootView, racingNumber, teamColorLine,
          title, topSpacing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
