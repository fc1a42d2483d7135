package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ClearVRAsyncRequestResponse;
import com.evnono.clearvrcorewrapper.ClearVRMessage;

/**
 * General event with a type, a message and optional extra arguments from the action that raised
 * it.
 */
public class ClearVREvent {
    ClearVREventTypes clearVREventType; /** if set, indicates what kind of ClearVR event it describes **/
    ClearVRMessage clearVRMessage; // An optional, extended error type containing information about what went wrong
    /**
     * Holds the caller's varargs array without copying it. Callers who pass an explicit array can
     * still change its contents.
     */
    Object[] optionalArguments;

    /******************************************************
     * Class constructors
     * ***************************************************/
    public ClearVREvent(ClearVREventTypes clearVREventType, ClearVRMessage clearVRMessage, Object... optionalArguments) {
        this.clearVREventType = clearVREventType;
        this.clearVRMessage = clearVRMessage;
        this.optionalArguments = optionalArguments;
    }
    public ClearVREvent(ClearVREventTypes clearVREventType, ClearVRAsyncRequestResponse clearVRAsyncRequestResponse, Object... optionalArguments) {
        this.clearVREventType = clearVREventType;
        // Only the message is taken from the response. The rest of the response is discarded, and
        // a null response throws.
        this.clearVRMessage = clearVRAsyncRequestResponse.clearVRMessage;
        this.optionalArguments = optionalArguments;
    }

    static public ClearVREvent getGenericFatalErrorEvent(ClearVREventTypes clearVREventType, Object... optionalArguments){
        return new ClearVREvent(clearVREventType, ClearVRMessage.getGenericFatalErrorMessage(), optionalArguments);
    }
    /**
     * Matches the varargs overload without a message only when the first extra argument is a
     * String. Such a string becomes the message instead of an argument.
     */
    static public ClearVREvent getGenericFatalErrorEvent(ClearVREventTypes clearVREventType, String message, Object... optionalArguments){
        return new ClearVREvent(clearVREventType, ClearVRMessage.getGenericFatalErrorMessage(message), optionalArguments);
    }
    static public ClearVREvent getGenericWarningEvent(ClearVREventTypes clearVREventType, Object... optionalArguments){
        return new ClearVREvent(clearVREventType, ClearVRMessage.getGenericWarningMessage(), optionalArguments);
    }
    static public ClearVREvent getGenericWarningEvent(ClearVREventTypes clearVREventType, String message, Object... optionalArguments){
        return new ClearVREvent(clearVREventType, ClearVRMessage.getGenericWarningMessage(message), optionalArguments);
    }
    static public ClearVREvent getGenericOKEvent(ClearVREventTypes clearVREventType, Object... optionalArguments){
        return new ClearVREvent(clearVREventType, ClearVRMessage.getGenericOKMessage(), optionalArguments);
    }

    static public ClearVREvent getGenericOKEvent(){
        // Returns an OK event of type GENERIC with an empty argument array.
        return getGenericOKEvent(ClearVREventTypes.GENERIC);
    }



    /******************************************************
     * Public functions
     * ***************************************************/

    /**
     * Returns the event type
     * @return  the event type
     */
    public ClearVREventTypes getClearVREventType() {
        return this.clearVREventType;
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
        // A missing message counts as failure, the same as in ClearVRDisplayObjectEvent.
        if(this.clearVRMessage != null){
            return this.clearVRMessage.isSuccess;
        }
        return false;
    }

    /**
     * Returns an array containing optional supplementary input argument from the failed action
     * @return  an array containing optional supplementary input argument from the failed action
     */
    public Object[] getOptionalArguments() {
        // Returns the stored array itself, not a copy.
        return this.optionalArguments;
    }


    // A pretty string dump of the object
    public String toString() {
        return String.format("ClearVREventType: %s, message: %s", this.clearVREventType, this.clearVRMessage);
    }


}
