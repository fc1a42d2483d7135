/*
 * Connects a supplied source to a receiver. accept maps each item with mapper and hands the result
 * to target, while Protection and expanded take the view from sourceSupplier and expand it with
 * expander. All three route through the static dispatch, which picks the path from its selector
 * and check arguments and advances the static counters branchSeed and branchMark, which every
 * instance shares.
 */
package app.tango.o;

public final class MappingReceiver<T, S, D> implements com.welrorel.protection.functional.ProtectionException,
        com.welrorel.protection.functional.Receiver<T> {
    private final com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.functional.setContentView<D>> sourceSupplier;
    private final com.welrorel.protection.functional.Receiver<S> target;
    private final com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<T, S> mapper;
    private final com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<D, com.welrorel.protection.functional.setContentView<T>> expander;
    /**
     * These counters are shared by all instances; dispatch and expand advance each one modulo 128
     * from the other's value.
     */
    private static int branchSeed = 1;
    private static int branchMark = 0;

    public MappingReceiver(com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.functional.setContentView<D>> sourceSupplier,
            com.welrorel.protection.functional.Receiver<S> target,
            com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<T, S> mapper,
            com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<D, com.welrorel.protection.functional.setContentView<T>> expander) {
        this.sourceSupplier = sourceSupplier;
        this.target = target;
        this.mapper = mapper;
        this.expander = expander;
    }

    @Override
    public final Object Protection() {
        return dispatch(new Object[]{this}, 785456259, -785456258, System.identityHashCode(this));
    }

    private com.welrorel.protection.functional.setContentView<T> expanded() {
        return (com.welrorel.protection.functional.setContentView) dispatch(new Object[]{this}, -1118063005, 1118063005,
                System.identityHashCode(this));
    }

    @Override
    public final void accept(T item) {
        dispatch(new Object[]{this, item}, 318306158, -318306156, System.identityHashCode(this));
    }

    // The selector arguments pick between forwarding a mapped item, expanding the source, and the plain expansion.
    public static Object dispatch(Object[] args, int selector, int check, int salt) {
        int notSalt = ~salt;
        // The branch value comes out as selector + check: Protection passes 785456259 and
        // -785456258, giving 1, accept gives 2, and expanded gives 0, which falls through to
        // expand.
        int branch = selector * -159 + check * -159 + (~selector | check) * 160 + (~(notSalt | selector) | ~(selector | check)) * -160 + (selector | ~(~check | notSalt)) * 160;
        if (branch != 1) {
            if (branch != 2) {
                return expand(args);
            }
            // accept packs the receiver in args[0] and the item in args[1].
            MappingReceiver receiver = (MappingReceiver) args[0];
            Object item = args[1];
            int zero = 2 % 2;
            int mark = MappingReceiver.branchMark;
            // This equals branchMark + 0x17, written with bitwise terms.
            int step = (mark & 0x17) - ~(mark | 0x17) - 1;
            MappingReceiver.branchSeed = step % 128;
            int parity = step % 2;
            // The mapper's result goes straight to target; if the mapper throws, the exception
            // propagates out of accept and target receives nothing for that item.
            receiver.target.accept(receiver.mapper.BuildConfig(item));
            int nextStep = MappingReceiver.branchMark + 73;
            MappingReceiver.branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
            return null;
        }
        // Branch 1 re-enters dispatch with expanded's selector pair, so Protection returns the
        // same kind of view as expanded().
        Object[] expandArgs = new Object[1];
        MappingReceiver receiver = (MappingReceiver) (expandArgs[0] = (MappingReceiver) args[0]);
        int zero = 2 % 2;
        int seed = MappingReceiver.branchSeed;
        int mixed = seed ^ 0x19;
        int doubled = (seed & 0x19 | mixed) << 1;
        int negated = -mixed;
        // This works out to branchSeed + 0x19; for example, a seed of 1 gives 26.
        int step = (doubled & negated) + (doubled | negated);
        MappingReceiver.branchMark = step % 128;
        int parity = step % 2;
        com.welrorel.protection.functional.setContentView view = (com.welrorel.protection.functional.setContentView) dispatch(expandArgs,
                -1118063005, 1118063005, System.identityHashCode(receiver));
        int nextStep = MappingReceiver.branchMark + 53;
        MappingReceiver.branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return view;
    }

    private static Object expand(Object[] args) {
        MappingReceiver receiver = (MappingReceiver) args[0];
        int zero = 2 % 2;
        int seed = MappingReceiver.branchSeed;
        // This equals branchSeed + 9; a seed of 1 gives 10.
        int step = (seed ^ 9) + ((seed & 9) << 1);
        branchMark = step % 128;
        if (step % 2 != 0) {
            ((com.welrorel.protection.functional.setContentView) receiver.sourceSupplier.Protection()).Protection(receiver.expander);
            throw null;
        }
        // Asks sourceSupplier for a fresh view on every call and applies expander to it through
        // the view's Protection method.
        com.welrorel.protection.functional.setContentView view = ((com.welrorel.protection.functional.setContentView) receiver.sourceSupplier.Protection())
                .Protection(receiver.expander);
        int nextStep = MappingReceiver.branchSeed + 99;
        branchMark = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return view;
    }
}
