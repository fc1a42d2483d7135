/*
 * Carries the outcome of an asynchronous view request back to an Android Handler. Callers attach a
 * ClearVREvent through one of the updateAndSend variants, each of which stores the event and calls
 * send, which posts the single pre-obtained Message whose obj points back at this action. A
 * request with id 3 is never posted, and any other action is posted at most once, because isSent
 * is set after the first send.
 */
package com.evnono.clearvrview;

import android.os.Handler;
import android.os.Message;

import com.evnono.clearvrcorewrapper.ClearVRAsyncRequest;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrplayer.ClearVREvent;
import com.evnono.clearvrplayer.ClearVREventTypes;

public class AsyncClearVRViewAction {
    final ClearVRAsyncRequest clearVRAsyncRequest;
    private final Handler messageHandler;
    public ClearVREvent clearVREvent;

    // Use this to trigger the messageHandler.
    private final Message handlerMessage = Message.obtain();
    private Object[] optionalArguments;
    private boolean isSent = false;

    public AsyncClearVRViewAction(ClearVRAsyncRequest clearVRAsyncRequest, Handler handler, Object... optionalArguments) {
        this.clearVRAsyncRequest = clearVRAsyncRequest;
        this.messageHandler = handler;
        this.optionalArguments = optionalArguments;
    }

    private void send() {
        this.handlerMessage.obj = this;
        if (null != this.clearVRAsyncRequest) {

            // Requests with id 3 are not sent through the message handler.
            if (this.clearVRAsyncRequest.requestId == 3) {
                // do nothing
            } else if (!this.isSent) {
                this.messageHandler.sendMessage(this.handlerMessage);
            }
        } else {
            if (!this.isSent) {
                this.messageHandler.sendMessage(this.handlerMessage);
            }
        }
        // Set even for id-3 requests, so repeated updateAndSend calls replace clearVREvent but
        // never post the message a second time.
        this.isSent = true;
    }

    void updateAndSend(ClearVREventTypes type, ClearVRMessage message) {
        // The event combines the given type and message with the optional arguments passed at
        // construction.
        ClearVREvent clearVREvent = new ClearVREvent(type, message, this.optionalArguments);
        this.clearVREvent = clearVREvent;
        this.send();
    }

    void updateAndSendGenericOKMessage() {
        ClearVREvent clearVREvent = new ClearVREvent(ClearVREventTypes.GENERIC, ClearVRMessage.getGenericOKMessage(), this.optionalArguments);
        this.clearVREvent = clearVREvent;
        this.send();
    }

    public void updateAndSend(ClearVREvent clearVREvent) {
        this.clearVREvent = clearVREvent;
        this.send();
    }
}
