/*
 * String constants for three content types, each value spelled as its name.
 */
package com.zalnono.f1.model

object ContentType {
    const val VIDEO = "VIDEO"
    const val BUNDLE = "BUNDLE"
    const val LAUNCHER = "LAUNCHER"
}
