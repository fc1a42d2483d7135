/*
 * Binds the playback_menu_item layout, exposing six views under a ConstraintLayout root: a menu
 * title, a header icon, a language flag, a title, a title container layout and a selection tick
 * image. inflate builds the view tree and passes its root to bind, which returns a binding only
 * when all six views are found and otherwise throws an exception naming the first absent one.
 * Callers can therefore read any field without null checks.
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

public final class PlaybackMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioMenuTitle;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView languageFlag;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ImageView titleSelectionTick;

  private PlaybackMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioMenuTitle, @NonNull ImageView headerIcon,
      @NonNull ImageView languageFlag, @NonNull TextView title,
      @NonNull ConstraintLayout titleContainer, @NonNull ImageView titleSelectionTick) {
    this.rootView = rootView;
    this.audioMenuTitle = audioMenuTitle;
    this.headerIcon = headerIcon;
    this.languageFlag = languageFlag;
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
  public static PlaybackMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach=false, inflate returns this layout's root, which is the view bind needs; the
    // parent still provides layout params, and addView attaches the view only on request.
    View root = inflater.inflate(R.layout.playback_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six lookups run in the order of the fields; a miss at, say, language_flag stops the
      // checks there, so title, title_container and title_selection_tick are never searched.
      id = R.id.audio_menu_title;
      TextView audioMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioMenuTitle == null) {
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

      // findChildViewById looks only beneath rootView, so the root's own id never satisfies these
      // lookups, even if it matched.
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

      // The root is cast only after every child check passes; a root that is not a
      // ConstraintLayout then fails with ClassCastException.
      return new PlaybackMenuItemBinding((ConstraintLayout) rootView, audioMenuTitle, headerIcon,
          languageFlag, title, titleContainer, titleSelectionTick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
