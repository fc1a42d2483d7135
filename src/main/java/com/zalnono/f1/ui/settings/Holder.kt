/*
 * Sealed base class that the settings row view holders extend.
 */
package com.zalnono.f1.ui.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class Holder(view: View) : RecyclerView.ViewHolder(view)
