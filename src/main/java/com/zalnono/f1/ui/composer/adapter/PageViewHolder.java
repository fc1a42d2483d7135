/*
 * Binds one rail of a page. The constructor injects dependencies, then by rail type wires the tray
 * RecyclerView either as a horizontal list or as a grid, each backed by a RailContentAdapter that
 * reports clicks back to this holder. bind stores the rail's items, applies per-type span lookups
 * or fills the Grand Prix banner views, sets the title and view-all label, and hands analytics
 * values to the adapter. The view-all label is shown only when the rail has an action uri, and in
 * horizontal lists each layout pass also hides it when every item fits.
 */
package com.zalnono.f1.ui.composer.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.R;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.images.ImageExtensionsKt;
import com.zalnono.f1.interactors.images.ImageShape;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.interactors.valueProviders.ColumnCountProvider;
import com.zalnono.f1.interactors.valueProviders.EdgeOffsetInPixels;
import com.zalnono.f1.interactors.valueProviders.EnhancedRailSpanSizeProvider;
import com.zalnono.f1.interactors.valueProviders.GridRowSpacerProvider;
import com.zalnono.f1.interactors.valueProviders.RailItemSpacerProvider;
import com.zalnono.f1.interactors.valueProviders.RailsDimensionsValueProvidersKt;
import com.zalnono.f1.interactors.valueProviders.SimpleVerticalGridItemSpanSize;
import com.zalnono.f1.interactors.valueProviders.VerticalGridSpanSize;
import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.model.GridItem;
import com.zalnono.f1.model.Rail;
import com.zalnono.f1.model.RailInfo;
import com.zalnono.f1.model.RailType;
import com.zalnono.f1.model.RailTypeKt;
import com.zalnono.f1.ui.UtilsKt;
import com.zalnono.f1.ui.composer.decoration.ColumnLayoutGridDecoration;
import com.zalnono.f1.ui.composer.decoration.LinearHorizontalSpacing;
import com.zalnono.f1.ui.composer.decoration.UniformGridItemDecoration;
import com.zalnono.f1.ui.composer.views.ColumnLayout;
import com.zalnono.f1.ui.composer.views.ContentItemClickListener;
import com.zalnono.f1.utils.ExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * This viewholder handles rails shown as horizontal lists or vertical grids,
 * and also renders the Grand Prix banner rail.
 */
public class PageViewHolder extends RailViewHolder implements ContentItemClickListener {


    /**
     * Set by both list and grid setup; stays null for rail types the constructor does not wire,
     * such as the Grand Prix banner.
     */
    public RecyclerView recyclerView;
    /**
     * Created only for the list and grid rail types, so each call on it sits inside the same
     * rail-type cases.
     */
    private RailContentAdapter railContentAdapter;
    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * May be null when the inflated layout has no view-all text view; every use checks for that.
     */
    private final TextView viewAllView;
    private final RailType railType;
    private final RailInfo railInfo;
    private final ContentItemClickListener contentListener;
    /**
     * Holder-owned copy of the last bound items, read by the grid span lookups and the banner;
     * cleared and refilled on each bind.
     */
    private final List<ContentItem> contentList = new ArrayList<>();

    /**
     * True when the bound rail has no action uri; set by setupLabel and read by setupViewAll so a
     * later layout pass cannot show the label for such a rail.
     */
    private boolean viewAllEmpty;
    private final int edgeOffsetPx;
    private final int horizontalDividerPx;
    private final int gridDividerPx;
    /**
     * Read by the grid span lookup; bind sets it before setItems so the next layout uses the new
     * rail's value.
     */
    private boolean isLargeFirstRow = false;
    /**
     * Adapter item count as of the latest horizontal layout pass; zero until a layout completes.
     */
    public int totalItemCount;
    private final ColumnLayout columnLayout;

    @Inject
    ImagesProvider imagesProvider;
    @Inject
    DictionaryRepo dictionary;
    @Inject
    ColumnCountProvider columnCount;
    @Inject
    EdgeOffsetInPixels edgeOffsetInPixels;
    @Inject
    RailItemSpacerProvider railItemSpacer;
    @Inject
    GridRowSpacerProvider gridRowSpacer;
    @Inject
    EnhancedRailSpanSizeProvider enhancedSpanSize;
    @Inject
    VerticalGridSpanSize verticalGridSpanSize;
    @Inject
    SimpleVerticalGridItemSpanSize simpleGridSpanSize;
    @Inject
    Resources resources;

    PageViewHolder(View itemView,
                   RailInfo railInfo,
                   ContentItemClickListener contentListener,
                   ColumnLayout columnLayout
    ) {
        super(itemView);
        context = itemView.getContext();
        ((BaseApplication) context.getApplicationContext()).getAppComponent(false).inject(this);
        this.viewAllView = itemView.findViewById(R.id.view_all_text_view);
        this.railInfo = railInfo;
        this.railType = railInfo.getType();
        this.contentListener = contentListener;
        this.columnLayout = columnLayout;

        layoutInflater = LayoutInflater.from(context);

        // Reads injected fields, so it must come after the inject call above; before that call
        // these fields are still null.
        edgeOffsetPx = edgeOffsetInPixels.get();
        horizontalDividerPx = railItemSpacer.of(railInfo.getType());
        // Both divider values come from the same railItemSpacer call for this rail type, so list
        // and grid spacing are equal for a given type.
        gridDividerPx = railItemSpacer.of(railInfo.getType());

        // Only these seven types get a RecyclerView and adapter; every other type, including the
        // Grand Prix banner, is drawn from its own views in setItems.
        switch (railInfo.getType()) {
            case HORIZONTAL_LIST:
            case HORIZONTAL_SIMPLE_THUMB:
            case HORIZONTAL_SIMPLE_POSTER:
                initHorizontalList();
                break;
            case VERTICAL_LIST:
            case VERTICAL_SIMPLE_THUMBNAIL:
            case VERTICAL_SIMPLE_POSTER:
            case VERTICAL_LIST_ENHANCED:
                initGrid();
                break;
            default:
                break;
        }
    }

    /**
     * Sets up a horizontally scrolling tray with edge and between-item spacing, and a layout
     * manager that decides after every layout whether the view-all label should show.
     */
    public void initHorizontalList() {
        RecyclerView recyclerView = initHorizontalRecyclerView();

        recyclerView.addItemDecoration(new LinearHorizontalSpacing(edgeOffsetPx,
                horizontalDividerPx, 0));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                // The fully visible count is last minus first plus one: with positions 0 to 3
                // fully shown that is 4, so a rail of 10 items has more content while a rail of 4
                // does not.
                int lastCompletelyVisibleItem = findLastCompletelyVisibleItemPosition();
                int firstCompletelyVisibleItem = findFirstCompletelyVisibleItemPosition();
                int listItemsCount = lastCompletelyVisibleItem - firstCompletelyVisibleItem;
                totalItemCount = railContentAdapter.getItemCount();
                boolean hasMoreContent = (listItemsCount + 1) < totalItemCount;
                setupViewAll(hasMoreContent);
            }
        };

        // Prefetches five children when the tray is nested in the page list, and hands children
        // back to the recycled pool when the tray is detached.
        layoutManager.setInitialPrefetchItemCount(5);
        layoutManager.setRecycleChildrenOnDetach(true);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Same lookup and adapter wiring as initRecyclerView, except the view is also stored in the
     * recyclerView field; the adapter gets this holder as click listener and reads columnLayout
     * through a supplier.
     */
    public RecyclerView initHorizontalRecyclerView() {
        recyclerView = itemView.findViewById(R.id.tray_recycler);

        railContentAdapter = new RailContentAdapter(context, layoutInflater, this, railInfo, () -> columnLayout);
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(railContentAdapter);

        return recyclerView;
    }

    /**
     * Called from onLayoutCompleted; a rail with no action uri always hides the label, otherwise
     * it is visible exactly when hasMoreContent is true.
     */
    private void setupViewAll(boolean hasMoreContent) {

        if (viewAllView == null)
            return;

        if (viewAllEmpty) {
            viewAllView.setVisibility(View.GONE);
        } else {
            int viewAllVisibility = ExtensionsKt.toVisibleOrGone(hasMoreContent);
            viewAllView.setVisibility(viewAllVisibility);
        }
    }

    private void initGrid() {
        recyclerView = initRecyclerView();

        // Rounds the provider's column count to the nearest whole number for non-negative values:
        // 2.5 becomes 3 and 2.4 becomes 2.
        int columnCount = (int) (this.columnCount.of(railType) + 0.5);

        // The same rounded count feeds the decoration and the layout manager so spacing and spans
        // agree.
        recyclerView.addItemDecoration(getGridDecorator(columnCount));

        GridLayoutManager layoutManager = new GridLayoutManager(context, columnCount);

        // Simple-item rails keep the default span of one; other grids set span sizes through the
        // lookup below.
        if (!RailTypeKt.isSimpleItemRail(railType)) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // Large span for positions 0 and 1 when the rail asks for a large first row,
                    // and for every item when the rail has exactly two items; three items with
                    // isLargeFirstRow false all get the default span.
                    if ((isLargeFirstRow && i < 2) || contentList.size() == 2) {
                        return context
                                .getResources()
                                .getInteger(R.integer.vertical_rail_large_item_span_size);
                    } else {
                        return context
                                .getResources()
                                .getInteger(R.integer.vertical_rail_default_span_size);
                    }
                }
            });
        }

        layoutManager.setInitialPrefetchItemCount(5);
        layoutManager.setRecycleChildrenOnDetach(true);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Lets content item holders release their own state when the grid recycles them.
        recyclerView.addRecyclerListener(holder -> {
            if (holder instanceof ContentItemViewHolder) {
                ((ContentItemViewHolder) holder).onViewRecycled();
            }
        });
    }

    /**
     * Column-layout rails get spacing from the row spacer, a string resource and the column
     * layout; every other grid gets uniform spacing of gridDividerPx across the column count.
     */
    private RecyclerView.ItemDecoration getGridDecorator(int columnCount) {

        if (RailTypeKt.isColumnLayoutBasedRail(railType)) {
            return new ColumnLayoutGridDecoration(columnCount,
                    gridRowSpacer.of(railType),
                    resources.getString(com.zalnono.f1.R.string.video_card_mobile_large),
                    columnLayout);
        }

        return new UniformGridItemDecoration(gridDividerPx, false, false, columnCount);
    }

    /**
     * <code>initRecyclerView</code> looks up the rail's recycler and connects a new
     * {@link RailContentAdapter} to it.
     *
     * @return initialised Recyclerview
     */
    private RecyclerView initRecyclerView() {
        RecyclerView recyclerView = itemView.findViewById(R.id.tray_recycler);
        railContentAdapter = new RailContentAdapter(context, layoutInflater, this, railInfo, () -> columnLayout);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(railContentAdapter);
        return recyclerView;
    }

    /**
     * Content item click callback from {@link RailContentAdapter}; forwards the click
     * to the listener given to this holder.
     *
     * @param item <code>content item</code> from current rail.
     */
    @Override
    public void onContentItemClick(ContentItem item) {
        contentListener.onContentItemClick(item);
    }

    /**
     * isLargeFirstRow is set before setItems so span lookups see this rail, and setupLabel sets
     * viewAllEmpty before the next layout pass calls setupViewAll.
     */
    @Override
    public void bind(Rail rail) {
        List<ContentItem> items = rail.getItems();
        isLargeFirstRow = rail.isLargeFirstRow();

        Timber.d("%s have %s items", rail.getLabel(), items.size());

        setItems(items);

        setupLabel(itemView, rail);

        // pass analytics params to the adapter
        String title = rail.getLabel();
        // May be RecyclerView.NO_POSITION (-1) when the holder is not tied to an adapter position
        // at this moment.
        int positionInPage = getAdapterPosition();
        int totalItemsInRail = rail.getItems().size();
        // Analytics go only to the types that built an adapter in the constructor, because
        // railContentAdapter is null for the rest.
        switch (railType) {

            case HORIZONTAL_LIST:
            case HORIZONTAL_SIMPLE_THUMB:
            case HORIZONTAL_SIMPLE_POSTER:
            case VERTICAL_LIST:
            case VERTICAL_SIMPLE_THUMBNAIL:
            case VERTICAL_SIMPLE_POSTER:
            case VERTICAL_LIST_ENHANCED:
                railContentAdapter.setAnalyticsParams(title, positionInPage, totalItemsInRail);
                break;
            default:
                break;
        }

    }

    /**
     * Copies items into contentList first, since the enhanced span lookup and the banner read that
     * copy.
     */
    private void setItems(List<ContentItem> items) {
        contentList.clear();
        contentList.addAll(items);
        switch (railType) {
            case HORIZONTAL_LIST:
            case HORIZONTAL_SIMPLE_THUMB:
            case HORIZONTAL_SIMPLE_POSTER:
                railContentAdapter.setItems(items);
                break;

            case VERTICAL_LIST:
                // Passes the recycler and a per-index span function to
                // PageContentAdapterKt.onGridSpanSizeLookup; here every index gets the same
                // provider value.
                PageContentAdapterKt.onGridSpanSizeLookup(recyclerView, index -> {
                    return verticalGridSpanSize.get();
                });
                railContentAdapter.setItems(items);
                break;
            case VERTICAL_SIMPLE_THUMBNAIL:
            case VERTICAL_SIMPLE_POSTER:
                PageContentAdapterKt.onGridSpanSizeLookup(recyclerView, index -> {
                    return simpleGridSpanSize.get();
                });
                railContentAdapter.setItems(items);
                break;
            case VERTICAL_LIST_ENHANCED:
                // Passes the current list size as the row argument and the item index as the
                // column argument of getEnhancedItemSpanSize.
                PageContentAdapterKt.onGridSpanSizeLookup(recyclerView, index ->
                        getEnhancedItemSpanSize(contentList.size(), index));
                railContentAdapter.setItems(items);
                break;
            // Types with no case here, such as carousel or schedule rails, only update
            // contentList.
            case GRAND_PRIX_BANNER:
                setupGrandPrixBanner();
                break;
        }
    }

    /**
     * <code>setupLabel</code> setup title label based on rail type
     *
     * @param view layout view
     * @param rail rail whose label and action uri decide what is shown; the title layout is hidden when both are empty.
     */
    private void setupLabel(View view, Rail rail) {

        // These types return before touching title views, so viewAllEmpty keeps whatever value it
        // already had.
        switch (railType) {
            case GRAND_PRIX_BANNER:
            case CAROUSEL:
            case WEEKEND_SCHEDULE:
            case EXPLORE_MORE:
            case INTERACTIVE_SCHEDULE:
                return;
        }

        TextView titleTextView = view.findViewById(R.id.tray_label_text_view);
        String titleLabel = RailExtensionsKt.getLabelText(rail);
        String actionUri = rail.getActionUri();

        boolean isLabelEmpty = TextUtils.isEmpty(titleLabel);
        viewAllEmpty = TextUtils.isEmpty(actionUri);

        ConstraintLayout titleLayout = view.findViewById(R.id.title_layout);

        // The title row collapses only when both label and action uri are empty; with a label but
        // no uri the title shows and view all hides.
        if (isLabelEmpty && viewAllEmpty) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            titleTextView.setText(titleLabel);
        }

        if (viewAllView != null) {
            // The view-all text is looked up from the dictionary under the key view_all on every
            // bind; horizontal rails may hide it again after layout.
            viewAllView.setText(dictionary.getText("view_all"));
            int viewAllVisibility = ExtensionsKt.toVisibleOrGone(!viewAllEmpty);
            viewAllView.setVisibility(viewAllVisibility);
        }
    }

    /**
     * Looks up the grid layout rule for the given row and column, adapts it to tablet landscape,
     * and turns the resulting GridItem into a span through the enhanced span provider.
     */
    private int getEnhancedItemSpanSize(int row, int column) {

        boolean isTabletLandscape = RailsDimensionsValueProvidersKt.isTabletLandscape(resources);

        GridItem start = RailExtensionsKt.mapWith(RailExtensionsKt.getItem(railInfo.getGridLayoutRules(),
                row,
                column),
                isTabletLandscape);
        return enhancedSpanSize.of(start);
    }

    /**
     * Returns early on an empty rail, then fills the banner from the first item only; later items
     * are not shown.
     */
    private void setupGrandPrixBanner() {
        if (contentList.size() == 0) return;

        ContentItem item = contentList.get(0);

        ImageView posterImage = itemView.findViewById(R.id.poster_image);
        TextView countryName = itemView.findViewById(R.id.country_name);
        TextView meetingTitle = itemView.findViewById(R.id.meeting_title);
        TextView meetingPeriod = itemView.findViewById(R.id.meeting_period);
        ImageView flagImage = itemView.findViewById(R.id.flag_image);
        ImageView sponsorImage = itemView.findViewById(R.id.sponsor_logo_image);

        // Sizes the poster for the GP poster shape before any image loads into it.
        UtilsKt.setSize(posterImage, imagesProvider.getSizeOf(ImageShape.GP_POSTER));

        String posterUrl = item.getPictureId();
        boolean hasPoster = !TextUtils.isEmpty(posterUrl);
        posterImage.setVisibility(hasPoster ? View.VISIBLE : View.GONE);
        if (hasPoster) {
            ImageExtensionsKt.loadGpBanner(imagesProvider, posterImage, posterUrl);
        }

        String country = item.getMeetingCountryName();
        String countryCode = item.getMeetingCountryKey();

        countryName.setText(country);
        meetingPeriod.setText(item.getMeetingPeriod());
        meetingTitle.setText(item.getMeetingOfficialName());

        // A missing country key hides the flag with INVISIBLE so it keeps its space, while a
        // missing sponsor below uses GONE and frees its space.
        if (TextUtils.isEmpty(countryCode)) {
            flagImage.setVisibility(View.INVISIBLE);
        } else {
            flagImage.setVisibility(View.VISIBLE);
            ImageExtensionsKt.loadFlag(imagesProvider, flagImage, countryCode);
        }

        String sponsor = item.getMeetingSponsor();

        if (TextUtils.isEmpty(sponsor)) {
            sponsorImage.setVisibility(View.GONE);
        } else {
            sponsorImage.setVisibility(View.VISIBLE);

            ImageExtensionsKt.loadSponsor(imagesProvider, sponsorImage, sponsor);
        }
    }

}
