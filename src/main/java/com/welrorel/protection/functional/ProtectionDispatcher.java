/*
 * Routes every operation through one static dispatch method, which derives a selector from two
 * integer keys and runs the matching branch. Some branches build callback objects (PairCallback,
 * SingleCallback and two drawable wrappers) that call back into dispatch later. Others run a
 * ThrowingSupplier, ThrowingFunction or onContextItemSelected and wrap its value with
 * registerForContextMenu.BuildConfig. Failures are sent back through dispatch to a handler that
 * either rethrows them or wraps them with registerForContextMenu.protection. Two static counters,
 * primaryCounter and secondaryCounter, are shared by all branches and are rewritten on nearly
 * every call, with no synchronization.
 */
package com.welrorel.protection.functional;

public final class ProtectionDispatcher {
    /**
     * Each update adds a small constant to the other counter and reduces the sum modulo 128.
     * Because both start non-negative, the counters stay in 0..127. primaryCounter starts at 1 and
     * secondaryCounter at 0.
     */
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    /**
     * objArr is read by position, and its length and element types must match what the selected
     * branch casts. A mismatch fails with ClassCastException or ArrayIndexOutOfBoundsException.
     * Every caller here passes the current time, truncated to int, as the fourth argument.
     */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        int notI = ~i;
        int notI2 = ~i2;
        int notEither = notI | notI2;
        int notI3 = ~i3;
        // Decodes the operation selector from the two key arguments.
        int i4 = i * -919 + i2 * -919 + (~(notEither | i3) | ~(notI2 | notI3 | i)) * 920
                + (~notEither | ~(notI | notI3)) * 920
                + (~(i | notI2 | i3) | (~(i2 | notI | i3) | ~(notEither | notI3))) * 920;
        // Cases 2, 4 and 8 build a callback object inline. Cases 1, 3, 5, 6, 7 and 9 delegate to a
        // helper. Any other selector value falls through to buildRegistrationSafe, so no key pair
        // is rejected outright.
        switch (i4) {
            case 1:
                return buildRegistration(objArr);
            case 2: {
                onContextItemSelected oncontextitemselected = (onContextItemSelected) objArr[0];
                Class cls = (Class) objArr[1];
                int i5 = 2 % 2;
                PairCallback pairCallback = new PairCallback(oncontextitemselected, cls);
                // The masked expression below is plain addition: with primaryCounter at 1, i6 is
                // 1, i7 is 109, and i8 is 1 + 109 = 110, so secondaryCounter becomes 110.
                int counter = primaryCounter;
                int i6 = counter & 0x6d;
                int i7 = counter ^ 0x6d | i6;
                int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                secondaryCounter = i8 % 128;
                int i9 = i8 % 2;
                return pairCallback;
            }
            case 3:
                return wrapLength(objArr);
            case 4: {
                ThrowingSupplier throwingSupplier = (ThrowingSupplier) objArr[0];
                Class cls = (Class) objArr[1];
                int i5 = 2 % 2;
                setHorizontalScrollbarTrackDrawable drawable = new setHorizontalScrollbarTrackDrawable(throwingSupplier, cls);
                // The bit expression for i7 reduces to counter + 0x79. For example, 0 + 121 = 121
                // becomes primaryCounter.
                int counter = secondaryCounter;
                int i6 = counter & 0x79;
                int i7 = ((counter ^ 0x79 | i6) << 1) - ((counter | 0x79) & ~i6);
                primaryCounter = i7 % 128;
                int i8 = i7 % 2;
                return drawable;
            }
            case 5:
                return handleRuntime(objArr);
            case 6:
                return resolvePair(objArr);
            case 7:
                return handleFailure(objArr);
            case 8: {
                ThrowingSupplier throwingSupplier = (ThrowingSupplier) objArr[0];
                Class cls = (Class) objArr[1];
                int i5 = 2 % 2;
                setHorizontalScrollbarThumbDrawable drawable = new setHorizontalScrollbarThumbDrawable(throwingSupplier, cls);
                // The expression ((c | 0x21) & ~(c & 0x21)) + ((c & 0x21) << 1) is c ^ 0x21 plus
                // twice c & 0x21, which equals c + 0x21.
                int counter = secondaryCounter;
                int i6 = counter & 0x21;
                int i7 = ((counter | 0x21) & ~i6) + (i6 << 1);
                primaryCounter = i7 % 128;
                int i8 = i7 % 2;
                return drawable;
            }
            case 9:
                return applyLength(objArr);
            default:
                return buildRegistrationSafe(objArr);
        }
    }

    /**
     * Expects objArr as {ThrowingSupplier, Class of the expected exception}. It returns the
     * supplier's value wrapped by registerForContextMenu.BuildConfig, or the result of a failure
     * handler reached through dispatch.
     */
    private static Object buildRegistration(Object[] objArr) {
        ThrowingSupplier throwingSupplier = (ThrowingSupplier) objArr[0];
        Class cls = (Class) objArr[1];
        Object obj;
        int i = 2 % 2;
        // Adds 0x4b to secondaryCounter: i4 - ~(a | b) - 1 equals (a & b) + (a | b), which equals
        // a + b.
        int i2 = secondaryCounter;
        int i4 = i2 & 0x4b;
        int i5 = i4 - ~(i2 ^ 0x4b | i4) - 1;
        primaryCounter = i5 % 128;
        int i3 = i5 % 2;
        try {
            obj = registerForContextMenu.BuildConfig(throwingSupplier.get());
        } catch (RuntimeException e) {
            return (registerForContextMenu) dispatch(new Object[]{cls, e}, 401979958, -401979953,
                    (int) System.currentTimeMillis());
        } catch (Exception e2) {
            // Any other Exception goes to the key pair that failedThrowable uses.
            return (registerForContextMenu) dispatch(new Object[]{cls, e2}, -1904649637,
                    1904649644, (int) System.currentTimeMillis());
        } catch (ExceptionInInitializerError e3) {
            // A static-initializer failure is unwrapped to its cause and sent down the same path
            // as a checked exception. With no cause, the error itself is rethrown unchanged.
            Throwable cause = e3.getCause();
            if (cause == null) {
                throw e3;
            }
            registerForContextMenu result = (registerForContextMenu) dispatch(
                    new Object[]{cls, cause}, -1904649637, 1904649644,
                    (int) System.currentTimeMillis());
            int i6 = primaryCounter;
            // The sum (c ^ 0x63) + 2 * (c & 0x63) is c + 0x63.
            int i7 = (i6 ^ 0x63) + ((i6 & 0x63) << 1);
            secondaryCounter = i7 % 128;
            if (i7 % 2 != 0) {
                Object obj2 = null;
                obj2.hashCode();
                throw null;
            }
            return result;
        }
        // On success, primaryCounter becomes (secondaryCounter + 0x21) % 128. For example, 10
        // gives 43.
        int i6 = secondaryCounter;
        int i7 = i6 & 0x21;
        int i8 = i7 + (i6 ^ 0x21 | i7);
        primaryCounter = i8 % 128;
        if (i8 % 2 == 0) {
            Object obj3 = null;
            obj3.hashCode();
            throw null;
        }
        return obj;
    }

    /**
     * Does the same as buildRegistration, minus the ExceptionInInitializerError branch. dispatch
     * reaches it for any selector outside cases 1 to 9.
     */
    private static Object buildRegistrationSafe(Object[] objArr) {
        ThrowingSupplier throwingSupplier = (ThrowingSupplier) objArr[0];
        Class cls = (Class) objArr[1];
        int i = 2 % 2;
        // Adds 15 to primaryCounter, so which branch runs below depends on the parity of that sum.
        // For example, 1 + 15 = 16 is even and takes the first branch.
        int i1 = primaryCounter + 15;
        secondaryCounter = i1 % 128;
        int i2 = i1 % 2;
        Object result;
        try {
            if (i2 == 0) {
                result = registerForContextMenu.BuildConfig(throwingSupplier.get());
            } else {
                registerForContextMenu.BuildConfig(throwingSupplier.get());
                Object obj2 = null;
                obj2.hashCode();
                throw null;
            }
        } catch (RuntimeException e) {
            return (registerForContextMenu) dispatch(new Object[]{cls, e},
                    401979958, -401979953, (int) System.currentTimeMillis());
        } catch (Exception e2) {
            return (registerForContextMenu) dispatch(new Object[]{cls, e2},
                    -1904649637, 1904649644, (int) System.currentTimeMillis());
        }
        int i3 = primaryCounter;
        int i4 = i3 & 1;
        int i5 = i3 | 1;
        // (c & 1) ^ (c | 1) plus twice their AND is c + 1.
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        secondaryCounter = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Wraps a ThrowingFunction in a Transformer that keeps the target exception class for later
     * calls.
     */
    private static Object wrapLength(Object[] objArr) {
        ThrowingFunction setfadingedgelength = (ThrowingFunction) objArr[0];
        Class cls = (Class) objArr[1];
        int i = 2 % 2;
        SingleCallback singleCallback = new SingleCallback(setfadingedgelength, cls);
        int i2 = secondaryCounter;
        // (c ^ 9) + ((c & 9) << 1) is c + 9. For example, 0 gives 9.
        int i3 = (i2 ^ 9) + ((i2 & 9) << 1);
        primaryCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return singleCallback;
    }

    /**
     * Expects objArr as {ThrowingFunction, Class, input}. It applies the function to the input and
     * wraps the result the same way buildRegistration wraps a supplier's value.
     */
    private static Object applyLength(Object[] objArr) {
        ThrowingFunction setfadingedgelength = (ThrowingFunction) objArr[0];
        Class cls = (Class) objArr[1];
        Object obj = objArr[2];
        int i = 2 % 2;
        int i2 = secondaryCounter;
        // Adds 0x33 before the call, and 0x37 after it succeeds through (c & 0x37) + (c | 0x37),
        // which is also c + 0x37.
        int i3 = (i2 ^ 0x33) + ((i2 & 0x33) << 1);
        primaryCounter = i3 % 128;
        int i4 = i3 % 2;
        registerForContextMenu result;
        try {
            result = registerForContextMenu.BuildConfig(setfadingedgelength.apply(obj));
        } catch (RuntimeException e) {
            return (registerForContextMenu) dispatch(new Object[]{cls, e}, 401979958, -401979953,
                    (int) System.currentTimeMillis());
        } catch (Exception e2) {
            return (registerForContextMenu) dispatch(new Object[]{cls, e2}, -1904649637,
                    1904649644, (int) System.currentTimeMillis());
        }
        int i5 = secondaryCounter;
        int i6 = (i5 & 0x37) + (i5 | 0x37);
        primaryCounter = i6 % 128;
        int i7 = i6 % 2;
        return result;
    }

    /**
     * Expects objArr as {onContextItemSelected, Class, a, b}, the layout that PairCallback and
     * wrapPair build. It calls getToken(a, b), and exceptions take the same two routes as in
     * buildRegistration.
     */
    private static Object resolvePair(Object[] objArr) {
        registerForContextMenu result;
        onContextItemSelected oncontextitemselected = (onContextItemSelected) objArr[0];
        Class cls = (Class) objArr[1];
        Object obj = objArr[2];
        Object obj2 = objArr[3];
        int i = 2 % 2;
        System.currentTimeMillis();
        System.currentTimeMillis();
        try {
            result = registerForContextMenu.BuildConfig(oncontextitemselected.getToken(obj,
                    obj2));
        } catch (RuntimeException e) {
            return (registerForContextMenu) dispatch(new Object[]{cls, e}, 401979958, -401979953,
                    (int) System.currentTimeMillis());
        } catch (Exception e2) {
            return (registerForContextMenu) dispatch(new Object[]{cls, e2}, -1904649637,
                    1904649644, (int) System.currentTimeMillis());
        }
        // Time-based opaque predicate; both sides are compared once the call has succeeded.
        int i1 = (int) System.currentTimeMillis();
        int i2 = 0xd0e914c2 & i1;
        int i3 = ~i2 & (0xd0e914c2 | i1);
        int i4 = ~i1;
        int i5 = i2 & i3 | i3 ^ i2;
        int i6 = i5 & 0x11943297 | ~i5 & 0xee6bcd68;
        int i7 = i5 & 0xee6bcd68;
        int i8 = (i7 & i6 | i6 ^ i7) * -627;
        int i9 = 0x9b530654 & i8;
        int i10 = -(-(i8 ^ 0x9b530654 | i9));
        int i11 = (i9 & i10) + (i10 | i9);
        int i12 = 0x2f16eb3d & i4 | i1 & 0xd0e914c2;
        int i13 = 0x2f16eb3d & i1;
        int i14 = ~(i13 & i12 | i12 ^ i13);
        int i15 = 0x11943297 & i14;
        int i16 = -~-(-(((i14 | 0x11943297) & ~i15 | i15) * -627));
        int i17 = (i11 ^ i16) + ((i16 & i11) << 1) - 1;
        int i18 = i4 ^ 0xd0e914c2;
        int i19 = 0xd0e914c2 & i4;
        int i20 = ~(i19 & i18 | i18 ^ i19);
        int i21 = 0x11943297 & i4 | i1 & 0xee6bcd68;
        int i22 = i1 & 0x11943297;
        int i23 = i22 & i21 | i21 ^ i22;
        int i24 = (i23 | ~i23) & ~i23;
        int i25 = i20 & i24;
        int i26 = (i24 | i20) & ~i25;
        int i27 = (i26 & i25 | i26 ^ i25) * 627;
        int i28 = i17 & i27;
        int i29 = i28 + (i27 ^ i17 | i28);
        int i30 = (int) System.currentTimeMillis();
        int i31 = 0xa84e3888 & i30;
        int i32 = ~((0xa84e3888 | i30) & ~i31 | i31);
        int i33 = ~i32 & 0x43800171 | 0xbc7ffe8e & i32;
        int i34 = i32 & 0x43800171;
        int i35 = (i34 & i33 | i33 ^ i34) * -140;
        int i36 = (0xedc443e7 & i35) + (i35 | 0xedc443e7)
                - ~-(-(~(0xebce39f9 & i30 | (0xebce39f9 & ~i30 | 0x1431c606 & i30)) * 70)) - 1;
        int i37 = 0xc3c22979 & i30;
        int i38 = (i30 | 0xc3c22979) & ~i37;
        int i39 = ~(i38 & i37 | i38 ^ i37);
        int i40 = 0x6b8c11f1 & i39;
        int i41 = ((i39 | 0x6b8c11f1) & ~i40 | i40) * 70;
        if (i29 > (i36 ^ i41) - ~((i41 & i36) << 1) - 1) {
            throw null;
        }
        return result;
    }

    /**
     * Expects objArr as {Class, Throwable}. If the throwable is not an instance of the expected
     * class, it is thrown inside a new RuntimeException. Otherwise it is cast to Exception and
     * handed to registerForContextMenu.protection.
     */
    private static Object handleFailure(Object[] objArr) {
        Class cls = (Class) objArr[0];
        Throwable th = (Throwable) objArr[1];
        int i = 2 % 2;
        int i2 = secondaryCounter;
        // The three lines compute c + 0x6f: i3 is c ^ 0x6f, i4 is twice c & 0x6f, and 2 * (i3 |
        // i4) - (i3 ^ i4) equals i3 + i4.
        int i3 = i2 & ~0x6f | ~i2 & 0x6f;
        int i4 = -(-((i2 & 0x6f) << 1));
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        primaryCounter = i5 % 128;
        if (i5 % 2 == 0) {
            cls.isAssignableFrom(th.getClass());
            throw null;
        }
        if (!cls.isAssignableFrom(th.getClass())) {
            throw new RuntimeException(th);
        }
        registerForContextMenu result = (registerForContextMenu) registerForContextMenu.protection(
                new Object[]{(Exception) th},
                -1136947831,
                1136947831, (int) System.currentTimeMillis());
        // (c & 0x41) + (c | 0x41) is c + 0x41.
        int i6 = secondaryCounter;
        int i7 = i6 & 0x41;
        int i8 = i6 ^ 0x41 | i7;
        int i9 = (i7 & i8) + (i8 | i7);
        primaryCounter = i9 % 128;
        if (i9 % 2 == 0) {
            int i10 = 77 / 0;
        }
        return result;
    }

    /**
     * Expects objArr as {Class, RuntimeException}. An exception that does not match the expected
     * class is rethrown as is, without wrapping. A matching one is passed to
     * registerForContextMenu.protection.
     */
    private static Object handleRuntime(Object[] objArr) {
        Class cls = (Class) objArr[0];
        RuntimeException runtimeException = (RuntimeException) objArr[1];
        int i = 2 % 2;
        int i2 = secondaryCounter;
        // i4 is c ^ 0x1d and i5 is twice c & 0x1d, so i6 is c + 0x1d.
        int i3 = i2 & 0x1d;
        int i4 = (i2 | 0x1d) & ~i3;
        int i5 = -(-(i3 << 1));
        int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
        primaryCounter = i6 % 128;
        if (i6 % 2 == 0) {
            cls.isAssignableFrom(runtimeException.getClass());
            throw null;
        }
        if (!cls.isAssignableFrom(runtimeException.getClass())) {
            throw runtimeException;
        }
        int i7 = primaryCounter;
        // (c & 0x45) + (c | 0x45) is c + 0x45.
        int i8 = i7 & 0x45;
        int i9 = -(-(i7 | 0x45));
        int i10 = (i8 & i9) + (i9 | i8);
        secondaryCounter = i10 % 128;
        if (i10 % 2 != 0) {
            registerForContextMenu unused = (registerForContextMenu) registerForContextMenu.protection(
                    new Object[]{runtimeException},
                    -1136947831,
                    1136947831, (int) System.currentTimeMillis());
            Object obj2 = null;
            obj2.hashCode();
            throw null;
        }
        registerForContextMenu result = (registerForContextMenu) registerForContextMenu.protection(
                new Object[]{runtimeException},
                -1136947831,
                1136947831, (int) System.currentTimeMillis());
        int i11 = primaryCounter;
        // 2 * (c | 0x30) - (c ^ 0x30) - 1 equals c + 0x30 - 1, which is c + 0x2f. For example, 1
        // gives 48.
        int i12 = ((i11 | 0x30) << 1) - (i11 ^ 0x30) - 1;
        secondaryCounter = i12 % 128;
        int i13 = i12 % 2;
        return result;
    }

    /**
     * wrapMenu and wrapMenuTimed both pass {supplier, class}, each with its own key pair.
     */
    private static <T, E extends Exception> registerForContextMenu<T, E> wrapMenu(
            ThrowingSupplier<T, E> throwingSupplier, Class<E> cls) {
        return (registerForContextMenu) dispatch(new Object[]{throwingSupplier, cls}, -620759309,
                620759310, (int) System
                        .currentTimeMillis());
    }

    private static <T, E extends Exception> registerForContextMenu<T, E> wrapMenuTimed(
            ThrowingSupplier<T, E> throwingSupplier, Class<E> cls) {
        return (registerForContextMenu) dispatch(new Object[]{throwingSupplier, cls}, -1000341012,
                1000341012, (int) System
                        .currentTimeMillis());
    }

    /**
     * This builds the {function, class, input} layout that SingleCallback.apply also uses, with
     * the same key pair.
     */
    private static <F, T, E extends Exception> registerForContextMenu<T, E> wrapLengthWith(
            ThrowingFunction<F, T, E> setfadingedgelength, Class<E> cls, F f) {
        return (registerForContextMenu) dispatch(new Object[]{setfadingedgelength, cls, f},
                -387130082, 387130091, (int) System
                        .currentTimeMillis());
    }

    /**
     * This uses the same key pair and slot order as PairCallback.getToken.
     */
    private static <A, B, T, E extends Exception> registerForContextMenu<T, E> wrapPair(
            onContextItemSelected<A, B, T, E> oncontextitemselected, Class<E> cls, A a,
            B b) {
        return (registerForContextMenu) dispatch(new Object[]{oncontextitemselected, cls, a, b}, 349220093, -349220087, (int) System
                .currentTimeMillis());
    }

    /**
     * The key pair here is the one the helpers use for a caught RuntimeException.
     */
    private static <T, E extends Exception> registerForContextMenu<T, E> failed(Class<E> cls,
            RuntimeException runtimeException) {
        return (registerForContextMenu) dispatch(new Object[]{cls, runtimeException},
                401979958, -401979953, (int) System
                        .currentTimeMillis());
    }

    /**
     * The key pair here is the one the helpers use for a checked exception or an initializer
     * error's cause.
     */
    private static <T, E extends Exception> registerForContextMenu<T, E> failedThrowable(
            Class<E> cls, Throwable th) {
        return (registerForContextMenu) dispatch(new Object[]{cls, th}, -1904649637,
                1904649644, (int) System
                        .currentTimeMillis());
    }

    /**
     * The cast to blockingGetToken relies on dispatch building a callback for this key pair.
     * Nothing runs until the returned object's getToken is called.
     */
    public static <A, B, T, E extends Exception> blockingGetToken<A, B, registerForContextMenu<T, E>> createPair(
            onContextItemSelected<A, B, T, E> oncontextitemselected, Class<E> cls) {
        return (blockingGetToken) dispatch(new Object[]{oncontextitemselected, cls}, 971512674,
                -971512672, (int) System
                        .currentTimeMillis());
    }

    /**
     * Casts the dispatch result to Transformer for this key pair. The function runs only when
     * apply is called on the returned object.
     */
    public static <F, T, E extends Exception> Transformer<F, registerForContextMenu<T, E>> createTransformer(
            ThrowingFunction<F, T, E> setfadingedgelength, Class<E> cls) {
        return (Transformer) dispatch(new Object[]{setfadingedgelength, cls}, -1177556289,
                1177556292, (int) System
                        .currentTimeMillis());
    }

    /**
     * createSupplier and createSupplierTimed take identical arguments but send different key
     * pairs. Both cast the dispatch result to ProtectionException.
     */
    public static <T, E extends Exception> ProtectionException<registerForContextMenu<T, E>> createSupplier(
            ThrowingSupplier<T, E> throwingSupplier, Class<E> cls) {
        return (ProtectionException) dispatch(new Object[]{throwingSupplier, cls},
                1549329350, -1549329342, (int) System
                        .currentTimeMillis());
    }

    public static <T, E extends Exception> ProtectionException<registerForContextMenu<T, E>> createSupplierTimed(
            ThrowingSupplier<T, E> throwingSupplier, Class<E> cls) {
        return (ProtectionException) dispatch(new Object[]{throwingSupplier, cls}, -857299052,
                857299056, (int) System
                        .currentTimeMillis());
    }
}
