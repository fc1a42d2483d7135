/*
 * Binds the item_content_vs layout. Inflation produces the root RelativeLayout, and bind then
 * looks up six child views by id: an icon, a content image, an info FrameLayout, a play button
 * image, a progress bar and a title. It keeps them as public final fields. Both inflate overloads
 * end in bind, so a view inflated elsewhere can also be bound, provided it contains every one of
 * those ids.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ItemContentVsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageViewSingleContent;

  @NonNull
  public final FrameLayout infoLayout;

  @NonNull
  public final ImageView playButtonSingleContent;

  @NonNull
  public final ProgressBar progressSingleContent;

  @NonNull
  public final TextView titleSingleContent;

  private ItemContentVsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView imageViewSingleContent, @NonNull FrameLayout infoLayout,
      @NonNull ImageView playButtonSingleContent, @NonNull ProgressBar progressSingleContent,
      @NonNull TextView titleSingleContent) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageViewSingleContent = imageViewSingleContent;
    this.infoLayout = infoLayout;
    this.playButtonSingleContent = playButtonSingleContent;
    this.progressSingleContent = progressSingleContent;
    this.titleSingleContent = titleSingleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentVsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater size the root from the
    // parent's layout params without adding it; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_content_vs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentVsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The lookups run in a fixed order, so when several views are absent the exception names the
    // first one checked. For example, if both the icon and the title are gone, the message reports
    // R.id.icon.
    missingId: {
      id = R.id.icon;
      // findChildViewById searches the root's children for the id and yields null when nothing
      // matches, which is what each check below relies on.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_view_single_content;
      ImageView imageViewSingleContent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSingleContent == null) {
        break missingId;
      }

      id = R.id.info_layout;
      FrameLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.play_button_single_content;
      ImageView playButtonSingleContent = ViewBindings.findChildViewById(rootView, id);
      if (playButtonSingleContent == null) {
        break missingId;
      }

      id = R.id.progress_single_content;
      ProgressBar progressSingleContent = ViewBindings.findChildViewById(rootView, id);
      if (progressSingleContent == null) {
        break missingId;
      }

      id = R.id.title_single_content;
      TextView titleSingleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleSingleContent == null) {
        break missingId;
      }

      // This point is reached only after all six lookups succeed. The root cast throws
      // ClassCastException if the view is not a RelativeLayout.
      return new ItemContentVsBinding((RelativeLayout) rootView, icon, imageViewSingleContent,
          infoLayout, playButtonSingleContent, progressSingleContent, titleSingleContent);
    }
    // Turns the failing int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
