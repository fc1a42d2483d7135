/*
 * Binds the activity_proposition layout to typed fields for its progress bar, nested proposition
 * layout, toolbar and toolbar logo. inflate expands the layout, attaches it to the parent if
 * asked, then hands the root to bind. bind looks up each required child by ID and wraps the nested
 * layout in its own binding. The instance is built only if every lookup succeeds; otherwise the
 * first missing view's resource name goes into a NullPointerException.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ActivityPropositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final PropositionLayoutBinding propositionLayout;

  @NonNull
  public final Toolbar toolbarApp;

  @NonNull
  public final ImageView toolbarLogo;

  private ActivityPropositionBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout progressBar, @NonNull PropositionLayoutBinding propositionLayout,
      @NonNull Toolbar toolbarApp, @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.propositionLayout = propositionLayout;
    this.toolbarApp = toolbarApp;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the view separately
    // so that the layout root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_proposition, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropositionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's ID, which the
    // code after the block turns into a resource name.
    missingId: {
      id = R.id.progress_bar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.proposition_layout;
      View propositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (propositionLayout == null) {
        break missingId;
      }
      // The nested binding checks its own children, so it can throw before the toolbar lookups
      // run.
      PropositionLayoutBinding binding_propositionLayout = PropositionLayoutBinding.bind(propositionLayout);

      id = R.id.toolbar_app;
      Toolbar toolbarApp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApp == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityPropositionBinding((RelativeLayout) rootView, progressBar,
          binding_propositionLayout, toolbarApp, toolbarLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
