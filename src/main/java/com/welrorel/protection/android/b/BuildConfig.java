package com.welrorel.protection.android.b;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.onContextItemSelected;
import com.welrorel.protection.functional.setContentView;
import com.welrorel.protection.model.setVerticalScrollbarThumbDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class BuildConfig<T> implements Receiver<Receiver<com.welrorel.protection.model.Receiver<T>>>, setContentView<com.welrorel.protection.model.Receiver<T>> {
    private final setContentView<Long> tokenSupplier;
    private static int guardCounter = 1;
    private static int guardIndex;
    private final AtomicReference<setVerticalScrollbarThumbDrawable<com.welrorel.protection.model.Receiver<T>, List<Receiver<com.welrorel.protection.model.Receiver<T>>>>> state;
    private final Runnable dispatchTask;

    public BuildConfig(setContentView<com.welrorel.protection.model.Receiver<T>> source, Executor executor, setContentView<Long> tokenSupplier) {
        this.state = new AtomicReference<>(setVerticalScrollbarThumbDrawable.blockingGetToken(Collections.emptyList()));
        this.tokenSupplier = tokenSupplier;
        dispatchTask = () -> {
            executor.execute(new Dispatcher(source));
            int i = guardIndex;
            int i1 = ((i | 0x38) << 1) - (i ^ 0x38);
            int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
            guardCounter = i2 % 128;
            if (i2 % 2 != 0) {
                return;
            }
            int i3 = 33 / 0;
        };
    }

    @Override
    public final void accept(Receiver<com.welrorel.protection.model.Receiver<T>> receiver) {
        int i = guardCounter + 15 - 1;
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        guardIndex = i1 % 128;
        boolean odd = i1 % 2 != 0;
        getToken(receiver);
        if (!odd) {
            return;
        }
        throw null;
    }

    public final BuildConfig<T> Protection() {
        int i = guardCounter + 13;
        guardIndex = i % 128;
        if (i % 2 == 0) {
            this.dispatchTask.run();
            int i1 = guardIndex;
            int i2 = i1 ^ 0x73;
            int i3 = (i1 & 0x73 | i2) << 1;
            int i4 = -i2;
            int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
            guardCounter = i5 % 128;
            if (i5 % 2 != 0) {
                return this;
            }
            throw null;
        }
        this.dispatchTask.run();
        throw null;
    }

    /**
     * Hands the receiver a still valid cached token, or queues it and starts a fetch
     * when no fetch is pending yet.
     */
    public final void getToken(Receiver<com.welrorel.protection.model.Receiver<T>> receiver) {
        while (true) {
            setVerticalScrollbarThumbDrawable current = this.state.get();
            setVerticalScrollbarThumbDrawable next;
            boolean dispatch;
            if (!current.blockingGetToken()) {
                List<Receiver<com.welrorel.protection.model.Receiver<T>>> waiting = (List) current.blockingGetToken.BuildConfig();
                List<Receiver<com.welrorel.protection.model.Receiver<T>>> updated = new ArrayList<>(waiting.size() + 1);
                updated.addAll(waiting);
                updated.add(receiver);
                next = setVerticalScrollbarThumbDrawable.blockingGetToken(updated);
                int counter = guardCounter;
                int i4 = counter & 0x3b;
                int i5 = -(-(counter ^ 0x3b | i4));
                int i6 = (i4 & i5) + (i5 | i4);
                guardIndex = i6 % 128;
                dispatch = false;
            } else {
                int i3 = guardIndex;
                int i4 = ((i3 | 0x72) << 1) - (i3 ^ 0x72) - 1;
                guardCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    ((com.welrorel.protection.model.Receiver) current.getToken.BuildConfig())
                            .blockingGetToken(this.tokenSupplier.get().longValue());
                    throw null;
                }
                com.welrorel.protection.model.Receiver cached = (com.welrorel.protection.model.Receiver) current.getToken.BuildConfig();
                if (cached.blockingGetToken(this.tokenSupplier.get().longValue())) {
                    receiver.accept(cached);
                    int i5 = guardIndex;
                    int i6 = i5 & 0x2d;
                    int i7 = i5 ^ 0x2d | i6;
                    int i8 = (i6 & i7) + (i7 | i6);
                    guardCounter = i8 % 128;
                    if (i8 % 2 != 0) {
                        return;
                    }
                    throw null;
                }
                next = setVerticalScrollbarThumbDrawable.blockingGetToken(Collections.singletonList(receiver));
                int i5 = guardIndex;
                int i6 = (i5 & ~0x3f | ~i5 & 0x3f) - ~-(-((i5 & 0x3f) << 1)) - 1;
                guardCounter = i6 % 128;
                dispatch = true;
            }
            if (!this.state.compareAndSet(current, next)) {
                continue;
            }
            int counter = guardCounter;
            int i3 = counter & 0x71;
            int i4 = ((counter | 0x71) & ~i3) - ~-(-(i3 << 1)) - 1;
            int i5 = i4 % 128;
            guardIndex = i5;
            if (dispatch) {
                int i7 = (i5 & 0x37) + (i5 | 0x37);
                guardCounter = i7 % 128;
                boolean odd = i7 % 2 != 0;
                this.dispatchTask.run();
                if (!odd) {
                    int i9 = 99 / 0;
                }
                int counter1 = guardCounter;
                int i9 = counter1 & 0x71;
                int i10 = counter1 | 0x71;
                int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
                guardIndex = i11 % 128;
            }
            int i7 = guardIndex;
            int i8 = i7 & 0x3f;
            int i9 = i7 | 0x3f;
            int i10 = (i8 & i9) + (i9 | i8);
            guardCounter = i10 % 128;
            if (i10 % 2 != 0) {
                return;
            }
            throw null;
        }
    }

    @Override
    public final com.welrorel.protection.model.Receiver<T> get() {
        Protection<com.welrorel.protection.model.Receiver<T>> blockingValue = new Protection<>();
        getToken(blockingValue);
        com.welrorel.protection.model.Receiver<T> receiver = blockingValue.get();
        int i = guardIndex;
        int i1 = ((i | 0x77) << 1) - (i ^ 0x77);
        guardCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 15 / 0;
        }
        return receiver;
    }

    /** Fetches a fresh token unless a valid one is cached, then hands it to every waiting receiver. */
    final class Dispatcher implements Runnable {
        private static int innerCounter = 1;
        private static int innerIndex;
        private final setContentView<com.welrorel.protection.model.Receiver<T>> source;

        private Dispatcher(setContentView<com.welrorel.protection.model.Receiver<T>> source) {
            this.source = source;
        }

        @Override
        public final void run() {
            int counter = innerCounter;
            int i = counter & 0x49;
            int i1 = i - ~-(-(counter ^ 0x49 | i)) - 1;
            innerIndex = i1 % 128;
            boolean fetch;
            if (i1 % 2 == 0) {
                boolean valid = (Boolean) ((setVerticalScrollbarThumbDrawable) state.get()).getToken
                        .getToken((onContextItemSelected<com.welrorel.protection.model.Receiver, Boolean>) this::isTokenValid)
                        .blockingGetToken(Boolean.FALSE);
                fetch = !valid;
            } else {
                boolean valid = (Boolean) ((setVerticalScrollbarThumbDrawable) state.get()).getToken
                        .getToken((onContextItemSelected<com.welrorel.protection.model.Receiver, Boolean>) this::isTokenValid)
                        .blockingGetToken(Boolean.FALSE);
                int i3 = 58 / 0;
                fetch = !valid;
            }
            if (fetch) {
                com.welrorel.protection.model.Receiver<T> receiver = this.source.get();
                Iterator iterator = ((List) ((setVerticalScrollbarThumbDrawable) state.getAndSet(setVerticalScrollbarThumbDrawable.getToken(receiver)))
                        .blockingGetToken.blockingGetToken(Collections.emptyList())).iterator();
                int next = innerCounter + 77;
                while (true) {
                    innerIndex = next % 128;
                    if (!iterator.hasNext()) {
                        break;
                    }
                    int counter2 = innerCounter;
                    int i4 = counter2 & 0x3d;
                    int i5 = ((counter2 ^ 0x3d | i4) << 1) - ((counter2 | 0x3d) & ~i4);
                    innerIndex = i5 % 128;
                    if (i5 % 2 == 0) {
                        ((Receiver) iterator.next()).accept(receiver);
                        int counter3 = innerCounter;
                        int i6 = counter3 & 0x5d;
                        next = ((counter3 | 0x5d) & ~i6) - ~-(-(i6 << 1)) - 1;
                        continue;
                    }
                    ((Receiver) iterator.next()).accept(receiver);
                    throw null;
                }
            }
            int index = innerIndex;
            int i6 = (index & 0x5b) + (index | 0x5b);
            innerCounter = i6 % 128;
        }

        private Boolean isTokenValid(com.welrorel.protection.model.Receiver receiver) {
            int i = innerIndex + 39;
            innerCounter = i % 128;
            Boolean valid = receiver.blockingGetToken(tokenSupplier.get().longValue());
            int index = innerIndex;
            int i1 = index & ~0x79 | ~index & 0x79;
            int i2 = (index & 0x79) << 1;
            int i3 = (i1 & i2) + (i2 | i1);
            innerCounter = i3 % 128;
            if (i3 % 2 != 0) {
                return valid;
            }
            throw null;
        }
    }
}
