/*
 * Sealed base for the header models that VideoPageHeaderViewHolder.bind must handle exhaustively.
 */
package com.zalnono.f1.ui.details

sealed class VideoPageHeaderViewModel
