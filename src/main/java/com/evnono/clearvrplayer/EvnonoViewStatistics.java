package com.evnono.clearvrplayer;

import com.evnono.clearvrenums.ViewRenderMode;

 /*
 * Statistics related to a View that the player will try to render to.
 * For each use, a new instance of EvnonoViewStatistics is returned.
 */
public class EvnonoViewStatistics {

    /**
     * Fields other than viewID are replaced wholesale by update and reset.
     */
    private int feedCount = 0;

    private final int viewID;
    private ViewRenderMode renderMode;
    private TickRate renderRate;
    private float videoFrameHitMissRate = 0.0f;
    private boolean isDirectToSceneSwapchain = false;

    /**
     * Sets the initial state of the object.
     *
     * @param viewID the identifier of the view
     * @param viewRenderMode the render mode of the view
     */
    public EvnonoViewStatistics(int viewID, ViewRenderMode viewRenderMode) {
        this.viewID = viewID;
        this.renderMode = viewRenderMode;
        // Starts at a zero tick rate, so the rate reads as 0 fps until the first update.
        this.renderRate = new TickRate();
    }

    /**
     * Get the number of feeds that latest matched this view. Note that a feed *could* match multiple
     * views
     */
    public int getFeedCount() {
        return feedCount;
    }

    /**
     * Retrieve the framerate information for this view.
     *
     * @return framerate information
     */
    public TickRate getTickRate() {
        return renderRate;
    }

    /**
     * @return the identifier used when initializing the view
     */
    public int getViewID() {
        return viewID;
    }

    /**
     * @return whether this view is rendered directly to the scene's swapchain
     */
    public boolean isDirectToSceneSwapchain() {
        return isDirectToSceneSwapchain;
    }

    /**
     * In case the view is reinitialized (or swaps from one mode to another)
     * reset all values for proper statistics
     */
    public void reset() {
        this.videoFrameHitMissRate = 0.0f;
        this.feedCount = 0;
        // Unlike the constructor, reset also clears the render mode to UNSET.
        this.renderMode = ViewRenderMode.UNSET;
        this.isDirectToSceneSwapchain = false;
        this.renderRate = new TickRate();
    }

    /**
     * @return user-friendly string version
     */
    @Override
    public String toString() {
        // The hit/miss rate is stored as a fraction and shown as a percentage. For example, 0.975
        // prints as 97.50%.
        return String.format("View model ID: %d. Render mode: %s%s. Render rate: %s. Decoded frames render quality: %.02f%%. Feeds: %d",
                getViewID(),
                renderMode.toString(),
                (isDirectToSceneSwapchain ? " (DirectToSceneSwapchain)" : ""),
                renderRate.toString(),
                videoFrameHitMissRate * 100.0f,
                getFeedCount()
        );
    }

    /*
     * Updates the statistics of this view
     */
    public void update(TickRate newRenderRate, float videoFrameHitMissRate, int feedCount, ViewRenderMode renderMode, boolean isDirectToSceneSwapchain) {
        // The TickRate is stored by reference. Since it is immutable, sharing it with the caller
        // is harmless.
        this.renderRate = newRenderRate;
        this.videoFrameHitMissRate = videoFrameHitMissRate;
        this.feedCount = feedCount;
        this.renderMode = renderMode;
        this.isDirectToSceneSwapchain = isDirectToSceneSwapchain;
    }

}
