/*
 * Keeps the latest value produced by a supplier and hands it to receivers, either at once or after
 * a refresh. An AtomicReference holds a state that deliver reads either as a stored value or as a
 * list of waiting receivers; deliver changes it in a compareAndSet retry loop and runs the task
 * when its swap queues the first receiver onto an empty list, or when it drops a stored value that
 * failed the check. A Subscription fetches a fresh value from the supplier, swaps it into the
 * state with getAndSet and passes it to every receiver the old state held. Each public method
 * packs its arguments into an Object array and calls the static dispatch, whose key pair picks the
 * handler. take registers a BlockingValue with the key pair subscribe uses and then blocks on it.
 */
package app.tango.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements both functional interfaces without type arguments, so accept takes any Object and
 * Protection returns Object, and callers must cast.
 */
public final class Publisher<T> implements com.welrorel.protection.functional.ProtectionException, com.welrorel.protection.functional.Receiver
{
    /**
     * Static, so they are shared by every Publisher; each handler adds a constant to one of them
     * and writes the result to the other.
     */
    private static int index = 1;
    private static int seed;
    /**
     * Supplies the Long that deliver passes, together with a stored value, to
     * onOptionsItemSelected.Protection before handing that value out.
     */
    private final com.welrorel.protection.functional.ProtectionException<Long> source;
    /**
     * Starts as a state built from an empty receiver list; deliver replaces it only through
     * compareAndSet, and Subscription swaps it through getAndSet, so each change installs a fully
     * built state object.
     */
    private final AtomicReference<com.welrorel.protection.model.setScrollIndicators<com.welrorel.protection.model.onOptionsItemSelected<T>, List<com.welrorel.protection.functional.Receiver<com.welrorel.protection.model.onOptionsItemSelected<T>>>>> state = new AtomicReference((com.welrorel.protection.model.setScrollIndicators.Protection(new Object[]{Collections.emptyList()}, 136291462, -136291461, (int)System.currentTimeMillis())));
    /**
     * Built once in the constructor from the executor and supplier; deliver and runTask run it on
     * the calling thread.
     */
    private final Runnable task;
    
    // Routes to the implementation selected by the key arguments.
    public static Object dispatch(final Object[] args, final int n, final int n2, final int n3) {
        final int n4 = ~n3;
        final int n5 = n4 | n;
        final int n6 = ~n2;
        final int n7 = ~n;
        // The switch value is computed from all three arguments; public methods pass a fixed key
        // pair plus an identity hash or the clock as n3, and any value outside 1 to 7 falls to
        // runTask.
        switch (n * -51 + n2 * 53 + ~(n5 | n2) * 52 + (~n5 | (~(n6 | n) | ~(n6 | n4))) * -52 + (~(n7 | n2) | ~(n4 | n7)) * 52) {
            default: {
                return runTask(args);
            }
            case 1: {
                // Reads the arguments in the order runOn packs them: publisher, executor,
                // supplier.
                final Publisher publisher = (Publisher)args[0];
                final Executor executor = (Executor)args[1];
                final com.welrorel.protection.functional.ProtectionException supplier = (com.welrorel.protection.functional.ProtectionException)args[2];
                final int zero = 2 % 2;
                // Hands a new Subscription for the supplier to the executor and returns null;
                // which thread runs it is up to the executor.
                executor.execute(publisher.new Subscription(supplier, (byte)0));
                final int n8 = Publisher.index;
                // With index at its initial 1, n9 is 1 + 0x4A = 75 and n10 = n9 - 1 = 74, so seed
                // becomes 74.
                final int n9 = (n8 ^ 0x4A) + ((n8 & 0x4A) << 1);
                final int n10 = ~n9 + (n9 << 1);
                Publisher.seed = n10 % 128;
                final int n11 = n10 % 2;
                return null;
            }
            case 2: {
                return acceptReceiver(args);
            }
            case 3: {
                return getProtection(args);
            }
            case 4: {
                return getSelected(args);
            }
            case 5: {
                return getBlockingRef(args);
            }
            case 6: {
                return take(args);
            }
            case 7: {
                return deliver(args);
            }
        }
    }
    
    private static Object getProtection(final Object[] array) {
        final Publisher publisher = (Publisher)array[0];
        final int seed = 2 % 2;
        final int n = Publisher.seed & 0x65;
        final int n2 = Publisher.seed ^ 0x65 | n;
        // n3 equals seed + 0x65: from seed at its initial 0 it is 101, which is odd, so the
        // handler returns source.
        final int n3 = (n & n2) + (n2 | n);
        Publisher.index = n3 % 128;
        final int n4 = n3 % 2;
        final com.welrorel.protection.functional.ProtectionException source = publisher.source;
        if (n4 == 0) {
            throw null;
        }
        return source;
    }
    
    private static Object getSelected(final Object[] array) {
        final Publisher publisher = (Publisher)array[0];
        final int seed = 2 % 2;
        final int n = Publisher.seed + 100;
        // ~n + (n << 1) equals n - 1, so n2 is seed + 99; from seed 0 it is 99, which is odd, and
        // the result comes from the second dispatch call.
        final int n2 = ~n + (n << 1);
        Publisher.index = n2 % 128;
        if (n2 % 2 == 0) {
            final com.welrorel.protection.model.onOptionsItemSelected onOptionsItemSelected = (com.welrorel.protection.model.onOptionsItemSelected)dispatch(new Object[] { publisher }, -1471267190, 1471267196, System.identityHashCode(publisher));
            throw null;
        }
        // Re-enters dispatch with the same key pair current() uses and returns that result.
        return (com.welrorel.protection.model.onOptionsItemSelected)dispatch(new Object[] { publisher }, -1471267190, 1471267196, System.identityHashCode(publisher));
    }
    
    private static Object getBlockingRef(final Object[] array) {
        final Publisher publisher = (Publisher)array[0];
        final int seed = 2 % 2;
        final int n = (Publisher.seed ^ 0x9 | Publisher.seed & 0x9) << 1;
        final int n2 = -(~Publisher.seed & 0x9 | Publisher.seed & ~0x9);
        // n3 works out to seed + 9: from seed 0, n is 18 and n2 is -9, so n3 is 9, which is odd,
        // and the reference is returned.
        final int n3 = (n & n2) + (n2 | n);
        Publisher.index = n3 % 128;
        final int n4 = n3 % 2;
        // Hands out the AtomicReference itself rather than its content, so the caller can read or
        // swap the shared state directly.
        final AtomicReference state = publisher.state;
        if (n4 == 0) {
            final int n5 = 67 / 0;
        }
        return state;
    }
    
    private static Object acceptReceiver(final Object[] args) {
        final Object[] subscribeArgs = new Object[2];
        // The publisher goes straight into slot 0 of the array that is forwarded below.
        final Publisher publisher = (Publisher)(subscribeArgs[0] = (Publisher)args[0]);
        final Object receiver = args[1];
        final int seed = 2 % 2;
        final int n = Publisher.seed & 0x6B;
        final int n2 = -(-(Publisher.seed | 0x6B));
        // n3 equals seed + 0x6B; from seed 0 it is 107, which is odd, so the plain forward and
        // return null are taken.
        final int n3 = (n ^ n2) + ((n2 & n) << 1);
        Publisher.index = n3 % 128;
        final int n4 = n3 % 2;
        subscribeArgs[1] = (com.welrorel.protection.functional.Receiver)receiver;
        final int identityHashCode = System.identityHashCode(publisher);
        if (n4 == 0) {
            dispatch(subscribeArgs, -1360233272, 1360233279, identityHashCode);
            ((Object)null).hashCode();
            throw null;
        }
        // Uses the same key pair and identity-hash argument that subscribe passes, so both calls
        // reach one handler for a given publisher.
        dispatch(subscribeArgs, -1360233272, 1360233279, identityHashCode);
        return null;
    }
    
    /**
     * Only the task receives the supplier and executor; source is kept for the check deliver
     * applies to a stored value.
     */
    public Publisher(final com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.model.onOptionsItemSelected<T>> supplier, final Executor executor, final com.welrorel.protection.functional.ProtectionException<Long> source) {
        this.source = source;
        this.task = new RefreshTask(this, executor, supplier);
    }
    
    private static Object take(final Object[] array) {
        final Publisher publisher = (Publisher)array[0];
        final int seed = 2 % 2;
        // A new BlockingValue for each call, so concurrent take calls each wait on their own
        // value.
        final BlockingValue blockingValue = new BlockingValue<>();
        // Same key pair and identity-hash argument as subscribe, with the BlockingValue in the
        // receiver slot.
        dispatch(new Object[] { publisher, blockingValue }, -1360233272, 1360233279, System.identityHashCode(publisher));
        // Waits inside BlockingValue.Protection while its holder's check stays true; an accept on
        // the BlockingValue replaces the holder and wakes this thread.
        final com.welrorel.protection.model.onOptionsItemSelected onOptionsItemSelected = (com.welrorel.protection.model.onOptionsItemSelected)blockingValue.Protection();
        final int n = Publisher.index & 0x6B;
        final int n2 = -(-(Publisher.index ^ 0x6B | n));
        // n3 equals index + 0x6B; with index at 1 it is 108, which is even, and the value is
        // returned.
        final int n3 = (n & n2) + (n2 | n);
        Publisher.seed = n3 % 128;
        if (n3 % 2 != 0) {
            throw null;
        }
        return onOptionsItemSelected;
    }
    
    private static Object runTask(final Object[] array) {
        final Publisher o = (Publisher)array[0];
        final int seed = 2 % 2;
        final int n = Publisher.seed ^ 0x4B;
        final int n2 = (Publisher.seed & 0x4B | n) << 1;
        final int n3 = -n;
        // n2 is 2 * (seed | 0x4B) and n3 is -(seed ^ 0x4B), so n4 is seed + 0x4B; from seed 0 it
        // is 75, which is odd, and the task runs once before the publisher is returned.
        final int n4 = ((n2 | n3) << 1) - (n2 ^ n3);
        Publisher.index = n4 % 128;
        if (n4 % 2 == 0) {
            o.task.run();
            final int n5 = 48 / 0;
            return o;
        }
        o.task.run();
        return o;
    }
    
    // Hands a still valid stored value straight to the receiver; otherwise queues the receiver
    // and starts the task when no receivers were pending yet.
    private static Object deliver(final Object[] args) {
        final Publisher publisher = (Publisher)args[0];
        final com.welrorel.protection.functional.Receiver receiver = (com.welrorel.protection.functional.Receiver)args[1];
        final int seed = 2 % 2;
        boolean startTask;
        com.welrorel.protection.model.setScrollIndicators current;
        com.welrorel.protection.model.setScrollIndicators next;
        do {
            // Each pass re-reads the state and builds a replacement from that snapshot; if another
            // thread swapped the state first, the compareAndSet fails and the pass starts over, so
            // no queued receiver is lost.
            current = (com.welrorel.protection.model.setScrollIndicators)publisher.state.get();
            // This check on the state decides whether it is read as a stored value, through its
            // protection field, or as a receiver list, through its getToken field.
            if ((Boolean)com.welrorel.protection.model.setScrollIndicators.Protection(new Object[] { current }, -2012889190, 2012889193, System.identityHashCode(current))) {
                final int n = Publisher.index + 19;
                Publisher.seed = n % 128;
                final int n2 = n % 2;
                final com.welrorel.protection.model.onOptionsItemSelected selected = (com.welrorel.protection.model.onOptionsItemSelected)current.protection.Protection();
                // The stored value is handed out only when this check, given the Long that source
                // returns now, is true; Subscription.evaluate uses the same keys.
                if ((Boolean)com.welrorel.protection.model.onOptionsItemSelected.Protection(new Object[] { selected, ((Long)publisher.source.Protection()).longValue() }, -623337538, 623337542, System.identityHashCode(selected))) {
                    final int n3 = Publisher.index;
                    final int n4 = (n3 ^ 0xE) + ((n3 & 0xE) << 1) - 1;
                    Publisher.seed = n4 % 128;
                    final int n5 = n4 % 2;
                    // The receiver is called before any compareAndSet and the method returns right
                    // after, so the state is left unchanged and the task is not started.
                    receiver.accept(selected);
                    final int n6 = (Publisher.seed ^ 0x54) + ((Publisher.seed & 0x54) << 1);
                    final int n7 = ~n6 + (n6 << 1);
                    Publisher.index = n7 % 128;
                    if (n7 % 2 == 0) {
                        throw null;
                    }
                    return null;
                }
                // A stored value that fails the check is dropped: the new state holds only this
                // receiver, and startTask runs the task once the swap succeeds.
                next = (com.welrorel.protection.model.setScrollIndicators)com.welrorel.protection.model.setScrollIndicators.Protection(new Object[] { Collections.singletonList(receiver) }, 136291462, -136291461, (int)System.currentTimeMillis());
                final int n3 = Publisher.seed + 23;
                Publisher.index = n3 % 128;
                final int n4 = n3 % 2;
                startTask = true;
            }
            else {
                // A state that is not a stored value yields the receivers already waiting.
                final List receivers = (List)current.getToken.Protection();
                final int size = receivers.size();
                final int n = size & ~1 | ~size & 1;
                final int n2 = -(-((size & 1) << 1));
                // The capacity is (size ^ 1) + 2 * (size & 1), which is size + 1 for any size:
                // with 3 waiting receivers n is 2, n2 is 2 and the capacity is 4, room for the old
                // list plus this receiver.
                final List list = new ArrayList<>((n ^ n2) + ((n2 & n) << 1));
                // The list is copied rather than extended, because changing the list inside the
                // current state would alter shared state outside the compareAndSet.
                list.addAll(receivers);
                list.add(receiver);
                next = (com.welrorel.protection.model.setScrollIndicators)com.welrorel.protection.model.setScrollIndicators.Protection(new Object[] { list }, 136291462, -136291461, (int)System.currentTimeMillis());
                final int n3 = Publisher.index;
                final int n4 = ((n3 | 0x79) << 1) - ~-(n3 ^ 0x79) - 1;
                Publisher.seed = n4 % 128;
                final int n5 = n4 % 2;
                // Only the receiver whose swap turns an empty list into a one-entry list starts
                // the task; later ones stay queued until the list is drained.
                startTask = size == 0;
            }
        } while (!publisher.state.compareAndSet(current, next));
        final int n = (Publisher.seed ^ 0x79) - ~-(-((Publisher.seed & 0x79) << 1)) - 1;
        final int n2 = n % 128;
        Publisher.index = n2;
        final int n3 = n % 2;
        // startTask comes from the pass whose compareAndSet succeeded, so a task run is started
        // only by a swap that installed a new waiting list.
        if (startTask) {
            final int n4 = ((n2 | 0x7D) << 1) - (n2 ^ 0x7D);
            Publisher.seed = n4 % 128;
            if (n4 % 2 != 0) {
                publisher.task.run();
                final int n5 = 44 / 0;
            }
            else {
                publisher.task.run();
            }
        }
        final int n6 = Publisher.seed;
        final int n7 = n6 & ~0xB | ~n6 & 0xB;
        final int n8 = -(-((n6 & 0xB) << 1));
        final int n9 = (n7 ^ n8) + ((n8 & n7) << 1);
        Publisher.index = n9 % 128;
        final int n10 = n9 % 2;
        return null;
    }
    
    /**
     * Packs this publisher, the executor and the supplier in the order that case 1 of dispatch
     * reads them.
     */
    private void runOn(final Executor executor, final com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.model.onOptionsItemSelected<T>> supplier) {
        dispatch(new Object[] { this, executor, supplier }, -694089067, 694089068, System.identityHashCode(this));
    }
    
    @Override
    public final void accept(final Object receiver) {
        dispatch(new Object[] { this, receiver }, 1007460038, -1007460036, System.identityHashCode(this));
    }
    
    @Override
    public final Object Protection() {
        return dispatch(new Object[] { this }, 1447277911, -1447277907, System.identityHashCode(this));
    }
    
    /**
     * take and acceptReceiver call dispatch with this same key pair and identity-hash argument, so
     * all three reach one handler for a given publisher.
     */
    public final void subscribe(final com.welrorel.protection.functional.Receiver<com.welrorel.protection.model.onOptionsItemSelected<T>> receiver) {
        dispatch(new Object[] { this, receiver }, -1360233272, 1360233279, System.identityHashCode(this));
    }
    
    /**
     * The result is cast back to Publisher, matching runTask, which returns its publisher after
     * running the task.
     */
    public final Publisher<T> self() {
        return (Publisher<T>)dispatch(new Object[] { this }, -370494867, 370494867, System.identityHashCode(this));
    }
    
    /**
     * Uses the key pair that getSelected also passes when it re-enters dispatch.
     */
    public final com.welrorel.protection.model.onOptionsItemSelected<T> current() {
        return (com.welrorel.protection.model.onOptionsItemSelected<T>)dispatch(new Object[] { this }, -1471267190, 1471267196, System.identityHashCode(this));
    }
    
    /**
     * Refresh job: unless a check on the current state's stored value yields true, it fetches a
     * new value, installs it and notifies the receivers the old state held.
     */
    final class Subscription implements Runnable
    {
        /**
         * Static counters shared by all Subscriptions of every Publisher; offset starts at 1 and
         * index at 0.
         */
        private static int index;
        private static int offset = 1;
        private final com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.model.onOptionsItemSelected<T>> supplier;
        /**
         * Set to the enclosing publisher in the constructor; the static handlers reach that
         * publisher's state and source through it.
         */
        private Publisher outer;
        
        // Routes to the implementation selected by the key arguments.
        public static Object dispatch(final Object[] args, final int n, final int n2, final int n3) {
            final int n4 = ~(~n | n2);
            // A switch value of 1 reaches evaluate; every other value goes to notifyReceivers.
            switch (n * 71 + n2 * -69 + (~(n2 | n3) | n4) * -140 + ~(n | n2 | n3) * 70 + (~(n | n3) | (~(~n2 | n) | n4)) * 70) {
                default: {
                    return notifyReceivers(args);
                }
                case 1: {
                    return evaluate(args);
                }
            }
        }
        
        private Subscription(final com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.model.onOptionsItemSelected<T>> supplier) {
            this.outer = Publisher.this;
            this.supplier = supplier;
        }
        
        private static Object notifyReceivers(final Object[] array) {
            final Object[] mapArgs = new Object[2];
            final Publisher.Subscription subscription = (Publisher.Subscription)array[0];
            final int n = 2 % 2;
            // Takes the protection field of the publisher's current state, read through the
            // AtomicReference that dispatch returns for these keys.
            final com.welrorel.protection.functional.setContentView next = (com.welrorel.protection.functional.setContentView)(mapArgs[0] = ((com.welrorel.protection.model.setScrollIndicators)((AtomicReference)Publisher.dispatch(new Object[] { subscription.outer }, 295876747, -295876742, (int)System.currentTimeMillis())).get()).protection);
            // ValidityFilter wraps this Subscription and is applied to that field through
            // setContentView.getToken.
            mapArgs[1] = new ValidityFilter(subscription);
            // getToken receives Boolean.FALSE; a false result leads to a fetch, and a true result
            // skips to the end without notifying any receiver.
            if (!(Boolean)((com.welrorel.protection.functional.setContentView)com.welrorel.protection.functional.setContentView.getToken(mapArgs, -1017757441, 1017757442, System.identityHashCode(next))).getToken(Boolean.FALSE)) {
                // With offset at its initial 1, n2 is 88, which is even, so the path that builds
                // array2 below is taken.
                final int n2 = Publisher.Subscription.offset + 87;
                Publisher.Subscription.index = n2 % 128;
                if (n2 % 2 != 0) {
                    final Object[] array2 = { (com.welrorel.protection.model.onOptionsItemSelected)subscription.supplier.Protection() };
                    ((List)((com.welrorel.protection.model.setScrollIndicators)((AtomicReference)Publisher.dispatch(new Object[] { subscription.outer }, 295876747, -295876742, (int)System.currentTimeMillis())).getAndSet((com.welrorel.protection.model.setScrollIndicators)com.welrorel.protection.model.setScrollIndicators.Protection(array2, 650044418, -650044418, (int)System.currentTimeMillis()))).getToken.getToken(Collections.emptyList())).iterator();
                    ((Object)null).hashCode();
                    throw null;
                }
                final Object[] array2 = new Object[1];
                // The supplier is called once, and the same value goes into the new state and to
                // every receiver.
                final com.welrorel.protection.model.onOptionsItemSelected selected = (com.welrorel.protection.model.onOptionsItemSelected)(array2[0] = (com.welrorel.protection.model.onOptionsItemSelected)subscription.supplier.Protection());
                // getAndSet installs the new state and returns the old one in one atomic step, so
                // a receiver that deliver queued before the swap is in this list, and a later
                // deliver sees the new state.
                final Iterator iterator = ((List)((com.welrorel.protection.model.setScrollIndicators)((AtomicReference)Publisher.dispatch(new Object[] { subscription.outer }, 295876747, -295876742, (int)System.currentTimeMillis())).getAndSet((com.welrorel.protection.model.setScrollIndicators)com.welrorel.protection.model.setScrollIndicators.Protection(array2, 650044418, -650044418, (int)System.currentTimeMillis()))).getToken.getToken(Collections.emptyList())).iterator();
                while (iterator.hasNext()) {
                    final int n3 = Publisher.Subscription.index;
                    final int n4 = n3 ^ 0x6F;
                    final int n5 = (n3 & 0x6F | n4) << 1;
                    final int n6 = -n4;
                    final int n7 = ((n5 | n6) << 1) - (n5 ^ n6);
                    Publisher.Subscription.offset = n7 % 128;
                    final int n8 = n7 % 2;
                    ((com.welrorel.protection.functional.Receiver)iterator.next()).accept(selected);
                    final int n9 = Publisher.Subscription.offset;
                    final int n10 = n9 & 3;
                    final int n11 = (n9 ^ 3 | n10) << 1;
                    final int n12 = -((n9 | 3) & ~n10);
                    final int n13 = ((n11 | n12) << 1) - (n12 ^ n11);
                    Publisher.Subscription.index = n13 % 128;
                    if (n13 % 2 != 0) {
                        final int n14 = 3 / 5;
                    }
                }
            }
            final int n15 = Publisher.Subscription.offset;
            final int n16 = n15 & 3;
            final int n17 = n15 ^ 3 | n16;
            // n16 is offset & 3 and n17 is offset | 3, so n18 is offset + 3; the result only feeds
            // index.
            final int n18 = ((n16 | n17) << 1) - (n17 ^ n16);
            Publisher.Subscription.index = n18 % 128;
            final int n19 = n18 % 2;
            return null;
        }
        
        /**
         * Packs this Subscription and the value in the order evaluate reads them; the result is
         * cast to Boolean, the type evaluate returns.
         */
        private Boolean test(final com.welrorel.protection.model.onOptionsItemSelected<T> onOptionsItemSelected) {
            return (Boolean)dispatch(new Object[] { this, onOptionsItemSelected }, 533774772, -533774771, System.identityHashCode(this));
        }
        
        private static Object evaluate(final Object[] args) {
            final Publisher.Subscription subscription = (Publisher.Subscription)args[0];
            final com.welrorel.protection.model.onOptionsItemSelected onOptionsItemSelected = (com.welrorel.protection.model.onOptionsItemSelected)args[1];
            final int n = 2 % 2;
            // With offset at its initial 1, offset + 59 is 60, which is even, so the check at the
            // final return is used.
            final int offset = Publisher.Subscription.offset + 59;
            Publisher.Subscription.index = offset % 128;
            if (offset % 2 != 0) {
                final Boolean b = (Boolean)com.welrorel.protection.model.onOptionsItemSelected.Protection(new Object[] { onOptionsItemSelected, Long.valueOf(((Long)((com.welrorel.protection.functional.ProtectionException)Publisher.dispatch(new Object[] { subscription.outer }, -2139206179, 2139206182, (int)System.currentTimeMillis())).Protection()).longValue()) }, -623337538, 623337542, System.identityHashCode(onOptionsItemSelected));
                b.booleanValue();
                int n2 = 68 / 0;
                return b;
            }
            // Checks the value against a Long fetched through the outer publisher at call time,
            // using the keys deliver uses for its check on a stored value.
            final Boolean b2 = (Boolean)com.welrorel.protection.model.onOptionsItemSelected.Protection(new Object[] { onOptionsItemSelected, Long.valueOf(((Long)((com.welrorel.protection.functional.ProtectionException)Publisher.dispatch(new Object[] { subscription.outer }, -2139206179, 2139206182, (int)System.currentTimeMillis())).Protection()).longValue()) }, -623337538, 623337542, System.identityHashCode(onOptionsItemSelected));
            b2.booleanValue();
            return b2;
        }
        
        @Override
        public final void run() {
            // Enters dispatch with only this Subscription in the array, the shape notifyReceivers
            // reads.
            dispatch(new Object[] { this }, -1168641183, 1168641183, System.identityHashCode(this));
        }
        
        /**
         * Delegates to the private constructor; the byte argument is ignored and only separates
         * this overload from that one.
         */
        Subscription(final com.welrorel.protection.functional.ProtectionException supplier, final byte b) {
            this((com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.model.onOptionsItemSelected<T>>)supplier);
        }
    }
}
