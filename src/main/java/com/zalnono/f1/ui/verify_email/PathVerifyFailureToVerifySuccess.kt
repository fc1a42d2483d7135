/*
 * Path type; the activity binds it to popping the failure step, then pushing success.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.ui.subscription.PathNoArgs

class PathVerifyFailureToVerifySuccess(
    navigate: () -> Unit
) : PathNoArgs(navigate)
