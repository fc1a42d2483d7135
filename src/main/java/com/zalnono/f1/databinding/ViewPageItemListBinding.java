/*
 * Wraps the tray list layout so its title, count, label, "view all" text and RecyclerView can be
 * reached as typed fields. inflate builds R.layout.view_page_item_list and hands the root to bind.
 * bind looks up the six children in a fixed order and either returns a binding or throws naming
 * the first one missing. The root must be a ConstraintLayout and is exposed only through getRoot.
 */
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
 * Instances exist only after all six lookups in bind succeed, so no field is ever null.
 */
public final class ViewPageItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchResultsCount;

  @NonNull
  public final ConstraintLayout titleInnerLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView trayLabelTextView;

  @NonNull
  public final RecyclerView trayRecycler;

  @NonNull
  public final TextView viewAllTextView;

  private ViewPageItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchResultsCount, @NonNull ConstraintLayout titleInnerLayout,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView trayLabelTextView,
      @NonNull RecyclerView trayRecycler, @NonNull TextView viewAllTextView) {
    this.rootView = rootView;
    this.searchResultsCount = searchResultsCount;
    this.titleInnerLayout = titleInnerLayout;
    this.titleLayout = titleLayout;
    this.trayLabelTextView = trayLabelTextView;
    this.trayRecycler = trayRecycler;
    this.viewAllTextView = viewAllTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // still returning the root itself to bind. The addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_page_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageItemListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block to report its id.
    int id;
    // Lookups run in declaration order, so when several children are missing only the earliest is
    // reported. For example, with both title_layout and tray_recycler absent, the message names
    // title_layout.
    missingId: {
      id = R.id.search_results_count;
      TextView searchResultsCount = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsCount == null) {
        break missingId;
      }

      id = R.id.title_inner_layout;
      ConstraintLayout titleInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleInnerLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tray_label_text_view;
      TextView trayLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (trayLabelTextView == null) {
        break missingId;
      }

      id = R.id.tray_recycler;
      RecyclerView trayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (trayRecycler == null) {
        break missingId;
      }

      id = R.id.view_all_text_view;
      TextView viewAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTextView == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ViewPageItemListBinding((ConstraintLayout) rootView, searchResultsCount,
          titleInnerLayout, titleLayout, trayLabelTextView, trayRecycler, viewAllTextView);
    }
    // id is the value assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
