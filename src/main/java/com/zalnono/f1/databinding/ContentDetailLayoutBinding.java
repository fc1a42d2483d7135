/*
 * Binds the content detail screen, which embeds three included layouts (the header, the my-list
 * button and the recommendations section) plus a progress bar. bind finds each included root by id
 * and hands it to that layout's own binding class, so the nested views are checked at the same
 * moment. All four are required, and the first one absent makes bind throw a NullPointerException
 * naming its id.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ContentDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built by ContentDetailHeaderBinding.bind on the included header's root, so its
   * optional views may still be null.
   */
  @NonNull
  public final ContentDetailHeaderBinding contentDetailHeader;

  @NonNull
  public final MyListButtonBinding myListButton;

  @NonNull
  public final RecommendationsLayoutBinding recommendations;

  @NonNull
  public final ProgressBar wheelProgressBar;

  private ContentDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentDetailHeaderBinding contentDetailHeader,
      @NonNull MyListButtonBinding myListButton,
      @NonNull RecommendationsLayoutBinding recommendations,
      @NonNull ProgressBar wheelProgressBar) {
    this.rootView = rootView;
    this.contentDetailHeader = contentDetailHeader;
    this.myListButton = myListButton;
    this.recommendations = recommendations;
    this.wheelProgressBar = wheelProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so that the returned view is the layout's root rather than the
    // parent; bind needs that root.
    View root = inflater.inflate(R.layout.content_detail_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailLayoutBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.content_detail_header;
      View contentDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentDetailHeader == null) {
        break missingId;
      }
      // Delegating here checks the header's own required children immediately. An exception from
      // the nested bind propagates out and names the nested view's id, not content_detail_header.
      ContentDetailHeaderBinding binding_contentDetailHeader = ContentDetailHeaderBinding.bind(contentDetailHeader);

      id = R.id.my_list_button;
      View myListButton = ViewBindings.findChildViewById(rootView, id);
      if (myListButton == null) {
        break missingId;
      }
      MyListButtonBinding binding_myListButton = MyListButtonBinding.bind(myListButton);

      id = R.id.recommendations;
      View recommendations = ViewBindings.findChildViewById(rootView, id);
      if (recommendations == null) {
        break missingId;
      }
      RecommendationsLayoutBinding binding_recommendations = RecommendationsLayoutBinding.bind(recommendations);

      id = R.id.wheel_progress_bar;
      ProgressBar wheelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (wheelProgressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ContentDetailLayoutBinding((RelativeLayout) rootView, binding_contentDetailHeader,
          binding_myListButton, binding_recommendations, wheelProgressBar);
    }
    // id still holds the id of the lookup that failed, which the message reports by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
