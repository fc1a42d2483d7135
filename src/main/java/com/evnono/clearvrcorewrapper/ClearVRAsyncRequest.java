package com.evnono.clearvrcorewrapper;

import com.evnono.clearvrenums.ClearVRAsyncRequestTypes;

import java.util.ArrayList;
import java.util.Random;

/**
 * Class for storing async reqyests.
 */
public class ClearVRAsyncRequest {
    /**
     * The request ID.
     */
    public final int requestId;
    /**
     * The request type.
     */
    public final ClearVRAsyncRequestTypes requestType;
    /**
     * ArrayList of unique request IDs that are in use.
     */
    private static ArrayList<Integer> uniqueRequestIdsInUse = new ArrayList<Integer>(100);
    /**
     * The random generator used to generate unique request IDs.
     */
    private static Random uniqueRequestIdsGenerator = new Random();

    /**
     * Generates a new request object and takes care of generating a unique request ID.
     *
     * @param requestType the request type
     */
    public ClearVRAsyncRequest(ClearVRAsyncRequestTypes requestType) {
        this.requestId = getRequestId();
        this.requestType = requestType;
    }

    /**
     * Generates a new request object with the given request ID.
     *
     * @param requestId   the request ID
     * @param requestType the request type
     */
    public ClearVRAsyncRequest(int requestId, ClearVRAsyncRequestTypes requestType) {
        this.requestId = requestId;
        this.requestType = requestType;
    }

    /**
     * Generates a random request ID of at least 1000 that is not yet in use.
     *
     * @return The unique request ID.
     */
    public static int getRequestId() {
        // The bound is MAX_VALUE - 1000, so after adding 1000 the result lies in [1000, MAX_VALUE
        // - 1] and never overflows. This keeps generated IDs clear of reserved small IDs such as
        // 0, 1, 2 and 3.
        int uniqueID = uniqueRequestIdsGenerator.nextInt(Integer.MAX_VALUE - 1000);
        int requestIdToUse = uniqueID + 1000;
        // Retries until it finds an unused ID. IDs are only released by resetRequestsIds(), so the
        // list grows with every request and contains() gets slower.
        while ( uniqueRequestIdsInUse.contains(requestIdToUse) ) {
            uniqueID = uniqueRequestIdsGenerator.nextInt(Integer.MAX_VALUE - 1000);
            requestIdToUse = uniqueID + 1000; // Starting at 1000
        }
        uniqueRequestIdsInUse.add(requestIdToUse);
        return requestIdToUse;
    }

    /**
     * Called to remove all request IDs that were previously in use.
     */
    public static void resetRequestsIds() {
        // After a reset, earlier IDs can be handed out again while old requests using them may
        // still be around.
        uniqueRequestIdsInUse.clear();
    }

    /**
     * Generates a simple string describing the request.
     *
     * @return A string with a description for the request.
     */
    @Override
    public String toString() {
        return String.format("Request ID: %d, request type: %s", this.requestId, this.requestType);
    }
}
