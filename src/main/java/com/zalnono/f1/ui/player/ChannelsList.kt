package com.zalnono.f1.ui.player

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The channel switcher list of the TV player layouts; its ChannelsAdapter moves the cursor.
 */
class ChannelsList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
