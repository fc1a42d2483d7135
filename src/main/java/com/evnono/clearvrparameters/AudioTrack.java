package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrplayer.AudioSelection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** A class to represent a single audio track */
public class AudioTrack implements AudioSelection {
    private final ArrayList<AudioStream> audioStreams;
    /**
     * Held weakly so a track does not keep its parent feed alive; getFeed returns null once the
     * feed has been collected.
     */
    private final WeakReference<Feed> feed;
    private Core.AudioTrackInfo coreAudioTrackInfo;

    public AudioTrack(Core.AudioTrackInfo coreAudioTrackInfo, Feed feed) {
        this.audioStreams = new ArrayList<>();
        this.coreAudioTrackInfo = coreAudioTrackInfo;
        this.feed = new WeakReference<>(feed);
        // Construct the list of streams
        for (Core.AudioStreamInfo audioStreamInfo : this.coreAudioTrackInfo.getStreamsList()) {
            // Each stream keeps a back-reference to this track, so streams are built only after
            // the track fields are set.
            this.audioStreams.add(new AudioStream(audioStreamInfo, this));
        }
    }

    @Override
    public boolean equals(Object otherAudioTrack) {
        // The instanceof check also rejects null, so the cast below cannot fail.
        if (!(otherAudioTrack instanceof AudioTrack)) return false;
        if (otherAudioTrack == this) return true;
        final AudioTrack otherT;
        try {
            otherT = (AudioTrack) otherAudioTrack;
        }
        catch (Exception ignored) {
            return false;
        }
        // Identity is the content track ID alone; name, language and streams are not compared.
        // hashCode is not overridden, so equal tracks may hash differently.
        return this.getCoreAudioTrackInfo().getContentTrackID().equals(otherT.getCoreAudioTrackInfo().getContentTrackID());
    }

    /**
     * Returns all substreams of this audio track
     *
     * @return Array of substreams
     */
    public AudioStream[] getAudioStreams() {
        // Returns a fresh array each call; reordering it does not affect this track's own list.
        return this.audioStreams.toArray(new AudioStream[0]);
    }

    /**
     * Get the protobuf obj
     *
     * @return Protobuf obj
     */
    public Core.AudioTrackInfo getCoreAudioTrackInfo() {
        return this.coreAudioTrackInfo;
    }

    /**
     * Return parent feed
     *
     * @return the parent feed
     */
    public Feed getFeed() {
        return this.feed.get();
    }

    /**
     * @return language
     */
    public String getLanguage() {
        return this.coreAudioTrackInfo.getLanguage();
    }

    /**
     * @return The name of this audio track
     */
    public String getName() {
        return this.coreAudioTrackInfo.getName();
    }

    /**
     * Prepare a non-video selection object based on this object
     *
     * @return A non-video selection Core object
     */
    @Override
    public Core.NonVideoSelection prepareNonVideoSelection() {
        // Request selecting this audio track
        Core.NonVideoSelection.Builder audioSelectionCoreBuilder = Core.NonVideoSelection.newBuilder();
        // Only the content track ID is sent, so the selection targets the whole track rather than
        // one of its streams.
        audioSelectionCoreBuilder.setContentTrackID(this.coreAudioTrackInfo.getContentTrackID());
        return audioSelectionCoreBuilder.build();
    }

    /**
     * Set updated Core obj info
     *
     * @param coreAudioTrackInfo This audio track as a Core object
     */
    public void setCoreAudioTrackInfo(Core.AudioTrackInfo coreAudioTrackInfo) {
        this.coreAudioTrackInfo = coreAudioTrackInfo;
        // Update known streams and add new ones
        for (Core.AudioStreamInfo audioStreamInfo : this.coreAudioTrackInfo.getStreamsList()) {
            // Streams are matched by sub-track index. Streams absent from the new info are kept,
            // never removed, and existing AudioStream instances stay the same objects.
            boolean foundStream = false;
            for (AudioStream audioStream : this.audioStreams) {
                if (audioStream.getCoreAudioStreamInfo().getSubTrackID().getSubTrackIdx() == audioStreamInfo.getSubTrackID().getSubTrackIdx()) {
                    // Stream already exists, update
                    audioStream.setCoreAudioStreamInfo(audioStreamInfo);
                    foundStream = true;
                    break;
                }
            }
            if (!foundStream) {
                // Stream does not exist yet, add
                this.audioStreams.add(new AudioStream(audioStreamInfo, this));
            }
        }
    }

    // Debugging and development helper
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("Name: '").append(this.getName()).append("', ");
        str.append("language: '").append(this.getLanguage()).append("', ");
        str.append("streams: ").append(this.audioStreams.toString());
        return str.toString();
    }
}
