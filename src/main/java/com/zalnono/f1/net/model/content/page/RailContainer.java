/*
 * Gson-mapped description of one page section: its layout string, metadata, actions, translations,
 * meeting data, and a retrieval block whose nested result holds the item containers.
 * getItemContainers walks from retrieveItems to its result object to the container list, and
 * yields an empty list wherever a link is null. isNotEmpty combines that list with layout and
 * label checks to decide whether the section counts as having content.
 */
package com.zalnono.f1.net.model.content.page;

import android.text.TextUtils;

import com.zalnono.f1.model.RailType;
import com.zalnono.f1.model.RailTypeKt;
import com.zalnono.f1.net.model.menu.Translations;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class RailContainer {
    @Expose
    private List<Action> actions;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("layout")
    private String layout;
    @Expose
    @SerializedName("metadata")
    private Metadata metadata;
    @Expose
    @SerializedName("retrieveItems")
    private RetrieveItems retrieveItems;
    @SerializedName("translations")
    @Expose
    private Translations translations;
    @SerializedName("meeting")
    @Expose
    private MeetingMetadata meetingMetadata;

    public List<Action> getActions() {
        return actions;
    }

    public MeetingMetadata getMeetingMetadata() {
        return meetingMetadata;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public RetrieveItems getRetrieveItems() {
        return retrieveItems;
    }

    public void setRetrieveItems(RetrieveItems retrieveItems) {
        this.retrieveItems = retrieveItems;
    }

    public Translations getTranslations() {
        return translations;
    }

    public void setTranslations(Translations translations) {
        this.translations = translations;
    }

    /**
     * The checks run in order and stop at the first hit: a coloured-background layout wins
     * outright, then the text, client-augmentation and explore-more cases, and only then the real
     * item count.
     */
    public boolean isNotEmpty() {
        if (RailTypeKt.isColouredBackground(RailType.get(getLayout()))) {
            return true;
        }

        // && binds tighter than ||, so the label test applies only to title and subtitle layouts;
        // e.g. layout "title" with label "Results" counts as non-empty with no items, while an
        // empty label falls through to the next checks.
        if (isTitleOrSubtitle() && !TextUtils.isEmpty(metadata.getLabel())
                || isClientDataAugmentationEnabled()
                || isExploreMore()) {
            return true;
        }

        return !getItemContainers().isEmpty();
    }

    /**
     * The match ignores case, so "Client" counts; a null dataAugmentation gives false because
     * equalsIgnoreCase(null) returns false.
     */
    public boolean isClientDataAugmentationEnabled() {
        return retrieveItems != null && "client".equalsIgnoreCase(retrieveItems.getDataAugmentation());
    }

    /**
     * Never returns null; each missing link yields Collections.emptyList(), which is immutable, so
     * adding to the result in those cases throws UnsupportedOperationException.
     */
    public List<ItemContainer> getItemContainers() {
        if (retrieveItems == null) {
            return Collections.emptyList();
        }

        ResultObj resultObj = retrieveItems.getResultObj();
        if (resultObj == null) {
            return Collections.emptyList();
        }

        List<ItemContainer> containers = resultObj.getContainers();
        if (containers == null) {
            return Collections.emptyList();
        }
        return containers;
    }

    /**
     * The comparison ignores case, so "Title" and "SUBTITLE" both match.
     */
    private boolean isTitleOrSubtitle() {
        return layout.equalsIgnoreCase("title") || layout.equalsIgnoreCase("subtitle");
    }

    /**
     * Compares against the source name that RailType.EXPLORE_MORE carries, ignoring case.
     */
    private boolean isExploreMore() {
        return layout.equalsIgnoreCase(RailType.EXPLORE_MORE.getSourceName());
    }
}
