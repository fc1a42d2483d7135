/*
 * Backs a RecyclerView grid with a list of content items that callers replace, extend or clear
 * through three list methods, each of which sends the matching change notification. Every position
 * reports view type 0, so each holder is inflated from item_content_grid and looks up the play
 * button, progress bar and info layout. getSpanSizeLookup lets a GridLayoutManager stretch the
 * first and last positions across the whole row. getContentItemCount subtracts a fixed count of
 * two from the list size.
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

public final class ContentGridAdapter extends RecyclerView.Adapter<ContentGridAdapter.PageViewHolder> {

  private static final int TYPE_CONTENT = 0;
  private static final int TYPE_AD_BANNER = 1;

  /**
   * Holds the entries in display order, and an index in this list is the adapter position used by
   * the notifications and the span lookup.
   */
  private final List<Object> contents;
  private final ContentItemClickListener listener;

  private final ImagesProvider imagesProvider;
  private final String title;
  private final String pageTitle;
  private final boolean isHomePage;

  public ContentGridAdapter(String title, String pageTitle, boolean isHomePage, ImagesProvider imagesProvider, ContentItemClickListener listener) {
    super();

    this.title = title;
    this.pageTitle = pageTitle;
    this.isHomePage = isHomePage;
    this.contents = new ArrayList<>();
    this.imagesProvider = imagesProvider;
    this.listener = listener;
  }

  /**
   * Replaces the whole list and signals a full refresh, so no per-item animation runs.
   */
  public void setItems(List<ContentItem> contentItems) {
    contents.clear();
    contents.addAll(contentItems);
    notifyDataSetChanged();
  }

  public void addItems(List<ContentItem> contentItems) {
    // New items go in before the current last entry, so that entry stays at the end. For a list of
    // 5, startPosition is 4: new items take positions 4 onward and the old last entry moves behind
    // them. On an empty list, max(-1, 0) gives 0.
    int startPosition = Math.max(contents.size() - 1, 0);
    contents.addAll(startPosition, contentItems);
    notifyItemRangeInserted(startPosition, contentItems.size());
  }

  public void clearItems() {
    int size = contents.size();
    contents.clear();
    // The notified range starts at 0 and covers every removed entry.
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
        // The clicked view must carry its ContentItem as its tag, because any other tag type makes
        // this cast throw ClassCastException.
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
      // With the count fixed at 2, a list of 10 entries gives 8, and a list with fewer than 2
      // entries gives a negative result.
      return getItemCount() - getAdBannerCount();
  }

  public GridLayoutManager.SpanSizeLookup getSpanSizeLookup(final int spanCount) {
      return new GridLayoutManager.SpanSizeLookup() {
          @Override
          public int getSpanSize(int position) {
              // With spanCount 3 and 6 entries, positions 0 and 5 take all 3 columns and positions
              // 1 to 4 take one each. A single entry matches both tests and still spans the row.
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
          // getItemViewType always returns 0, which equals TYPE_CONTENT, so this branch runs for
          // every holder. If the layout lacks one of these ids, findViewById leaves that field
          // null.
          if (viewType == TYPE_CONTENT) {
              playButtonImageView = view.findViewById(R.id.play_button_single_content);
              contentProgressBar = view.findViewById(R.id.progress_single_content);
              infoIconLayout = view.findViewById(R.id.info_layout);
          }
      }
  }
}
