/*
 * Runs three Context-based checks and exposes them as tasks, pending results and one combined
 * model. The helper methods all call the static dispatch switch, which picks a case from its first
 * two integers. Cases 2, 4 and 5 each call a reflectively loaded static method and turn its
 * integer answer into a Boolean. Cases 0, 3 and 6 evaluate one of the three wrapped tasks into a
 * PendingResult. Case 1 routes to case 7, which submits three check tasks to the executor and
 * bundles their pending results. Most paths also update the static counters stateA and stateB,
 * which are shared by every instance and thread.
 */
package app.tango.protection;

import android.content.Context;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.welrorel.protection.functional.ProtectionException;
import com.welrorel.protection.functional.registerForContextMenu;
import com.welrorel.protection.functional.setPendingCredentialRequest;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public final class ContextCheckRunner implements ProtectionException {
    /**
     * Built from FirstCheckCallable in the constructor; only the default dispatch case evaluates
     * it, reached through runBlocking and accessRunBlocking with selector sum 0.
     */
    private final com.welrorel.protection.functional.ProtectionException<registerForContextMenu<Boolean, Exception>> tokenTask;
    /**
     * Built from SecondCheckCallable; evaluated by case 3, reached through runAccept and
     * accessRunAccept.
     */
    private final com.welrorel.protection.functional.ProtectionException<registerForContextMenu<Boolean, Exception>> protectionTask;
    /**
     * Built from ThirdCheckCallable; evaluated by case 6, reached through runProtection and
     * accessRunProtection.
     */
    private final com.welrorel.protection.functional.ProtectionException<registerForContextMenu<Boolean, Exception>> blockingTokenTask;
    /**
     * Receives the three check tasks submitted in case 7; the caller supplies it, so the caller
     * also decides the threading.
     */
    private final java.util.concurrent.Executor executor;

    // Counters mixed on every call; some branches depend on their parity.
    private  static int stateA =0, stateB=1;
    /**
     * Byte table read by decodeString and by case 2; assigned by initData during class
     * initialization.
     */
    private static byte[] encodedData;
    /**
     * Set to 242 by initData; case 2 keeps its low five bits as the key byte, so 242 & 0x1f gives
     * 18.
     */
    private static int keySeed = 0;
    static {
        // Runs before any static dispatch in this class can execute, so the table and seed are
        // assigned before they are first read.
        initData();
    }

    /**
     * Argument layout depends on the case: a single Context for cases 2, 4 and 5, a single runner
     * for cases 1 and 7, and a runner plus a PendingResult for cases 0, 3 and 6.
     */
    public static Object dispatch(Object[] methodArgs,final int MD,final int DM,final int TD){
        try {
            int notDM = ~DM;
            // Passed as the int argument to each reflected method; the answer is then compared
            // against this same literal.
            Integer expected = 257292287;
            boolean verified = false;
            // The selector reduces to MD + DM.
            switch (MD * -963 - 964 + DM * 965 + (~MD | ~(notDM | TD)) * -964 + (~(MD | notDM) | ~(~TD | notDM)) * -964) {
                // Selector sum 1, from Protection(); it builds the model through case 7.
                case 1:
                    return createModel(methodArgs);
                // Selector sum 2, from accessCheckA and checkA, since -1536575906 + 1536575908 =
                // 2.
                case 2:
                    {
                        final Context context = (Context) methodArgs[0];
                        int inT = 2 % 2, outT, parity, masked, mixed;
                        // With both counters at their initial values of 0 and 1, this gives outT
                        // 47, so stateB becomes 47 and parity is 1.
                        outT = stateA + 47;
                        stateB = outT % 128;
                        parity = outT % 2;
                        int result;
                        try {
                            Object[] methodArguments = new Object[]{context, expected};
                            // The cache is keyed by a fixed int for this case. Only the first call
                            // loads the class and decodes the method name, and later calls reuse
                            // the stored Method.
                            Object fromTMP = ReflectionCache.methodCache.get(-2060235362);
                            if (fromTMP == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class<?> clazz = (Class<?>) ReflectionCache.loadClass((fraction > 0.0F ? 1
                                        : fraction == 0.0F ? 0 : -1) + 37,
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        TextUtils.indexOf("", '0', 0) + 496);
                                byte keyByte = (byte) (keySeed & 0x1f);
                                byte[] byteA = encodedData;
                                byte lengthByte = (byte) byteA[5];
                                byte offsetByte = (byte) byteA[19];
                                Object[] decoded = new Object[1];
                                decodeString(keyByte, lengthByte, offsetByte, decoded);
                                // Resolves a public method taking (Context, int); the name comes
                                // from decodeString.
                                fromTMP = clazz.getMethod((String) decoded[0], Context.class, int.class);
                                ReflectionCache.methodCache.put(-2060235362, fromTMP);
                            }
                            // The null receiver means the target must be static, and the Integer
                            // cast expects it to return an int.
                            result = (Integer) ((Method) fromTMP).invoke(null, methodArguments);
                        } catch (Throwable e) {
                            // Method.invoke wraps the target's own exception in an
                            // InvocationTargetException, so the cause is rethrown to surface it;
                            // reflection failures without a cause are rethrown as they are.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Any answer other than the expected literal counts as verified, and an
                        // exact match yields false.
                        if (result != 257292287) {
                            inT = stateB;
                            masked = inT & 0x77;
                            // This equals inT + 0x77, and the next update replaces it with inT +
                            // 7; with stateB 47, stateA ends at 54.
                            outT = (~masked & (inT | 0x77)) + (masked << 1);
                            stateA = outT % 128;
                            parity = outT % 2;
                            outT = (inT ^ 8) + ((inT & 8) << 1) - 1;
                            stateA = outT % 128;
                            parity = outT % 2;
                            verified = true;
                        } else {
                            inT = stateA;
                            masked = inT & 0x17;
                            mixed = -(-(inT ^ 0x17 | masked));
                            // Adds the two masked parts back together, which equals inT + 0x17.
                            outT = (masked & mixed) + (mixed | masked);
                            stateB = outT % 128;
                            parity = outT % 2;
                        }
                        Boolean res = verified;
                        inT = stateB;
                        // Equals inT + 0x6b. Every counter update adds a positive constant and
                        // reduces modulo 128, so both counters stay within 0..127.
                        outT = (inT & 0x6b) + (inT | 0x6b);
                        stateA = outT % 128;
                        parity = outT % 2;
                        return res;
                    }
                case 3:
                    return notifyToken(methodArgs);
                case 4:
                    return isAvailable(methodArgs);
                // Selector sum 5, from accessCheckB and checkB.
                case 5:
                    {
                        final Context context2 = (Context) methodArgs[0];
                        int inT = 2 % 2, outT, parity, masked, mixed;
                        inT = stateA;
                        masked = inT & 7;
                        // Equals inT + 7.
                        outT = masked + (inT ^ 7 | masked);
                        stateB = outT % 128;
                        parity = outT % 2;
                        int result;
                        try {
                            Object[] methodArguments = new Object[]{context2, expected};
                            Object fromTMP = ReflectionCache.methodCache.get(701175299);
                            if (fromTMP == null) {
                                int classSeed = 33 - (KeyEvent.getMaxKeyCode() >> 16);
                                char classKey = (char) (16773 - KeyEvent.getDeadChar(0, 0));
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class<?> clazz = (Class<?>) ReflectionCache.loadClass(classSeed, classKey,
                                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                        + 643);
                                byte zero = (byte) 0;
                                Object[] decoded = new Object[1];
                                // With a length byte of 0, the decoded name is 0 * 2 + 8 = 8 bytes
                                // long, and the table index starts at 23 + 4.
                                decodeString((byte) 23, zero, (byte) (zero | 0x17), decoded);
                                fromTMP = clazz.getMethod((String) decoded[0], Context.class, int.class);
                                ReflectionCache.methodCache.put(701175299, fromTMP);
                            }
                            result = (Integer) ((Method) fromTMP).invoke(null, methodArguments);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Same rule as case 2: only an answer different from 257292287 sets
                        // verified.
                        if (result != 257292287) {
                            inT = stateA;
                            masked = inT & 0x41;
                            mixed = inT ^ 0x41 | masked;
                            // Equals inT + 0x41.
                            outT = (masked & mixed) + (mixed | masked);
                            stateB = outT % 128;
                            parity = outT % 2;
                            verified = true;
                        } else {
                            inT = stateB;
                            masked = inT | 0x5d;
                            outT = masked << 1;
                            mixed = -(~(inT & 0x5d) & masked);
                            // Equals inT + 0x5d.
                            outT = (outT & mixed) + (mixed | outT);
                            stateA = outT % 128;
                            if (outT % 2 != 0) {
                                parity = 3 % 4;
                            }
                        }
                        Boolean res = verified;
                        inT = stateB;
                        masked = inT & 5;
                        outT = (inT ^ 5 | masked) << 1;
                        mixed = -((5 | inT) & ~masked);
                        // Equals inT + 5.
                        outT = (outT & mixed) + (mixed | outT);
                        stateA = outT % 128;
                        parity = outT % 2;
                        return res;
                    }
                // Selector sum 6: it evaluates blockingTokenTask, hands the result to destination
                // and returns null.
                case 6:
                    {
                        final ContextCheckRunner t = (ContextCheckRunner) methodArgs[0];
                        final PendingResult destination = (PendingResult) methodArgs[1];
                        int inT = 2 % 2, outT, parity, masked, mixed;
                        inT = stateB;
                        outT = ((inT | 0x4e) << 1) - (inT ^ 0x4e);
                        // The first line gives inT + 0x4e, and ~x + 2x equals x - 1, so the net
                        // change is inT + 0x4d; with stateB 1, stateA becomes 78.
                        outT = ~outT + (outT << 1);
                        stateA = outT % 128;
                        parity = outT % 2;
                        destination.accept((registerForContextMenu<Boolean, Exception>) t.blockingTokenTask.Protection());
                        inT = stateA;
                        masked = inT & 3;
                        mixed = (inT | 3) & ~masked;
                        outT = -(-(masked << 1));
                        // Equals inT + 3.
                        outT = (mixed & outT) + (mixed | outT);
                        stateB = outT % 128;
                        parity = outT % 2;
                        return null;
                    }
                // Selector sum 7, from buildModel and createModel.
                case 7:
                    return startTasks(methodArgs);
                // Selector sum 0 from runBlocking and accessRunBlocking, plus any sum without its
                // own case.
                default:
                    return notifyProtection(methodArgs);
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves dispatch unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    /**
     * Forwards to case 7 for the same runner, so Protection() both starts the tasks and returns
     * the resulting model.
     */
    private static Object createModel(Object[] methodArgsSTART){
        final ContextCheckRunner t2 = (ContextCheckRunner) methodArgsSTART[0];
        int inT = 2 % 2, outT;
        inT = stateB;
        // XOR plus twice the AND equals a sum, so this is inT + 0x63; with stateB 1 it gives 100.
        outT = (inT & ~0x63 | ~inT & 0x63) + ((inT & 0x63) << 1);
        stateA = outT % 128;
        if (outT % 2 != 0) {
            com.welrorel.protection.model.blockingGetToken discarded = (com.welrorel.protection.model.blockingGetToken) dispatch(new Object[]{t2},
                    774024828, -774024821, System.identityHashCode(t2));
            throw null;
        }
        com.welrorel.protection.model.blockingGetToken resModel = (com.welrorel.protection.model.blockingGetToken) dispatch(new Object[]{t2},
                774024828, -774024821, System.identityHashCode(t2));
        inT = stateA;
        // Equals inT + 0x17.
        outT = (inT & 0x18) + (inT | 0x18) - 1;
        stateB = outT % 128;
        if (outT % 2 == 0) {
            throw null;
        }
        return resModel;
    }

    /**
     * Each of the three callables captures appContext and is wrapped with Exception.class through
     * the same selector pair; only the callable differs between the tasks.
     */
    public ContextCheckRunner(final Context appContext, final Executor executor) {
        tokenTask = (com.welrorel.protection.functional.ProtectionException) setPendingCredentialRequest.protection(new Object[]{new FirstCheckCallable(appContext), Exception.class}, -857299052, 857299056, (int) System.currentTimeMillis());
        protectionTask = (com.welrorel.protection.functional.ProtectionException) setPendingCredentialRequest.protection(new Object[]{new SecondCheckCallable(appContext), Exception.class}, -857299052, 857299056, (int) System.currentTimeMillis());
        blockingTokenTask = (com.welrorel.protection.functional.ProtectionException) setPendingCredentialRequest.protection(new Object[]{new ThirdCheckCallable(appContext), Exception.class}, -857299052, 857299056, (int) System.currentTimeMillis());
        this.executor = executor;
    }

    /**
     * Case 4, reached through accessCheckC, checkC and FirstCheckCallable.get. It uses the same
     * reflective check pattern as cases 2 and 5, with cache key 923994694.
     */
    private static Object isAvailable(Object[] methodArgsSTART){
        try {
            final Context context3 = (Context) methodArgsSTART[0];
            int inT = 2 % 2, outT, parity, masked, mixed;
            inT = stateB;
            // Twice the OR minus the XOR equals a sum, so this is inT + 5; with stateB at its
            // initial 1, outT is 6 and the else branch runs.
            outT = ((inT | 6) << 1) - (inT ^ 6) - 1;
            stateA = outT % 128;
            parity = outT % 2;
            Integer methodMD = 923994694;
            Integer expected = 257292287;
            boolean verified;
            int result;
            try {
                // Both branches share one cache key and differ only in how the loadClass arguments
                // are computed, so only the branch taken on the first call loads the class.
                if (parity != 0) {
                    Object[] methodArguments = new Object[]{context3, expected};
                    Object fromTMP = ReflectionCache.methodCache.get(methodMD);
                    if (fromTMP == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Class<?> clazz = (Class<?>) ReflectionCache.loadClass(36
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (char) TextUtils.getOffsetAfter("", 0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 532);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] decoded = new Object[1];
                        // Length byte 1 gives a 10-byte name; the index starts at -1 + 4 and is
                        // incremented before the first table read, so the first read is at
                        // position 4.
                        decodeString(zero, one, (byte) -one, decoded);
                        fromTMP = clazz.getMethod((String) decoded[0], Context.class, int.class);
                        ReflectionCache.methodCache.put(methodMD, fromTMP);
                    }
                    result = (Integer) ((Method) fromTMP).invoke(null, methodArguments);
                } else {
                    Object[] methodArguments = new Object[]{context3, expected};
                    Object fromTMP = ReflectionCache.methodCache.get(methodMD);
                    if (fromTMP == null) {
                        Class<?> clazz = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration()
                                >> 16) + 36, (char) TextUtils.getOffsetBefore("", 0),
                                TextUtils.getOffsetAfter("", 0) + 532);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] decoded = new Object[1];
                        decodeString(zero, one, (byte) -one, decoded);
                        fromTMP = clazz.getMethod((String) decoded[0], Context.class, int.class);
                        ReflectionCache.methodCache.put(methodMD, fromTMP);
                    }
                    result = (Integer) ((Method) fromTMP).invoke(null, methodArguments);
                }
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (parity != 0) {
                outT = 34 / 0;
            }
            // Same rule as the other checks: any answer other than the literal means verified.
            if (result != 257292287) {
                inT = stateA;
                // Adds 37 to the counter.
                outT = inT + 37;
                stateB = outT % 128;
                parity = outT % 2;
                verified = true;
            } else {
                inT = stateB;
                masked = (inT ^ 0x17 | inT & 0x17) << 1;
                mixed = -(~inT & 0x17 | inT & ~0x17);
                // Equals inT + 0x17.
                outT = ((masked | mixed) << 1) - (mixed ^ masked);
                stateA = outT % 128;
                parity = outT % 2;
                verified = false;
            }
            Boolean res = verified;
            inT = stateB;
            masked = (inT | 0x17) << 1;
            mixed = -(~inT & 0x17 | inT & ~0x17);
            // Also equals inT + 0x17.
            outT = (masked ^ mixed) + ((mixed & masked) << 1);
            stateA = outT % 128;
            if (outT % 2 != 0) {
                parity = 1 / 0;
            }
            return res;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Each PendingResult is handed to a task before the model is built, and the model takes them
     * in a fixed order: FirstCheckTask's, then SecondCheckTask's, then ThirdCheckTask's. The
     * executor decides when the tasks run, so the returned model's results may still be pending.
     */
    private static Object startTasks(Object[] methodArgsSTART){
        final ContextCheckRunner t3 = (ContextCheckRunner) methodArgsSTART[0];
        int inT = 2 % 2, outT;
        final PendingResult<registerForContextMenu<Boolean, Exception>> blockingTokenCallback = new PendingResult<>();
        t3.executor.execute(new FirstCheckTask(t3, blockingTokenCallback));
        final PendingResult<registerForContextMenu<Boolean, Exception>> tokenCallback = new PendingResult<>();
        t3.executor.execute(new SecondCheckTask(t3, tokenCallback));
        final PendingResult<registerForContextMenu<Boolean, Exception>> protectionCallback = new PendingResult<>();
        t3.executor.execute(new ThirdCheckTask(t3, protectionCallback));
        final com.welrorel.protection.model.blockingGetToken model = new com.welrorel.protection.model.blockingGetToken(blockingTokenCallback, tokenCallback,
                protectionCallback);
        inT = stateA;
        // Equals inT + 0x5b.
        outT = ((inT | 0x5b) << 1) - (inT ^ 0x5b);
        stateB = outT % 128;
        if (outT % 2 == 0) {
            throw null;
        }
        return model;
    }

    /**
     * Case 3 evaluates protectionTask and hands the result to destination; both branches make the
     * same accept call.
     */
    private static Object notifyToken(Object[] methodArgsSTART){
        final ContextCheckRunner t4 = (ContextCheckRunner) methodArgsSTART[0];
        final PendingResult destination3 = (PendingResult) methodArgsSTART[1];
        int inT = 2 % 2, outT, mixed;
        inT = stateB;
        mixed = inT ^ 0x61;
        // The shifted OR minus (XOR - 1) minus 1 reduces to inT + 0x61.
        outT = ((inT & 0x61 | mixed) << 1) - ~-mixed - 1;
        stateA = outT % 128;
        if (outT % 2 != 0) {
            destination3.accept((registerForContextMenu<Boolean, Exception>) t4.protectionTask.Protection());
            outT = 54 / 0;
        } else {
            destination3.accept((registerForContextMenu<Boolean, Exception>) t4.protectionTask.Protection());
        }
        return null;
    }

    /**
     * Default case: it evaluates tokenTask into destination and returns null.
     */
    private static Object notifyProtection(Object[] methodArgsSTART){
        final ContextCheckRunner t5 = (ContextCheckRunner) methodArgsSTART[0];
        final PendingResult destination2 = (PendingResult) methodArgsSTART[1];
        int inT = 2 % 2, outT;
        outT = stateB + 119;
        stateA = outT % 128;
        if (outT % 2 != 0) {
            destination2.accept((registerForContextMenu<Boolean, Exception>) t5.tokenTask.Protection());
            throw null;
        }
        destination2.accept((registerForContextMenu<Boolean, Exception>) t5.tokenTask.Protection());
        inT = stateA;
        // Equals inT + 0x3f.
        outT = ((inT | 0x3f) << 1) - (inT ^ 0x3f);
        stateB = outT % 128;
        if (outT % 2 == 0) {
            outT = 25 / 0;
        }
        return null;
    }

    /**
     * Static package-level route to the default case, which evaluates the runner's tokenTask.
     */
    static void accessRunBlocking(ContextCheckRunner token, PendingResult destination) {
        dispatch(new Object[]{token, destination}, -122398102, 122398102, System.identityHashCode(token));
    }

    /**
     * Routes to case 6, which evaluates blockingTokenTask.
     */
    static void accessRunProtection(ContextCheckRunner token, PendingResult destination) {
        dispatch(new Object[]{token, destination}, -2021103198, 2021103204, System.identityHashCode(token));
    }

    /**
     * Routes to case 3, which evaluates protectionTask.
     */
    static void accessRunAccept(ContextCheckRunner token, PendingResult destination) {
        dispatch(new Object[]{token, destination}, -1246005884, 1246005887, System.identityHashCode(token));
    }

    /**
     * Runs the case 2 check.
     */
    static Boolean accessCheckA(Context context) {
        return (Boolean) dispatch(new Object[]{context}, -1536575906, 1536575908, (int) System.currentTimeMillis());
    }

    /**
     * Runs the case 5 check.
     */
    static Boolean accessCheckB(Context context) {
        return (Boolean) dispatch(new Object[]{context}, 817963371, -817963366, (int) System.currentTimeMillis());
    }

    /**
     * Runs the case 4 check; FirstCheckCallable calls this.
     */
    static Boolean accessCheckC(Context context) {
        return (Boolean) dispatch(new Object[]{context}, -1215721129, 1215721133, (int) System.currentTimeMillis());
    }

    /**
     * Uses the same selector pairs as the matching accessCheck methods; the declared Exception
     * adds nothing, since dispatch already rethrows every throwable as it is.
     */
    private static Boolean checkA(android.content.Context tCHECKING) throws java.lang.Exception{
        return (Boolean) dispatch(new Object[]{tCHECKING}, -1536575906, 1536575908, (int) System.currentTimeMillis());
    }

    private static Boolean checkB(android.content.Context tCHECKING) throws java.lang.Exception{
        return (Boolean) dispatch(new Object[]{tCHECKING}, 817963371, -817963366, (int) System.currentTimeMillis());
    }

    private static Boolean checkC(android.content.Context tCHECKING) throws java.lang.Exception{
        return (Boolean) dispatch(new Object[]{tCHECKING}, -1215721129, 1215721133, (int)System.currentTimeMillis());
    }
    /**
     * Instance form of accessRunAccept, using case 3.
     */
    private void runAccept(PendingResult destination)
    {
        dispatch(new Object[]{this,destination},-1246005884,1246005887,System.identityHashCode(this));
    }
    private void runProtection(PendingResult destination)
    {
        dispatch(new Object[]{this,destination},-2021103198,2021103204,System.identityHashCode(this));
    }
    private void runBlocking(PendingResult destination)
    {
        dispatch(new Object[]{this,destination},-122398102,122398102,System.identityHashCode(this));
    }

    /**
     * Selector sum 1, which reaches case 7 through createModel. Each call submits a fresh set of
     * three tasks.
     */
    @Override
    public final Object Protection(){
        return dispatch(new Object[]{this},1565345962,-1565345961,System.identityHashCode(this));
    }

    /**
     * Goes straight to case 7 without the createModel step.
     */
    private com.welrorel.protection.model.blockingGetToken buildModel()
    {
        return (com.welrorel.protection.model.blockingGetToken)dispatch(new Object[]{this},774024828,-774024821,System.identityHashCode(this));
    }

    // Rebuilds a string from the encoded byte table and stores it in fromTMP[0].
    private static void decodeString(int keyOffset, int methodLengthB, int methodMDB, Object[] fromTMP) {
        byte[] byteA = encodedData;
        // The index is incremented before each table read, so the first byte read is at methodMDB
        // + 5.
        int index = methodMDB + 4;
        int value = keyOffset + 80;
        // For example, methodLengthB 1 gives 10 bytes. The first byte is keyOffset + 80, and each
        // later byte is the previous value minus the next table byte plus 1.
        int length = methodLengthB * 2 + 8;
        byte[] decoded = new byte[length];
        int position;
        if (byteA == null) {
            value = length + -value + 1;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            decoded[position] = (byte) value;
            index++;
            // Stops after exactly length bytes. String(byte[], int hibyte) makes each char the
            // byte's unsigned value with a zero high byte, so byte -1 becomes char 255.
            if (next == length) {
                fromTMP[0] = new String(decoded, 0);
                return;
            }
            // The arithmetic is done in int and truncated to a byte on the next store, so the
            // values wrap modulo 256.
            value = value + -byteA[index] + 1;
            position = next;
        }
    }

    static void initData() {
        encodedData = new byte[]{};
        keySeed = 242;
    }

    /**
     * Erasure makes the cast to T unchecked, so the original throwable is thrown as it is. The
     * RuntimeException return type lets callers write throw rethrow(x); the method itself never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
