/*
 * Supplies the current display width and height in pixels.
 */
package com.zalnono.f1.interactors.images

interface DisplayBoundsProvider {
    val width: Int
    val height: Int
}
