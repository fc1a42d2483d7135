/*
 * Reorders characters so that up to four whose bitmask bit equals bit come first, then the rest
 * fill slots from index 4 onward in their original order.
 */
package app.tango.protection;

public class CharShuffler {
    public int first;
    public int second;

    public static char[] selectChars(long bitmask, char[] chars, int bit) {
        int length = chars.length;
        char[] ret = new char[length];
        int firstCount = 0, secondCount = 4;
        for (int i = 0; i < chars.length; ++i) {
            // Once the slots from 4 upward are full, leftovers go to the front. For example, with
            // length 6 and no matching bits, chars 0 and 1 land at 4 and 5, and chars 2 to 5 land
            // at 0 to 3.
            if (((bitmask >>> i) & 1) == bit && firstCount < 4) {
                ret[firstCount++] = chars[i];
            } else if (secondCount < length) {
                ret[secondCount++] = chars[i];
            } else {
                ret[firstCount++] = chars[i];
            }
        }
        return ret;
    }
}
