/*
 * Builds and edits java.net.URL values: it splits a URI's raw query into key/value entries, merges
 * them with a caller's map, URL-encodes each entry, and reassembles scheme, authority, path, query
 * and fragment. Parsing runs parse → splitString → parsePair for each piece, and encoding runs
 * through encodeEntry (reached via access$64000). The strings used for split and join come from
 * decryptString, which decodes a character buffer by calling methods found through HiddenClasses
 * and caching them under fixed integer keys. Most methods read and rewrite the static counters, so
 * the order of earlier calls decides which branch a later call takes.
 */
package app.tango.internal;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

public final class UrlQueries {

    /**
     * Table that methodName subtracts from; initStatics sets it to an empty array, so methodName
     * only succeeds for lengths that return before reading any entry.
     */
    private static byte[] keyBytes;
    private static int seedValue;
    private static int stateA;
    private static int stateB;
    /**
     * Both counters are reduced with % 128 wherever they are written, so they stay in 0..127;
     * methods add a constant and use the parity of the sum to pick a branch.
     */
    static int counter;
    static int nextCounter;
    /**
     * Passed to the per-character decode method, and, XORed with a constant, to
     * CipherState.prepare.
     */
    private static long tokenKey;

    static {
        // Runs first so keyBytes is set before any later static code can reach methodName.
        initStatics();
        stateA = 0;
        stateB = 1;
        counter = 0;
        nextCounter = 1;
        tokenKey = -8255755056768852624L;
    }

    /**
     * Ignores code, mask and seed and hands args (with the query string in slot 0) to splitString.
     */
    public static Object parse(Object[] args, int code, int mask, int seed) {
        return splitString(args);
    }

    public static URL buildUrl(URI baseUri, Map<String, String> map) throws MalformedURLException {
        Object[] filterArgs = new Object[2];
        // getRawQuery keeps percent-escapes, so entries are decoded once in parsePair rather than
        // twice; the wrapped value is also kept in filterArgs[0] for getToken.
        com.welrorel.protection.functional.setContentView rawQuery = (com.welrorel.protection.functional.setContentView) (filterArgs[0] = com.welrorel.protection.functional.setContentView.Protection(baseUri.getRawQuery()));
        filterArgs[1] = PairFilter.INSTANCE;
        com.welrorel.protection.functional.setContentView query = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(filterArgs,
                -1017757441, 1017757442, System.identityHashCode(rawQuery));
        Object[] joinArgs = new Object[3];
        // Turns the filtered query entries plus the caller's map entries into one Map through
        // nested helper calls; each call gets fixed constants and the current time.
        Map queryParams = (Map) PairFactory.invoke(new Object[]{(Iterable) com.welrorel.protection.functional.accept.protection(new Object[]{(Iterable) com.welrorel.protection.functional.accept.protection(new Object[]{new Iterable[]{query,
                Collections.singleton(map.entrySet())}}, -714634654, 714634655, (int) System.currentTimeMillis())},
                997119425, -997119423, (int) System.currentTimeMillis())}, -976847030, 976847031,
                (int) System.currentTimeMillis());
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        Object[] separator = new Object[1];
        // Decodes the string later passed to TextJoiner as the join separator;
        // ExpandableListView.getPackedPositionType(0L) supplies the offset.
        decryptString("", packedPositionType, separator);
        joinArgs[0] = ((String) separator[0]).intern();
        joinArgs[1] = EntryEncoder.INSTANCE;
        joinArgs[2] = queryParams.entrySet();
        // Joins the map entries, each run through EntryEncoder, into one query string.
        String str = (String) TextJoiner.invoke(joinArgs, 75392142, -75392141, (int) System.currentTimeMillis());
        StringBuilder append = new StringBuilder().append(baseUri.getScheme());
        // getGidForName("") supplies the offset from a platform lookup; the decoded text goes
        // between the scheme and the authority.
        int offset = -1 - android.os.Process.getGidForName("");
        Object[] schemeSeparator = new Object[1];
        decryptString("", offset, schemeSeparator);
        // The query text is added only when queryParams has entries, and the fragment only when
        // the URI has one; otherwise empty strings are appended.
        String url = append.append(((String) schemeSeparator[0]).intern()).append(baseUri.getAuthority()).append(baseUri.getPath())
                .append(queryParams.isEmpty() ? "" : "".concat(String.valueOf(str)))
                .append(baseUri.getFragment() != null ? new StringBuilder("").append(baseUri.getFragment()).toString() : "")
                .toString();
        // A malformed assembled string surfaces as MalformedURLException to the caller.
        return new URL(url);
    }

    /**
     * Splits the query on a decoded separator, maps each piece to an Iterable of entries via
     * PairParser, then flattens those into one Iterable.
     */
    private static Object splitString(Object[] objArr) {
        String str = (String) objArr[0];
        int unused = 2 % 2;
        // With counter at its initial 0, next is 81 and nextCounter becomes 81, so the odd (else)
        // branch runs.
        int next = counter + 81;
        nextCounter = next % 128;
        Object flattened;
        // Both branches split, map and flatten the same way; only the offset given to
        // decryptString differs (jump-tap timeout shifted left 23 versus right 16).
        if (next % 2 == 0) {
            Object[] flattenArgs = new Object[1];
            Object[] mapArgs = new Object[2];
            mapArgs[0] = PairParser.INSTANCE;
            int offset = ViewConfiguration.getJumpTapTimeout() << 23;
            Object[] separator = new Object[1];
            decryptString("", offset, separator);
            mapArgs[1] = str.split(((String) separator[0]).intern());
            flattenArgs[0] = (Iterable) com.welrorel.protection.functional.InternalFailureException.blockingGetToken(mapArgs,
                    181065391, -181065389, (int) System.currentTimeMillis());
            flattened = com.welrorel.protection.functional.accept.protection(flattenArgs, 997119425, -997119423,
                    (int) System.currentTimeMillis());
        } else {
            Object[] flattenArgs = new Object[1];
            Object[] mapArgs = new Object[2];
            mapArgs[0] = PairParser.INSTANCE;
            int offset = ViewConfiguration.getJumpTapTimeout() >> 16;
            Object[] separator = new Object[1];
            decryptString("", offset, separator);
            mapArgs[1] = str.split(((String) separator[0]).intern());
            flattenArgs[0] = (Iterable) com.welrorel.protection.functional.InternalFailureException.blockingGetToken(mapArgs,
                    181065391, -181065389, (int) System.currentTimeMillis());
            flattened = com.welrorel.protection.functional.accept.protection(flattenArgs, 997119425, -997119423,
                    (int) System.currentTimeMillis());
        }
        Iterable iterable = (Iterable) flattened;
        int after = counter + 61;
        nextCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return iterable;
    }

    /**
     * Turns one query piece into zero or one decoded entries.
     */
    static Iterable parsePair(String str) {
        int unused = 2 % 2;
        long uptimeMillis = SystemClock.uptimeMillis();
        // Offset is 1 minus the sign of uptime; on a running device uptime is positive, giving 1 -
        // 1 = 0.
        int offset = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] separator = new Object[1];
        decryptString("", offset, separator);
        String[] split = str.split(((String) separator[0]).intern());
        // Only pieces that split into exactly two parts yield an entry; a piece with no separator
        // or with two separators falls through to the empty result.
        if (split.length == 2) {
            int next = counter + 31;
            nextCounter = next % 128;
            int parity = next % 2;
            try {
                // In the odd-parity branch the key is URL-decoded split[0] and the value
                // URL-decoded split[1], both using TextEncoding.CHARSET, and the result wraps a
                // Map.Entry from PairFactory.
                return com.welrorel.protection.functional.setContentView.blockingGetToken((Map.Entry) (parity == 0
                        ? PairFactory.invoke(new Object[]{URLDecoder.decode(split[1],
                        TextEncoding.CHARSET.name()),
                        URLDecoder.decode(split[1], TextEncoding.CHARSET.name())}, -652603230, 652603230,
                        (int) System.currentTimeMillis())
                        : PairFactory.invoke(new Object[]{URLDecoder.decode(split[0],
                        TextEncoding.CHARSET.name()),
                        URLDecoder.decode(split[1], TextEncoding.CHARSET.name())}, -652603230, 652603230,
                        (int) System.currentTimeMillis())));
            } catch (UnsupportedEncodingException e) {
                // an undecodable pair yields no entries
            }
        }
        // The no-argument blockingGetToken() result is returned as the empty Iterable.
        com.welrorel.protection.functional.setContentView empty = com.welrorel.protection.functional.setContentView.blockingGetToken();
        int after = nextCounter + 77;
        counter = after % 128;
        if (after % 2 != 0) {
            int crash = 98 / 0;
        }
        return empty;
    }

    // Decodes an encrypted string through reflectively loaded helpers; the result is stored in out[0].
    private static void decryptString(String encoded, int offset, Object[] out) {
        try {
            Object chars = encoded;
            int unused = 2 % 2;
            // Steps stateA and stateB forward; the parity values computed here are not used for
            // decoding.
            int seed = stateB;
            int next = seed + 107;
            stateA = next % 128;
            int parity = next % 2;
            if (encoded != null) {
                seed += 41;
                stateA = seed % 128;
                int seedParity = seed % 2;
                // With a null input, chars stays null and that null reaches CipherState.prepare.
                chars = encoded.toCharArray();
                int after = stateA + 107;
                stateB = after % 128;
                int afterParity = after % 2;
            }
            char[] input = (char[]) chars;
            CipherState state = new CipherState();
            // The prepared buffer's first four chars act as a repeating mask for the rest of it.
            char[] buffer = CipherState.prepare(UrlQueries.tokenKey ^ 0x1d14a620dbbd84a6L, input,
                    offset);
            // Decoding starts after the four mask chars.
            state.index = 4;
            while (state.index < buffer.length) {
                state.position = state.index - 4;
                int index = state.index;
                // Each char is XORed with the mask char at index % 4; for example index 9 uses
                // buffer[1].
                long mixed = buffer[state.index] ^ buffer[state.index % 4];
                long position = state.position;
                long key = UrlQueries.tokenKey;
                Throwable failure;
                invocation: {
                    char decoded;
                    try {
                        Object[] decodeArgs = new Object[3];
                        decodeArgs[2] = key;
                        decodeArgs[1] = position;
                        decodeArgs[0] = mixed;
                        // The decode method is found once, as a static method taking three longs
                        // on a class loaded by HiddenClasses.load, and reused from the cache after
                        // that.
                        Object method = HiddenClasses.cache.get(-945429317);
                        if (method == null) {
                            Class type = (Class) HiddenClasses.load((ViewConfiguration.getEdgeSlop() >> 16) + 35,
                                    (char) TextUtils.getOffsetAfter("", 0), 1471 - TextUtils.indexOf("", "", 0, 0));
                            byte start = (byte) 0;
                            byte same = (byte) start;
                            method = type.getMethod(methodName(start, same, (byte) same), long.class, long.class, long.class);
                            HiddenClasses.cache.put(-945429317, method);
                        }
                        // The returned Character replaces the buffer char at the saved index.
                        decoded = (Character) ((Method) method).invoke(null, decodeArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break invocation;
                    }
                    buffer[index] = decoded;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        // A second cached static method, taking the state object twice, advances
                        // the state; the continue after it skips the failure handling below.
                        Object method = HiddenClasses.cache.get(536331772);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) HiddenClasses.load(43
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1707);
                            byte start = (byte) 0;
                            byte length = (byte) (start + 1);
                            method = type.getMethod(methodName(start, length, (byte) (length - 1)), Object.class, Object.class);
                            HiddenClasses.cache.put(536331772, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                // cause is rethrown when there is one, otherwise the failure itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four mask chars; a buffer of length 10 yields a 6-char string.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * URL-encodes key and value with TextEncoding.CHARSET and joins them with '='; URLEncoder
     * writes spaces as '+'.
     */
    static CharSequence encodeEntry(Map.Entry<String, String> entry) {
        int unused = 2 % 2;
        String encoded;
        try {
            encoded = new StringBuilder().append(URLEncoder.encode(entry.getKey(), TextEncoding.CHARSET.name()))
                    .append('=').append(URLEncoder.encode(entry.getValue(), TextEncoding.CHARSET.name()))
                    .toString();
        } catch (UnsupportedEncodingException e) {
            // A charset name that cannot be used becomes an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
        int next = nextCounter + 121;
        counter = next % 128;
        if (next % 2 != 0) {
            int crash = 92 / 0;
        }
        return encoded;
    }

    /**
     * Rebuilds the URL with the same protocol, host and port, using str as the path when the
     * current path is null, empty or equal to a decoded root string; any other path is kept and
     * str is ignored. A non-empty query is kept.
     */
    public static URL appendPath(URL url, String str) {
        int unused = 2 % 2;
        int next = counter + 15;
        nextCounter = next % 128;
        int parity = next % 2;
        int hasQuery = 1;
        String query;
        String path;
        int replacePath;
        resolve: {
            if (parity == 0) {
                query = url.getQuery();
                path = url.getPath();
                int crash = 35 / 0;
                if (path == null) {
                    replacePath = 1;
                    break resolve;
                }
            } else {
                query = url.getQuery();
                path = url.getPath();
                if (path == null) {
                    replacePath = 1;
                    break resolve;
                }
            }
            // The comparison string comes from decryptString with View.getDefaultSize(0, 0) as its
            // offset.
            if (!path.isEmpty()) {
                int defaultSize = View.getDefaultSize(0, 0);
                Object[] root = new Object[1];
                decryptString("", defaultSize, root);
                if (!path.equals(((String) root[0]).intern())) {
                    replacePath = 0;
                } else {
                    replacePath = 1;
                }
            } else {
                replacePath = 1;
            }
        }
        // A null or empty query leaves hasQuery at 0, so no query text is added.
        if (query != null) {
            int queryNext = counter + 71;
            nextCounter = queryNext % 128;
            if (queryNext % 2 == 0) {
                query.isEmpty();
                ((Object) null).hashCode();
                throw null;
            }
            if (query.isEmpty()) {
                hasQuery = 0;
            }
        } else {
            hasQuery = 0;
        }
        StringBuilder append = new StringBuilder().append(replacePath != 0 ? "".concat(String.valueOf(str)) : path);
        String querySuffix;
        if (hasQuery != 0) {
            int suffixNext = nextCounter + 71;
            counter = suffixNext % 128;
            int suffixParity = suffixNext % 2;
            // The query text is appended directly after the path text.
            querySuffix = "".concat(String.valueOf(query));
        } else {
            querySuffix = "";
        }
        String file = append.append(querySuffix).toString();
        URL result;
        try {
            // url.getPort() returns -1 when no port was given, and the URL constructor reads -1 as
            // the protocol's default port.
            result = new URL(url.getProtocol(), url.getHost(), url.getPort(), file);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
        int after = nextCounter + 37;
        counter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Bridge that passes str to parsePair and steps the counters before and after.
     */
    static Iterable access$49100(String str) {
        int unused = 2 % 2;
        int next = nextCounter + 55;
        counter = next % 128;
        if (next % 2 != 0) {
            parsePair(str);
            throw null;
        }
        Iterable iterable = parsePair(str);
        int after = nextCounter + 21;
        counter = after % 128;
        int afterParity = after % 2;
        return iterable;
    }

    /**
     * Bridge that wraps str in an array and runs it through parse with fixed constants.
     */
    static Iterable access$62900(String str) {
        int unused = 2 % 2;
        int next = counter + 61;
        nextCounter = next % 128;
        int parity = next % 2;
        Object[] args = {str};
        long currentTimeMillis = System.currentTimeMillis();
        Iterable iterable;
        if (parity == 0) {
            iterable = (Iterable) parse(args, -2019825279, 2019825279, (int) currentTimeMillis);
            int crash = 14 / 0;
        } else {
            iterable = (Iterable) parse(args, -2019825279, 2019825279, (int) currentTimeMillis);
        }
        int after = counter + 61;
        nextCounter = after % 128;
        int afterParity = after % 2;
        return iterable;
    }

    /**
     * Bridge that encodes one entry through encodeEntry and steps the counters.
     */
    static CharSequence access$64000(Map.Entry entry) {
        int unused = 2 % 2;
        int next = nextCounter + 115;
        counter = next % 128;
        int parity = next % 2;
        CharSequence sequence = encodeEntry(entry);
        int after = counter + 29;
        nextCounter = after % 128;
        int afterParity = after % 2;
        return sequence;
    }

    /**
     * Same parse call as access$62900, but leaves the counters untouched.
     */
    private static Iterable parseQuery(String str) {
        return (Iterable) parse(new Object[]{str}, -2019825279, 2019825279, (int) System.currentTimeMillis());
    }

    // Builds a reflective method name from keyBytes.
    private static String methodName(byte offset, short seed, short length) {
        // For offset 0 and length 0, index starts at 3, size is 1 and value is seed * 8 + 107.
        int index = 3 - offset * 4;
        int size = 1 - length * 4;
        int value = seed * 8 + 107;
        byte[] table = keyBytes;
        byte[] result = new byte[size];
        int pos;
        // With a null table the starting value is negated and size added, but the loop below would
        // then fail on table[index].
        if (table == null) {
            value = -value + size;
            pos = 0;
        } else {
            pos = 0;
        }
        // Each pass writes the current value and then subtracts the next table byte; when size is
        // 1 the loop returns after the first write without reading the table.
        while (true) {
            index++;
            int nextPos = pos + 1;
            result[pos] = (byte) value;
            if (nextPos == size) {
                // The String(byte[], int hibyte) constructor puts 0 in each char's high byte, so
                // each byte becomes one char.
                return new String(result, 0);
            }
            value = -table[index] + value;
            pos = nextPos;
        }
    }

    /**
     * Called from the static initializer before the counters and tokenKey are set.
     */
    static void initStatics() {
        keyBytes = new byte[]{};
        seedValue = 178;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
