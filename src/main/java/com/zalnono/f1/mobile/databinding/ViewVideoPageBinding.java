/*
 * Binds the video page layout, whose root is a ColumnConstraintLayout, and nests three other
 * bindings inside it. bind finds the header, recommendations and toolbar container views and binds
 * each with its own generated class. It then finds the progress bar and passes all four to the
 * private constructor. The nested bind calls run in sequence, so a failure inside one of them
 * throws from that class before later ids here are checked.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.databinding.RecommendationsLayoutBinding;
import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.widget.ColumnConstraintLayout;

public final class ViewVideoPageBinding implements ViewBinding {
  @NonNull
  private final ColumnConstraintLayout rootView;

  /**
   * A whole binding for the header subtree, not a single view; its root is the view with id
   * header.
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
    // The parent only supplies layout params here. The root is attached by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_video_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewVideoPageBinding.bind(root);
  }

  @NonNull
  public static ViewVideoPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View because only the nested binding needs its type. The nested bind
      // below receives this view as its root.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewVideoPageHeaderBinding binding_header = ViewVideoPageHeaderBinding.bind(header);

      id = R.id.recommendations;
      View recommendations = ViewBindings.findChildViewById(rootView, id);
      if (recommendations == null) {
        break missingId;
      }
      RecommendationsLayoutBinding binding_recommendations = RecommendationsLayoutBinding.bind(recommendations);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ContentDetailToolbarBinding binding_toolbar = ContentDetailToolbarBinding.bind(toolbar);

      id = R.id.wheel_progress_bar;
      ProgressBar wheelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (wheelProgressBar == null) {
        break missingId;
      }

      // The root is cast to ColumnConstraintLayout, so a root of another class throws
      // ClassCastException after all lookups and nested binds have already run.
      return new ViewVideoPageBinding((ColumnConstraintLayout) rootView, binding_header,
          binding_recommendations, binding_toolbar, wheelProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
