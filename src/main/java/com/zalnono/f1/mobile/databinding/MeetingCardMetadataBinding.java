/*
 * Binds the metadata strip of a meeting card: the meeting period text, the round number text and
 * the line beside the round number. bind resolves all three views by ID and throws on the first
 * one missing, and both inflate overloads end in bind, so a binding only exists when the layout
 * has the full set.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class MeetingCardMetadataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView meetingPeriod;

  @NonNull
  public final TextView roundNumber;

  /**
   * A plain View, so any view type with this ID is accepted.
   */
  @NonNull
  public final View roundNumberLine;

  private MeetingCardMetadataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView meetingPeriod, @NonNull TextView roundNumber,
      @NonNull View roundNumberLine) {
    this.rootView = rootView;
    this.meetingPeriod = meetingPeriod;
    this.roundNumber = roundNumber;
    this.roundNumberLine = roundNumberLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingCardMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingCardMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; attaching, if asked
    // for, happens on the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.meeting_card_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingCardMetadataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, the exception
    // below names that exact view, e.g. round_number if only meeting_period was found.
    missingId: {
      id = R.id.meeting_period;
      TextView meetingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (meetingPeriod == null) {
        break missingId;
      }

      id = R.id.round_number;
      TextView roundNumber = ViewBindings.findChildViewById(rootView, id);
      if (roundNumber == null) {
        break missingId;
      }

      id = R.id.round_number_line;
      View roundNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (roundNumberLine == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new MeetingCardMetadataBinding((ConstraintLayout) rootView, meetingPeriod, roundNumber,
          roundNumberLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
