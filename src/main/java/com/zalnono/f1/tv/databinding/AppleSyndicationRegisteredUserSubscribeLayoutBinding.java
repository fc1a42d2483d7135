/*
 * Binds a ConstraintLayout root that holds one required title TextView. inflate inflates the
 * layout and delegates to bind, and an outer binding also calls bind on its own when it finds this
 * layout as an included child.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class AppleSyndicationRegisteredUserSubscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private AppleSyndicationRegisteredUserSubscribeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppleSyndicationRegisteredUserSubscribeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppleSyndicationRegisteredUserSubscribeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately lets parent supply layout parameters
    // without attaching twice; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.apple_syndication_registered_user_subscribe_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppleSyndicationRegisteredUserSubscribeLayoutBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block: a missing title is reported at once by its
    // resource name, and a root that is not a ConstraintLayout fails at the cast below.
    int id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AppleSyndicationRegisteredUserSubscribeLayoutBinding((ConstraintLayout) rootView,
        title);
  }
}
