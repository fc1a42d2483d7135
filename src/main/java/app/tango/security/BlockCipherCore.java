/*
 * Runs a two-word Feistel loop. Each round xors the left word with the next key word, passes it
 * through four byte-indexed tables and swaps the halves. The last two key words are xored in at
 * the end, and the halves are written to s swapped.
 */
package app.tango.security;

/**
 * Feistel-style block processing with four 8x32 lookup tables; decryption runs
 * with the round keys in reverse order.
 */
public class BlockCipherCore {
    public static void processBlock(int e0, int e1, boolean encode,
                                    int rounds, int[] workingKey,
                                    int[][] encTables, int[] s) {
        // Decoding reverses workingKey in place and restores it afterwards, so the caller's array
        // changes while this runs.
        if (!encode) {
            reverseWords(workingKey);
        }

        for (int i = 0; i < rounds; i++) {
            int temp = e0 ^ workingKey[i];
            e0 = e1 ^ roundTransform(temp, encTables);
            e1 = temp;
        }

        e0 ^= workingKey[workingKey.length - 2];
        e1 ^= workingKey[workingKey.length - 1];

        if (!encode) {
            reverseWords(workingKey);
        }

        s[0] = e1;
        s[1] = e0;
    }

    private static void reverseWords(int[] codeWords) {
        for (int i = 0; i < codeWords.length / 2; i++) {
            int temp = codeWords[i];
            codeWords[i] = codeWords[codeWords.length - i - 1];
            codeWords[codeWords.length - i - 1] = temp;
        }
    }

    private static int roundTransform(int t, int[][] encTables) {
        // Because + binds tighter than ^, this computes ((T0 + T1) ^ T2) + T3 with int wraparound.
        return (encTables[0][(t >>> 24) & 0xFF] + encTables[1][(t >>> 16) & 0xFF]
                ^ encTables[2][(t >>> 8) & 0xff]) + encTables[3][t & 0xFF];
    }
}
