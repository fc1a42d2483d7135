/*
 * Wraps the CloseGuard and NIO exception constructors and the ClassValue lookup in static methods,
 * so that callers reach those types only through these calls.
 */
package okio

import android.util.CloseGuard
import java.nio.file.FileSystemException
import java.nio.file.NoSuchFileException

/** Outlined calls to platform APIs that are not available on every API level. */
object NioSystemFileSystemApiHelper {
    @JvmStatic
    fun createCloseGuard(): CloseGuard = CloseGuard()

    /**
     * Indexing a ClassValue returns its value for clazz, computing that value on the first request
     * for clazz.
     */
    @JvmStatic
    fun getCached(cache: ClassValue<*>, clazz: Class<*>): Any? = cache[clazz]

    @JvmStatic
    fun newFileSystemException(
        file: String?,
        other: String?,
        reason: String?,
    ): FileSystemException = FileSystemException(file, other, reason)

    @JvmStatic
    fun newNoSuchFileException(
        file: String?,
        other: String?,
        reason: String?,
    ): NoSuchFileException = NoSuchFileException(file, other, reason)

    @JvmStatic
    fun noOp() {
    }
}
