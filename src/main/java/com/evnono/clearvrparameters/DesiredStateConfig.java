package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.TransitionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The {@code DesiredStateConfig} class represents the configuration for a desired state.
 * It includes timing specifications, synchronization configuration, transition type, and a list of standby feeds.
 *
 * <p>Usage examples:</p>
 * <pre>
 *     // Default values
 *     DesiredStateConfig defaultConfig = DesiredStateConfig.defaultValues();
 *
 *     // Maintain position
 *     DesiredStateConfig maintainConfig = DesiredStateConfig.maintainPosition();
 *
 *     // Start from a specific configuration
 *     DesiredStateConfig startFromConfig = DesiredStateConfig.startFrom(startConfig);
 * </pre>
 */
public class DesiredStateConfig {
    /**
     * May be null, as in defaultValues(). It is final and has no setter, so it is only ever chosen
     * through a constructor or factory.
     */
    private final TimingConfig timingConfig;
    private SyncConfig syncConfig;
    /**
     * Continuous is used unless setTransitionType is called, and setting null is not rejected.
     */
    private TransitionType transitionType = TransitionType.Continuous;
    // List of standby feeds for the desired state configuration.
    private List<Feed> standbyFeeds;

    /**
     * Constructs a new {@code DesiredStateConfig} with the specified timing configuration.
     *
     * @param timingConfig The timing configuration associated with this desired state.
     */
    public DesiredStateConfig(TimingConfig timingConfig) {
        this.timingConfig = timingConfig;
    }

    /**
     * Returns a new instance of {@code DesiredStateConfig} with default values.
     * The timing configuration is set to null.
     *
     * @return A new instance of {@code DesiredStateConfig} with default values.
     */
    public static DesiredStateConfig defaultValues() {
        // A null timing config is passed on as is; whatever receives it has to treat null as the
        // default.
        return new DesiredStateConfig(null);
    }

    /**
     * Returns a new instance of {@code DesiredStateConfig} configured to maintain the current position,
     * using a seamless timing configuration.
     *
     * @return A new instance of {@code DesiredStateConfig} configured to maintain the current position.
     */
    public static DesiredStateConfig maintainPosition() {
        return new DesiredStateConfig(TimingConfig.seamless());
    }

    /**
     * Returns a new instance of {@code DesiredStateConfig} configured to start from a specific configuration.
     *
     * @param startConfig The initial configuration to start from.
     * @return A new instance of {@code DesiredStateConfig} configured with the provided start configuration.
     */
    public static DesiredStateConfig startFrom(StartConfig startConfig) {
        // A StartConfig is accepted as a TimingConfig, so it must be a subclass of it.
        return new DesiredStateConfig(startConfig);
    }

    /**
     * Returns the list of standby feeds associated with this desired state configuration.
     *
     * @return The list of standby feeds.
     */
    public List<Feed> getStandbyFeeds() {
        return this.standbyFeeds;
    }

    /**
     * Returns the synchronization configuration associated with this desired state.
     *
     * @return The synchronization configuration.
     */
    public SyncConfig getSyncConfig() {
        return this.syncConfig;
    }

    /**
     * Returns the timing configuration associated with this desired state.
     *
     * @return The timing configuration.
     */
    public TimingConfig getTimingConfig() {
        return this.timingConfig;
    }

    /**
     * Returns the transition type to be used for this desired state.
     *
     * @return The transition type.
     */
    public TransitionType getTransitionType() {
        return this.transitionType;
    }


    /**
     * Resolves the standby feed IDs based on the standby feeds in the desired state configuration.
     *
     * @return A list of content feed IDs.
     */
    public List<Core.ContentFeedID> resolveStandbyFeedIDs() {
        // Unset standby feeds give an empty list that cannot be changed, rather than null.
        if (this.standbyFeeds == null){
            return Collections.emptyList();
        }

        List<Core.ContentFeedID> feedIds = new ArrayList<>();
        for (Feed feed : this.standbyFeeds){
            // Feeds keep their list order and duplicates are kept; a null element in the list
            // would throw here.
            feedIds.add(feed.getCoreFeed().getContentFeedID());
        }

        return feedIds;
    }

    /**
     * Sets the list of standby feeds to be used in this desired state configuration.
     *
     * @param standbyFeeds The list of standby feeds.
     */
    public void setStandbyFeeds(List<Feed> standbyFeeds) {
        // The list is stored by reference, so later changes by the caller show up in
        // resolveStandbyFeedIDs.
        this.standbyFeeds = standbyFeeds;
    }

    /**
     * Sets the synchronization configuration to be used in this desired state configuration.
     *
     * @param syncConfig The synchronization configuration.
     */
    public void setSyncConfig(SyncConfig syncConfig) {
        this.syncConfig = syncConfig;
    }

    /**
     * Sets the transition type to be used in this desired state configuration.
     *
     * @param transitionType The transition type.
     */
    public void setTransitionType(TransitionType transitionType) {
        this.transitionType = transitionType;
    }

    /**
     * Returns a string representation of this {@code DesiredStateConfig} instance.
     *
     * @return A string containing the desired state configuration.
     */
    @Override
    public String toString() {
        // Only the feed count is printed, not the feeds themselves.
        return "DesiredStateConfig{" +
                "startPositionConfig=" + this.timingConfig +
                ", syncConfig=" + this.syncConfig +
                ", transitionType=" + this.transitionType +
                ", standbyFeeds=" + (this.standbyFeeds != null ? this.standbyFeeds.size() + " feed(s)" : "null") +
                '}';
    }


}
