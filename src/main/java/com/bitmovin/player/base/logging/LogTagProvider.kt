package com.bitmovin.player.base.logging

import android.os.Build
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import java.util.regex.Pattern
import kotlin.reflect.KClass

// Matches the "$1", "$2$1"... suffix of anonymous and lambda classes, which is cut from the tag.
private val PATTERN: Pattern = Pattern.compile("(\\$\\d+)+$")

internal class LogTagProvider(source: KClass<*>) {
    // Stack frames of these classes are skipped when looking for the caller
    private val classNames = listOf(LogTagProvider::class.qualifiedName, source.qualifiedName)

    fun getCallerTag(): String {
        // The first stack frame outside this class and the source class is taken as the caller;
        // throws NoSuchElementException if every frame matches.
        return Throwable().stackTrace.first { it.className !in classNames }.formatTag()
    }

    private fun StackTraceElement.formatTag(): String {
        var tag = className.substringAfterLast('.')
        val m = PATTERN.matcher(tag)
        if (m.find()) {
            tag = m.replaceAll("")
        }

        val maxLength = 23
        // Tags over 23 characters are cut only below API 26, where longer log tags are rejected.
        if (tag.length > maxLength && EnvironmentUtil.getBuildSdkInt() < Build.VERSION_CODES.O) {
            tag = tag.take(maxLength)
        }

        return tag
    }
}
