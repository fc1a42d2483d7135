package com.evnono.clearvrdecoder.util;

import android.util.Base64;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;

/**
 * Holds the maximum video levels reported for one decoder: by the decoder, by the SDK, and the
 * combination of both.
 */
public class VideoDecoderCapabilities {
    
    private final String videoDecoderName;
    private final String mimetype;
    private final MediaCodecCapabilities.VideoLevel maximumVideoLevelSupportedByDecoder;
    private final MediaCodecCapabilities.VideoLevel maximumVideoLevelSupportedByDecoderAndSdk;
    private final MediaCodecCapabilities.VideoLevel maximumVideoLevelSupportedBySdk;

    public VideoDecoderCapabilities(String videoDecoderName, String mimetype, MediaCodecCapabilities.VideoLevel maximumVideoLevelSupportedByDecoder, MediaCodecCapabilities.VideoLevel maximumVideoLevelSupportedBySdk) {
        this.videoDecoderName = videoDecoderName;
        this.mimetype = mimetype;
        this.maximumVideoLevelSupportedByDecoder = maximumVideoLevelSupportedByDecoder;
        this.maximumVideoLevelSupportedBySdk = maximumVideoLevelSupportedBySdk;
        
        // Handle case when either is null
        if (maximumVideoLevelSupportedByDecoder == null || maximumVideoLevelSupportedBySdk == null) {
            this.maximumVideoLevelSupportedByDecoderAndSdk = null;
        }
        else {
            // Attempt to resolve the best supported maxim video level. This takes the minimum of the two internal levels (i.e. lowest IDs) and tries to
            // resolve it by mimetype.
            MediaCodecCapabilities.VCNameResolver vcNameResolver = MediaCodecCapabilities.VCNameResolver.getVCNameResolverByMimetype(mimetype);
            if (vcNameResolver != null) {
                // The lower internal ID wins. For example, decoder ID 8 and SDK ID 5 resolve to
                // the level with ID 5 for this mimetype. The resolver may return null if no level
                // has that ID.
                this.maximumVideoLevelSupportedByDecoderAndSdk = vcNameResolver.getVideoLevel(Math.min(maximumVideoLevelSupportedByDecoder.getId(),maximumVideoLevelSupportedBySdk.getId()));
            } else {
                // no name resolver for this mimetype
                this.maximumVideoLevelSupportedByDecoderAndSdk = null; 
            }
            
        }
    }

    /**
     * Short level names from the core are mapped back to VideoLevel objects by mimetype. The
     * combined level is then recomputed rather than read from the message.
     */
    private VideoDecoderCapabilities(Core.VideoDecoderCapabilitiesMediaFlow videoDecoderCapabilitiesMediaFlow) {
        this(videoDecoderCapabilitiesMediaFlow.getDecoderName(), videoDecoderCapabilitiesMediaFlow.getMimetype(), MediaCodecCapabilities.getVideoLevelByMimetypeAndShortName(videoDecoderCapabilitiesMediaFlow.getMimetype(), videoDecoderCapabilitiesMediaFlow.getMaximumVideoLevelSupportedByDecoder()), MediaCodecCapabilities.getVideoLevelByMimetypeAndShortName(videoDecoderCapabilitiesMediaFlow.getMimetype(), videoDecoderCapabilitiesMediaFlow.getMaximumVideoLevelSupportedBySdk()));
    }

    public static VideoDecoderCapabilities fromCoreProtobuf(Core.VideoDecoderCapabilitiesMediaFlow videoDecoderCapabilitiesMediaFlow) {
        return new VideoDecoderCapabilities(videoDecoderCapabilitiesMediaFlow);
    }

    /**
     * Deserialize incoming DecoderCapabilities object from ClearVR message
     * @param clearVRMessage - Message containing DecoderCapabilities object
     * @return - native VideoDecoderCapabilities object
     */
    @Deprecated
    public static VideoDecoderCapabilities deserialize(ClearVRMessage clearVRMessage) {
        return clearVRMessage.parseVideoDecoderCapabilities();
    }

    /**
     * Return Android MediaCodec name associated with video decoder
     * @return Decoder name
     */
    public String getVideoDecoderName() {
        return videoDecoderName;
    }

    /**
     * Return the VideoLevel object describing the maximum supported video level by the Android device this code is running on.
     * @return VideoLevel object describing the maximum supported video level by the Android device this code is running on, or null if unknown.
     */
    public MediaCodecCapabilities.VideoLevel getMaximumVideoLevelSupportedByDecoder() {
        return maximumVideoLevelSupportedByDecoder;
    }

    /**
     * Returns the video level object describing the maximum supported video level by both the Android MediaCodec API and the Android device this code is running on.
     * @return the video level object describing the maximum supported video level by both the Android MediaCodec API and the Android device this code is running on, or null if unknown.
     */
    public MediaCodecCapabilities.VideoLevel getMaximumVideoLevelSupportedByDecoderAndSdk() {
        return maximumVideoLevelSupportedByDecoderAndSdk;
    }

    /**
     * Return the VideoLevel object describing the maximum supported video level by the Android SDK this code is running on.
     * @return the VideoLevel object describing the maximum supported video level by the Android SDK this code is running on, or null if unknown.
     */
    public MediaCodecCapabilities.VideoLevel getMaximumVideoLevelSupportedBySdk() {
        return maximumVideoLevelSupportedBySdk;
    }

    /**
     * Null levels are left unset in the protobuf rather than written as empty values.
     */
    public Core.VideoDecoderCapabilitiesMediaFlow toCoreProtobuf() {
        Core.VideoDecoderCapabilitiesMediaFlow.Builder videoDecoderCapabilitiesMediaFlowBuilder = Core.VideoDecoderCapabilitiesMediaFlow.newBuilder();
        videoDecoderCapabilitiesMediaFlowBuilder.setDecoderName(this.getVideoDecoderName());
        videoDecoderCapabilitiesMediaFlowBuilder.setMimetype(this.getMimetype());
        if (this.getMaximumVideoLevelSupportedByDecoder() != null) {
            videoDecoderCapabilitiesMediaFlowBuilder.setMaximumVideoLevelSupportedByDecoder(this.getMaximumVideoLevelSupportedByDecoder().getShortName());
        }
        if (this.getMaximumVideoLevelSupportedByDecoderAndSdk() != null) {
            videoDecoderCapabilitiesMediaFlowBuilder.setMaximumVideoLevelSupportedByDecoderAndSdk(this.getMaximumVideoLevelSupportedByDecoderAndSdk().getShortName());
        }
        if (this.getMaximumVideoLevelSupportedBySdk() != null) {
            videoDecoderCapabilitiesMediaFlowBuilder.setMaximumVideoLevelSupportedBySdk(this.getMaximumVideoLevelSupportedBySdk().getShortName());
        }
        return videoDecoderCapabilitiesMediaFlowBuilder.build();
    }

    // Serialize object for transport using base64 encoding
    private String serialize(){
        // Base64.DEFAULT inserts line breaks into the output, so the receiver must accept wrapped
        // Base64.
        return Base64.encodeToString(this.toCoreProtobuf().toByteArray(), Base64.DEFAULT);
    }
    
    public String getMimetype() {
        return mimetype;
    }

    public ClearVRMessage getAsClearVRMessage() {
        // The payload is the Base64 protobuf from serialize, sent as an INFO message with the
        // VideoDecoderCapabilities code.
        return new ClearVRMessage(ClearVRMessageTypes.INFO, ClearVRMessageCodes.VideoDecoderCapabilities, this.serialize(), true);
    }
    
}
