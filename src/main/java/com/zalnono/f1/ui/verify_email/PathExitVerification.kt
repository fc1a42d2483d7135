/*
 * Path type; the activity binds it to finishing the whole verification activity.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.ui.subscription.PathNoArgs

class PathExitVerification(
    navigate: () -> Unit
) : PathNoArgs(navigate)
