package com.zalnono.f1.ui.dialog

import android.view.View

import com.zalnono.f1.tv.databinding.TvPopupDialogBinding
import com.zalnono.f1.ui.updateWidth

/**
 * Listens to layout changes and aligns the buttons to the one
 * that needs most space
 */
class AlignActionButtonsToWidestListener(
  private val binding: TvPopupDialogBinding,
) : View.OnLayoutChangeListener {
  /**
   * Widths are read after layout, when each button has measured its own text.
   */
  override fun onLayoutChange(
    view: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int,
  ) {
    // Make sure to run it only once
    view.removeOnLayoutChangeListener(this)
    // Example: secondary 180 and primary 240 give 240 for both.
    val usedWidthOfWidestButton = listOf(binding.buttonSecondary.width, binding.buttonPrimary.width)
      .max()
    // Align the buttons to the one with the widest text
    binding.apply {
      // Widening a button triggers another layout; the listener was already removed, so this never
      // loops.
      buttonSecondary.updateWidth(usedWidthOfWidestButton)
      buttonPrimary.updateWidth(usedWidthOfWidestButton)
    }

  }
}
