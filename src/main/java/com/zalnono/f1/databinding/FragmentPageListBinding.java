/*
 * Binds the fragment_page_list layout, whose root is a ColumnRelativeLayout holding a RecyclerView
 * for the list and a ProgressBar. inflate creates the tree and calls bind. bind checks the
 * recycler and then the progress bar, and throws with the missing view's resource name. getRoot
 * returns the custom root type, so callers get its API without a cast.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.composer.views.ColumnRelativeLayout;

public final class FragmentPageListBinding implements ViewBinding {

  /**
   * The root is kept as the ColumnRelativeLayout type rather than a generic View, which is why
   * getRoot can return it typed.
   */
  @NonNull
  private final ColumnRelativeLayout rootView;

  @NonNull
  public final RecyclerView listContainerRecycler;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPageListBinding(@NonNull ColumnRelativeLayout rootView,
      @NonNull RecyclerView listContainerRecycler, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.listContainerRecycler = listContainerRecycler;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ColumnRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps attachment separate, so a non-null parent only contributes layout
    // parameters here.
    View root = inflater.inflate(R.layout.fragment_page_list, parent, false);
    // Callers that pass true must pass a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageListBinding bind(@NonNull View rootView) {
    int id;
    // The recycler is checked before the progress bar, so with both missing the message names
    // list_container_recycler.
    missingId: {
      id = R.id.list_container_recycler;
      RecyclerView listContainerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listContainerRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ColumnRelativeLayout; any other root
      // throws ClassCastException.
      return new FragmentPageListBinding((ColumnRelativeLayout) rootView, listContainerRecycler,
          progressBar);
    }
    // Only list_container_recycler or progress_bar can be reported, the two IDs this block
    // assigns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
