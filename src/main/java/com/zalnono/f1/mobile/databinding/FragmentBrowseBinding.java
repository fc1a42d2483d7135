/*
 * Binds the fragment_browse layout: a ColumnRelativeLayout root holding a coloured background
 * frame, a coloured recycler for the list, and a progress bar. The inflate overloads build the
 * tree and call bind. bind finds the three children in order and passes them, with the cast root,
 * to the private constructor. If any child is missing, bind throws naming the first absent id, and
 * no binding is returned.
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

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.widget.ColumnRelativeLayout;
import com.zalnono.f1.ui.widget.colouredbackground.ColouredRailsBackgroundFrameLayout;
import com.zalnono.f1.ui.widget.colouredbackground.ColouredRailsBackgroundRecyclerView;

public final class FragmentBrowseBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete ColumnRelativeLayout type.
   */
  @NonNull
  private final ColumnRelativeLayout rootView;

  @NonNull
  public final ColouredRailsBackgroundFrameLayout colouredBackgroundBorder;

  @NonNull
  public final ColouredRailsBackgroundRecyclerView listContainerRecycler;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentBrowseBinding(@NonNull ColumnRelativeLayout rootView,
      @NonNull ColouredRailsBackgroundFrameLayout colouredBackgroundBorder,
      @NonNull ColouredRailsBackgroundRecyclerView listContainerRecycler,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.colouredBackgroundBorder = colouredBackgroundBorder;
    this.listContainerRecycler = listContainerRecycler;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ColumnRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // coloured_background_border is checked first, then list_container_recycler, then
    // progress_bar. If only the last two are missing, the message names list_container_recycler.
    missingId: {
      id = R.id.coloured_background_border;
      ColouredRailsBackgroundFrameLayout colouredBackgroundBorder = ViewBindings.findChildViewById(rootView, id);
      if (colouredBackgroundBorder == null) {
        break missingId;
      }

      id = R.id.list_container_recycler;
      ColouredRailsBackgroundRecyclerView listContainerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listContainerRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast to ColumnRelativeLayout runs only after all three children are found, so a wrong
      // root class shows up only once the children check out.
      return new FragmentBrowseBinding((ColumnRelativeLayout) rootView, colouredBackgroundBorder,
          listContainerRecycler, progressBar);
    }
    // getResourceName gives the id's package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
