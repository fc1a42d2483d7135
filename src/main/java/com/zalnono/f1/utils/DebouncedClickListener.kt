/*
 * Click listener that forwards a click only when more than debounceInterval milliseconds have
 * passed since the previous click.
 */
package com.zalnono.f1.utils

import android.view.View

class DebouncedClickListener(private val debounceInterval: Long = 1000L, private val onClickListener: View.OnClickListener): View.OnClickListener {

   private var lastClick: Long = 0L

   constructor(onClickListener: View.OnClickListener) : this(1000, onClickListener)

   override fun onClick(v: View?) {
      val currentTime = System.currentTimeMillis()

      if (currentTime - lastClick > debounceInterval) {
         onClickListener.onClick(v)
      }

      // Swallowed clicks also update lastClick, so steady tapping keeps blocking: with 1000 ms,
      // clicks at t, t+600 and t+1200 forward only the first.
      lastClick = currentTime
   }

}
