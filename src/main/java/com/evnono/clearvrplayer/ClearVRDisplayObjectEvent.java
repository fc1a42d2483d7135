package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ClearVRMessage;

public class ClearVRDisplayObjectEvent {
    /**
     * Fields are package-private and can change, so the event can be updated after it is created.
     */
    ClearVRDisplayObjectEventTypes clearVRDisplayObjectEventType; /** if set, indicates what kind of ClearVRDisplayObject event it describes **/
    ClearVRMessage clearVRMessage; // An optional, extended error type containing information about what went wrong


    /******************************************************
     * Class constructors
     * ***************************************************/
    public ClearVRDisplayObjectEvent(ClearVRDisplayObjectEventTypes clearVRDisplayObjectEventType, ClearVRMessage clearVRMessage) {
        this.clearVRDisplayObjectEventType = clearVRDisplayObjectEventType;
        this.clearVRMessage = clearVRMessage;
    }

    static public ClearVRDisplayObjectEvent getGenericOKEvent(ClearVRDisplayObjectEventTypes clearVRDisplayObjectEventType){
        return new ClearVRDisplayObjectEvent(clearVRDisplayObjectEventType, ClearVRMessage.getGenericOKMessage());
    }

    /******************************************************
     * Public functions
     * ***************************************************/

    /**
     * Returns the event type
     * @return  the event type
     */
    public ClearVRDisplayObjectEventTypes getClearVRDisplayObjectEventType() {
        return this.clearVRDisplayObjectEventType;
    }

    /**
     * Returns a pretty string describing the event
     * @return  a pretty string describing the event
     */
    public String getClearVRDisplayobjectEventAsPrettyString() {
        // Uses toString, so the result always includes both the type and the message.
        final String errorDescription = this.toString(); // Always display the human readable description
        return errorDescription;
    }

    /**
     * Returns the event's message details
     * @return  the event's message details
     */
    public ClearVRMessage getClearVRMessage() {
        return this.clearVRMessage;
    }

    /**
     * Returns true if the event was fully processed without any errors or warnings
     * @return  true if the event was fully processed without any errors or warnings
     */
    public boolean getIsSuccess(){
        // A missing message counts as failure.
        if(this.clearVRMessage != null){
            return this.clearVRMessage.isSuccess;
        }
        return false;
    }

    // A pretty string dump of the object
    public String toString() {
        return String.format("ClearVRDisplayObjectEventType: %s, message: %s", this.clearVRDisplayObjectEventType, this.clearVRMessage);
    }

    /**
     * Replaces only the message. The event type stays the same.
     */
    public void update(ClearVRMessage clearVRMessage) {
        this.clearVRMessage = clearVRMessage;
    }
}
