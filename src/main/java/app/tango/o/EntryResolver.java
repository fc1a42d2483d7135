/*
 * Routes an argument array to one of two builders by the sum of two int keys, and advances two
 * shared static counters around each build. The focus branch turns a PaddingHolder's map entries
 * into a FocusResult through a chain of Dispatcher calls. The key branch rebuilds a Map.Entry from
 * a key field and a Long value through EntryFactory. Each branch derives state from counter before
 * building and writes a value derived from state back into counter afterwards.
 */
package app.tango.o;

import java.util.Map;

public final class EntryResolver {
    private static int counter = 1;
    private static int state;

    public static Object resolve(Object[] args, int target, int base, int current) {
        int notTarget = ~target;
        int notBase = ~base;
        int neither = ~(notTarget | notBase);
        // The bit terms collapse to target + base, whatever current is, so only a sum of exactly 1
        // picks createKeyEntry. For example, 1266620130 + -1266620129 = 1 takes the key branch,
        // while 701764393 + -701764393 = 0 falls to createFocusEntry.
        if (target * -445 + base * -445 + (~(~current | notBase) | neither) * 446
                + (~(target | notBase | current) | ~(base | notTarget)) * 446 + neither * 446 != 1) {
            return createFocusEntry(args);
        }
        return createKeyEntry(args);
    }

    private static Object createFocusEntry(Object[] args) {
        Object[] focusArgs = new Object[1];
        Object[] mergeArgs = new Object[2];
        Object[] entryArgs = new Object[2];
        Object[] holderArgs = new Object[1];
        PaddingHolder holder = (PaddingHolder) (holderArgs[0] = (PaddingHolder) args[0]);

        int parity = 2 % 2;
        int current = counter;
        // Since (x ^ k) + ((x & k) << 1) equals x + k, this is current + 67; from counter 1 it
        // gives 68, so state becomes 68.
        int next = (current ^ 0x44) + ((current & 0x44) << 1) - 1;
        state = next % 128;
        int rest = next % 2;
        Dispatcher paint = (Dispatcher) Dispatcher.dispatch(
                new Object[0],
                1430275865,
                -1430275860,
                (int) System.currentTimeMillis()
        );
        entryArgs[0] = Pointers.pointerKey;
        // The holder's map comes back from PaddingHolder.dispatch, and its entry set travels with
        // pointerKey into blockingGetToken, whose Iterable is merged with paint below.
        entryArgs[1] = ((Map) PaddingHolder.dispatch(
                holderArgs,
                2113362192,
                -2113362189,
                System.identityHashCode(holder)
        )).entrySet();
        mergeArgs[0] = paint;
        mergeArgs[1] = (Iterable) com.welrorel.protection.functional.InternalFailureException.blockingGetToken(
                entryArgs,
                -821031386,
                821031386,
                (int) System.currentTimeMillis()
        );
        Dispatcher merged = (Dispatcher) Dispatcher.dispatch(
                mergeArgs,
                987287237,
                -987287230,
                System.identityHashCode(paint)
        );
        focusArgs[0] = merged;
        FocusResult entry = (FocusResult) Dispatcher.dispatch(
                focusArgs,
                -447045223,
                447045229,
                System.identityHashCode(merged)
        );
        int last = state;
        // Equals last + 117; state 68 gives 185, so counter becomes 57 and the odd result skips
        // the division.
        int after = ((last | 0x75) << 1) - (last ^ 0x75);
        counter = after % 128;
        if (after % 2 == 0) {
            int fail = 4 / 0;
        }
        return entry;
    }

    private static Object createKeyEntry(Object[] args) {
        Map.Entry pair = (Map.Entry) args[0];

        int parity = 2 % 2;
        int current = counter;
        int both = current & 0x63;
        int shifted = (current ^ 0x63 | both) << 1;
        int negated = -((current | 0x63) & ~both);
        // shifted is 2 * (current | 0x63) and negated is -(current ^ 0x63), so their sum is
        // current + 99; counter 1 gives 100, an even value that takes the second build.
        int next = (shifted & negated) + (negated | shifted);
        state = next % 128;
        if (next % 2 != 0) {
            Map.Entry entry = (Map.Entry) EntryFactory.create(
                    new Object[]{
                            ((com.welrorel.protection.model.setOnFocusChangeListener) pair.getKey()).setVerticalScrollbarThumbDrawable,
                            (Long) pair.getValue()},
                    -652603230,
                    652603230,
                    (int) System.currentTimeMillis()
            );

            throw null;
        }
        Map.Entry entry = (Map.Entry) EntryFactory.create(
                new Object[]{
                        ((com.welrorel.protection.model.setOnFocusChangeListener) pair.getKey()).setVerticalScrollbarThumbDrawable,
                        (Long) pair.getValue()},
                -652603230,
                652603230,
                (int) System.currentTimeMillis()
        );
        int last = state;
        int mixed = last ^ 0x25;
        int doubled = (last & 0x25 | mixed) << 1;
        int negated2 = -mixed;
        // Equals last + 37; state 100 gives 137, leaving counter at 9.
        int after = (doubled ^ negated2) + ((doubled & negated2) << 1);
        counter = after % 128;
        if (after % 2 == 0) {
            int fail = 8 / 0;
        }

        return entry;
    }

    /**
     * Passes keys summing to 1, so resolve takes the key-entry branch.
     */
    static Map.Entry access$49100(Map.Entry entry) {
        return (Map.Entry) resolve(
                new Object[]{entry},
                1266620130,
                -1266620129,
                (int) System.currentTimeMillis()
        );
    }

    /**
     * Keys summing to 0 route to createFocusEntry.
     */
    public static FocusResult resolveFocus(PaddingHolder holder) {
        return (FocusResult) resolve(
                new Object[]{holder},
                701764393,
                -701764393,
                (int) System.currentTimeMillis()
        );
    }

    /**
     * Same keys as access$49100, hence the same key-entry branch.
     */
    private static Map.Entry resolveEntry(Map.Entry entry) {
        return (Map.Entry) resolve(
                new Object[]{entry},
                1266620130,
                -1266620129,
                (int) System.currentTimeMillis()
        );
    }
}
