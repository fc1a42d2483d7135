/*
 * Gives typed access to the view_rail_carousel_meeting_content layout. Its ConstraintLayout root
 * holds an ActionButtonTv, three Guidelines, a country flag image and name, round date, separator
 * and number views, a series_indicator View and a WordEllipsisTextView title. Inflation always
 * ends in bind, which looks up eleven children by id in alphabetical order of their ids, takes
 * pageContainer from the root itself, and returns a binding only when every lookup succeeds. The
 * first absent child stops the search, and its id name goes into a NullPointerException message.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.WordEllipsisTextView;
import com.zalnono.f1.ui.widgets.ActionButtonTv;

public final class ViewRailCarouselMeetingContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButtonTv actionButton;

  @NonNull
  public final Guideline anchorContentEnd;

  @NonNull
  public final Guideline anchorContentStart;

  @NonNull
  public final Guideline anchorCtaStart;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryName;

  /**
   * Same object as rootView and getRoot's result, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout pageContainer;

  @NonNull
  public final TextView roundDate;

  /**
   * Typed as plain View, as is seriesIndicator, so only View methods are available without a cast.
   */
  @NonNull
  public final View roundDateSeparator;

  @NonNull
  public final TextView roundNumber;

  @NonNull
  public final View seriesIndicator;

  @NonNull
  public final WordEllipsisTextView title;

  /**
   * Parameters follow the same order as the lookups in bind, with pageContainer between
   * countryName and roundDate.
   */
  private ViewRailCarouselMeetingContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButtonTv actionButton, @NonNull Guideline anchorContentEnd,
      @NonNull Guideline anchorContentStart, @NonNull Guideline anchorCtaStart,
      @NonNull ImageView countryFlag, @NonNull TextView countryName,
      @NonNull ConstraintLayout pageContainer, @NonNull TextView roundDate,
      @NonNull View roundDateSeparator, @NonNull TextView roundNumber,
      @NonNull View seriesIndicator, @NonNull WordEllipsisTextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.anchorContentEnd = anchorContentEnd;
    this.anchorContentStart = anchorContentStart;
    this.anchorCtaStart = anchorCtaStart;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.pageContainer = pageContainer;
    this.roundDate = roundDate;
    this.roundDateSeparator = roundDateSeparator;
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
  public static ViewRailCarouselMeetingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRailCarouselMeetingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root rather than the parent, and
    // bind receives the view that holds the ids.
    View root = inflater.inflate(R.layout.view_rail_carousel_meeting_content, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRailCarouselMeetingContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.action_button;
      ActionButtonTv actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.anchor_content_end;
      Guideline anchorContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (anchorContentEnd == null) {
        break missingId;
      }

      id = R.id.anchor_content_start;
      Guideline anchorContentStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorContentStart == null) {
        break missingId;
      }

      id = R.id.anchor_cta_start;
      Guideline anchorCtaStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorCtaStart == null) {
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

      // findChildViewById only searches beneath the root, so pageContainer is the root itself,
      // taken by cast. This step sets no id and cannot report a missing view.
      ConstraintLayout pageContainer = (ConstraintLayout) rootView;

      // id is set again before each later lookup, so after the pageContainer step a missing
      // round_date is reported under its own name.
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

      // The root cast runs only once all eleven children are found; a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view message.
      return new ViewRailCarouselMeetingContentBinding((ConstraintLayout) rootView, actionButton,
          anchorContentEnd, anchorContentStart, anchorCtaStart, countryFlag, countryName,
          pageContainer, roundDate, roundDateSeparator, roundNumber, seriesIndicator, title);
    }
    // For example, if country_name and title are both absent, the search stops at country_name, so
    // only that name is reported and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
