/*
 * Holds a playhead position that defaults to -1 when no value is given.
 */
package com.zalnono.f1.net.model.content

data class Resume(
    val playHeadPosition: Long = -1L
)
