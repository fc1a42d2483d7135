/*
 * Binds the subtitle_style_menu_item layout, keeping its ConstraintLayout root and eight
 * descendant views in public final fields. Callers inflate through the static overloads, which
 * pass the new root to bind, or call bind on an existing root. bind looks the children up by id in
 * a fixed order and returns an instance only when all are present. The first missing id ends the
 * search and is reported by name in a NullPointerException.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class SubtitleStyleMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioMenuTitle;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView languageFlag;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout found below the root and held separately from it; getRoot returns the root,
   * not this one.
   */
  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ImageView titleSelectionTick;

  /**
   * Private; bind is the only caller and passes each field the view it found.
   */
  private SubtitleStyleMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioMenuTitle, @NonNull LinearLayout detailsContainer,
      @NonNull ImageView headerIcon, @NonNull ImageView languageFlag, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull ConstraintLayout titleContainer,
      @NonNull ImageView titleSelectionTick) {
    this.rootView = rootView;
    this.audioMenuTitle = audioMenuTitle;
    this.detailsContainer = detailsContainer;
    this.headerIcon = headerIcon;
    this.languageFlag = languageFlag;
    this.subtitle = subtitle;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleSelectionTick = titleSelectionTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleStyleMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleStyleMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; attaching follows only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.subtitle_style_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleStyleMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it on the first child not found; if only
    // title_selection_tick is missing, the seven earlier lookups succeed and the message names
    // title_selection_tick.
    missingId: {
      // findChildViewById searches only the views below rootView, so a root that is not a
      // ViewGroup makes this first lookup fail and audio_menu_title is reported.
      id = R.id.audio_menu_title;
      TextView audioMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioMenuTitle == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.language_flag;
      ImageView languageFlag = ViewBindings.findChildViewById(rootView, id);
      if (languageFlag == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_selection_tick;
      ImageView titleSelectionTick = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectionTick == null) {
        break missingId;
      }

      return new SubtitleStyleMenuItemBinding((ConstraintLayout) rootView, audioMenuTitle,
          detailsContainer, headerIcon, languageFlag, subtitle, title, titleContainer,
          titleSelectionTick);
    }
    // Converts id to its resource name, so the error names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
