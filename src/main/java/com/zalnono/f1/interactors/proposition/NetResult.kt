/*
 * Holds a success flag and an integer code, defaulting to false and 0.
 */
package com.zalnono.f1.interactors.proposition

data class NetResult(val isSuccess: Boolean = false, val code: Int = 0)
