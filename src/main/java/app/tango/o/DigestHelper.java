/*
 * Hashes a set of strings into one digest. digest packs its arguments for invoke, which ignores
 * its int arguments and calls digestStrings. digestStrings takes a MessageDigest from the
 * DigestSource, feeds it each string encoded with TextEncoding.CHARSET, and returns the final hash
 * bytes.
 */
package app.tango.o;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Set;

public final class DigestHelper {
  public static byte[] digest(DigestSource cipher, Set<String> strings) {
    return (byte[]) invoke(new Object[]{cipher, strings}, 1997750343, -1997750343, (int) System.currentTimeMillis());
  }

  // Counters driving the obfuscated branches; the throwing branches are not reached.
  private static int flowSeed;
  private static int flowState = 1;

  public static Object invoke(Object[] args, int key1, int key2, int key3) {
    return digestStrings(args);
  }

  private static Object digestStrings(Object[] args) {
    DigestSource cipher = (DigestSource) args[0];
    Set set = (Set) args[1];
    int parity = 2 % 2;
    int seed = flowSeed;
    int step = (seed & 0x6f) + (seed | 0x6f);
    flowState = step % 128;
    if (step % 2 == 0) {
      cipher.getDigest();
      set.iterator();
      throw null;
    }
    MessageDigest digest = cipher.getDigest();
    // Strings are fed in the set's iteration order with no separator, so the result depends on
    // that order. Strings ab then c hash the same as a then bc, and an empty set yields the digest
    // of no input.
    Iterator iterator = set.iterator();
    while (iterator.hasNext()) {
      int loopSeed = flowSeed;
      int loopStep = (loopSeed & 0x2e) + (loopSeed | 0x2e) - 1;
      flowState = loopStep % 128;
      if (loopStep % 2 == 0) {
        digest.update(((String) iterator.next()).getBytes(TextEncoding.CHARSET));
        ((Object) null).hashCode();
        throw null;
      }
      digest.update(((String) iterator.next()).getBytes(TextEncoding.CHARSET));
    }
    byte[] result = digest.digest();
    int endSeed = flowSeed;
    int masked = endSeed & 0x4d;
    int endStep = masked - ~-(-(endSeed ^ 0x4d | masked)) - 1;
    flowState = endStep % 128;
    int endParity = endStep % 2;
    return result;
  }
}
