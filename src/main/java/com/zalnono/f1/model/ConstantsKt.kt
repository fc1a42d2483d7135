@file:JvmName("ConstantsKt")

package com.zalnono.f1.model

/**
 * Constants that represent a text to be replaced.
 */
const val KEY_SAVING = "{{saving}}"
/**
 * These placeholders are matched as literal text, braces included.
 */
const val KEY_AMOUNT = "{{amount}}"
const val KEY_PERIOD = "{{period}}"
