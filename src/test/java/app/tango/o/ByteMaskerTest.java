/*
 * Checks that xorMasked changes only the bytes whose mask bits are set.
 */
package app.tango.o;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ByteMaskerTest {

    @Test
    public void bytesPastTheMaskBitsStayAsTheyAre() {
        byte[] data = new byte[66];
        ByteMasker.xorMasked(data, (byte) 7, 0b11L);

        byte[] expected = new byte[66];
        // Mask 0b11 sets bits 0 and 1, so XOR with 7 turns only bytes 0 and 1 of the zeroed array
        // into 7.
        expected[0] = 7;
        expected[1] = 7;
        assertArrayEquals(expected, data);
    }
}
