/*
 * A node of the two-level drawer menu. Top-level items may hold children that point back through
 * parent, and the expanded flag decides how many rows the node takes in the adapter's flat list.
 * The remaining fields carry the display label, analytics title, remote id, uri and free-text flag
 * used for navigation and analytics.
 */
package com.zalnono.f1.ui.menu;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenuItem {

    static final int LOADED_MENU_START_ID = 0;

    /**
     * getChildren returns this list itself, so callers see and share the live contents.
     */
    private final List<DrawerMenuItem> childItems = new ArrayList<>();
    private DrawerMenuItem parent;

    private String remoteId;
    private String uri;
    private String label;
    private String analyticsTitle;
    private boolean selected;

    private boolean freeText;
    /**
     * Stays -1 until setId is called; equals treats only non-negative ids as identity.
     */
    private int id = -1;
    private boolean expanded;

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    /**
     * Sets the back-link before adding the child, so hasParent is true for every item added this
     * way.
     */
    void addChild(DrawerMenuItem child) {
        child.parent = this;
        childItems.add(child);
    }

    /**
     * A collapsed node always counts as one row; an expanded node with 3 children counts as 4.
     */
    public int getSize() {
        if (expanded) {
            return childItems.size() + 1;
        }
        return 1;
    }

    boolean isExpanded() {
        return expanded;
    }

    void toggle() {
        expanded = !expanded;
    }

    void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Being a group depends only on having children, not on whether the node is expanded.
     */
    boolean isGroup() {
        return childItems.size() > 0;
    }

    List<DrawerMenuItem> getChildren() {
        return childItems;
    }

    public DrawerMenuItem getParent() {
        return parent;
    }

    boolean hasParent() {
        return parent != null;
    }

    String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    String getLabel() {
        return label;
    }

    void setLabel(String label) {
        this.label = label;
    }

    int getId() {
        return id;
    }

    void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Takes a DrawerMenuItem, so it overloads rather than overrides Object.equals; code calling
     * equals(Object) still compares identity. Two items with the same non-negative id are equal;
     * otherwise only the same instance is.
     */
    public boolean equals(DrawerMenuItem menuItem) {
        if (menuItem == null) {
            return false;
        } else if (id >= 0 && id == menuItem.getId()) {
            return true;
        } else {
            return super.equals(menuItem);
        }
    }

    public boolean isFreeText() {
        return freeText;
    }

    public void setFreeText(boolean freeText) {
        this.freeText = freeText;
    }

    public String getAnalyticsTitle() {
        return analyticsTitle;
    }

    public void setAnalyticsTitle(String analyticsTitle) {
        this.analyticsTitle = analyticsTitle;
    }
}
