/*
 * Binds the text view switch layout: two AppCompatTextView selections and a thumb ImageView under
 * a ConstraintLayout root. inflate passes the new tree to bind, which looks up the three ids in
 * order. It throws a NullPointerException naming the first missing one, so a returned binding has
 * all three fields set.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class TextViewSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView selectionFirst;

  @NonNull
  public final AppCompatTextView selectionSecond;

  @NonNull
  public final ImageView thumb;

  private TextViewSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView selectionFirst, @NonNull AppCompatTextView selectionSecond,
      @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.selectionFirst = selectionFirst;
    this.selectionSecond = selectionSecond;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only informs layout parameters. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.text_view_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the id that failed. For example, if only
    // thumb is missing, both selections pass and the message names thumb.
    missingId: {
      id = R.id.selection_first;
      AppCompatTextView selectionFirst = ViewBindings.findChildViewById(rootView, id);
      if (selectionFirst == null) {
        break missingId;
      }

      id = R.id.selection_second;
      AppCompatTextView selectionSecond = ViewBindings.findChildViewById(rootView, id);
      if (selectionSecond == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new TextViewSwitchBinding((ConstraintLayout) rootView, selectionFirst, selectionSecond,
          thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
