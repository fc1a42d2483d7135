// Stand-in for gomobile's go.Seq (the Java half of a gomobile bind). No registry serves it: the real
// class ships inside the Go-built native library behind the quasario and cyvaren packages. This one
// keeps the Java side of the reference bookkeeping: how many Java proxies hold each Go refnum.
package go;

import java.lang.ref.Cleaner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Seq {

    /** A Java object that stands for a Go object, known to the Go side by its refnum. */
    public interface Proxy {
        int incRefnum();
    }

    private static final Cleaner CLEANER = Cleaner.create();
    private static final ConcurrentHashMap<Integer, AtomicInteger> GO_REFS = new ConcurrentHashMap<>();

    private Seq() {
    }

    /** Loads the bind before the first call crosses into Go; there is no Go library to load here. */
    public static void touch() {
    }

    /** Ties the Go object's lifetime to the proxy: the reference is dropped when the proxy is collected. */
    public static void trackGoRef(int refnum, Proxy proxy) {
        incGoRef(refnum, proxy);
        CLEANER.register(proxy, () -> decGoRef(refnum));
    }

    /** One more Java holder of the Go object refnum (a proxy handed back to Go). */
    public static void incGoRef(int refnum, Proxy proxy) {
        GO_REFS.computeIfAbsent(refnum, k -> new AtomicInteger()).incrementAndGet();
    }

    static void decGoRef(int refnum) {
        // At zero the entry is just removed; gomobile's Seq instead has the Go side release the
        // object the refnum names.
        GO_REFS.computeIfPresent(refnum, (k, count) -> count.decrementAndGet() <= 0 ? null : count);
    }
}
