/*
 * Extension helpers for strings and char sequences. They strip email addresses, format without
 * throwing, map between null and empty strings, and bold text inside a SpannableStringBuilder.
 * Other helpers trim an ellipsized label back to whole words, join a collection with commas, and
 * parse a URL without throwing.
 */
package com.zalnono.f1.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Patterns
import java.net.MalformedURLException
import java.net.URL
import timber.log.Timber

/**
 * Removes every match of the platform email pattern anywhere in the string.
 */
fun String.removeEmail(): String = this.replace(Patterns.EMAIL_ADDRESS.pattern().toRegex(), "")

fun String?.isEmpty() = this == null || this.length == 0
/**
 * A bad format or bad arguments are logged, and the unformatted template is returned.
 */
fun String.safeFormat(vararg args: Any?) = try {
    String.format(this, *args)
} catch (ex: Exception) {
    Timber.e(ex)
    this
}

fun String?.ifNullOrEmpty(defaultValue: () -> String): String =
    if (this == null || this.length == 0) defaultValue() else this

fun String?.nullIfEmpty(): String? = if (this == null || this.length == 0) null else this

/**
 * Only the first occurrence is bolded, and the builder is returned unchanged when the text is
 * absent.
 */
fun SpannableStringBuilder.bold(textToBold: String): SpannableStringBuilder {
    val first = this.toString().indexOf(textToBold)
    if (first < 0) {
        return this
    }
    this.apply {
        setSpan(StyleSpan(Typeface.BOLD), first, first + textToBold.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

fun CharSequence?.adjustEllipsisByWord(destination: CharSequence?): CharSequence {
    if (this.isNullOrEmpty() || destination.isNullOrEmpty()) {
        return ""
    }
    if (this == destination) {
        return this
    }
    // Example: source "hello world foo" and destination "hello wor…" yield "hello", because source
    // word "world" differs from the cut word "wor".
    if (destination.contains(ELLIPSIS)) {
        val destinationWithoutEllipsis = destination.toString().substringBeforeLast(ELLIPSIS)
        val srcWords = this.split(' ')
        val destinationWords = destinationWithoutEllipsis.split(' ')
        // Compares the source word at the position of the destination's last word; if they match,
        // no word was cut and the destination is kept.
        return if (srcWords.size > 1 && srcWords.size >= destinationWords.size &&
            !srcWords[destinationWords.size - 1].equals(destinationWords.last())) {
            destinationWithoutEllipsis.substringBeforeLast(' ') + ""
        } else {
            destination
        }
    }
    return destination
}

/**
 * Returns null rather than "" for an empty collection, and joins with commas and no spaces.
 */
fun Collection<String>.toCommaSeparatedString() = if (this.isEmpty()) null else joinToString(",")

fun String.toUrlOrNull(): URL? {
    return try {
        URL(this)
    } catch (e: MalformedURLException) {
        Timber.e(e, "Cant parse '${this}' to URL" )
        null
    }
}

/**
 * Returns null for empty or whitespace-only strings.
 */
fun String.takeIfNotBlank() = this.takeUnless { it.isBlank() }

fun List<String>?.containsNullSafe(other: String) = this?.contains(other) == true

const val ELLIPSIS = '\u2026'
