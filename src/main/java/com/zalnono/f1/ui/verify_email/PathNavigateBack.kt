/*
 * Path type; the activity binds it to its back handling, which asks the dialog first.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.ui.subscription.PathNoArgs

class PathNavigateBack(
    navigate: () -> Unit
) : PathNoArgs(navigate)
