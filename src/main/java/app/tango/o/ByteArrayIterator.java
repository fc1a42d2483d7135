/*
 * Walks a byte array one element at a time behind the Iterator interface and hands out boxed Byte
 * values. The public next and hasNext methods, and the private nextByte, each pass this instance
 * in a one-element array to invoke, which adds key and salt to choose a handler. next reaches
 * nextElement, which calls invoke again to land in readNext. Every read therefore advances the
 * same position field, and all instances share the static mix fields.
 */
package app.tango.o;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ByteArrayIterator implements Iterator {
    private static int mixCounter = 1;
    private static int mixState;
    /**
     * Holds the reference given to the constructor, so writes to the caller's array after
     * construction show up in later reads.
     */
    private byte[] bytes;
    /**
     * Index of the next byte to return, ranging from 0 up to bytes.length; bytes.length means the
     * iterator is exhausted.
     */
    private int position;

    // Selects the handler by key + salt; seed does not change the result
    public static Object invoke(Object[] args, int key, int salt, int seed) {
        int i3 = key | salt;
        int i4 = ~key;
        int i5 = i4 | ~seed;
        int i6 = ~(seed | i3);
        int i7 = key * 503 + salt * 503 + i3 * -502 + (~(~salt | i4) | ~i5 | i6) * -502 + (~(i5 | salt) | i6) * 502;
        if (i7 != 1) {
            if (i7 != 2) {
                return readNext(args);
            }
            return nextElement(args);
        }
        return hasNextElement(args);
    }

    ByteArrayIterator(byte[] bytes) {
        this.bytes = bytes;
        position = 0;
    }

    private static Object nextElement(Object[] args) {
        Object[] forwarded = new Object[1];
        ByteArrayIterator iterator = (ByteArrayIterator) (forwarded[0] = (ByteArrayIterator) args[0]);
        int i = 2 % 2;
        int counter = mixCounter;
        int i1 = (counter ^ 0x5e) + ((counter & 0x5e) << 1) - 1;
        mixState = i1 % 128;
        int i2 = i1 % 2;
        Byte value = (Byte) invoke(forwarded, 1593232568, -1593232568, System.identityHashCode(iterator));
        int i3 = -2 - ~(mixCounter + 110);
        mixState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 95 / 0;
        }
        return value;
    }

    private static Object hasNextElement(Object[] args) {
        ByteArrayIterator iterator = (ByteArrayIterator) args[0];
        int i = 2 % 2;
        System.identityHashCode(iterator);
        System.identityHashCode(iterator);
        // Returns true while at least one byte remains, so an empty array gives false on the first
        // call.
        if (iterator.position < iterator.bytes.length) {
            int state = mixState;
            int i1 = state & 0x71;
            int i2 = (state ^ 0x71 | i1) << 1;
            int i3 = -(~i1 & (state | 0x71));
            int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
            mixCounter = i4 % 128;
            int i5 = i4 % 2;
            int i6 = (state ^ 0x15) + ((state & 0x15) << 1);
            mixCounter = i6 % 128;
            if (i6 % 2 == 0) {
                throw null;
            }
            return true;
        }
        int i1 = -2 - ~(mixCounter + 10);
        mixState = i1 % 128;
        int i2 = i1 % 2;
        return false;
    }

    private static Object readNext(Object[] args) {
        ByteArrayIterator iterator = (ByteArrayIterator) args[0];
        int i = 2 % 2;
        int counter = mixCounter;
        int i1 = counter & 0x15;
        int i2 = counter ^ 0x15 | i1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        mixState = i3 % 128;
        int i4 = i3 % 2;
        int index = iterator.position;
        byte[] bytes = iterator.bytes;
        // Once position reaches the end, each further read throws NoSuchElementException instead
        // of indexing past the array.
        if (index == bytes.length) {
            throw new NoSuchElementException();
        }
        // index + 1
        iterator.position = (index & 2) + (index | 2) - 1;
        Byte value = bytes[index];
        int state = mixState;
        int i6 = state ^ 0x41;
        int i7 = ((state & 0x41 | i6) << 1) - ~-i6 - 1;
        mixCounter = i7 % 128;
        if (i7 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    @Override
    public final Object next() {
        // The sum -60018894 + 60018896 = 2 selects nextElement, which forwards to readNext with a
        // sum of 0.
        return invoke(new Object[]{this}, -60018894, 60018896, System.identityHashCode(this));
    }

    private Byte nextByte() {
        return (Byte) invoke(new Object[]{this}, 1593232568, -1593232568, System.identityHashCode(this));
    }

    @Override
    public final boolean hasNext() {
        return (Boolean) invoke(new Object[]{this}, 1579083296, -1579083295, System.identityHashCode(this));
    }
}
