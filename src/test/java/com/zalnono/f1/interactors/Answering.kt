/*
 * Builds a dynamic proxy of an interface T for tests; it answers by method name only and ignores
 * the arguments.
 */
package com.zalnono.f1.interactors

import java.lang.reflect.Proxy

/** A [T] that answers each method named in [values] with its value, and every other one with null. */
inline fun <reified T> answering(vararg values: Pair<String, Any?>): T {
    val answers = values.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        answers[method.name]
    } as T
}
