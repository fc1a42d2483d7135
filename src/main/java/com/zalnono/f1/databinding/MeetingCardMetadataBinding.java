/*
 * Binds the meeting_card_metadata layout to typed references for the meeting period text, the
 * round number text and the line view beside it. inflate builds the tree and passes its root to
 * bind. bind looks each child up by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class MeetingCardMetadataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView meetingPeriod;

  @NonNull
  public final TextView roundNumber;

  /**
   * Held as a plain View, since bind looks it up with no narrower type.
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
    // Passing parent with attach false yields LayoutParams for that parent; when attachToParent is
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.meeting_card_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingCardMetadataBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so a break here lets the throw below name the first
    // missing view, checked in the order meeting_period, round_number, round_number_line.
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

      // Built only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MeetingCardMetadataBinding((ConstraintLayout) rootView, meetingPeriod, roundNumber,
          roundNumberLine);
    }
    // Turns the id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
