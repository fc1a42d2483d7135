/*
 * Path type; the activity binds it to pushing the first verify dialog.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.ui.subscription.PathNoArgs

class PathToVerifyEmailDialog(
    navigate: () -> Unit
) : PathNoArgs(navigate)
