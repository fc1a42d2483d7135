/*
 * Wraps a byte stream and returns it after running each 8-byte block through BlockTransform with a
 * KeySchedule built from the session key. fillBlock reads one full block plus one look-ahead byte,
 * so it can tell when the block is the last one and trim its padding. processBlock packs the block
 * into two big-endian ints, transforms them and unpacks the result from counters. In mode 2 it
 * also XORs the output with the previous input block. A round counter can leave some blocks
 * untransformed. read, skip and available all drain the current block and call fillBlock for the
 * next.
 */
package app.tango.o;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockCipherInputStream
  extends FilterInputStream
{
  /**
   * Position in the 1..maxRound cycle; it is compared with threshold to decide whether the current
   * block is transformed.
   */
  private int round = 1;
  /**
   * Look-ahead byte from the underlying stream. Integer.MAX_VALUE means it has not been read yet,
   * and -1 means end of stream.
   */
  private int pending = Integer.MAX_VALUE;
  
  private final int rounds;
  
  private KeySchedule engine;
  /**
   * A block is transformed only while round <= threshold. When threshold equals maxRound, every
   * block is transformed and round is never advanced.
   */
  private final int threshold;
  private final int maxRound;
  private byte[] block;
  private byte[] iv;
  private byte[] savedBlock;
  /**
   * Receives the two 32-bit halves produced by BlockTransform.apply.
   */
  private int[] counters;
  private int position;
  private int limit;
  private int mode;
  
  public BlockCipherInputStream(InputStream in, int[] sessionkey, byte[] iv, int rounds, boolean useIn, int mode) throws IOException {
    // With threshold and maxRound both 100, every block is transformed.
    this(in, sessionkey, iv, rounds, useIn, mode, 100, 100);
  }

  
  public BlockCipherInputStream(InputStream in, int[] sessionkey, byte[] iv, int rounds, boolean useIn, int mode, int threshold, int maxRound) throws IOException {
    super(new BufferedInputStream(in, 4096));
    
    // Clamps the rounds to 3..16, so 20 becomes 16 and 1 becomes 3.
    this.rounds = Math.min(Math.max(rounds, 3), 16);
    
    this.block = new byte[8];
    this.iv = new byte[8];
    this.savedBlock = new byte[8];
    this.counters = new int[2];
    // Starting with position at the block length makes the first read load a block.
    this.position = this.limit = this.block.length;
    
    this.mode = mode;

    // Mode 2 chains each block with the previous ciphertext block, starting from the given iv.
    if (mode == 2) {
      System.arraycopy(iv, 0, this.iv, 0, 8);
    }
    this.engine = new KeySchedule(sessionkey, this.rounds, true, useIn);
    this.threshold = threshold;
    this.maxRound = maxRound;
  }
  
  public int read() throws IOException {
    fillBlock();
    if (this.position >= this.limit) {
      return -1;
    }
    
    // Masks the byte so that values 0x80..0xFF come back as 128..255 rather than negative, which
    // keeps them apart from -1.
    return this.block[this.position++] & 0xFF;
  }
  
  public int read(byte[] bts, int off, int len) throws IOException {
    int end = off + len;
    for (int i = off; i < end; i++) {
      fillBlock();
      if (this.position >= this.limit) {
        // Returns the number of bytes copied so far (i - off), or -1 if none were copied before
        // the data ran out.
        return (i == off) ? -1 : (len - (end - i));
      }
      
      bts[i] = this.block[this.position++];
    } 
    return len;
  }
  
  public long skip(long n) throws IOException {
    long i = 0L;
    // Reads and discards one byte at a time, so it stops early at end of stream and returns the
    // count actually skipped.
    while (i < n && read() != -1) {
      i++;
    }
    return i;
  }
  
  public int available() throws IOException {
    // May block, because it loads the next block before reporting what remains in it.
    fillBlock();
    return this.limit - this.position;
  }
  
  public boolean markSupported() {
    return false;
  }
  
  private void processBlock() {
    if (this.mode == 2) {
      // Keeps the input block before it is overwritten, because it becomes the next chaining
      // value.
      System.arraycopy(this.block, 0, this.savedBlock, 0, this.block.length);
    }

    
    // Packs bytes 0..3 and 4..7 big-endian; the masks stop sign extension of negative bytes.
    BlockTransform.apply(this.block[0] << 24 & 0xFF000000 | this.block[1] << 16 & 0xFF0000 | this.block[2] << 8 & 0xFF00 | this.block[3] & 0xFF, this.block[4] << 24 & 0xFF000000 | this.block[5] << 16 & 0xFF0000 | this.block[6] << 8 & 0xFF00 | this.block[7] & 0xFF, false, this.rounds, this.engine.primaryTable, this.engine.secondaryTable, this.counters);

    
    int left = this.counters[0];
    int right = this.counters[1];
    this.block[0] = (byte)(left >> 24);
    this.block[1] = (byte)(left >> 16);
    this.block[2] = (byte)(left >> 8);
    this.block[3] = (byte)left;
    this.block[4] = (byte)(right >> 24);
    this.block[5] = (byte)(right >> 16);
    this.block[6] = (byte)(right >> 8);
    this.block[7] = (byte)right;
    
    if (this.mode == 2) {

      
      xorWithIv();
      // The chaining value for the next block is this block's input, not its output.
      System.arraycopy(this.savedBlock, 0, this.iv, 0, this.savedBlock.length);
    } 
  }

  
  private void xorWithIv() {
    for (int i = 0; i < 8; i++) {
      this.block[i] = (byte)(this.block[i] ^ this.iv[i]);
    }
  }

  
  private int fillBlock() throws IOException {
    // Primes the look-ahead on the first call only.
    if (this.pending == Integer.MAX_VALUE) {
      this.pending = in.read();
    }
    
    if (this.position == this.block.length) {
      int i, count = 0;
      
      this.block[count++] = (byte)this.pending;
      // An empty underlying stream, or a call made once the look-ahead is -1 and the block is used
      // up, throws here.
      if (this.pending < 0) {
        throw new IllegalStateException("unexpected block size");
      }
      
      do {
        i = in.read(this.block, count, this.block.length - count);
        if (i <= 0) {
          break;
        }
        count += i;
      } while (count < this.block.length);
      // The input length must be a multiple of 8; a short final block throws.
      if (count < this.block.length) {
        throw new IllegalStateException("unexpected block size");
      }



      
      if (this.threshold == this.maxRound) {
        processBlock();
      } else {
        
        // Example with threshold 2 and maxRound 5: blocks 1 and 2 are transformed, blocks 3 to 5
        // pass through unchanged, and blocks 6 and 7 are transformed again.
        if (this.round <= this.threshold) {
          
          processBlock();
        }
        
        advanceRound();
      } 
      
      // Reads one byte past the block so that end of stream is known before the padding decision.
      this.pending = i = in.read();
      this.position = 0;

      // The last byte of the final block holds the padding length.
      this.limit = (i < 0) ? (this.block.length - (this.block[this.block.length - 1] & 0xFF)) : this.block.length;
    } 
    return this.limit;
  }
  
  private void advanceRound() {
    // Cycles round through 1..maxRound and then wraps back to 1.
    if (this.round < this.maxRound) {
      this.round++;
    } else
      this.round = 1; 
  }
}
