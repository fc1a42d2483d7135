/*
 * Binds the play_button_layout layout to its play text, symbol image and container views under a
 * ConstraintLayout root. It can be inflated on its own through the inflate overloads, or bound to
 * an existing root through bind. FragmentHeroBinding uses bind on the view found under
 * playInclude. bind checks the three children in order and throws with the resource name of the
 * first missing one.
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

public final class PlayButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonPlay;

  @NonNull
  public final ImageView buttonSymbol;

  /**
   * Although named as a container, this field is typed as TextView, and bind requires the view
   * under playButtonContainer to be one.
   */
  @NonNull
  public final TextView playButtonContainer;

  /**
   * Private; bind constructs it only once all three children are found.
   */
  private PlayButtonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonPlay,
      @NonNull ImageView buttonSymbol, @NonNull TextView playButtonContainer) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.buttonSymbol = buttonSymbol;
    this.playButtonContainer = playButtonContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root so bind receives it, not the
    // parent.
    View root = inflater.inflate(R.layout.play_button_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayButtonLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked first: if button_play and button_symbol are both absent, the message names
      // button_play.
      id = R.id.button_play;
      TextView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.button_symbol;
      ImageView buttonSymbol = ViewBindings.findChildViewById(rootView, id);
      if (buttonSymbol == null) {
        break missingId;
      }

      // The only id here written in camelCase; it must match the layout's id spelling for the
      // lookup to succeed.
      id = R.id.playButtonContainer;
      TextView playButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (playButtonContainer == null) {
        break missingId;
      }

      // The root cast requires play_button_layout's root to be a ConstraintLayout; when this is
      // bound through an include, that means the included root view.
      return new PlayButtonLayoutBinding((ConstraintLayout) rootView, buttonPlay, buttonSymbol,
          playButtonContainer);
    }
    // The failing id is turned into its full resource name for the message; callers such as
    // FragmentHeroBinding.bind let this exception propagate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
