// Stand-in for core-performance's DefaultDevicePerformance (no registry serves core-performance):
// the media performance class the platform reports (Build.VERSION.MEDIA_PERFORMANCE_CLASS, from
// Android 12), or 0 (no class) before that. DevicePerformance is the project's own interface.
package androidx.core.performance

import android.os.Build

class DefaultDevicePerformance : DevicePerformance {
    override val mediaPerformanceClass: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.VERSION.MEDIA_PERFORMANCE_CLASS else 0
}
