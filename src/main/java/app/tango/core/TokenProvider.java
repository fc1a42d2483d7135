/*
 * Produces a token for a set of parameters and a byte payload through the interface method
 * getToken. getToken packs itself, the parameters and the payload into an array and calls
 * dispatch, which runs either fetchToken or buildToken. fetchToken re-casts those three arguments
 * into a new array and calls dispatch again with a second key pair, the same one createToken uses.
 * buildToken combines the encoded payload, a nested value made from two parameter fields, and the
 * encoded source into one string, which it wraps in the returned token object. The static slot and
 * phase values are updated in both routines.
 */
package app.tango.core;

public final class TokenProvider implements com.welrorel.protection.functional.blockingGetToken {
   private static int slot = 0;
   private static int phase = 1;
   /**
    * The source is fixed at construction and is encoded into every token that buildToken creates.
    */
   private final TokenSource source;

   // Selects the routine to run from the key arguments: fetchToken or buildToken.
   public static Object dispatch(Object[] args, int key, int mask, int seed) {
      int notKey = ~key;
      int notSeed = ~seed;
      int notMask = ~mask;
      int either = notKey | notMask;
      // Only a selector of exactly 1 reaches fetchToken; every other value goes to buildToken.
      if (key * 868 + mask * 868 + (~(notKey | notSeed) | ~(notMask | notSeed)) * -867
            + (~either | ~(notKey | seed) | ~(notMask | seed)) * -1734
            + (~(key | notMask | seed) | (~(mask | notKey | seed) | ~(notSeed | either))) * 867 != 1) {
         return buildToken(args);
      }
      return fetchToken(args);
   }

   private static Object fetchToken(Object[] args) {
      Object[] forwarded = new Object[3];
      // The provider is both kept locally and placed in forwarded[0], so the nested dispatch
      // receives the same instance as args[0].
      TokenProvider provider = (TokenProvider) (forwarded[0] = (TokenProvider) args[0]);
      Object parameters = args[1];
      Object payload = args[2];
      // slot becomes (phase + 19) % 128, so with phase 1 it is 20.
      int next = phase + 19;
      slot = next % 128;
      int parity = next % 2;
      forwarded[1] = (com.welrorel.protection.model.setFadingEdgeLength) parameters;
      forwarded[2] = (byte[]) payload;
      int identity = System.identityHashCode(provider);
      if (parity != 0) {
         com.welrorel.protection.model.getToken token = (com.welrorel.protection.model.getToken) dispatch(forwarded, -930305115, 930305115, identity);
         ((Object) null).hashCode();
         throw null;
      }

      // This is the same nested call as in the branch above. Afterwards slot becomes (phase + 63)
      // % 128, which is 64 when phase is 1.
      com.welrorel.protection.model.getToken token = (com.welrorel.protection.model.getToken) dispatch(forwarded, -930305115, 930305115, identity);
      int after = phase + 63;
      slot = after % 128;
      return token;
   }

   public TokenProvider(TokenSource source) {
      this.source = source;
   }

   private static Object buildToken(Object[] args) {
      TokenProvider provider = (TokenProvider) args[0];
      com.welrorel.protection.model.setFadingEdgeLength parameters = (com.welrorel.protection.model.setFadingEdgeLength) args[1];
      byte[] payload = (byte[]) args[2];
      // Each ValueBuilder step passes the builder returned by the previous step. The steps that
      // add an EncodedValue part all share one key pair, and the finishing steps share another.
      // This first builder starts from the payload bytes, which ByteEncoder has turned into a
      // string.
      ValueBuilder first = (ValueBuilder) ValueBuilder.dispatch(new Object[0], 1845314126, -1845314124, (int) System.currentTimeMillis());
      String encodedPayload = (String) ByteEncoder.dispatch(new Object[]{payload}, 1526254472, -1526254471, (int) System.currentTimeMillis());
      ValueBuilder withPayload = (ValueBuilder) ValueBuilder.dispatch(new Object[]{first, encodedPayload}, -1816166676, 1816166680, System.identityHashCode(first));
      // A separate builder collects the primary-encoded parameters.blockingGetToken and the
      // secondary-encoded parameters.Protection. It is finished into one EncodedValue, which is
      // then added as a single part to the payload builder.
      ValueBuilder second = (ValueBuilder) ValueBuilder.dispatch(new Object[0], 1845314126, -1845314124, (int) System.currentTimeMillis());
      EncodedValue primaryPart = (EncodedValue) PrimaryEncoder.dispatch(new Object[]{parameters.blockingGetToken}, -153875062, 153875062, (int) System.currentTimeMillis());
      ValueBuilder withPrimary = (ValueBuilder) ValueBuilder.dispatch(new Object[]{second, primaryPart}, -1002432448, 1002432453, System.identityHashCode(second));
      EncodedValue secondaryPart = (EncodedValue) SecondaryEncoder.dispatch(new Object[]{parameters.Protection}, 1294377608, -1294377608, (int) System.currentTimeMillis());
      ValueBuilder withSecondary = (ValueBuilder) ValueBuilder.dispatch(new Object[]{withPrimary, secondaryPart}, -1002432448, 1002432453, System.identityHashCode(withPrimary));
      EncodedValue nested = (EncodedValue) ValueBuilder.dispatch(new Object[]{withSecondary}, -1882129851, 1882129851, System.identityHashCode(withSecondary));
      ValueBuilder combined = (ValueBuilder) ValueBuilder.dispatch(new Object[]{withPayload, nested}, -1002432448, 1002432453, System.identityHashCode(withPayload));
      // The provider's source is encoded into a SourcePart and added last, under a key pair used
      // only for that part.
      SourcePart sourcePart = (SourcePart) SourceEncoder.dispatch(new Object[]{provider.source}, 701764393, -701764393, (int) System.currentTimeMillis());
      ValueBuilder complete = (ValueBuilder) ValueBuilder.dispatch(new Object[]{combined, sourcePart}, -1183111164, 1183111173, System.identityHashCode(combined));
      // Finishing the complete builder yields an EncodedValue, and its toString() text becomes the
      // token's value.
      String value = ((EncodedValue) ValueBuilder.dispatch(new Object[]{complete}, -1882129851, 1882129851, System.identityHashCode(complete))).toString();
      com.welrorel.protection.model.getToken token = new com.welrorel.protection.model.getToken(value);
      int current = slot;
      int shared = current & 0x61;
      // shared + (current | 0x61) is current + 0x61, so phase becomes (slot + 97) % 128; with slot
      // 0 it is 97.
      int next = shared + (current ^ 0x61 | shared);
      phase = next % 128;
      if (next % 2 == 0) {
         throw null;
      }

      return token;
   }

   @Override
   public final Object getToken(Object parameters, Object payload) {
      return dispatch(new Object[]{this, parameters, payload}, 472643379, -472643378, System.identityHashCode(this));
   }

   /**
    * Builds the same three-element argument array as getToken but calls dispatch with the key pair
    * that fetchToken forwards with.
    */
   private com.welrorel.protection.model.getToken createToken(com.welrorel.protection.model.setFadingEdgeLength parameters, byte[] payload) {
      return (com.welrorel.protection.model.getToken)dispatch(new Object[]{this, parameters, payload}, -930305115, 930305115, System.identityHashCode(this));
   }
}
