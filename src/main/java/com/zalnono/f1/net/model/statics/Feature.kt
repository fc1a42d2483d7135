/*
 * Wraps one description string, which has no default and must be given.
 */
package com.zalnono.f1.net.model.statics

data class Feature(val description: String)
