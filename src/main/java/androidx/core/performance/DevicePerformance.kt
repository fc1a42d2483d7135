package androidx.core.performance

/**
 * Exposes the device's media performance class as a plain integer value.
 */
interface DevicePerformance {
    /**
     * Media performance class of the device.
     */
    val mediaPerformanceClass: Int
}
