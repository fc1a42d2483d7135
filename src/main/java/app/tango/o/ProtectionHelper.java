/*
 * Builds a BuiltValue either from a protection model or from a collection, through one dispatcher
 * method, guard. Each step calls an invoke-style method that takes an Object[] of arguments, two
 * integer constants and a third int taken from the clock or from the identity hash of the previous
 * builder. In the model branch, a ValueBuilder chain collects the model's token, protection, flag
 * bits, failure value, entry set, mapped value, receiver and values, and then builds the result.
 * The collection branch maps the elements and appends them to a fresh builder. Both branches also
 * update the static cursor from state.
 */
package app.tango.o;

import java.util.Collection;

public final class ProtectionHelper {
   /**
    * Only read in this class, so it keeps its initial value of 1.
    */
   private static int state = 1;
   /**
    * Written by both branches from state and never read in this class.
    */
   private static int cursor;

   // The integer arguments select the branch: the first builds a value from a model, the second from a collection.
   public static Object guard(Object[] args, int selector, int offset, int noise) {
      // The model overload of wrap reaches the first branch and the Collection overload reaches
      // the else branch, matching the casts of args[0].
      if (selector * 530 + 1058 + offset * 530 + (~(~noise | selector) | ~(selector | offset)) * 529 + (~(selector | noise) | ~offset) * 529 != 1) {
         Object[] buildArgs = new Object[1];
         Object[] valuesArgs = new Object[2];
         Object[] receiverArgs = new Object[2];
         Object[] resolvedArgs = new Object[2];
         Object[] fallbackArgs = new Object[2];
         Object[] mapArgs = new Object[2];
         Object[] entriesArgs = new Object[2];
         Object[] entriesBuildArgs = new Object[1];
         Object[] entrySetArgs = new Object[2];
         Object[] failureArgs = new Object[2];
         Object[] flagsArgs = new Object[2];
         Object[] flagsBuildArgs = new Object[1];
         Object[] flag4Args = new Object[3];
         Object[] flag2Args = new Object[3];
         Object[] flag1Args = new Object[3];
         Object[] protectionArgs = new Object[2];
         Object[] tokenArgs = new Object[2];
         // The model fields and getters supply every value that is added to the builder below.
         com.welrorel.protection.model.accept model = (com.welrorel.protection.model.accept)args[0];
         int zero = 2 % 2;
         int next = state + 49;
         cursor = next % 128;
         int parity = next % 2;
         // Creates the initial builder. Each later ValueBuilder.invoke takes the current builder
         // in slot 0 and a value in slot 1, and returns the next builder.
         ValueBuilder start = (ValueBuilder)(tokenArgs[0] = (ValueBuilder)ValueBuilder.invoke(new Object[0], 1845314126, -1845314124, (int)System.currentTimeMillis()));
         tokenArgs[1] = model.getToken;
         ValueBuilder withToken = (ValueBuilder)(protectionArgs[0] = (ValueBuilder)ValueBuilder.invoke(tokenArgs, 1150901049, -1150901042, System.identityHashCode(start)));
         protectionArgs[1] = model.protection;
         ValueBuilder withProtection = (ValueBuilder)ValueBuilder.invoke(protectionArgs, 1150901049, -1150901042, System.identityHashCode(withToken));
         // Starts a FlagSet builder. The three calls that follow set bits 1, 2 and 4 from the
         // model's three boolean fields.
         flag1Args[0] = (FlagSet.Builder)FlagSet.invoke(new Object[0], 1109463104, -1109463101, (int)System.currentTimeMillis());
         boolean protectionFlag = model.Protection;
         flag1Args[1] = 1;
         flag1Args[2] = protectionFlag;
         flag2Args[0] = (FlagSet.Builder)FlagSet.Builder.invoke(flag1Args, -1089405291, 1089405292, 1);
         boolean tokenFlag = model.blockingGetToken;
         flag2Args[1] = 2;
         flag2Args[2] = tokenFlag;
         flag4Args[0] = (FlagSet.Builder)FlagSet.Builder.invoke(flag2Args, -1089405291, 1089405292, 2);
         boolean configFlag = model.BuildConfig;
         flag4Args[1] = 4;
         flag4Args[2] = configFlag;
         FlagSet.Builder flagsBuilder = (FlagSet.Builder)(flagsBuildArgs[0] = (FlagSet.Builder)FlagSet.Builder.invoke(flag4Args, -1089405291, 1089405292, 4));
         flagsArgs[0] = withProtection;
         // Builds the FlagSet and passes only its bits field on to the value builder.
         flagsArgs[1] = ((FlagSet)FlagSet.Builder.invoke(flagsBuildArgs, -735680976, 735680976, System.identityHashCode(flagsBuilder))).bits;
         ValueBuilder withFlags = (ValueBuilder)(failureArgs[0] = (ValueBuilder)ValueBuilder.invoke(flagsArgs, 1150901049, -1150901042, System.identityHashCode(withProtection)));
         failureArgs[1] = model.InternalFailureException;
         ValueBuilder withFailure = (ValueBuilder)ValueBuilder.invoke(failureArgs, -1816166676, 1816166680, System.identityHashCode(withFlags));
         EntriesBuilder entriesStart = (EntriesBuilder)(entrySetArgs[0] = (EntriesBuilder)EntriesBuilder.invoke(new Object[0], 1430275865, -1430275860, (int)System.currentTimeMillis()));
         // The model's valueOf entry set feeds an EntriesBuilder, whose built EntriesValue is then
         // added to the chain.
         entrySetArgs[1] = model.valueOf.entrySet();
         EntriesBuilder entriesBuilder = (EntriesBuilder)(entriesBuildArgs[0] = (EntriesBuilder)EntriesBuilder.invoke(entrySetArgs, 447643961, -447643953, System.identityHashCode(entriesStart)));
         entriesArgs[0] = withFailure;
         entriesArgs[1] = (EntriesValue)EntriesBuilder.invoke(entriesBuildArgs, -447045223, 447045229, System.identityHashCode(entriesBuilder));
         ValueBuilder withEntries = (ValueBuilder)ValueBuilder.invoke(entriesArgs, -1183111164, 1183111173, System.identityHashCode(withFailure));
         com.welrorel.protection.functional.setContentView source = (com.welrorel.protection.functional.setContentView)(mapArgs[0] = model.accept);
         mapArgs[1] = ValueMapping.FUNCTION;
         // Maps model.accept with ValueMapping.FUNCTION, then resolves that mapped value against
         // DefaultValues.FALLBACK to get the BuiltValue added next.
         com.welrorel.protection.functional.setContentView mapped = (com.welrorel.protection.functional.setContentView)(fallbackArgs[0] = (com.welrorel.protection.functional.setContentView)com.welrorel.protection.functional.setContentView.getToken(mapArgs, -1017757441, 1017757442, System.identityHashCode(source)));
         fallbackArgs[1] = DefaultValues.FALLBACK;
         resolvedArgs[0] = withEntries;
         Object resolved = com.welrorel.protection.functional.setContentView.getToken(fallbackArgs, 1360354858, -1360354858, System.identityHashCode(mapped));
         resolvedArgs[1] = (BuiltValue)resolved;
         ValueBuilder withResolved = (ValueBuilder)(receiverArgs[0] = (ValueBuilder)ValueBuilder.invoke(resolvedArgs, -1002432448, 1002432453, System.identityHashCode(withEntries)));
         // The receiver's getToken result is cast to String before it is added.
         receiverArgs[1] = (String)model.Receiver.getToken();
         ValueBuilder withReceiver = (ValueBuilder)(valuesArgs[0] = (ValueBuilder)ValueBuilder.invoke(receiverArgs, -1816166676, 1816166680, System.identityHashCode(withResolved)));
         valuesArgs[1] = model.values;
         // Adds model.values and then builds the final BuiltValue from the last builder.
         BuiltValue result = (BuiltValue)ValueBuilder.invoke(buildArgs, -1882129851, 1882129851, System.identityHashCode(buildArgs[0] = (ValueBuilder)ValueBuilder.invoke(valuesArgs, -1816166676, 1816166680, System.identityHashCode(withReceiver))));
         // Counter update; the results are not used.
         int current = state;
         int low = current & 0x3d;
         int high = current | 0x3d;
         int sum = (low ^ high) + ((high & low) << 1);
         cursor = sum % 128;
         int sumParity = sum % 2;
         return result;
      } else {
         Object[] buildArgs = new Object[1];
         Object[] appendArgs = new Object[2];
         Object[] mapArgs = new Object[2];
         // In this branch, args[0] must be a Collection.
         Collection items = (Collection)args[0];
         int zero = 2 % 2;
         int current = state;
         int next = (current & 0x63) + (current | 0x63);
         cursor = next % 128;
         int parity = next % 2;
         ValueBuilder start = (ValueBuilder)ValueBuilder.invoke(new Object[0], 1845314126, -1845314124, (int)System.currentTimeMillis());
         mapArgs[0] = ElementMapping.FUNCTION;
         mapArgs[1] = items;
         appendArgs[0] = start;
         // Applies ElementMapping.FUNCTION to the items and passes the resulting Iterable to the
         // append step.
         appendArgs[1] = (Iterable)com.welrorel.protection.functional.InternalFailureException.blockingGetToken(mapArgs, -821031386, 821031386, (int)System.currentTimeMillis());
         // Appends the mapped elements to the fresh builder and builds the result.
         BuiltValue result = (BuiltValue)ValueBuilder.invoke(buildArgs, -1882129851, 1882129851, System.identityHashCode(buildArgs[0] = (ValueBuilder)ValueBuilder.invoke(appendArgs, 675638288, -675638282, System.identityHashCode(start))));
         // Counter update; the results are not used.
         int latest = state;
         int common = latest & 0x55;
         int sum = ((latest ^ 0x55 | common) << 1) - ~-((latest | 0x55) & ~common) - 1;
         cursor = sum % 128;
         int sumParity = sum % 2;
         return result;
      }
   }

   private static BuiltValue wrap(Collection items) {
      // The constants passed here select the collection branch of guard.
      return (BuiltValue)guard(new Object[]{items}, 876227882, -876227881, (int)System.currentTimeMillis());
   }

   /**
    * The constants passed here select the model branch of guard.
    */
   public static BuiltValue wrap(com.welrorel.protection.model.accept model) {
      return (BuiltValue)guard(new Object[]{model}, 1294377608, -1294377608, (int)System.currentTimeMillis());
   }
}
