package com.evnono.clearvrplayer;

import androidx.annotation.NonNull;

import com.evnono.clearvrcorewrapper.Core;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains information about a single metadata subscription, which is used to provide a
 * {@link FilteredTimedMetadataField} in a {@link FilteredTimedMetadataEvent}
 */
public class MetadataSubscription {
    @NonNull
    private final String reference;
    @NonNull
    private final List<String> paths;
    @NonNull
    private final MetadataSubscriptionValueType type;
    @NonNull
    private final String format;

    /**
     * Constructor for a MetadataSubscription with a reference and the paths of interest.
     * The value type defaults to {@link MetadataSubscriptionValueType#STRING} and the format to an empty string.
     *
     * @param reference used to assign a value to this subscription, so that it can be
     *                          identified later (e.g. in a callback). This reference can be any
     *                          arbitrary string that is useful for later reference
     * @param paths list of string paths to metadata of interest in the content event
     */
    public MetadataSubscription(@NonNull String reference, @NonNull List<String> paths) {
        // The defaults give a string-typed subscription with an empty format.
        this(reference, paths, MetadataSubscriptionValueType.STRING, "");
    }

    /**
     * Same constructor as above, but this expects a type and a format string to be passed in as well.
     *
     * @param reference used to assign a value to this subscription, so that it can be
     *                          identified later (e.g. in a callback). This reference can be any
     *                          arbitrary string that is useful for later reference
     * @param paths list of string paths to metadata of interest in the content event
     * @param type describes the expected data type of the metadata fields
     * @param format format string for the value
     */
    public MetadataSubscription(@NonNull String reference, @NonNull List<String> paths, MetadataSubscriptionValueType type, @NonNull String format) {
        this.reference = reference;
        // Defensive copy so later changes to the caller's list do not change the subscription.
        this.paths = new ArrayList<>(paths);
        this.type = type;
        this.format = format;
    }

    @NonNull
    public String getFormat() {
        return this.format;
    }

    @NonNull
    public List<String> getPaths() {
        // Make a copy to avoid unintentionally modifying the path list
        return new ArrayList<>(paths);
    }

    /**
     * Get the reference given to this metadata field subscription
     */
    @NonNull
    public String getReference() {
        return reference;
    }

    @NonNull
    public MetadataSubscriptionValueType getType() {
        return type;
    }

    // Create a protobuf representation from this Metadata Subscription class
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public Core.MetadataSubscription getAsCoreSubscription() {
        // The core message copies reference, paths, type and format one to one; the empty default
        // format is sent as-is.
        Core.MetadataSubscription.Builder builder = Core.MetadataSubscription.newBuilder();
        builder.setReference(this.reference);
        builder.addAllPaths(this.paths);
        builder.setType(this.type.toCoreType());
        builder.setFormat(this.format);
        return builder.build();
    }
}
