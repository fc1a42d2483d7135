/*
 * Builds and serves string tokens: create() assembles an HTTP transport, a resolved endpoint, a
 * token store backed by shared preferences, a device profile, optional browser data, a device-data
 * collector, a payload encryptor and a fetcher, and hands them to the static dispatch method,
 * which wraps them in a CachedLoader and a ResultReporter. getToken reads through that cache on
 * the calling thread and unwraps the result, while requestToken hands a tokenHandler to the cache
 * so the outcome reaches caller-supplied receivers on a chosen executor. Most entry points pass
 * their arguments as an Object array to a dispatch method that picks an implementation from three
 * integers. Literal text is built at run time by decodeString, whose round keys must be set by
 * initCipherKeys first, and the static block keeps that order. Pairs of static counters are
 * advanced modulo 128 across many methods and are shared by every instance.
 */
package app.tango.protection;

import android.accounts.AccountManager;
import android.content.Context;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TokenProvider {

    /**
     * Byte source read by decode as a run of deltas; initDecodeTable assigns it from the static
     * block before any decode call can run.
     */
    private static byte[] decodeTable;
    private static int decodeSeed;

    /**
     * The four round keys for decodeString, set by initCipherKeys; each is XORed with a 64-bit
     * constant before use and then cast to int and char, so only its low 16 bits count.
     */
    private static char secondRoundKeyB;
    private static char secondRoundKeyA;
    private static char firstRoundKeyA;
    private static char firstRoundKeyB;
    /**
     * Counter pair advanced only inside decodeString; each update is taken modulo 128, so the
     * stored values stay in 0..127.
     */
    private static int sequenceIndex;
    private static int sequenceCount;
    /**
     * Counter pair shared by the other static and instance methods, and package-visible; each
     * update sets one counter from the other plus a constant, modulo 128.
     */
    static int stateCounter;
    static int nextCounter;

    /**
     * Built once in the static block from a string produced by decodeString; fetchView(Object[])
     * passes it to PayloadEncoder.encode for every payload.
     */
    private static final com.welrorel.protection.model.setContentView constantHolder;
    /**
     * Loader that yields result wrappers; fetchToken reads it synchronously and requestToken
     * registers a receiver with it.
     */
    private final CachedLoader<com.welrorel.protection.functional.registerForContextMenu<com.welrorel.protection.model.setOnScrollChangeListener, com.welrorel.protection.model.ProtectionException>> tokenCache;
    /**
     * Receives the combined result from deliverResult; in instances built by dispatch this is a
     * ResultReporter sharing the logging flag, log and clock.
     */
    private final com.welrorel.protection.functional.Receiver<com.welrorel.protection.model.onOptionsItemSelected<com.welrorel.protection.model.setOnScrollChangeListener>> resultSink;
    /**
     * Maps a loaded value to a String in toTokenResult; it wraps a RandomizedTokenEncoder that has
     * its own SecureRandom.
     */
    private final com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.model.setOnScrollChangeListener, String> tokenSource;

    static {
        // The table must exist before anything reaches decode, which reads it, so this step comes
        // first.
        initDecodeTable();
        sequenceIndex = 0;
        sequenceCount = 1;
        stateCounter = 0;
        nextCounter = 1;
        // decodeString reads these keys in every round, so they must be set before the
        // decodeString call below.
        initCipherKeys();
        ViewConfiguration.getScrollFriction();
        TypedValue.complexToFloat(0);
        // Passed to decodeString as the output length; the output is cut to this many chars, and a
        // value larger than the decoded buffer makes the String constructor throw, which would
        // fail class initialization.
        int nameLength = 177 - android.os.Process.getGidForName("");
        Object[] os = new Object[1];
        decodeString("",
                nameLength, os);
        // Interning makes equal decoded strings share a single instance.
        String name = ((String) os[0]).intern();
        constantHolder = new com.welrorel.protection.model.setContentView(name);
        int step = stateCounter + 21;
        nextCounter = step % 128;
        int parity = step % 2;
    }

    // Routes to one implementation, chosen by a selector computed from the three numbers
    public static Object dispatch(Object[] os, int x, int y, int z) {
        int notY = ~y;
        int notZ = ~z;
        // The selector mixes products of the inputs with bitwise terms. Only 1, 2 and 3 pick a
        // dedicated branch: 1 encodes a payload, 2 parses a string, 3 constructs a provider, and
        // any other value falls through to fetchToken.
        int selector = x * -830 + y * 832 + (~(notY | notZ) | ~(x | y | z)) * -831 + ~(notY | x | z) * -1662
                + (~(x | z) | ~(~x | notZ) | ~(y | z)) * 831;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    return fetchToken(os);
                }
                // Constructor branch: the seven slots must hold, in order, executor, fetcher,
                // store writer, store reader, clock, log and options, which is the order create
                // and newInstance fill them in.
                Object[] created = new Object[1];
                Executor executor = (Executor) os[0];
                com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable fetcher = (com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable) os[1];
                com.welrorel.protection.functional.Receiver storeWriter = (com.welrorel.protection.functional.Receiver) os[2];
                com.welrorel.protection.functional.ProtectionException storeReader = (com.welrorel.protection.functional.ProtectionException) os[3];
                com.welrorel.protection.functional.ProtectionException clock = (com.welrorel.protection.functional.ProtectionException) os[4];
                com.welrorel.protection.functional.Receiver log = (com.welrorel.protection.functional.Receiver) os[5];
                com.welrorel.protection.functional.setContentView options = (com.welrorel.protection.functional.setContentView) os[6];
                int zero = 2 % 2;
                // This boolean goes to both the loader and the reporter; in buildResult and
                // reportResult it decides whether a message goes to the log.
                boolean flag = options.BuildConfig();
                // Java evaluates arguments left to right, so the assignment inside
                // identityHashCode fills created[0] before CachedLoader.dispatch receives the
                // array.
                CachedLoader cache = (CachedLoader) CachedLoader.dispatch(created, -370494867, 370494867,
                        System.identityHashCode(created[0] = new CachedLoader<>(new TokenLoader(fetcher,
                        storeReader, storeWriter, flag, log, clock), executor, clock)));
                // Built with the same flag, log and clock as the loader, so the loader and the
                // reporter log under the same setting.
                ResultReporter reporter = new ResultReporter(flag, log, clock);
                TokenProvider provider = new TokenProvider(cache, reporter);
                int step = stateCounter + 107;
                nextCounter = step % 128;
                int parity = step % 2;
                return provider;
            }
            // String branch: slot 0 holds token text, which fetchView(String) parses into an
            // optional value.
            String s = (String) os[0];
            int zero = 2 % 2;
            int step = stateCounter + 73;
            nextCounter = step % 128;
            int parity = step % 2;
            com.welrorel.protection.functional.setContentView parsed = fetchView(s);
            int exitStep = stateCounter + 113;
            nextCounter = exitStep % 128;
            int exitParity = exitStep % 2;
            return parsed;
        }
        // Selector 1: slot 0 holds a payload to be encoded with constantHolder.
        return fetchView(os);
    }

    /**
     * Accessor used by tokenHandler.handleError to turn an internal failure into the string it
     * delivers to the token receiver.
     */
    static String access$49100(com.welrorel.protection.model.InternalFailureException e) {
        int zero = 2 % 2;
        int step = stateCounter + 119;
        nextCounter = step % 128;
        int parity = step % 2;
        // The message is built from the exception's full stack trace; see buildErrorMessage.
        String s = buildErrorMessage(e);
        int exitStep = stateCounter + 55;
        nextCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return s;
    }

    /**
     * Accessor used by tokenHandler.handleError to turn a loaded result into a String-valued
     * result, through toTokenResult.
     */
    static com.welrorel.protection.functional.registerForContextMenu access$62900(TokenProvider provider,
            com.welrorel.protection.model.onOptionsItemSelected selected) {
        int zero = 2 % 2;
        int step = stateCounter + 17;
        nextCounter = step % 128;
        if (step % 2 == 0) {
            provider.toTokenResult(selected);
            ((Object) null).hashCode();
            throw null;
        }
        return provider.toTokenResult(selected);
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher; the result goes to out[0]
    private static void decodeString(String s, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            int step = sequenceCount + 9;
            sequenceIndex = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // A null input passes through the cast unchanged, so reading chars.length throws
            // NullPointerException; the outer catch rethrows it unchanged.
            char[] chars = (char[]) (s != null ? s.toCharArray() : s);
            DecodeState state = new DecodeState();
            // The output buffer has the input's size, and each block reads chars[index] and
            // chars[index + 1], so the input length is expected to be even.
            char[] result = new char[chars.length];
            state.index = 0;
            char[] pair = new char[2];
            int outerStep = sequenceIndex + 93;
            sequenceCount = outerStep % 128;
            int outerParity = outerStep % 2;
            // One pass per two-char block. This method never changes state.index; progress depends
            // on the reflective call at the end of each block, which receives state.
            while (state.index < chars.length) {
                int loopStep = sequenceIndex + 69;
                sequenceCount = loopStep % 128;
                int loopParity = loopStep % 2;
                // The round sum starts at 58224 and drops by 40503 after each full round; for
                // example, after round 0 it is 58224 - 40503 = 17721, and it may go negative in
                // later rounds.
                int sum = 58224;
                int round;
                if (loopParity == 0) {
                    pair[0] = chars[state.index];
                    pair[0] = chars[state.index];
                    round = 1;
                } else {
                    // This branch loads both chars of the current block and starts at round 0, so
                    // all 16 rounds run.
                    pair[0] = chars[state.index];
                    pair[1] = chars[state.index + 1];
                    round = 0;
                }
                while (true) {
                    Throwable error;
                    attempt: {
                        // Each round has two half steps. The new right char comes from the old
                        // right and values mixed from the left; the new left then comes from the
                        // old left and the same mix taken from the new right.
                        if (round < 16) {
                            char right = pair[1];
                            char left = pair[0];
                            // Addition binds tighter than XOR, so this is (left + sum) ^ ((left <<
                            // 4) + key); for left 0 it reduces to 58224 ^ key in the first round.
                            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (firstRoundKeyA ^ 0xab3d597d57cfa537L);
                            int shiftedLeft = left >>> 5;
                            char keyB = firstRoundKeyB;
                            char newRight;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) keyB;
                                callArgs[2] = shiftedLeft;
                                callArgs[1] = mixedLeft;
                                callArgs[0] = (int) right;
                                // The four-int method is looked up once and kept in
                                // RuntimeClasses.methodCache under this key; both half steps use
                                // the same key, so whichever runs first fills the cache for the
                                // other.
                                Object method = RuntimeClasses.methodCache.get(1608024980);
                                if (method == null) {
                                    int nameLength = (android.os.Process.myTid() >> 22) + 38;
                                    char nameKey = (char) (53636 - TextUtils.indexOf("", "", 0, 0));
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class type = (Class) RuntimeClasses.loadClass(nameLength, nameKey,
                                            2010 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    // The method name comes from decode with all-zero bytes, and
                                    // the signature is four int parameters.
                                    method = type.getMethod(decode(first, second, (byte) second), int.class, int.class, int.class, int.class);
                                    RuntimeClasses.methodCache.put(1608024980, method);
                                }
                                // A null receiver means the method is static; its boxed Character
                                // result is unboxed into the new right char.
                                newRight = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break attempt;
                            }
                            pair[1] = newRight;
                            char oldLeft = pair[0];
                            int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (secondRoundKeyA ^ 0xab3d597d57cfa537L);
                            int shiftedRight = newRight >>> 5;
                            char keyD = secondRoundKeyB;
                            char newLeft;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) keyD;
                                callArgs[2] = shiftedRight;
                                callArgs[1] = mixedRight;
                                callArgs[0] = (int) oldLeft;
                                Object method = RuntimeClasses.methodCache.get(1608024980);
                                if (method == null) {
                                    int nameLength = 38 - View.resolveSizeAndState(0, 0, 0);
                                    char nameKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 53636);
                                    long timeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class type = (Class) RuntimeClasses.loadClass(nameLength, nameKey,
                                            (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 2009);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = type.getMethod(decode(first, second, (byte) second), int.class, int.class, int.class, int.class);
                                    RuntimeClasses.methodCache.put(1608024980, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break attempt;
                            }
                            // The left half is replaced only after the right half, because it is
                            // derived from the new right char.
                            pair[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After the last round the transformed pair is written back at the block's
                        // own positions.
                        result[state.index] = pair[0];
                        result[state.index + 1] = pair[1];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            // A second cached method, taking two Objects, is called with state in
                            // both slots once per block.
                            Object method = RuntimeClasses.methodCache.get(-1143928474);
                            if (method == null) {
                                float distance = PointF.length(0.0F, 0.0F);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) RuntimeClasses.loadClass(32
                                        - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                        (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                        + 30842),
                                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1162);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                // The name comes from decode with offset 1; the parameter types
                                // must match this two-Object signature, or getMethod throws and
                                // the error is rethrown.
                                method = type.getMethod(decode(first, second, (byte) (second - 1)), Object.class, Object.class);
                                RuntimeClasses.methodCache.put(-1143928474, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            // Leaves only the inner round loop, so the outer loop moves on to the
                            // next block.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Method.invoke wraps errors in InvocationTargetException; taking the cause
                    // rethrows the underlying error rather than the wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars are kept; a length larger than the buffer makes the
            // String constructor throw.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable without wrapping, whether it is checked
            // or unchecked.
            throw sneakyThrow(thrown);
        }
    }

    public static TokenProvider create(Context context,
                                       URL url,
                                       com.welrorel.protection.functional.setContentView<com.welrorel.protection.model.Receiver> options,
                                       boolean flag) {
        int zero = 2 % 2;
        int step = stateCounter + 115;
        nextCounter = step % 128;
        int parity = step % 2;
        // The transport maps an HttpRequest to an HttpResponse and may throw IOException; it is
        // handed to the fetcher below.
        com.welrorel.protection.functional.ThrowingFunction<HttpRequest, HttpResponse, IOException> transport = HttpTransport.create();
        DebugLog log = DebugLog.INSTANCE;
        TimeSource clock = TimeSource.INSTANCE;
        int pathLength = TextUtils.indexOf("", "", 0, 0) + 29;
        Object[] path = new Object[1];
        decodeString("",
                pathLength, path);
        // The decoded path is resolved against the caller's URL to form the fetch endpoint.
        URL endpoint = UrlResolver.resolve(url, ((String) path[0]).intern());
        Object[] storeArgs = new Object[4];
        // The application context is used so the store, collector and encryptor don't hold on to
        // the caller's context.
        Context applicationContext = context.getApplicationContext();
        int prefsLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 11;
        Object[] prefsName = new Object[1];
        decodeString("", prefsLength, prefsName);
        // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to the app.
        storeArgs[0] = applicationContext.getSharedPreferences(((String) prefsName[0]).intern(), 0);
        // Store arguments in order: preferences, serializer, deserializer, then the key the token
        // is stored under.
        storeArgs[1] = TokenSerializer.INSTANCE;
        storeArgs[2] = TokenDeserializer.INSTANCE;
        int keyLength = TextUtils.getCapsMode("", 0, 0) + 11;
        Object[] storeKey = new Object[1];
        decodeString("", keyLength, storeKey);
        storeArgs[3] = ((String) storeKey[0]).intern();
        // The one store object fills both the reader slot and the writer slot of the instance
        // arguments below.
        TokenStore store = (TokenStore) TokenStoreFactory.dispatch(storeArgs, -2052251012,
                2052251012, (int) System.currentTimeMillis());
        // One device profile is shared by the collector, the encryptor and the fetcher.
        DeviceProfile profile = (DeviceProfile) DeviceProfile.dispatch(new Object[0], -220258006, 220258010,
                (int) System.currentTimeMillis());
        Object[] probeArgs = new Object[1];
        // probeArgs[0] is assigned inside the argument expression, before the static call reads
        // the array.
        com.welrorel.protection.functional.setContentView browserInfo = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.registerForContextMenu.protection(probeArgs,
                -1757642604, 1757642606,
                System.identityHashCode(probeArgs[0] = BrowserInfoProvider.query(context)));
        // Default when no browser data is used: the no-argument factory, the same one the branches
        // below fall back to.
        com.welrorel.protection.functional.setContentView browserProtection = com.welrorel.protection.functional.setContentView.blockingGetToken();
        // Browser protection is attached only when this check on the browser info passes and the
        // caller's flag is true; otherwise the default is kept.
        if (browserInfo.BuildConfig()) {
            int branchStep = stateCounter + 115;
            nextCounter = branchStep % 128;
            select: {
                if (branchStep % 2 == 0) {
                    int crash = 50 / 0;
                    if (!flag) {
                        browserProtection = com.welrorel.protection.functional.setContentView.blockingGetToken();
                        break select;
                    }
                } else if (!flag) {
                    // With the flag false, the default is set and the labelled block is left, so
                    // no BrowserProtection is built.
                    browserProtection = com.welrorel.protection.functional.setContentView.blockingGetToken();
                    break select;
                }
                // Wraps the browser info taken from the result of the check above.
                browserProtection = com.welrorel.protection.functional.setContentView.blockingGetToken(new BrowserProtection((BrowserInfo) browserInfo.Protection()));
            }
            int exitStep = nextCounter + 19;
            stateCounter = exitStep % 128;
            int exitParity = exitStep % 2;
        }
        Object[] instanceArgs = new Object[7];
        // A single-thread executor is handed to the CachedLoader; the worker context below gets
        // its own fixed pool of three threads.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Object[] fetcherArgs = new Object[12];
        WorkerContext worker = new WorkerContext(context, Executors.newFixedThreadPool(3));
        com.welrorel.protection.functional.blockingGetToken digest = (com.welrorel.protection.functional.blockingGetToken) DigestFactory.dispatch(new Object[0],
                -1006252712, 1006252716, (int) System.currentTimeMillis());
        ProtectionConfig config = ProtectionConfig.INSTANCE;
        Object[] collectorArgs = new Object[6];
        // The collector receives the application context, its content resolver, resources, package
        // manager, account manager and the shared profile, in this order.
        collectorArgs[0] = applicationContext;
        collectorArgs[1] = applicationContext.getContentResolver();
        collectorArgs[2] = applicationContext.getResources();
        collectorArgs[3] = applicationContext.getPackageManager();
        collectorArgs[4] = AccountManager.get(applicationContext);
        collectorArgs[5] = profile;
        com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable collector = (com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable) DeviceDataCollector.dispatch(collectorArgs,
                -737691119, 737691122, (int) System.currentTimeMillis());
        PayloadEncryptor encryptor = new PayloadEncryptor(profile);
        // Twelve fetcher slots, in order: worker, transport, endpoint, digest, config, clock, log,
        // options, collector, encryptor, profile and browser protection.
        fetcherArgs[0] = worker;
        fetcherArgs[1] = transport;
        fetcherArgs[2] = endpoint;
        fetcherArgs[3] = digest;
        fetcherArgs[4] = config;
        fetcherArgs[5] = clock;
        fetcherArgs[6] = log;
        fetcherArgs[7] = options;
        fetcherArgs[8] = collector;
        fetcherArgs[9] = encryptor;
        fetcherArgs[10] = profile;
        fetcherArgs[11] = browserProtection;
        com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable fetcher = (com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable) TokenFetcherFactory.dispatch(fetcherArgs,
                1369093067, -1369093066, (int) System.currentTimeMillis());
        // The slot order must match the constructor branch of dispatch: slot 2 is read as the
        // store writer and slot 3 as the store reader.
        instanceArgs[0] = executor;
        instanceArgs[1] = fetcher;
        instanceArgs[2] = store;
        instanceArgs[3] = store;
        instanceArgs[4] = clock;
        instanceArgs[5] = log;
        instanceArgs[6] = options;
        return (TokenProvider) dispatch(instanceArgs, -1056260302, 1056260305, (int) System.currentTimeMillis());
    }

    /**
     * Turns a loaded value into its token text through TokenFormatter; access$65800 exposes it.
     */
    private static String formatToken(com.welrorel.protection.model.setOnScrollChangeListener listener) {
        int zero = 2 % 2;
        int step = stateCounter + 67;
        nextCounter = step % 128;
        int parity = step % 2;
        EncodedString token = TokenFormatter.format(listener);
        if (parity == 0) {
            token.toString();
            throw null;
        }
        return token.toString();
    }

    /**
     * A MalformedTokenException gives an empty optional instead of an exception; any other
     * exception from TokenParser still propagates.
     */
    private static com.welrorel.protection.functional.setContentView fetchView(String s) {
        int zero = 2 % 2;
        com.welrorel.protection.functional.setContentView view;
        try {
            view = com.welrorel.protection.functional.setContentView.blockingGetToken(TokenParser.parse(new EncodedString(s)));
        } catch (MalformedTokenException e) {
            return com.welrorel.protection.functional.setContentView.blockingGetToken();
        }
        int step = stateCounter + 19;
        nextCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return view;
    }

    /**
     * Encodes the payload in slot 0 together with the class-wide constantHolder.
     */
    private static Object fetchView(Object[] os) {
        com.welrorel.protection.model.setVerticalScrollbarTrackDrawable payload = (com.welrorel.protection.model.setVerticalScrollbarTrackDrawable) os[0];
        int zero = 2 % 2;
        int step = nextCounter + 17;
        stateCounter = step % 128;
        int parity = step % 2;
        EncodedString encoded = PayloadEncoder.encode(constantHolder, payload);
        int exitStep = nextCounter + 117;
        stateCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return encoded;
    }

    /**
     * Load step: reads the stored optional from storeReader, passes it to the fetcher, and passes
     * the fetched value to storeWriter. Any exception becomes a failure result carrying an
     * InternalFailureException stamped with the clock's time.
     */
    static com.welrorel.protection.model.onOptionsItemSelected buildResult(com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable fetcher,
                                                                         com.welrorel.protection.functional.ProtectionException storeReader,
                                                                         com.welrorel.protection.functional.Receiver storeWriter,
                                                                         boolean flag,
                                                                         com.welrorel.protection.functional.Receiver log,
                                                                         com.welrorel.protection.functional.ProtectionException clock) {
        int zero = 2 % 2;
        int step = nextCounter + 119;
        stateCounter = step % 128;
        int parity = step % 2;
        com.welrorel.protection.model.onOptionsItemSelected selected;
        // Breaking out of success skips the failure wrapping; breaking out of failed jumps
        // straight to it with the caught exception.
        success: {
            Exception failure;
            failed: {
                try {
                    if (parity == 0) {
                        Object[] os = new Object[1];
                        selected = (com.welrorel.protection.model.onOptionsItemSelected) fetcher.BuildConfig((com.welrorel.protection.functional.setContentView) storeReader.Protection());
                        os[0] = selected;
                        Object value = com.welrorel.protection.model.onOptionsItemSelected.Protection(os, 941676739,
                                -941676738, System.identityHashCode(selected));
                        ((com.welrorel.protection.functional.registerForContextMenu) value).BuildConfig(storeWriter);
                        if (flag) {
                            StringBuilder builder = new StringBuilder();
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            // The ternary gives the sign of the packed position, and that sign is
                            // subtracted from 60 to form the prefix length.
                            int prefixLength = 60 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            Object[] prefix = new Object[1];
                            decodeString("",
                                    prefixLength, prefix);
                            StringBuilder message = builder.append(((String) prefix[0]).intern())
                                    .append(selected.protection / 1000L);
                            int suffixLength = View.MeasureSpec.getSize(0) + 3;
                            Object[] suffix = new Object[1];
                            decodeString("", suffixLength, suffix);
                            log.accept(message.append(((String) suffix[0]).intern()).toString());
                        }
                        break success;
                    }
                    Object[] os = new Object[1];
                    Object value = com.welrorel.protection.model.onOptionsItemSelected.Protection(os, 941676739,
                            -941676738,
                            System.identityHashCode(os[0] = (com.welrorel.protection.model.onOptionsItemSelected) fetcher.BuildConfig((com.welrorel.protection.functional.setContentView) storeReader.Protection())));
                    ((com.welrorel.protection.functional.registerForContextMenu) value).BuildConfig(storeWriter);
                } catch (Exception thrown) {
                    failure = thrown;
                    break failed;
                }
                try {
                    try {
                        throw null;
                    } catch (Exception thrown) {
                        failure = thrown;
                    }
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            // The clock is read twice, once here and once for the result below, so the two
            // timestamps may differ. The third value of the result is zero.
            com.welrorel.protection.model.InternalFailureException wrapped = new com.welrorel.protection.model.InternalFailureException(new Exception(failure),
                    ((Long) clock.Protection()).longValue());
            return new com.welrorel.protection.model.onOptionsItemSelected<>((com.welrorel.protection.functional.registerForContextMenu) com.welrorel.protection.functional.registerForContextMenu.protection(new Object[]{wrapped},
                    -1136947831, 1136947831, (int) System.currentTimeMillis()), ((Long) clock.Protection()).longValue(),
                    0L);
        }
        int exitStep = stateCounter + 23;
        nextCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return selected;
    }

    /**
     * Logging only: when the flag is set, it logs a value computed from the result and the current
     * clock time, divided by 1000; with the flag clear, nothing is logged.
     */
    private static void reportResult(boolean flag, com.welrorel.protection.functional.Receiver log,
                                     com.welrorel.protection.functional.ProtectionException clock,
                                     com.welrorel.protection.model.onOptionsItemSelected selected) {
        int zero = 2 % 2;
        int step = stateCounter + 107;
        nextCounter = step % 128;
        int parity = step % 2;
        if (flag) {
            StringBuilder builder = new StringBuilder();
            int prefixLength = (android.os.Process.myTid() >> 22) + 36;
            Object[] prefix = new Object[1];
            decodeString("",
                    prefixLength, prefix);
            StringBuilder message = builder.append(((String) prefix[0]).intern())
                    .append(((Long) com.welrorel.protection.model.onOptionsItemSelected.Protection(new Object[]{selected,
                    Long.valueOf(((Long) clock.Protection()).longValue())}, -973457710, 973457712,
                    System.identityHashCode(selected))).longValue() / 1000L);
            // Shifting the maximum drawing cache size right by 24 bits, then adding 3, gives the
            // length of the closing text.
            int suffixLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3;
            Object[] suffix = new Object[1];
            decodeString("", suffixLength, suffix);
            log.accept(message.append(((String) suffix[0]).intern()).toString());
        }
        int exitStep = stateCounter + 67;
        nextCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Each instance gets its own SecureRandom for its token encoder.
     */
    private TokenProvider(CachedLoader<com.welrorel.protection.functional.registerForContextMenu<com.welrorel.protection.model.setOnScrollChangeListener, com.welrorel.protection.model.ProtectionException>> next,
                          com.welrorel.protection.functional.Receiver<com.welrorel.protection.model.onOptionsItemSelected<com.welrorel.protection.model.setOnScrollChangeListener>> receiver) {
        tokenCache = next;
        resultSink = receiver;
        SecureRandom random = new SecureRandom();
        tokenSource = FunctionAdapters.wrap(new RandomizedTokenEncoder(random));
    }

    /**
     * Asynchronous path: success text goes to the first receiver and network failures to the
     * second, and both are called through the given executor.
     */
    public final void requestToken(com.welrorel.protection.functional.Receiver<String> receiver,
                                   com.welrorel.protection.functional.Receiver<com.welrorel.protection.model.NetworkFailureException> receiver1,
                                   Executor executor) {
        int zero = 2 % 2;
        Object[] os = new Object[2];
        CachedLoader cache = (CachedLoader) (os[0] = tokenCache);
        // ExecutorReceivers combines the handler with the executor, so the handler's callbacks run
        // on that executor rather than on the loader's thread.
        os[1] = (com.welrorel.protection.functional.Receiver) ExecutorReceivers.dispatch(new Object[]{new tokenHandler(receiver,
                receiver1), executor}, -1513786175, 1513786177, (int) System.currentTimeMillis());
        // Registers the wrapped receiver with the cache; the array holds the cache first and the
        // receiver second.
        CachedLoader.dispatch(os, -1360233272, 1360233279, System.identityHashCode(cache));
        int step = nextCounter + 119;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Synchronous path used by getToken: reads the cached result on the calling thread, maps it
     * through toTokenResult and unwraps it into a String.
     */
    private static Object fetchToken(Object[] os) {
        Object[] unwrapArgs = new Object[1];
        Object[] cacheArgs = new Object[1];
        TokenProvider provider = (TokenProvider) os[0];
        int zero = 2 % 2;
        int step = stateCounter + 47;
        nextCounter = step % 128;
        int parity = step % 2;
        // cacheArgs[0] is assigned inside the argument expression, before CachedLoader.dispatch
        // reads the array.
        unwrapArgs[0] = provider.toTokenResult((com.welrorel.protection.model.onOptionsItemSelected) CachedLoader.dispatch(cacheArgs,
                -1471267190, 1471267196, System.identityHashCode(cacheArgs[0] = provider.tokenCache)));
        // ResultUnwrapper turns the String result into the plain String returned to getToken.
        Object value = ResultUnwrapper.dispatch(unwrapArgs, 1901156512, -1901156512, (int) System.currentTimeMillis());
        String token = (String) value;
        int exitStep = nextCounter + 107;
        stateCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return token;
    }

    /**
     * Extracts the loaded value, attaches a TokenRefreshHandler bound to this instance and the
     * original result, and maps the value to text through tokenSource.
     */
    private com.welrorel.protection.functional.registerForContextMenu<String, com.welrorel.protection.model.ProtectionException> toTokenResult(com.welrorel.protection.model.onOptionsItemSelected<com.welrorel.protection.functional.registerForContextMenu<com.welrorel.protection.model.setOnScrollChangeListener, com.welrorel.protection.model.ProtectionException>> selected) {
        int zero = 2 % 2;
        Object value = com.welrorel.protection.model.onOptionsItemSelected.Protection(new Object[]{selected}, 941676739,
                -941676738, System.identityHashCode(selected));
        com.welrorel.protection.functional.registerForContextMenu result = ((com.welrorel.protection.functional.registerForContextMenu) value)
                .BuildConfig(new TokenRefreshHandler(this, selected)).getToken(tokenSource);
        int step = stateCounter + 21;
        nextCounter = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Combines the original result with a new value and hands the combination to resultSink;
     * access$67900 exposes it.
     */
    final void deliverResult(com.welrorel.protection.model.onOptionsItemSelected selected,
                             com.welrorel.protection.model.setOnScrollChangeListener listener) {
        int zero = 2 % 2;
        int step = stateCounter + 121;
        nextCounter = step % 128;
        int parity = step % 2;
        resultSink.accept((com.welrorel.protection.model.onOptionsItemSelected) com.welrorel.protection.model.onOptionsItemSelected.Protection(new Object[]{selected,
                listener}, -134977777, 134977782, System.identityHashCode(selected)));
        int exitStep = stateCounter + 63;
        nextCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Renders the exception's stack trace as text, encodes its bytes with Encodings.DEFAULT
     * through ByteEncoder, and puts a decoded prefix in front.
     */
    private static String buildErrorMessage(com.welrorel.protection.model.InternalFailureException e) {
        int zero = 2 % 2;
        Object[] os = new Object[1];
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        StringBuilder builder = new StringBuilder();
        int prefixLength = 6 - TextUtils.indexOf("", "");
        Object[] prefix = new Object[1];
        decodeString("", prefixLength, prefix);
        StringBuilder message = builder.append(((String) prefix[0]).intern());
        os[0] = writer.toString().getBytes(Encodings.DEFAULT);
        String s = message.append((String) ByteEncoder.dispatch(os, 1526254472, -1526254471,
                (int) System.currentTimeMillis())).toString();
        int step = nextCounter + 5;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return s;
    }

    /**
     * The static block calls this before its first decodeString call, because every round reads
     * these keys.
     */
    static void initCipherKeys() {
        secondRoundKeyA = '\uc6ce';
        secondRoundKeyB = '\ub88d';
        firstRoundKeyA = '\u1e2d';
        firstRoundKeyB = '\u4ab9';
    }

    /**
     * Accessor that forwards to reportResult with the same four arguments.
     */
    static void access$64000(boolean flag, com.welrorel.protection.functional.Receiver log,
                             com.welrorel.protection.functional.ProtectionException clock,
                             com.welrorel.protection.model.onOptionsItemSelected selected) {
        int zero = 2 % 2;
        int step = nextCounter + 103;
        stateCounter = step % 128;
        int parity = step % 2;
        reportResult(flag, log, clock, selected);
        int exitStep = stateCounter + 49;
        nextCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Routes the payload through dispatch with the same constants as placeholderItems, so both
     * give the same kind of encoded result.
     */
    static EncodedString access$64900(com.welrorel.protection.model.setVerticalScrollbarTrackDrawable payload) {
        int zero = 2 % 2;
        int step = stateCounter + 7;
        nextCounter = step % 128;
        int parity = step % 2;
        Object[] os = {payload};
        if (parity == 0) {
            EncodedString encoded = (EncodedString) dispatch(os, -1151710617, 1151710618,
                    (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        EncodedString encoded = (EncodedString) dispatch(os, -1151710617, 1151710618,
                (int) System.currentTimeMillis());
        int exitStep = stateCounter + 123;
        nextCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return encoded;
    }

    /**
     * Accessor that forwards to formatToken.
     */
    static String access$65800(com.welrorel.protection.model.setOnScrollChangeListener listener) {
        int zero = 2 % 2;
        int step = nextCounter + 117;
        stateCounter = step % 128;
        int parity = step % 2;
        String token = formatToken(listener);
        int exitStep = stateCounter + 75;
        nextCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            int crash = 95 / 0;
        }
        return token;
    }

    /**
     * Accessor for buildResult; the constructor branch of dispatch gives TokenLoader the same six
     * values in this order.
     */
    static com.welrorel.protection.model.onOptionsItemSelected access$66200(com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable fetcher,
                                                                          com.welrorel.protection.functional.ProtectionException storeReader,
                                                                          com.welrorel.protection.functional.Receiver storeWriter,
                                                                          boolean flag,
                                                                          com.welrorel.protection.functional.Receiver log,
                                                                          com.welrorel.protection.functional.ProtectionException clock) {
        int zero = 2 % 2;
        int step = nextCounter + 75;
        stateCounter = step % 128;
        int parity = step % 2;
        com.welrorel.protection.model.onOptionsItemSelected selected = buildResult(fetcher, storeReader, storeWriter, flag,
                log, clock);
        int exitStep = nextCounter + 119;
        stateCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return selected;
    }

    /**
     * Accessor that forwards to deliverResult on the given provider.
     */
    static void access$67900(TokenProvider provider, com.welrorel.protection.model.onOptionsItemSelected selected,
                             com.welrorel.protection.model.setOnScrollChangeListener listener) {
        int zero = 2 % 2;
        int step = nextCounter + 113;
        stateCounter = step % 128;
        int parity = step % 2;
        provider.deliverResult(selected, listener);
        int exitStep = stateCounter + 47;
        nextCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Routes token text through dispatch, whose String branch parses it with fetchView(String).
     */
    static com.welrorel.protection.functional.setContentView access$69000(String s) {
        return (com.welrorel.protection.functional.setContentView) dispatch(new Object[]{s}, 136435236, -136435234,
                (int) System.currentTimeMillis());
    }

    private static EncodedString placeholderItems(com.welrorel.protection.model.setVerticalScrollbarTrackDrawable payload) {
        return (EncodedString) dispatch(new Object[]{payload}, -1151710617, 1151710618, (int) System.currentTimeMillis());
    }

    /**
     * Blocking call: passes this provider as the only array element, the shape fetchToken reads,
     * and returns its String.
     */
    public final String getToken()
            throws com.welrorel.protection.model.InternalFailureException, com.welrorel.protection.model.NetworkFailureException {
        return (String) dispatch(new Object[]{this}, -94499486, 94499486, System.identityHashCode(this));
    }

    /**
     * Routes through the same dispatch constants as the last call in create, with the slots in the
     * order the constructor branch reads them.
     */
    private static TokenProvider newInstance(Executor executor,
            com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.functional.setContentView<com.welrorel.protection.model.setOnScrollChangeListener>, com.welrorel.protection.model.onOptionsItemSelected<com.welrorel.protection.functional.registerForContextMenu<com.welrorel.protection.model.setOnScrollChangeListener, com.welrorel.protection.model.ProtectionException>>> fetcher,
            com.welrorel.protection.functional.Receiver<com.welrorel.protection.model.setOnScrollChangeListener> storeWriter,
            com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.functional.setContentView<com.welrorel.protection.model.setOnScrollChangeListener>> storeReader,
            com.welrorel.protection.functional.ProtectionException<Long> clock,
            com.welrorel.protection.functional.Receiver<String> log,
            com.welrorel.protection.functional.setContentView<com.welrorel.protection.model.Receiver> options) {
        return (TokenProvider) dispatch(new Object[]{executor, fetcher, storeWriter, storeReader, clock, log, options},
                -1056260302, 1056260305, (int) System.currentTimeMillis());
    }

    /**
     * Builds a byte array of length 1 - 4 * seed; the last index written is -4 * seed. For seed 0
     * the array holds one byte, and the loop returns before reading the table.
     */
    private static String decode(byte seed, short offset, short start) {
        int scaled = seed * 4;
        byte[] table = decodeTable;
        int position = start * 2 + 4;
        int value = 110 - offset * 2;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = -1;
        if (table == null) {
            // Without a table, the start value and position are adjusted, since no deltas can be
            // read.
            value += -last;
            position++;
        }
        while (true) {
            index++;
            out[index] = (byte) value;
            if (index == last) {
                // This String constructor takes a high byte of 0, so each char is the byte's value
                // taken unsigned, from 0 to 255.
                return new String(out, 0);
            }
            value += -table[position];
            position++;
        }
    }

    /**
     * Called first in the static block, so decode sees a non-null table.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 240;
    }

    /**
     * Unchecked generic cast: T is inferred as an unchecked type at the call site, so checked
     * throwables pass through without being declared or wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receiver registered by requestToken. A loaded result becomes a String for tokenReceiver, a
     * NetworkFailureException goes to errorReceiver, and an InternalFailureException becomes error
     * text for tokenReceiver.
     */
    final class tokenHandler
            implements com.welrorel.protection.functional.Receiver {

        /**
         * This pair of counters belongs to the handler class alone and is shared by all its
         * instances.
         */
        private static int stepCounter;
        private static int stepSeed = 1;
        /**
         * Holds the enclosing provider, whose toTokenResult converts each result.
         */
        private TokenProvider owner = TokenProvider.this;
        private final com.welrorel.protection.functional.Receiver<String> tokenReceiver;
        private final com.welrorel.protection.functional.Receiver<com.welrorel.protection.model.NetworkFailureException> errorReceiver;

        public static Object dispatch(Object[] os, int x, int y, int z) {
            int notZ = ~z;
            int low = ~(notZ | x);
            int high = ~(~x | y);
            // A selector of exactly 1 picks forward; any other value picks handleError.
            if (x * 765 + y * -1527 + (y | low) * 764 + (~(notZ | y) | high) * -1528 + (~(x | ~y) | high | low) * 764 != 1) {
                return handleError(os);
            }
            return forward(os);
        }

        private static Object forward(Object[] os) {
            Object[] handleArgs = new Object[2];
            tokenHandler handler = (tokenHandler) (handleArgs[0] = (tokenHandler) os[0]);
            Object value = os[1];
            int zero = 2 % 2;
            int seed = stepSeed;
            // For any ints a and b, (a & b) + (a | b) equals a + b, so this is seed + 95; starting
            // from 1 it gives 96.
            int step = (seed & 0x5f) + (seed | 0x5f);
            stepCounter = step % 128;
            int parity = step % 2;
            handleArgs[1] = (com.welrorel.protection.model.onOptionsItemSelected) value;
            int identityHashCode = System.identityHashCode(handler);
            if (parity != 0) {
                // Forwards the handler and the result to dispatch with new constants, so that call
                // picks the other branch.
                dispatch(handleArgs, -1144722188, 1144722188, identityHashCode);
                throw null;
            }
            dispatch(handleArgs, -1144722188, 1144722188, identityHashCode);
            return null;
        }

        tokenHandler(com.welrorel.protection.functional.Receiver<String> receiver,
                     com.welrorel.protection.functional.Receiver<com.welrorel.protection.model.NetworkFailureException> receiver1) {
            tokenReceiver = receiver;
            errorReceiver = receiver1;
        }

        private static Object handleError(Object[] os) {
            Object[] unwrapArgs = new Object[1];
            tokenHandler handler = (tokenHandler) os[0];
            com.welrorel.protection.model.onOptionsItemSelected selected = (com.welrorel.protection.model.onOptionsItemSelected) os[1];
            int zero = 2 % 2;
            int counter = stepCounter;
            // Since ~v is -v - 1 and (c ^ 6) + ((c & 6) << 1) equals c + 6, this is counter + 5;
            // for example, 96 gives 101.
            int step = -2 - ~((counter ^ 6) + ((counter & 6) << 1));
            stepSeed = step % 128;
            int parity = step % 2;
            try {
                // These unreachable throws let Java accept the catch clauses below for the two
                // checked exceptions.
                if (false) {
                    throw (com.welrorel.protection.model.NetworkFailureException) null;
                }
                if (false) {
                    throw (com.welrorel.protection.model.InternalFailureException) null;
                }
                com.welrorel.protection.functional.Receiver<String> receiver = handler.tokenReceiver;
                // Conversion runs through the outer provider, so the provider's tokenSource and
                // its TokenRefreshHandler apply to this result too.
                unwrapArgs[0] = TokenProvider.access$62900(handler.owner, selected);
                Object token = ResultUnwrapper.dispatch(unwrapArgs, 1901156512, -1901156512,
                        (int) System.currentTimeMillis());
                receiver.accept((String) token);
            } catch (com.welrorel.protection.model.NetworkFailureException e) {
                handler.errorReceiver.accept(e);
                return null;
            } catch (com.welrorel.protection.model.InternalFailureException e) {
                // Internal failures are not sent to errorReceiver; the token receiver gets the
                // encoded stack-trace message instead.
                handler.tokenReceiver.accept(TokenProvider.access$49100(e));
                return null;
            }
            int exitStep = stepCounter + 75;
            stepSeed = exitStep % 128;
            if (exitStep % 2 == 0) {
                int crash = 55 / 0;
            }
            return null;
        }

        @Override
        public final void accept(Object obj) {
            // Entry point called by the loader; the value received is passed on as the second
            // slot.
            dispatch(new Object[]{this, obj}, 1907227526, -1907227525, System.identityHashCode(this));
        }

        private void process(com.welrorel.protection.model.onOptionsItemSelected<com.welrorel.protection.functional.registerForContextMenu<com.welrorel.protection.model.setOnScrollChangeListener, com.welrorel.protection.model.ProtectionException>> selected) {
            // Uses the same constants as forward's call, so it reaches the same branch of
            // dispatch.
            dispatch(new Object[]{this, selected}, -1144722188, 1144722188, System.identityHashCode(this));
        }
    }
}
