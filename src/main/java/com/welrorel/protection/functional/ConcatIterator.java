/*
 * Flattens an iterator of iterators into one iterator that yields the elements of each inner
 * iterator in turn, skipping inner iterators that are empty. Each public method packs its
 * arguments into an Object array and calls dispatch, whose switch picks a worker; the worker reads
 * and updates the instance's outer and current fields. Instances are built only through concat,
 * since the constructor is private, and concat(Iterable) first turns the Iterable into an iterator
 * and then takes the same path as concat(Iterator). Two static counters, lastState and nextState,
 * are shared by all instances and rewritten modulo 128 on most paths.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatIterator<E> implements Iterator<E> {
    // Routes a call to its implementation; the target is derived from the three integer arguments.
    public static Object dispatch(Object[] args, int baseMask, int flag, int key) {
        // The switch value works out to baseMask + flag for every input, with key cancelling out;
        // for example concat(Iterator) passes 1814738012 and -1814738008, which sum to 4, and
        // next() passes two values that sum to 0.
        switch ((baseMask * 628) + (flag * 628) + ((flag | key | ~baseMask) * (-627)) + ((~(~flag | key) | baseMask) * (-627)) + ((~(baseMask | key) | ~(flag | ~key)) * 627)) {
            case 1:
                // hasNext() passes a pair that sums to 1.
                return doHasNext(args);
            case 2:
                // concat(Iterable) passes a pair that sums to 2.
                return start(args);
            case 3:
                // remove() passes a pair that sums to 3.
                return doRemove(args);
            case 4:
                // Case 4 is the only branch that builds an instance; args[0] must be the iterator
                // of inner iterators.
                Iterator source = (Iterator) args[0];
                int zero = 2 % 2;
                ConcatIterator concatIterator = new ConcatIterator(source);
                int state = lastState;
                int common = state & 0x3b;
                int combined = -(-(state | 0x3b));
                int step = (common & combined) + (combined | common);
                // step is lastState + 59 because (state & 59) + (state | 59) equals state + 59, so
                // a lastState of 0 sets nextState to 59.
                nextState = step % 128;
                int parity = step % 2;
                return concatIterator;
            default:
                // Any other sum, including next()'s 0, runs doNext.
                return doNext(args);
        }
    }

    /**
     * Calls iterable.iterator() once, then re-enters dispatch with the pair that sums to 4, so the
     * Iterable's iterator becomes the outer source of a new instance.
     */
    private static Object start(Object[] args) {
        Object[] forwarded = new Object[1];
        Iterable iterable = (Iterable) args[0];
        int zero = 2 % 2;
        // nextState + 95, reduced modulo 128, becomes lastState; with the initial nextState of 1
        // this gives 96.
        int step = nextState + 95;
        lastState = step % 128;
        int parity = step % 2;
        forwarded[0] = iterable.iterator();
        long currentTimeMillis = System.currentTimeMillis();
        if (parity != 0) {
            Iterator ignored = (Iterator) dispatch(forwarded, 1814738012, -1814738008, (int) currentTimeMillis);
            throw null;
        }
        return (Iterator) dispatch(forwarded, 1814738012, -1814738008, (int) currentTimeMillis);
    }

    /**
     * outer must be non-null, because the workers call outer.hasNext() once current has no more
     * elements; current starts as null.
     */
    private ConcatIterator(Iterator<Iterator<E>> iterator) {
        this.outer = iterator;
    }

    @Override
    public final void remove() {
        // The identity hash only fills the key argument, which does not change the dispatch sum.
        int identityHashCode = System.identityHashCode(this);
        // -156256785 + 156256788 = 3 selects doRemove, and its null result is discarded.
        dispatch(new Object[]{this}, -156256785, 156256788, identityHashCode);
    }

    @Override
    public final E next() {
        int identityHashCode = System.identityHashCode(this);
        // 1685761508 - 1685761508 = 0 matches no case, so doNext produces the element, which is
        // cast back to E without a check.
        Object dispatch = dispatch(new Object[]{this}, 1685761508, -1685761508, identityHashCode);
        return (E) dispatch;
    }

    @Override
    public final boolean hasNext() {
        int identityHashCode = System.identityHashCode(this);
        // The sum of 1 selects doHasNext, and its Boolean result is unboxed here.
        return ((Boolean) dispatch(new Object[]{this}, 989845782, -989845781, identityHashCode)).booleanValue();
    }

    public static <E> Iterator<E> concat(Iterator<Iterator<E>> iterator) {
        long currentTimeMillis = System.currentTimeMillis();
        // The low 32 bits of the clock only fill key; the result is a new ConcatIterator that
        // wraps the given iterator directly.
        return (Iterator) dispatch(new Object[]{iterator}, 1814738012, -1814738008, (int) currentTimeMillis);
    }

    public static <E> Iterator<E> concat(Iterable<Iterator<E>> iterable) {
        long currentTimeMillis = System.currentTimeMillis();
        // The sum of 2 routes through start rather than straight to the constructor.
        return (Iterator) dispatch(new Object[]{iterable}, 1789151970, -1789151968, (int) currentTimeMillis);
    }

    /**
     * Reports whether another element exists and, when needed, moves current forward past
     * exhausted inner iterators, so a call to hasNext can change which inner iterator next reads
     * from.
     */
    private static Object doHasNext(Object[] args) {
        boolean result = false;
        ConcatIterator self = (ConcatIterator) args[0];
        int zero = 2 % 2;
        // Integrity check on the instance hash; the comparison is expected to fail.
        int hash = System.identityHashCode(self);
        int allBits = ~hash | hash;
        int notHash = ~hash & allBits;
        int notHashNor = ~(notHash & 0xbc7b4d01 | 0xbc7b4d01 ^ notHash);
        int maskedNor = 0x438032fc & notHashNor;
        int norOrMask = (notHashNor | 0x438032fc) & ~maskedNor | maskedNor;
        int hashAnd = 0x5fecb7fe & hash;
        int hashXor = ~hashAnd & (0x5fecb7fe | hash);
        int hashNor = ~(hashAnd & hashXor | hashXor ^ hashAnd);
        int leftAnd = norOrMask & hashNor;
        int leftXor = (norOrMask | hashNor) & ~leftAnd;
        int notHashAgain = ~hash & allBits;
        int notHashAnd = 0xbc7b4d01 & notHashAgain;
        int notHashXor = (notHashAgain | 0xbc7b4d01) & ~notHashAnd;
        int notHashOr = notHashXor & notHashAnd | notHashXor ^ notHashAnd;
        int notHashOrNor = ~(notHashOr & 0x5fe837fc | notHashOr ^ 0x5fe837fc);
        int hashAndAgain = 0x5fecb7fe & hash;
        int hashXorAgain = (hash | 0x5fecb7fe) & ~hashAndAgain;
        int hashNorAgain = ~(hashXorAgain & hashAndAgain | hashXorAgain ^ hashAndAgain);
        int rightXor = ~hashNorAgain & notHashOrNor | ~notHashOrNor & hashNorAgain;
        int rightAnd = hashNorAgain & notHashOrNor;
        Boolean found = true;
        int left = 13690146 + (leftXor & leftAnd | leftXor ^ leftAnd) * -502 - ~-(-((rightAnd & rightXor | rightXor ^ rightAnd) * 502)) - 1;
        int hashCheck = System.identityHashCode(self);
        int checkAnd = 0x1b870bce & hashCheck;
        int checkXor = ~checkAnd & (0x1b870bce | hashCheck);
        int notCheck = ~hashCheck;
        int checkNor = ~(checkAnd & checkXor | checkXor ^ checkAnd);
        int base = 1480440326 - ~-~-(-((checkNor & 0x20d3326c | 0x20d3326c ^ checkNor) * -318));
        int maskNor = ~(0x20d3326c ^ hashCheck | 0x20d3326c & hashCheck);
        int invertedCheck = ~hashCheck;
        int invertedMix = 0x1b870bce & invertedCheck | ~invertedCheck & 0xe478f431;
        int invertedAnd = invertedCheck & 0xe478f431;
        int invertedOr = invertedMix & invertedAnd | invertedMix ^ invertedAnd;
        int orXor = invertedOr ^ 0xdf2ccd93;
        int orAnd = invertedOr & 0xdf2ccd93;
        int orNor = ~(orAnd & orXor | orXor ^ orAnd);
        int norXor = maskNor ^ orNor;
        int norAnd = orNor & maskNor;
        int firstTerm = -(-((norAnd & norXor | norXor ^ norAnd) * 318));
        int partialSum = (base & firstTerm) + (firstTerm | base);
        int maskOr = 0x20d3326c ^ invertedCheck | 0x20d3326c & invertedCheck;
        int maskOrAll = maskOr & 0xe478f431 | maskOr ^ 0xe478f431;
        int maskOrNot = (maskOrAll | ~maskOrAll) & ~maskOrAll;
        int smallMaskMix = notCheck & ~0x83024c | 0x83024c & hashCheck;
        int smallMaskAnd = hashCheck & ~0x83024c;
        int smallMaskOr = smallMaskAnd & smallMaskMix | smallMaskMix ^ smallMaskAnd;
        int smallMaskNot = (smallMaskOr | ~smallMaskOr) & ~smallMaskOr;
        int notsXor = ~smallMaskNot & maskOrNot | ~maskOrNot & smallMaskNot;
        int notsAnd = smallMaskNot & maskOrNot;
        int secondTerm = -(-((notsAnd & notsXor | notsXor ^ notsAnd) * 318));
        int sumCarry = partialSum & secondTerm;
        if (left > sumCarry + (secondTerm ^ partialSum | sumCarry)) {
            Iterator current = self.current;
            ((Object) null).hashCode();
            throw null;
        }
        Iterator current = self.current;
        // A current that still has elements answers the call at once, without touching outer.
        if (current != null) {
            int state = lastState;
            int stateNext = ((state ^ 0x63 | state & 0x63) << 1) - ~-(~state & 0x63 | state & ~0x63) - 1;
            nextState = stateNext % 128;
            int parity = stateNext % 2;
            if (current.hasNext()) {
                // On this path result becomes true only when doubled is odd; doubled works out to
                // lastState + 51, so a lastState of 0 gives 51, which is odd, and the method
                // returns true.
                int bumped = lastState + 52;
                int doubled = ~bumped + (bumped << 1);
                int reduced = doubled % 128;
                nextState = reduced;
                if (doubled % 2 != 0) {
                    result = true;
                }
                int after = (reduced ^ 0x5d) + ((reduced & 0x5d) << 1);
                lastState = after % 128;
                int afterParity = after % 2;
                return result;
            }
        }
        // Advance to the next inner iterator that still has elements.
        while (self.outer.hasNext()) {
            // step is nextState + 39 because the XOR plus the shifted AND adds the two parts
            // together; a nextState of 0 gives 39.
            int state = nextState;
            int low = state & 0x27;
            int high = -(-(state | 0x27));
            int step = (low ^ high) + ((high & low) << 1);
            lastState = step % 128;
            if (step % 2 != 0) {
                boolean hasNext = (self.current = (Iterator) self.outer.next()).hasNext();
                int crash = 35 / 0;
                if (!hasNext) {
                    continue;
                }
            } else if (!(self.current = (Iterator) self.outer.next()).hasNext()) {
                continue;
            }
            int after = lastState;
            int common = after & 0x51;
            int diff = (after | 0x51) & ~common;
            int carry = common << 1;
            int sum = (diff & carry) + (diff | carry);
            nextState = sum % 128;
            if (sum % 2 == 0) {
                int crash = 51 / 0;
            }
            // found is the boxed true set earlier and marks a non-empty inner iterator that is now
            // in current.
            return found;
        }
        // Reached once outer is exhausted; current holds the last inner iterator taken, or null if
        // outer yielded none, and result stays false.
        int state = nextState;
        int low = state & 0xd;
        int high = -(-(state ^ 0xd | low));
        int step = ((low | high) << 1) - (high ^ low);
        lastState = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Returns the next element, reusing current while it has elements and otherwise pulling inner
     * iterators from outer until one is non-empty, so it does not depend on hasNext having been
     * called first.
     */
    private static Object doNext(Object[] args) {
        ConcatIterator self = (ConcatIterator) args[0];
        int zero = 2 % 2;
        int state = lastState;
        // sum is state + 10 and step is sum - 1, so a lastState of 0 sets nextState to 9.
        int sum = (state & 0xa) + (state | 0xa);
        int step = ~sum + (sum << 1);
        int reduced = step % 128;
        nextState = reduced;
        int parity = step % 2;
        Iterator current = self.current;
        if (current != null) {
            int check = (reduced & ~0x73 | ~reduced & 0x73) - ~((reduced & 0x73) << 1) - 1;
            lastState = check % 128;
            if (check % 2 != 0) {
                current.hasNext();
                throw null;
            }
            // In the usual case current still has elements and outer is not consulted.
            if (current.hasNext()) {
                Object element = self.current.next();
                int after = lastState;
                int afterSum = (after ^ 0x19) + ((after & 0x19) << 1);
                nextState = afterSum % 128;
                int afterParity = afterSum % 2;
                return element;
            }
        }
        // Advance to the next inner iterator that still has elements.
        while (self.outer.hasNext()) {
            int loopState = lastState;
            // loopStep is twice (state | 0x73) minus (state ^ 0x73), which equals state + 115; a
            // lastState of 0 gives 115.
            int loopStep = ((loopState | 0x73) << 1) - (loopState ^ 0x73);
            nextState = loopStep % 128;
            int loopParity = loopStep % 2;
            // Empty inner iterators are skipped, and the last one assigned stays in current.
            if ((self.current = (Iterator) self.outer.next()).hasNext()) {
                int pickState = lastState;
                int common = pickState & 0x59;
                int doubled = (pickState ^ 0x59 | common) << 1;
                int negated = -((pickState | 0x59) & ~common);
                int pickStep = (doubled ^ negated) + ((negated & doubled) << 1);
                nextState = pickStep % 128;
                Object element;
                if (pickStep % 2 == 0) {
                    element = self.current.next();
                    int crash = 18 / 0;
                } else {
                    element = self.current.next();
                }
                int afterState = lastState;
                int afterCommon = afterState & 0x49;
                int afterDoubled = (afterState ^ 0x49 | afterCommon) << 1;
                int afterNegated = -((afterState | 0x49) & ~afterCommon);
                int afterStep = (afterDoubled & afterNegated) + (afterNegated | afterDoubled);
                nextState = afterStep % 128;
                if (afterStep % 2 == 0) {
                    throw null;
                }
                return element;
            }
        }
        // Thrown once outer is exhausted and no element was found, as the Iterator contract
        // requires.
        throw new NoSuchElementException();
    }

    /**
     * Removes an element by passing the call to the remove method of the inner iterator that
     * current holds.
     */
    private static Object doRemove(Object[] args) {
        ConcatIterator self = (ConcatIterator) args[0];
        int zero = 2 % 2;
        // Integrity check on the instance hash; the comparison is expected to fail.
        int hash = System.identityHashCode(self);
        int notHash = ~hash;
        int allBits = notHash | hash;
        int inverted = ~hash & allBits;
        int mixed = inverted & 0x28a2a47b | ~inverted & 0xd75d5b84;
        int invertedAnd = inverted & 0xd75d5b84;
        int mixedOr = invertedAnd & mixed | mixed ^ invertedAnd;
        int mixedAnd = mixedOr & 0x1071997a;
        int mixedXor = (mixedOr | 0x1071997a) & ~mixedAnd;
        int base = 2146142966 + ~(mixedXor & mixedAnd | mixedXor ^ mixedAnd) * 52;
        int notHashXor = 0xef8e6685 ^ notHash;
        int notHashAnd = 0xef8e6685 & notHash;
        int notHashNor = ~(notHashAnd & notHashXor | notHashXor ^ notHashAnd);
        int norMix = ~0x20807a & notHashNor | ~notHashNor & 0x20807a;
        int norAnd = notHashNor & 0x20807a;
        int norOr = norAnd & norMix | norMix ^ norAnd;
        int complementXor = notHash ^ 0xd75d5b84;
        int complementAnd = notHash & 0xd75d5b84;
        int complementNor = ~(complementAnd & complementXor | complementXor ^ complementAnd);
        int firstTerm = -(-((norOr & complementNor | norOr ^ complementNor) * -52));
        int baseAnd = base & firstTerm;
        int baseOr = -(-(firstTerm ^ base | baseAnd));
        int partial = (baseAnd ^ baseOr) + ((baseOr & baseAnd) << 1);
        int invertedAgain = ~hash & allBits;
        int mixedAgain = ~invertedAgain & 0x28a2a47b | invertedAgain & 0xd75d5b84;
        int invertedAndAgain = invertedAgain & 0x28a2a47b;
        int secondTerm = (~(invertedAndAgain & mixedAgain | mixedAgain ^ invertedAndAgain) | 0xc70c4284) * 52;
        int left = (partial & secondTerm) - ~(secondTerm | partial) - 1;
        int hashCheck = System.identityHashCode(self);
        int notCheck = ~hashCheck;
        int checkAnd = 0xafd0e947 & notCheck;
        int checkOr = checkAnd | ~checkAnd & (0xafd0e947 | notCheck);
        int checkNot = (checkOr | ~checkOr) & ~checkOr;
        int hashAnd = 0xf7b23caf & hashCheck;
        int hashXor = ~hashAnd & (0xf7b23caf | hashCheck);
        int notCheckAgain = ~hashCheck;
        int hashNor = ~(hashAnd & hashXor | hashXor ^ hashAnd);
        int norsAnd = checkNot & hashNor;
        int norsXor = (checkNot | hashNor) & ~norsAnd;
        int scaled = -(-((norsXor & norsAnd | norsXor ^ norsAnd) * 1900));
        int reinverted = (notCheckAgain | hashCheck) & notCheck;
        int reinvertedMix = reinverted & 0xf7b23caf | ~reinverted & 0x84dc350;
        int reinvertedAnd = reinverted & 0x84dc350;
        int reinvertedNor = ~(reinvertedAnd & reinvertedMix | reinvertedMix ^ reinvertedAnd);
        int splitMix = 0x502f16b8 & notCheckAgain | hashCheck & 0xafd0e947;
        int splitAnd = 0x502f16b8 & hashCheck;
        int splitOr = splitMix & splitAnd | splitMix ^ splitAnd;
        int splitNot = (splitOr | ~splitOr) & ~splitOr;
        int pairAnd = reinvertedNor & splitNot;
        int pairXor = (reinvertedNor | splitNot) & ~pairAnd;
        int accumulated = (0xf92bc058 & scaled) + (scaled | 0xf92bc058) - ~-~-(-((pairXor & pairAnd | pairXor ^ pairAnd) * -950)) - 1;
        int lowMix = 0xafd0e947 & notCheck | ~notCheck & 0x502f16b8;
        int lowAnd = notCheck & 0x502f16b8;
        int lowOr = lowAnd & lowMix | lowMix ^ lowAnd;
        int lowNot = (lowOr | ~lowOr) & ~lowOr;
        int highNor = ~(hashCheck & 0x84dc350 | (0x84dc350 & notCheckAgain | 0xf7b23caf & hashCheck));
        int lastAnd = lowNot & highNor;
        int lastXor = (highNor | lowNot) & ~lastAnd;
        if (left > ~accumulated + (accumulated << 1) - ~-~((lastXor & lastAnd | lastXor ^ lastAnd) * 950) - 2) {
            Iterator current = self.current;
            ((Object) null).hashCode();
            throw null;
        }
        Iterator current = self.current;
        // current is still null before any inner iterator has been taken, for example when remove
        // comes before the first next, and this is reported as IllegalStateException.
        if (current == null) {
            throw new IllegalStateException();
        }
        // Any exception from the inner iterator's remove, such as UnsupportedOperationException,
        // passes straight to the caller.
        current.remove();
        System.identityHashCode(self);
        System.identityHashCode(self);
        return null;
    }

    /**
     * Shared by all instances and by the static concat paths; the workers read one counter, write
     * the other, and reduce each value modulo 128.
     */
    private static int lastState;
    /**
     * The source of inner iterators, which are consumed one at a time and never rewound.
     */
    private final Iterator<Iterator<E>> outer;
    /**
     * The inner iterator now being read; it is null until the first one is taken from outer.
     */
    private Iterator<E> current;
    /**
     * Starts at 1, so the first call to start sets lastState to 96.
     */
    private static int nextState = 1;
}
