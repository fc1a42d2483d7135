package com.zalnono.f1.databinding;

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

import com.zalnono.f1.R;

/**
 * <p>To create a new Binding object, do:
 *
 * <pre>{@code
 * RecommendationsLayoutBinding binding = RecommendationsLayoutBinding.inflate(...);
 * }
 * </pre>
 */
@SuppressWarnings({"UnnecessaryInitializer", "unused", "deprecation"})
public final class RecommendationsLayoutBinding implements ViewBinding {
  // Binding for recommendations_layout; every field is resolved once in bind and never reassigned.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView railTitle;

  @NonNull
  public final RecyclerView recommendationsList;

  private RecommendationsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView railTitle, @NonNull RecyclerView recommendationsList) {
    this.rootView = rootView;
    this.railTitle = railTitle;
    this.recommendationsList = recommendationsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this binding.
   */
  @NonNull
  public static RecommendationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this binding.
   */
  @NonNull
  public static RecommendationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets bind receive the layout root itself; if the parent were attached by
    // inflate, the parent would be returned instead.
    View root = inflater.inflate(R.layout.recommendations_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of this class.
   *
   * @param rootView The view to which an instance of this class is to be bound.
   * @return A new instance of this class.
   */
  @NonNull
  public static RecommendationsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Children are looked up in order, and id always holds the one just searched, so after a break
    // it names the first missing view.
    missingId: {
      id = R.id.rail_title;
      TextView railTitle = ViewBindings.findChildViewById(rootView, id);
      if (railTitle == null) {
        break missingId;
      }

      id = R.id.recommendationsList;
      RecyclerView recommendationsList = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new RecommendationsLayoutBinding((ConstraintLayout) rootView, railTitle,
          recommendationsList);
    }
    // Turns the numeric id into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
