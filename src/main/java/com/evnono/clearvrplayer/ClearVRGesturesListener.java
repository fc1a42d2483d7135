/*
 * Joins the Android scale and plain gesture callback interfaces into one abstract type, leaving
 * every callback to subclasses.
 */
package com.evnono.clearvrplayer;

import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

public abstract class ClearVRGesturesListener implements ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnGestureListener {
}
