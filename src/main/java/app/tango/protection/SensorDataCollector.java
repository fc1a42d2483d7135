/*
 * Builds a one-time snapshot of listener readings together with state and context information, for
 * a single shared collector. create() builds that collector once, with two SensorListener
 * delegates bound to the system SensorManager, and records it in the static instance. start()
 * hands every delegate to SensorListener.dispatch on a fresh HandlerThread and schedules a
 * CollectTask one second later. collectTokens(HandlerThread) is reached through access$49100,
 * dispatch and collectFromArgs; it dispatches the delegates again, interrupts the thread and
 * assembles the SensorSnapshot. getResult() hands out that snapshot once it exists, and the
 * scheduled Future before then.
 */
package app.tango.protection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public final class SensorDataCollector implements DataCollector {
    /**
     * Inputs for decodeName and decrypt. They are filled by initNameTable and initKeys from the
     * static initializer, which runs before any constructor call can reach decrypt.
     */
    private static byte[] nameTable = null;
    private static int nameSeed;
    private static boolean useByteInput;
    private static int charKey;
    private static boolean useCharInput;
    private static char[] charTable;
    // Counters driving the branch checks in the string decoder.
    private static int decodeState;
    private static int decodeSeed;
    // Counters driving the branch checks in the other members.
    private static int flowState;
    private static int flowSeed;
    /**
     * Holds the collector once create() succeeds. It starts as the no-argument blockingGetToken()
     * value, and its BuildConfig() check in create() decides whether a new collector may be built.
     */
    private static com.welrorel.protection.functional.setContentView<SensorDataCollector> instance;
    /**
     * SensorManager fetched in the constructor. It is passed together with each delegate to
     * SensorListener.dispatch in both start() and stopDelegates().
     */
    private final SensorManager receiver;
    private StateReader stateReader;
    /**
     * Filled only by the constructor, in insertion order. start(), stopDelegates() and
     * collectTokens() all walk this list, so collectTokens() returns exactly one reading per
     * listener, in the same order.
     */
    private final List<SensorListener> delegates = new ArrayList<>();
    /**
     * Single-thread scheduler that runs the delayed CollectTask queued by start().
     */
    private ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    private ContextReader contextReader;
    /**
     * Wrapped Future of the scheduled collection. It starts as the no-argument blockingGetToken()
     * value and is replaced each time start() runs.
     */
    private com.welrorel.protection.functional.setContentView<Future<SensorSnapshot>> pendingResult = com.welrorel.protection.functional.setContentView.blockingGetToken();
    /**
     * Set by collectTokens(HandlerThread) after a snapshot is built. getResult() prefers it over
     * pendingResult whenever its BuildConfig() check is true.
     */
    private com.welrorel.protection.functional.setContentView<SensorSnapshot> lastResult = com.welrorel.protection.functional.setContentView.blockingGetToken();

    /**
     * The three int arguments are ignored. os must hold the collector followed by the
     * HandlerThread, as collectFromArgs expects.
     */
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return collectFromArgs(os);
    }

    /**
     * The order is fixed: the delegates are dispatched and the thread is interrupted first, then
     * the readings, state and context are gathered. lastResult is written only after both readers
     * return, so an exception from stateReader.read() or contextReader.read() propagates and
     * leaves lastResult unchanged.
     */
    private SensorSnapshot collectTokens(HandlerThread handlerThread) throws Exception {
        int i = 2 % 2;
        stopDelegates(handlerThread);
        List<SensorReading> collectTokens = collectTokens();
        StateInfo stateInfo = this.stateReader.read();
        ContextInfo contextInfo = this.contextReader.read();
        SensorSnapshot snapshot = new SensorSnapshot(collectTokens, stateInfo, contextInfo);
        this.lastResult = com.welrorel.protection.functional.setContentView.blockingGetToken(snapshot);
        int i1 = flowState + 81;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 50 / 0;
        }
        return snapshot;
    }

    /**
     * Each delegate is sent with the SensorManager to SensorListener.dispatch, using int arguments
     * that differ from the ones start() uses. interrupt() runs only after every delegate has been
     * dispatched.
     */
    private void stopDelegates(HandlerThread handlerThread) {
        int i = 2 % 2;
        int i1 = flowState + 81;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            this.delegates.iterator();
            ((Object) null).hashCode();
            throw null;
        }
        Iterator<SensorListener> iterator = this.delegates.iterator();
        while (iterator.hasNext()) {
            int i2 = flowSeed + 83;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            Object[] os = new Object[2];
            SensorListener next = iterator.next();
            os[0] = next;
            os[1] = this.receiver;
            SensorListener.dispatch(os, 797350843, -797350840, System.identityHashCode(next));
            int i4 = flowSeed + 101;
            flowState = i4 % 128;
            int i5 = i4 % 2;
        }
        handlerThread.interrupt();
    }

    /**
     * Maps each listener through ReadingExtractor.INSTANCE into a new list. An empty delegates
     * list yields an empty list.
     */
    private List<SensorReading> collectTokens() {
        int i = 2 % 2;
        int i1 = flowSeed + 111;
        flowState = i1 % 128;
        List list;
        if (i1 % 2 != 0) {
            list = this.delegates.stream().map(ReadingExtractor.INSTANCE).collect(Collectors.toList());
            int i2 = 84 / 0;
        } else {
            list = this.delegates.stream().map(ReadingExtractor.INSTANCE).collect(Collectors.toList());
        }
        int i2 = flowSeed + 85;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    /**
     * Private, so instances come only from create(). It resolves the SensorManager through
     * getSystemService using a name decoded by decrypt, then adds the two delegates and builds the
     * state and context readers.
     */
    private SensorDataCollector(Context context) {
        int i = 127 - TextUtils.indexOf("", "");
        Object[] os = new Object[1];
        decrypt(null, "", null, i, os);
        this.receiver = (SensorManager) context.getSystemService(((String) os[0]).intern());
        addDelegate(4);
        addDelegate(11);
        this.stateReader = new StateReader();
        this.contextReader = new ContextReader(context);
    }

    /**
     * Appends one SensorListener built from the given int. The constructor calls it twice, so
     * delegates always holds exactly two listeners.
     */
    private void addDelegate(int i) {
        int i1 = 2 % 2;
        this.delegates.add(new SensorListener(i));
        int i2 = flowSeed + 75;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Records the new collector in instance before returning, so a later call takes the refusal
     * branch. The collector is returned wrapped by registerForContextMenu.BuildConfig.
     */
    public static com.welrorel.protection.functional.registerForContextMenu<SensorDataCollector, IllegalStateException> create(Context context) {
        int i = 2 % 2;
        int i1 = flowState + 39;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            instance.BuildConfig();
            throw null;
        }
        // When instance.BuildConfig() is true, no collector is built. Instead a decoded message
        // becomes an IllegalStateException, which is passed to registerForContextMenu.protection
        // and returned as the result rather than thrown.
        if (instance.BuildConfig()) {
            Object[] os = new Object[1];
            int i2 = 126 - ExpandableListView.getPackedPositionChild(0L);
            Object[] os1 = new Object[1];
            decrypt(null, "", null, i2, os1);
            String message = ((String) os1[0]).intern();
            os[0] = new IllegalStateException(message);
            return (com.welrorel.protection.functional.registerForContextMenu) com.welrorel.protection.functional.registerForContextMenu.protection(os,
                    -1136947831, 1136947831, (int) System.currentTimeMillis());
        }
        SensorDataCollector collector = new SensorDataCollector(context);
        instance = com.welrorel.protection.functional.setContentView.blockingGetToken(collector);
        com.welrorel.protection.functional.registerForContextMenu result = com.welrorel.protection.functional.registerForContextMenu.BuildConfig(collector);
        int i2 = flowSeed + 125;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final com.welrorel.protection.functional.setContentView<Future<SensorSnapshot>> getResult() {
        int i = 2 % 2;
        int i1 = flowSeed + 97;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        if (this.lastResult.BuildConfig()) {
            Object[] os = new Object[2];
            com.welrorel.protection.functional.setContentView current = this.lastResult;
            os[0] = current;
            os[1] = FutureWrapper.INSTANCE;
            com.welrorel.protection.functional.setContentView mapped = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(os,
                    -1017757441, 1017757442, System.identityHashCode(current));
            int i3 = flowState + 49;
            flowSeed = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return mapped;
        }
        com.welrorel.protection.functional.setContentView<Future<SensorSnapshot>> pending = this.pendingResult;
        int i3 = flowState + 81;
        flowSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return pending;
    }

    @Override
    public final void start() {
        int i = 2 % 2;
        int i1 = 127 - TextUtils.indexOf("", "", 0);
        Object[] os = new Object[1];
        decrypt(null, "", null, i1, os);
        HandlerThread handlerThread = new HandlerThread(((String) os[0]).intern());
        // start() must come before getLooper(), because getLooper() returns null for a thread that
        // is not alive, and the Handler below needs a real Looper.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        Iterator<SensorListener> iterator = this.delegates.iterator();
        while (iterator.hasNext()) {
            int i2 = flowSeed + 31;
            flowState = i2 % 128;
            if (i2 % 2 == 0) {
                Object[] os1 = new Object[3];
                SensorListener next = iterator.next();
                os1[0] = next;
                os1[1] = this.receiver;
                os1[2] = handler;
                // Each delegate receives the SensorManager and the Handler bound to the new
                // thread's Looper.
                SensorListener.dispatch(os1, -1462763590, 1462763592, System.identityHashCode(next));
                continue;
            }
            Object[] os1 = new Object[3];
            SensorListener next = iterator.next();
            os1[0] = next;
            os1[1] = this.receiver;
            os1[2] = handler;
            SensorListener.dispatch(os1, -1462763590, 1462763592, System.identityHashCode(next));
            ((Object) null).hashCode();
            throw null;
        }
        // CollectTask receives this collector and the new thread, and runs 1000 ms later on the
        // single-thread executor. The returned ScheduledFuture is wrapped into pendingResult so
        // that getResult() can hand it out before any snapshot exists.
        this.pendingResult = com.welrorel.protection.functional.setContentView.blockingGetToken(this.executor.schedule(new CollectTask(this, handlerThread), 1000, TimeUnit.MILLISECONDS));
    }

    // Decodes an obfuscated string from one of the three inputs and stores it in os[0].
    private static void decrypt(String str, String str2, int[] iArr, int i, Object[] os) {
        try {
            int i1 = 2 % 2;
            // A null str2 leaves bytes null, so the byte path below depends on a non-null str2.
            byte[] bytes = (byte[]) (str2 != null ? str2.getBytes("") : str2);
            Object chars;
            if (str != null) {
                int i2 = decodeSeed + 119;
                decodeState = i2 % 128;
                if (i2 % 2 != 0) {
                    str.toCharArray();
                    throw null;
                }
                chars = str.toCharArray();
            } else {
                chars = str;
            }
            char[] cArr = (char[]) chars;
            // Carries the running index and length. The byte and char loops never increment
            // state.index themselves, so they rely on the reflectively invoked method that
            // receives state to advance it; otherwise those loops would not end.
            DecodeState state = new DecodeState();
            char[] table = charTable;
            Throwable error;
            decode: {
                // When charTable is set, each entry is run through a reflectively loaded static
                // method taking an int. The results go into a fresh array, so charTable itself is
                // never modified.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        char c = table[i2];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Looked-up Methods are cached in ReflectiveLoader.cache under fixed
                            // keys, so the class load and getMethod call run only while the key is
                            // absent.
                            Object method = ReflectiveLoader.cache.get(1336877343);
                            if (method == null) {
                                Class cls = (Class) ReflectiveLoader.loadClass(30
                                        - ExpandableListView.getPackedPositionType(0L),
                                        (char) View.MeasureSpec.getMode(0), 1404 - (android.os.Process.myPid() >> 22));
                                byte b = (byte) (nameSeed & 3);
                                byte b1 = (byte) (b - 1);
                                method = cls.getMethod(decodeName(b, b1, (byte) (b1 - 1)), int.class);
                                ReflectiveLoader.cache.put(1336877343, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        mapped[i2] = charValue;
                    }
                    table = mapped;
                }
                // charKey is passed through another cached reflective method. Its Integer result
                // is subtracted from each looked-up table value, except in one byte-path branch,
                // where it is used as a shift count.
                int key = charKey;
                int intValue;
                try {
                    Object[] args = {key};
                    Object method = ReflectiveLoader.cache.get(-1340771329);
                    if (method == null) {
                        int i2 = 39 - TextUtils.lastIndexOf("", '0', 0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectiveLoader.loadClass(i2,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                TextUtils.getTrimmedLength("") + 2698)).getMethod("", int.class);
                        ReflectiveLoader.cache.put(-1340771329, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }
                // useByteInput takes precedence, then useCharInput, and iArr is read only when
                // both flags are false. initKeys sets both flags to true, so the byte path is the
                // one taken.
                if (useByteInput) {
                    state.length = bytes.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int i2 = decodeState + 85;
                        decodeSeed = i2 % 128;
                        if (i2 % 2 == 0) {
                            int index = state.index;
                            int total = state.length;
                            result[index] = (char) (table[bytes[state.index] * i] << intValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectiveLoader.cache.get(-263682964);
                                if (method == null) {
                                    int i4 = 29 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class cls = (Class) ReflectiveLoader.loadClass(i4,
                                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1883);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = cls.getMethod(decodeName(b, b1, (byte) (b1 - 1)), Object.class, Object.class);
                                    ReflectiveLoader.cache.put(-263682964, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                        } else {
                            // Output slot index is filled from the input read back to front
                            // (position length - 1 - index), offset by i before the table lookup.
                            result[state.index] = (char) (table[bytes[state.length - 1
                                    - state.index] + i] - intValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectiveLoader.cache.get(-263682964);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class cls = (Class) ReflectiveLoader.loadClass(30
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            (char) (ViewConfiguration.getTapTimeout() >> 16),
                                            1884 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = cls.getMethod(decodeName(b, b1, (byte) (b1 - 1)), Object.class, Object.class);
                                    ReflectiveLoader.cache.put(-263682964, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                        }
                    }
                    os[0] = new String(result);
                    return;
                }
                if (useCharInput) {
                    state.length = cArr.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int i2 = decodeSeed + 3;
                        decodeState = i2 % 128;
                        int i3 = i2 % 2;
                        result[state.index] = (char) (table[cArr[state.length - 1
                                - state.index] - i] - intValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectiveLoader.cache.get(-263682964);
                            if (method == null) {
                                Class cls = (Class) ReflectiveLoader.loadClass(29 - Drawable.resolveOpacity(0, 0),
                                        (char) (AndroidCharacter.getMirror('0') - 48),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 1884);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = cls.getMethod(decodeName(b, b1, (byte) (b1 - 1)), Object.class, Object.class);
                                ReflectiveLoader.cache.put(-263682964, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                    }
                    os[0] = new String(result);
                    return;
                }
                // Unlike the other two paths, the int-array path advances state.index directly and
                // makes no reflective call.
                state.length = iArr.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    result[state.index] = (char) (table[iArr[state.length - 1
                            - state.index] - i] - intValue);
                    state.index++;
                }
                os[0] = new String(result);
                return;
            }
            // Every reflective failure in the block ends here. When a cause is present it is
            // thrown instead, so an exception raised inside an invoked method surfaces in place of
            // its InvocationTargetException wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Unpacks os[0] as the collector and os[1] as the HandlerThread. A wrong type or a short array
     * fails with ClassCastException or ArrayIndexOutOfBoundsException, which rethrow$ passes on
     * unchanged.
     */
    private static Object collectFromArgs(Object[] os) {
        try {
            SensorDataCollector collector = (SensorDataCollector) os[0];
            HandlerThread handlerThread = (HandlerThread) os[1];
            int i = 2 % 2;
            int i1 = flowSeed + 111;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            SensorSnapshot snapshot = collector.collectTokens(handlerThread);
            int i3 = flowState + 5;
            flowSeed = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 75 / 0;
            }
            return snapshot;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Sets the inputs decrypt reads. It is called once from the static initializer, after the
     * counters are reset.
     */
    static void initKeys() {
        charTable = new char[]{};
        charKey = 1110688617;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Package-level bridge that runs collectTokens(HandlerThread) through dispatch. The timestamp
     * argument is ignored.
     */
    static SensorSnapshot access$49100(SensorDataCollector collector, HandlerThread handlerThread) {
        return (SensorSnapshot) dispatch(new Object[]{collector, handlerThread}, 1235441869, -1235441869,
                (int) System.currentTimeMillis());
    }

    // Decodes a method name for reflective lookup from nameTable.
    private static String decodeName(byte b, short s, byte b1) {
        int i = b1 + 4;
        byte[] table = nameTable;
        int i1 = s * 4;
        int i2 = 116 - b * 3;
        // The output length is 1 - 4*s bytes, so s must be zero or negative. For example, with s =
        // 0 the array has one byte and i3 is 0, so the first pass writes 116 - 3*b and returns.
        byte[] result = new byte[1 - i1];
        int i3 = 0 - i1;
        int i4;
        if (table == null) {
            i2 += -i3;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            result[i4] = (byte) i2;
            i++;
            int i5 = i4 + 1;
            if (i4 == i3) {
                // String(byte[], int hibyte) with hibyte 0 builds each char directly from one
                // byte, with no charset decoding.
                return new String(result, 0);
            }
            // Each following byte is the previous value minus the nameTable entry at i. Because i
            // starts at b1 + 4 and is incremented before use, the first entry read is at b1 + 5.
            i2 += -table[i];
            i4 = i5;
        }
    }

    /**
     * Sets nameTable and nameSeed, which decodeName and the first cached lookup in decrypt read.
     * It is run from the static initializer.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 157;
    }

    /**
     * T is inferred as RuntimeException at each call site, so any Throwable, checked or not, is
     * thrown as it is. The RuntimeException return type only lets callers write throw in front of
     * the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The tables and keys are set before any constructor call can reach decrypt. instance
        // starts as the no-argument blockingGetToken() value, so the first create() call builds a
        // collector.
        nameSeed = 0;
        initNameTable();
        decodeState = 0;
        decodeSeed = 1;
        flowState = 0;
        flowSeed = 1;
        initKeys();
        instance = com.welrorel.protection.functional.setContentView.blockingGetToken();
        int i = flowSeed + 93;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }
}
