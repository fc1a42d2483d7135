/*
 * Binds one schedule day row, rooted in a ConstraintLayout, to its week-day label, two line views
 * and a nested RecyclerView. inflate builds the row and passes it to bind. bind requires all four
 * children and builds the wrapper only when each lookup succeeds, so no field is ever null.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class ItemInteractiveScheduleDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dashLine;

  /**
   * The day's own list; a RecyclerView adapter that inflates these rows gets one of these per row.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView weekDay;

  @NonNull
  public final View weekDayLine;

  private ItemInteractiveScheduleDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dashLine, @NonNull RecyclerView list, @NonNull TextView weekDay,
      @NonNull View weekDayLine) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.list = list;
    this.weekDay = weekDay;
    this.weekDayLine = weekDayLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveScheduleDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row's XML layout parameters are dropped; for a RecyclerView row, the
    // three-argument form with the RecyclerView as parent and false keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveScheduleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the flag below decides attaching; passing true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_interactive_schedule_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveScheduleDayBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so it can be named in the exception.
    int id;
    missingId: {
      // Checks run dash_line, list, week_day, week_day_line; with only week_day_line missing, the
      // first three succeed and the exception names week_day_line.
      id = R.id.dash_line;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.week_day;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      id = R.id.week_day_line;
      View weekDayLine = ViewBindings.findChildViewById(rootView, id);
      if (weekDayLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a ConstraintLayout.
      return new ItemInteractiveScheduleDayBinding((ConstraintLayout) rootView, dashLine, list,
          weekDay, weekDayLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
