/*
 * Path type that passes its navigate callback straight to PathNoArgs.
 */
package com.zalnono.f1.ui.subscription

class PathRegistrationToReview(navigate: () -> Unit) : PathNoArgs(navigate)
