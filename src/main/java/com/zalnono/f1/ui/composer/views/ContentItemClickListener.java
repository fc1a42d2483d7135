/*
 * Tap callbacks for content items and rails; both defaults do nothing, so implementers override
 * only what they use.
 */
package com.zalnono.f1.ui.composer.views;

import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.model.Rail;

public interface ContentItemClickListener {
    default void onContentItemClick(ContentItem contentItem) { }
    default void onOpenRailActionPageClick(Rail rail) { }
}
