/*
 * Path type; the activity binds it to popping the top dialog, then showing success.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.ui.subscription.PathNoArgs

class PathEmailResendToVerifySuccess(
    navigate: () -> Unit
) : PathNoArgs(navigate)
