/*
 * Gives typed access to the four text views of one schedule event row: period, series, title and
 * week day. Both inflate overloads end in bind, which resolves each view by ID once and throws if
 * any is absent, so a returned binding has all four references set.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class ItemWeekendScheduleEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView series;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView weekDay;

  private ItemWeekendScheduleEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView period, @NonNull TextView series, @NonNull TextView title,
      @NonNull TextView weekDay) {
    this.rootView = rootView;
    this.period = period;
    this.series = series;
    this.title = title;
    this.weekDay = weekDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekendScheduleEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekendScheduleEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params; attaching happens below, so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_weekend_schedule_event, parent, false);
    // When this flag is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekendScheduleEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in field order; the first absent one leaves its ID in id and exits the block
    // to the exception below.
    missingId: {
      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.series;
      TextView series = ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.week_day;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      // This cast means the layout's root must be a ConstraintLayout.
      return new ItemWeekendScheduleEventBinding((ConstraintLayout) rootView, period, series, title,
          weekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
