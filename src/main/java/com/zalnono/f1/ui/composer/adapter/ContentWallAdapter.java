/*
 * Backs a RecyclerView wall of content items with the same list handling as the grid adapter, but
 * without title or page fields. Callers replace, extend or clear the list, and each change sends
 * its own notification. Every position reports view type 0, so every holder is inflated from
 * item_content_grid with the content-only views. The span lookup widens the first and last
 * positions to the full row, and getContentItemCount subtracts a fixed count of two.
 */
package com.zalnono.f1.ui.composer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnono.f1.R;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.ui.OnOneClickListener;
import com.zalnono.f1.ui.composer.views.ContentItemClickListener;
import com.zalnono.f1.utils.WidgetUtil;

import java.util.ArrayList;
import java.util.List;

public final class ContentWallAdapter extends RecyclerView.Adapter<ContentWallAdapter.PageViewHolder> {

  private static final int TYPE_CONTENT = 0;
  private static final int TYPE_AD_BANNER = 1;

  /**
   * The list is created once with the adapter and is only mutated, never reassigned, so positions
   * stay in step with the notifications sent.
   */
  private final List<Object> contents = new ArrayList<>();
  private final ContentItemClickListener listener;

  private final ImagesProvider imagesProvider;

  public ContentWallAdapter(ImagesProvider imagesProvider, ContentItemClickListener listener) {
    super();

    this.imagesProvider = imagesProvider;
    this.listener = listener;
  }

  /**
   * This clears and refills the list in place and then requests a full rebind rather than per-item
   * changes.
   */
  public void setItems(List<ContentItem> contentItems) {
    contents.clear();
    contents.addAll(contentItems);
    notifyDataSetChanged();
  }

  public void addItems(List<ContentItem> contentItems) {
    // Insertion starts one before the end, so the existing last entry stays last. For 3 entries,
    // startPosition is 2, and two new items land at positions 2 and 3 while the old last entry
    // moves to 4. An empty list gives 0.
    int startPosition = Math.max(contents.size() - 1, 0);
    contents.addAll(startPosition, contentItems);
    notifyItemRangeInserted(startPosition, contentItems.size());
  }

  public void clearItems() {
    int size = contents.size();
    contents.clear();
    // Removal is notified from position 0 for every entry, since the whole list is cleared.
    notifyItemRangeRemoved(0, size);
  }

  @Override
  public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View singleContent = LayoutInflater.from(parent.getContext()).
            inflate(R.layout.item_content_grid, parent, false);
      return new PageViewHolder(singleContent, viewType);
  }

  private OnOneClickListener getOnItemClickHandler() {
    return new OnOneClickListener() {
      @Override
      public void onOneClick(View v) {
        // This relies on the view's tag holding a ContentItem. Any other tag type makes the cast
        // fail with ClassCastException.
        ContentItem contentItem = (ContentItem) v.getTag();
        listener.onContentItemClick(contentItem);
      }
    };
  }

  private OnOneClickListener getOnLauncherClickHandler() {
    return new OnOneClickListener() {
      @Override
      public void onOneClick(View v) {
          WidgetUtil.executeActionFromTag(v);
      }
    };
  }

  @Override
  public void onBindViewHolder(PageViewHolder holder, int position) {

  }

  @Override
  public int getItemCount() {
      return contents.size();
  }

  public int getContentItemCount() {
      // For 7 entries this gives 5, since the banner count is always 2. It goes below zero when
      // fewer than 2 entries are held.
      return getItemCount() - getAdBannerCount();
  }

  public GridLayoutManager.SpanSizeLookup getSpanSizeLookup(final int spanCount) {
      return new GridLayoutManager.SpanSizeLookup() {
          @Override
          public int getSpanSize(int position) {
              // The last position is computed from the current list size on each call, so after
              // addItems or clearItems the full-width slot follows the new end. For 4 entries and
              // spanCount 2, positions 0 and 3 span 2 columns.
              return position == 0 || position == contents.size() - 1 ? spanCount : 1;
          }
      };
  }

  private int getAdBannerCount() {
      int count = 0;
      count += 2;
      return count;
  }

  @Override
  public int getItemViewType(int position) {
      return 0;
  }

  class PageViewHolder extends RecyclerView.ViewHolder {

      ImageView posterImageView;
      ImageView playButtonImageView;
      ProgressBar contentProgressBar;
      TextView titleContent;
      FrameLayout container;
      View infoIconLayout;

      PageViewHolder(View view, int viewType) {
          super(view);
          posterImageView = view.findViewById(R.id.image_view_single_content);
          titleContent = view.findViewById(R.id.title_single_content);
          container = view.findViewById(R.id.ad_container);
          // The view type is always 0, so this branch runs for every holder, and these fields stay
          // null only if the inflated layout lacks the ids.
          if (viewType == TYPE_CONTENT) {
              playButtonImageView = view.findViewById(R.id.play_button_single_content);
              contentProgressBar = view.findViewById(R.id.progress_single_content);
              infoIconLayout = view.findViewById(R.id.info_layout);
          }
      }
  }
}
