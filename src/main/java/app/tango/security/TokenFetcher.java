package app.tango.security;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * TokenFetcher implements the single-method setVerticalScrollbarTrackDrawable interface through
 * BuildConfig, taking a holder of the previous token and returning a wrapped fetch result. The
 * constructor is private; instances come only from newInstance, which dispatch case 1 calls after
 * filling in the two request factories itself. Every instance field is final and set once, so one
 * instance can serve repeated fetches, while the static key tables and counters are shared by all
 * instances and all threads.
 */
public final class TokenFetcher implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    /**
     * Byte table that methodName reads when it builds the names of reflectively invoked methods;
     * it is assigned by initNameTable, the first call in the static initializer.
     */
    private static byte[] nameTable;
    private static int nameTableSeed;
    /**
     * Char that each decodePairs call passes through the same reflective converter as the keyTable
     * entries; the converted value becomes the grid width used to turn a row and a column into a
     * table index.
     */
    private static char keyWidth;
    /**
     * Int passed, together with each partly decoded char, to the reflective converter that
     * decodeRotated applies to every output position.
     */
    private static int shiftKey;
    /**
     * Char table that decodePairs converts entry by entry on every call and then reads as a grid
     * of rows, each width chars long; the conversion step runs only when the table is non-null.
     */
    private static char[] keyTable;
    /**
     * Counter pair advanced by decodePairs and decodeRotated; each update adds a constant to one
     * field and stores the result modulo 128 into the other, so both stay in 0..127.
     */
    private static int decodeCount;
    private static int decodeTurn;
    /**
     * Package-visible counter pair that the request, result and accessor methods advance in the
     * same alternating way as decodeCount and decodeTurn.
     */
    static int flowCount;
    static int flowTurn;
    /**
     * One second in milliseconds, 1000, handed to InternalFailureException when a challenge or
     * token payload cannot be parsed, so the caller receives a retry delay for that case.
     */
    private static final long RETRY_DELAY_MILLIS;
    /**
     * Built once in the static initializer from two decoded entries; challengeRequest extends a
     * copy of it with a host entry for every request.
     */
    private static final Map<String, String> CHALLENGE_HEADERS;
    /**
     * Holds the entries of CHALLENGE_HEADERS followed by one further decoded entry; tokenRequest
     * adds the per-request host entry to it in the same way.
     */
    private static final Map<String, String> TOKEN_HEADERS;
    /**
     * One exception instance created during class initialization and shared by every fetch; it is
     * wrapped as the cause whenever a freshly fetched token fails the validity check against the
     * clock.
     */
    private static final IOException TOKEN_EXPIRED;
    /**
     * Called with the parsed challenge's Protection field and the computed solution; its byte
     * array output is the encrypted solution that solutionPackager combines with the plain
     * solution.
     */
    private final com.welrorel.protection.functional.blockingGetToken<com.welrorel.protection.model.unregisterForContextMenu, com.welrorel.protection.model.setFadingEdgeLength, byte[]> payloadEncryptor;
    /**
     * Supplies the client information that, together with the challenge response's server info and
     * the parsed challenge, forms the solver input; it is read once per fetch, inside the tracer
     * span.
     */
    private final com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.model.blockingGetToken> clientInfoSupplier;
    /**
     * Built in newInstance by passing TokenRequestSerializer.INSTANCE to PayloadSigning.dispatch;
     * it encodes the token request model, and tokenRequestFactory turns the encoded value into the
     * HTTP request.
     */
    private final com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.model.setHorizontalScrollbarTrackDrawable, com.welrorel.protection.model.registerForContextMenu<com.welrorel.protection.model.setHorizontalScrollbarTrackDrawable>> tokenRequestEncoder;
    /**
     * Sends both the challenge request and the token request; an IOException from either call ends
     * the fetch with NetworkFailureException stamped with the current clock value.
     */
    private final com.welrorel.protection.functional.ThrowingFunction<HttpRequest, HttpResponse, IOException> httpClient;
    /**
     * TokenResponseParser.INSTANCE when built through newInstance; it turns the token response
     * body into the token model whose getToken field supplies the lifetime in seconds.
     */
    private final com.welrorel.protection.functional.ThrowingFunction<Payload, com.welrorel.protection.model.setOnScrollChangeListener, com.welrorel.protection.model.ProtectionException> tokenResponseParser;
    /**
     * ChallengeResponseParser.INSTANCE when built through newInstance; a PayloadFormatException
     * from it becomes InternalFailureException with RETRY_DELAY_MILLIS instead of a network
     * failure.
     */
    private final com.welrorel.protection.functional.ThrowingFunction<Payload, com.welrorel.protection.model.BuildConfig, PayloadFormatException> challengeResponseParser;
    /**
     * Time source read at the start of each fetch for the result's start time, again for the
     * validity check, and once more to stamp every failure exception this class throws.
     */
    private final com.welrorel.protection.functional.ProtectionException<Long> clock;
    /**
     * A UrlBoundTokenRequestFactory built in newInstance around the caller's factory and the
     * challenge URL, so each fetch passes it only the encoded token request.
     */
    private final com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.model.registerForContextMenu<com.welrorel.protection.model.setHorizontalScrollbarTrackDrawable>, HttpRequest> tokenRequestFactory;
    /**
     * Handed, with the extracted token value, to setContentView.getToken before the validity check
     * on the new token runs.
     */
    private final com.welrorel.protection.functional.Receiver<String> tokenListener;
    /**
     * Turns the challenge URL, once its query parameter has been added, into the HTTP request;
     * through create and dispatch case 1 it is ChallengeRequestFactory.INSTANCE.
     */
    private final com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<URL, HttpRequest> challengeRequestFactory;
    /**
     * Built in the constructor by passing the caller's challenge request serializer to
     * PayloadSigning.dispatch; its output's BuildConfig field becomes the query value of each
     * challenge URL.
     */
    private final com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.model.setVerticalScrollbarTrackDrawable, com.welrorel.protection.model.registerForContextMenu<com.welrorel.protection.model.setVerticalScrollbarTrackDrawable>> challengeRequestEncoder;
    /**
     * URI form of the challenge URL, converted once in newInstance through UrlToUri.INSTANCE; each
     * fetch adds the query parameter to it with UriQuery.toUrl rather than changing this field.
     */
    private final URI challengeUri;
    /**
     * Passed unchanged into every token request model this fetcher builds.
     */
    private final com.welrorel.protection.functional.setContentView<com.welrorel.protection.model.Receiver> tokenRequestExtras;
    /**
     * Computes the solution from the combined client info, server info and parsed challenge.
     */
    private final com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.model.values, com.welrorel.protection.model.setFadingEdgeLength> challengeSolver;
    /**
     * Combines the solution with its encrypted bytes into the packaged value that goes into the
     * token request model.
     */
    private final com.welrorel.protection.functional.blockingGetToken<com.welrorel.protection.model.setFadingEdgeLength, byte[], com.welrorel.protection.model.getToken> solutionPackager;
    /**
     * Opens the span that covers the first half of a fetch, from reading client info through
     * encrypting the solution.
     */
    private final Tracer tracer;
    /**
     * Source of the DeviceContext from which signals and attributes are derived for each token
     * request through SignalsForContext and AttributesForContext.
     */
    private final com.welrorel.protection.functional.setContentView<DeviceContext> deviceContext;

    static {
        // initNameTable and initKeys must run before the first decodePairs or decodeRotated call
        // below, because methodName reads nameTable and the decoders read keyTable, keyWidth and
        // shiftKey; run earlier, those calls would see the default null and zero values.
        initNameTable();
        decodeCount = 0;
        decodeTurn = 1;
        flowCount = 0;
        flowTurn = 1;
        initKeys();
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getScrollFriction();
        // TimeUnit.SECONDS.toMillis(1L) yields 1000, the retry delay in milliseconds.
        RETRY_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(1L);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Each decode below gets its shift or rotation and its length from a platform call, either
        // folded to a sign of -1, 0 or 1 or shifted right, and then offset by a constant; the
        // length fixes how many chars the decoder writes.
        byte firstKeyShift = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 114);
        int firstKeyLength = (android.os.Process.myTid() >> 22) + 10;
        Object[] headerMapArgs = new Object[1];
        Map.Entry[] entries = new Map.Entry[2];
        Object[] firstEntry = new Object[2];
        Object[] firstKey = new Object[1];
        // decodePairs returns nothing and writes its String into slot 0 of the last argument; the
        // value is interned before it is stored as the entry key.
        decodePairs(firstKeyShift, firstKeyLength, "", firstKey);
        firstEntry[0] = ((String) firstKey[0]).intern();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        byte firstValueShift = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 69);
        int firstValueLength = (ViewConfiguration.getScrollBarSize() >> 8) + 24;
        Object[] firstValue = new Object[1];
        decodePairs(firstValueShift, firstValueLength,
                "",
                firstValue);
        firstEntry[1] = ((String) firstValue[0]).intern();
        // Each two-element key/value array is handed to MapUtils.dispatch and the result cast to
        // Map.Entry; every entry built in this class uses this same pair of key numbers.
        entries[0] = (Map.Entry) MapUtils.dispatch(firstEntry, -652603230, 652603230,
                (int) System.currentTimeMillis());
        float complexToFloat = TypedValue.complexToFloat(0);
        int secondKeyRotation = 8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int secondKeyLength = 18 - TextUtils.indexOf("", "", 0, 0);
        int secondKeyBase = 291 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] secondEntry = new Object[2];
        Object[] secondKey = new Object[1];
        // The second challenge header key comes from decodeRotated with reverse off, so only
        // shifting and rotation apply to it.
        decodeRotated("", secondKeyRotation, secondKeyLength, secondKeyBase,
                false, secondKey);
        secondEntry[0] = ((String) secondKey[0]).intern();
        secondEntry[1] = "";
        entries[1] = (Map.Entry) MapUtils.dispatch(secondEntry, -652603230, 652603230,
                (int) System.currentTimeMillis());
        headerMapArgs[0] = entries;
        // The two-entry array goes to MapUtils.dispatch under a different key pair, and the result
        // is cast to Map and kept as CHALLENGE_HEADERS for the life of the class.
        CHALLENGE_HEADERS = (Map) MapUtils.dispatch(headerMapArgs, -28506658, 28506660, (int) System.currentTimeMillis());
        Object[] tokenHeaderArgs = new Object[1];
        Object[] concatArgs = new Object[1];
        Iterable[] parts = new Iterable[2];
        // TOKEN_HEADERS is built by concatenating the entry set of CHALLENGE_HEADERS with a
        // one-element set: accept.protection joins the Iterables and MapUtils.dispatch turns the
        // joined entries into a Map, the same sequence withHost runs for each request.
        parts[0] = CHALLENGE_HEADERS.entrySet();
        byte extraKeyShift = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 2);
        int extraKeyLength = -16777204 - Color.rgb(0, 0, 0);
        Object[] extraEntry = new Object[2];
        Object[] extraKey = new Object[1];
        decodePairs(extraKeyShift, extraKeyLength, "", extraKey);
        extraEntry[0] = ((String) extraKey[0]).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        int extraValueRotation = 6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int extraValueLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9;
        int extraValueBase = KeyEvent.keyCodeFromString("") + 298;
        Object[] extraValue = new Object[1];
        // Unlike the second challenge header key, this value is decoded with reverse set, so its
        // chars are reversed after the rotation.
        decodeRotated("", extraValueRotation, extraValueLength, extraValueBase, true, extraValue);
        extraEntry[1] = ((String) extraValue[0]).intern();
        parts[1] = Collections.singleton((Map.Entry) MapUtils.dispatch(extraEntry, -652603230, 652603230,
                (int) System.currentTimeMillis()));
        concatArgs[0] = parts;
        tokenHeaderArgs[0] = (Iterable) com.welrorel.protection.functional.accept.protection(concatArgs, -714634654, 714634655,
                (int) System.currentTimeMillis());
        // The key pair used here for turning joined entries into a Map differs from the one that
        // built CHALLENGE_HEADERS from an entry array, and withHost reuses this one.
        TOKEN_HEADERS = (Map) MapUtils.dispatch(tokenHeaderArgs, -976847030, 976847031, (int) System.currentTimeMillis());
        byte messageShift = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 82);
        int messageLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 30;
        Object[] message = new Object[1];
        decodePairs(messageShift, messageLength,
                "",
                message);
        String messageText = ((String) message[0]).intern();
        // Created once here, so its stack trace is the one recorded during class initialization,
        // not the one of the fetch that later throws it as a cause.
        TOKEN_EXPIRED = new IOException(messageText);
        int step = flowCount + 89;
        flowTurn = step % 128;
        int parity = step % 2;
    }

    // Routes a call to one of the private implementations; the case is derived from the three int keys.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The arithmetic and bitwise terms reduce to first + second modulo 2^32 whatever third is:
        // create's pair 1369093067 and -1369093066 gives 1, readBody's gives 2, fetchToken's and
        // access$66200's give 3, access$49100's gives 4, access$74300's gives 5, and
        // access$64900's gives 0.
        int notSecond = ~second;
        int notThird = ~third;
        int mixed = ~(notSecond | first);
        int caseIndex = first * 465 + second * -463 + (~(notThird | first) | (~(notSecond | notThird) | mixed)) * 464 + (notSecond | (~first | third)) * -464
                + (~(first | third) | mixed) * 464;
        // Every sum other than 1 to 5 ends in the innermost branch, so an unmatched key pair there
        // casts args[0] to a fetch result and passes it to wrapSuccess rather than failing with a
        // clear error.
        if (caseIndex != 1) {
            if (caseIndex != 2) {
                if (caseIndex != 3) {
                    if (caseIndex != 4) {
                        if (caseIndex != 5) {
                            com.welrorel.protection.model.onOptionsItemSelected result = (com.welrorel.protection.model.onOptionsItemSelected) args[0];
                            int zero = 2 % 2;
                            int step = flowTurn + 53;
                            flowCount = step % 128;
                            int parity = step % 2;
                            com.welrorel.protection.model.onOptionsItemSelected wrapped = wrapSuccess(result);
                            int step2 = flowCount + 125;
                            flowTurn = step2 % 128;
                            int parity2 = step2 % 2;
                            return wrapped;
                        }
                        // Sum 5: builds a token request from a URL and an encoded payload.
                        return tokenRequestFromArgs(args);
                    }
                    // Sum 4: returns the text after the first equals sign of a header value.
                    return afterEqualsFromArgs(args);
                }
                // Sum 3: runs one complete fetch for a fetcher and its previous token.
                return fetchTokenImpl(args);
            }
            // Sum 2: returns a response body or throws the failure built from the response
            // headers.
            return readBodyImpl(args);
        }
        // Sum 1 unpacks the twelve arguments create packs, in the same order; the casts are raw,
        // so a reordering in create shows up only as a ClassCastException or a wrong collaborator
        // at run time.
        com.welrorel.protection.functional.ProtectionException clientInfoSupplier = (com.welrorel.protection.functional.ProtectionException) args[0];
        com.welrorel.protection.functional.ThrowingFunction httpClient = (com.welrorel.protection.functional.ThrowingFunction) args[1];
        URL challengeUrl = (URL) args[2];
        com.welrorel.protection.functional.blockingGetToken payloadEncryptor = (com.welrorel.protection.functional.blockingGetToken) args[3];
        com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable challengeRequestSerializer = (com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable) args[4];
        com.welrorel.protection.functional.ProtectionException clock = (com.welrorel.protection.functional.ProtectionException) args[5];
        com.welrorel.protection.functional.Receiver tokenListener = (com.welrorel.protection.functional.Receiver) args[6];
        com.welrorel.protection.functional.setContentView tokenRequestExtras = (com.welrorel.protection.functional.setContentView) args[7];
        com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable challengeSolver = (com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable) args[8];
        com.welrorel.protection.functional.blockingGetToken solutionPackager = (com.welrorel.protection.functional.blockingGetToken) args[9];
        Tracer tracer = (Tracer) args[10];
        com.welrorel.protection.functional.setContentView deviceContext = (com.welrorel.protection.functional.setContentView) args[11];
        int zero = 2 % 2;
        int step = flowTurn + 107;
        flowCount = step % 128;
        int parity = step % 2;
        // The two request factories are not among the arguments; this case supplies
        // ChallengeRequestFactory.INSTANCE and TokenRequestFactory.INSTANCE itself, so every
        // fetcher built through create uses those two.
        com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.functional.setContentView<com.welrorel.protection.model.setOnScrollChangeListener>, com.welrorel.protection.model.onOptionsItemSelected<com.welrorel.protection.functional.registerForContextMenu<com.welrorel.protection.model.setOnScrollChangeListener, com.welrorel.protection.model.ProtectionException>>> fetcher = newInstance(clientInfoSupplier,
                httpClient, challengeUrl, payloadEncryptor, ChallengeRequestFactory.INSTANCE, TokenRequestFactory.INSTANCE, challengeRequestSerializer, clock,
                tokenListener, tokenRequestExtras, challengeSolver, solutionPackager, tracer, deviceContext);
        int step2 = flowCount + 25;
        flowTurn = step2 % 128;
        int parity2 = step2 % 2;
        return fetcher;
    }

    /**
     * The interface method casts its input to the setContentView that holds the previous token and
     * returns fetchResult's mapped result; an input of another type fails here with
     * ClassCastException.
     */
    @Override
    public final Object BuildConfig(Object input) {
        int zero = 2 % 2;
        int step = flowCount + 67;
        flowTurn = step % 128;
        int parity = step % 2;
        com.welrorel.protection.model.onOptionsItemSelected<com.welrorel.protection.functional.registerForContextMenu<com.welrorel.protection.model.setOnScrollChangeListener, com.welrorel.protection.model.ProtectionException>> result = fetchResult((com.welrorel.protection.functional.setContentView) input);
        int step2 = flowTurn + 63;
        flowCount = step2 % 128;
        if (step2 % 2 != 0) {
            int crash = 91 / 0;
        }
        return result;
    }

    // Decodes a hidden string: shifts every char, rotates the result and optionally reverses it.
    private static void decodeRotated(String encoded, int rotation, int length, int base, boolean reverse, Object[] out) {
        // The char array is read from encoded, or left null when encoded is null; with a null
        // source and a positive length the first read in the loop throws NullPointerException,
        // which reaches the caller through the outer catch.
        try {
            int zero = 2 % 2;
            int step = decodeTurn + 101;
            decodeCount = step % 128;
            Object chars;
            if (step % 2 != 0) {
                int crash = 76 / 0;
                if (encoded == null) {
                    chars = encoded;
                } else {
                    chars = encoded.toCharArray();
                }
            } else if (encoded == null) {
                chars = encoded;
            } else {
                chars = encoded.toCharArray();
            }
            char[] source = (char[]) chars;
            // RotationState holds the loop index and the current char, so the reflective helpers
            // that receive it can read and change the same values this loop uses.
            RotationState state = new RotationState();
            // length fixes the output size; source must hold at least length chars, or the read
            // inside the loop throws ArrayIndexOutOfBoundsException.
            char[] result = new char[length];
            state.index = 0;
            Throwable failure;
            // The loop never increments state.index itself; each pass ends with a reflective call
            // that receives state, and if that call left the index unchanged the loop would not
            // end.
            decode: while (true) {
                if (state.index >= length) {
                    // Rotates the decoded chars left by rotation places: with length 5 and
                    // rotation 2, "abcde" becomes "cdeab", since copy[0..2) lands at result[3..5)
                    // and copy[2..5) at result[0..3); a rotation larger than length makes
                    // arraycopy throw, and zero or a negative value skips this step.
                    if (rotation > 0) {
                        int rotateStep = decodeCount + 41;
                        decodeTurn = rotateStep % 128;
                        int rotateParity = rotateStep % 2;
                        state.offset = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - state.offset, state.offset);
                        System.arraycopy(copy, state.offset, result, 0, length - state.offset);
                    }
                    // Reversal runs after rotation, so with reverse set the example "abcde"
                    // rotated by 2 ends as "baedc".
                    if (reverse) {
                        int reverseStep = decodeTurn + 109;
                        decodeCount = reverseStep % 128;
                        int reverseParity = reverseStep % 2;
                        char[] reversed = new char[length];
                        state.index = 0;
                        // As in the main loop, nothing here increments state.index; the loop
                        // advances only through the reflective call made with state on each pass.
                        while (state.index < length) {
                            int loopStep = decodeTurn + 11;
                            decodeCount = loopStep % 128;
                            int loopParity = loopStep % 2;
                            // reversed is filled from the end of result: with length 5, index 0
                            // takes result[4] and index 4 takes result[0].
                            reversed[state.index] = result[length - state.index - 1];
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = state;
                                callArgs[0] = state;
                                // The Method is looked up once and cached in
                                // DynamicClasses.methodCache under a fixed int key; later calls
                                // skip loading the class and building the name, and the same key
                                // is used by the identical lookup in the main loop.
                                Object method = DynamicClasses.methodCache.get(-1978238943);
                                if (method == null) {
                                    Class owner = (Class) DynamicClasses.loadClass(39 - View.combineMeasuredStates(0, 0),
                                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 2158);
                                    byte nameStart = (byte) 0;
                                    byte nameEnd = (byte) (nameStart - 1);
                                    method = owner.getMethod(methodName(nameStart, nameEnd, (byte) (nameEnd + 1)), Object.class, Object.class);
                                    DynamicClasses.methodCache.put(-1978238943, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                // Any failure while reflecting, including an exception thrown by
                                // the invoked method, leaves the labelled loop and is rethrown
                                // below after unwrapping.
                                failure = thrown;
                                break decode;
                            }
                            int afterStep = decodeTurn + 67;
                            decodeCount = afterStep % 128;
                            int afterParity = afterStep % 2;
                        }
                        result = reversed;
                    }
                    out[0] = new String(result);
                    return;
                }
                int charStep = decodeCount + 89;
                decodeTurn = charStep % 128;
                int charParity = charStep % 2;
                state.current = source[state.index];
                // Each output char starts as base plus the source char, truncated to 16 bits by
                // the cast, and is then replaced by what the reflective converter returns for it
                // and shiftKey; for example base 10 and source char 65 give 75 before the call.
                result[state.index] = (char) (base + state.current);
                int position = state.index;
                char current = result[position];
                int key = shiftKey;
                char shifted;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = key;
                    callArgs[0] = (int) current;
                    // The converter takes the char as an int and the key as an int and returns a
                    // Character; it is cached under its own key, separate from the method that
                    // receives state.
                    Object method = DynamicClasses.methodCache.get(-894918588);
                    if (method == null) {
                        int classIndex = 36 - TextUtils.indexOf("", "", 0, 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class owner = (Class) DynamicClasses.loadClass(classIndex,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                616 - AndroidCharacter.getMirror('0'));
                        byte nameStart = (byte) 0;
                        byte nameEnd = (byte) (nameStart - 1);
                        method = owner.getMethod(methodName(nameStart, nameEnd, (byte) (nameEnd + 3)), int.class, int.class);
                        DynamicClasses.methodCache.put(-894918588, method);
                    }
                    // The reflective result is unboxed from Character, so a null return fails here
                    // with NullPointerException.
                    shifted = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                result[position] = shifted;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = state;
                    callArgs[0] = state;
                    Object method = DynamicClasses.methodCache.get(-1978238943);
                    if (method == null) {
                        int classIndex = 38 - (byte) KeyEvent.getModifierMetaStateMask();
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class owner = (Class) DynamicClasses.loadClass(classIndex,
                                (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                2157 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte nameStart = (byte) 0;
                        byte nameEnd = (byte) (nameStart - 1);
                        method = owner.getMethod(methodName(nameStart, nameEnd, (byte) (nameEnd + 1)), Object.class, Object.class);
                        DynamicClasses.methodCache.put(-1978238943, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException;
            // rethrowing getCause surfaces the target's own exception, while a failure with no
            // cause, such as a missing method, is rethrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable unchecked) {
            // sneakyThrow rethrows checked and unchecked throwables unchanged without a throws
            // clause, so callers receive the original exception type rather than a wrapper.
            throw sneakyThrow(unchecked);
        }
    }

    /**
     * Builds the challenge request from the URL and CHALLENGE_HEADERS extended with the URL's
     * host, both handed to HttpRequest.dispatch; it is reached through access$65800.
     */
    private static HttpRequest challengeRequest(URL url) {
        int zero = 2 % 2;
        int step = flowCount + 57;
        flowTurn = step % 128;
        if (step % 2 == 0) {
            HttpRequest request = (HttpRequest) HttpRequest.dispatch(new Object[]{url,
                    withHost(CHALLENGE_HEADERS, url)}, -861614604, 861614604, (int) System.currentTimeMillis());
            int crash = 78 / 0;
            return request;
        }
        return (HttpRequest) HttpRequest.dispatch(new Object[]{url,
                withHost(CHALLENGE_HEADERS, url)}, -861614604, 861614604, (int) System.currentTimeMillis());
    }

    /**
     * Builds the token request like challengeRequest, but with TOKEN_HEADERS and the encoded
     * payload's BuildConfig field as the third argument; it is reached from access$74300 through
     * dispatch case 5.
     */
    private static HttpRequest tokenRequest(URL url,
            com.welrorel.protection.model.registerForContextMenu payload) {
        int zero = 2 % 2;
        int step = flowTurn + 55;
        flowCount = step % 128;
        if (step % 2 != 0) {
            HttpRequest request = (HttpRequest) HttpRequest.dispatch(new Object[]{url,
                    withHost(TOKEN_HEADERS, url), payload.BuildConfig}, -440100470, 440100471,
                    (int) System.currentTimeMillis());
            throw null;
        }
        return (HttpRequest) HttpRequest.dispatch(new Object[]{url,
                withHost(TOKEN_HEADERS, url), payload.BuildConfig}, -440100470, 440100471,
                (int) System.currentTimeMillis());
    }

    /**
     * Assembles an instance from create's collaborators plus the two request factories chosen in
     * dispatch case 1; the token encoder, both response parsers, the URL-bound token request
     * factory and the challenge URI are fixed here rather than supplied by the caller.
     */
    private static com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.functional.setContentView<com.welrorel.protection.model.setOnScrollChangeListener>, com.welrorel.protection.model.onOptionsItemSelected<com.welrorel.protection.functional.registerForContextMenu<com.welrorel.protection.model.setOnScrollChangeListener, com.welrorel.protection.model.ProtectionException>>> newInstance(com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.model.blockingGetToken> clientInfoSupplier,
            com.welrorel.protection.functional.ThrowingFunction<HttpRequest, HttpResponse, IOException> httpClient,
            URL challengeUrl,
            com.welrorel.protection.functional.blockingGetToken<com.welrorel.protection.model.unregisterForContextMenu, com.welrorel.protection.model.setFadingEdgeLength, byte[]> payloadEncryptor,
            com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<URL, HttpRequest> challengeRequestFactory,
            com.welrorel.protection.functional.blockingGetToken<URL, com.welrorel.protection.model.registerForContextMenu<com.welrorel.protection.model.setHorizontalScrollbarTrackDrawable>, HttpRequest> tokenRequestFactory,
            com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.model.setVerticalScrollbarTrackDrawable, Payload> challengeRequestSerializer,
            com.welrorel.protection.functional.ProtectionException<Long> clock,
            com.welrorel.protection.functional.Receiver<String> tokenListener,
            com.welrorel.protection.functional.setContentView<com.welrorel.protection.model.Receiver> tokenRequestExtras,
            com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.model.values, com.welrorel.protection.model.setFadingEdgeLength> challengeSolver,
            com.welrorel.protection.functional.blockingGetToken<com.welrorel.protection.model.setFadingEdgeLength, byte[], com.welrorel.protection.model.getToken> solutionPackager,
            Tracer tracer, com.welrorel.protection.functional.setContentView<DeviceContext> deviceContext) {
        int zero = 2 % 2;
        // Uses the same PayloadSigning.dispatch key pair as the constructor applies to the
        // challenge request serializer, here applied to TokenRequestSerializer.INSTANCE.
        com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable tokenRequestEncoder = (com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable) PayloadSigning.dispatch(new Object[]{TokenRequestSerializer.INSTANCE},
                2118344730, -2118344730, (int) System.currentTimeMillis());
        TokenResponseParser tokenResponseParser = TokenResponseParser.INSTANCE;
        ChallengeResponseParser challengeResponseParser = ChallengeResponseParser.INSTANCE;
        // Pairs the caller's two-argument token request factory with challengeUrl, which lets
        // fetchTokenImpl pass only the encoded request on each fetch.
        UrlBoundTokenRequestFactory boundTokenRequestFactory = new UrlBoundTokenRequestFactory(tokenRequestFactory, challengeUrl);
        Object uriObject;
        // challengeUrl is converted to a URI once per instance through UrlToUri.INSTANCE and cast
        // to URI in the constructor call below.
        Object uri = uriObject = com.welrorel.protection.functional.openContextMenu.Protection(new Object[]{UrlToUri.INSTANCE,
                challengeUrl}, 1354658550, -1354658550, (int) System.currentTimeMillis());
        Object unusedUri = (Object) uriObject;
        // Arguments must follow the constructor's parameter order, which differs from the field
        // declaration order; tokenRequestEncoder and uri are passed as raw or Object-typed values,
        // so the compiler does not check where they land.
        TokenFetcher fetcher = new TokenFetcher(payloadEncryptor, clientInfoSupplier, clock, tokenRequestEncoder, httpClient, tokenResponseParser, challengeResponseParser, boundTokenRequestFactory,
                tokenListener, challengeRequestFactory, challengeRequestSerializer, (URI) uri, tokenRequestExtras, challengeSolver, solutionPackager, tracer, deviceContext);
        int step = flowTurn + 89;
        flowCount = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return fetcher;
    }

    /**
     * Applies a two-argument factory to the URL and payload and casts the result to HttpRequest;
     * it is reached through access$67900.
     */
    static HttpRequest applyRequestFactory(com.welrorel.protection.functional.blockingGetToken factory, URL url,
            com.welrorel.protection.model.registerForContextMenu payload) {
        int zero = 2 % 2;
        int step = flowTurn + 39;
        flowCount = step % 128;
        int parity = step % 2;
        HttpRequest request = (HttpRequest) factory.getToken(url, payload);
        int step2 = flowTurn + 119;
        flowCount = step2 % 128;
        if (step2 % 2 != 0) {
            int crash = 1 / 0;
        }
        return request;
    }

    // Decodes a hidden string two characters at a time using the key table.
    private static void decodePairs(byte shift, int count, String encoded, Object[] out) {
        try {
            int zero = 2 % 2;
            Object chars;
            if (encoded != null) {
                int step = decodeTurn + 71;
                decodeCount = step % 128;
                if (step % 2 != 0) {
                    encoded.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            // source is null when encoded is null; with a null source the reads in the odd-count
            // or pair steps below throw NullPointerException.
            char[] source = (char[]) chars;
            // PairState carries the pair index, the two source chars and their row and column
            // positions between this method and the reflective helpers that receive it.
            PairState state = new PairState();
            char[] table = keyTable;
            Throwable failure;
            decode: {
                // Every keyTable entry goes through the reflective int-to-Character converter into
                // a fresh array, leaving keyTable itself unchanged; this conversion repeats on
                // every call.
                if (table != null) {
                    int tableLength = table.length;
                    char[] unpacked = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int tableStep = decodeTurn + 93;
                        decodeCount = tableStep % 128;
                        int tableParity = tableStep % 2;
                        char entry = table[index];
                        char unpackedChar;
                        try {
                            Object[] callArgs = {(int) entry};
                            Object method = DynamicClasses.methodCache.get(534165667);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class owner = (Class) DynamicClasses.loadClass(40
                                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        (char) (View.MeasureSpec.getSize(0) + 7354),
                                        1081 - TextUtils.lastIndexOf("", '0', 0));
                                byte nameStart = (byte) 0;
                                byte nameEnd = (byte) (nameStart - 1);
                                method = owner.getMethod(methodName(nameStart, nameEnd, (byte) (nameEnd & 9)), int.class);
                                DynamicClasses.methodCache.put(534165667, method);
                            }
                            unpackedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        unpacked[index] = unpackedChar;
                    }
                    int unpackedStep = decodeCount + 55;
                    decodeTurn = unpackedStep % 128;
                    int unpackedParity = unpackedStep % 2;
                    table = unpacked;
                }
                // keyWidth goes through the same converter, under the same cache key, and the
                // result is the grid width; the lookups below map a row and a column to table
                // index row * width + column.
                char widthKey = keyWidth;
                char width;
                try {
                    Object[] callArgs = {(int) widthKey};
                    Object method = DynamicClasses.methodCache.get(534165667);
                    if (method == null) {
                        int classIndex = Gravity.getAbsoluteGravity(0, 0) + 40;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class owner = (Class) DynamicClasses.loadClass(classIndex,
                                (char) (7355
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                1083 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte nameStart = (byte) 0;
                        byte nameEnd = (byte) (nameStart - 1);
                        method = owner.getMethod(methodName(nameStart, nameEnd, (byte) (nameEnd & 9)), int.class);
                        DynamicClasses.methodCache.put(534165667, method);
                    }
                    width = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // count is the output length; source must hold at least count chars, or a read
                // below throws ArrayIndexOutOfBoundsException.
                char[] result = new char[count];
                int pairEnd;
                // With an odd count the last char is decoded alone as the source char minus shift,
                // and only the first count - 1 chars are handled in pairs: for count 7, pairs
                // cover indexes 0 to 5 and index 6 is taken alone.
                if (count % 2 != 0) {
                    int oddStep = decodeTurn + 99;
                    decodeCount = oddStep % 128;
                    int oddParity = oddStep % 2;
                    pairEnd = count - 1;
                    result[pairEnd] = (char) (source[pairEnd] - shift);
                } else {
                    pairEnd = count;
                }
                // With count 0 or 1, pairEnd is below 2 and no pairs are decoded; only the final
                // mask step runs.
                if (pairEnd > 1) {
                    int pairsStep = decodeCount + 7;
                    decodeTurn = pairsStep % 128;
                    int pairsParity = pairsStep % 2;
                    state.index = 0;
                    while (state.index < pairEnd) {
                        state.first = source[state.index];
                        state.second = source[state.index + 1];
                        // Two equal chars are not looked up in the grid; both are adjusted by
                        // shift directly.
                        if (state.first == state.second) {
                            int sameStep = decodeTurn + 45;
                            decodeCount = sameStep % 128;
                            if (sameStep % 2 != 0) {
                                result[state.index] = (char) (state.first + shift);
                                result[state.index >> 1] = (char) (state.second << shift);
                            } else {
                                result[state.index] = (char) (state.first - shift);
                                result[state.index + 1] = (char) (state.second - shift);
                            }
                        } else {
                            // Nothing in this method assigns the row and column fields of state;
                            // the branches below read them as they stand after this reflective
                            // call, which receives state and the width several times.
                            int resolvedColumn;
                            try {
                                Object[] callArgs = new Object[13];
                                callArgs[12] = state;
                                callArgs[11] = (int) width;
                                callArgs[10] = state;
                                callArgs[9] = state;
                                callArgs[8] = (int) width;
                                callArgs[7] = state;
                                callArgs[6] = state;
                                callArgs[5] = (int) width;
                                callArgs[4] = state;
                                callArgs[3] = state;
                                callArgs[2] = (int) width;
                                callArgs[1] = state;
                                callArgs[0] = state;
                                Object method = DynamicClasses.methodCache.get(1779093477);
                                if (method == null) {
                                    method = ((Class) DynamicClasses.loadClass(View.resolveSize(0, 0) + 43,
                                            (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                            153 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    DynamicClasses.methodCache.put(1779093477, method);
                                }
                                // The returned int is compared with state.secondColumn; equality
                                // selects the case handled by a second reflective lookup.
                                resolvedColumn = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // In this case the first index comes from another reflective method,
                            // while the second is secondRow * width + secondColumn without any
                            // shift.
                            if (resolvedColumn == state.secondColumn) {
                                int columnStep = decodeTurn + 57;
                                decodeCount = columnStep % 128;
                                int columnParity = columnStep % 2;
                                int firstIndex;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = state;
                                    callArgs[9] = (int) width;
                                    callArgs[8] = state;
                                    callArgs[7] = (int) width;
                                    callArgs[6] = (int) width;
                                    callArgs[5] = state;
                                    callArgs[4] = state;
                                    callArgs[3] = (int) width;
                                    callArgs[2] = (int) width;
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object method = DynamicClasses.methodCache.get(-1719337085);
                                    if (method == null) {
                                        Class owner = (Class) DynamicClasses.loadClass((ViewConfiguration.getScrollDefaultDelay()
                                                >> 16) + 43, (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                                1267 - KeyEvent.getDeadChar(0, 0));
                                        byte nameStart = (byte) 0;
                                        byte nameEnd = (byte) (nameStart - 1);
                                        method = owner.getMethod(methodName(nameStart, nameEnd, (byte) -nameEnd), Object.class, Object.class, int.class,
                                                int.class, Object.class, Object.class, int.class, int.class,
                                                Object.class, int.class, Object.class);
                                        DynamicClasses.methodCache.put(-1719337085, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1)
                                        % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                // Every output char, the lone last one included, is XORed with the same 16-bit
                // mask after the grid step.
                for (int position = 0; position < count; position++) {
                    result[position] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Reached only through the labelled breaks that follow a reflective failure; the
            // normal path returns above.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable unchecked) {
            throw sneakyThrow(unchecked);
        }
    }

    /**
     * Stores the collaborators as given, except that challengeRequestEncoder is derived by passing
     * the challenge request serializer to PayloadSigning.dispatch, so the serializer itself is not
     * kept as a field.
     */
    private TokenFetcher(com.welrorel.protection.functional.blockingGetToken<com.welrorel.protection.model.unregisterForContextMenu, com.welrorel.protection.model.setFadingEdgeLength, byte[]> payloadEncryptor,
            com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.model.blockingGetToken> clientInfoSupplier,
            com.welrorel.protection.functional.ProtectionException<Long> clock,
            com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.model.setHorizontalScrollbarTrackDrawable, com.welrorel.protection.model.registerForContextMenu<com.welrorel.protection.model.setHorizontalScrollbarTrackDrawable>> tokenRequestEncoder,
            com.welrorel.protection.functional.ThrowingFunction<HttpRequest, HttpResponse, IOException> httpClient,
            com.welrorel.protection.functional.ThrowingFunction<Payload, com.welrorel.protection.model.setOnScrollChangeListener, com.welrorel.protection.model.ProtectionException> tokenResponseParser,
            com.welrorel.protection.functional.ThrowingFunction<Payload, com.welrorel.protection.model.BuildConfig, PayloadFormatException> challengeResponseParser,
            com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.model.registerForContextMenu<com.welrorel.protection.model.setHorizontalScrollbarTrackDrawable>, HttpRequest> tokenRequestFactory,
            com.welrorel.protection.functional.Receiver<String> tokenListener,
            com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<URL, HttpRequest> challengeRequestFactory,
            com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.model.setVerticalScrollbarTrackDrawable, Payload> challengeRequestSerializer,
            URI challengeUri,
            com.welrorel.protection.functional.setContentView<com.welrorel.protection.model.Receiver> tokenRequestExtras,
            com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.model.values, com.welrorel.protection.model.setFadingEdgeLength> challengeSolver,
            com.welrorel.protection.functional.blockingGetToken<com.welrorel.protection.model.setFadingEdgeLength, byte[], com.welrorel.protection.model.getToken> solutionPackager,
            Tracer tracer,
            com.welrorel.protection.functional.setContentView<DeviceContext> deviceContext) {
        this.payloadEncryptor = payloadEncryptor;
        this.clientInfoSupplier = clientInfoSupplier;
        this.tokenRequestEncoder = tokenRequestEncoder;
        this.httpClient = httpClient;
        this.tokenResponseParser = tokenResponseParser;
        this.challengeResponseParser = challengeResponseParser;
        this.clock = clock;
        this.tokenRequestFactory = tokenRequestFactory;
        this.tokenListener = tokenListener;
        this.challengeRequestFactory = challengeRequestFactory;
        challengeRequestEncoder = (com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable) PayloadSigning.dispatch(new Object[]{challengeRequestSerializer},
                2118344730, -2118344730, (int) System.currentTimeMillis());
        this.challengeUri = challengeUri;
        this.tokenRequestExtras = tokenRequestExtras;
        this.challengeSolver = challengeSolver;
        this.solutionPackager = solutionPackager;
        this.tracer = tracer;
        this.deviceContext = deviceContext;
    }

    /**
     * Wraps this fetcher in TokenFetchCall and passes it, with ProtectionException.class, to
     * setPendingCredentialRequest.protection; the returned function is applied to previousToken,
     * and the outcome is mapped with FailureResultMapper and then SuccessResultMapper into the
     * type BuildConfig returns.
     */
    private com.welrorel.protection.model.onOptionsItemSelected<com.welrorel.protection.functional.registerForContextMenu<com.welrorel.protection.model.setOnScrollChangeListener, com.welrorel.protection.model.ProtectionException>> fetchResult(com.welrorel.protection.functional.setContentView<com.welrorel.protection.model.setOnScrollChangeListener> previousToken) {
        int zero = 2 % 2;
        com.welrorel.protection.model.onOptionsItemSelected result = (com.welrorel.protection.model.onOptionsItemSelected) ((com.welrorel.protection.functional.registerForContextMenu) ((com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable) com.welrorel.protection.functional.setPendingCredentialRequest.protection(new Object[]{new TokenFetchCall(this),
                com.welrorel.protection.model.ProtectionException.class}, -1177556289, 1177556292,
                (int) System.currentTimeMillis())).BuildConfig(previousToken)).getToken(FailureResultMapper.INSTANCE)
                .BuildConfig(SuccessResultMapper.INSTANCE);
        int step = flowCount + 25;
        flowTurn = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Rewraps a fetch result: its payload goes through onOptionsItemSelected.Protection and
     * registerForContextMenu.Protection into a success value, while its blockingGetToken and
     * protection fields are copied into the same constructor positions; it is reached through
     * dispatch's default case from access$64900.
     */
    private static com.welrorel.protection.model.onOptionsItemSelected wrapSuccess(com.welrorel.protection.model.onOptionsItemSelected result) {
        int zero = 2 % 2;
        Object tokenObject;
        Object token = tokenObject = com.welrorel.protection.model.onOptionsItemSelected.Protection(new Object[]{result}, 941676739,
                -941676738, System.identityHashCode(result));
        Object unusedToken = (Object) tokenObject;
        com.welrorel.protection.functional.registerForContextMenu success = com.welrorel.protection.functional.registerForContextMenu.Protection((com.welrorel.protection.model.setOnScrollChangeListener) token);
        long fetchedAt = result.blockingGetToken;
        long lifetimeMillis = result.protection;
        com.welrorel.protection.model.onOptionsItemSelected wrapped = new com.welrorel.protection.model.onOptionsItemSelected<>(success,
                fetchedAt, lifetimeMillis);
        int step = flowTurn + 37;
        flowCount = step % 128;
        if (step % 2 != 0) {
            int crash = 62 / 0;
        }
        return wrapped;
    }

    /**
     * Turns a ProtectionException into a result by handing it to
     * setPendingCredentialRequest.protection; it is reached through access$73500.
     */
    private static com.welrorel.protection.model.onOptionsItemSelected wrapFailure(com.welrorel.protection.model.ProtectionException error) {
        int zero = 2 % 2;
        int step = flowCount + 49;
        flowTurn = step % 128;
        int parity = step % 2;
        Object[] args = {error};
        if (parity == 0) {
            com.welrorel.protection.model.onOptionsItemSelected result = (com.welrorel.protection.model.onOptionsItemSelected) com.welrorel.protection.model.setPendingCredentialRequest.protection(args,
                    651336930, -651336930, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        com.welrorel.protection.model.onOptionsItemSelected result = (com.welrorel.protection.model.onOptionsItemSelected) com.welrorel.protection.model.setPendingCredentialRequest.protection(args,
                651336930, -651336930, (int) System.currentTimeMillis());
        int step2 = flowCount + 35;
        flowTurn = step2 % 128;
        int parity2 = step2 % 2;
        return result;
    }

    // Requests a challenge, solves it, exchanges the solution for a token and checks the token is still valid.
    private static Object fetchTokenImpl(Object[] args) {
        // Two labelled blocks route exceptions: an IOException breaks out of network and ends as
        // NetworkFailureException, a PayloadFormatException breaks out of format and ends as
        // InternalFailureException with RETRY_DELAY_MILLIS, and any other throwable leaves through
        // the outer catch unchanged.
        try {
            Object[] spanArgs = new Object[2];
            TokenFetcher fetcher = (TokenFetcher) args[0];
            com.welrorel.protection.functional.setContentView previousToken = (com.welrorel.protection.functional.setContentView) args[1];
            int zero = 2 % 2;
            // The start time is taken before any network call and stored in the result, so the
            // token's lifetime is measured from before the challenge request was sent.
            long startedAt = fetcher.clock.Protection().longValue();
            IOException networkError;
            network: {
                PayloadFormatException formatError;
                format: {
                    com.welrorel.protection.model.BuildConfig challenge;
                    com.welrorel.protection.model.setFadingEdgeLength solution;
                    byte[] encryptedSolution;
                    try {
                        // The span is opened from the tracer with a fixed identifier taken from
                        // setOnFocusChangeListener, and it is closed on both the normal and the
                        // failing path of this first half.
                        Tracer tracer = (Tracer) (spanArgs[0] = fetcher.tracer);
                        spanArgs[1] = com.welrorel.protection.model.setOnFocusChangeListener.setHorizontalScrollbarTrackDrawable;
                        Tracer.Span span = (Tracer.Span) Tracer.dispatch(spanArgs,
                                1662602453, -1662602452, System.identityHashCode(tracer));
                        try {
                            com.welrorel.protection.model.blockingGetToken clientInfo = fetcher.clientInfoSupplier.Protection();
                            // previousToken is wrapped in the challenge request model and encoded;
                            // the encoded value's BuildConfig field becomes the query value of the
                            // challenge URL.
                            com.welrorel.protection.model.setOnLongClickListener encodedChallengeRequest = (com.welrorel.protection.model.registerForContextMenu<com.welrorel.protection.model.setVerticalScrollbarTrackDrawable>) fetcher.challengeRequestEncoder.BuildConfig(new com.welrorel.protection.model.setVerticalScrollbarTrackDrawable(previousToken));
                            com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<URL, HttpRequest> challengeRequestFactory = fetcher.challengeRequestFactory;
                            URI challengeUri = fetcher.challengeUri;
                            byte queryKeyShift = (byte) (62 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            int queryKeyLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
                            Object[] queryKey = new Object[1];
                            // Decodes the name of the single query parameter anew on every fetch.
                            decodePairs(queryKeyShift, queryKeyLength, "", queryKey);
                            // UriQuery.toUrl adds that one parameter to challengeUri, and the
                            // challenge factory turns the resulting URL into the request.
                            HttpRequest challengeRequest = challengeRequestFactory.BuildConfig(UriQuery.toUrl(challengeUri,
                                    Collections.singletonMap(((String) queryKey[0]).intern(), encodedChallengeRequest.BuildConfig)));
                            HttpResponse challengeResponse = fetcher.httpClient.apply(challengeRequest);
                            // readBody returns a body only for a successful response and throws
                            // otherwise, so the challenge parser is never given the body of an
                            // unsuccessful response.
                            challenge = fetcher.challengeResponseParser.apply(new Payload(fetcher.readBody(challengeResponse)));
                            // serverInfo is taken from the challenge HTTP response itself, not
                            // from the parsed body, and is combined with the client info and the
                            // parsed challenge.
                            com.welrorel.protection.model.values solverInput = new com.welrorel.protection.model.values(clientInfo,
                                    challengeResponse.serverInfo, challenge);
                            solution = fetcher.challengeSolver.BuildConfig(solverInput);
                            // The encryptor takes the challenge's Protection field and the
                            // solution; the solution and its encrypted bytes are both used after
                            // the span is closed.
                            encryptedSolution = fetcher.payloadEncryptor.getToken(challenge.Protection, solution);
                        } catch (Throwable failure) {
                            try {
                                Tracer.Span.dispatch(new Object[]{span}, 1708576186, -1708576186,
                                        System.identityHashCode(span));
                            } catch (Throwable closeFailure) {
                                // A failure to close the span is attached to the original failure
                                // as suppressed, so the caller receives the original exception, as
                                // try-with-resources would do.
                                failure.addSuppressed(closeFailure);
                            }
                            throw failure;
                        }
                        // On the normal path an exception from closing the span is not suppressed;
                        // it is routed by the catches below like any other failure.
                        Tracer.Span.dispatch(new Object[]{span}, 1708576186, -1708576186,
                                System.identityHashCode(span));
                    } catch (IOException ioError) {
                        networkError = ioError;
                        break network;
                    } catch (PayloadFormatException formatFailure) {
                        formatError = formatFailure;
                        break format;
                    }
                    int step = flowTurn + 47;
                    flowCount = step % 128;
                    int parity = step % 2;
                    com.welrorel.protection.model.onOptionsItemSelected result;
                    try {
                        // This second half, from packaging the solution to the validity check,
                        // runs outside the tracer span.
                        com.welrorel.protection.model.getToken packagedSolution = fetcher.solutionPackager.getToken(solution,
                                encryptedSolution);
                        com.welrorel.protection.functional.setContentView<DeviceContext> contextForSignals = fetcher.deviceContext;
                        // Signals and attributes are each derived from deviceContext by
                        // setContentView.getToken with a per-kind mapper, SignalsForContext or
                        // AttributesForContext, which is handed over here rather than called
                        // directly.
                        com.welrorel.protection.functional.setContentView signals = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{contextForSignals,
                                SignalsForContext.INSTANCE}, -1017757441, 1017757442,
                                System.identityHashCode(contextForSignals));
                        com.welrorel.protection.functional.setContentView<DeviceContext> contextForAttributes = fetcher.deviceContext;
                        com.welrorel.protection.functional.setContentView attributes = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{contextForAttributes,
                                AttributesForContext.INSTANCE}, -1017757441, 1017757442,
                                System.identityHashCode(contextForAttributes));
                        // The token request model carries the challenge's BuildConfig field, the
                        // packaged solution, the extras, and the two values derived from the
                        // device context.
                        com.welrorel.protection.model.registerForContextMenu encodedTokenRequest = fetcher.tokenRequestEncoder.BuildConfig(new com.welrorel.protection.model.setHorizontalScrollbarTrackDrawable(challenge.BuildConfig,
                                packagedSolution, fetcher.tokenRequestExtras, signals, attributes));
                        // The bound token request factory supplies the URL, so only the encoded
                        // request is passed, and the same httpClient sends it.
                        HttpResponse tokenResponse = fetcher.httpClient.apply(fetcher.tokenRequestFactory.BuildConfig(encodedTokenRequest));
                        com.welrorel.protection.model.setOnScrollChangeListener token = fetcher.tokenResponseParser.apply(new Payload(fetcher.readBody(tokenResponse)));
                        com.welrorel.protection.functional.setContentView<com.welrorel.protection.model.valueOf> tokenValues = token.protection;
                        // The token's protection field is mapped through TokenValueExtractor, and
                        // that holder is handed with tokenListener to setContentView.getToken.
                        com.welrorel.protection.functional.setContentView tokenValue = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{tokenValues,
                                TokenValueExtractor.INSTANCE}, -1017757441, 1017757442,
                                System.identityHashCode(tokenValues));
                        com.welrorel.protection.functional.setContentView notified = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{tokenValue,
                                fetcher.tokenListener}, -209132364, 209132366,
                                System.identityHashCode(tokenValue));
                        // The lifetime is token.getToken seconds converted to milliseconds: a
                        // lifetime of 300 seconds gives 300000.
                        result = new com.welrorel.protection.model.onOptionsItemSelected<>(token, startedAt,
                                TimeUnit.SECONDS.toMillis(token.getToken));
                        // onOptionsItemSelected.Protection is asked about the new result and a
                        // fresh clock reading; a false answer ends the fetch with
                        // NetworkFailureException wrapping TOKEN_EXPIRED and stamped with yet
                        // another clock reading.
                        if (!(Boolean) com.welrorel.protection.model.onOptionsItemSelected.Protection(new Object[]{result,
                                Long.valueOf(fetcher.clock.Protection().longValue())}, -623337538,
                                623337542, System.identityHashCode(result))) {
                            throw new com.welrorel.protection.model.NetworkFailureException(TOKEN_EXPIRED,
                                    fetcher.clock.Protection().longValue());
                        }
                    } catch (IOException ioError) {
                        networkError = ioError;
                        break network;
                    } catch (PayloadFormatException formatFailure) {
                        formatError = formatFailure;
                        break format;
                    }
                    int step2 = flowTurn + 21;
                    flowCount = step2 % 128;
                    int parity2 = step2 % 2;
                    return result;
                }
                // Reached through break format: a payload that could not be parsed becomes an
                // internal failure with a one-second retry delay.
                throw new com.welrorel.protection.model.InternalFailureException(formatError,
                        fetcher.clock.Protection().longValue(),
                        com.welrorel.protection.functional.setContentView.blockingGetToken(Long.valueOf(TokenFetcher.RETRY_DELAY_MILLIS)));
            }
            // Reached through break network: an I/O failure in either half becomes a network
            // failure without a retry delay.
            throw new com.welrorel.protection.model.NetworkFailureException(networkError,
                    fetcher.clock.Protection().longValue());
        } catch (Throwable unchecked) {
            throw sneakyThrow(unchecked);
        }
    }

    /**
     * Builds DeviceSignals from the DeviceEnvironment that DeviceContext.dispatch returns when
     * called with no arguments; it is reached through access$64000.
     */
    static DeviceSignals collectSignals() {
        int zero = 2 % 2;
        DeviceSignals signals = new DeviceSignalsBuilder()
                .build((DeviceEnvironment) DeviceContext.dispatch(new Object[0], 1920145767,
                -1920145767, (int) System.currentTimeMillis()));
        int step = flowCount + 47;
        flowTurn = step % 128;
        int parity = step % 2;
        return signals;
    }

    /**
     * Reads DeviceAttributes from the same kind of environment, obtained again from
     * DeviceContext.dispatch with no arguments; it is reached through access$72500.
     */
    static DeviceAttributes collectAttributes() {
        int zero = 2 % 2;
        new DeviceAttributesReader();
        DeviceAttributes attributes = DeviceAttributesReader.read((DeviceEnvironment) DeviceContext.dispatch(new Object[0],
                1920145767, -1920145767, (int) System.currentTimeMillis()));
        int step = flowCount + 97;
        flowTurn = step % 128;
        int parity = step % 2;
        return attributes;
    }

    /**
     * Returns the BuildConfig string of a token value; it is reached through access$62900.
     */
    private static String tokenValue(com.welrorel.protection.model.valueOf value) {
        int zero = 2 % 2;
        int step = flowCount + 109;
        flowTurn = step % 128;
        int parity = step % 2;
        String text = value.BuildConfig;
        int step2 = flowTurn + 107;
        flowCount = step2 % 128;
        int parity2 = step2 % 2;
        return text;
    }

    // Returns the body of a successful response; otherwise fails with the retry delay taken from the headers.
    private static Object readBodyImpl(Object[] args) {
        // Reads args as the fetcher and the response; the fetcher is used only for its clock when
        // building the failure.
        try {
            TokenFetcher fetcher = (TokenFetcher) args[0];
            HttpResponse response = (HttpResponse) args[1];
            int zero = 2 % 2;
            int step = flowCount + 43;
            flowTurn = step % 128;
            if (step % 2 == 0) {
                boolean successful = response.successful;
                throw null;
            }
            // A successful response returns its body as it is; the rest of the method runs only
            // for unsuccessful responses and ends by throwing.
            if (response.successful) {
                String body = response.body;
                int step2 = flowTurn + 29;
                flowCount = step2 % 128;
                if (step2 % 2 != 0) {
                    int crash = 66 / 0;
                }
                return body;
            }
            Object[] toMillisArgs = new Object[2];
            Object[] parseArgs = new Object[2];
            Object[] findArgs = new Object[2];
            // The retry delay comes from one response header in stages: its value list, or
            // Collections.EMPTY_LIST supplied as the alternative, then an entry accepted by
            // RetryHeaderMatcher, the text taken by HeaderValueExtractor, a number from
            // LongParser, and ToMillis built around TimeUnit.SECONDS.
            Map<String, List<String>> headers = response.headers;
            int headerRotation = TextUtils.lastIndexOf("", '0') + 7;
            int headerLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 13;
            int headerBase = TextUtils.indexOf("", "", 0) + 291;
            Object[] headerName = new Object[1];
            // The header name is decoded anew on each unsuccessful response, with reverse set.
            decodeRotated("", headerRotation, headerLength, headerBase, true, headerName);
            findArgs[0] = (Iterable) com.welrorel.protection.functional.setContentView.Protection((List<String>) headers.get(((String) headerName[0])
                    .intern())).getToken(Collections.EMPTY_LIST);
            findArgs[1] = RetryHeaderMatcher.INSTANCE;
            com.welrorel.protection.functional.setContentView matchedHeader = (com.welrorel.protection.functional.setContentView) (parseArgs[0] = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.getToken.BuildConfig(findArgs,
                    1418753396, -1418753396, (int) System.currentTimeMillis()));
            parseArgs[1] = HeaderValueExtractor.INSTANCE;
            com.welrorel.protection.functional.setContentView retrySeconds = (com.welrorel.protection.functional.setContentView) (toMillisArgs[0] = ((com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(parseArgs,
                    -1017757441, 1017757442, System.identityHashCode(matchedHeader)))
                    .Protection(LongParser.INSTANCE));
            TimeUnit unit = TimeUnit.SECONDS;
            toMillisArgs[1] = new ToMillis(unit);
            com.welrorel.protection.functional.setContentView retryDelay = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(toMillisArgs,
                    -1017757441, 1017757442, System.identityHashCode(retrySeconds));
            // The message is a decoded prefix followed by the numeric status code, so different
            // unsuccessful statuses give different messages.
            StringBuilder builder = new StringBuilder();
            int messageRotation = TextUtils.lastIndexOf("", '0', 0) + 6;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int messageLength = 24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int messageBase = 294 - Color.red(0);
            Object[] messagePrefix = new Object[1];
            decodeRotated("",
                    messageRotation, messageLength, messageBase, false, messagePrefix);
            String message = builder.append(((String) messagePrefix[0]).intern()).append(response.statusCode).toString();
            IOException error = new IOException(message);
            long now = fetcher.clock.Protection().longValue();
            // The failure carries the current clock value and the retry delay holder built above,
            // whatever the status code.
            throw new com.welrorel.protection.model.InternalFailureException(error, now, retryDelay);
        } catch (Throwable unchecked) {
            throw sneakyThrow(unchecked);
        }
    }

    /**
     * Accepts a header value when it starts with a decoded prefix, decoded anew on every call; it
     * is reached through access$70800.
     */
    static Boolean isRetryHeader(String value) {
        int zero = 2 % 2;
        int step = flowTurn + 105;
        flowCount = step % 128;
        int parity = step % 2;
        int prefixRotation = -ImageFormat.getBitsPerPixel(0);
        int prefixLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8;
        int prefixBase = (ViewConfiguration.getJumpTapTimeout() >> 16) + 286;
        Object[] prefix = new Object[1];
        decodeRotated("", prefixRotation, prefixLength, prefixBase, false, prefix);
        Boolean matches = value.startsWith(((String) prefix[0]).intern());
        int step2 = flowTurn + 13;
        flowCount = step2 % 128;
        int parity2 = step2 % 2;
        return matches;
    }

    /**
     * Returns the text after the first '=' (char code 61); with no '=' indexOf returns -1, so the
     * substring starts at 0 and the whole value comes back: "a=30" gives "30", and "30" gives
     * "30".
     */
    private static String afterEquals(String value) {
        int zero = 2 % 2;
        int step = flowCount + 87;
        flowTurn = step % 128;
        return value.substring(step % 2 == 0 ? value.indexOf(30) : value.indexOf(61) + 1);
    }

    /**
     * Parses text as a long and wraps it with setContentView.blockingGetToken; on
     * NumberFormatException it returns blockingGetToken() with no argument instead of throwing, so
     * "30" gives a holder of 30, while "3.5" and null, which Long.parseLong also rejects, take the
     * no-argument path.
     */
    private static com.welrorel.protection.functional.setContentView parseLong(String text) {
        int zero = 2 % 2;
        int step = flowTurn + 59;
        flowCount = step % 128;
        int parity = step % 2;
        com.welrorel.protection.functional.setContentView parsed;
        parse: {
            NumberFormatException error;
            try {
                if (parity == 0) {
                    parsed = com.welrorel.protection.functional.setContentView.blockingGetToken(Long.valueOf(Long.parseLong(text)));
                    break parse;
                }
                com.welrorel.protection.functional.setContentView.blockingGetToken(Long.valueOf(Long.parseLong(text)));
            } catch (NumberFormatException invalid) {
                error = invalid;
                return com.welrorel.protection.functional.setContentView.blockingGetToken();
            }
            try {
                try {
                    throw null;
                } catch (NumberFormatException invalid) {
                    error = invalid;
                }
            } catch (Throwable thrown) {
                throw thrown;
            }
            return com.welrorel.protection.functional.setContentView.blockingGetToken();
        }
        int step2 = flowCount + 103;
        flowTurn = step2 % 128;
        if (step2 % 2 == 0) {
            int crash = 19 / 0;
        }
        return parsed;
    }

    // Adds a host entry built from the URL to the given headers.
    private static Map<String, String> withHost(Map<String, String> headers, URL url) {
        // Joins the given headers' entries with one new entry mapping a decoded key to
        // url.getHost(), using the same accept.protection and MapUtils.dispatch sequence as
        // TOKEN_HEADERS, and returns the resulting map.
        int zero = 2 % 2;
        int step = flowCount + 41;
        flowTurn = step % 128;
        int parity = step % 2;
        Object[] mapArgs = new Object[1];
        Object[] concatArgs = new Object[1];
        Iterable[] parts = new Iterable[2];
        parts[0] = headers.entrySet();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        byte hostKeyShift = (byte) (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        int hostKeyLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10;
        Object[] hostEntry = new Object[2];
        Object[] hostKey = new Object[1];
        // The host key is decoded anew on every request rather than kept in a static field.
        decodePairs(hostKeyShift, hostKeyLength, "", hostKey);
        hostEntry[0] = ((String) hostKey[0]).intern();
        hostEntry[1] = url.getHost();
        parts[1] = Collections.singleton((Map.Entry) MapUtils.dispatch(hostEntry, -652603230, 652603230,
                (int) System.currentTimeMillis()));
        concatArgs[0] = parts;
        mapArgs[0] = (Iterable) com.welrorel.protection.functional.accept.protection(concatArgs, -714634654, 714634655,
                (int) System.currentTimeMillis());
        Map combined = (Map) MapUtils.dispatch(mapArgs, -976847030, 976847031, (int) System.currentTimeMillis());
        int step2 = flowTurn + 75;
        flowCount = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return combined;
    }

    /**
     * Target of dispatch case 5: unpacks the URL and the encoded payload from args and builds the
     * token request.
     */
    private static Object tokenRequestFromArgs(Object[] args) {
        URL url = (URL) args[0];
        com.welrorel.protection.model.registerForContextMenu payload = (com.welrorel.protection.model.registerForContextMenu) args[1];
        int zero = 2 % 2;
        int step = flowTurn + 29;
        flowCount = step % 128;
        int parity = step % 2;
        HttpRequest request = tokenRequest(url, payload);
        int step2 = flowCount + 111;
        flowTurn = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return request;
    }

    /**
     * Target of dispatch case 4: unpacks a header value from args and returns the text after its
     * first equals sign.
     */
    private static Object afterEqualsFromArgs(Object[] args) {
        String value = (String) args[0];
        int zero = 2 % 2;
        int step = flowTurn + 31;
        flowCount = step % 128;
        if (step % 2 != 0) {
            afterEquals(value);
            ((Object) null).hashCode();
            throw null;
        }
        return afterEquals(value);
    }

    /**
     * Sets the three decoding keys; decodePairs reads keyTable and keyWidth and decodeRotated
     * reads shiftKey, so this must run before the first decode in the static initializer.
     */
    static void initKeys() {
        keyTable = new char[]{};
        keyWidth = '\u31e0';
        shiftKey = 1929252007;
    }

    /**
     * Routes to afterEquals through dispatch, since 733065094 + -733065090 = 4.
     */
    static String access$49100(String value) {
        return (String) dispatch(new Object[]{value}, 733065094, -733065090, (int) System.currentTimeMillis());
    }

    /**
     * Returns tokenValue's string for the given token value.
     */
    static String access$62900(com.welrorel.protection.model.valueOf value) {
        int zero = 2 % 2;
        int step = flowCount + 75;
        flowTurn = step % 128;
        int parity = step % 2;
        String text = tokenValue(value);
        if (parity == 0) {
            int crash = 19 / 0;
        }
        int step2 = flowTurn + 19;
        flowCount = step2 % 128;
        int parity2 = step2 % 2;
        return text;
    }

    /**
     * Returns collectSignals' result, which obtains its own environment from
     * DeviceContext.dispatch.
     */
    static DeviceSignals access$64000(DeviceContext context) {
        int zero = 2 % 2;
        int step = flowCount + 77;
        flowTurn = step % 128;
        int parity = step % 2;
        DeviceSignals signals = collectSignals();
        int step2 = flowCount + 33;
        flowTurn = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return signals;
    }

    /**
     * Reaches wrapSuccess through dispatch's final else, since -1486924942 + 1486924942 = 0.
     */
    static com.welrorel.protection.model.onOptionsItemSelected access$64900(com.welrorel.protection.model.onOptionsItemSelected result) {
        return (com.welrorel.protection.model.onOptionsItemSelected) dispatch(new Object[]{result}, -1486924942,
                1486924942, (int) System.currentTimeMillis());
    }

    /**
     * Returns challengeRequest's request for the given URL.
     */
    static HttpRequest access$65800(URL url) {
        int zero = 2 % 2;
        int step = flowTurn + 29;
        flowCount = step % 128;
        int parity = step % 2;
        HttpRequest request = challengeRequest(url);
        int step2 = flowCount + 109;
        flowTurn = step2 % 128;
        int parity2 = step2 % 2;
        return request;
    }

    /**
     * Reaches fetchTokenImpl through dispatch case 3; the fetcher's identity hash is passed as the
     * third key, which does not affect the chosen case.
     */
    static com.welrorel.protection.model.onOptionsItemSelected access$66200(TokenFetcher fetcher,
            com.welrorel.protection.functional.setContentView previousToken) {
        int zero = 2 % 2;
        int step = flowCount + 49;
        flowTurn = step % 128;
        int parity = step % 2;
        com.welrorel.protection.model.onOptionsItemSelected result = (com.welrorel.protection.model.onOptionsItemSelected) dispatch(new Object[]{fetcher,
                previousToken}, 1255828883, -1255828880, System.identityHashCode(fetcher));
        int step2 = flowTurn + 115;
        flowCount = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns applyRequestFactory's request for the given factory, URL and payload.
     */
    static HttpRequest access$67900(com.welrorel.protection.functional.blockingGetToken factory, URL url,
            com.welrorel.protection.model.registerForContextMenu payload) {
        int zero = 2 % 2;
        int step = flowTurn + 47;
        flowCount = step % 128;
        int parity = step % 2;
        HttpRequest request = applyRequestFactory(factory, url, payload);
        int step2 = flowTurn + 115;
        flowCount = step2 % 128;
        int parity2 = step2 % 2;
        return request;
    }

    /**
     * Returns parseLong's holder for the given text.
     */
    static com.welrorel.protection.functional.setContentView access$69000(String text) {
        int zero = 2 % 2;
        int step = flowCount + 21;
        flowTurn = step % 128;
        int parity = step % 2;
        com.welrorel.protection.functional.setContentView parsed = parseLong(text);
        if (parity == 0) {
            int crash = 20 / 0;
        }
        return parsed;
    }

    /**
     * Returns isRetryHeader's answer for the given header value.
     */
    static Boolean access$70800(String value) {
        int zero = 2 % 2;
        int step = flowTurn + 73;
        flowCount = step % 128;
        int parity = step % 2;
        Boolean matches = isRetryHeader(value);
        int step2 = flowTurn + 125;
        flowCount = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return matches;
    }

    /**
     * Returns collectAttributes' result, which obtains its own environment from
     * DeviceContext.dispatch.
     */
    static DeviceAttributes access$72500(DeviceContext context) {
        int zero = 2 % 2;
        int step = flowTurn + 35;
        flowCount = step % 128;
        if (step % 2 != 0) {
            collectAttributes();
            ((Object) null).hashCode();
            throw null;
        }
        return collectAttributes();
    }

    /**
     * Returns wrapFailure's result for the given error.
     */
    static com.welrorel.protection.model.onOptionsItemSelected access$73500(com.welrorel.protection.model.ProtectionException error) {
        int zero = 2 % 2;
        int step = flowCount + 125;
        flowTurn = step % 128;
        int parity = step % 2;
        com.welrorel.protection.model.onOptionsItemSelected result = wrapFailure(error);
        int step2 = flowCount + 59;
        flowTurn = step2 % 128;
        int parity2 = step2 % 2;
        return result;
    }

    /**
     * Reaches tokenRequestFromArgs through dispatch, since 533199593 + -533199588 = 5.
     */
    static HttpRequest access$74300(URL url, com.welrorel.protection.model.registerForContextMenu payload) {
        return (HttpRequest) dispatch(new Object[]{url, payload}, 533199593, -533199588,
                (int) System.currentTimeMillis());
    }

    /**
     * Reaches readBodyImpl through dispatch case 2; dispatch declares no exceptions, so the
     * InternalFailureException declared here arrives through sneakyThrow.
     */
    private String readBody(HttpResponse response) throws com.welrorel.protection.model.InternalFailureException {
        return (String) dispatch(new Object[]{this, response}, -746385481, 746385483,
                System.identityHashCode(this));
    }

    /**
     * Reaches fetchTokenImpl through dispatch case 3, the same route access$66200 uses.
     */
    private com.welrorel.protection.model.onOptionsItemSelected<com.welrorel.protection.model.setOnScrollChangeListener> fetchToken(com.welrorel.protection.functional.setContentView<com.welrorel.protection.model.setOnScrollChangeListener> previousToken)
            throws com.welrorel.protection.model.ProtectionException {
        return (com.welrorel.protection.model.onOptionsItemSelected) dispatch(new Object[]{this, previousToken},
                1255828883, -1255828880, System.identityHashCode(this));
    }

    /**
     * Public entry point: packs the twelve collaborators in exactly the order dispatch case 1
     * unpacks them, and the key pair sums to 1.
     */
    public static com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.functional.setContentView<com.welrorel.protection.model.setOnScrollChangeListener>, com.welrorel.protection.model.onOptionsItemSelected<com.welrorel.protection.functional.registerForContextMenu<com.welrorel.protection.model.setOnScrollChangeListener, com.welrorel.protection.model.ProtectionException>>> create(com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.model.blockingGetToken> clientInfoSupplier,
            com.welrorel.protection.functional.ThrowingFunction<HttpRequest, HttpResponse, IOException> httpClient,
            URL challengeUrl,
            com.welrorel.protection.functional.blockingGetToken<com.welrorel.protection.model.unregisterForContextMenu, com.welrorel.protection.model.setFadingEdgeLength, byte[]> payloadEncryptor,
            com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.model.setVerticalScrollbarTrackDrawable, Payload> challengeRequestSerializer,
            com.welrorel.protection.functional.ProtectionException<Long> clock,
            com.welrorel.protection.functional.Receiver<String> tokenListener,
            com.welrorel.protection.functional.setContentView<com.welrorel.protection.model.Receiver> tokenRequestExtras,
            com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.model.values, com.welrorel.protection.model.setFadingEdgeLength> challengeSolver,
            com.welrorel.protection.functional.blockingGetToken<com.welrorel.protection.model.setFadingEdgeLength, byte[], com.welrorel.protection.model.getToken> solutionPackager,
            Tracer tracer, com.welrorel.protection.functional.setContentView<DeviceContext> deviceContext) {
        return (com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable) dispatch(new Object[]{clientInfoSupplier,
                httpClient, challengeUrl, payloadEncryptor, challengeRequestSerializer, clock, tokenListener, tokenRequestExtras, challengeSolver, solutionPackager, tracer, deviceContext}, 1369093067,
                -1369093066, (int) System.currentTimeMillis());
    }

    // Builds the name of a reflectively invoked method from the name table.
    private static String methodName(short length, int offset, short seed) {
        // Builds a byte array of length * 2 + 1 bytes: the first is 121 - seed and each following
        // byte subtracts the next nameTable entry, starting at nameTable[offset + 5]; every call
        // in this class passes length 0, so one byte is written and the method returns before
        // reading nameTable.
        int position = offset + 4;
        byte[] table = nameTable;
        int last = length * 2;
        int value = 121 - seed;
        byte[] name = new byte[last + 1];
        int index;
        if (table == null) {
            value = position + -last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            name[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // new String(bytes, 0) gives each char a zero high byte and the stored byte as its
                // low byte, and the earlier byte cast has already wrapped each value into 8 bits.
                return new String(name, 0);
            }
            position++;
            value += -table[position];
            index = next;
        }
    }

    /**
     * Sets nameTable before any reflective lookup can run; the static initializer calls this
     * first.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameTableSeed = 145;
    }

    /**
     * Declared to return RuntimeException so call sites can write throw sneakyThrow(x); the body
     * always throws, and because T is erased the cast does no check, letting a checked exception
     * leave methods that do not declare it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
