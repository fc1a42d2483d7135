/*
 * Builds Bounds objects from one drawable model or from an array of them. fromDrawables and
 * fromDrawable wrap their input as args[0] and call dispatch, which routes on the sum of its first
 * two int keys to one of two private builders. Each builder chains BoundsBuilder.dispatch calls,
 * feeding each returned builder into the next call, and ends with a call that yields the Bounds.
 * Along the way the builders rewrite the static counters state and lastValue, reduced with % 128.
 */
package app.tango.o;

public final class BoundsFactory {

    private static int lastValue;
    private static int state = 1;

    // Selects by its key arguments between building from a drawable array and from a single drawable.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        // The bitwise terms add up, bit by bit, to i + i1, so the test is really i + i1 != 1 and
        // i2 never changes the route. fromDrawable passes -132528788 and 132528789, which sum to 1
        // and select the single-drawable builder. fromDrawables passes keys that sum to 0 and gets
        // the array builder.
        int i3 = ~i1;
        if (i * -103 + i1 * -103 + (~(~i | i3) | ~(i3 | i2)) * 104 + ~(i1 | (~i2 | i)) * -104 + (i | i2) * 104 != 1) {
            return createCodesFromDrawableIds(args);
        }
        return createCodeFromDrawableId(args);
    }

    private static Object createCodesFromDrawableIds(Object[] args) {
        Object[] buildArgs = new Object[1];
        Object[] addAllArgs = new Object[2];
        Object[] mapArgs = new Object[2];
        // args[0] must hold a drawable array; any other type fails at this cast.
        com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[] drawables = (com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[]) args[0];
        int i = 2 % 2;
        int i1 = BoundsFactory.state + 68;
        int i2 = ~i1 + (i1 << 1);
        lastValue = i2 % 128;
        int i3 = i2 % 2;
        BoundsBuilder builder = (BoundsBuilder) BoundsBuilder.dispatch(new Object[0],
                1845314126, -1845314124, (int) System.currentTimeMillis());
        // The helper call maps the drawables with DrawableMapper.INSTANCE, and its result must be
        // an Iterable or the cast below fails.
        mapArgs[0] = DrawableMapper.INSTANCE;
        mapArgs[1] = drawables;
        addAllArgs[0] = builder;
        addAllArgs[1] = (Iterable) com.welrorel.protection.functional.InternalFailureException.blockingGetToken(mapArgs, 181065391,
                -181065389, (int) System.currentTimeMillis());
        // The inner dispatch is evaluated as the identityHashCode argument, so it runs first. It
        // receives the builder and the mapped Iterable, and its result is stored in buildArgs[0]
        // before the outer call reads buildArgs to produce the Bounds.
        Bounds bounds = (Bounds) BoundsBuilder.dispatch(buildArgs, -1882129851,
                1882129851,
                System.identityHashCode(buildArgs[0] = (BoundsBuilder) BoundsBuilder.dispatch(addAllArgs,
                675638288, -675638282, System.identityHashCode(builder))));
        // This folds state into lastValue with % 128; the value is used only for the parity test
        // and never enters the returned Bounds.
        int state = BoundsFactory.state;
        int i4 = state & ~0x1b | ~state & 0x1b;
        int i5 = -(-((state & 0x1b) << 1));
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        lastValue = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bounds;
    }

    private static Object createCodeFromDrawableId(Object[] args) {
        Object[] buildArgs = new Object[1];
        Object[] fourthArgs = new Object[2];
        Object[] thirdArgs = new Object[2];
        Object[] secondArgs = new Object[2];
        Object[] firstArgs = new Object[2];
        // args[0] must be a single drawable model; its four fields are added to the builder one
        // call at a time.
        com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable drawable = (com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable) args[0];
        int i = 2 % 2;
        int state = BoundsFactory.state;
        int i1 = (state ^ 0x35) + ((state & 0x35) << 1);
        BoundsFactory.lastValue = i1 % 128;
        int i2 = i1 % 2;
        // Each step stores the returned builder in slot 0 of the next args array and puts the next
        // field in slot 1. The calls must therefore keep this order: BuildConfig, Protection,
        // blockingGetToken, then protection.
        BoundsBuilder builder = (BoundsBuilder) (firstArgs[0] = (BoundsBuilder) BoundsBuilder.dispatch(new Object[0],
                1845314126, -1845314124, (int) System.currentTimeMillis()));
        firstArgs[1] = drawable.BuildConfig;
        BoundsBuilder withFirst = (BoundsBuilder) (secondArgs[0] = (BoundsBuilder) BoundsBuilder.dispatch(firstArgs,
                -1816166676, 1816166680, System.identityHashCode(builder)));
        secondArgs[1] = drawable.Protection;
        BoundsBuilder withSecond = (BoundsBuilder) (thirdArgs[0] = (BoundsBuilder) BoundsBuilder.dispatch(secondArgs,
                -1816166676, 1816166680, System.identityHashCode(withFirst)));
        thirdArgs[1] = drawable.blockingGetToken;
        // The third field goes through a different key pair from the other three fields.
        BoundsBuilder withThird = (BoundsBuilder) (fourthArgs[0] = (BoundsBuilder) BoundsBuilder.dispatch(thirdArgs,
                1150901049, -1150901042, System.identityHashCode(withSecond)));
        fourthArgs[1] = drawable.protection;
        // As in the array path, the inner call fills buildArgs[0] before the outer call builds the
        // Bounds.
        Bounds bounds = (Bounds) BoundsBuilder.dispatch(buildArgs, -1882129851,
                1882129851,
                System.identityHashCode(buildArgs[0] = (BoundsBuilder) BoundsBuilder.dispatch(fourthArgs,
                -1816166676, 1816166680, System.identityHashCode(withThird))));
        // The next state is derived from lastValue and reduced with % 128.
        int lastValue = BoundsFactory.lastValue;
        int i3 = lastValue & 0x2b;
        int i4 = (lastValue | 0x2b) & ~i3;
        int i5 = i3 << 1;
        int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
        BoundsFactory.state = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 32 / 0;
        }
        return bounds;
    }

    static Bounds fromDrawables(com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[] drawables) {
        // These keys sum to 0, which routes to the array builder.
        return (Bounds) dispatch(new Object[]{drawables}, -638213414, 638213414,
                (int) System.currentTimeMillis());
    }

    private static Bounds fromDrawable(com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable drawable) {
        // These keys sum to 1, which routes to the single-drawable builder.
        return (Bounds) dispatch(new Object[]{drawable}, -132528788, 132528789,
                (int) System.currentTimeMillis());
    }
}
