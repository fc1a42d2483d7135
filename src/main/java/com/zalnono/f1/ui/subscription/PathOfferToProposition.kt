/*
 * A PathNoArgs that adds nothing; navigate passes straight to its constructor.
 */
package com.zalnono.f1.ui.subscription

class PathOfferToProposition(navigate: () -> Unit) : PathNoArgs(navigate)
