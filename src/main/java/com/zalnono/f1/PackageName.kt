/*
 * There is no equals override, so two instances with the same name compare unequal.
 */
package com.zalnono.f1

/**
 * The application's package name as an injectable value; toString gives the name itself.
 */
class PackageName(private val name: String) {
    override fun toString(): String = name
}
