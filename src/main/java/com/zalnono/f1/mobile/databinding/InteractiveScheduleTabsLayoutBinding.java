/*
 * Binds the schedule tab strip, rooted in a ConstraintLayout, to six nested series-tab bindings
 * instead of plain views. bind finds each tab view by id and at once runs the series-tab bind on
 * it, so each tab's own children are checked before the next tab is looked up. Any failure,
 * whether a missing tab or a missing view inside a tab, ends binding with a NullPointerException,
 * and no tab fields are set.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class InteractiveScheduleTabsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding, not a view: tab1.getRoot() is the tab_1 view, and its seriesName and
   * seriesIndicationLine are reached through it.
   */
  @NonNull
  public final InteractiveScheduleSeriesTabLayoutBinding tab1;

  @NonNull
  public final InteractiveScheduleSeriesTabLayoutBinding tab2;

  @NonNull
  public final InteractiveScheduleSeriesTabLayoutBinding tab3;

  @NonNull
  public final InteractiveScheduleSeriesTabLayoutBinding tab4;

  @NonNull
  public final InteractiveScheduleSeriesTabLayoutBinding tab5;

  @NonNull
  public final InteractiveScheduleSeriesTabLayoutBinding tab6;

  private InteractiveScheduleTabsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteractiveScheduleSeriesTabLayoutBinding tab1,
      @NonNull InteractiveScheduleSeriesTabLayoutBinding tab2,
      @NonNull InteractiveScheduleSeriesTabLayoutBinding tab3,
      @NonNull InteractiveScheduleSeriesTabLayoutBinding tab4,
      @NonNull InteractiveScheduleSeriesTabLayoutBinding tab5,
      @NonNull InteractiveScheduleSeriesTabLayoutBinding tab6) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tab6 = tab6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractiveScheduleTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractiveScheduleTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interactive_schedule_tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractiveScheduleTabsLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so it can be named in the exception.
    int id;
    missingId: {
      id = R.id.tab_1;
      // Found as a plain View because the nested bind below does the typing and the child checks.
      View tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }
      // Nested bind runs before tab_2 is looked up, so if tab_1 lacks series_name, that inner id
      // is reported even when tab_2 is also missing; its exception passes straight out of this
      // method.
      InteractiveScheduleSeriesTabLayoutBinding binding_tab1 = InteractiveScheduleSeriesTabLayoutBinding.bind(tab1);

      id = R.id.tab_2;
      View tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }
      InteractiveScheduleSeriesTabLayoutBinding binding_tab2 = InteractiveScheduleSeriesTabLayoutBinding.bind(tab2);

      id = R.id.tab_3;
      View tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }
      InteractiveScheduleSeriesTabLayoutBinding binding_tab3 = InteractiveScheduleSeriesTabLayoutBinding.bind(tab3);

      id = R.id.tab_4;
      View tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }
      InteractiveScheduleSeriesTabLayoutBinding binding_tab4 = InteractiveScheduleSeriesTabLayoutBinding.bind(tab4);

      // If tab_5 is absent, tabs 1 to 4 have already been found and bound, id is R.id.tab_5, and
      // the break discards those bindings before the exception is thrown.
      id = R.id.tab_5;
      View tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }
      InteractiveScheduleSeriesTabLayoutBinding binding_tab5 = InteractiveScheduleSeriesTabLayoutBinding.bind(tab5);

      id = R.id.tab_6;
      View tab6 = ViewBindings.findChildViewById(rootView, id);
      if (tab6 == null) {
        break missingId;
      }
      InteractiveScheduleSeriesTabLayoutBinding binding_tab6 = InteractiveScheduleSeriesTabLayoutBinding.bind(tab6);

      // Reached only after all six tabs bound without error, so every tab field is non-null.
      return new InteractiveScheduleTabsLayoutBinding((ConstraintLayout) rootView, binding_tab1,
          binding_tab2, binding_tab3, binding_tab4, binding_tab5, binding_tab6);
    }
    // Only a missing tab view reaches here; a missing view inside a tab has already thrown from
    // the nested bind with that inner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
