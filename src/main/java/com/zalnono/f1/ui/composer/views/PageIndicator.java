/*
 * Receives the selected page index and the total page count to show.
 */
package com.zalnono.f1.ui.composer.views;

public interface PageIndicator {
	void setCurrentPage(int currentPage, int pagesTotal);
}
