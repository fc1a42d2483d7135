/*
 * Binds the meeting page of the rail carousel: the action button, the guidelines, the bounds view,
 * the country flag and name, the round number and date with their separator, a series indicator
 * and the title. inflate loads the layout detached, adds it to parent only on request, and passes
 * the root to bind. bind resolves each id in a fixed order and stops at the first required view
 * that is missing, reporting its resource name in a NullPointerException. actionButtonContainer
 * and roundInfoContainer are the two fields that may be null. pageContainer is the root itself
 * rather than a child found by id.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.WordEllipsisTextView;
import com.zalnono.f1.ui.composer.views.ActionButton;

public final class ViewRailCarouselMeetingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton actionButton;

  /**
   * Null when absent from the inflated layout; check before use.
   */
  @Nullable
  public final LinearLayout actionButtonContainer;

  @NonNull
  public final Guideline anchorEnd;

  @NonNull
  public final Guideline anchorStart;

  @NonNull
  public final View bounds;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryName;

  /**
   * Same object as rootView, assigned from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout pageContainer;

  @NonNull
  public final TextView roundDate;

  @NonNull
  public final View roundDateSeparator;

  /**
   * May be null, unlike the round number, date and separator that bind requires, so code touching
   * this container needs its own null check.
   */
  @Nullable
  public final ConstraintLayout roundInfoContainer;

  @NonNull
  public final TextView roundNumber;

  @NonNull
  public final View seriesIndicator;

  @NonNull
  public final WordEllipsisTextView title;

  private ViewRailCarouselMeetingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton actionButton, @Nullable LinearLayout actionButtonContainer,
      @NonNull Guideline anchorEnd, @NonNull Guideline anchorStart, @NonNull View bounds,
      @NonNull ImageView countryFlag, @NonNull TextView countryName,
      @NonNull ConstraintLayout pageContainer, @NonNull TextView roundDate,
      @NonNull View roundDateSeparator, @Nullable ConstraintLayout roundInfoContainer,
      @NonNull TextView roundNumber, @NonNull View seriesIndicator,
      @NonNull WordEllipsisTextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonContainer = actionButtonContainer;
    this.anchorEnd = anchorEnd;
    this.anchorStart = anchorStart;
    this.bounds = bounds;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.pageContainer = pageContainer;
    this.roundDate = roundDate;
    this.roundDateSeparator = roundDateSeparator;
    this.roundInfoContainer = roundInfoContainer;
    this.roundNumber = roundNumber;
    this.seriesIndicator = seriesIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRailCarouselMeetingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRailCarouselMeetingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated layout root that bind needs. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_rail_carousel_meeting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRailCarouselMeetingItemBinding bind(@NonNull View rootView) {
    int id;
    // Every required lookup that returns null breaks out of this block, leaving id on that lookup.
    // Falling through is only possible via the return.
    missingId: {
      id = R.id.action_button;
      ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      id = R.id.action_button_container;
      LinearLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.anchor_end;
      Guideline anchorEnd = ViewBindings.findChildViewById(rootView, id);
      if (anchorEnd == null) {
        break missingId;
      }

      id = R.id.anchor_start;
      Guideline anchorStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorStart == null) {
        break missingId;
      }

      id = R.id.bounds;
      View bounds = ViewBindings.findChildViewById(rootView, id);
      if (bounds == null) {
        break missingId;
      }

      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so this step cannot fail, and the next failure
      // reported is still round_date or later.
      ConstraintLayout pageContainer = (ConstraintLayout) rootView;

      id = R.id.round_date;
      TextView roundDate = ViewBindings.findChildViewById(rootView, id);
      if (roundDate == null) {
        break missingId;
      }

      id = R.id.round_date_separator;
      View roundDateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (roundDateSeparator == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      id = R.id.round_info_container;
      // No null check here, so an absent container is stored as null and binding continues with
      // round_number.
      ConstraintLayout roundInfoContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.round_number;
      TextView roundNumber = ViewBindings.findChildViewById(rootView, id);
      if (roundNumber == null) {
        break missingId;
      }

      id = R.id.series_indicator;
      View seriesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (seriesIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      WordEllipsisTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, though only after every
      // required child has been found.
      return new ViewRailCarouselMeetingItemBinding((ConstraintLayout) rootView, actionButton,
          actionButtonContainer, anchorEnd, anchorStart, bounds, countryFlag, countryName,
          pageContainer, roundDate, roundDateSeparator, roundInfoContainer, roundNumber,
          seriesIndicator, title);
    }
    // Names only the first missing required view. For example, if country_name and
    // series_indicator are both absent, the break happens at country_name and series_indicator is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
