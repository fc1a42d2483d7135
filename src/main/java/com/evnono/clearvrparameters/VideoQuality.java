package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrdecoder.util.Resolution;
import com.evnono.clearvrenums.DRMType;
import com.evnono.clearvrenums.VideoCodecType;
import com.evnono.clearvrenums.VideoRange;
import com.evnono.clearvrplayer.ProjectionType;
import com.evnono.clearvrview.VideoSelection;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Describes the quality of a video representation.
 */
public class VideoQuality implements VideoSelection, Comparable<VideoQuality> {
    private Core.VideoTrackInfo coreVideoTrackInfo;
    /**
     * Held weakly so a quality does not keep its Feed alive; getFeed can return null once the Feed
     * is collected.
     */
    private final WeakReference<Feed> feed;

    public VideoQuality(Core.VideoTrackInfo coreVideoTrackInfo, Feed feed) {
        setCoreVideoTrackInfo(coreVideoTrackInfo);
        this.feed = new WeakReference<>(feed);
    }

    /**
     * @see Comparable#compareTo
     *
     * Natural order is from lowest quality to highest quality, as such, [1,2,3,4].max == 4
     */
    @Override
    public int compareTo(VideoQuality other) {
        // A null argument sorts below every quality.
        if (other == null) {
            return 1;
        }
        // Equality is by content track ID only, so two tracks with identical dimensions and
        // framerate but different IDs fall through to the numeric comparison.
        if (equals(other)) {
            return 0;
        }
        // Compare by luma samples per second
        if (getLumaSamplesPerSecond() == other.getLumaSamplesPerSecond()) {
            // Ties on samples per second are broken by width, then by height.
            if (getWidth() > other.getWidth()) {
                return 1;
            } else if (getWidth() < other.getWidth()) {
                return -1;
            } else {
                return Integer.compare(getHeight(), other.getHeight());
            }
        } else if (getLumaSamplesPerSecond() > other.getLumaSamplesPerSecond()) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Calculate the number of luma samples per second that this quality has.
     *
     * @return luma samples per second
     */
    private long getLumaSamplesPerSecond() {
        // Computed in int before widening to float. Example: 1920x1080 at 30000/1001 fps is
        // 2073600 times about 29.97, about 62.1 million samples per second.
        float size = getWidth() * getHeight();
        return (long) (getFramerate() * size);
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof already rejects null and other types, so the cast below cannot fail.
        if (!(obj instanceof VideoQuality)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        VideoQuality other;
        try {
            other = (VideoQuality) obj;
        } catch(Exception e) {
            return false;
        }
        // The two content track IDs are compared by field values.
        return getCoreVideoTrackInfo().getContentTrackID().equals(other.getCoreVideoTrackInfo().getContentTrackID());
    }

    /**
     * @return the resolution expressed as a {@link Resolution}.
     */
    public Resolution getAsResolution() {
        return new Resolution(getWidth(), getHeight());
    }

    /**
     * @return the AspectRatio of the video (width/height), or 0.0 if the height is 0.
     */
    public float getAspectRatio() {
        // Integer division is avoided by casting both sides; a zero height yields 0 instead of
        // Infinity or NaN.
        if (getHeight() != 0) {
            return (float)getWidth() / (float)getHeight();
        } else {
            return 0f;
        }
    }

    /**
     * @return the bitrate in kbps.
     */
    public int getBitrate() {
        return coreVideoTrackInfo.getBitrateInKbps();
    }

    /**
     * @return CoreVideoTrackInfo.
     */
    public Core.VideoTrackInfo getCoreVideoTrackInfo() {
        return this.coreVideoTrackInfo;
    }

    /**
     * @return {@link DRMType}
     */
    public DRMType getDRMType() {
        return DRMType.fromCoreDRMType(coreVideoTrackInfo.getDRM());
    }

    /**
     * @return The video resolution in a human-readable "[width]x[height]" representation.
     */
    public String getDimensionsAsString() {
        // Uses the default locale, so digits may be localised; getQualityDescriptor uses the JVM
        // default formatting locale as well.
        return String.format(Locale.getDefault(), "%dx%d", getWidth(), getHeight());
    }

    /**
     * @return the associated {@link Feed} that this video quality belongs to.
     */
    public Feed getFeed() {
        return this.feed.get();
    }

    /**
     * @return the framerate as a float.
     */
    public float getFramerate() {
        // A zero denominator yields 0 fps instead of dividing by zero; callers get a luma rate of
        // 0.
        if (getFramerateDenom() == 0) {
            return 0.0f;
        } else {
            return (float)getFramerateNum() / (float)getFramerateDenom();
        }
    }


    /**
     * @return the framerate denominator.
     */
    public int getFramerateDenom() {
        return coreVideoTrackInfo.getFramerateDenom();
    }

    /**
     * @return the framerate numerator.
     */
    public int getFramerateNum() {
        return coreVideoTrackInfo.getFramerateNum();
    }

    /**
     * @return the video height, in pixels.
     */
    public int getHeight() {
        // Resolution source priority: display, then announced, then encoded, then the raw height
        // field. getWidth must keep the same order so width and height come from one source.
        if (this.coreVideoTrackInfo.hasDisplayResolution()) {
            return this.coreVideoTrackInfo.getDisplayResolution().getHeight();
        } else if (this.coreVideoTrackInfo.hasAnnouncedResolution()) {
            return this.coreVideoTrackInfo.getAnnouncedResolution().getHeight();
        } else if (this.coreVideoTrackInfo.hasEncodedResolution()) {
            return this.coreVideoTrackInfo.getEncodedResolution().getHeight();
        }
        return this.coreVideoTrackInfo.getHeight();
    }

    /**
     * @return Retrieve the monoscopic aspect ratio, that is: the aspect ratio when it would be used
     * to render a monoscopic (non-VR) video.
     */
    public float getMonoscopicAspectRatio() {

        float aspectRatio = getAspectRatio();
        // An unknown aspect ratio stays 0 instead of being scaled.
        if (aspectRatio == 0.0f) {
            return 0.0f;
        }

        // Only projections reported as stereoscopic are adjusted. Side-by-side halves the ratio: a
        // 3840x1080 frame becomes 1.78. Top-bottom doubles it: 1920x2160 becomes 1.78. Cases whose
        // names read mono are still only reached through this stereoscopic check.
        if( getProjectionType().getIsStereoscopic() ) {
            switch( getProjectionType() ) {
                case ERP_MONO_360:
                case FISHEYE_MONO:
                case RECTILINEAR_STEREO_SIDE_BY_SIDE:
                    aspectRatio /= 2;
                    break;
                case RECTILINEAR:
                case RECTILINEAR_STEREO_TOP_BOTTOM:
                case ERP_MONO_180_ALPHA_BOTTOM:
                case OMNIDIRECTIONAL_STEREO:
                    aspectRatio *= 2;
                    break;
                default:
                    break;
            }
        }
        return aspectRatio;
    }

    /**
     * @return the {@link ProjectionType}.
     */
    public ProjectionType getProjectionType() {
        return ProjectionType.fromString(coreVideoTrackInfo.getProjectionType());
    }

    /**
     * @return a human-readable quality descriptor, includes the resolution and framerate.
     */
    public String getQualityDescriptor() {
        return String.format("%dx%dp%.03f", getWidth(), getHeight(), getFramerate());
    }

    /**
     * @return the resolution expressed as a {@link Resolution}
     */
    public Resolution getResolution() {
        return new Resolution(getWidth(), getHeight());
    }

    /**
     * @return the URL to the video file.
     */
    public String getURL() {
        return coreVideoTrackInfo.getURL();
    }


    /**
     * @return The {@link VideoCodecType} that this quality is using.
     */
    public VideoCodecType getVideoCodecType() {
        return VideoCodecType.fromCoreVideoCodecType(coreVideoTrackInfo.getCodec());
    }

    /**
     * @return the {@link VideoRange}
     */
    public VideoRange getVideoRange() {
        int videoRangeValue = coreVideoTrackInfo.getHDRType();
        // An HDR type of 0 maps to SDR directly; other values are looked up.
        if (videoRangeValue != 0) {
            return VideoRange.getFromValue(videoRangeValue);
        }
        return VideoRange.VideoRangeSDR;
    }

    /**
     * @return the video width, in pixels.
     */
    public int getWidth() {
        if (this.coreVideoTrackInfo.hasDisplayResolution()) {
            return this.coreVideoTrackInfo.getDisplayResolution().getWidth();
        } else if (this.coreVideoTrackInfo.hasAnnouncedResolution()) {
            return this.coreVideoTrackInfo.getAnnouncedResolution().getWidth();
        } else if (this.coreVideoTrackInfo.hasEncodedResolution()) {
            return this.coreVideoTrackInfo.getEncodedResolution().getWidth();
        }
        return this.coreVideoTrackInfo.getWidth();
    }

    /**
     * @return whether the video is a cubemap video.
     */
    public boolean isCubemap() {
        return getProjectionType().isCubemap();
    }

    /**
     * @return whether the quality is HDR
     */
    public boolean isHdr() {
        // Any range other than SDR, including one the lookup does not recognise, counts as HDR.
        return getVideoRange() != VideoRange.VideoRangeSDR;
    }

    /**
     * @return whether this quality represents a multiview stream.
     */
    public boolean isMultiview() {
        Feed feed = this.feed.get();
        // Returns false when the Feed has been collected.
        return feed != null && feed.isMultiview();
    }

    /**
     * @return whether the video is an omnidirectional video.
     */
    public boolean isOmnidirectional() {
        return getProjectionType().isOmnidirectional();
    }

    /**
     * @return whether the video is a rectilinear video.
     */
    public boolean isRectilinear() {
        return getProjectionType().isRectilinear();
    }

    /**
     * @return true if this quality represents a "slate" stream.
     */
    public boolean isSlate() {
        return coreVideoTrackInfo.getIsSlate();
    }

    @Override
    public Core.VideoSelection prepareVideoSelection() {
        // The selection identifies the track by content track ID only.
        Core.VideoSelection.Builder builder = Core.VideoSelection.newBuilder();
        builder.setContentTrackID(coreVideoTrackInfo.getContentTrackID());
        return builder.build();
    }

    /**
     * Replaces the track info in place. Every getter reads it live, and equals and compareTo
     * change with it, so a quality already in a sorted collection is not repositioned.
     */
    public void setCoreVideoTrackInfo(Core.VideoTrackInfo coreVideoTrackInfo) {
        this.coreVideoTrackInfo = coreVideoTrackInfo;
    }

    @Override
    public String toString() {
        // Slate streams show only their URL; the other fields are skipped.
        if(isSlate()) {
            return "URL: " + getURL();
        }
        return String.format("FeedIdx: %d, Codec: %s. VideoRange: %s, dimensions: %dx%d, framerate: %.03f (%d/%d), bitrate: %d kbps, content format: %s, DRM type: %s, URL: %s",
                coreVideoTrackInfo.getContentTrackID().getFeedID().getFeedIdx(),
                getVideoCodecType(),
                getVideoRange(),
                getWidth(), getHeight(),
                getFramerate(), getFramerateNum(), getFramerateDenom(),
                getBitrate(),
                getProjectionType(),
                getDRMType(),
                getURL());
    }
}
