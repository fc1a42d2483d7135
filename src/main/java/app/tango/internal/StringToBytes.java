/*
 * Exposes StringDecoder.dispatch as a ThrowingFunction: apply casts its argument to String, passes
 * it alone in an array and casts the result to byte[].
 */
package app.tango.internal;

final class StringToBytes implements com.welrorel.protection.functional.ThrowingFunction {
   public static final StringToBytes INSTANCE = new StringToBytes();

   public StringToBytes() {
   }

   @Override
   public final Object apply(Object by) {
      return (byte[]) StringDecoder.dispatch(new Object[]{(String) by}, -1081296442, 1081296442,
            (int) System.currentTimeMillis());
   }
}
