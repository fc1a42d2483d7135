package com.evnono.clearvrparameters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrplayer.AudioSelection;
import com.evnono.clearvrplayer.ContentItem;
import com.evnono.clearvrplayer.SubtitleSelection;
import com.evnono.clearvrview.VideoSelection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Feed implements VideoSelection, AudioSelection, SubtitleSelection {
    private static final String TAG = "Feed";

    /**
     * The logger is tied to this instance's identity hash; equals is overridden without hashCode,
     * so this value differs between Feed objects that compare equal.
     */
    @NonNull
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT =
            new TMLoggerSubcomponent("SDK-Feed", hashCode(), LogComponent.SDK);
    @NonNull
    private final List<VideoQuality> videoQualities = new ArrayList<>();
    @NonNull
    private final List<AudioTrack> audioTracks = new ArrayList<>();
    @NonNull
    private final List<SubtitleTrack> subtitleTracks = new ArrayList<>();
    /**
     * Holds core feed IDs, not Feed objects; getAlternatives resolves them against the owning
     * content item each time it is called.
     */
    @NonNull
    private final List<Core.ContentFeedID> alternativeFeedIDs;
    @NonNull
    private final String url;
    @Nullable // null if this Feed does not have an associated slate
    private VideoQuality slate;
    @NonNull // should always be set
    private Core.FeedInfo coreFeed;
    @NonNull
    private WeakReference<ContentItem> contentItem; // Owning content item

    public Feed(@NonNull Core.FeedInfo feedInfo, @NonNull ContentItem contentItem) {
        this.contentItem = new WeakReference<>(contentItem);
        this.coreFeed = feedInfo;
        // Protobuf repeated-field getters return an empty list rather than null, so in practice
        // the else branch always runs.
        if(this.coreFeed.getAlternativeFeedsList() == null){
            this.alternativeFeedIDs = new ArrayList<>();
        }else {
            this.alternativeFeedIDs = feedInfo.getAlternativeFeedsList();
        }

        this.url = feedInfo.getURL();
        for (Core.VideoTrackInfo videoTrackInfo : feedInfo.getVideoTracksList()) {
            // Only the last slate track is kept if several are marked as slate; slate tracks are
            // never added to videoQualities.
            if (videoTrackInfo.getIsSlate()) {
                this.slate = new VideoQuality(videoTrackInfo, this);
            } else {
                this.videoQualities.add(new VideoQuality(videoTrackInfo, this));
            }
        }
        for (Core.AudioTrackInfo audioTrackInfo : feedInfo.getAudioTracksList()) {
            this.audioTracks.add(new AudioTrack(audioTrackInfo, this));
        }
        for (Core.SubtitleTrackInfo subtitleTrackInfo : feedInfo.getSubtitleTracksList()) {
            this.subtitleTracks.add(new SubtitleTrack(subtitleTrackInfo, this));
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality rests only on the content feed ID, not on tracks or URL, so two Feed objects
        // built from different FeedInfo with the same ID are equal.
        if (!(o instanceof Feed))
            return false;
        if (o == this) {
            return true;
        }
        Feed other;
        try {
            other = (Feed) o;
        } catch (Exception e) {
            return false;
        }
        return this.getCoreFeed().getContentFeedID().equals(other.getCoreFeed().getContentFeedID());
    }

    @NonNull
    public List<Feed> getAlternatives() {
        List<Feed> result = new ArrayList<>();
        var contentItemRef = this.contentItem.get();
        if (contentItemRef != null) {
            // The ID list may name this feed itself; that entry is left out by the equals check.
            for (Feed other : this.contentItem.get().getFeeds()) {
                if (this.alternativeFeedIDs.contains(other.coreFeed.getContentFeedID())
                        && !other.equals(this)) {
                    result.add(other);
                }
            }
        }
        return result;
    }

    /**
     * Method to get the immutable list of audio tracks that are available in the feed.
     *
     * @return Immutable list of audio tracks that are available in the feed.
     */
    @NonNull
    public List<AudioTrack> getAudioTracks() {
        return List.copyOf(this.audioTracks); // Immutable copy
    }

    @Nullable
    public ContentItem getContentItem() {
        return this.contentItem.get();
    }

    @NonNull
    public Core.FeedInfo getCoreFeed() {
        return this.coreFeed;
    }

    /**
     * Method to get the JSON leveled metadata of the feed.
     *  Value can be null if no metadata was provided
     * @return the {@link String} containing JSON leveled metadata notes of the feed.
     */
    @Nullable
    public String getFeedMetadata(){
        // Protobuf reports an unset string as empty, so an empty value is turned into null here.
        if (!this.coreFeed.getFeedMetadataJSON().isEmpty()) {
            return this.coreFeed.getFeedMetadataJSON();
        }
        return null;
    }

    /**
     * Method to get the lowest video quality object that is available in the feed. This method uses
     * {@link Feed#getVideoQualities()} to determine the lowest video quality. If no video qualities
     * are available in the feed then this method returns null.
     *
     * @return Lowest video quality object that is available in the feed by looking at the video
     * qualities available by calling {@link Feed#getVideoQualities()}.
     */
    @Nullable
    public VideoSelection getLowestVideoQuality() {
        VideoQuality result = null;
        // If the list of video qualities is empty, i.e. no video qualities are available, this loop
        // is never called and result remains null
        for (VideoQuality video : this.getVideoQualities()) {
            if (result == null) {
                // Declare the first video as a lowest video quality as it can't be null at this
                // point as the list isn't empty
                result = video;
                // Next, we loop over the list of remaining video qualities (if any) and check if we
                // can encounter a video with a lower quality
                continue;
            }
            // Only a result of exactly -1 counts as lower; any other negative value from compareTo
            // is ignored. On ties the first quality in list order is kept.
            if (video.compareTo(result) == -1) {
                // This video quality is recognized as a lower quality video as compared to result
                result = video;
            }
        }
        return result;
    }

    /**
     * Method to get the name of the feed.
     * A value of null is a valid result of this method if there was no name
     * associated with the feed.
     *
     * @return The {@link String} containing name the feed.
     */
    @Nullable
    public String getName() {
        if (!this.coreFeed.getFeedName().isEmpty()) {
            return this.coreFeed.getFeedName();
        }
        return null;
    }

    /**
     * Method to get the number of video qualities that are available in the feed.
     *
     * @return The number of video qualities that are available in the feed.
     */
    public int getNumberOfVideoQualities() {
        return this.videoQualities.size();
    }

    /**
     * Returns a slate
     *
     * @return The slate {@link VideoQuality} of this feed or null if it doesn't have one.
     */
    @Nullable
    public VideoQuality getSlate() {
        return this.slate;
    }

    /**
     * Method to get the immutable list of subtitle tracks that are available in the feed.
     *
     * @return Immutable list of subtitle tracks that are available in the feed.
     */
    @NonNull
    public List<SubtitleTrack> getSubtitleTracks() {
        return List.copyOf(this.subtitleTracks); // Immutable copy
    }

    /**
     * Method that returns the url of the feed.
     *
     * @return the {@link String} containing the url of the feed.
     */
    @NonNull
    public String getUrl() {
        return this.url;
    }

    /**
     * Method that returns the <b>immutable</b> list of {@link VideoQuality} objects
     * that are available in the feed.
     *
     * @return Immutable list of available video qualities.
     */
    @NonNull
    public List<VideoQuality> getVideoQualities() {
        return List.copyOf(this.videoQualities); // Immutable copy
    }

    /*
     * Get the {@link VideoQuality} object at the specified index.
     * <p>
     * @param index The index of the video quality to get.
     * @return The {@link VideoQuality} object at the specified index or null if the index is
     * beyond the end of the list.
     */
    @Nullable
    public VideoQuality getVideoQuality(int index) {
        // Only the upper bound is checked; a negative index still throws from List.get.
        if (index >= this.videoQualities.size()) {
            return null;
        }
        return this.videoQualities.get(index);
    }

    /**
     * Method to check if the feed has thumbnails available.
     *
     * @return Whether the feed has thumbnails available.
     */
    public boolean hasThumbnails() {
        return this.coreFeed.getNbThumbnailTracks() > 0;
    }

    /**
     * Whether this content is multiview.
     *
     * @return If the content to which this feed belongs is multiview.
     */
    public boolean isMultiview() {
        var contentItemRef = this.contentItem.get();
        if (contentItemRef != null) {
            return contentItemRef.isMultiview();
        }
        return false;
    }

    /**
     * Method that returns if the feed is omnidirectional.
     *
     * @return True if the feed is omnidirectional
     */
    public boolean isOmnidirectional() {
        // Check one of the qualities; they all must have the same projection.
        return !this.videoQualities.isEmpty() && this.videoQualities.get(0).isOmnidirectional();
    }

    /**
     * Method that returns if the feed is rectilinear.
     *
     * @return True if the feed is rectilinear
     */
    public boolean isRectilinear() {
        // Check one of the qualities; they all must have the same projection.
        return !this.videoQualities.isEmpty() && this.videoQualities.get(0).isRectilinear();
    }

    @NonNull
    @Override
    public Core.NonVideoSelection prepareNonVideoSelection() {
        Core.NonVideoSelection.Builder nvsb = Core.NonVideoSelection.newBuilder();
        nvsb.setContentFeedID(this.coreFeed.getContentFeedID());
        return nvsb.build();
    }

    @NonNull
    @Override
    public Core.VideoSelection prepareVideoSelection() {
        Core.VideoSelection.Builder vsb = Core.VideoSelection.newBuilder();
        vsb.setContentFeedID(this.coreFeed.getContentFeedID());
        return vsb.build();
    }

    /**
     * Tracks are merged by track index: matching entries are updated in place, so references held
     * by callers stay valid, and new ones are appended. Tracks missing from the new FeedInfo are
     * kept, and alternativeFeedIDs and url are not refreshed.
     */
    public void setCoreFeed(@NonNull Core.FeedInfo coreFeed) {
        this.coreFeed = coreFeed;
        for (Core.VideoTrackInfo videoTrackInfo : coreFeed.getVideoTracksList()) {
            if (videoTrackInfo.getIsSlate()) {
                // A new slate replaces the old object, but a feed whose new info has no slate
                // keeps its previous slate.
                this.slate = new VideoQuality(videoTrackInfo, this);
            } else {
                boolean found = false;
                for (VideoQuality videoTrack : this.videoQualities) {
                    if (videoTrack.getCoreVideoTrackInfo().getContentTrackID().getTrackIdx() ==
                            videoTrackInfo.getContentTrackID().getTrackIdx()) {
                        videoTrack.setCoreVideoTrackInfo(videoTrackInfo);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    this.videoQualities.add(new VideoQuality(videoTrackInfo, this));
                }
            }
        }
        for (Core.AudioTrackInfo audioTrackInfo : coreFeed.getAudioTracksList()) {
            boolean found = false;
            for (AudioTrack audioTrack : this.audioTracks) {

                if (audioTrack.getCoreAudioTrackInfo().getContentTrackID().getTrackIdx() ==
                        audioTrackInfo.getContentTrackID().getTrackIdx()) {
                    audioTrack.setCoreAudioTrackInfo(audioTrackInfo);
                    found = true;
                    break;
                }
            }
            if (!found) {
                this.audioTracks.add(new AudioTrack(audioTrackInfo, this));
            }
        }
        for (Core.SubtitleTrackInfo subtitleTrackInfo : coreFeed.getSubtitleTracksList()) {
            boolean found = false;
            for (SubtitleTrack subtitleTrack : this.subtitleTracks) {

                if (subtitleTrack.getCoreSubtitleTrackInfo().getContentTrackID().getTrackIdx() ==
                        subtitleTrackInfo.getContentTrackID().getTrackIdx()) {
                    subtitleTrack.setCoreSubtitleTrackInfo(subtitleTrackInfo);
                    found = true;
                    break;
                }
            }
            if (!found) {

                this.subtitleTracks.add(new SubtitleTrack(subtitleTrackInfo, this));
            }
        }
    }

    @NonNull
    public String shortDescription() {
        var contentFeedId = this.coreFeed.getContentFeedID();
        // getName returns null for an empty name, so unnamed feeds use the shorter format.
        if (this.getName() != null) {
            return String.format("[Feed (%d) '%s' - %s]", contentFeedId.getFeedIdx(), this.getName(), contentFeedId.getContentID().getURL());
        } else {
            return String.format("[Feed (%d) - %s]", contentFeedId.getFeedIdx(), contentFeedId.getContentID().getURL());
        }
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // Name
        if(this.getName() != null){
        result.append("Name: " + this.getName() + "\n");
        }
        result.append("Metadata: " + (this.getFeedMetadata() != null? this.getFeedMetadata(): "not available") + "\n");

        // Videos
        result.append(String.format("|  |--Video tracks (%d)\n", this.videoQualities.size()));
        Iterator<VideoQuality> videoTrackIt = this.videoQualities.iterator();
        while(videoTrackIt.hasNext()) {
            VideoQuality currentVideoTrack = videoTrackIt.next();
            result.append(String.format("|  |  |--%s\n", currentVideoTrack));
        }
        // Audios
        result.append(String.format("|  |--Audio tracks (%d)\n", this.audioTracks.size()));
        Iterator<AudioTrack> audioTrackIt = this.audioTracks.iterator();
        while(audioTrackIt.hasNext()) {
            AudioTrack currentAudioTrack = audioTrackIt.next();
            result.append(String.format("|  |  |--%s\n", currentAudioTrack));
        }
        // Subtitles
        result.append(String.format("|  |--Subtitle tracks (%d)\n", this.subtitleTracks.size()));
        Iterator<SubtitleTrack> subTrackIt = this.subtitleTracks.iterator();
        while(subTrackIt.hasNext()) {
            SubtitleTrack currentSubTrack = subTrackIt.next();
            result.append(String.format("|  |  |--%s\n", currentSubTrack));
        }
        if (this.slate != null) {
            result.append("|  |--Slate\n");
            result.append(String.format("|  |  |--%s\n", slate));
        }
        return result.toString();
    }
}
