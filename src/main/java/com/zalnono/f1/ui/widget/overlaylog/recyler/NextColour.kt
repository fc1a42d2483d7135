/*
 * Each get returns the current colour and flips to the other; ca comes first.
 */
package com.zalnono.f1.ui.widget.overlaylog.recyler

internal class NextColour(private val ca: Int, private val cb: Int) {

    private var colour = ca

    fun get(): Int {
        val oldColour = colour
        colour = if (colour == ca) cb else ca
        return oldColour
    }
}
