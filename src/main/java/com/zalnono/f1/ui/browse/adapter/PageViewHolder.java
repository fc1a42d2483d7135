/*
 * Shows one rail of browse content inside its own RecyclerView, either as a horizontal scrolling
 * list or as a vertical grid; the rail type seen at construction decides which. The constructor
 * injects dependencies before it reads the spacing values, then builds the list or grid with a new
 * RailContentAdapter. bind later copies the rail's items into contentList, installs a span-size
 * rule for the vertical types and hands the items to the adapter. It then sets the title, the
 * "view all" link and the analytics parameters. Item clicks pass straight through to the listener
 * given at construction.
 */
package com.zalnono.f1.ui.browse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnono.f1.di.MobileComponent;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.valueProviders.ColumnCountProvider;
import com.zalnono.f1.interactors.valueProviders.EdgeOffsetInPixels;
import com.zalnono.f1.interactors.valueProviders.EnhancedRailSpanSizeProvider;
import com.zalnono.f1.interactors.valueProviders.GridRowSpacerProvider;
import com.zalnono.f1.interactors.valueProviders.RailItemSpacerProvider;
import com.zalnono.f1.interactors.valueProviders.RailsDimensionsValueProvidersKt;
import com.zalnono.f1.interactors.valueProviders.SimpleVerticalGridItemSpanSize;
import com.zalnono.f1.interactors.valueProviders.VerticalGridSpanSize;
import com.zalnono.f1.mobile.R;
import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.model.GridItem;
import com.zalnono.f1.model.Rail;
import com.zalnono.f1.model.RailInfo;
import com.zalnono.f1.model.RailType;
import com.zalnono.f1.model.RailTypeKt;
import com.zalnono.f1.ui.browse.decoration.ColumnLayoutGridDecoration;
import com.zalnono.f1.ui.browse.decoration.LinearHorizontalSpacing;
import com.zalnono.f1.ui.browse.decoration.UniformGridItemDecoration;
import com.zalnono.f1.ui.contract.ContentItemClickListener;
import com.zalnono.f1.ui.widget.ColumnLayout;
import com.zalnono.f1.utils.ExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PageViewHolder extends RailViewHolder implements ContentItemClickListener {
    /**
     * Holds the items from the latest bind; the span-size lookups read its size, so it must be
     * refreshed before the adapter receives new items.
     */
    private final List<ContentItem> contentList = new ArrayList<>();
    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * These pixel values are read once in the constructor; the horizontal and grid dividers both
     * come from the same railItemSpacer lookup for the rail type.
     */
    private final int edgeOffsetPx;
    private final int horizontalDividerPx;
    private final int gridDividerPx;
    /**
     * May be null when the layout has no view_all_text_view; setupViewAll and setupLabel both
     * check for that.
     */
    private final TextView viewAllView;
    private final ContentItemClickListener contentListener;
    private final ColumnLayout columnLayout;
    public RecyclerView recyclerView;
    /**
     * Set to the adapter's item count after each horizontal layout pass; grid rails never update
     * it.
     */
    public int totalItemCount;
    private final RailType railType;
    private final RailInfo railInfo;

    @Inject
    ColumnCountProvider columnCount;
    @Inject
    DictionaryRepo dictionary;
    @Inject
    EdgeOffsetInPixels edgeOffsetInPixels;
    @Inject
    EnhancedRailSpanSizeProvider enhancedSpanSize;
    @Inject
    GridRowSpacerProvider gridRowSpacer;
    @Inject
    RailItemSpacerProvider railItemSpacer;
    @Inject
    Resources resources;
    @Inject
    VerticalGridSpanSize verticalGridSpanSize;
    @Inject
    SimpleVerticalGridItemSpanSize simpleGridSpanSize;

    /**
     * Created only for the vertical and horizontal types listed in the constructor's switch; for
     * any other type it stays null, and bind's switches keep those types away from it.
     */
    private RailContentAdapter railContentAdapter;
    /**
     * True when the last bound rail has no action URI; setupViewAll then hides the link even when
     * items overflow.
     */
    private boolean viewAllEmpty;
    /**
     * Copied from the rail in bind; with it set, the grid span lookup gives positions 0 and 1 the
     * large span.
     */
    private boolean isLargeFirstRow = false;

    PageViewHolder(View itemView,
                   RailInfo railInfo, ContentItemClickListener listener,
                   ColumnLayout columnLayout) {
        super(itemView);
        context = itemView.getContext();
        // Injection must come first, because edgeOffsetInPixels and railItemSpacer are read a few
        // lines below and would still be null otherwise.
        MobileComponent.of(context).inject(this);
        viewAllView = itemView.findViewById(R.id.view_all_text_view);
        this.railInfo = railInfo;
        railType = railInfo.getType();
        this.contentListener = listener;
        this.columnLayout = columnLayout;

        layoutInflater = LayoutInflater.from(context);

        edgeOffsetPx = this.edgeOffsetInPixels.get();
        horizontalDividerPx = railItemSpacer.of(railInfo.getType());
        gridDividerPx = railItemSpacer.of(railInfo.getType());

        // Any type not listed here falls to default, so no RecyclerView or adapter is set up for
        // it.
        switch (railInfo.getType()) {
            case VERTICAL_LIST:
            case VERTICAL_SIMPLE_THUMBNAIL:
            case VERTICAL_SIMPLE_POSTER:
            case VERTICAL_LIST_ENHANCED:
                initGrid();
                break;
            case HORIZONTAL_LIST:
            case HORIZONTAL_SIMPLE_THUMB:
            case HORIZONTAL_SIMPLE_POSTER:
                initHorizontalList();
                break;
            default:
                break;
        }
    }

    public void initHorizontalList() {
        final RecyclerView recyclerView = initHorizontalRecyclerView();

        recyclerView.addItemDecoration(
                new LinearHorizontalSpacing(edgeOffsetPx, horizontalDividerPx, 0));

        final LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public void onLayoutCompleted(RecyclerView.State state) {
                        super.onLayoutCompleted(state);
                        // After each layout pass, the fully visible range is compared with the
                        // adapter size. With items 0 to 2 fully visible out of 8, 3 < 8 and the
                        // link is requested. With an empty adapter, both finders return -1, giving
                        // 1, which is not < 0, so the link is hidden.
                        int lastItem = findLastCompletelyVisibleItemPosition();
                        int firstItem = findFirstCompletelyVisibleItemPosition();
                        if (lastItem - firstItem + 1 < railContentAdapter.getItemCount()) {
                            totalItemCount = railContentAdapter.getItemCount();
                            setupViewAll(true);
                        } else {
                            totalItemCount = railContentAdapter.getItemCount();
                            setupViewAll(false);
                        }
                    }
                };
        // Prefetches up to five items and recycles children when the list is detached from the
        // window.
        linearLayoutManager.setInitialPrefetchItemCount(5);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Stores the found RecyclerView in the public field and wires a new adapter with this holder
     * as click listener; the column layout is passed as a supplier returning the constructor's
     * value.
     */
    public RecyclerView initHorizontalRecyclerView() {
        recyclerView = itemView.findViewById(R.id.tray_recycler);

        railContentAdapter = new RailContentAdapter(this.context, this.layoutInflater, this, railInfo, () -> columnLayout);

        // Lets RecyclerView skip re-measuring itself when the adapter contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(railContentAdapter);

        return recyclerView;
    }

    /**
     * viewAllEmpty overrides isVisible, so a rail without an action URI never shows the link,
     * whatever the overflow.
     */
    private void setupViewAll(boolean isVisible) {
        if (viewAllView == null) return;
        if (viewAllEmpty) {
            viewAllView.setVisibility(View.GONE);
        } else {
            viewAllView.setVisibility(ExtensionsKt.toVisibleOrGone(isVisible));
        }
    }

    private void initGrid() {
        recyclerView = initRecyclerView();

        // Rounds the provider's count to the nearest integer for non-negative values: 2.5 + 0.5
        // truncates to 3, and 2.4 + 0.5 truncates to 2.
        int columnsAmount = (int) (columnCount.of(railType) + 0.5);

        // The decorator and the layout manager get the same column count, so the spacing lines up
        // with the columns.
        recyclerView.addItemDecoration(getGridDecorator(columnsAmount));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, columnsAmount);

        // For non-simple rails, a rail of exactly two items uses the large span for both items.
        // With a large first row, positions 0 and 1 use it too. Every other position uses the
        // default span from resources.
        if (RailTypeKt.isSimpleItemRail(railType) == false) {
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Reads contentList at layout time, so the result follows the latest bind, not
                    // the items present when the grid was built.
                    if ((isLargeFirstRow && position < 2) || contentList.size() == 2) {
                        return context.getResources().getInteger(com.zalnono.f1.R.integer.vertical_rail_large_item_span_size);
                    } else {
                        return context.getResources().getInteger(com.zalnono.f1.R.integer.vertical_rail_default_span_size);
                    }
                }
            });
        }
        gridLayoutManager.setInitialPrefetchItemCount(5);
        gridLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Gives each recycled ContentItemViewHolder its onViewRecycled callback; other holder
        // types are ignored.
        recyclerView.addRecyclerListener(holder -> {
            if (holder instanceof ContentItemViewHolder) {
                ((ContentItemViewHolder) holder).onViewRecycled();
            }
        });
    }

    /**
     * Rails based on the column layout get row spacing from gridRowSpacer, a string resource and
     * the shared column layout. All others get uniform gridDividerPx spacing across columnsAmount
     * columns.
     */
    private RecyclerView.ItemDecoration getGridDecorator(int columnsAmount) {
        if (RailTypeKt.isColumnLayoutBasedRail(railType)) {
            return new ColumnLayoutGridDecoration(
                columnsAmount,
                gridRowSpacer.of(railType),
                resources.getString(com.zalnono.f1.R.string.video_card_mobile_large),
                columnLayout
            );
        } else {
            return new UniformGridItemDecoration(gridDividerPx, false, false, columnsAmount);
        }
    }

    /**
     * Unlike initHorizontalRecyclerView, this returns the view without storing it; initGrid
     * assigns the field.
     */
    private RecyclerView initRecyclerView() {
        RecyclerView recyclerView = itemView.findViewById(R.id.tray_recycler);

        railContentAdapter = new RailContentAdapter(this.context, this.layoutInflater, this, railInfo, () -> columnLayout);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(railContentAdapter);

        return recyclerView;
    }

    @Override
    public void onContentItemClick(ContentItem item) {
        contentListener.onContentItemClick(item);
    }

    @Override
    public void bind(Rail rail) {
        List<ContentItem> items = rail.getItems();

        // Set before the items are handed over, so a layout triggered by the new items already
        // sees the new value.
        this.isLargeFirstRow = rail.isLargeFirstRow();

        Timber.d("%s have %s items", rail.getLabel(), items.size());
        setItems(items);

        setupLabel(itemView, rail);

        String analyticRailLabel = rail.getLabel();
        // Position in the outer list, or -1 (NO_POSITION) if the holder has no position at this
        // moment.
        int railPosition = getAdapterPosition();
        int itemsCount = rail.getItems().size();

        // Only the types that created an adapter reach setAnalyticsParams; for the rest
        // railContentAdapter is null.
        switch (railType) {
            case VERTICAL_LIST:
            case VERTICAL_SIMPLE_THUMBNAIL:
            case VERTICAL_SIMPLE_POSTER:
            case VERTICAL_LIST_ENHANCED:
            case HORIZONTAL_LIST:
            case HORIZONTAL_SIMPLE_THUMB:
            case HORIZONTAL_SIMPLE_POSTER:
                railContentAdapter.setAnalyticsParams(analyticRailLabel, railPosition, itemsCount);
                break;
            default:
                break;
        }
    }

    private void setItems(List<ContentItem> items) {
        // Refreshed before the adapter gets the items, because the enhanced span lambda reads
        // contentList's size whenever layout asks.
        contentList.clear();
        contentList.addAll(items);
        switch (railType) {
            case VERTICAL_LIST:
                PageContentAdapterKt.onGridSpanSizeLookup(recyclerView, i -> verticalGridSpanSize.get());
                railContentAdapter.setItems(items);
                break;
            case VERTICAL_SIMPLE_POSTER:
            case VERTICAL_SIMPLE_THUMBNAIL:
                PageContentAdapterKt.onGridSpanSizeLookup(recyclerView, i -> simpleGridSpanSize.get());
                railContentAdapter.setItems(items);
                break;
            case VERTICAL_LIST_ENHANCED:
                // Enhanced rails compute each span from the grid layout rules, the rail's item
                // count, the position and the tablet-landscape flag.
                PageContentAdapterKt.onGridSpanSizeLookup(recyclerView, i -> getEnhancedItemSpanSize(contentList.size(), i));
                railContentAdapter.setItems(items);
                break;
            case HORIZONTAL_LIST:
            case HORIZONTAL_SIMPLE_POSTER:
            case HORIZONTAL_SIMPLE_THUMB:
                railContentAdapter.setItems(items);
                break;
            default:
                break;
        }
    }

    private void setupLabel(View itemView, Rail rail) {
        // These four types return early, leaving the label and viewAllEmpty untouched from any
        // earlier bind.
        switch (railType) {
            case CAROUSEL:
            case WEEKEND_SCHEDULE:
            case EXPLORE_MORE:
            case INTERACTIVE_SCHEDULE:
                return;
            default:
                TextView labelView = itemView.findViewById(R.id.tray_label_text_view);

                String label = RailExtensionsKt.getLabelText(rail);

                String viewAll = rail.getActionUri();
                boolean emptyLabel = TextUtils.isEmpty(label);
                // Kept in a field because setupViewAll, called later from the layout callback,
                // reads it too.
                viewAllEmpty = TextUtils.isEmpty(viewAll);

                ConstraintLayout titleLayout = itemView.findViewById(R.id.title_layout);

                // The title row is hidden only when both the label and the action URI are empty;
                // with a label but no URI, the title shows and the link is hidden.
                if (emptyLabel && viewAllEmpty) {
                    titleLayout.setVisibility(View.GONE);
                } else {
                    titleLayout.setVisibility(View.VISIBLE);
                    labelView.setText(label);
                }

                if (this.viewAllView != null) {
                    // The link text comes from the dictionary key "view_all"; for horizontal rails
                    // the layout callback may then hide the link again when every item fits.
                    this.viewAllView.setText(dictionary.getText("view_all"));
                    this.viewAllView.setVisibility(ExtensionsKt.toVisibleOrGone(!viewAllEmpty));
                }
        }
    }

    /**
     * Looks up the grid rule for this position and rail size, maps it with the tablet-landscape
     * flag to a GridItem, and converts that to a span count.
     */
    private int getEnhancedItemSpanSize(int itemsInRail, int position) {
        boolean isLandscape = RailsDimensionsValueProvidersKt.isTabletLandscape(resources);
        GridItem item = RailExtensionsKt.mapWith(
                com.zalnono.f1.model.RailExtensionsKt.getItem(railInfo.getGridLayoutRules(), itemsInRail, position),
                isLandscape);
        return enhancedSpanSize.of(item);
    }
}
