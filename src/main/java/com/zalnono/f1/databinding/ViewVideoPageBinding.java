/*
 * Binds the video page layout, whose root is a ColumnConstraintLayout, to typed fields. Three
 * children are included layouts and are exposed as their own binding objects rather than bare
 * views. bind finds each included root by id, then hands it to that layout's own bind. A failure
 * inside header, recommendations or toolbar therefore throws from the nested bind before later ids
 * here are checked. A missing id in this layout throws a NullPointerException naming it.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.composer.views.ColumnConstraintLayout;

public final class ViewVideoPageBinding implements ViewBinding {
  @NonNull
  private final ColumnConstraintLayout rootView;

  /**
   * Wraps the view found under id header; views inside that included layout are reached through
   * this object's fields.
   */
  @NonNull
  public final ViewVideoPageHeaderBinding header;

  @NonNull
  public final RecommendationsLayoutBinding recommendations;

  @NonNull
  public final ContentDetailToolbarBinding toolbar;

  @NonNull
  public final ProgressBar wheelProgressBar;

  private ViewVideoPageBinding(@NonNull ColumnConstraintLayout rootView,
      @NonNull ViewVideoPageHeaderBinding header,
      @NonNull RecommendationsLayoutBinding recommendations,
      @NonNull ContentDetailToolbarBinding toolbar, @NonNull ProgressBar wheelProgressBar) {
    this.rootView = rootView;
    this.header = header;
    this.recommendations = recommendations;
    this.toolbar = toolbar;
    this.wheelProgressBar = wheelProgressBar;
  }

  @Override
  @NonNull
  public ColumnConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, with its id in "id".
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding header before recommendations is looked up means the header's own required views
      // are checked first. A failure there throws from ViewVideoPageHeaderBinding.bind with its
      // own message, not with R.id.header.
      ViewVideoPageHeaderBinding binding_header = ViewVideoPageHeaderBinding.bind(header);

      id = R.id.recommendations;
      View recommendations = ViewBindings.findChildViewById(rootView, id);
      if (recommendations == null) {
        break missingId;
      }
      // Same pattern as header: once the view with id recommendations exists, its contents must
      // also satisfy RecommendationsLayoutBinding.bind, or that call throws.
      RecommendationsLayoutBinding binding_recommendations = RecommendationsLayoutBinding.bind(recommendations);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ContentDetailToolbarBinding binding_toolbar = ContentDetailToolbarBinding.bind(toolbar);

      id = R.id.wheel_progress_bar;
      // The only child kept as a plain view rather than a nested binding.
      ProgressBar wheelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (wheelProgressBar == null) {
        break missingId;
      }

      // The root must be a ColumnConstraintLayout, or the cast throws ClassCastException after all
      // children have been bound.
      return new ViewVideoPageBinding((ColumnConstraintLayout) rootView, binding_header, binding_recommendations,
          binding_toolbar, wheelProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
