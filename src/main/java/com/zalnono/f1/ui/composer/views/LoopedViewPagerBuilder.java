/*
 * Builds a ViewPager whose pages seem to loop, by padding the real data pages with extra copies of
 * the items at each end and jumping silently from a copy to the real page that shows the same
 * item. buildWithSource creates the adapter, sizes the pager and side views from the image size
 * for the item count, and only then sets the adapter. In tablet landscape with three or more
 * items, two copies sit at each end and stay partly visible beside the current page; otherwise
 * there is one copy at each end. With fewer than two data items the adapter acts as a plain
 * one-to-one pager. Page views are found through string keys in a map that instantiateItem,
 * destroyItem and isViewFromObject share.
 */
package com.zalnono.f1.ui.composer.views;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.R;
import com.zalnono.f1.interactors.images.ImageShape;
import com.zalnono.f1.interactors.images.ImagesProvider;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;

public class LoopedViewPagerBuilder {
	/**
	 * Sizing runs before setAdapter because it sets imageShape and visibleFakeItems, which page
	 * creation and getCount read.
	 */
	public static PagerAdapter buildWithSource(ViewPager viewPager, PageContentSource contentSource,
											   PageIndicator pageIndicator, int dataItemsCount, View leftPadding,
											   View rightPadding) {
		LoopedPagerAdapter pagerAdapter =new LoopedPagerAdapter(viewPager, contentSource, pageIndicator);
		configurePagerSize(viewPager, pagerAdapter, dataItemsCount, leftPadding, rightPadding);
		viewPager.setAdapter(pagerAdapter);
		return pagerAdapter;
	}

	private static void configurePagerSize(ViewPager pager, LoopedPagerAdapter pagerAdapter, int dataItemsCount,
										   View leftPadding, View rightPadding) {
		BaseApplication app = ((BaseApplication)pager.getContext().getApplicationContext());
		ImagesProvider imagesProvider = app.getAppComponent(true).getImagesProvider();
		ImageShape imageShape = dataItemsCount >= 3 ? ImageShape.HERO_3_MORE_ITEMS : ImageShape.HERO;
		Point size = imagesProvider.getSizeOf(imageShape);
		int screenWidth = app.getResources().getDisplayMetrics().widthPixels;
		// Space left on each side of one centred image, e.g. a 1280 px screen and an 800 px image
		// give 240 px per side.
		int sideSize = (screenWidth - size.x) / 2;

		if (app.getResources().getBoolean(R.bool.isTabletLandscape) && dataItemsCount >= 3) {
			pagerAdapter.visibleFakeItems = true;
			pager.setClipToPadding(false);
			// With clipToPadding off, the padding strips show the neighbouring pages, which here
			// are the extra copies at the ends.
			pager.setPadding(sideSize, 0, sideSize, 0);
			leftPadding.setVisibility(View.VISIBLE);
			rightPadding.setVisibility(View.VISIBLE);

			ConstraintLayout.LayoutParams leftParams = new ConstraintLayout.LayoutParams(sideSize, size.y);
			// The right view keeps its existing params and is pinned to the parent's right edge,
			// while the left view gets fresh params with only a size.
			ConstraintLayout.LayoutParams rightParams = new ConstraintLayout.LayoutParams(rightPadding.getLayoutParams());
			rightParams.width = sideSize;
			rightParams.height = size.y;
			rightParams.rightToRight = ConstraintSet.PARENT_ID;

			leftPadding.setLayoutParams(leftParams);
			rightPadding.setLayoutParams(rightParams);
		}
		pagerAdapter.imageShape = imageShape;
		// The pager's height becomes the image height, replacing its layout params with a
		// full-width ConstraintLayout size.
		pager.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, size.y));
	}

	private final static class LoopedPagerAdapter extends PagerAdapter {
		private static final String FIRST_ITEM = "first";
		private static final String LAST_ITEM = "last";
		private final WeakReference<ViewPager> pagerWeakReference;
		private final WeakReference<PageContentSource> sourceWeakReference;
		private final WeakReference<PageIndicator> indicatorWeakReference;
		/**
		 * Maps each page key returned by instantiateItem to its view; keys are Strings, so the
		 * TreeMap can order them.
		 */
		private final Map<Object, View> keys = new TreeMap<>();
		private boolean visibleFakeItems;
		private ImageShape imageShape;

		private LoopedPagerAdapter(ViewPager pager, PageContentSource source, PageIndicator indicator) {
			super();
			this.pagerWeakReference = new WeakReference<>(pager);
			this.sourceWeakReference = new WeakReference<>(source);
			this.indicatorWeakReference = new WeakReference<>(indicator);
			// Every listener already on the pager is removed, so this adapter's looping listener
			// is the only one left.
			pager.clearOnPageChangeListeners();
			pager.addOnPageChangeListener(new LoopedPagerListener());
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			// After a data change the pager moves, without animation, to the first real page:
			// position 1, or 2 when two copies sit at each end.
			setupFirstItemPosition();

			if (getCount() <= 1) {
				PageIndicator indicator = indicatorWeakReference.get();
				if (indicator != null) {
					indicator.setCurrentPage(0, 0);
				}
			}
		}

		private void setupFirstItemPosition() {
			if (!isUsualBehavior()) {
				ViewPager pager = pagerWeakReference.get();
				int position = visibleFakeItems ? 2 : 1;
				if (pager != null) {
					pager.setCurrentItem(position, false);
				}
			}
		}


		@Override
		public int getCount() {
			// Examples: 5 items with visible copies give 9 pages, 5 items otherwise give 7, and 1
			// item gives 1.
			return getDataItemsCount() + (isUsualBehavior() ? 0 : (visibleFakeItems? 4 : 2));
		}

		private int getDataItemsCount() {
			PageContentSource source = sourceWeakReference.get();
			return source == null ? 0 : source.getItemsCount();
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object key) {
			if (keys.containsKey(key)) {
				return keys.get(key).equals(view);
			}
			return false;
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			// A page key that is already in the map raises a RuntimeException instead of replacing
			// the stored view.
			int listPosition = getDataPosition(position);
			PageContentSource source = sourceWeakReference.get();
			View child = source != null ? source.instantiateChildViewFor(container, listPosition, imageShape) : null;
			String key  = getKeyFor(position);
			if (keys.containsKey(key)) {
				throw new RuntimeException("Attempt to add view with the same key! " + key);
			}
			keys.put(key, child);
			return key;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object key) {
				if (keys.containsKey(key)) {
				container.removeView(keys.get(key));
				keys.remove(key);
			}
		}

		/**
		 * Example with 4 items and two copies per end: positions 0 and 1 give data 2 and 3,
		 * positions 2 to 5 give 0 to 3, and positions 6 and 7 give 0 and 1.
		 */
		private int getDataPosition(int position) {
			if (isUsualBehavior()) {
				return position;
			} else {
				int dataItemsCount = getDataItemsCount();
				int firstBoundary = visibleFakeItems ? 2 : 1;
				if (position < firstBoundary) {
					return dataItemsCount + position - firstBoundary;
				} else if (position > dataItemsCount - 1 + firstBoundary) {
					return position - (dataItemsCount - 1 + firstBoundary) - 1;
				} else {
					return position - firstBoundary;
				}
			}
		}

		/**
		 * Copies get prefixed keys so they never clash with the real page for the same item, e.g.
		 * with 4 items and one copy per end: position 0 gives "first3", position 5 gives "last0",
		 * and position 2 gives "1".
		 */
		private String getKeyFor(int position) {
			if (isUsualBehavior()) {
				return String.valueOf(position);
			} else {
				int dataPosition = getDataPosition(position);
				int dataItemsCount = getDataItemsCount();
				int firstBoundary = visibleFakeItems ? 2 : 1;
				if (position < firstBoundary) {
					return FIRST_ITEM + dataPosition;
				} else if (position > dataItemsCount - 1 + firstBoundary) {
					return LAST_ITEM + dataPosition;
				} else {
					return String.valueOf(position - firstBoundary);
				}
			}
		}

		/**
		 * Only a fake position causes a jump, with no animation, to the real page that shows the
		 * same data item.
		 */
		private void changeFakePagerPosition(int position) {
			if (isUsualBehavior()) return;
			ViewPager pager = pagerWeakReference.get();
			if (pager == null) return;

			int dataItemsCount = getDataItemsCount();
			int firstBoundary = visibleFakeItems ? 2 : 1;
			int secondBoundary = dataItemsCount - 1 + firstBoundary;
			// Example with 4 items and one copy per end: position 0 jumps to 4 (data 3), and
			// position 5 jumps to 1 (data 0).
			if (position < firstBoundary) {
				pager.setCurrentItem(dataItemsCount + position, false);
			} else if (position > secondBoundary) {
				pager.setCurrentItem(position - dataItemsCount, false);
			}
		}

		private boolean isUsualBehavior() {
			// Fewer than two items means no extra pages, so positions and data indexes are the
			// same.
			return getDataItemsCount() < 2;
		}

		private void updatePageIndicator(int position) {
			PageIndicator pageIndicator = indicatorWeakReference.get();
			if (pageIndicator != null) {
				// The indicator gets the data index, so a copy and its real page show the same
				// indicator page.
				pageIndicator.setCurrentPage(getDataPosition(position), getDataItemsCount());
			}
		}

		private final class LoopedPagerListener extends ViewPager.SimpleOnPageChangeListener {

			/**
			 * Starts at -1 so the first selection always counts as a change.
			 */
			private int previousPosition = -1;
			private boolean positionChanged;

			@Override
			public void onPageSelected(int position) {
				if (previousPosition == position) return;
				previousPosition = position;
				positionChanged = true;
				updatePageIndicator(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// The jump waits for a new selection and for the scroll to settle at idle, so it
				// never cuts into a running swipe.
				if (!positionChanged) return;

				switch (state) {
					case ViewPager.SCROLL_STATE_IDLE:
						positionChanged = false;
						// The flag is cleared before the jump; the jump then selects a real
						// position, for which changeFakePagerPosition does nothing.
						changeFakePagerPosition(previousPosition);
						break;
					default:
						break;
				}
			}
		}
	}
}
