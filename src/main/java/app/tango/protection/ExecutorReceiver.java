/*
 * Wraps a Receiver so values given to it are handed either to an Executor or straight to the
 * wrapped target. Each public entry point packs its arguments into an array and calls dispatch
 * with its own key pair. dispatch's switch then picks one of three cases: build the wrapper, pass
 * the value directly to the target, or schedule an ExecutorReceiverTask on the executor. Two
 * static counters, shared by every instance, are overwritten on each dispatch with small sums
 * taken modulo 128.
 */
package app.tango.protection;

import com.welrorel.protection.functional.Receiver;
import java.util.concurrent.Executor;

public final class ExecutorReceiver<T> implements Receiver<T> {
    /**
     * Static, so every ExecutorReceiver reads and writes the same two values; each case replaces
     * one of them with a sum reduced modulo 128.
     */
    private static int branchState = 0;
    private static int branchSeed = 1;
    private final Receiver<T> target;
    private final Executor executor;

    // Routes a call to the implementation selected by the key arguments.
    public static Object dispatch(Object[] args, int x, int y, int z) {
        int notY = ~y;
        int notZ = ~z;
        // The case number is a mix of arithmetic and bitwise terms over x, y and z, so changing a
        // key in any caller changes which case that caller reaches.
        switch ((x * 677) + (y * -675) + (((x | z) | notY) * -676) + (((~(notY | x)) | (~(notZ | x))) * 676) + (((~(x | y | z)) | ((~(~x | notY)) | (~(notY | notZ)))) * 676)) {
            case 1: {
                ExecutorReceiver receiver = (ExecutorReceiver) args[0];
                Object value = args[1];
                int zero = 2 % 2;
                int next = branchSeed + 11;
                branchState = next % 128;
                int parity = next % 2;
                // Direct delivery on the caller's thread; the target sees the value before
                // dispatch returns.
                receiver.target.accept(value);
                // -2 - ~v equals v - 1, so branchSeed becomes (branchState + 61) % 128; with
                // branchState 12 that is 73.
                int nextAfter = -2 - ~(branchState + 62);
                branchSeed = nextAfter % 128;
                int parityAfter = nextAfter % 2;
                return null;
            }
            case 2: {
                Receiver target = (Receiver) args[0];
                Executor executor = (Executor) args[1];
                int zero = 2 % 2;
                ExecutorReceiver receiver = new ExecutorReceiver<>(target, executor);
                int state = branchState;
                // These three lines compute state + 0x5d: doubled is (state | 0x5d) * 2, negated
                // is -(state ^ 0x5d), and their sum is the plain addition, so state 0 gives 93.
                int doubled = (state ^ 0x5d | state & 0x5d) << 1;
                int negated = -(~state & 0x5d | state & ~0x5d);
                int next = (doubled & negated) + (negated | doubled);
                branchSeed = next % 128;
                int parity = next % 2;
                return receiver;
            }
            default: {
                ExecutorReceiver receiver = (ExecutorReceiver) args[0];
                Object value = args[1];
                int zero = 2 % 2;
                // The value and this receiver go into an ExecutorReceiverTask; when, and on which
                // thread, that task runs is up to the executor.
                receiver.executor.execute(new ExecutorReceiverTask(receiver, value));
                int seed = branchSeed;
                int low = seed & 0x57;
                // merged is seed | 0x57, and low + merged equals seed + 0x57, so branchSeed 1
                // yields branchState 88.
                int merged = -(-(seed ^ 0x57 | low));
                int next = (low & merged) + (merged | low);
                branchState = next % 128;
                int parity = next % 2;
                return null;
            }
        }
    }

    /**
     * Private, so instances come only from dispatch's construction case, which create reaches.
     */
    private ExecutorReceiver(Receiver<T> target, Executor executor) {
        this.target = target;
        this.executor = executor;
    }

    static void access$49100(ExecutorReceiver receiver, Object value) {
        // Uses the same key pair as deliver, so both reach the same case of dispatch.
        dispatch(new Object[]{receiver, value}, -773883327, 773883328, System.identityHashCode(receiver));
    }

    private void deliver(Object value) {
        dispatch(new Object[]{this, value}, -773883327, 773883328, (int) System.identityHashCode(this));
    }

    @Override
    public final void accept(T t) {
        // Uses a key pair different from deliver's, with this object's identity hash as the third
        // key.
        dispatch(new Object[]{this, t}, -1806220498, 1806220498, (int) System.identityHashCode(this));
    }

    public static <T> Receiver<T> create(Receiver<T> receiver, Executor executor) {
        // The current time is the third key; dispatch returns Object, so the new wrapper is cast
        // back to Receiver.
        return (Receiver) dispatch(new Object[]{receiver, executor}, -1513786175, 1513786177, (int) System.currentTimeMillis());
    }
}
