/*
 * Runs HTTP requests over HttpURLConnection and turns each HttpRequest into an HttpResponse. apply
 * hands the request to execute, which opens a connection for request.url through the connector
 * function and passes it to readResponse. readResponse sets 75-second timeouts, turns off redirect
 * following, and writes the method, the headers and an optional fixed-length body. It then reads
 * the status, the headers, TLS details and the body text, and disconnects on both the success and
 * failure paths. Error texts are built at run time by decodeMessage from static key and table
 * fields, which the static initializer fills before it builds the shared executor. The static
 * counters are unsynchronized shared state, advanced modulo 128 by the methods that touch them.
 */
package app.tango.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

/**
 * Implements the raw ThrowingFunction, so apply receives a plain Object and casts it itself. The
 * constructor is private, and in this class the only instance is the one made by the static
 * initializer.
 */
public final class HttpUrlConnectionExecutor implements com.welrorel.protection.functional.ThrowingFunction {

    /**
     * Key bytes read by decodeString, one per output byte after the first. initKey sets it to an
     * empty array.
     */
    private static byte[] keyBytes;
    private static int keySize;
    /**
     * seedA, seedB and seedC are the fixed offsets decodeMessage uses. seedA shifts table indexes,
     * seedB is both the length lookup seed and an added count offset, and seedC is passed to the
     * first-character step.
     */
    private static int seedA;
    private static int seedC;
    /**
     * Source table for decodeMessage. When it is non-null, characters are read from it instead of
     * from encodedChars.
     */
    private static byte[] encodedBytes;
    private static int seedB;
    private static short[] encodedChars;
    // Counters used by the inserted control-flow checks.
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Package-visible and changed without locking, so concurrent requests interleave their
     * updates. Every update keeps the value in the range 0 to 127.
     */
    static int counterA;
    static int counterB;
    /**
     * The one shared executor, built with ConnectionOpeners.DEFAULT as its connector and handed
     * out by getFactory.
     */
    private static final com.welrorel.protection.functional.ThrowingFunction<HttpRequest, HttpResponse, IOException> factory;
    /**
     * Both timeouts are 75 seconds, or 75000 ms, which fits easily in an int. readResponse applies
     * them to each new connection before any I/O.
     */
    private static final int readTimeoutMillis;
    private static final int connectTimeoutMillis;
    /**
     * Opens the connection for a request URL. execute calls it exactly once per request, and
     * readResponse then owns the returned connection.
     */
    private final com.welrorel.protection.functional.ThrowingFunction<URL, HttpURLConnection, IOException> connector;

    /**
     * Private, so the static initializer controls construction and callers reach the executor
     * through getFactory.
     */
    private HttpUrlConnectionExecutor(com.welrorel.protection.functional.ThrowingFunction<URL, HttpURLConnection, IOException> connector) {
        this.connector = connector;
    }

    /**
     * Hands out the same shared instance on every call. That works because the executor keeps no
     * per-request fields, only the final connector.
     */
    public static com.welrorel.protection.functional.ThrowingFunction<HttpRequest, HttpResponse, IOException> getFactory() {
        int zero = 2 % 2;
        int step = counterA + 65;
        int next = step % 128;
        counterB = next;
        if (step % 2 == 0) {
            throw null;
        }
        com.welrorel.protection.functional.ThrowingFunction<HttpRequest, HttpResponse, IOException> result = factory;
        next += 107;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        int zero = 2 % 2;
        int step = counterB + 1;
        counterA = step % 128;
        int parity = step % 2;
        // Any argument that is not an HttpRequest fails here with a ClassCastException, before a
        // connection is opened.
        HttpRequest request = (HttpRequest) o;
        if (parity != 0) {
            execute(request);
            throw null;
        }
        return execute(request);
    }

    /**
     * Opening the connection and reading the response are chained in one expression. If the
     * connector throws, readResponse never runs and there is no connection to disconnect.
     */
    private HttpResponse execute(HttpRequest request) throws IOException {
        int zero = 2 % 2;
        int step = counterA + 87;
        counterB = step % 128;
        int parity = step % 2;
        HttpResponse response = readResponse(connector.apply(request.url), request);
        int nextStep = counterB + 63;
        counterA = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return response;
    }

    /**
     * Goes through callProtection, which ignores its three int arguments and only forwards the
     * argument array. The time stamp therefore has no effect on the connection returned.
     */
    private static HttpURLConnection connect(URL url) throws IOException {
        return (HttpURLConnection) callProtection(new Object[]{url}, -2000879437, 2000879437,
                (int) System.currentTimeMillis());
    }

    /**
     * Takes the same path as connect but is package-visible. Its result is the connection opened
     * by openConnection for url.
     */
    static HttpURLConnection access$49100(URL url) {
        int zero = 2 % 2;
        int step = counterB + 113;
        counterA = step % 128;
        int parity = step % 2;
        HttpURLConnection connection = (HttpURLConnection) callProtection(new Object[]{url}, -2000879437, 2000879437,
                (int) System.currentTimeMillis());
        int nextStep = counterB + 37;
        counterA = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return connection;
    }

    /**
     * Receives its URL as args[0] because callProtection passes the array through unchanged.
     */
    private static Object openConnection(Object[] args) {
        try {
            URL url = (URL) args[0];
            int zero = 2 % 2;
            int step = counterB + 47;
            counterA = step % 128;
            int parity = step % 2;
            // Wraps the platform connection twice: New Relic's URLConnectionInstrumentation wraps
            // it first, then Firebase Performance's instrument wraps that result. The cast needs
            // an HTTP or HTTPS URL, so any other scheme fails here with a ClassCastException.
            HttpURLConnection connection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(url.openConnection()));
            if (parity != 0) {
                throw null;
            }
            int nextStep = counterA + 43;
            counterB = nextStep % 128;
            int nextParity = nextStep % 2;
            return connection;
        } catch (Throwable undeclared) {
            // Rethrows anything caught, including checked IOExceptions, through sneakyThrow, so it
            // leaves a method that declares no checked exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Labelled blocks route every failure into one Throwable, failure, which is rethrown after
     * disconnect. Errors while reading the response first go to readError so the input stream is
     * closed. A NullPointerException from writing the body goes to writeError for the message
     * check.
     */
    private static HttpResponse readResponse(HttpURLConnection connection, HttpRequest request)
            throws IOException {
        try {
            int zero = 2 % 2;
            // Timeouts are set before the first call that connects. The connect timeout only takes
            // effect if it is set before the connection is opened.
            connection.setReadTimeout(readTimeoutMillis);
            connection.setConnectTimeout(connectTimeoutMillis);
            boolean successful = false;
            // Redirects are not followed, so a 3xx reply comes back as the response itself, with
            // its status and headers intact.
            connection.setInstanceFollowRedirects(false);
            Throwable failure;
            failed: {
                requestSent: {
                    NullPointerException writeError;
                    writeFailed: {
                        OutputStream outputStream;
                        try {
                            // The enum constant's name becomes the HTTP verb. setRequestMethod
                            // rejects verbs the platform does not support with a
                            // ProtocolException, which the outer catch records as failure.
                            connection.setRequestMethod(request.method.name());
                            // setRequestProperty replaces any earlier value for the same key, so
                            // the map's entries each appear once, as given.
                            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                                connection.setRequestProperty(header.getKey(), header.getValue());
                            }
                            com.welrorel.protection.functional.setContentView<String> body = request.body;
                            // When the body's BuildConfig() returns false, nothing is written,
                            // setDoOutput stays off, and control jumps to reading the response.
                            if (!body.BuildConfig()) {
                                break requestSent;
                            }
                            connection.setDoOutput(true);
                            // The streaming length is the byte count after encoding with
                            // TextEncoding.CHARSET, not the character count. For example, a
                            // three-character string holding one two-byte character under UTF-8
                            // declares 4 bytes.
                            byte[] bytes = body.Protection().getBytes(TextEncoding.CHARSET);
                            connection.setFixedLengthStreamingMode(bytes.length);
                            try {
                                outputStream = connection.getOutputStream();
                                try {
                                    outputStream.write(bytes);
                                } catch (Throwable writeFailure) {
                                    if (outputStream != null) {
                                        try {
                                            outputStream.close();
                                        } catch (Throwable closeFailure) {
                                            writeFailure.addSuppressed(closeFailure);
                                        }
                                    }
                                    throw writeFailure;
                                }
                                if (outputStream == null) {
                                    break requestSent;
                                }
                            } catch (NullPointerException caught) {
                                writeError = caught;
                                break writeFailed;
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        int step = counterA + 93;
                        counterB = step % 128;
                        int parity = step % 2;
                        try {
                            try {
                                if (parity == 0) {
                                    outputStream.close();
                                    int junk = 32 / 0;
                                    break requestSent;
                                }
                                // Closing the output stream finishes the request body before the
                                // response is read. An error from close takes the same
                                // NullPointerException or generic paths as a write error.
                                outputStream.close();
                                break requestSent;
                            } catch (NullPointerException caught) {
                                writeError = caught;
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                    }
                    // A NullPointerException whose message contains the decoded text is rethrown as an IOException.
                    try {
                        String description = writeError.toString();
                        float pointLength = PointF.length(0.0F, 0.0F);
                        byte xorKey = (byte) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int lengthKey = -68 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        short addend = (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int indexKey = 1469160360 + TextUtils.getTrimmedLength("");
                        float minVolume = AudioTrack.getMinVolume();
                        int startKey = -126694662 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        Object[] pattern = new Object[1];
                        decodeMessage(xorKey, lengthKey, addend, indexKey, startKey, pattern);
                        // When the exception text lacks the decoded pattern, the original
                        // NullPointerException is rethrown unchanged. Both outcomes are caught
                        // below and end as failure, so the connection is still disconnected.
                        if (!description.contains(((String) pattern[0]).intern())) {
                            throw writeError;
                        }
                        float secondMaxVolume = AudioTrack.getMaxVolume();
                        byte textXorKey = (byte) ((secondMaxVolume > 0.0F ? 1 : secondMaxVolume == 0.0F ? 0 : -1) - 1);
                        int textLengthKey = -69 - View.combineMeasuredStates(0, 0);
                        short textAddend = (short) TextUtils.getTrimmedLength("");
                        int textIndexKey = View.resolveSizeAndState(0, 0, 0) + 1469160372;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int textStartKey = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 126694706;
                        Object[] text = new Object[1];
                        decodeMessage(textXorKey, textLengthKey, textAddend, textIndexKey, textStartKey, text);
                        String errorText = ((String) text[0]).intern();
                        // The new IOException keeps the NullPointerException as its cause, so the
                        // original stack trace is preserved for callers.
                        throw new IOException(errorText, writeError);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                }
                InputStream inputStream;
                Throwable readError;
                readFailed: {
                    int responseCode;
                    com.welrorel.protection.functional.setContentView tlsInfo;
                    tlsResolved: {
                        try {
                            try {
                                // HttpURLConnection.getInputStream throws an IOException for error
                                // statuses such as 404. The error stream is used in that case, so
                                // error bodies are still read and returned.
                                inputStream = connection.getInputStream();
                            } catch (IOException caught) {
                                inputStream = connection.getErrorStream();
                                // getErrorStream returns null when the server sent no error body
                                // or no error occurred. The request then fails with an IOException
                                // carrying a decoded message and no cause.
                                if (inputStream == null) {
                                    byte xorKey = (byte) TextUtils.getTrimmedLength("");
                                    int lengthKey = ExpandableListView.getPackedPositionChild(0L) - 68;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    short addend = (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                    int indexKey = 1469160437 - (android.os.Process.myPid() >> 22);
                                    int startKey = TextUtils.lastIndexOf("", '0', 0, 0) - 126694698;
                                    Object[] text = new Object[1];
                                    decodeMessage(xorKey, lengthKey, addend, indexKey, startKey, text);
                                    String errorText = ((String) text[0]).intern();
                                    throw new IOException(errorText);
                                }
                            } catch (SecurityException caught) {
                                byte xorKey = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                int lengthKey = -69 - Color.red(0);
                                short addend = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
                                int indexKey = 1469160490 - ImageFormat.getBitsPerPixel(0);
                                int startKey = -126694707 - (ViewConfiguration.getEdgeSlop() >> 16);
                                Object[] text = new Object[1];
                                decodeMessage(xorKey, lengthKey, addend, indexKey, startKey, text);
                                String errorText = ((String) text[0]).intern();
                                throw new IOException(errorText, caught);
                            } catch (RuntimeException caught) {
                                if (!(caught.getCause() instanceof SSLException)) {
                                    throw caught;
                                }
                                float complexToFloat = TypedValue.complexToFloat(0);
                                byte xorKey = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int lengthKey = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 69;
                                short addend = (short) View.MeasureSpec.getSize(0);
                                int indexKey = KeyEvent.keyCodeFromString("") + 1469160546;
                                int startKey = -126694707 - View.getDefaultSize(0, 0);
                                Object[] text = new Object[1];
                                decodeMessage(xorKey, lengthKey, addend, indexKey, startKey, text);
                                String errorText = ((String) text[0]).intern();
                                Throwable cause = caught.getCause();
                                throw new IOException(errorText, cause);
                            }
                            try {
                                // From here on, errors go to readError rather than failure, so the
                                // input stream opened above is closed before the error is
                                // rethrown.
                                responseCode = connection.getResponseCode();
                                // On HTTPS connections, the cipher suite and the server
                                // certificate chain are captured in a TlsSessionInfo. Plain HTTP
                                // gets the value made by the no-argument blockingGetToken().
                                if (connection instanceof HttpsURLConnection) {
                                    HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
                                    com.welrorel.protection.functional.setContentView cipherSuite = com.welrorel.protection.functional.setContentView.Protection(httpsConnection.getCipherSuite());
                                    Certificate[] serverCertificates = httpsConnection.getServerCertificates();
                                    tlsInfo = com.welrorel.protection.functional.setContentView.blockingGetToken(new TlsSessionInfo(cipherSuite,
                                            serverCertificates));
                                    break tlsResolved;
                                }
                                tlsInfo = com.welrorel.protection.functional.setContentView.blockingGetToken();
                            } catch (Throwable caught) {
                                readError = caught;
                                break readFailed;
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        int step = counterA + 125;
                        counterB = step % 128;
                        int parity = step % 2;
                    }
                    // Status codes outside 200 to 299, such as 304 or 404, never set successful.
                    // They are still returned as a normal response rather than thrown.
                    if (responseCode >= 200 && responseCode < 300) {
                        int step = counterA + 35;
                        counterB = step % 128;
                        int parity = step % 2;
                        try {
                            if (parity != 0) {
                                successful = true;
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                    }
                    HttpResponse response;
                    try {
                        try {
                            // The five values are packed in a fixed order (code, success flag,
                            // headers, TLS info, body) that HttpResponse.create expects. The
                            // response code is also passed as its last int argument.
                            Object[] responseArgs = new Object[5];
                            Map<String, List<String>> headerFields = connection.getHeaderFields();
                            // The whole body, including an error body taken from getErrorStream,
                            // is read into one String before the response object is built.
                            String responseBody = (String) StreamUtils.readToString(new Object[]{inputStream},
                                    -1965088409, 1965088409, (int) System.currentTimeMillis());
                            responseArgs[0] = responseCode;
                            responseArgs[1] = successful;
                            responseArgs[2] = headerFields;
                            responseArgs[3] = tlsInfo;
                            responseArgs[4] = responseBody;
                            response = (HttpResponse) HttpResponse.create(responseArgs, 1109698592, -1109698592,
                                    responseCode);
                        } catch (Throwable caught) {
                            readError = caught;
                            break readFailed;
                        }
                        // The stream is closed only after the response is built. An error from
                        // close skips disconnect here but reaches the disconnect on the failure
                        // path.
                        inputStream.close();
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    // Disconnecting after the body has been read releases the connection on the
                    // success path. The response keeps no reference to the connection.
                    connection.disconnect();
                    int step = counterB + 3;
                    counterA = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    return response;
                }
                // On a read error, the stream is closed first and then readError is rethrown.
                // Whatever comes out, including an error from close, becomes failure.
                try {
                    inputStream.close();
                    throw readError;
                } catch (Throwable caught) {
                    failure = caught;
                }
            }
            // Every failure path ends here, so a connection that was opened is disconnected before
            // the error leaves the method.
            connection.disconnect();
            throw failure;
        } catch (Throwable undeclared) {
            // Rethrows unchanged. Checked exceptions other than IOException can leave through
            // sneakyThrow even though the method only declares IOException.
            throw sneakyThrow(undeclared);
        }
    }

    static {
        // The key and table setup must run before anything that may call decodeMessage or
        // decodeString, which read these fields. It also runs before the factory is built, so
        // getFactory never sees a null factory.
        initKey();
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        initTables();
        factory = new HttpUrlConnectionExecutor(ConnectionOpeners.DEFAULT);
        // TimeUnit turns 75 seconds into 75000 ms, and the cast to int is lossless.
        readTimeoutMillis = (int) TimeUnit.SECONDS.toMillis(75L);
        connectTimeoutMillis = (int) TimeUnit.SECONDS.toMillis(75L);
        int step = counterA + 91;
        counterB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets the seeds and the byte table that decodeMessage reads. encodedBytes becomes a non-null
     * empty array, which puts decodeMessage on its byte-table branches.
     */
    static void initTables() {
        seedA = 121128780;
        seedB = -1353309360;
        seedC = -1462036883;
        encodedBytes = new byte[]{};
    }

    /**
     * Sets the key array that decodeString reads. It is empty but not null, so decodeString skips
     * its null-key adjustment.
     */
    static void initKey() {
        keyBytes = new byte[]{};
        keySize = 140;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeMessage(byte xorKey, int lengthKey, short addend, int indexKey, int startKey, Object[] out) {
        // The result is built in three steps. First a character count is fetched, from a
        // reflective lookup or from a table. Then a reflective call produces the first character.
        // Finally a loop derives each later character from the one before it.
        try {
            int zero = 2 % 2;
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int lengthSeed = seedB;
            Throwable failure;
            failed: {
                int count;
                try {
                    Object[] lookupArgs = new Object[2];
                    lookupArgs[1] = lengthSeed;
                    lookupArgs[0] = lengthKey;
                    // Reflected methods are cached in ReflectionCache.METHODS under fixed int
                    // keys. The class is loaded and the method resolved only on a cache miss, and
                    // later calls reuse the cached Method.
                    Object method = ReflectionCache.METHODS.get(-428429709);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 42,
                                (char) KeyEvent.getDeadChar(0, 0),
                                677 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = type.getMethod(decodeString(first, second, (byte) (second + 5)), int.class, int.class);
                        ReflectionCache.METHODS.put(-428429709, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, lookupArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break failed;
                }
                int fromTable;
                // A lookup result of -1 means the count must be read from the tables below. Any
                // other value is used directly as the count.
                if (count == -1) {
                    fromTable = 1;
                } else {
                    int step = decodeCounterB + 69;
                    decodeCounterA = step % 128;
                    int parity = step % 2;
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    // A table is converted byte by byte through another reflective method into a
                    // fresh array, so encodedBytes itself is never modified.
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int size = table.length;
                        byte[] decodedTable = new byte[size];
                        for (int pos = 0; pos < size; pos++) {
                            byte raw = table[pos];
                            byte decodedByte;
                            try {
                                Object[] lookupArgs = {(int) raw};
                                Object method = ReflectionCache.METHODS.get(1900351117);
                                if (method == null) {
                                    int classKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 34;
                                    char classChar = (char) View.resolveSize(0, 0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) ReflectionCache.loadClass(classKey, classChar,
                                            461
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = type.getMethod(decodeString(first, second, (byte) second), int.class);
                                    ReflectionCache.METHODS.put(1900351117, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, lookupArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            decodedTable[pos] = decodedByte;
                        }
                        table = decodedTable;
                    }
                    if (table != null) {
                        byte[] source = encodedBytes;
                        int indexSeed = seedA;
                        int index;
                        try {
                            Object[] lookupArgs = new Object[2];
                            lookupArgs[1] = indexSeed;
                            lookupArgs[0] = indexKey;
                            Object method = ReflectionCache.METHODS.get(-428429709);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class type = (Class) ReflectionCache.loadClass(42
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (char) KeyEvent.getDeadChar(0, 0),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 677);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = type.getMethod(decodeString(first, second, (byte) (second + 5)), int.class, int.class);
                                ReflectionCache.METHODS.put(-428429709, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, lookupArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        // The count is truncated to a byte, so it lies between -128 and 127. A
                        // zero or negative count produces an empty string at the check below.
                        count = (byte) ((byte) (int) (source[index] ^ 0x50dbca53af562314L)
                                + (int) (seedB ^ 0x50dbca53af562314L));
                    } else {
                        count = (short) ((short) (int) (encodedChars[indexKey + (int) (seedA ^ 0x50dbca53af562314L)]
                                ^ 0x50dbca53af562314L)
                                + (int) (seedB ^ 0x50dbca53af562314L));
                    }
                }
                // A count of zero or less skips decoding and stores an empty string in out[0].
                if (count > 0) {
                    int start = indexKey + count - 2 + (int) (seedA ^ 0x50dbca53af562314L);
                    int extra;
                    if (fromTable != 0) {
                        int step = decodeCounterA + 55;
                        decodeCounterB = step % 128;
                        int parity = step % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    // The read position starts near the end of the encoded run, because the loop
                    // below walks state.index downward.
                    state.index = start + extra;
                    int charSeed = seedC;
                    Object appended;
                    try {
                        Object[] lookupArgs = new Object[4];
                        lookupArgs[3] = builder;
                        lookupArgs[2] = charSeed;
                        lookupArgs[1] = startKey;
                        lookupArgs[0] = state;
                        Object method = ReflectionCache.METHODS.get(1415986681);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() >> 16)
                                    + 43, (char) TextUtils.indexOf("", "", 0, 0), Color.blue(0) + 822);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = type.getMethod(decodeString(first, second, (byte) (second | 0x38)), Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.METHODS.put(1415986681, method);
                        }
                        // The reflective call writes the first character into state.current and
                        // returns the builder, which is why its result is used to append that
                        // character.
                        appended = ((Method) method).invoke(null, lookupArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int step = decodeCounterA + 21;
                        decodeCounterB = step % 128;
                        int parity = step % 2;
                        int size = table.length;
                        byte[] decodedTable = new byte[size];
                        for (int pos = 0; pos < size; pos++) {
                            int loopStep = decodeCounterA + 107;
                            decodeCounterB = loopStep % 128;
                            int loopParity = loopStep % 2;
                            decodedTable[pos] = (byte) (int) (table[pos] ^ 0x50dbca53af562314L);
                        }
                        table = decodedTable;
                    }
                    int useBytes;
                    if (table != null) {
                        int step = decodeCounterB + 99;
                        decodeCounterA = step % 128;
                        int parity = step % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    state.count = 1;
                    // Each further character is the previous one plus ((raw + addend) ^ xorKey),
                    // reading the table backwards. For example, previous 97 with raw 3, addend 0
                    // and xorKey 0 gives 100. The loop stops when state.count reaches count, so
                    // the result has count characters.
                    while (state.count < count) {
                        int step = decodeCounterA + 53;
                        decodeCounterB = step % 128;
                        byte rawByte;
                        short rawChar;
                        if (step % 2 == 0) {
                            int junk = 84 / 0;
                            if (useBytes == 0) {
                                // Reading from encodedChars gives each raw value 16 bits. The
                                // byte-table branch truncates to 8 bits before the addend is
                                // applied.
                                rawChar = (short) (int) (encodedChars[state.index--] ^ 0x50dbca53af562314L);
                                state.current = (char) (state.previous + ((short) (rawChar + addend) ^ xorKey));
                            } else {
                                rawByte = (byte) (int) (encodedBytes[state.index--] ^ 0x50dbca53af562314L);
                                state.current = (char) (state.previous + ((byte) (rawByte + addend) ^ xorKey));
                            }
                        } else if (useBytes == 0) {
                            rawChar = (short) (int) (encodedChars[state.index--] ^ 0x50dbca53af562314L);
                            state.current = (char) (state.previous + ((short) (rawChar + addend) ^ xorKey));
                        } else {
                            rawByte = (byte) (int) (encodedBytes[state.index--] ^ 0x50dbca53af562314L);
                            state.current = (char) (state.previous + ((byte) (rawByte + addend) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                        int nextStep = decodeCounterA + 13;
                        decodeCounterB = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                }
                // The decoded text is returned through out[0] because the method has no return
                // value. Callers read it back and intern it.
                out[0] = builder.toString();
                return;
            }
            // Failures from reflective invocation usually wrap the real exception. That cause is
            // rethrown when it exists, otherwise the wrapper itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * keyA, keyB and stamp are ignored, and every call goes to openConnection. args[0] must
     * therefore be a URL, or the cast there fails.
     */
    public static Object callProtection(Object[] args, int keyA, int keyB, int stamp) {
        return openConnection(args);
    }

    // Decodes a method name used for the reflective lookups.
    private static String decodeString(byte lengthSeed, byte indexSeed, short valueSeed) {
        int keyIndex = 3 - indexSeed * 4;
        int value = 122 - valueSeed;
        byte[] key = keyBytes;
        int scaled = lengthSeed * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        if (key == null) {
            value = keyIndex + value;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            keyIndex++;
            result[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                return new String(result, 0);
            }
            value = key[keyIndex] + value;
            pos = next;
        }
    }

    /**
     * Erasure makes the cast unchecked, so any Throwable, checked or not, is thrown as it is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...); the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
