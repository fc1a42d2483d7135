/*
 * Wraps the fragment_subscription_proposition layout, exposing its cycle switch, disclaimer text,
 * progress widget and propositions view as typed fields under a ConstraintLayout root. The inflate
 * overloads build the view tree and pass it to bind, and bind can also be called on an existing
 * tree. bind requires all four children and checks them in the order cycle_switch, disclaimers,
 * progress, propositions_by_cycle. It throws on the first one it cannot find.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.subscription.widget.TvRegistrationProgress;
import com.zalnono.f1.ui.subscription.widget.proposition.PropositionsView;
import com.zalnono.f1.ui.subscription.widget.textswitch.TextSwitchTv;

public final class FragmentSubscriptionPropositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextSwitchTv cycleSwitch;

  @NonNull
  public final TextView disclaimers;

  @NonNull
  public final TvRegistrationProgress progress;

  @NonNull
  public final PropositionsView propositionsByCycle;

  private FragmentSubscriptionPropositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextSwitchTv cycleSwitch, @NonNull TextView disclaimers,
      @NonNull TvRegistrationProgress progress, @NonNull PropositionsView propositionsByCycle) {
    this.rootView = rootView;
    this.cycleSwitch = cycleSwitch;
    this.disclaimers = disclaimers;
    this.progress = progress;
    this.propositionsByCycle = propositionsByCycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionPropositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionPropositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can produce layout parameters for it. The false
    // argument keeps the inflater from attaching, and the addView below does that instead when
    // asked.
    View root = inflater.inflate(R.layout.fragment_subscription_proposition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionPropositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById searches the descendants of rootView, not rootView itself, so every ID
    // here must belong to a child view in the layout.
    missingId: {
      id = R.id.cycle_switch;
      TextSwitchTv cycleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cycleSwitch == null) {
        break missingId;
      }

      id = R.id.disclaimers;
      TextView disclaimers = ViewBindings.findChildViewById(rootView, id);
      if (disclaimers == null) {
        break missingId;
      }

      id = R.id.progress;
      TvRegistrationProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.propositions_by_cycle;
      PropositionsView propositionsByCycle = ViewBindings.findChildViewById(rootView, id);
      if (propositionsByCycle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new FragmentSubscriptionPropositionBinding((ConstraintLayout) rootView, cycleSwitch,
          disclaimers, progress, propositionsByCycle);
    }
    // Only reached through a break, with id still holding the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
