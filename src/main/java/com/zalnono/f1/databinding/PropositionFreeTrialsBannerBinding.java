/*
 * Wraps a banner layout whose root is a LinearLayout holding three TextViews. inflate inflates the
 * resource and passes it to bind. bind finds the three texts by id in numeric order and throws a
 * NullPointerException naming the first id that is missing, so every field of a built instance is
 * non-null.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class PropositionFreeTrialsBannerBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is private, while the three TextViews are public final.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView freeTrialText1;

  @NonNull
  public final TextView freeTrialText2;

  @NonNull
  public final TextView freeTrialText3;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private PropositionFreeTrialsBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView freeTrialText1, @NonNull TextView freeTrialText2,
      @NonNull TextView freeTrialText3) {
    this.rootView = rootView;
    this.freeTrialText1 = freeTrialText1;
    this.freeTrialText2 = freeTrialText2;
    this.freeTrialText3 = freeTrialText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionFreeTrialsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionFreeTrialsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached; attachToParent true needs
    // parent to be non-null for addView.
    View root = inflater.inflate(R.layout.proposition_free_trials_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionFreeTrialsBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The texts are checked as 1, 2, 3. If free_trial_text_2 is absent, text 1 resolves, id keeps
    // R.id.free_trial_text_2, and the break leads to the throw naming it.
    missingId: {
      id = R.id.free_trial_text_1;
      TextView freeTrialText1 = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialText1 == null) {
        break missingId;
      }

      id = R.id.free_trial_text_2;
      TextView freeTrialText2 = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialText2 == null) {
        break missingId;
      }

      id = R.id.free_trial_text_3;
      TextView freeTrialText3 = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialText3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // three texts were found.
      return new PropositionFreeTrialsBannerBinding((LinearLayout) rootView, freeTrialText1,
          freeTrialText2, freeTrialText3);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
