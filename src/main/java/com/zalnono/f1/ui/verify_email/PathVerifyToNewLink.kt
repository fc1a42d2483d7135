/*
 * Path type; the activity binds it to pushing the resend dialog without popping.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.ui.subscription.PathNoArgs

class PathVerifyToNewLink(
    navigate: () -> Unit
) : PathNoArgs(navigate)
