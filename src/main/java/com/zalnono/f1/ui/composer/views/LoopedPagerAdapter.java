/*
 * Makes a ViewPager wrap around by surrounding the real pages with fake copies. One copy of the
 * last page goes before the data and one copy of the first page after it, or two on each side when
 * visibleFakeItems is true. With fewer than two data items, the adapter acts as a plain adapter.
 * Page views come from the PageContentSource and are stored in keys under string keys. The inner
 * listener updates the PageIndicator on each selection, and once scrolling settles on a fake page
 * it jumps without animation to the matching real page. The pager, source and indicator are held
 * weakly, and each use checks for null.
 */
package com.zalnono.f1.ui.composer.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalnono.f1.interactors.images.ImageShape;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;

public final class LoopedPagerAdapter extends PagerAdapter {
    private static final String FIRST_ITEM = "first";
    private static final String LAST_ITEM = "last";

    private final WeakReference<ViewPager> pagerWeakReference;
    private final WeakReference<PageContentSource> sourceWeakReference;
    private final WeakReference<PageIndicator> indicatorWeakReference;
    /**
     * A TreeMap keyed by the Strings from getKeyFor. A key already present when a page is
     * instantiated raises an exception.
     */
    private final Map<Object, View> keys = new TreeMap<Object, View>();

    private ImageShape imageShape;
    private boolean visibleFakeItems;

    public LoopedPagerAdapter(ViewPager pager, PageContentSource source, PageIndicator indicator) {
        this.pagerWeakReference = new WeakReference<ViewPager>(pager);
        this.sourceWeakReference = new WeakReference<PageContentSource>(source);
        this.indicatorWeakReference = new WeakReference<PageIndicator>(indicator);

        // Drops any listener already on the pager, so only this adapter's looping listener reacts
        // to page changes.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new LoopedPagerListener());
    }

    @Override public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        // Moves the pager past the leading fake copies onto the first real page, without
        // animation.
        setupFirstItemPosition();

        // With zero or one data item nothing loops, so the indicator is reset to show no pages.
        if (getCount() <= 1) {
            // update indicator for none data case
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
        int fakeItemsCount = visibleFakeItems ? 2 : 1;
        if (pager != null) {
            pager.setCurrentItem(fakeItemsCount, false);
        }
    }

    @Override public int getCount() {
        // e.g. 5 data items give 7 pages, or 9 with visibleFakeItems; 0 or 1 items give exactly
        // that count.
        return getDataItemsCount() + (isUsualBehavior() ? 0 : (visibleFakeItems ? 4 : 2));
    }

    private int getDataItemsCount() {
        PageContentSource source = sourceWeakReference.get();
        return source == null ? 0 : source.getItemsCount();
    }

    @Override public boolean isViewFromObject(View view, Object key) {
        if (keys.containsKey(key)) {
            // A key matches only the exact view stored for it by instantiateItem.
            return keys.get(key).equals(view);
        }
        return false;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        int dataPosition = getDataPosition(position);
        PageContentSource source = sourceWeakReference.get();
        View pageChild = source != null
                ? source.instantiateChildViewFor(container, dataPosition, imageShape) : null;

        Object key = getKeyFor(position);
        if (keys.containsKey(key)) {
            // Keys must be unique among live pages, because destroyItem removes the view by key.
            throw new RuntimeException("Attempt to add view with the same key! " + key);
        }
        keys.put(key, pageChild);
        return key;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object key) {
        if (keys.containsKey(key)) {
            container.removeView(keys.get(key));
            keys.remove(key);
        }
    }

    /**
     * Maps a pager position to a data index. e.g. with 5 items and one fake on each side, position
     * 0 maps to 4, positions 1 to 5 map to 0 to 4, and position 6 maps to 0.
     */
    private int getDataPosition(int position) {
        if (isUsualBehavior())
            return position;

        int dataCount = getDataItemsCount();
        int itemsBefore = visibleFakeItems ? 2 : 1;
        if (position < itemsBefore) {
            position = position - itemsBefore + dataCount; // back shift
        } else if (position > dataCount + itemsBefore - 1) {
            // next shift
            position = position - itemsBefore - dataCount;
        } else {
            position = position - itemsBefore;
        }
        return position;
    }

    /**
     * Fake pages get a first/last prefix so their keys never equal the plain key of the real page
     * showing the same data; e.g. with 5 items, position 0 is "first4" while position 5 is "4".
     */
    private String getKeyFor(int position) {
        if (isUsualBehavior())
            return String.valueOf(position);

        int dataPosition = getDataPosition(position);

        // generate really unique key for each item
        // so we don't get any problems with destroyItem() method
        // even when new data is set into the adapter
        int dataCount = getDataItemsCount();
        int itemsBefore = visibleFakeItems ? 2 : 1;
        if (position < itemsBefore) {
            return FIRST_ITEM + dataPosition; // KEY-FIRST
        } else if (position > dataCount + itemsBefore - 1) {
            return LAST_ITEM + dataPosition; // KEY-LAST
        }
        return String.valueOf(position - itemsBefore);
    }

    private void changeFakePagerPosition(int position) {
        // we should change fake item with its data item position
        // because on bounds set fake clone item
        if (isUsualBehavior())
            return;

        ViewPager pager = pagerWeakReference.get();
        if (pager == null)
            return;
        int dataCount = getDataItemsCount();
        int itemsBefore = visibleFakeItems ? 2 : 1;
        int lastItemPosition = itemsBefore + dataCount - 1;
        // A fake page before the data jumps to the last real page, and one after the data jumps to
        // the first; e.g. with 5 items and one fake on each side, settling on 0 moves to 5 and
        // settling on 6 moves to 1.
        if (position < itemsBefore) {
            position = dataCount + itemsBefore - 1;
            pager.setCurrentItem(position, false);
        } else if (position > lastItemPosition) {
            pager.setCurrentItem(itemsBefore, false);
        }
    }

    private boolean isUsualBehavior() {
        // With fewer than two data items there are no fake pages, and positions map one to one.
        return getDataItemsCount() < 2;
    }

    private void updatePageIndicator(int position) {
        PageIndicator indicator = indicatorWeakReference.get();
        if (indicator != null) {
            // Passes the data index, so a fake page lights the indicator of the page it copies.
            indicator.setCurrentPage(getDataPosition(position), getDataItemsCount());
        }
    }

    /**
     * Waits for the scroll to go idle before jumping off a fake page, so the swipe onto the copy
     * finishes before the silent repositioning.
     */
    private final class LoopedPagerListener extends ViewPager.SimpleOnPageChangeListener {
        private boolean positionChanged;
        /**
         * Starts at -1 so the first selection always counts as a change.
         */
        private int previousPosition = -1;

        @Override public void onPageSelected(int position) {
            // Ignores a repeated selection of the same position, which also covers the jump made
            // by changeFakePagerPosition landing on an already selected page.
            if (previousPosition == position) {
                return;
            }
            previousPosition = position;
            positionChanged = true;

            updatePageIndicator(position);
        }

        @Override public void onPageScrollStateChanged(int state) {
            if (!positionChanged) {
                return;
            }

            // Only an idle state after a real selection triggers the jump; the flag is cleared
            // first, so each selection jumps at most once.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                positionChanged = false;
                changeFakePagerPosition(previousPosition);
            }
        }
    }
}
