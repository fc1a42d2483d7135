// Stand-in for the player SDK's EnvironmentUtil, which no registry serves: the platform level the in-source
// DRM configs choose their Parcel calls by.
package com.bitmovin.player.base.internal.util

import android.os.Build

object EnvironmentUtil {
    @JvmStatic
    fun getBuildSdkInt(): Int = Build.VERSION.SDK_INT
}
