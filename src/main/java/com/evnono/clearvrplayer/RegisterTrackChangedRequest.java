/*
 * Collects the options for a track-changed registration and turns them into a core binary-event
 * registration on demand. The caller's media types become per-type flags on a track-changed
 * sub-request, and a display object ID either narrows the registration to one object or, when
 * absent, selects all display objects. The event type is fixed, while the return type comes from
 * the caller.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.BinaryEventReturnType;
import com.evnono.clearvrenums.BinaryEventType;

import java.util.List;

class RegisterTrackChangedRequest {

    private final long observerID;
    private final String tag;
    private final BinaryEventReturnType returnType;
    /**
     * Fixed for every instance, so the outer message always carries the track-changed type.
     */
    private final BinaryEventType eventType = BinaryEventType.TRACK_CHANGED_EVENT;

    private final List<Core.MediaType> mediaTypes;
    /**
     * Boxed so that null can mean no particular display object.
     */
    private final Integer doid;

    public RegisterTrackChangedRequest(long oid, String tag, final BinaryEventReturnType returnType, final Integer doid, final List<Core.MediaType> coreMediaTypes) {
        this.observerID = oid;
        this.tag = tag;
        this.returnType = returnType;
        this.mediaTypes = coreMediaTypes;
        this.doid = doid;
    }

    public RegisterBinaryEventRequest getAsRegisterBinaryEventRequest() {
        Core.RegisterBinaryEventRequest.Builder builder = Core.RegisterBinaryEventRequest.newBuilder();
        builder.setObserverID(this.observerID);
        builder.setTag(this.tag);
        builder.setReturnType(this.returnType.getAsCoreBinaryEventReturnType());

        builder.setType(this.eventType.getAsCoreBinaryEventType());

        Core.RegisterTrackChangedEventRequest.Builder trackBuilder = Core.RegisterTrackChangedEventRequest.newBuilder();
        // Each listed media type switches on one flag; duplicates just set the same flag again,
        // and types other than video, audio and subtitles are ignored. An empty list leaves all
        // three flags unset. Example: [VIDEO, VIDEO, AUDIO] sets video and audio to true and
        // leaves subtitle unset.
        for (Core.MediaType mediaType : this.mediaTypes) {
            switch (mediaType) {
                case VIDEO:
                    trackBuilder.setVideo(true);
                    break;
                case AUDIO:
                    trackBuilder.setAudio(true);
                    break;
                case SUBTITLES:
                    trackBuilder.setSubtitle(true);
                    break;
                default:
                    break;
            }
        }

        // Without a display object ID, listen to track changes of all display objects
        if (this.doid != null) {
            trackBuilder.setDisplayObjectID(this.doid);
        } else {
            trackBuilder.setAllDisplayObjects(true);
        }

        // The builder is passed rather than a built message; the protobuf setter that takes a
        // builder builds it at this point.
        builder.setRegisterTrackChangedEventRequest(trackBuilder);
        return new RegisterBinaryEventRequest(builder.build());
    }
}
