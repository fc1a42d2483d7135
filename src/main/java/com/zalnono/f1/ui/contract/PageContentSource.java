/*
 * Reports how many child views exist and builds the view for each position and image shape.
 */
package com.zalnono.f1.ui.contract;

import android.view.View;
import android.view.ViewGroup;

import com.zalnono.f1.interactors.images.ImageShape;

public interface PageContentSource {

    int getItemsCount();

    View instantiateChildViewFor(ViewGroup container, int childPosition, ImageShape imageShape);

}
