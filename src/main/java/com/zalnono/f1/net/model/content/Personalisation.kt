/*
 * Wraps a User and falls back to a new User() when none is given.
 */
package com.zalnono.f1.net.model.content

data class Personalisation(
    val user: User = User()
)
