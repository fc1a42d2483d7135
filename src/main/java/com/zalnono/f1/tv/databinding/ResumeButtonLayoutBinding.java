/*
 * Gathers the seven children of the resume_button_layout layout into public final fields after a
 * single lookup pass. inflate creates the layout and forwards its root to bind, and bind can also
 * be called on a root inflated elsewhere. Lookups run in declaration order and stop at the first
 * id that is absent, which bind reports in a NullPointerException. Otherwise the root is cast to
 * ConstraintLayout and stored together with the children.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.widget.PlayResumeBar;

public final class ResumeButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so a view with this id of another type makes the assignment in bind fail
   * with ClassCastException.
   */
  @NonNull
  public final TextView btnBottomContainer;

  @NonNull
  public final ImageView btnBottomIcon;

  @NonNull
  public final TextView btnBottomText;

  @NonNull
  public final TextView btnTopContainer;

  @NonNull
  public final ImageView btnTopIcon;

  @NonNull
  public final TextView btnTopText;

  @NonNull
  public final PlayResumeBar playResumeBar;

  private ResumeButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBottomContainer, @NonNull ImageView btnBottomIcon,
      @NonNull TextView btnBottomText, @NonNull TextView btnTopContainer,
      @NonNull ImageView btnTopIcon, @NonNull TextView btnTopText,
      @NonNull PlayResumeBar playResumeBar) {
    this.rootView = rootView;
    this.btnBottomContainer = btnBottomContainer;
    this.btnBottomIcon = btnBottomIcon;
    this.btnBottomText = btnBottomText;
    this.btnTopContainer = btnTopContainer;
    this.btnTopIcon = btnTopIcon;
    this.btnTopText = btnTopText;
    this.playResumeBar = playResumeBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root is detached and carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; attaching is done by hand
    // below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.resume_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeButtonLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so after a break it names the first missing child;
    // for example, if btn_top_icon is absent, btn_top_text and play_resume_bar are never looked
    // up.
    missingId: {
      id = R.id.btn_bottom_container;
      TextView btnBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_bottom_icon;
      ImageView btnBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomIcon == null) {
        break missingId;
      }

      id = R.id.btn_bottom_text;
      TextView btnBottomText = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomText == null) {
        break missingId;
      }

      id = R.id.btn_top_container;
      TextView btnTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnTopContainer == null) {
        break missingId;
      }

      id = R.id.btn_top_icon;
      ImageView btnTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnTopIcon == null) {
        break missingId;
      }

      id = R.id.btn_top_text;
      TextView btnTopText = ViewBindings.findChildViewById(rootView, id);
      if (btnTopText == null) {
        break missingId;
      }

      id = R.id.play_resume_bar;
      PlayResumeBar playResumeBar = ViewBindings.findChildViewById(rootView, id);
      if (playResumeBar == null) {
        break missingId;
      }

      return new ResumeButtonLayoutBinding((ConstraintLayout) rootView, btnBottomContainer,
          btnBottomIcon, btnBottomText, btnTopContainer, btnTopIcon, btnTopText, playResumeBar);
    }
    // Reached only through a break; the resource name of the last id tried goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
