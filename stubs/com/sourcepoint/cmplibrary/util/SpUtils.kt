// Stand-in for the Sourcepoint consent library's SpUtils.
package com.sourcepoint.cmplibrary.util

import android.content.Context

object SpUtils {
    /**
     * The stand-in keeps no consent data on the device, so there is nothing to clear.
     */
    fun clearAllData(context: Context) {
    }
}
