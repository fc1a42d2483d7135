/*
 * Binds the fragment_hero layout, exposing its image, flag, title and live-indicator views
 * directly and two included sub-layouts as their own binding objects. Both inflate overloads
 * delegate to bind, which resolves children in a fixed order. For each include it finds the
 * include's root view by id and passes it to that sub-layout's bind. A missing child or failed
 * nested bind stops the process, so a FragmentHeroBinding exists only when every view and nested
 * binding was built.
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

public final class FragmentHeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blackView;

  /**
   * A nested binding rather than a view; its own root and children come from
   * BottomIndicatorsLayoutBinding.bind.
   */
  @NonNull
  public final BottomIndicatorsLayoutBinding bottomIndicators;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final ConstraintLayout liveTextLayout;

  /**
   * Built by PlayButtonLayoutBinding.bind from the view found under playInclude, so it carries
   * that sub-layout's play button, symbol and container views.
   */
  @NonNull
  public final PlayButtonLayoutBinding playInclude;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes views and nested bindings it has already resolved.
   */
  private FragmentHeroBinding(@NonNull ConstraintLayout rootView, @NonNull View blackView,
      @NonNull BottomIndicatorsLayoutBinding bottomIndicators, @NonNull ImageView flagImage,
      @NonNull ImageView image, @NonNull ImageView liveIcon, @NonNull TextView liveText,
      @NonNull ConstraintLayout liveTextLayout, @NonNull PlayButtonLayoutBinding playInclude,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.blackView = blackView;
    this.bottomIndicators = bottomIndicators;
    this.flagImage = flagImage;
    this.image = image;
    this.liveIcon = liveIcon;
    this.liveText = liveText;
    this.liveTextLayout = liveTextLayout;
    this.playInclude = playInclude;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_hero, parent, false);
    // parent must be non-null here, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeroBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.black_view;
      View blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      id = R.id.bottom_indicators;
      // Looked up as a plain View because only its id is checked here; the typed access comes from
      // the nested binding built next.
      View bottomIndicators = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicators == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws comes before checks for
      // flag_image and later ids.
      BottomIndicatorsLayoutBinding bindingBottomIndicators = BottomIndicatorsLayoutBinding.bind(bottomIndicators);

      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.live_icon;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.live_text;
      TextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.live_text_layout;
      ConstraintLayout liveTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveTextLayout == null) {
        break missingId;
      }

      // This id uses a camelCase name, unlike the others in this layout, and must match the
      // include's id exactly.
      id = R.id.playInclude;
      View playInclude = ViewBindings.findChildViewById(rootView, id);
      if (playInclude == null) {
        break missingId;
      }
      // Can throw its own NullPointerException for a missing button_play, button_symbol or
      // playButtonContainer; that error appears before title is ever checked.
      PlayButtonLayoutBinding bindingPlayInclude = PlayButtonLayoutBinding.bind(playInclude);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Stores the nested binding objects, not the include root views, in bottomIndicators and
      // playInclude.
      return new FragmentHeroBinding((ConstraintLayout) rootView, blackView, bindingBottomIndicators,
          flagImage, image, liveIcon, liveText, liveTextLayout, bindingPlayInclude, title);
    }
    // Only reached through a break in this method, so a failure inside a nested bind surfaces with
    // that binding's own message instead of this one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
