/*
 * Player state carrying an error's numeric code and its type name.
 */
package com.zalnono.f1.ui.proposition

class Error(val code: Int, val type: String) : PlayerState()
