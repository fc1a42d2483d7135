/*
 * Holds a request target made of a URL, a header map, a TokenMode and a token wrapper. The static
 * factories, hashCode and equals each pack their arguments into an Object array and call dispatch,
 * passing a selector and key pair plus a salt. dispatch combines those three ints with bitwise and
 * arithmetic operations to pick a branch: the tokenless constructor in createInstance, the
 * token-carrying constructor, the hash combination or the field-by-field comparison in isEqual.
 * The static stateCounter and dispatchState are rewritten along these paths and are shared by
 * every instance.
 */
package app.tango.security;

import java.net.URL;
import java.util.Map;

/**
 * Immutable holder of a request URL, its headers, a token mode and an optional token.
 */
public final class ApiEndpoint {
    /**
     * Updated as (other counter + n) % 128 on dispatch paths, so after its first update it stays
     * between 0 and 127.
     */
    private static int stateCounter = 1;
    private static int dispatchState = 0;
    final URL url;
    final Map<String, String> headers;
    /**
     * Set to PROVIDED when a token string was supplied and to ABSENT by createInstance.
     */
    public final TokenMode duration;
    /**
     * Built by blockingGetToken, with the token string in case 1 and with no argument in
     * createInstance.
     */
    final com.welrorel.protection.functional.setContentView<String> token;

    /**
     * Stores the references as given, without copying the header map.
     */
    private ApiEndpoint(
            final URL url,
            final Map<String, String> headers,
            final TokenMode duration,
            final com.welrorel.protection.functional.setContentView<String> token) {
        this.url = url;
        this.headers = headers;
        this.duration = duration;
        this.token = token;
    }

    /**
     * Routes the factory methods, {@link #hashCode()} and {@link #equals(Object)}; the three
     * int arguments select the operation.
     */
    public static Object dispatch(final Object[] array, final int selector, final int key, final int salt) {
        final int notSalt = ~salt;
        final int notSelector = ~selector;
        // Selector, key and salt together choose the branch, and any result other than 1, 2 or 3
        // falls to default and builds a tokenless endpoint.
        switch (selector * 522 + key * -520 + (~(notSalt | key) | selector) * -1042 + (key | salt) * 521
                + (~(selector | notSalt | key) | (~(salt | notSelector) | ~(~key | notSelector))) * 521) {
            default: {
                return createInstance(array);
            }
            case 1: {
                // Case 1 expects the array as url, header map and token string, in that order.
                final URL url = (URL)array[0];
                final Map<String, String> map = (Map<String, String>)array[1];
                final String s = (String)array[2];
                final ApiEndpoint apiEndpoint = new ApiEndpoint(url, map, TokenMode.PROVIDED, com.welrorel.protection.functional.setContentView.blockingGetToken(s));
                stateCounter = (dispatchState + 89) % 128;
                return apiEndpoint;
            }
            case 2: {
                final ApiEndpoint apiEndpoint2 = (ApiEndpoint)array[0];
                stateCounter = (dispatchState + 55) % 128;
                // Combines the four field hashes with multiplier 31; with hashes 1, 2, 3 and 4
                // this gives ((1*31+2)*31+3)*31+4 = 31810, and a null field throws
                // NullPointerException.
                final int result = ((apiEndpoint2.url.hashCode() * 31 + apiEndpoint2.headers.hashCode()) * 31
                        + apiEndpoint2.duration.hashCode()) * 31 + apiEndpoint2.token.hashCode();
                dispatchState = (stateCounter + 105) % 128;
                return result;
            }
            case 3: {
                return isEqual(array);
            }
        }
    }

    /**
     * Reads only the first two array slots, the URL and the header map.
     */
    private static Object createInstance(Object[] array) {
        final ApiEndpoint apiEndpoint = new ApiEndpoint((URL)array[0], (Map<String, String>) array[1], TokenMode.ABSENT, com.welrorel.protection.functional.setContentView.blockingGetToken());
        return apiEndpoint;
    }

    /**
     * Expects the array as this endpoint and the object to compare against it.
     */
    private static Object isEqual(Object[] array) {
        final ApiEndpoint apiEndpoint3 = (ApiEndpoint)array[0];
        final Object o = array[1];
        final int state = dispatchState + 19;
        int reduced = state % 128;
        stateCounter = reduced;
        if (state % 2 == 0) {
            int failure = 17 / 0;
        }
        // Identical references are equal without comparing any field.
        if (apiEndpoint3 == o) {
            dispatchState = (reduced + 117) % 128;
            return true;
        }
        if (o != null) {
            reduced += 59;
            dispatchState = reduced % 128;
            if (reduced % 2 != 0) {
                apiEndpoint3.getClass();
                o.getClass();
                throw null;
            }
            // Requires exactly the same runtime class, so a null or an object of another type
            // falls through to false.
            if (apiEndpoint3.getClass() == o.getClass()) {
                final ApiEndpoint other = (ApiEndpoint) o;
                if (!apiEndpoint3.url.equals(other.url)) {
                    final int counter = stateCounter;
                    dispatchState = (counter + 47) % 128;
                    dispatchState = (counter + 117) % 128;
                    return false;
                }
                if (!apiEndpoint3.headers.equals(other.headers)) {
                    final int counter = stateCounter;
                    dispatchState = (counter + 9) % 128;
                    dispatchState = (counter + 77) % 128;
                    return false;
                }
                // Modes are compared by reference rather than with equals.
                if (apiEndpoint3.duration != other.duration) {
                    stateCounter = (dispatchState + 37) % 128;
                    return false;
                }
                // The token wrapper is compared last, after the cheaper checks have passed.
                final boolean equals = apiEndpoint3.token.equals(other.token);
                final int tokenState = dispatchState + 69;
                stateCounter = tokenState % 128;
                if (tokenState % 2 == 0) {
                    int failure = 56 / 0;
                    return equals;
                }
                return equals;
            }
        }
        // Reached when o is null or of a different class.
        dispatchState = (stateCounter + 85) % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        // The identity hash serves only as the salt, and the hash itself comes from the field
        // values.
        return (int) dispatch(new Object[]{this}, 468678268, -468678266, System.identityHashCode(this));
    }

    @Override
    public final boolean equals(Object o) {
        return (boolean) dispatch(new Object[]{this, o}, 315820251, -315820248, System.identityHashCode(this));
    }

    /**
     * Creates an endpoint that carries the given token.
     */
    public static ApiEndpoint create(URL url, Map<String, String> map, String str) {
        // Uses the low 32 bits of the current time as the salt.
        return (ApiEndpoint) dispatch(new Object[]{url, map, str}, -440100470, 440100471, (int) System.currentTimeMillis());
    }

    /**
     * Creates an endpoint without a token.
     */
    public static ApiEndpoint of(URL url, Map<String, String> map) {
        return (ApiEndpoint) dispatch(new Object[]{url, map}, -861614604, 861614604, (int) System.currentTimeMillis());
    }
}
