package com.evnono.clearvrview.TMUserInterface.slider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnono.clearvrplayer.TimelineMarker;

/**
 * Floating banner showing a {@link TimelineMarker} title, optional subtitle, and a
 * colour accent bar matching the marker colour.
 *
 * <p>Built in code rather than from an XML layout.
 */
class TimelineMarkerBannerView extends LinearLayout {

  /** Colour accent bar below the title, coloured to match the marker. */
  private final View colorAccent;

  /** Primary marker title (always shown). */
  private final TextView titleView;

  /** Optional subtitle — hidden when absent or in compact mode. */
  private final TextView subtitleView;

  /** When true, subtitle is forced to GONE. */
  private boolean isCompact = false;

  public TimelineMarkerBannerView(@NonNull Context context) {
    super(context);
    // Children are added as title, accent bar, subtitle, so the vertical orientation stacks them
    // in that order.
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER_HORIZONTAL);

    int hPad = dp(12);
    int vPad = dp(6);
    setPadding(hPad, vPad, hPad, vPad);

    // Semi-transparent dark background with rounded corners
    GradientDrawable bg = new GradientDrawable();
    // Alpha 220 of 255 makes this about 86% opaque dark grey.
    bg.setColor(Color.argb(220, 30, 30, 30));
    bg.setCornerRadius(dp(8));
    setBackground(bg);

    // Title
    titleView = new TextView(context);
    titleView.setTextColor(Color.WHITE);
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
    titleView.setMaxLines(1);
    titleView.setGravity(Gravity.CENTER);
    LayoutParams titleParams = new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    titleView.setLayoutParams(titleParams);
    addView(titleView);

    // Colour accent bar (3dp height, full width)
    colorAccent = new View(context);
    LayoutParams accentParams = new LayoutParams(
        LayoutParams.MATCH_PARENT, dp(3));
    // The margin separates the bar from the title; the bar's width follows the banner's content
    // width minus padding.
    accentParams.topMargin = dp(4);
    colorAccent.setLayoutParams(accentParams);
    addView(colorAccent);

    // Subtitle (hidden by default)
    subtitleView = new TextView(context);
    subtitleView.setTextColor(Color.argb(180, 255, 255, 255));
    subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
    subtitleView.setMaxLines(1);
    subtitleView.setGravity(Gravity.CENTER);
    LayoutParams subParams = new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    subtitleView.setLayoutParams(subParams);
    // Stays GONE until configure finds a non-empty subtitle and compact mode is off.
    subtitleView.setVisibility(GONE);
    addView(subtitleView);

    // Start hidden
    setVisibility(GONE);
    // Starting at alpha 0 lets showAnimated fade in from fully transparent.
    setAlpha(0f);

    // Elevation so it floats above sibling views
    setElevation(dp(8));
  }

  /**
   * Configures the banner to display the given marker's title, subtitle, and accent colour.
   *
   * @param marker        The marker to display.
   * @param accentColor   Optional override colour for the accent bar. If null,
   *                      the marker's {@link TimelineMarker#getEffectiveColor() effective colour} is used.
   */
  public void configure(@NonNull TimelineMarker marker, @Nullable Integer accentColor) {
    // accentColor is unboxed only when it is non-null; otherwise the marker's effective colour is
    // used.
    int color = accentColor != null ? accentColor : marker.getEffectiveColor();

    // Update accent bar colour
    GradientDrawable accentBg = new GradientDrawable();
    accentBg.setColor(color);
    accentBg.setCornerRadius(dp(2));
    colorAccent.setBackground(accentBg);

    // Update title
    titleView.setText(marker.getTitle());

    // Show/hide subtitle
    subtitleView.setText(marker.getSubtitle() != null ? marker.getSubtitle() : "");
    if (marker.getSubtitle() != null && !marker.getSubtitle().isEmpty() && !isCompact) {
      subtitleView.setText(marker.getSubtitle());
      subtitleView.setVisibility(VISIBLE);
    } else {
      subtitleView.setVisibility(GONE);
    }
  }

  /** Fades the banner in. */
  public void showAnimated() {
    // The view must be VISIBLE before the fade, or the alpha change would not be seen.
    setVisibility(VISIBLE);
    // setListener(null) drops the listener left by hideAnimated, so it cannot set GONE when this
    // fade-in ends.
    animate()
        .alpha(1f)
        .setDuration(150)
        .setListener(null)
        .start();
  }

  /** Fades the banner out, then sets visibility to GONE. */
  public void hideAnimated() {
    // The view goes GONE only when the fade ends, so it keeps its layout space for the 150 ms.
    animate()
        .alpha(0f)
        .setDuration(150)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            setVisibility(GONE);
          }
        })
        .start();
  }

  /**
   * Enables or disables compact mode. In compact mode the subtitle is always hidden.
   */
  public void setCompact(boolean compact) {
    this.isCompact = compact;
    // Visibility is decided from the text already held by subtitleView, not from a marker.
    subtitleView.setVisibility(compact || subtitleView.getText().length() == 0 ? GONE : VISIBLE);
  }

  /**
   * Converts dp to pixels and truncates toward zero. For example, 3 dp at density 1.5 is 4.5,
   * which becomes 4 px.
   */
  private int dp(float value) {
    return (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value,
        getResources().getDisplayMetrics()
    );
  }
}
