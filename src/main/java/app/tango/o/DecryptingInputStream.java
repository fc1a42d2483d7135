/*
 * Wraps a source stream in a 4096-byte buffer and turns it into plaintext one 16-byte block at a
 * time. Each read path first calls fillBuffer. fillBuffer pulls a full block and either decrypts
 * it with decryptBlock or copies it unchanged, as the counter schedule decides. It also keeps one
 * byte of lookahead to tell whether that block is the last. Bytes are then served from outputBlock
 * between outputPos and outputLimit. The scratch arrays and counters belong to the instance and
 * are reused by every read.
 */
package app.tango.o;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream that decrypts its source in 16-byte blocks using table-driven AES-style rounds.
 * The last block carries its padding length in its final byte.
 */
public class DecryptingInputStream extends FilterInputStream {

  /**
   * decryptBlock runs rounds - 1 table rounds plus one final byte-lookup round, so roundKeys must
   * hold at least 4 * (rounds + 1) words, e.g. 44 for 10 rounds.
   */
  private final int rounds;
  private final int[] roundKeys;
  /**
   * inverseKeys[row][column] names the state word whose byte in that row feeds the given output
   * column in decryptBlock.
   */
  private final byte[][] inverseKeys;

  private final int[] state = new int[4];
  private final byte[] inputBlock = new byte[16];
  private final byte[] outputBlock = new byte[16];
  /**
   * Position of the current block in the 1..counterLimit cycle; it starts at 1 and only
   * advanceCounter moves it.
   */
  private int counter = 1;
  /**
   * One byte of lookahead from the source: Integer.MAX_VALUE means nothing has been read yet, and
   * -1 means the source is exhausted.
   */
  private int nextByte = Integer.MAX_VALUE;
  /**
   * Starting at 16 makes the first fillBuffer treat the current block as used up and load one.
   */
  private int outputPos = 16;
  private int outputLimit = 16;

  private static final byte[] inverseSbox = AesTables.inverseSbox;
  private static final int[] table0 = AesTables.inverseTable0;
  private static final int[] table1 = AesTables.inverseTable1;
  private static final int[] table2 = AesTables.inverseTable2;
  private static final int[] table3 = AesTables.inverseTable3;

  /**
   * Blocks whose counter is at most feedbackLength are decrypted; the rest of each cycle of
   * counterLimit blocks passes through unchanged. With equal values, as in the four-argument
   * constructor, every block is decrypted.
   */
  private final int feedbackLength;
  private final int counterLimit;

  public DecryptingInputStream(final InputStream in, final int rounds, final byte[] key,
                               final byte[][] keys) {
    this(in, rounds, key, keys, 100, 100);
  }

  public DecryptingInputStream(final InputStream in, final int rounds, final byte[] key,
                               final byte[][] keys, final int feedbackLength, final int counterLimit) {
    super(new BufferedInputStream(in, 4096));

    this.rounds = rounds;
    this.roundKeys = AesTables.expandKey(key, rounds);
    this.inverseKeys = invertKeys(keys);
    this.feedbackLength = feedbackLength;
    this.counterLimit = counterLimit;
  }

  private byte[][] invertKeys(final byte[][] keys) {
    final byte[][] inverted = new byte[keys.length][];

    for (int j = 0; j < keys.length; j++) {
      inverted[j] = new byte[keys[j].length];
      for (int k = 0; k < keys[j].length; k++) {
        // Inverts each row permutation: keys[0] = {1, 2, 3, 0} gives {3, 0, 1, 2}. Each row must
        // be a permutation of 0..length-1: an out-of-range value throws
        // ArrayIndexOutOfBoundsException, and a repeated value leaves some slot at 0.
        inverted[j][keys[j][k]] = (byte) k;
      }
    }

    return inverted;
  }

  @Override
  public int read() throws IOException {
    fillBuffer();
    // Masking to 0..255 returns a byte such as 0xFF as 255, so it is not mistaken for the -1
    // end-of-stream value.
    return outputPos < outputLimit ? outputBlock[outputPos++] & 0xff : -1;
  }

  @Override
  public int read(final byte[] b) throws IOException {
    return read(b, 0, b.length);
  }

  @Override
  public int read(final byte[] buf, final int off, final int len) throws IOException {
    final int end = off + len;
    // Calls fillBuffer before each byte, so a read that spans several blocks loads each block as
    // it is reached; len 0 returns 0 without touching the source.
    for (int i = off; i < end; i++) {
      fillBuffer();
      if (outputPos < outputLimit) {
        buf[i] = outputBlock[outputPos++];
      } else {
        // len - (end - i) equals i - off, the count copied so far: len 10 stopping at off + 4
        // returns 4, while stopping at off returns -1.
        return i == off ? -1 : len - (end - i);
      }
    }

    return len;
  }

  @Override
  public long skip(final long n) throws IOException {
    long skipped = 0L;
    // Skips by reading, so skipped bytes still go through decryption; returns less than n when the
    // stream ends first.
    while (skipped < n) {
      if (read() == -1) {
        break;
      }

      skipped++;
    }

    return skipped;
  }

  @Override
  public int available() throws IOException {
    // Counts only what is left in the current block, after fillBuffer may have read the next block
    // from the source.
    fillBuffer();
    return outputLimit - outputPos;
  }

  @Override
  public void close() throws IOException {
    super.close();
  }

  @Override
  public synchronized void mark(int i) {
    // Not supported
  }

  @Override
  public synchronized void reset() throws IOException {
    // Not supported
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  private int fillBuffer() throws IOException {
    // Primes the lookahead byte on the first call only.
    if (nextByte == Integer.MAX_VALUE) {
      nextByte = in.read();
    }

    // A new block is loaded only once the current one is used up. After a short final block,
    // outputPos stops at an outputLimit below 16, so later calls load nothing and read returns -1.
    if (this.outputPos == 16) {
      inputBlock[0] = (byte) nextByte;
      if (nextByte >= 0) {
        // The lookahead byte is already in inputBlock[0], so filling starts at index 1. It loops
        // because one read may return fewer bytes than asked.
        int inputLen = 1;
        while (true) {
          int read = in.read(this.inputBlock, inputLen, 16 - inputLen);
          if (read <= 0) {
            break;
          }

          inputLen += read;
          if (inputLen >= 16) {
            break;
          }

        }

        // The source length must be a whole number of 16-byte blocks; a partial trailing block
        // throws here.
        if (inputLen < 16) {
          throw new IllegalStateException("unexpected block size");
        } else {
          if (feedbackLength == counterLimit) {
            decryptBlock(inputBlock, 0, outputBlock, 0);
          } else {
            if (counter <= feedbackLength) {
              decryptBlock(inputBlock, 0, outputBlock, 0);
            } else {
              System.arraycopy(inputBlock, 0, outputBlock, 0, inputBlock.length);
            }
            advanceCounter();
          }
          // Reading the next byte now is what lets the block just decoded be recognized as the
          // last one.
          this.nextByte = in.read();
          this.outputPos = 0;
          // On the last block, the final byte gives the number of padding bytes.
          if (this.nextByte < 0) {
            // A final byte of 5 gives outputLimit 11, dropping the last 5 bytes; a value of 16
            // drops the whole block.
            this.outputLimit = 16 - (this.outputBlock[15] & 255);
          } else {
            this.outputLimit = 16;
          }
        }
      } else {
        // Reached when a block is needed but the lookahead already shows end of source, e.g. an
        // empty source on the first read.
        throw new IllegalStateException("unexpected block size");
      }
    }

    return this.outputLimit;
  }

  private void decryptBlock(final byte[] inputBlock, final int inOffset, final byte[] outputBlock,
                            final int outOffset) {
    final int[] state = this.state;
    // Loads the block as four big-endian words and XORs in round-key words 0..3 before any table
    // round.
    state[0] = (inputBlock[inOffset] << 24 | (inputBlock[inOffset + 1] & 255) << 16
        | (inputBlock[inOffset + 2] & 255) << 8 | inputBlock[inOffset + 3] & 255) ^ this.roundKeys[0];
    state[1] = (inputBlock[inOffset + 4] << 24 | (inputBlock[inOffset + 5] & 255) << 16
        | (inputBlock[inOffset + 6] & 255) << 8 | inputBlock[inOffset + 7] & 255) ^ this.roundKeys[1];
    state[2] = (inputBlock[inOffset + 8] << 24 | (inputBlock[inOffset + 9] & 255) << 16
        | (inputBlock[inOffset + 10] & 255) << 8 | inputBlock[inOffset + 11] & 255) ^ this.roundKeys[2];
    state[3] = (inputBlock[inOffset + 12] << 24 | (inputBlock[inOffset + 13] & 255) << 16
        | (inputBlock[inOffset + 14] & 255) << 8 | inputBlock[inOffset + 15] & 255) ^ this.roundKeys[3];
    int temp0 = 4;

    // temp0 indexes the round-key words for the current round and advances by 4 each round; for
    // rounds = 10 the loop runs 9 times and leaves temp0 at 40.
    for (int i = 1; i < this.rounds; temp0 += 4) {
      // Each new word takes one byte per row from the state word that inverseKeys picks for that
      // row and column, passes it through the matching lookup table, and XORs in the round key.
      final int t0 = table0[state[this.inverseKeys[0][0]] >>> 24]
          ^ table1[state[this.inverseKeys[1][0]] >>> 16 & 255]
          ^ table2[state[this.inverseKeys[2][0]] >>> 8 & 255]
          ^ table3[state[this.inverseKeys[3][0]] & 255]
          ^ this.roundKeys[temp0];
      final int t1 = table0[state[this.inverseKeys[0][1]] >>> 24]
          ^ table1[state[this.inverseKeys[1][1]] >>> 16 & 255]
          ^ table2[state[this.inverseKeys[2][1]] >>> 8 & 255]
          ^ table3[state[this.inverseKeys[3][1]] & 255]
          ^ this.roundKeys[temp0 + 1];
      final int t2 = table0[state[this.inverseKeys[0][2]] >>> 24]
          ^ table1[state[this.inverseKeys[1][2]] >>> 16 & 255]
          ^ table2[state[this.inverseKeys[2][2]] >>> 8 & 255]
          ^ table3[state[this.inverseKeys[3][2]] & 255]
          ^ this.roundKeys[temp0 + 2];
      final int t3 = table0[state[this.inverseKeys[0][3]] >>> 24]
          ^ table1[state[this.inverseKeys[1][3]] >>> 16 & 255]
          ^ table2[state[this.inverseKeys[2][3]] >>> 8 & 255]
          ^ table3[state[this.inverseKeys[3][3]] & 255]
          ^ this.roundKeys[temp0 + 3];
      // All four words are computed from the old state before any is written back, because each
      // one reads up to four different state words.
      state[0] = t0;
      state[1] = t1;
      state[2] = t2;
      state[3] = t3;
      ++i;
    }

    // The final round uses round-key words temp0..temp0+3, e.g. 40..43 for 10 rounds, applied byte
    // by byte through inverseSbox instead of the four tables.
    int val0 = this.roundKeys[temp0];
    output(state, val0, this.inverseKeys, inverseSbox, 0, outputBlock, outOffset);
    int val1 = this.roundKeys[temp0 + 1];
    output(state, val1, this.inverseKeys, inverseSbox, 1, outputBlock, outOffset + 4);
    int val2 = this.roundKeys[temp0 + 2];
    output(state, val2, this.inverseKeys, inverseSbox, 2, outputBlock, outOffset + 8);
    int val3 = this.roundKeys[temp0 + 3];
    output(state, val3, this.inverseKeys, inverseSbox, 3, outputBlock, outOffset + 12);
  }

  private static void output(final int[] state, final int val, final byte[][] shiftRows,
                             final byte[] sbox, final int column, final byte[] outputBlock,
                             final int outOffset) {
    // Each output byte is the inverseSbox entry for the selected state byte XORed with the
    // matching byte of val; the byte cast discards the higher bits of val.
    outputBlock[outOffset] = (byte) (sbox[state[shiftRows[0][column]] >>> 24] ^ val >>> 24);
    outputBlock[outOffset + 1] = (byte) (sbox[state[shiftRows[1][column]] >>> 16 & 255] ^ val >>> 16);
    outputBlock[outOffset + 2] = (byte) (sbox[state[shiftRows[2][column]] >>> 8 & 255] ^ val >>> 8);
    outputBlock[outOffset + 3] = (byte) (sbox[state[shiftRows[3][column]] & 255] ^ val);
  }

  private void advanceCounter() {
    // With feedbackLength 2 and counterLimit 4, blocks 1 and 2 are decrypted and blocks 3 and 4
    // are copied, then the counter returns to 1.
    if (counter < counterLimit) {
      counter++;
    } else {
      counter = 1;
    }
  }
}
