/*
 * Wraps the item_interactive_schedule_session layout so callers reach its ten named child views
 * through final fields instead of repeated lookups. Either inflate overload creates the layout and
 * hands the new root to bind. bind looks up every child by resource id in a fixed order and fails
 * on the first one that is absent. bind can also be called directly on a view inflated elsewhere.
 * All references are resolved once at construction and never change afterwards, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.WordEllipsisTextView;

public final class ItemInteractiveScheduleSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView icAction;

  @NonNull
  public final View icActionBorder;

  @NonNull
  public final TextView series;

  @NonNull
  public final View seriesIndicationLayout;

  @NonNull
  public final View seriesIndicationLine;

  @NonNull
  public final ConstraintLayout sessionInformationLayout;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final WordEllipsisTextView title;

  private ItemInteractiveScheduleSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView icAction, @NonNull View icActionBorder,
      @NonNull TextView series, @NonNull View seriesIndicationLayout,
      @NonNull View seriesIndicationLine, @NonNull ConstraintLayout sessionInformationLayout,
      @NonNull TextView startTime, @NonNull View timeDivider,
      @NonNull WordEllipsisTextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.icAction = icAction;
    this.icActionBorder = icActionBorder;
    this.series = series;
    this.seriesIndicationLayout = seriesIndicationLayout;
    this.seriesIndicationLine = seriesIndicationLine;
    this.sessionInformationLayout = sessionInformationLayout;
    this.startTime = startTime;
    this.timeDivider = timeDivider;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveScheduleSessionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when attachToParent is true, so parent here
   * only supplies layout params for the root; attaching happens explicitly below.
   */
  @NonNull
  public static ItemInteractiveScheduleSessionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interactive_schedule_session, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable mark, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveScheduleSessionBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ic_action;
      ImageView icAction = ViewBindings.findChildViewById(rootView, id);
      if (icAction == null) {
        break missingId;
      }

      id = R.id.ic_action_border;
      View icActionBorder = ViewBindings.findChildViewById(rootView, id);
      if (icActionBorder == null) {
        break missingId;
      }

      id = R.id.series;
      TextView series = ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      id = R.id.series_indication_layout;
      View seriesIndicationLayout = ViewBindings.findChildViewById(rootView, id);
      if (seriesIndicationLayout == null) {
        break missingId;
      }

      id = R.id.series_indication_line;
      View seriesIndicationLine = ViewBindings.findChildViewById(rootView, id);
      if (seriesIndicationLine == null) {
        break missingId;
      }

      id = R.id.session_information_layout;
      ConstraintLayout sessionInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionInformationLayout == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.time_divider;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.title;
      WordEllipsisTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout, for example when bind is called on another layout's root.
      return new ItemInteractiveScheduleSessionBinding((ConstraintLayout) rootView, barrier,
          icAction, icActionBorder, series, seriesIndicationLayout, seriesIndicationLine,
          sessionInformationLayout, startTime, timeDivider, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than as a partial binding, and only the
    // first missing id in lookup order is named; with both series and title absent, the message
    // names series.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
