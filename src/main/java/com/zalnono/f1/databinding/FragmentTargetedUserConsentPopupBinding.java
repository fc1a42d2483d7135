/*
 * Wraps the consent popup layout, whose root is a ConstraintLayout, and holds eleven child views:
 * an ActionButton, two Space views, a background view, a NestedScrollView, four paragraph
 * TextViews, a support-link TextView and a title. inflate inflates the layout resource and calls
 * bind; bind works on any tree that has the same ids. bind looks up all eleven children in a fixed
 * order before construction. The first one missing raises a NullPointerException naming its id, so
 * a built instance has no null fields.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.widget.ActionButton;

public final class FragmentTargetedUserConsentPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout's single action button; there is no secondary button in this binding.
   */
  @NonNull
  public final ActionButton btn;

  /**
   * Both Space fields are plain spacer views. They are held so callers can read or change their
   * size, not for content.
   */
  @NonNull
  public final Space contentPaddingBottom;

  @NonNull
  public final Space contentPaddingTop;

  /**
   * Typed only as View, so any view type in the layout satisfies this lookup.
   */
  @NonNull
  public final View infoBackground;

  /**
   * A NestedScrollView found by id. bind does not check how the paragraph views are placed
   * relative to it, only that each id exists somewhere below the root.
   */
  @NonNull
  public final NestedScrollView messageScroller;

  @NonNull
  public final TextView paragraph1;

  @NonNull
  public final TextView paragraph2;

  @NonNull
  public final TextView paragraph3;

  @NonNull
  public final TextView paragraph4;

  @NonNull
  public final TextView supportLink;

  @NonNull
  public final TextView title;

  /**
   * Private; called only from bind once all eleven views have been found non-null.
   */
  private FragmentTargetedUserConsentPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton btn, @NonNull Space contentPaddingBottom,
      @NonNull Space contentPaddingTop, @NonNull View infoBackground,
      @NonNull NestedScrollView messageScroller, @NonNull TextView paragraph1,
      @NonNull TextView paragraph2, @NonNull TextView paragraph3, @NonNull TextView paragraph4,
      @NonNull TextView supportLink, @NonNull TextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.contentPaddingBottom = contentPaddingBottom;
    this.contentPaddingTop = contentPaddingTop;
    this.infoBackground = infoBackground;
    this.messageScroller = messageScroller;
    this.paragraph1 = paragraph1;
    this.paragraph2 = paragraph2;
    this.paragraph3 = paragraph3;
    this.paragraph4 = paragraph4;
    this.supportLink = supportLink;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent container and leaves the root unattached.
   */
  @NonNull
  public static FragmentTargetedUserConsentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetedUserConsentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent but does not attach it;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_targeted_user_consent_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTargetedUserConsentPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order. For example, if paragraph_3 is absent, the seven lookups before
    // it succeed, id is left at R.id.paragraph_3, and the break sends control to the throw with
    // that id.
    missingId: {
      id = R.id.btn;
      ActionButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.content_padding_bottom;
      Space contentPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentPaddingBottom == null) {
        break missingId;
      }

      id = R.id.content_padding_top;
      Space contentPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (contentPaddingTop == null) {
        break missingId;
      }

      id = R.id.info_background;
      View infoBackground = ViewBindings.findChildViewById(rootView, id);
      if (infoBackground == null) {
        break missingId;
      }

      id = R.id.message_scroller;
      NestedScrollView messageScroller = ViewBindings.findChildViewById(rootView, id);
      if (messageScroller == null) {
        break missingId;
      }

      id = R.id.paragraph_1;
      TextView paragraph1 = ViewBindings.findChildViewById(rootView, id);
      if (paragraph1 == null) {
        break missingId;
      }

      id = R.id.paragraph_2;
      TextView paragraph2 = ViewBindings.findChildViewById(rootView, id);
      if (paragraph2 == null) {
        break missingId;
      }

      id = R.id.paragraph_3;
      TextView paragraph3 = ViewBindings.findChildViewById(rootView, id);
      if (paragraph3 == null) {
        break missingId;
      }

      id = R.id.paragraph_4;
      TextView paragraph4 = ViewBindings.findChildViewById(rootView, id);
      if (paragraph4 == null) {
        break missingId;
      }

      id = R.id.support_link;
      TextView supportLink = ViewBindings.findChildViewById(rootView, id);
      if (supportLink == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached after all eleven checks pass. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FragmentTargetedUserConsentPopupBinding((ConstraintLayout) rootView, btn,
          contentPaddingBottom, contentPaddingTop, infoBackground, messageScroller, paragraph1,
          paragraph2, paragraph3, paragraph4, supportLink, title);
    }
    // Builds the message from the resource name of the id that failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
