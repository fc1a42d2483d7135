package com.evnono.clearvrcorewrapper;

import com.evnono.clearvrenums.ClearVRAsyncRequestTypes;

/**
 * Class for storing async response requests.
 */
public class ClearVRAsyncRequestResponse {
    /**
     * The request type.
     */
    public ClearVRAsyncRequestTypes requestType;
    /**
     * The request ID.
     */
    public int requestId;
    /**
     * The {@link ClearVRMessage} associated with this request.
     */
    public ClearVRMessage clearVRMessage;

    /**
     * Constructor for {@link ClearVRAsyncRequestResponse}.
     *
     * @param requestType     The request type
     * @param requestId       The associated request ID
     * @param clearVRMessage The associated {@link ClearVRMessage}
     */
    public ClearVRAsyncRequestResponse(ClearVRAsyncRequestTypes requestType, int requestId, ClearVRMessage clearVRMessage) {
        this.requestType = requestType;
        this.requestId = requestId;
        this.clearVRMessage = clearVRMessage;
    }

    /**
     * Constructor for {@link ClearVRAsyncRequestResponse}.
     *
     * @param clearVRAsyncRequest     The associated {@link ClearVRAsyncRequest}
     * @param clearVRMessage The associated {@link ClearVRMessage}
     */
    public ClearVRAsyncRequestResponse(ClearVRAsyncRequest clearVRAsyncRequest, ClearVRMessage clearVRMessage) {
        // A null request yields type Unknown and TM_REQUEST_ID_NOT_SET rather than a failure.
        if ( clearVRAsyncRequest != null ) {
            this.requestType = clearVRAsyncRequest.requestType;
            this.requestId = clearVRAsyncRequest.requestId;
        } else {
            this.requestType = ClearVRAsyncRequestTypes.Unknown;
            this.requestId = QuasaRioWrapperExternalInterface.TM_REQUEST_ID_NOT_SET;
        }
        this.clearVRMessage = clearVRMessage;
    }

    /**
     * Generates a simple string describing the response.
     *
     * @return simple description of the response
     */
    @Override
    public String toString() {
        // Throws if clearVRMessage is null.
        return String.format("Request id: %d, type: %s, message: %s", this.requestId, this.requestType, this.clearVRMessage.toString());
    }


}
