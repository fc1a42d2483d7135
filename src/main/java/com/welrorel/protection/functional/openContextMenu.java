package com.welrorel.protection.functional;

public final class openContextMenu {

  // Obfuscation counters, reshuffled on every call.
  private static int counterA = 1;
  private static int counterB;

  /**
   * Applies a function to an input and returns the result. If the function throws a checked
   * exception it is wrapped in an unchecked exception.
   */
  public static <F, T, E extends Exception> T blockingGetToken(
      ThrowingFunction<? super F, T, E> function, F input) {
    // Checked exceptions from the function come back wrapped in a RuntimeException with the
    // original as cause. Unchecked ones pass through unchanged.
    return (T) Protection(new Object[]{function, input}, 1354658550, -1354658550, (int) System.currentTimeMillis());
  }

  public static Object Protection(Object[] args, int selectorA, int selectorB, int salt) {
    // The selector and salt arguments are not used here; every call simply applies the function.
    return apply(args);
  }

  private static Object apply(Object[] args) {
    ThrowingFunction function = (ThrowingFunction) args[0];
    Object input = args[1];
    int unused = 2 % 2;
    int counter = counterB;
    int doubled = (counter | 0x27) << 1;
    int negated = -(~counter & 0x27 | counter & ~0x27);
    int mixed = (doubled ^ negated) + ((negated & doubled) << 1);
    counterA = mixed % 128;
    int parity = mixed % 2;
    Object result;
    try {
      result = function.apply(input);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    int counter2 = counterB;
    int mixed2 = ((counter2 | 0x15) << 1) - ~-(~counter2 & 0x15 | counter2 & ~0x15) - 1;
    counterA = mixed2 % 128;
    int parity2 = mixed2 % 2;
    return result;
  }

}
