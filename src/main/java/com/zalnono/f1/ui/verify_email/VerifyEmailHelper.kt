/*
 * Helpers for the verify-email screens: text extensions that add trailing padding and an icon, and
 * checks that read the verification flags from an authentication event.
 */
package com.zalnono.f1.ui.verify_email

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent
import com.zalnono.f1.interactors.authentication.State

/**
 * The icon takes the place of the last character through its span; a width or height of 0 falls
 * back to the drawable's intrinsic size. If the drawable is not found, the builder is returned
 * unchanged.
 */
fun SpannableStringBuilder.addImageToEndOfTheString(drawableResourceId: Int, context: Context, width: Int = 0, height: Int = 0): SpannableStringBuilder {
    ContextCompat.getDrawable(context, drawableResourceId)?.apply {
        setBounds(0, 0, if (width == 0) intrinsicWidth else width, if (height == 0) intrinsicHeight else height)
        val imageSpan = CenteredImageSpan(this)
        val length = this@addImageToEndOfTheString.toString().length
        setSpan(imageSpan, length - 1, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }
    return this
}

fun String.addTwoNonBreakingSpaces(): String {
    val nbsp = '\u00A0'
    return "$this$nbsp$nbsp"
}

fun AuthenticationStateEvent.isForceVerify(): Boolean = get("KEY_IS_FORCE_VERIFY") as? Boolean ?: false

fun AuthenticationStateEvent.isVerify(): Boolean = get("KEY_IS_VERIFY") as? Boolean ?: false

/**
 * True only for a login or silent login success that carries neither verification flag; a flag
 * that is missing or not a Boolean counts as false.
 */
fun AuthenticationStateEvent.isEmailVerified(): Boolean = (State.LOGIN_SUCCESS == state || State.SILENT_LOGIN_SUCCESS == state) && !isForceVerify() && !isVerify()

fun AuthenticationStateEvent.isEmailVerifyEvent(): Boolean = isVerify() || isForceVerify()
