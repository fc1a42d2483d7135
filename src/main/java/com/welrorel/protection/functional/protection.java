/*
 * Yields the elements of an Iterable endlessly by swapping in a fresh iterator whenever the
 * current one is exhausted. The public methods and the static factory forward to blockingGetToken,
 * which combines the selector integers and a salt into an operation number and dispatches to
 * create, doHasNext or doRemove, or to doNext for any other value. Each instance holds the
 * Iterable plus the iterator currently being drained, and the helpers replace that iterator in
 * place. Two static counters are rewritten on each helper call and are shared by all instances.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

/** An iterator that resets when it reaches the end of the specified iterable. */
public final class protection<E> implements Iterator<E> {

  public static <E> Iterator<E> protection(Iterable<E> iterable) {
    return (Iterator<E>) blockingGetToken(new Object[]{iterable}, 1561065331, -1561065330, (int) System.currentTimeMillis());
  }

  // Obfuscation counters, reshuffled on every call.
  private static int counterA;
  private static int counterB = 1;
  /**
   * Not final because doHasNext and doNext reassign it after exhaustion; remove acts on whichever
   * iterator is current at the time.
   */
  private Iterator<E> current;
  private final Iterable<E> iterable;

  private protection(Iterable<E> iterable) {
    this.iterable = iterable;
    // The first iterator is taken eagerly, so iterable.iterator() runs once at construction and
    // again on every wrap-around.
    current = iterable.iterator();
  }

  @Override
  public final void remove() {
    blockingGetToken(new Object[]{this}, -351439876, 351439879, System.identityHashCode(this));
  }

  @Override
  public final E next() {
    return (E) blockingGetToken(new Object[]{this}, -747941328, 747941328, System.identityHashCode(this));
  }

  @Override
  public final boolean hasNext() {
    return (boolean) blockingGetToken(new Object[]{this}, 1033187388, -1033187386, System.identityHashCode(this));
  }

  /** Runs the operation that the selector arguments encode. */
  public static Object blockingGetToken(Object[] args, int selectorA, int selectorB, int salt) {
    int notA = ~selectorA;
    int notB = ~selectorB;
    int operation = selectorA * 592 + selectorB * -590 + ~(notA | selectorB) * -1182
        + (~(selectorA | selectorB) | ~(notA | notB | ~salt)) * -591 + (salt | notA | notB) * 591;
    switch (operation) {
      case 1:
        // Each helper reads its operands from args by position: the Iterable for create, and the
        // iterator instance for the other three.
        return create(args);
      case 2:
        return doHasNext(args);
      case 3:
        return doRemove(args);
      default:
        return doNext(args);
    }
  }

  private static Object create(Object[] args) {
    Iterable iterable = (Iterable) args[0];
    int unused = 2 % 2;
    protection created = new protection<>(iterable);
    int counter = counterA;
    int sum = (counter & 0x5c) + (counter | 0x5c);
    int mixed = ~sum + (sum << 1);
    counterB = mixed % 128;
    if (mixed % 2 == 0) {
      int unreachable = 39 / 0;
    }
    return created;
  }

  private static Object doHasNext(Object[] args) {
    protection iterator = (protection) args[0];
    int unused = 2 % 2;
    int counter = counterB;
    int shared = counter & 0x21;
    int mixed = ((counter ^ 0x21 | shared) << 1) - ((counter | 0x21) & ~shared);
    counterA = mixed % 128;
    if (mixed % 2 != 0) {
      iterator.current.hasNext();
      ((Object) null).hashCode();
      throw null;
    }
    // An exhausted iterator is replaced before answering, so hasNext is false only when the
    // Iterable hands back an iterator that is already empty; for a non-empty Iterable it keeps
    // returning true.
    if (!iterator.current.hasNext()) {
      int counter2 = counterB;
      int exclusive = counter2 ^ 0x2f;
      int doubled = -(-((counter2 & 0x2f) << 1));
      int mixed2 = ((exclusive | doubled) << 1) - (doubled ^ exclusive);
      counterA = mixed2 % 128;
      if (mixed2 % 2 != 0) {
        iterator.current = iterator.iterable.iterator();
        ((Object) null).hashCode();
        throw null;
      }
      iterator.current = iterator.iterable.iterator();
      int counter3 = counterA;
      int mixed3 = ((counter3 | 0x6d) << 1) - (counter3 ^ 0x6d);
      counterB = mixed3 % 128;
      int parity3 = mixed3 % 2;
    }
    boolean hasNext = iterator.current.hasNext();
    int counter4 = counterA;
    int shared4 = counter4 & 0xf;
    int mixed4 = ((counter4 | 0xf) & ~shared4) - ~(shared4 << 1) - 1;
    counterB = mixed4 % 128;
    if (mixed4 % 2 == 0) {
      throw null;
    }
    return hasNext;
  }

  private static Object doNext(Object[] args) {
    protection iterator = (protection) args[0];
    int unused = 2 % 2;
    int mixed = counterA + 81;
    counterB = mixed % 128;
    checkRemaining: {
      if (mixed % 2 == 0) {
        boolean hasNext = iterator.current.hasNext();
        int unreachable = 19 / 0;
        if (hasNext) {
          break checkRemaining;
        }
      } else if (iterator.current.hasNext()) {
        break checkRemaining;
      }
      // Reached when the current iterator has no elements left. The reset makes next restart from
      // the first element instead of failing, so a two-element list yields a, b, a, b and so on.
      // With an empty Iterable the fresh iterator is also empty, and its own next decides what
      // happens.
      iterator.current = iterator.iterable.iterator();
      int counter = counterA;
      int shared = counter & 0x1d;
      int either = counter ^ 0x1d | shared;
      int mixed2 = (shared ^ either) + ((either & shared) << 1);
      counterB = mixed2 % 128;
      int parity2 = mixed2 % 2;
    }
    Object next = iterator.current.next();
    int counter3 = counterB;
    int mixed3 = ((counter3 | 0x5d) << 1) - (counter3 ^ 0x5d);
    counterA = mixed3 % 128;
    int parity3 = mixed3 % 2;
    return next;
  }

  private static Object doRemove(Object[] args) {
    protection iterator = (protection) args[0];
    int unused = 2 % 2;
    int counter = counterA;
    int mixed = ((counter | 0x43) << 1) - (counter ^ 0x43);
    counterB = mixed % 128;
    if (mixed % 2 == 0) {
      iterator.current.remove();
      throw null;
    }
    // Delegates to the current iterator, so whether removal is supported, and what it changes,
    // depends on the Iterable's iterator; after a reset it applies to the element last returned by
    // the new iterator.
    iterator.current.remove();
    return null;
  }

}
