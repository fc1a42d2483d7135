/*
 * Shows a two-level side menu as one flat RecyclerView list. setContentMenuItems turns
 * MenuContainer trees into DrawerMenuItem groups with translated labels. getItemCount and
 * getItemAt flatten those groups, counting a group's children only while it is expanded. A click
 * first sends navigation analytics when the user made it, then expands or collapses a group,
 * reports a click on the already selected page, or hands the item to the Listener. The Listener
 * must be the Activity passed to the constructor. setSelectedPageInfo stores the current page so
 * that binding and clicks can tell which item is selected.
 */
package com.zalnono.f1.ui.menu;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnono.f1.R;
import com.zalnono.f1.analytics.AppEvents;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.databinding.DrawerMenuItemChildBinding;
import com.zalnono.f1.databinding.DrawerMenuItemMainBinding;
import com.zalnono.f1.interactors.language.LanguageExtensionsKt;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.net.model.menu.Actions;
import com.zalnono.f1.net.model.menu.MenuContainer;
import com.zalnono.f1.net.model.menu.MenuModelKt;
import com.zalnono.f1.net.model.menu.Metadata;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class DrawerMenuAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {
    /**
     * Layout resource ids double as view-type values; any type other than TYPE_CHILD is inflated
     * as a main row.
     */
    private static final int TYPE_MAIN = R.layout.drawer_menu_item_main;
    private static final int TYPE_CHILD = R.layout.drawer_menu_item_child;

    private final Listener listener;
    private final LanguageInfoProvider languageInfoProvider;
    /**
     * Holds only top-level items; children live inside their parent DrawerMenuItem and are reached
     * through getChildren.
     */
    private final List<DrawerMenuItem> items = new ArrayList<>();
    private final NavigationAnalyticsInteractor navigationAnalyticsInteractor;

    /**
     * Both stay null until setSelectedPageInfo is called and are passed to ExtensionsKt.isSelected
     * on every bind and click.
     */
    private String currentRemoteId;
    private String currentActionUri;

    DrawerMenuAdapter(Activity activity,
                      LanguageInfoProvider languageInfoProvider,
                      NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
        // The activity must implement Listener, otherwise this cast throws ClassCastException when
        // the adapter is built.
        listener = (Listener) activity;
        this.languageInfoProvider = languageInfoProvider;
        this.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
        // Stable ids come from DrawerMenuItem.getId, which setContentMenuItems draws from one
        // counter shared by parents and children.
        setHasStableIds(true);
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MenuItemViewHolder itemViewHolder;
        View itemView;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if (viewType == TYPE_CHILD) {
            DrawerMenuItemChildBinding drawerMenuItemChildBinding = DrawerMenuItemChildBinding.inflate(layoutInflater, parent, false);
            itemViewHolder = new MenuItemChildViewHolder(drawerMenuItemChildBinding);
            itemView = drawerMenuItemChildBinding.getRoot();
        } else {
            DrawerMenuItemMainBinding drawerMenuItemMainBinding = DrawerMenuItemMainBinding.inflate(layoutInflater, parent, false);
            itemViewHolder = new MenuItemMainViewHolder(drawerMenuItemMainBinding);
            itemView = drawerMenuItemMainBinding.getRoot();
        }

        // The position is read at click time because a holder can be rebound to other rows;
        // NO_POSITION (-1) makes getItemAt return null and the click is ignored.
        itemView.setOnClickListener(view ->
                onMenuItemClick(itemViewHolder.getAdapterPosition(), true));

        return itemViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item with a parent is a child row, so the child layout is used only for entries
        // inside an expanded group.
        return getItemAt(position).hasParent() ? TYPE_CHILD : TYPE_MAIN;
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        final DrawerMenuItem item = getItemAt(position);
        // Selection is recomputed on every bind against the whole list and the stored page, not
        // read from the item's own selected flag.
        holder.bindData(item, ExtensionsKt.isSelected(item, items, currentRemoteId, currentActionUri));
    }

    @Override
    public long getItemId(int position) {
        return getItemAt(position).getId();
    }

    // Maps a flat adapter position to a top-level item or a child of an expanded group.
    private DrawerMenuItem getItemAt(int requiredPosition) {
        // Walks the top-level items while pos tracks the flat index of the current one. Example: A
        // is expanded with 2 children and B is collapsed. Position 3 skips A's span of 3 (pos
        // becomes 3), then matches B. Position 2 falls inside A, and the child loop hits A's
        // second child at ++pos == 2. Out-of-range positions return null.
        for (int i = 0, size = items.size(), pos = 0; i < size; i++) {
            DrawerMenuItem item = items.get(i);
            if (pos == requiredPosition) {
                return item;
            } else if (requiredPosition >= pos + item.getSize()) {
                pos += item.getSize();
                continue;
            }

            List<DrawerMenuItem> childItems = item.getChildren();
            for (int j = 0, childrenSize = childItems.size(); j < childrenSize; j++) {
                if (++pos == requiredPosition) {
                    return childItems.get(j);
                }
            }
            // A position lying before pos, such as -1, ends up here and yields null instead of
            // scanning later items.
            break;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Sums getSize, so the example above counts 3 rows for expanded A plus 1 for collapsed B,
        // giving 4.
        int count = 0;

        for (DrawerMenuItem item : items) {
            count += item.getSize();
        }
        return count;
    }

    private void onMenuItemClick(int itemPosition, boolean isManualClick) {
        DrawerMenuItem item = getItemAt(itemPosition);
        if (item == null) {
            return;
        }

        // gotoHomeItem passes false, so programmatic navigation is not reported as a navigation
        // click.
        if (isManualClick) {
            // Top-level items have no parent, so they are reported with a null parent title.
            String parentTitle = item.getParent() != null ? item.getParent().getLabel() : null;
            navigationAnalyticsInteractor.onNavigationClick(parentTitle,
                    item.getLabel(),
                    AppEvents.NavigationClick.NavigationElementType.SIDE_MENU,
                    AppEvents.NavigationClick.PathType.INTERNAL);
        }

        // A group never reaches the Listener; toggling it changes getItemCount, which is why the
        // whole list is refreshed.
        if (item.isGroup()) {
            item.toggle();
            notifyDataSetChanged();
        } else if (ExtensionsKt.isSelected(item, items, currentRemoteId, currentActionUri)) {
            listener.onSelectedMenuItemClick(item.getUri());
        } else {
            listener.onMenuItemClick(item);
        }
    }

    @SuppressWarnings("ConstantConditions")
    void setContentMenuItems(List<MenuContainer> menuContainers) {
        // This local list shadows the field, so the visible menu changes only when setItems swaps
        // it in at the end.
        final List<DrawerMenuItem> items = new ArrayList<>();
        // A single counter provides ids for parents and children alike. Example: container P with
        // children c1 and c2, then container Q, gives P=0, c1=1, c2=2 and Q=3. Skipped entries
        // consume no id.
        int parentPosition = 0;

        for (MenuContainer menuContainer : menuContainers) {
            Metadata metadata = menuContainer.getMetadata();
            String transId = metadata.getLabel();
            String menuLabel = LanguageExtensionsKt.getLabel(languageInfoProvider, menuContainer.getTranslations(), transId);

            // A container whose translated label is empty is dropped together with all of its
            // children.
            if (TextUtils.isEmpty(menuLabel)) {
                Timber.w("MenuContainer without label! id: %s", menuContainer.getId());
                continue;
            }

            // The search entry is left out of the drawer entirely.
            if (MenuModelKt.isSearchItem(metadata)) {
                continue;
            }

            int menuId = parentPosition++;
            final DrawerMenuItem parent = createMenuItem(menuLabel,
                    transId,
                    menuId,
                    menuContainer.getId());
            setupMenuItemAction(parent, menuContainer.getActions());
            items.add(parent);

            List<MenuContainer> menuChildren = menuContainer.getChildren();
            // A null or empty child list leaves the parent as a plain item that goes to the
            // Listener when clicked.
            if (menuChildren != null && menuChildren.size() > 0) {
                for (MenuContainer child : menuChildren) {
                    String childTransId = child.getMetadata().getLabel();
                    String childMenuLabel = LanguageExtensionsKt.getLabel(languageInfoProvider, child.getTranslations(), childTransId);

                    if (TextUtils.isEmpty(childMenuLabel)) {
                        Timber.w("MenuContainer.Item without label! id:" + child.getId() + ", MenuContainer id:" + menuContainer.getId());
                        continue;
                    }

                    // A child receives the parent container's id as its remoteId, not its own
                    // container id.
                    DrawerMenuItem childItem = createMenuItem(childMenuLabel, childTransId, parentPosition, menuContainer.getId());
                    setupMenuItemAction(childItem, child.getActions());

                    parent.addChild(childItem);
                    parentPosition++;
                }
            }
        }

        // If every container was filtered out, the previous menu is kept instead of being cleared.
        if (!items.isEmpty()) {
            setItems(items);
        }
    }

    private DrawerMenuItem createMenuItem(String label, String analyticsTitle, int id, String remoteId) {
        final DrawerMenuItem result = new DrawerMenuItem();
        result.setId(id);
        result.setLabel(label);
        result.setAnalyticsTitle(analyticsTitle);
        result.setRemoteId(remoteId);
        return result;
    }

    private void setupMenuItemAction(DrawerMenuItem menuItem, List<Actions> actions) {
        // Both values are derived from the container's action list by MenuModelKt.
        menuItem.setFreeText(MenuModelKt.isFreeText(actions));
        menuItem.setUri(MenuModelKt.getUri(actions));
    }

    /**
     * Acts like a click on flat position 0 without analytics; if that first entry is a group, it
     * toggles instead of navigating.
     */
    public void gotoHomeItem() {
        onMenuItemClick(0, false);
    }

    /**
     * Replaces the contents in place, so the final list instance is kept, and then redraws every
     * row.
     */
    private void setItems(List<DrawerMenuItem> menuItems) {
        this.items.clear();
        this.items.addAll(menuItems);
        notifyDataSetChanged();
    }

    /**
     * Any change of page rebinds every row so that the selection highlight moves.
     */
    public void setSelectedPageInfo(String remoteId, String actionUri) {
        this.currentRemoteId = remoteId;
        this.currentActionUri = actionUri;
        notifyDataSetChanged();
    }

    public boolean containsItemWithUri(String vodUri) {
        return isListContainsUri(items, vodUri);
    }

    /**
     * Searches depth-first, checking an item's children, even those of collapsed groups, before
     * the item's own uri. Items without a uri are skipped, the match ignores case, and a null
     * vodUri never matches.
     */
    private boolean isListContainsUri(List<DrawerMenuItem> items, String vodUri) {
        for (DrawerMenuItem item : items) {
            if (isListContainsUri(item.getChildren(), vodUri)) {
                return true;
            }
            String itemVodUri = item.getUri();
            if (TextUtils.isEmpty(itemVodUri)) {
                continue;
            }

            if (itemVodUri.equalsIgnoreCase(vodUri)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Implemented by the Activity given to the adapter's constructor.
     */
    public interface Listener {
        void onMenuItemClick(DrawerMenuItem item);

        void onSelectedMenuItemClick(String menuItemAction);
    }
}
