/*
 * Path type; the activity binds it to pushing the success dialog without popping.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.ui.subscription.PathNoArgs

class PathVerifyToVerifySuccess(
    navigate: () -> Unit
) : PathNoArgs(navigate)
