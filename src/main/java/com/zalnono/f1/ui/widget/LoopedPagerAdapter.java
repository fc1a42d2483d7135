/*
 * Feeds a ViewPager from a PageContentSource so that paging wraps around. When the source has two
 * or more items, one or two fake pages that copy the last and first items are added at each end.
 * Each page is keyed by a string, and the keys map holds the page's view. A page-change listener
 * updates the indicator and, once scrolling goes idle on a fake page, jumps without animation to
 * the matching real page. The pager, source and indicator are held weakly, and if the source is
 * gone the count falls to 0.
 */
package com.zalnono.f1.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalnono.f1.interactors.images.ImageShape;
import com.zalnono.f1.ui.contract.PageContentSource;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;

/**
 * Adapter to support independently loop pager content
 */
public final class LoopedPagerAdapter extends PagerAdapter {

    /**
     * Keys are always Strings, so the TreeMap can compare them with each other. The map stores one
     * view per live page key.
     */
    private final Map<Object, View> keys = new TreeMap<>();

    private static final String FIRST_ITEM = "first";
    private static final String LAST_ITEM = "last";

    private final WeakReference<ViewPager> pagerWeakReference;
    private final WeakReference<PageContentSource> sourceWeakReference;
    private final WeakReference<PageIndicator> indicatorWeakReference;

    /*
     * Whether to use 2 fake pages before and after the main list instead of 1
     */
    private boolean visibleFakeItems;
    /**
     * Passed unchanged to the source for every page view.
     */
    private ImageShape imageShape;

    public LoopedPagerAdapter(ViewPager pager, PageContentSource source, PageIndicator indicator) {
        this.pagerWeakReference = new WeakReference<>(pager);
        this.sourceWeakReference = new WeakReference<>(source);
        this.indicatorWeakReference = new WeakReference<>(indicator);

        // Every listener already on the pager is removed, so only this adapter's listener is left
        // to react to page changes.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new LoopedPagerListener());
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        // After the data changes, the pager moves without animation to the first real page. That
        // is position 1, or 2 when two fake pages are used.
        setupFirstItemPosition();

        // A count of 0 or 1 means the source has fewer than 2 items, because any looped list
        // counts at least 4. In that case the indicator is given zero pages.
        if (getCount() <= 1) {
            PageIndicator indicator = indicatorWeakReference.get();
            if (indicator != null) {
                indicator.setCurrentPage(0, 0);
            }
        }
    }

    private void setupFirstItemPosition() {
        if (isUsualBehavior()) {
            return;
        }
        ViewPager pager = pagerWeakReference.get();
        int firstItemPosition = visibleFakeItems ? 2 : 1; //position of first item
        if (pager != null) {
            pager.setCurrentItem(firstItemPosition, false);
        }
    }

    @Override
    public int getCount() {
        // Example: 3 items give 5 with one fake page per end, or 7 with two.
        int itemsCount = getDataItemsCount() + (isUsualBehavior() ? 0 : visibleFakeItems ? 4 : 2);
        return itemsCount;
    }

    private int getDataItemsCount() {
        PageContentSource source = sourceWeakReference.get();
        if (source == null) {
            return 0;
        }
        return source.getItemsCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object key) {
        if (keys.containsKey(key)) {
            return keys.get(key).equals(view);
        }
        return false;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int dataPos = getDataPosition(position);
        // get source if any else null
        PageContentSource source = sourceWeakReference.get();
        // create view
        View view = source != null ?
                source.instantiateChildViewFor(container, dataPos, imageShape) : null;
        // get key for this view. key used to manage position
        final Object key = getKeyFor(position);
        if (keys.containsKey(key)) {
            // Two live pages sharing a key would overwrite each other's view in the map, so the
            // adapter fails here instead.
            throw new RuntimeException("Attempt to add view with the same key! " + key);
        }
        // add view to list
        keys.put(key, view);
        return key;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object key) {
        if (keys.containsKey(key)) {
            container.removeView(keys.get(key));
            keys.remove(key);
        }
    }

    /**
     * Maps a pager position to a source index. With 3 items and offset 1, position 0 maps to 2,
     * positions 1 to 3 map to 0 to 2, and position 4 maps to 0. With offset 2, positions 0 and 1
     * map to 1 and 2, and positions 5 and 6 map to 0 and 1.
     */
    private int getDataPosition(int position) {
        if (isUsualBehavior()) {
            return position;
        }
        int dataItemsCount = getDataItemsCount();
        int fakeItemsOffset = visibleFakeItems ? 2 : 1;
        //handle cases for fake items at start and end
        if (position < fakeItemsOffset) {
            return position + dataItemsCount - fakeItemsOffset;
        }
        int lastItemValidPos = dataItemsCount - 1 + fakeItemsOffset;
        if (position > lastItemValidPos) {
            return position - lastItemValidPos - 1;
        }
        return position - fakeItemsOffset;
    }

    /**
     * Fake pages get a "first" or "last" prefix, so a fake copy and its real page never share a
     * key. For example, with 3 items and offset 1, positions 0 and 4 get the keys "first2" and
     * "last0", while the real pages get "0" to "2".
     */
    private String getKeyFor(int position) {
        // since page slides then key should be unique and make sense
        if (isUsualBehavior()) {
            return String.valueOf(position);
        }
        int dataPos = getDataPosition(position);
        int dataItemsCount = getDataItemsCount();
        int fakeItemsOffset = visibleFakeItems ? 2 : 1;
        if (position < fakeItemsOffset) {
            return FIRST_ITEM + dataPos;
        }
        if (position > dataItemsCount - 1 + fakeItemsOffset) {
            return LAST_ITEM + dataPos;
        }
        return String.valueOf(position - fakeItemsOffset);
    }


    /**
     * With 3 items and offset 1, idling on position 0 jumps to position 3, the real last item, and
     * idling on position 4 jumps to position 1, the real first item. Real positions are left
     * alone.
     */
    private void changeFakePagerPosition(int position) {
        if (isUsualBehavior()) {
            return;
        }
        ViewPager pager = pagerWeakReference.get();
        if (pager != null) {
            int itemsCount = getDataItemsCount();
            int fakeItemsOffset = visibleFakeItems ? 2 : 1;
            int lastItemOnFakeList = itemsCount - 1 + fakeItemsOffset;
            // change invalid position - move to main list
            if (position < fakeItemsOffset) {
                pager.setCurrentItem(itemsCount + fakeItemsOffset - 1, false);
            } else if (position > lastItemOnFakeList) {
                pager.setCurrentItem(fakeItemsOffset, false);
            }
        }
    }

    private boolean isUsualBehavior() {
        // With 0 or 1 items the adapter acts as a plain pager: no fake pages, keys equal to
        // positions, and no jumps.
        return getDataItemsCount() < 2;
    }

    private void updatePageIndicator(int position) {
        PageIndicator indicator = indicatorWeakReference.get();
        if (indicator == null) {
            return;
        }
        // The data position is sent, so a fake page lights the same dot as its real copy.
        indicator.setCurrentPage(getDataPosition(position), getDataItemsCount());
    }

    /**
     * Updates the indicator on page change and jumps from fake pages to the main list once scrolling stops.
     */
    private final class LoopedPagerListener extends ViewPager.SimpleOnPageChangeListener {

        /**
         * It starts at -1 so the first selection always counts.
         */
        private int previousPosition = -1;
        private boolean positionChanged;

        @Override
        public void onPageSelected(int position) {
            if (previousPosition == position) {
                return;
            }
            previousPosition = position;
            positionChanged = true;
            updatePageIndicator(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The jump waits until scrolling has stopped, so it happens only after the pager has
            // settled on the fake page.
            if (positionChanged && (state == ViewPager.SCROLL_STATE_IDLE)) {
                positionChanged = false;
                changeFakePagerPosition(previousPosition);
            }
        }

    }

}
