package com.zalnono.f1.ui.widget;

/**
 * A PageIndicator is responsible to show an visual indicator on the total views
 * and the current visible view.
 */
public interface PageIndicator {

    /**
     * Sets the current page and the total number of pages.
     *
     * @param current index of the current page
     * @param total total number of pages
     */
    void setCurrentPage(int current, int total);

}
