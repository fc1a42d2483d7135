package com.zalnono.f1.net.model

import com.zalnono.f1.utils.isEmpty
import timber.log.Timber

class PathBuilder {

    private val pathList = arrayListOf<String>()

    /**
     * Splits the path on '/' and adds its non-empty parts.
     */
    fun append(path: String): PathBuilder {
        // Any failure is logged and swallowed, and the builder is returned unchanged.
        try {
            if (path.isEmpty()) return this
            // Empty segments are dropped, so "/a//b/" adds just "a" and "b".
            val pathArray: List<String> = path.split("/").filter { it.isNotEmpty() }
            pathList.addAll(pathArray)
        } catch (e: Exception) {
            Timber.e("Unexpected error occurred while adding $path to path.\n$e")
        }
        return this
    }

    /**
     * Appends each argument in turn, so the call order is the segment order.
     */
    fun appendInOrder(vararg pathList: String): PathBuilder {
        pathList.forEach { append(it) }
        return this
    }

    /**
     * Joins all of the parts with '/' into one path.
     */
    fun build(): String = pathList.joinToString("/")

}
