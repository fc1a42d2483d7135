/*
 * Fetches a token for the "application_manifest" entry, using the configuration's BuildConfig
 * value. One of two fetch paths is chosen by the parity of a shared static counter. The callback
 * registered on protectionConfig.Protection stores each incoming Protection_2 value as "old_token"
 * and advances both static counters, which changes the parity seen by the next call.
 */
package com.welrorel.protection.j;

public final class Receiver {
    // Rolling state that picks the token path and is advanced by the token callback.
    private static int stepCounter = 1;
    /**
     * Holds 0 to 127, set by the callback to stepCounter plus 93, modulo 128.
     */
    private static int checkCounter;

    public static c.e.d.getToken protection(com.welrorel.protection.model.values configuration, BuildConfig protectionConfig) {
        return getToken(configuration, protectionConfig);
    }

    private static c.e.d.getToken getToken(com.welrorel.protection.model.values configuration, BuildConfig protectionConfig) {
        // Parity of checkCounter + 81 picks the path: from the initial 0, state is 81, which is
        // odd, so getRequestToken runs and stepCounter becomes 81.
        int state = checkCounter + 81;
        stepCounter = state % 128;
        if ((state % 2 == 0 ? 0 : 1) != 0) {
            return getRequestToken(configuration, protectionConfig);
        }
        return getRequestTokenWoMethod(configuration, protectionConfig);
    }

    private static c.e.d.getToken getRequestTokenWoMethod(com.welrorel.protection.model.values configuration, BuildConfig protectionConfig) {
        com.welrorel.protection.h.Protection p = com.welrorel.protection.h.Protection.getToken().getToken("application_manifest", configuration.BuildConfig);
        protectionConfig.Protection.BuildConfig(it -> {
            int current = stepCounter;
            // The xor-plus-shifted-and form equals current + 93 (0x5d); from 81 this gives 174, so
            // checkCounter becomes 46 and marker is 45.
            int next = (current ^ 0x5d) + ((current & 0x5d) << 1);
            checkCounter = next % 128;
            int marker = next % 2 != 0 ? 42 : 45;
            p.getToken("old_token", it.Protection_2);
            if (marker == 45) {
                int check = checkCounter;
                int mixed = check & ~0x35 | ~check & 0x35;
                int carry = -(-((check & 0x35) << 1));
                // Together with the two lines above this adds 53 (0x35) to check; from 46 the sum
                // is 99, which becomes the new stepCounter.
                int sum = (mixed ^ carry) + ((carry & mixed) << 1);
                stepCounter = sum % 128;
                int remainder = sum % 2;
                return;
            }
            try {
                ((Receiver) null).baseHashCode();
                throw null;
            } catch (Throwable th1) {
                throw th1;
            }
        });
        c.e.d.getToken results = p.blockingGetToken();
        try {
            int quotient = 67 / 0;
        } catch (Throwable th1) {
            throw th1;
        }
        return results;
    }

    private static c.e.d.getToken getRequestToken(com.welrorel.protection.model.values configuration, BuildConfig protectionConfig) {
        c.e.d.getToken results;
        com.welrorel.protection.h.Protection p = com.welrorel.protection.h.Protection.getToken().getToken("application_manifest", configuration.BuildConfig);
        protectionConfig.Protection.BuildConfig(it -> {
            int current = stepCounter;
            int next = (current ^ 0x5d) + ((current & 0x5d) << 1);
            checkCounter = next % 128;
            int marker = next % 2 != 0 ? 42 : 45;
            p.getToken("old_token", it.Protection_2);
            if (marker == 45) {
                int check = checkCounter;
                int mixed = check & ~0x35 | ~check & 0x35;
                int carry = -(-((check & 0x35) << 1));
                int sum = (mixed ^ carry) + ((carry & mixed) << 1);
                stepCounter = sum % 128;
                int remainder = sum % 2;
                return;
            }
            try {
                ((Receiver) null).baseHashCode();
                throw null;
            } catch (Throwable th1) {
                throw th1;
            }
        });
        // Blocks until the token is available; the callback is already registered by this point.
        results = p.blockingGetToken();
        return results;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
