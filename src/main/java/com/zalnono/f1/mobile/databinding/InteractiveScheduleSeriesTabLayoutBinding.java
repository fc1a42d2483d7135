/*
 * Binds one series tab, rooted in an AdaptiveOpacityConstraintLayout, to its name text and
 * indication line. The tabs-layout binding calls bind on each of its six tab views, so the rules
 * enforced here apply to every tab as well as to a tab inflated alone.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.AdaptiveOpacityConstraintLayout;

public final class InteractiveScheduleSeriesTabLayoutBinding implements ViewBinding {
  @NonNull
  private final AdaptiveOpacityConstraintLayout rootView;

  /**
   * Required: bind reports series_indication_line as missing before it checks series_name.
   */
  @NonNull
  public final View seriesIndicationLine;

  @NonNull
  public final TextView seriesName;

  private InteractiveScheduleSeriesTabLayoutBinding(
      @NonNull AdaptiveOpacityConstraintLayout rootView, @NonNull View seriesIndicationLine,
      @NonNull TextView seriesName) {
    this.rootView = rootView;
    this.seriesIndicationLine = seriesIndicationLine;
    this.seriesName = seriesName;
  }

  @Override
  @NonNull
  public AdaptiveOpacityConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractiveScheduleSeriesTabLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractiveScheduleSeriesTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the addView below attaches when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.interactive_schedule_series_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractiveScheduleSeriesTabLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so it can be named in the exception.
    int id;
    missingId: {
      id = R.id.series_indication_line;
      View seriesIndicationLine = ViewBindings.findChildViewById(rootView, id);
      if (seriesIndicationLine == null) {
        break missingId;
      }

      id = R.id.series_name;
      TextView seriesName = ViewBindings.findChildViewById(rootView, id);
      if (seriesName == null) {
        break missingId;
      }

      // The root must be an AdaptiveOpacityConstraintLayout or this cast throws, and this also
      // holds for every tab view passed in by the tabs-layout binding.
      return new InteractiveScheduleSeriesTabLayoutBinding((AdaptiveOpacityConstraintLayout) rootView,
          seriesIndicationLine, seriesName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
