/*
 * Supplies the page count and builds the view for each data index; LoopedPagerAdapter passes
 * indexes already mapped from pager positions.
 */
package com.zalnono.f1.ui.composer.views;

import android.view.View;
import android.view.ViewGroup;

import com.zalnono.f1.interactors.images.ImageShape;

public interface PageContentSource {
    int getItemsCount();

    View instantiateChildViewFor(ViewGroup parent, int position, ImageShape imageShape);

    void setAnalyticsParams(String pageId, int position);
}
