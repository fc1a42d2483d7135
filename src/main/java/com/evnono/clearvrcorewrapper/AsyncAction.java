package com.evnono.clearvrcorewrapper;

import android.os.Handler;
import android.os.Message;

import com.evnono.clearvrenums.ClearVRAsyncRequestTypes;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.EvnonoErrorCode;

/**
 * Used to coordinate commands via the message queue.
 */
public class AsyncAction {
    /**
     * The pill is recognised by request ID 2, type Unknown and a null payload, not by identity, so
     * any action built with these same values is also treated as a poison pill.
     */
    static AsyncAction PoisonPill = new AsyncAction(new ClearVRAsyncRequest(2, ClearVRAsyncRequestTypes.Unknown), null, null, null);
    /**
     * One Message is obtained per action and reused, which is why send() must never hand it to the
     * queue twice.
     */
    private final Message handlerMessage = Message.obtain();
    private boolean isSent = false;
    protected ClearVRMessage clearVRMessage = new ClearVRMessage();
    Object payload;
    Object[] optionalCallbackObjects;
    /**
     * Handler used by the {@link AsyncAction} to put itself on the message queue.
     */
    private Handler messageHandler;
    /**
     * Internal callback for request completion.
     */
    AsyncRequestResponseInterface asyncRequestResponseInterface;
    /**
     * The {@link ClearVRAsyncRequest} associated with the {@link AsyncAction}.
     */
    ClearVRAsyncRequest clearVRAsyncRequest;
    /**
     * The {@link ClearVRAsyncRequestResponse} associated with the {@link AsyncAction}.
     */
    ClearVRAsyncRequestResponse clearVRAsyncRequestResponse;

    /**
     * Constructor for {@link AsyncAction}.
     *
     * @param clearVRAsyncRequest         the {@link ClearVRAsyncRequest}
     * @param payload                     additional payload
     * @param messageHandler              the {@link Handler}
     * @param asyncRequestResponseInterface    the {@link AsyncRequestResponseInterface}
     * @param optionalCallbackObjects     optional callback objects
     */
    public AsyncAction(ClearVRAsyncRequest clearVRAsyncRequest, Object payload, Handler messageHandler, AsyncRequestResponseInterface asyncRequestResponseInterface, Object...optionalCallbackObjects) {
        // A null request is replaced so that send(), toString() and getIsPoisonPill() can
        // dereference clearVRAsyncRequest without checks.
        if (clearVRAsyncRequest == null) {
            clearVRAsyncRequest = new ClearVRAsyncRequest(QuasaRioWrapperExternalInterface.TM_REQUEST_ID_NOT_SET, ClearVRAsyncRequestTypes.Unknown);
        }
        this.clearVRAsyncRequest = clearVRAsyncRequest;
        this.payload = payload;
        this.asyncRequestResponseInterface = asyncRequestResponseInterface;
        this.optionalCallbackObjects = optionalCallbackObjects;
        this.messageHandler = messageHandler;
    }

    /**
     * Helper method for determining if this is the "poison pill" {@link AsyncAction}.
     *
     * @param asyncAction the async action
     * @return whether  this action is a "poison pill"
     */
    public static boolean getIsPoisonPill(AsyncAction asyncAction) {
        // Payloads are compared by reference; two actions with equal but distinct payload objects
        // do not match, and a null payload only matches the pill's null.
        return asyncAction.clearVRAsyncRequest.requestId == AsyncAction.PoisonPill.clearVRAsyncRequest.requestId && asyncAction.clearVRAsyncRequest.requestType == AsyncAction.PoisonPill.clearVRAsyncRequest.requestType && asyncAction.payload == AsyncAction.PoisonPill.payload;
    }

    /**
     * Sends the {@link AsyncAction} to the message queue.
     */
    public void send() {
        // The response is rebuilt on every call so it carries the message as it stands now, even
        // when the action is not queued again.
        clearVRAsyncRequestResponse = new ClearVRAsyncRequestResponse(clearVRAsyncRequest, clearVRMessage);
        handlerMessage.obj = this;
        // Always true in practice, because the constructor replaces a null request; the else
        // branch only runs if the field is set to null later.
        if (clearVRAsyncRequest != null) {
            // Requests with ID 3 are never put on the queue; all other actions are queued at most
            // once.
            if (clearVRAsyncRequest.requestId != 3 && isSent == false) { // Requests with ID 3 are never put on the queue; others only once
                messageHandler.sendMessage(handlerMessage);
            }
        } else if (isSent == false) {
            messageHandler.sendMessage(handlerMessage);
        }
        // Set even when nothing was queued, so a later send() on an ID 3 action still queues
        // nothing.
        isSent = true;
    }

    /**
     * Generates a simple description of the {@link AsyncAction}.
     *
     * @return simple description of the {@link AsyncAction}
     */
    @Override
    public String toString() {
        return "Request: "+this.clearVRAsyncRequest.toString();
    }

    /**
     * Updates this {@link AsyncAction} with a new message.
     *
     * @param messageType  See {@link ClearVRMessageTypes}
     * @param code         See {@link ClearVRMessageCodes}
     * @param message      Optional message string, not all message types/codes add a message here
     * @param isSuccessful Optional success/failure, depends on messageType/code
     */
    public void update(ClearVRMessageTypes messageType, ClearVRMessageCodes code, String message, boolean isSuccessful) {
        clearVRMessage.update(messageType, code, message, isSuccessful);
    }

    /**
     * Updates this {@link AsyncAction} with a new message and sends it.
     *
     * @param messageType  See {@link ClearVRMessageTypes}
     * @param code         See {@link ClearVRMessageCodes}
     * @param message      Optional message string, not all message types/codes add a message here
     * @param isSuccessful Optional success/failure, depends on messageType/code
     */
    public void updateAndSend(ClearVRMessageTypes messageType, ClearVRMessageCodes code, String message, boolean isSuccessful) {
        this.update(messageType, code, message, isSuccessful);
        this.send();
    }

    /**
     * Overwrites this {@link AsyncAction}'s {@link ClearVRMessage} with another.
     *
     * @param newClearVRMessage See {@link ClearVRMessage}
     */
    public void update(ClearVRMessage newClearVRMessage) {
        // The message is replaced, not copied; later edits to the passed object show up here. The
        // response built in an earlier send() keeps the old message.
        clearVRMessage = newClearVRMessage;
    }

    /**
     * Updates this {@link AsyncAction} with a new message.
     *
     * @param messageType  See {@link ClearVRMessageTypes}
     * @param code         See {@link EvnonoErrorCode}
     * @param message      Optional message string, not all message types/codes add a message here
     * @param isSuccessful Optional success/failure, depends on messageType/code
     */
    public void update(ClearVRMessageTypes messageType, EvnonoErrorCode code, String message, boolean isSuccessful) {
        clearVRMessage.update(messageType, code, message, isSuccessful);
    }

    /**
     * Uses NOT_SPECIFIED so that the message type is derived from the code's range by
     * ClearVRMessage.
     */
    public void updateAndSend(ClearVRMessageCodes code, String message, boolean isSuccessful) {
        this.updateAndSend(ClearVRMessageTypes.NOT_SPECIFIED, code, message, isSuccessful);
    }

    /**
     * Updates this {@link AsyncAction} with a new message and sends it.
     *
     * @param messageType  See {@link ClearVRMessageTypes}
     * @param code         See {@link EvnonoErrorCode}
     * @param message      Optional message string, not all message types/codes add a message here
     * @param isSuccessful Optional success/failure, depends on messageType/code
     */
    public void updateAndSend(ClearVRMessageTypes messageType, EvnonoErrorCode code, String message, boolean isSuccessful) {
        this.update(messageType, code, message, isSuccessful);
        this.send();
    }

    /**
     * Updates this {@link AsyncAction} with a new message and sends it.
     *
     * @param clearVRMessage See {@link ClearVRMessage}
     */
    public void updateAndSend(ClearVRMessage clearVRMessage) {
        this.update(clearVRMessage);
        this.send();
    }
}
