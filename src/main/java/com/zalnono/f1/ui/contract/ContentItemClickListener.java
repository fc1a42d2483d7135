/*
 * Click callbacks for a content item or a rail's action page; both default to no-ops.
 */
package com.zalnono.f1.ui.contract;

import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.model.Rail;

public interface ContentItemClickListener {

    default void onContentItemClick(ContentItem contentItem) { }

    default void onOpenRailActionPageClick(Rail singleRail) { }
}
