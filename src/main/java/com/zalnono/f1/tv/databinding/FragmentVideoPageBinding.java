/*
 * Wraps the fragment_video_page layout, whose root is a VideoPageContainer, and exposes nineteen
 * of its descendants as typed fields: text views, guidelines, gradient and indicator views, image
 * and badge views, containers and a nested metadata binding. The inflate overloads create the tree
 * and pass it to bind. bind resolves every ID in the order the fields are declared and constructs
 * the binding only when all are found. Any absent view stops the lookups and raises a
 * NullPointerException naming its resource, so the layout and this class must keep the same set of
 * IDs.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.diagnostics.DiagnosticColumnView;
import com.zalnono.f1.ui.video_page.UpNextRailContainer;
import com.zalnono.f1.ui.video_page.VideoPageContainer;
import com.zalnono.f1.ui.widget.ColumnConstraintLayout;
import com.zalnono.f1.ui.widgets.LiveBadgeTv;
import com.zalnono.f1.ui.widgets.VideoDetailsButtons;

public final class FragmentVideoPageBinding implements ViewBinding {
  /**
   * Typed as VideoPageContainer rather than a generic layout, so getRoot gives callers that
   * container's own type without a cast.
   */
  @NonNull
  private final VideoPageContainer rootView;

  @NonNull
  public final VideoDetailsButtons actionButtons;

  /**
   * Six Guideline fields follow. They are found by ID like any other child, so removing one from
   * the layout makes bind fail even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline anchorContentEnd;

  @NonNull
  public final Guideline anchorContentStart;

  @NonNull
  public final Guideline anchorCtaEnd;

  @NonNull
  public final Guideline anchorCtaStart;

  @NonNull
  public final Guideline anchorImageStart;

  @NonNull
  public final Guideline anchorLeftGradientEnd;

  @NonNull
  public final DiagnosticColumnView diagnosticsColumns;

  @NonNull
  public final View gradientBottom;

  @NonNull
  public final View leftGradient;

  @NonNull
  public final LiveBadgeTv liveBadge;

  /**
   * Holds a binding object, not a View, for the included metadata layout. Its inner views are
   * fields of that binding.
   */
  @NonNull
  public final ViewVideoPageMetadataBinding metadata;

  @NonNull
  public final UpNextRailContainer moreLikeThisContainer;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final View seriesIndicator;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final ColumnConstraintLayout topLayout;

  private FragmentVideoPageBinding(@NonNull VideoPageContainer rootView,
      @NonNull VideoDetailsButtons actionButtons, @NonNull Guideline anchorContentEnd,
      @NonNull Guideline anchorContentStart, @NonNull Guideline anchorCtaEnd,
      @NonNull Guideline anchorCtaStart, @NonNull Guideline anchorImageStart,
      @NonNull Guideline anchorLeftGradientEnd, @NonNull DiagnosticColumnView diagnosticsColumns,
      @NonNull View gradientBottom, @NonNull View leftGradient, @NonNull LiveBadgeTv liveBadge,
      @NonNull ViewVideoPageMetadataBinding metadata,
      @NonNull UpNextRailContainer moreLikeThisContainer, @NonNull ImageView posterImage,
      @NonNull View seriesIndicator, @NonNull TextView subTitle, @NonNull TextView summary,
      @NonNull TextView title, @NonNull ColumnConstraintLayout topLayout) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.anchorContentEnd = anchorContentEnd;
    this.anchorContentStart = anchorContentStart;
    this.anchorCtaEnd = anchorCtaEnd;
    this.anchorCtaStart = anchorCtaStart;
    this.anchorImageStart = anchorImageStart;
    this.anchorLeftGradientEnd = anchorLeftGradientEnd;
    this.diagnosticsColumns = diagnosticsColumns;
    this.gradientBottom = gradientBottom;
    this.leftGradient = leftGradient;
    this.liveBadge = liveBadge;
    this.metadata = metadata;
    this.moreLikeThisContainer = moreLikeThisContainer;
    this.posterImage = posterImage;
    this.seriesIndicator = seriesIndicator;
    this.subTitle = subTitle;
    this.summary = summary;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public VideoPageContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the tree is attached by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID to id before searching. A break jumps past the constructor to the
    // throw, which reads id to name the view that was missing.
    missingId: {
      id = R.id.action_buttons;
      VideoDetailsButtons actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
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

      id = R.id.anchor_cta_end;
      Guideline anchorCtaEnd = ViewBindings.findChildViewById(rootView, id);
      if (anchorCtaEnd == null) {
        break missingId;
      }

      id = R.id.anchor_cta_start;
      Guideline anchorCtaStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorCtaStart == null) {
        break missingId;
      }

      id = R.id.anchor_image_start;
      Guideline anchorImageStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorImageStart == null) {
        break missingId;
      }

      id = R.id.anchor_left_gradient_end;
      Guideline anchorLeftGradientEnd = ViewBindings.findChildViewById(rootView, id);
      if (anchorLeftGradientEnd == null) {
        break missingId;
      }

      id = R.id.diagnostics_columns;
      // findChildViewById is generic and its result is cast to the declared type at this
      // assignment. An ID placed on a view of another class would therefore throw
      // ClassCastException here rather than reach the missing-ID path.
      DiagnosticColumnView diagnosticsColumns = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsColumns == null) {
        break missingId;
      }

      id = R.id.gradient_bottom;
      View gradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (gradientBottom == null) {
        break missingId;
      }

      id = R.id.left_gradient;
      View leftGradient = ViewBindings.findChildViewById(rootView, id);
      if (leftGradient == null) {
        break missingId;
      }

      id = R.id.live_badge;
      LiveBadgeTv liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.metadata;
      // Only the included view's presence is tested here. Its contents are handled by the nested
      // bind call.
      View metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }
      // Runs before the lookups that follow, so whatever the nested bind does, including failing,
      // happens before more_like_this_container and the later IDs are checked.
      ViewVideoPageMetadataBinding binding_metadata = ViewVideoPageMetadataBinding.bind(metadata);

      id = R.id.more_like_this_container;
      UpNextRailContainer moreLikeThisContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreLikeThisContainer == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.series_indicator;
      View seriesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (seriesIndicator == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ColumnConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a VideoPageContainer. A different root type would
      // throw ClassCastException only here, after all nineteen lookups.
      return new FragmentVideoPageBinding((VideoPageContainer) rootView, actionButtons,
          anchorContentEnd, anchorContentStart, anchorCtaEnd, anchorCtaStart, anchorImageStart,
          anchorLeftGradientEnd, diagnosticsColumns, gradientBottom, leftGradient, liveBadge,
          binding_metadata, moreLikeThisContainer, posterImage, seriesIndicator, subTitle, summary,
          title, topLayout);
    }
    // For example, with poster_image absent but every earlier view present, the block exits with
    // id equal to R.id.poster_image. The message then reads Missing required view with ID:
    // followed by that resource's package:id/poster_image name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
