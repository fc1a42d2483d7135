/*
 * Path type; the activity binds it to pushing the failure dialog without popping.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.ui.subscription.PathNoArgs

class PathVerifyToVerifyFailure(
    navigate: () -> Unit
) : PathNoArgs(navigate)
