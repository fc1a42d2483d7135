/*
 * Wraps a source iterator so each element is converted by a Transformer at the moment next is
 * called, with nothing buffered ahead. Each instance method and the static factory forward to
 * getToken, which combines the two selector integers and a salt into an operation number and
 * switches on it. The cases delegate to the source's remove, next or hasNext, or build a new
 * instance. counterA and counterB are static, so every instance and call updates the same pair,
 * and neither value feeds a returned result.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * This iterator applies {@code function} on each element of the source iterator when the user
 * asks about its next element.
 */
public final class onOptionsItemSelected<F, T> implements Iterator<T> {

  // Obfuscation counters, reshuffled on every call.
  private static int counterA;
  private static int counterB = 1;
  /**
   * Called once per next call, and its result is returned unchanged, so a null from apply reaches
   * the caller as null.
   */
  private final Transformer<F, T> function;
  private final Iterator<F> source;

  /**
   * Private, so instances come only from getToken's default case, reached through
   * blockingGetToken.
   */
  private onOptionsItemSelected(Iterator<F> source, Transformer<F, T> function) {
    this.function = function;
    this.source = source;
  }

  @Override
  public final boolean hasNext() {
    return (boolean) getToken(new Object[]{this}, 1625967993, -1625967990, System.identityHashCode(this));
  }

  @Override
  public final T next() {
    return (T) getToken(new Object[]{this}, 870845936, -870845934, System.identityHashCode(this));
  }

  @Override
  public final void remove() {
    getToken(new Object[]{this}, 1503823143, -1503823142, System.identityHashCode(this));
  }

  /**
   * Packs source and function into the argument array in that order, and the default case reads
   * them back by position, so the order must match.
   */
  public static <F, T> Iterator<T> blockingGetToken(Iterator<F> source,
      Transformer<F, T> function) {
    return (Iterator<T>) getToken(new Object[]{source, function}, 307546498, -307546498, (int) System.currentTimeMillis());
  }

  /** Runs the operation that the selector arguments encode. */
  public static Object getToken(Object[] args, int selectorA, int selectorB, int salt) {
    int notB = ~selectorB;
    int notA = ~selectorA;
    int notSalt = ~salt;
    // The operation is a bitwise-arithmetic combination of the three inputs; any result other than
    // 1, 2 or 3 falls through to construction in the default case.
    int operation = selectorA * 495 + selectorB * -493 + (selectorA | notB) * -988
        + (selectorB | notA | notSalt) * 494
        + (~(selectorA | selectorB) | (~(notSalt | selectorB) | ~(notB | notA))) * 494;
    switch (operation) {
      case 1:
        {
          onOptionsItemSelected iterator = (onOptionsItemSelected) args[0];
          int unused = 2 % 2;
          int counter = counterB;
          int shared = counter & 0x41;
          int mixed = ((counter ^ 0x41 | shared) << 1) - ((counter | 0x41) & ~shared);
          counterA = mixed % 128;
          int parity = mixed % 2;
          // Removal goes straight to the source, so it succeeds or throws exactly as the source's
          // own remove does.
          iterator.source.remove();
          int counter2 = counterB;
          int mixed2 = ((counter2 | 0x79) << 1) - (counter2 ^ 0x79);
          counterA = mixed2 % 128;
          int parity2 = mixed2 % 2;
          return null;
        }

      case 2:
        {
          onOptionsItemSelected iterator = (onOptionsItemSelected) args[0];
          int unused = 2 % 2;
          int counter = counterB;
          int mixed = (counter & 0xd) + (counter | 0xd);
          counterA = mixed % 128;
          int parity = mixed % 2;
          // Reads one element from the source and transforms it; an exception from either call
          // propagates after the counters above have already been updated.
          Object result = iterator.function.apply(iterator.source.next());
          int counter2 = counterA;
          int mixed2 = (counter2 & 0x4d) + (counter2 | 0x4d);
          counterB = mixed2 % 128;
          int parity2 = mixed2 % 2;
          return result;
        }

      case 3:
        {
          onOptionsItemSelected iterator = (onOptionsItemSelected) args[0];
          int unused = 2 % 2;
          int counter = counterB;
          int shared = counter & 0xb;
          int exclusive = (counter | 0xb) & ~shared;
          int doubled = -(-(shared << 1));
          int mixed = (exclusive & doubled) + (exclusive | doubled);
          counterA = mixed % 128;
          int parity = mixed % 2;
          // No lookahead is cached, so the answer reflects only the source's current state.
          boolean hasNext = iterator.source.hasNext();
          int counter2 = counterA;
          int shared2 = counter2 & 0x33;
          int either2 = counter2 ^ 0x33 | shared2;
          int mixed2 = (shared2 ^ either2) + ((either2 & shared2) << 1);
          counterB = mixed2 % 128;
          int parity2 = mixed2 % 2;
          return hasNext;
        }

      default:
        {
          Iterator iterator = (Iterator) args[0];
          Transformer function = (Transformer) args[1];
          int unused = 2 % 2;
          onOptionsItemSelected created = new onOptionsItemSelected<>(iterator, function);
          int mixed = counterA + 87;
          counterB = mixed % 128;
          int parity = mixed % 2;
          return created;
        }
    }
  }

}
