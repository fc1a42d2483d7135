/*
 * Wraps the debug_time_layout tree in an object whose public final fields reference its views, so
 * callers reach each one without their own lookups. Both inflate overloads inflate the layout and
 * end in bind, and a root inflated elsewhere can go straight to bind. bind finds each required
 * child in a fixed order, then either builds the object through the private constructor or throws
 * naming the first id it could not find. Nothing here writes to the views; the object only holds
 * references into the one tree it was bound to.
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

public final class DebugTimeLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind assigns the same object to layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentPlayerTime;

  @NonNull
  public final TextView currentPlayerTimeLabel;

  @NonNull
  public final TextView endDuration;

  @NonNull
  public final TextView endDurationLabel;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final TextView endLive;

  @NonNull
  public final TextView endLiveLabel;

  @NonNull
  public final TextView endMaxTimeShift;

  @NonNull
  public final TextView endMaxTimeShiftLabel;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTimeLabel;

  @NonNull
  public final TextView endTimeShift;

  @NonNull
  public final TextView endTimeShiftLabel;

  /**
   * Not a child found by id: bind stores the root itself here, so this field and getRoot are the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView startDuration;

  @NonNull
  public final TextView startDurationLabel;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView startLive;

  @NonNull
  public final TextView startLiveLabel;

  @NonNull
  public final TextView startMaxTimeShift;

  @NonNull
  public final TextView startMaxTimeShiftLabel;

  @NonNull
  public final TextView startOffset;

  @NonNull
  public final TextView startOffsetLabel;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeLabel;

  @NonNull
  public final TextView startTimeShift;

  @NonNull
  public final TextView startTimeShiftLabel;

  /**
   * Stores views that bind has already found and null-checked; it checks nothing itself, and being
   * private it is reached only through bind.
   */
  private DebugTimeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentPlayerTime, @NonNull TextView currentPlayerTimeLabel,
      @NonNull TextView endDuration, @NonNull TextView endDurationLabel,
      @NonNull TextView endLabel, @NonNull TextView endLive, @NonNull TextView endLiveLabel,
      @NonNull TextView endMaxTimeShift, @NonNull TextView endMaxTimeShiftLabel,
      @NonNull TextView endTime, @NonNull TextView endTimeLabel, @NonNull TextView endTimeShift,
      @NonNull TextView endTimeShiftLabel, @NonNull ConstraintLayout layout,
      @NonNull TextView startDuration, @NonNull TextView startDurationLabel,
      @NonNull TextView startLabel, @NonNull TextView startLive,
      @NonNull TextView startLiveLabel, @NonNull TextView startMaxTimeShift,
      @NonNull TextView startMaxTimeShiftLabel, @NonNull TextView startOffset,
      @NonNull TextView startOffsetLabel, @NonNull TextView startTime,
      @NonNull TextView startTimeLabel, @NonNull TextView startTimeShift,
      @NonNull TextView startTimeShiftLabel) {
    this.rootView = rootView;
    this.currentPlayerTime = currentPlayerTime;
    this.currentPlayerTimeLabel = currentPlayerTimeLabel;
    this.endDuration = endDuration;
    this.endDurationLabel = endDurationLabel;
    this.endLabel = endLabel;
    this.endLive = endLive;
    this.endLiveLabel = endLiveLabel;
    this.endMaxTimeShift = endMaxTimeShift;
    this.endMaxTimeShiftLabel = endMaxTimeShiftLabel;
    this.endTime = endTime;
    this.endTimeLabel = endTimeLabel;
    this.endTimeShift = endTimeShift;
    this.endTimeShiftLabel = endTimeShiftLabel;
    this.layout = layout;
    this.startDuration = startDuration;
    this.startDurationLabel = startDurationLabel;
    this.startLabel = startLabel;
    this.startLive = startLive;
    this.startLiveLabel = startLiveLabel;
    this.startMaxTimeShift = startMaxTimeShift;
    this.startMaxTimeShiftLabel = startMaxTimeShiftLabel;
    this.startOffset = startOffset;
    this.startOffsetLabel = startOffsetLabel;
    this.startTime = startTime;
    this.startTimeLabel = startTimeLabel;
    this.startTimeShift = startTimeShift;
    this.startTimeShiftLabel = startTimeShiftLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; without a parent,
   * LayoutInflater does not build LayoutParams from the root's layout_ attributes, so whoever adds
   * the root to a container sets them.
   */
  @NonNull
  public static DebugTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root's LayoutParams are built for it, with attaching
   * always off; the root is added by hand when attachToParent is true, so a true flag with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static DebugTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Accepts any root holding views with these ids; rootView must be a ConstraintLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static DebugTimeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labeled block stands in for nested ifs: each break jumps to the throw after the block with
    // id still set to the lookup that failed. Lookups run in alphabetical id order, so when
    // several are missing only the first is named, e.g. a root lacking both endLive and startLive
    // reports endLive.
    missingId: {
      id = R.id.currentPlayerTime;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches; the generic result is cast to TextView on assignment, so a view with
      // this id of another type throws ClassCastException instead of being reported as missing.
      TextView currentPlayerTime = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayerTime == null) {
        break missingId;
      }

      id = R.id.currentPlayerTimeLabel;
      TextView currentPlayerTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayerTimeLabel == null) {
        break missingId;
      }

      id = R.id.endDuration;
      TextView endDuration = ViewBindings.findChildViewById(rootView, id);
      if (endDuration == null) {
        break missingId;
      }

      id = R.id.endDurationLabel;
      TextView endDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDurationLabel == null) {
        break missingId;
      }

      id = R.id.endLabel;
      TextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      id = R.id.endLive;
      TextView endLive = ViewBindings.findChildViewById(rootView, id);
      if (endLive == null) {
        break missingId;
      }

      id = R.id.endLiveLabel;
      TextView endLiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLiveLabel == null) {
        break missingId;
      }

      id = R.id.endMaxTimeShift;
      TextView endMaxTimeShift = ViewBindings.findChildViewById(rootView, id);
      if (endMaxTimeShift == null) {
        break missingId;
      }

      id = R.id.endMaxTimeShiftLabel;
      TextView endMaxTimeShiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (endMaxTimeShiftLabel == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeLabel;
      TextView endTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLabel == null) {
        break missingId;
      }

      id = R.id.endTimeShift;
      TextView endTimeShift = ViewBindings.findChildViewById(rootView, id);
      if (endTimeShift == null) {
        break missingId;
      }

      id = R.id.endTimeShiftLabel;
      TextView endTimeShiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (endTimeShiftLabel == null) {
        break missingId;
      }

      // The root cannot be found among its own children, so it is taken by cast; the cast runs
      // only after the thirteen lookups above succeed, so a wrong root type with one of those
      // views missing still reports the missing id.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.startDuration;
      TextView startDuration = ViewBindings.findChildViewById(rootView, id);
      if (startDuration == null) {
        break missingId;
      }

      id = R.id.startDurationLabel;
      TextView startDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDurationLabel == null) {
        break missingId;
      }

      id = R.id.startLabel;
      TextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = R.id.startLive;
      TextView startLive = ViewBindings.findChildViewById(rootView, id);
      if (startLive == null) {
        break missingId;
      }

      id = R.id.startLiveLabel;
      TextView startLiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLiveLabel == null) {
        break missingId;
      }

      id = R.id.startMaxTimeShift;
      TextView startMaxTimeShift = ViewBindings.findChildViewById(rootView, id);
      if (startMaxTimeShift == null) {
        break missingId;
      }

      id = R.id.startMaxTimeShiftLabel;
      TextView startMaxTimeShiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (startMaxTimeShiftLabel == null) {
        break missingId;
      }

      id = R.id.startOffset;
      TextView startOffset = ViewBindings.findChildViewById(rootView, id);
      if (startOffset == null) {
        break missingId;
      }

      id = R.id.startOffsetLabel;
      TextView startOffsetLabel = ViewBindings.findChildViewById(rootView, id);
      if (startOffsetLabel == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startTimeLabel;
      TextView startTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLabel == null) {
        break missingId;
      }

      id = R.id.startTimeShift;
      TextView startTimeShift = ViewBindings.findChildViewById(rootView, id);
      if (startTimeShift == null) {
        break missingId;
      }

      id = R.id.startTimeShiftLabel;
      TextView startTimeShiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (startTimeShiftLabel == null) {
        break missingId;
      }

      // Every view argument is non-null here; rootView is cast again and passed as both rootView
      // and layout.
      return new DebugTimeLayoutBinding((ConstraintLayout) rootView, currentPlayerTime,
          currentPlayerTimeLabel, endDuration, endDurationLabel, endLabel, endLive, endLiveLabel,
          endMaxTimeShift, endMaxTimeShiftLabel, endTime, endTimeLabel, endTimeShift,
          endTimeShiftLabel, layout, startDuration, startDurationLabel, startLabel, startLive,
          startLiveLabel, startMaxTimeShift, startMaxTimeShiftLabel, startOffset, startOffsetLabel,
          startTime, startTimeLabel, startTimeShift, startTimeShiftLabel);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message, and throws Resources.NotFoundException itself if the id is unknown to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes through inflate to whoever called it, with no object built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
