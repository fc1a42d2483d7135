/*
 * Holds one object type string constant whose value equals its name.
 */
package com.zalnono.f1.model

object ObjectType {
    const val LAUNCHER = "LAUNCHER"
}
