/*
 * Binds a layout whose ConstraintLayout root holds a single explore-more text view. Inflate
 * creates the tree and hands the root to bind, which returns the binding once the text view is
 * found.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ViewPageItemExploreMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exploreMoreText;

  private ViewPageItemExploreMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exploreMoreText) {
    this.rootView = rootView;
    this.exploreMoreText = exploreMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageItemExploreMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageItemExploreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand when requested, so bind works on the
    // layout root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_page_item_explore_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageItemExploreMoreBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block. A missing view throws at once, with
    // its resource name in the message.
    int id = R.id.explore_more_text;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    }

    // The cast is checked only after the child lookup, so a root that is not a ConstraintLayout
    // but does contain the text fails here with ClassCastException.
    return new ViewPageItemExploreMoreBinding((ConstraintLayout) rootView, textView);
  }
}
