/*
 * Gathers screen size, Build fields, package details (signatures, install times, requested
 * permissions, installer, APK digests), a secure setting, the device serial and the outcome of
 * several reflective probes, and packs them into a device record and a Protection result. The
 * static initializer decodes property names and pairs them with Build fields in buildProperties.
 * create reaches dispatch case 3, which wires probe suppliers and lookups into a new instance, and
 * BuildConfig passes each request to collect. Most static helpers are reached through dispatch,
 * which picks a handler from the sum of two ints. Each measured step runs inside a Profiler
 * section that is closed whether the step succeeds or fails.
 */
package app.tango.protection;

import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Debug;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrorel.protection.model.Protection;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.SocketException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Collects display, build, package and environment details and turns them into a protection result.
 */
final class DeviceInfoCollector implements com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable {
    /**
     * Bytes that decodeMethodName walks to build the names of the reflective probe methods.
     * initMethodNameData assigns them, and the static initializer calls it before any probe can
     * look a method up.
     */
    private static byte[] methodNameData = null;
    private static int methodNameSeed = 0;
    /**
     * Byte deltas that decodeLookupName adds one after another to build the names of the cipher
     * helper methods. initLookupNameData assigns them before the first decode in the static
     * initializer.
     */
    private static byte[] lookupNameData = null;
    /**
     * decryptBlocks masks this seed with 0xe to get the base for decodeLookupName, so that base is
     * always even and lies between 0 and 14.
     */
    private static int lookupNameSeed;
    /**
     * cipherIntKey, cipherCharKey and cipherLongKey are set by initCipherKeys. decryptStream XORs
     * each of them with one shared 64-bit constant and mixes the results into every character it
     * outputs.
     */
    private static int cipherIntKey;
    private static char cipherCharKey;
    /**
     * Round keys for decryptBlocks. Each entry first passes through a reflectively loaded
     * int-to-int method. The decoded values are copied into a fresh array, so reversing the key
     * order per block never reorders this shared table.
     */
    private static int[] cipherKeyTable;
    private static long cipherLongKey;
    /**
     * Counters that the decrypt routines advance. Each update keeps the remainder modulo 128, so
     * both stay in 0..127; decryptBlocks reads decodeStateB while it steps through the key table.
     */
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * Package-visible counters shared across the class. Nearly every method adds an odd step to
     * one of them and stores the remainder modulo 128 in the other, so both stay in 0..127.
     */
    static int flowStateA;
    static int flowStateB;
    /**
     * Filled once in the static initializer from 16 decoded names, each paired with a Build field
     * value. collect copies it into a new HashMap before adding its own entry, so collect never
     * writes to this shared map.
     */
    private static final Map<String, String> buildProperties;
    /**
     * Platform handles passed in through create. packageManager serves packageInfo,
     * applicationInfo and the installer lookup in collect, and resources supplies the display
     * metrics.
     */
    private final Context context;
    private final Resources resources;
    private final PackageManager packageManager;
    /**
     * Suppliers of deferred Boolean checks. Dispatch case 3 builds each one by pairing a check
     * object with Exception.class and passing the pair through
     * setPendingCredentialRequest.protection with the same id pair for all six.
     */
    private final com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception>> contextCheck;
    private final com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception>> contextTest;
    private final com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception>> profiledCheck;
    private final com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception>> contextInspection;
    private final com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception>> contextVerification;
    private final com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception>> contextScan;
    /**
     * Lookups built in dispatch case 3. In field order they come from the content resolver, the
     * account supplier, the session singleton, the context, the profiler alone and the record
     * source.
     */
    private final com.welrorel.protection.functional.ProtectionException<String> resolverValue;
    private final com.welrorel.protection.functional.ProtectionException<String> accountValue;
    private final com.welrorel.protection.functional.ProtectionException<String> sessionValue;
    private final com.welrorel.protection.functional.ProtectionException<String> contextValue;
    private final com.welrorel.protection.functional.ProtectionException<Integer> countValue;
    private final com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[]> recordsValue;
    /**
     * Opens the timing sections that collect places around each measured step. Every Section it
     * returns must be closed through Profiler.Section.dispatch.
     */
    private final Profiler profiler;

    static {
        // The three init calls must come before any decode. decryptBlocks and decryptStream read
        // the name tables, seeds and cipher keys that these calls assign, and those fields are
        // still unset until the calls run.
        lookupNameSeed = 0;
        initLookupNameData();
        decodeStateA = 0;
        decodeStateB = 1;
        initMethodNameData();
        flowStateA = 0;
        flowStateB = 1;
        initCipherKeys();
        // Every Build field goes through the same steps. Its key is decoded into a one-slot array
        // and interned, then paired with the field value, and CollectionFactory.dispatch turns the
        // pair into a Map.Entry.
        int[] bootloaderData = {};
        // Color.blue(0) is 0, so the decoded key is cut to 10 characters.
        int bootloaderLength = Color.blue(0) + 10;
        Object[] mapArgs = new Object[1];
        Map.Entry[] entries = new Map.Entry[16];
        Object[] bootloaderArgs = new Object[2];
        Object[] bootloaderKey = new Object[1];
        decryptBlocks(bootloaderData, bootloaderLength, bootloaderKey);
        bootloaderArgs[0] = ((String) bootloaderKey[0]).intern();
        bootloaderArgs[1] = Build.BOOTLOADER;
        entries[0] = (Map.Entry) CollectionFactory.dispatch(bootloaderArgs, -652603230, 652603230,
                (int) System.currentTimeMillis());
        int[] boardData = {};
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // getPackedPositionForChild(0, 0) sets the child-type flag in the top bit. The packed
        // value is therefore negative, its sign term is -1, and the key keeps 5 characters.
        int boardLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 6;
        Object[] boardArgs = new Object[2];
        Object[] boardKey = new Object[1];
        decryptBlocks(boardData, boardLength, boardKey);
        boardArgs[0] = ((String) boardKey[0]).intern();
        boardArgs[1] = Build.BOARD;
        entries[1] = (Map.Entry) CollectionFactory.dispatch(boardArgs, -652603230, 652603230,
                (int) System.currentTimeMillis());
        // decryptStream adds the shift to the third table character and XORs the seed into the
        // first key character. MeasureSpec.getSize(0) is 0, so the shift here is -453523796.
        int brandShift = View.MeasureSpec.getSize(0) - 453523796;
        // getTapTimeout is far below 65536, so the right shift by 16 gives 0 and the seed stays
        // 20485.
        char brandSeed = (char) (20485 - (ViewConfiguration.getTapTimeout() >> 16));
        Object[] brandArgs = new Object[2];
        Object[] brandKey = new Object[1];
        decryptStream("", brandShift, brandSeed, "", "\0\0\0\0", brandKey);
        brandArgs[0] = ((String) brandKey[0]).intern();
        brandArgs[1] = Build.BRAND;
        entries[2] = (Map.Entry) CollectionFactory.dispatch(brandArgs, -652603230, 652603230,
                (int) System.currentTimeMillis());
        // Four ints make two 8-byte blocks and eight characters. getMaxKeyCode is far below 65536,
        // so the shift gives 0 and only the first 6 characters are kept.
        int[] deviceData = {-2075690865, -1134359909, 312188541, 929536084};
        int deviceLength = (KeyEvent.getMaxKeyCode() >> 16) + 6;
        Object[] deviceArgs = new Object[2];
        Object[] deviceKey = new Object[1];
        decryptBlocks(deviceData, deviceLength, deviceKey);
        deviceArgs[0] = ((String) deviceKey[0]).intern();
        deviceArgs[1] = Build.DEVICE;
        Map.Entry deviceEntry = (Map.Entry) CollectionFactory.dispatch(deviceArgs, -652603230, 652603230,
                (int) System.currentTimeMillis());
        int[] displayData = {};
        // The length is the key code returned for an empty name, plus 7.
        int displayLength = KeyEvent.keyCodeFromString("") + 7;
        Object[] displayArgs = new Object[2];
        Object[] displayKey = new Object[1];
        decryptBlocks(displayData, displayLength, displayKey);
        displayArgs[0] = ((String) displayKey[0]).intern();
        displayArgs[1] = Build.DISPLAY;
        Map.Entry displayEntry = (Map.Entry) CollectionFactory.dispatch(displayArgs, -652603230, 652603230,
                (int) System.currentTimeMillis());
        int[] fingerprintData = {};
        // Color.alpha(0) is 0, so the fingerprint key keeps 11 characters.
        int fingerprintLength = Color.alpha(0) + 11;
        Object[] fingerprintArgs = new Object[2];
        Object[] fingerprintKey = new Object[1];
        decryptBlocks(fingerprintData, fingerprintLength, fingerprintKey);
        fingerprintArgs[0] = ((String) fingerprintKey[0]).intern();
        fingerprintArgs[1] = Build.FINGERPRINT;
        Map.Entry fingerprintEntry = (Map.Entry) CollectionFactory.dispatch(fingerprintArgs, -652603230, 652603230,
                (int) System.currentTimeMillis());
        int[] hardwareData = {};
        // MeasureSpec.getMode(0) is 0, so the hardware key keeps 8 characters.
        int hardwareLength = 8 - View.MeasureSpec.getMode(0);
        Object[] hardwareArgs = new Object[2];
        Object[] hardwareKey = new Object[1];
        decryptBlocks(hardwareData, hardwareLength, hardwareKey);
        hardwareArgs[0] = ((String) hardwareKey[0]).intern();
        hardwareArgs[1] = Build.HARDWARE;
        Map.Entry hardwareEntry = (Map.Entry) CollectionFactory.dispatch(hardwareArgs, -652603230, 652603230,
                (int) System.currentTimeMillis());
        int[] hostData = {-91595383, -175078497};
        // TextUtils.indexOf finds nothing in an empty string and returns -1. The length is
        // therefore 4, exactly the four characters that the two ints decrypt to.
        int hostLength = TextUtils.indexOf("", '0', 0, 0) + 5;
        Object[] hostArgs = new Object[2];
        Object[] hostKey = new Object[1];
        decryptBlocks(hostData, hostLength, hostKey);
        hostArgs[0] = ((String) hostKey[0]).intern();
        hostArgs[1] = Build.HOST;
        Map.Entry hostEntry = (Map.Entry) CollectionFactory.dispatch(hostArgs, -652603230, 652603230,
                (int) System.currentTimeMillis());
        int[] idData = {-764445779, 1040552450};
        // indexOf("", "") is 0, so only the first 2 of the 4 decrypted characters are kept.
        int idLength = TextUtils.indexOf("", "") + 2;
        Object[] idArgs = new Object[2];
        Object[] idKey = new Object[1];
        decryptBlocks(idData, idLength, idKey);
        idArgs[0] = ((String) idKey[0]).intern();
        idArgs[1] = Build.ID;
        Map.Entry idEntry = (Map.Entry) CollectionFactory.dispatch(idArgs, -652603230, 652603230,
                (int) System.currentTimeMillis());
        int manufacturerShift = KeyEvent.keyCodeFromString("");
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) is 0.0. Its sign is therefore 0, and the seed XORed into
        // the first key character is 0.
        char manufacturerSeed = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] manufacturerArgs = new Object[2];
        Object[] manufacturerKey = new Object[1];
        decryptStream("", manufacturerShift, manufacturerSeed,
                "", "\0\0\0\0", manufacturerKey);
        manufacturerArgs[0] = ((String) manufacturerKey[0]).intern();
        manufacturerArgs[1] = Build.MANUFACTURER;
        Map.Entry manufacturerEntry = (Map.Entry) CollectionFactory.dispatch(manufacturerArgs, -652603230, 652603230,
                (int) System.currentTimeMillis());
        int[] modelData = {};
        // Color.argb(0, 0, 0, 0) is 0, so the model key keeps 5 characters.
        int modelLength = Color.argb(0, 0, 0, 0) + 5;
        Object[] modelArgs = new Object[2];
        Object[] modelKey = new Object[1];
        decryptBlocks(modelData, modelLength, modelKey);
        modelArgs[0] = ((String) modelKey[0]).intern();
        modelArgs[1] = Build.MODEL;
        Map.Entry modelEntry = (Map.Entry) CollectionFactory.dispatch(modelArgs, -652603230, 652603230,
                (int) System.currentTimeMillis());
        // getTouchSlop is a small pixel count, so shifting it right by 8 gives 0 and the shift
        // stays -1632141155.
        int productShift = -1632141155 - (ViewConfiguration.getTouchSlop() >> 8);
        char productSeed = (char) Drawable.resolveOpacity(0, 0);
        Object[] productArgs = new Object[2];
        Object[] productKey = new Object[1];
        decryptStream("", productShift, productSeed, "", "\0\0\0\0", productKey);
        productArgs[0] = ((String) productKey[0]).intern();
        productArgs[1] = Build.PRODUCT;
        Map.Entry productEntry = (Map.Entry) CollectionFactory.dispatch(productArgs, -652603230, 652603230,
                (int) System.currentTimeMillis());
        int tagsShift = View.MeasureSpec.makeMeasureSpec(0, 0);
        // getThreadPriority(0) reads the calling thread's priority, which lies in -20..19. Adding
        // 20 gives 0..39, and the shift by 6 turns that into 0, so the seed is 59971 whatever the
        // priority.
        char tagsSeed = (char) (59971 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        Object[] tagsArgs = new Object[2];
        Object[] tagsKey = new Object[1];
        decryptStream("", tagsShift, tagsSeed, "", "\0\0\0\0", tagsKey);
        tagsArgs[0] = ((String) tagsKey[0]).intern();
        tagsArgs[1] = Build.TAGS;
        Map.Entry tagsEntry = (Map.Entry) CollectionFactory.dispatch(tagsArgs, -652603230, 652603230,
                (int) System.currentTimeMillis());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // A positive zoom-controls timeout has a sign of 1, so the shift is 1 - 1 = 0.
        int timeShift = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
        char timeSeed = (char) (33629 - (ViewConfiguration.getEdgeSlop() >> 16));
        Object[] timeArgs = new Object[2];
        Object[] timeKey = new Object[1];
        decryptStream("", timeShift, timeSeed, "", "\0\0\0\0", timeKey);
        timeArgs[0] = ((String) timeKey[0]).intern();
        // Build.TIME is a long, so it is turned into decimal text to fit the String-valued map.
        timeArgs[1] = Long.toString(Build.TIME);
        Map.Entry timeEntry = (Map.Entry) CollectionFactory.dispatch(timeArgs, -652603230, 652603230,
                (int) System.currentTimeMillis());
        int[] typeData = {-1524572971, -1961431823};
        // getPackedPositionType(0L) reports a group position, which is 0. Four characters are
        // therefore kept from the two ints.
        int typeLength = ExpandableListView.getPackedPositionType(0L) + 4;
        Object[] typeArgs = new Object[2];
        Object[] typeKey = new Object[1];
        decryptBlocks(typeData, typeLength, typeKey);
        typeArgs[0] = ((String) typeKey[0]).intern();
        typeArgs[1] = Build.TYPE;
        Map.Entry typeEntry = (Map.Entry) CollectionFactory.dispatch(typeArgs, -652603230, 652603230,
                (int) System.currentTimeMillis());
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() returns 0.0, so the shift is 0. The seed adds 42784 to the
        // drawing-cache size shifted right by 24.
        int userShift = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
        char userSeed = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 42784);
        Object[] userArgs = new Object[2];
        Object[] userKey = new Object[1];
        decryptStream("", userShift, userSeed, "", "\0\0\0\0", userKey);
        userArgs[0] = ((String) userKey[0]).intern();
        userArgs[1] = Build.USER;
        Map.Entry userEntry = (Map.Entry) CollectionFactory.dispatch(userArgs, -652603230, 652603230,
                (int) System.currentTimeMillis());
        // Entries from DEVICE onward are held in locals and stored only after USER has been built.
        // Slots 3 to 15 therefore follow the same order as the Build fields, and all 16 slots are
        // filled.
        entries[3] = deviceEntry;
        entries[4] = displayEntry;
        entries[5] = fingerprintEntry;
        entries[6] = hardwareEntry;
        entries[7] = hostEntry;
        entries[8] = idEntry;
        entries[9] = manufacturerEntry;
        entries[10] = modelEntry;
        entries[11] = productEntry;
        entries[12] = tagsEntry;
        entries[13] = timeEntry;
        entries[14] = typeEntry;
        entries[15] = userEntry;
        // The complete 16-entry array is the only argument from which CollectionFactory.dispatch
        // builds the property map.
        mapArgs[0] = entries;
        buildProperties = (Map) CollectionFactory.dispatch(mapArgs, -28506658, 28506660,
                (int) System.currentTimeMillis());
        int next = flowStateA + 13;
        flowStateB = next % 128;
        int parity = next % 2;
    }

    /**
     * Routes a call to one of the handlers below; the selected case works out to {@code first + second}.
     */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        // The switch value combines AND, OR and NOT terms that cancel bit by bit to first +
        // second, whatever salt holds. For example, create passes -737691119 and 737691122, which
        // sum to 3 and reach the builder case. tertiaryProbeFor passes values that cancel to 0,
        // which falls to the default.
        int notFirst = ~first;
        int notSecond = ~second;
        int neither = ~(first | salt);
        // Checking the eight bit combinations shows the weights. A bit set in only first or only
        // second adds 881 - 880 = 1, a bit set in both adds 1762 - 1760 = 2, and salt bits always
        // cancel. Callers may therefore pass any time-based salt.
        switch (first * 881 + second * 881 + (~(notSecond | salt) | (~(notFirst | notSecond) | ~(notFirst | salt))) * -880 + (second | ~(notFirst | ~salt) | neither) * -880
                + neither * 880) {
            // Case numbers map to handlers as follows. 1 reads records, 2 reads the section
            // string, 3 builds a collector, 4 reads the secure setting, 5 to 10 go to the entry
            // methods, and any other sum runs the tertiary probe.
            case 1:
                return recordsEntry(args);
            case 2:
                {
                    // args must hold a Profiler followed by a supplier. Any other order fails with
                    // ClassCastException before a section is opened.
                    Profiler profiler = (Profiler) args[0];
                    com.welrorel.protection.functional.ProtectionException supplier = (com.welrorel.protection.functional.ProtectionException) args[1];
                    int zero = 2 % 2;
                    int next = flowStateB + 37;
                    flowStateA = next % 128;
                    int parity = next % 2;
                    String value = sectionString(profiler, supplier);
                    int after = flowStateB + 51;
                    flowStateA = after % 128;
                    int afterParity = after % 2;
                    return value;
                }
            case 3:
                {
                    Object[] scanArgs = new Object[2];
                    Object[] verificationArgs = new Object[2];
                    Object[] inspectionArgs = new Object[2];
                    Object[] testArgs = new Object[2];
                    Object[] checkArgs = new Object[2];
                    // args carry, by position, the context, content resolver, resources, package
                    // manager, account manager and profiler, in the order create packs them.
                    Context context = (Context) args[0];
                    ContentResolver resolver = (ContentResolver) args[1];
                    Resources resources = (Resources) args[2];
                    PackageManager packageManager = (PackageManager) args[3];
                    AccountManager accountManager = (AccountManager) args[4];
                    Profiler profiler = (Profiler) args[5];
                    int zero = 2 % 2;
                    // Each check object is paired with Exception.class and wrapped through
                    // setPendingCredentialRequest.protection. The six suppliers are built in the
                    // order check, test, profiled, inspection, verification, scan, and all share
                    // one id pair.
                    checkArgs[0] = new ContextCheck(profiler, context);
                    checkArgs[1] = Exception.class;
                    com.welrorel.protection.functional.ProtectionException contextCheck = (com.welrorel.protection.functional.ProtectionException) com.welrorel.protection.functional.setPendingCredentialRequest.protection(checkArgs,
                            -857299052, 857299056, (int) System.currentTimeMillis());
                    testArgs[0] = new ContextTest(profiler, context);
                    testArgs[1] = Exception.class;
                    com.welrorel.protection.functional.ProtectionException contextTest = (com.welrorel.protection.functional.ProtectionException) com.welrorel.protection.functional.setPendingCredentialRequest.protection(testArgs,
                            -857299052, 857299056, (int) System.currentTimeMillis());
                    com.welrorel.protection.functional.ProtectionException profiledCheck = (com.welrorel.protection.functional.ProtectionException) com.welrorel.protection.functional.setPendingCredentialRequest.protection(new Object[]{new ProfiledCheck(profiler),
                            Exception.class}, -857299052, 857299056, (int) System.currentTimeMillis());
                    inspectionArgs[0] = new ContextInspection(profiler, context);
                    inspectionArgs[1] = Exception.class;
                    com.welrorel.protection.functional.ProtectionException contextInspection = (com.welrorel.protection.functional.ProtectionException) com.welrorel.protection.functional.setPendingCredentialRequest.protection(inspectionArgs,
                            -857299052, 857299056, (int) System.currentTimeMillis());
                    verificationArgs[0] = new ContextVerification(profiler, context);
                    verificationArgs[1] = Exception.class;
                    com.welrorel.protection.functional.ProtectionException contextVerification = (com.welrorel.protection.functional.ProtectionException) com.welrorel.protection.functional.setPendingCredentialRequest.protection(verificationArgs,
                            -857299052, 857299056, (int) System.currentTimeMillis());
                    scanArgs[0] = new ContextScan(profiler, context);
                    scanArgs[1] = Exception.class;
                    com.welrorel.protection.functional.ProtectionException contextScan = (com.welrorel.protection.functional.ProtectionException) com.welrorel.protection.functional.setPendingCredentialRequest.protection(scanArgs,
                            -857299052, 857299056, (int) System.currentTimeMillis());
                    // The account manager becomes a supplier through AccountSupplier.dispatch. The
                    // record source and the session singleton are fetched next because the lookups
                    // passed to the constructor capture them.
                    com.welrorel.protection.functional.ProtectionException accounts = (com.welrorel.protection.functional.ProtectionException) AccountSupplier.dispatch(new Object[]{accountManager},
                            952066951, -952066951, (int) System.currentTimeMillis());
                    RecordSource recordSource = (RecordSource) RecordSource.dispatch(new Object[0], 539809549,
                            -539809549, (int) System.currentTimeMillis());
                    SessionSource sessionSource = SessionSource.getInstance();
                    // Argument order must match the constructor exactly. The six check suppliers
                    // share one generic type, and so do the four String suppliers, so swapping two
                    // of them would still compile.
                    DeviceInfoCollector collector = new DeviceInfoCollector(context, resources, packageManager, contextCheck, contextTest, profiledCheck, contextInspection, contextVerification, contextScan,
                            new ResolverLookup(profiler, resolver),
                            new AccountLookup(profiler, accounts),
                            new SessionLookup(profiler, sessionSource), new ContextLookup(profiler, context),
                            new CountLookup(profiler), new RecordLookup(profiler, recordSource), profiler);
                    int next = flowStateB + 95;
                    flowStateA = next % 128;
                    int parity = next % 2;
                    return collector;
                }
            case 4:
                {
                    Profiler profiler = (Profiler) args[0];
                    // args must hold the Profiler first and the ContentResolver second, as
                    // secureSettingFor packs them.
                    ContentResolver resolver = (ContentResolver) args[1];
                    int zero = 2 % 2;
                    int next = flowStateA + 79;
                    flowStateB = next % 128;
                    int parity = next % 2;
                    String value = secureSetting(profiler, resolver);
                    int after = flowStateB + 3;
                    flowStateA = after % 128;
                    int afterParity = after % 2;
                    return value;
                }
            case 5:
                return dispatchedProbeEntry(args);
            case 6:
                return loadedClassCountEntry(args);
            case 7:
                return firstInstallTimeEntry(args);
            case 8:
                return secondaryProbeEntry(args);
            case 9:
                return publicSourceEntry(args);
            case 10:
                return signaturesEntry(args);
            default:
                return tertiaryProbeEntry(args);
        }
    }

    @Override
    public final Object BuildConfig(Object input) {
        int zero = 2 % 2;
        int next = flowStateA + 45;
        flowStateB = next % 128;
        int parity = next % 2;
        com.welrorel.protection.model.setFadingEdgeLength result = collect((com.welrorel.protection.model.values) input);
        int after = flowStateA + 121;
        flowStateB = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Decrypts pairs of ints with the block cipher and stores a string of the given length in {@code out[0]}.
     */
    private static void decryptBlocks(int[] data, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            // state holds the block position and the two 32-bit halves. It is handed to the
            // reflectively loaded helpers, which read and update it.
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Each int yields two 16-bit characters, so n ints give 2n characters. The length
            // argument then trims the result, so it must not exceed 2n.
            char[] output = new char[data.length * 2];
            int[] keys = cipherKeyTable;
            Integer keyDecoderId = -871183580;
            Throwable failure;
            decode: {
                // When the key table is set, each key first passes through an int-to-int method
                // found by reflection. That method is resolved once and cached under keyDecoderId,
                // so later keys and later calls skip the lookup.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int decodedKey;
                        try {
                            Object[] keyArgs = {key};
                            Object method = HiddenClasses.methodCache.get(keyDecoderId);
                            if (method == null) {
                                // HiddenClasses.load receives a class index, a char seed and a
                                // third int. Each is derived from framework calls whose results do
                                // not change between calls, and the method returns the Class that
                                // holds the helper.
                                Class holder = (Class) HiddenClasses.load(31 - (KeyEvent.getMaxKeyCode() >> 16),
                                        (char) KeyEvent.getDeadChar(0, 0), 398 - View.MeasureSpec.getMode(0));
                                // The masked seed becomes the base for decodeLookupName. The
                                // offset byte of 0 gives a one-character name, and the -1 start
                                // makes the delta walk begin at data[4].
                                byte seed = (byte) (lookupNameSeed & 0xe);
                                byte offset = (byte) 0;
                                method = holder.getMethod(decodeLookupName(seed, offset, (byte) (offset - 1)), int.class);
                                HiddenClasses.methodCache.put(keyDecoderId, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, keyArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedKeys[k] = decodedKey;
                    }
                    keys = decodedKeys;
                }
                // This first pass only fixes keyCount. The values copied into roundKeys come from
                // the second decoding pass over cipherKeyTable.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = cipherKeyTable;
                if (sourceKeys != null) {
                    // The second pass repeats the per-key decoding on the shared table. It reuses
                    // the cached method when the first pass has already resolved it.
                    int counter = decodeStateB;
                    int step = counter + 63;
                    decodeStateA = step % 128;
                    int stepParity = step % 2;
                    int sourceCount = sourceKeys.length;
                    int[] decodedSource = new int[sourceCount];
                    int secondStep = counter + 85;
                    decodeStateA = secondStep % 128;
                    int secondParity = secondStep % 2;
                    for (int k = 0; k < sourceCount; k++) {
                        int loopStep = decodeStateB + 95;
                        decodeStateA = loopStep % 128;
                        int loopParity = loopStep % 2;
                        int key = sourceKeys[k];
                        int decodedKey;
                        try {
                            Object[] keyArgs = {key};
                            Object method = HiddenClasses.methodCache.get(keyDecoderId);
                            if (method == null) {
                                int classIndex = 31 - View.MeasureSpec.getSize(0);
                                float minVolume = AudioTrack.getMinVolume();
                                Class holder = (Class) HiddenClasses.load(classIndex,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        398 - View.MeasureSpec.getMode(0));
                                byte seed = (byte) (lookupNameSeed & 0xe);
                                byte offset = (byte) 0;
                                method = holder.getMethod(decodeLookupName(seed, offset, (byte) (offset - 1)), int.class);
                                HiddenClasses.methodCache.put(keyDecoderId, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, keyArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedSource[k] = decodedKey;
                    }
                    sourceKeys = decodedSource;
                }
                // Copying into roundKeys leaves the static table untouched while reverseKeys
                // reorders the copy in place before and after each block.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                blocks: while (true) {
                    if (state.index < data.length) {
                        // Each pair of ints is split into four 16-bit chars and rebuilt into two
                        // 32-bit halves. For example, 0x12345678 becomes chars 0x1234 and 0x5678
                        // and then the left half 0x12345678 again. The loop reads data[index + 1],
                        // so data must hold an even number of ints.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // Reversing before the rounds and again after the block means the rounds
                        // walk the keys in reverse order, while every block starts from the same
                        // original order.
                        BlockCipherState.reverseKeys(roundKeys);
                        // Each round XORs the left half with the round key and runs it through
                        // roundFunction. A reflected helper then combines the result with the
                        // state to give the new right half, and the old right half moves left. The
                        // rounds use keys 0 to 15, and keys 16 and 17 are used afterwards, so the
                        // table needs at least 18 entries.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = BlockCipherState.roundFunction(state.left);
                            int combined;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = state;
                                roundArgs[2] = state;
                                roundArgs[1] = mixed;
                                roundArgs[0] = state;
                                // The combining helper is looked up once and cached under
                                // 714086998. It receives the state in three slots plus the mixed
                                // value, and its int result becomes the new right half.
                                Object method = HiddenClasses.methodCache.get(714086998);
                                if (method == null) {
                                    int classIndex = 37 - Gravity.getAbsoluteGravity(0, 0);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class holder = (Class) HiddenClasses.load(classIndex,
                                            (char) (56570 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1)),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 2402);
                                    byte offset = (byte) 0;
                                    method = holder.getMethod(decodeLookupName((byte) 7, offset, (byte) (offset - 1)), Object.class, int.class,
                                            Object.class, Object.class);
                                    HiddenClasses.methodCache.put(714086998, method);
                                }
                                combined = (Integer) ((Method) method).invoke(null, roundArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = combined;
                        }
                        // After the last round the halves are swapped back, which undoes the final
                        // shift of the round loop. The halves are then XORed with keys 16 and 17.
                        int swapped = state.left;
                        state.left = state.right;
                        state.right = swapped;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftCopy = state.left;
                        int rightCopy = state.right;
                        // Unsigned shifts split each half back into two characters. These are
                        // written starting at index * 2, so the four writes per block fit the
                        // 2n-character buffer only when index moves by 2 for each block.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockCipherState.reverseKeys(roundKeys);
                        output[state.index * 2] = block[0];
                        output[state.index * 2 + 1] = block[1];
                        output[state.index * 2 + 2] = block[2];
                        output[state.index * 2 + 3] = block[3];
                        // Nothing in this loop increments state.index. The cached helper invoked
                        // here with the state is what moves on to the next block, and the continue
                        // then re-tests the bound.
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            Object method = HiddenClasses.methodCache.get(-1063506873);
                            if (method == null) {
                                int classIndex = Color.rgb(0, 0, 0) + 16777253;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class holder = (Class) HiddenClasses.load(classIndex,
                                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        2238 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte offset = (byte) 0;
                                method = holder.getMethod(decodeLookupName((byte) 9, offset, (byte) (offset - 1)), Object.class, Object.class);
                                HiddenClasses.methodCache.put(-1063506873, method);
                            }
                            ((Method) method).invoke(null, advanceArgs);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached only once index has passed data.length. The String constructor takes
                    // just the first length characters of the buffer.
                    out[0] = new String(output, 0, length);
                    return;
                }
            }
            // Reflection wraps helper exceptions in InvocationTargetException, so the cause is
            // thrown when it exists. sneakyThrow then lets the exception pass unchanged even
            // though the method declares none.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decrypts {@code data} with the rolling character cipher and stores the result in {@code out[0]}.
     */
    private static void decryptStream(String data, int shift, char seed, String keyText, String tableText, Object[] out) {
        try {
            int zero = 2 % 2;
            Object tableChars;
            // A null table, key or input is kept as null and fails at the first length read
            // further down.
            if (tableText != null) {
                int step = decodeStateA + 73;
                decodeStateB = step % 128;
                if (step % 2 == 0) {
                    tableText.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                tableChars = tableText.toCharArray();
            } else {
                tableChars = tableText;
            }
            char[] table = (char[]) tableChars;
            Object keyChars;
            if (keyText != null) {
                int step = decodeStateB + 11;
                decodeStateA = step % 128;
                if (step % 2 != 0) {
                    keyText.toCharArray();
                    throw null;
                }
                keyChars = keyText.toCharArray();
            } else {
                keyChars = keyText;
            }
            char[] key = (char[]) keyChars;
            Object inputChars;
            if (data != null) {
                int step = decodeStateA + 3;
                decodeStateB = step % 128;
                if (step % 2 == 0) {
                    inputChars = data.toCharArray();
                    int fault = 96 / 0;
                } else {
                    inputChars = data.toCharArray();
                }
            } else {
                inputChars = data;
            }
            char[] input = (char[]) inputChars;
            StreamCipherState state = new StreamCipherState();
            int keyLength = key.length;
            // The copies receive the per-call changes. The seed is XORed into key character 0 and
            // the shift is added to table character 2, so the key needs at least 1 character and
            // the table at least 3.
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) shift;
            int inputLength = input.length;
            char[] result = new char[inputLength];
            state.index = 0;
            // For each character, two reflected helpers read the state and return a table index
            // and a key index. A mix helper updates the state, one table entry and one key entry
            // are replaced, and the input character is XORed with the new key entry and the static
            // keys.
            while (state.index < inputLength) {
                Throwable failure;
                round: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] tableArgs = {state};
                        // The table-index helper takes only the state. It is looked up once and
                        // cached under 1772267320, with a one-character name decoded from base 0.
                        Object method = HiddenClasses.methodCache.get(1772267320);
                        if (method == null) {
                            int classIndex = 41 - KeyEvent.getDeadChar(0, 0);
                            char classSeed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class holder = (Class) HiddenClasses.load(classIndex, classSeed,
                                    678 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte offset = (byte) 0;
                            byte nameOffset = (byte) offset;
                            method = holder.getMethod(decodeLookupName(offset, nameOffset, (byte) (nameOffset - 1)), Object.class);
                            HiddenClasses.methodCache.put(1772267320, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, tableArgs);
                        Object[] keyArgs = {state};
                        // The key-index helper takes only the state and is cached under 387890504.
                        // Its name's base and length come from lookupNameData[1].
                        Object keyMethod = HiddenClasses.methodCache.get(387890504);
                        if (keyMethod == null) {
                            Class holder = (Class) HiddenClasses.load(65 - Color.argb(0, 0, 0, 0),
                                    (char) (View.resolveSize(0, 0) + 15738), View.getDefaultSize(0, 0) + 1750);
                            byte seedByte = (byte) -lookupNameData[1];
                            byte nameOffset = (byte) (seedByte - 2);
                            keyMethod = holder.getMethod(decodeLookupName(seedByte, nameOffset, (byte) (nameOffset - 1)), Object.class);
                            HiddenClasses.methodCache.put(387890504, keyMethod);
                        }
                        keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break round;
                    }
                    // The key character at index mod 4, multiplied by 32718, and the current table
                    // character are passed to the mix helper. For example, index 5 uses key
                    // character 1. Only the state it updates is read afterwards, through
                    // state.value.
                    int mixKey = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        Object[] mixArgs = new Object[3];
                        mixArgs[2] = (int) tableChar;
                        mixArgs[1] = mixKey;
                        mixArgs[0] = state;
                        Object method = HiddenClasses.methodCache.get(1844008492);
                        if (method == null) {
                            int classIndex = 48 - Drawable.resolveOpacity(0, 0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) HiddenClasses.load(classIndex,
                                    (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    279 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                    .getMethod("", Object.class, int.class, int.class);
                            HiddenClasses.methodCache.put(1844008492, method);
                        }
                        ((Method) method).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break round;
                    }
                    // The key entry at keyIndex and the table entry at tableIndex feed the update
                    // helper, which is cached under -2001147130 and returns the replacement table
                    // character.
                    int nextKey = keyCopy[keyIndex] * 32718;
                    char nextTableChar = tableCopy[tableIndex];
                    char updated;
                    try {
                        Object[] updateArgs = new Object[2];
                        updateArgs[1] = (int) nextTableChar;
                        updateArgs[0] = nextKey;
                        Object method = HiddenClasses.methodCache.get(-2001147130);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) HiddenClasses.load(44
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    (char) TextUtils.indexOf("", "", 0, 0),
                                    153 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("", int.class, int.class);
                            HiddenClasses.methodCache.put(-2001147130, method);
                        }
                        updated = (Character) ((Method) method).invoke(null, updateArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break round;
                    }
                    // The new table character goes to slot keyIndex and state.value replaces the
                    // key at the same slot, so later characters see the changed table and key.
                    tableCopy[keyIndex] = updated;
                    keyCopy[keyIndex] = state.value;
                    int position = state.index;
                    char inputChar = input[state.index];
                    // The output is the updated key entry XOR the input character XOR the three
                    // static keys. Each static key is first XORed with the same 64-bit constant
                    // and narrowed, and the final cast to char keeps only the low 16 bits.
                    result[position] = (char) (int) (keyCopy[keyIndex] ^ inputChar
                            ^ (cipherLongKey ^ 0x2c5488792fe00375L)
                            ^ (int) (cipherIntKey ^ 0x2c5488792fe00375L)
                            ^ (char) (int) (cipherCharKey ^ 0x2c5488792fe00375L));
                    state.index++;
                    continue;
                }
                // As in decryptBlocks, the cause of a reflection wrapper is thrown in its place so
                // that callers see the helper's own exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String decoded = new String(result);
            int step = decodeStateB + 43;
            decodeStateA = step % 128;
            if (step % 2 != 0) {
                int fault = 70 / 0;
                out[0] = decoded;
                return;
            }
            out[0] = decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private com.welrorel.protection.model.setFadingEdgeLength collect(com.welrorel.protection.model.values request) {
        int zero = 2 % 2;
        // Every measured step follows the same pattern. It opens a Profiler.Section tagged with a
        // setOnFocusChangeListener constant, runs the step, and closes the section on both paths.
        // On the error path a close failure is added as suppressed, so the original failure is the
        // one that propagates.
        Object[] displayArgs = new Object[2];
        Profiler displayProfiler = (Profiler) (displayArgs[0] = profiler);
        displayArgs[1] = com.welrorel.protection.model.setOnFocusChangeListener.accept;
        Profiler.Section displaySection = (Profiler.Section) Profiler.dispatch(displayArgs, 1662602453,
                -1662602452, System.identityHashCode(displayProfiler));
        DisplayMetrics displayMetrics;
        try {
            displayMetrics = resources.getDisplayMetrics();
        } catch (Throwable failure) {
            try {
                Profiler.Section.dispatch(new Object[]{displaySection}, 1708576186, -1708576186,
                        System.identityHashCode(displaySection));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        }
        Profiler.Section.dispatch(new Object[]{displaySection}, 1708576186, -1708576186,
                System.identityHashCode(displaySection));
        String session = com.welrorel.protection.model.Protection();
        Context context = this.context;
        // The permission name is decoded here with a length of 31, because getAbsoluteGravity(0,
        // 0) is 0.
        int[] permissionData = {};
        int permissionLength = 31 - Gravity.getAbsoluteGravity(0, 0);
        Object[] permission = new Object[1];
        decryptBlocks(permissionData, permissionLength, permission);
        // If checkCallingOrSelfPermission returns anything other than -1 (PERMISSION_DENIED), the
        // account option wraps a value. Otherwise it is built empty with the no-argument
        // blockingGetToken.
        com.welrorel.protection.functional.setContentView account = context.checkCallingOrSelfPermission(((String) permission[0])
                .intern()) != -1
                ? com.welrorel.protection.functional.setContentView.blockingGetToken((String) com.welrorel.protection.model.Protection())
                : com.welrorel.protection.functional.setContentView.blockingGetToken();
        Object[] packageArgs = new Object[2];
        Profiler packageProfiler = (Profiler) (packageArgs[0] = profiler);
        packageArgs[1] = com.welrorel.protection.model.setOnFocusChangeListener.setPendingCredentialRequest;
        Profiler.Section packageSection = (Profiler.Section) Profiler.dispatch(packageArgs, 1662602453,
                -1662602452, System.identityHashCode(packageProfiler));
        String packageName;
        try {
            packageName = this.context.getPackageName();
        } catch (Throwable failure) {
            try {
                Profiler.Section.dispatch(new Object[]{packageSection}, 1708576186, -1708576186,
                        System.identityHashCode(packageSection));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        }
        Profiler.Section.dispatch(new Object[]{packageSection}, 1708576186, -1708576186,
                System.identityHashCode(packageSection));
        Object[] infoArgs = new Object[2];
        Profiler infoProfiler = (Profiler) (infoArgs[0] = profiler);
        infoArgs[1] = com.welrorel.protection.model.setOnFocusChangeListener.openContextMenu;
        Profiler.Section infoSection = (Profiler.Section) Profiler.dispatch(infoArgs, 1662602453,
                -1662602452, System.identityHashCode(infoProfiler));
        com.welrorel.protection.functional.setContentView packageInfoOption;
        try {
            // The package is looked up by name through PackageInfoLookup, with
            // NameNotFoundException given as the failure type, and the result becomes an option.
            // Several later values are mapped from this single packageInfoOption instead of
            // querying the package manager again.
            com.welrorel.protection.functional.registerForContextMenu lookup = com.welrorel.protection.functional.registerForContextMenu.Protection(packageName)
                    .protection((com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable) com.welrorel.protection.functional.setPendingCredentialRequest.protection(new Object[]{new PackageInfoLookup(this),
                    PackageManager.NameNotFoundException.class}, -1177556289, 1177556292,
                    (int) System.currentTimeMillis()));
            packageInfoOption = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.registerForContextMenu.protection(new Object[]{lookup},
                    -1757642604, 1757642606, System.identityHashCode(lookup));
        } catch (Throwable failure) {
            try {
                Profiler.Section.dispatch(new Object[]{infoSection}, 1708576186, -1708576186,
                        System.identityHashCode(infoSection));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        }
        Profiler.Section.dispatch(new Object[]{infoSection}, 1708576186, -1708576186,
                System.identityHashCode(infoSection));
        int next = flowStateA + 59;
        flowStateB = next % 128;
        if (next % 2 == 0) {
            int unused = 5 / 4;
        }
        Object[] detailArgs = new Object[2];
        Profiler detailProfiler = (Profiler) (detailArgs[0] = profiler);
        detailArgs[1] = com.welrorel.protection.model.setOnFocusChangeListener.onContextItemSelected;
        Profiler.Section detailSection = (Profiler.Section) Profiler.dispatch(detailArgs, 1662602453,
                -1662602452, System.identityHashCode(detailProfiler));
        com.welrorel.protection.functional.setContentView detailDigest;
        try {
            Object[] digestArgs = new Object[2];
            // Package details are mapped through PackageDetail first and DetailDigest second, so
            // the digest is taken over the mapped details.
            com.welrorel.protection.functional.setContentView details = (com.welrorel.protection.functional.setContentView) (digestArgs[0] = com.welrorel.protection.model.Protection(PackageDetail.MAPPER));
            digestArgs[1] = DetailDigest.MAPPER;
            detailDigest = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(digestArgs,
                    -1017757441, 1017757442, System.identityHashCode(details));
        } catch (Throwable failure) {
            try {
                Profiler.Section.dispatch(new Object[]{detailSection}, 1708576186, -1708576186,
                        System.identityHashCode(detailSection));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        }
        Profiler.Section.dispatch(new Object[]{detailSection}, 1708576186, -1708576186,
                System.identityHashCode(detailSection));
        Object[] attributeArgs = new Object[2];
        Profiler attributeProfiler = (Profiler) (attributeArgs[0] = profiler);
        attributeArgs[1] = com.welrorel.protection.model.setOnFocusChangeListener.unregisterForContextMenu;
        Profiler.Section attributeSection = (Profiler.Section) Profiler.dispatch(attributeArgs, 1662602453,
                -1662602452, System.identityHashCode(attributeProfiler));
        com.welrorel.protection.functional.setContentView attribute;
        try {
            // Every getToken call below passes the option together with a mapper and uses the same
            // id pair, so each mapped value derives from the one package lookup.
            attribute = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{packageInfoOption,
                    PackageAttribute.MAPPER}, -1017757441, 1017757442, System.identityHashCode(packageInfoOption));
        } catch (Throwable failure) {
            try {
                Profiler.Section.dispatch(new Object[]{attributeSection}, 1708576186, -1708576186,
                        System.identityHashCode(attributeSection));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        }
        Profiler.Section.dispatch(new Object[]{attributeSection}, 1708576186, -1708576186,
                System.identityHashCode(attributeSection));
        // property, metadata and fact reuse packageInfoOption with their own mappers but run
        // outside any profiler section. trait is built from PackageTrait alone.
        com.welrorel.protection.functional.setContentView property = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{packageInfoOption,
                PackageProperty.MAPPER}, -1017757441, 1017757442, System.identityHashCode(packageInfoOption));
        com.welrorel.protection.functional.setContentView metadata = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{packageInfoOption,
                PackageMetadata.MAPPER}, -1017757441, 1017757442, System.identityHashCode(packageInfoOption));
        com.welrorel.protection.functional.setContentView fact = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{packageInfoOption,
                PackageFact.MAPPER}, -1017757441, 1017757442, System.identityHashCode(packageInfoOption));
        com.welrorel.protection.functional.setContentView trait = com.welrorel.protection.model.Protection(PackageTrait.MAPPER);
        Object[] applicationArgs = new Object[2];
        Profiler applicationProfiler = (Profiler) (applicationArgs[0] = profiler);
        applicationArgs[1] = com.welrorel.protection.model.setOnFocusChangeListener.getToken;
        Profiler.Section applicationSection = (Profiler.Section) Profiler.dispatch(applicationArgs, 1662602453,
                -1662602452, System.identityHashCode(applicationProfiler));
        com.welrorel.protection.functional.registerForContextMenu applicationLookup;
        try {
            // The application info is looked up by package name through ApplicationInfoLookup,
            // with NameNotFoundException as the failure type, mirroring the package info lookup
            // above.
            applicationLookup = com.welrorel.protection.functional.registerForContextMenu.Protection(packageName)
                    .protection((com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable) com.welrorel.protection.functional.setPendingCredentialRequest.protection(new Object[]{new ApplicationInfoLookup(this),
                    PackageManager.NameNotFoundException.class}, -1177556289, 1177556292,
                    (int) System.currentTimeMillis()));
        } catch (Throwable failure) {
            try {
                Profiler.Section.dispatch(new Object[]{applicationSection}, 1708576186, -1708576186,
                        System.identityHashCode(applicationSection));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        }
        Profiler.Section.dispatch(new Object[]{applicationSection}, 1708576186, -1708576186,
                System.identityHashCode(applicationSection));
        Object[] applicationDetailArgs = new Object[2];
        Profiler applicationDetailProfiler = (Profiler) (applicationDetailArgs[0] = profiler);
        applicationDetailArgs[1] = com.welrorel.protection.model.setOnFocusChangeListener.blockingGetToken;
        Profiler.Section applicationDetailSection = (Profiler.Section) Profiler.dispatch(applicationDetailArgs, 1662602453,
                -1662602452, System.identityHashCode(applicationDetailProfiler));
        com.welrorel.protection.functional.setContentView applicationDetail;
        try {
            // The lookup is turned into an option first and then mapped through ApplicationDetail,
            // both inside the application-detail section.
            applicationDetail = ((com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.registerForContextMenu.protection(new Object[]{applicationLookup},
                    -1757642604, 1757642606, System.identityHashCode(applicationLookup))).Protection(ApplicationDetail.MAPPER);
        } catch (Throwable failure) {
            try {
                Profiler.Section.dispatch(new Object[]{applicationDetailSection}, 1708576186, -1708576186,
                        System.identityHashCode(applicationDetailSection));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        }
        Profiler.Section.dispatch(new Object[]{applicationDetailSection}, 1708576186, -1708576186,
                System.identityHashCode(applicationDetailSection));
        Object[] installerSectionArgs = new Object[2];
        Profiler installerProfiler = (Profiler) (installerSectionArgs[0] = profiler);
        installerSectionArgs[1] = com.welrorel.protection.model.setOnFocusChangeListener.Receiver;
        Profiler.Section installerSection = (Profiler.Section) Profiler.dispatch(installerSectionArgs, 1662602453,
                -1662602452, System.identityHashCode(installerProfiler));
        com.welrorel.protection.functional.setContentView installerDigest;
        try {
            Object[] textArgs = new Object[2];
            Object[] digestArgs = new Object[2];
            Object[] installerArgs = new Object[2];
            // The installer name goes through three mappings in order: InstallerName, a
            // Digests.DEFAULT digest, then DigestText. The stored value is therefore text derived
            // from the digest, not the installer name itself.
            com.welrorel.protection.functional.setContentView installer = (com.welrorel.protection.functional.setContentView) (installerArgs[0] = com.welrorel.protection.functional.setContentView.Protection(packageManager.getInstallerPackageName(packageName)));
            installerArgs[1] = InstallerName.MAPPER;
            com.welrorel.protection.functional.setContentView installerMapped = (com.welrorel.protection.functional.setContentView) (digestArgs[0] = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(installerArgs,
                    -1017757441, 1017757442, System.identityHashCode(installer)));
            digestArgs[1] = Digests.DEFAULT;
            com.welrorel.protection.functional.setContentView digested = (com.welrorel.protection.functional.setContentView) (textArgs[0] = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(digestArgs,
                    -1017757441, 1017757442, System.identityHashCode(installerMapped)));
            textArgs[1] = DigestText.MAPPER;
            installerDigest = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(textArgs,
                    -1017757441, 1017757442, System.identityHashCode(digested));
        } catch (Throwable failure) {
            try {
                Profiler.Section.dispatch(new Object[]{installerSection}, 1708576186, -1708576186,
                        System.identityHashCode(installerSection));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        }
        Profiler.Section.dispatch(new Object[]{installerSection}, 1708576186, -1708576186,
                System.identityHashCode(installerSection));
        int afterInstaller = flowStateB + 17;
        flowStateA = afterInstaller % 128;
        if (afterInstaller % 2 != 0) {
            int unused = 2 / 5;
        }
        // The shared build map is copied first so that the extra decoded key is added only to this
        // request's map.
        Map properties = buildProperties;
        Map map = new HashMap<>(properties);
        int[] extraData = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive once the device has booted, so the sign is 1 and the key
        // keeps 6 characters.
        int extraLength = 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] extraKey = new Object[1];
        decryptBlocks(extraData, extraLength, extraKey);
        map.put(((String) extraKey[0]).intern(), (String) com.welrorel.protection.model.Protection());
        com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception> testResult = com.welrorel.protection.model.Protection();
        com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception> profiledResult = com.welrorel.protection.model.Protection();
        com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception> inspectionResult = com.welrorel.protection.model.Protection();
        com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception> checkResult = com.welrorel.protection.model.Protection();
        com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception> verificationResult = com.welrorel.protection.model.Protection();
        com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception> scanResult = com.welrorel.protection.model.Protection();
        int count = com.welrorel.protection.model.Protection().intValue();
        com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[] recordEntries = com.welrorel.protection.model.Protection();
        Object[] networkSectionArgs = new Object[2];
        Profiler networkProfiler = (Profiler) (networkSectionArgs[0] = profiler);
        networkSectionArgs[1] = com.welrorel.protection.model.setOnFocusChangeListener.ProtectionException;
        Profiler.Section networkSection = (Profiler.Section) Profiler.dispatch(networkSectionArgs, 1662602453,
                -1662602452, System.identityHashCode(networkProfiler));
        com.welrorel.protection.functional.setContentView network;
        try {
            Object[] networkArgs = new Object[1];
            // NetworkDetail.SUPPLIER is wrapped with SocketException as its failure type,
            // evaluated, and turned into an option, all inside the network section.
            network = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.registerForContextMenu.protection(networkArgs,
                    -1757642604, 1757642606,
                    System.identityHashCode(networkArgs[0] = (com.welrorel.protection.functional.registerForContextMenu) ((com.welrorel.protection.functional.ProtectionException) com.welrorel.protection.functional.setPendingCredentialRequest.protection(new Object[]{NetworkDetail.SUPPLIER,
                    SocketException.class}, 1549329350, -1549329342, (int) System.currentTimeMillis())).Protection()));
        } catch (Throwable failure) {
            try {
                Profiler.Section.dispatch(new Object[]{networkSection}, 1708576186, -1708576186,
                        System.identityHashCode(networkSection));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        }
        Profiler.Section.dispatch(new Object[]{networkSection}, 1708576186, -1708576186,
                System.identityHashCode(networkSection));
        int afterNetwork = flowStateA + 11;
        flowStateB = afterNetwork % 128;
        int afterNetworkParity = afterNetwork % 2;
        String resolverText = com.welrorel.protection.model.Protection();
        com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception> requestTokenCheck = com.welrorel.protection.model.Protection();
        com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception> requestBlockingCheck = com.welrorel.protection.model.Protection();
        com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception> requestConfigCheck = request.blockingGetToken.BuildConfig.Protection();
        boolean detected;
        // detected is true when any of the eight checks is true. They are tested in the order
        // blocking, token, check, test, inspection, verification, profiled, scan, and each &&
        // chain stops at the first true. For example, if only scanResult is true, every earlier
        // test is evaluated and fails before scan gives true.
        if (!requestBlockingCheck.protection() && !requestTokenCheck.protection() && !checkResult.protection()) {
            int step = flowStateA + 55;
            flowStateB = step % 128;
            if (step % 2 == 0) {
                testResult.protection();
                throw null;
            }
            if (!testResult.protection() && !inspectionResult.protection()) {
                int innerStep = flowStateA + 17;
                flowStateB = innerStep % 128;
                if (innerStep % 2 == 0) {
                    verificationResult.protection();
                    throw null;
                }
                if (!verificationResult.protection() && !profiledResult.protection() && !scanResult.protection()) {
                    detected = false;
                } else {
                    detected = true;
                }
            } else {
                detected = true;
            }
        } else {
            detected = true;
        }
        // Width and height come from the DisplayMetrics read at the start of collect, so they
        // describe the screen at that moment.
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // blockingGetToken(Boolean.FALSE) turns each check result into a plain boolean, with FALSE
        // passed as the fallback argument.
        boolean requestBlockingFlag = requestBlockingCheck.blockingGetToken(Boolean.FALSE).booleanValue();
        boolean requestConfigFlag = requestConfigCheck.blockingGetToken(Boolean.FALSE).booleanValue();
        boolean scanFlag = scanResult.blockingGetToken(Boolean.FALSE).booleanValue();
        // The device record takes, in order, the screen size, three flags, the network option, the
        // resolver text, the copied property map, the account option and the session string.
        com.welrorel.protection.model.accept device = new com.welrorel.protection.model.accept(widthPixels, heightPixels,
                requestBlockingFlag, requestConfigFlag, scanFlag, network, resolverText, map, account, session);
        boolean requestTokenFlag = requestTokenCheck.blockingGetToken(Boolean.FALSE).booleanValue();
        boolean testFlag = testResult.blockingGetToken(Boolean.FALSE).booleanValue();
        boolean profiledFlag = profiledResult.blockingGetToken(Boolean.FALSE).booleanValue();
        boolean inspectionFlag = inspectionResult.blockingGetToken(Boolean.FALSE).booleanValue();
        boolean checkFlag = checkResult.blockingGetToken(Boolean.FALSE).booleanValue();
        boolean verificationFlag = verificationResult.blockingGetToken(Boolean.FALSE).booleanValue();
        // The default locale is handed to Fallback with Locale.ROOT as the alternative value.
        Locale locale = (Locale) Fallback.dispatch(new Object[]{Locale.getDefault(), Locale.ROOT}, 1579935617,
                -1579935617, (int) System.currentTimeMillis());
        com.welrorel.protection.functional.setContentView<StatusFlag> status = request.protection;
        // Protection receives six flags in the order token, test, profiled, inspection, check,
        // verification. Then come detected, the two digests, the count, the mapped package values,
        // the records, the application detail, the locale and the status. Many neighbouring
        // arguments share a type, so the order must match the constructor.
        Protection protection = new Protection(requestTokenFlag, testFlag, profiledFlag, inspectionFlag,
                checkFlag, verificationFlag, detected, detailDigest, installerDigest, count, attribute, recordEntries, fact, trait, property,
                metadata, applicationDetail, locale, status);
        return new com.welrorel.protection.model.setFadingEdgeLength(device, protection);
    }

    final PackageInfo packageInfo(String name) throws PackageManager.NameNotFoundException {
        int zero = 2 % 2;
        int next = flowStateB + 17;
        flowStateA = next % 128;
        int parity = next % 2;
        // Flags 4160 combine GET_SIGNATURES (64) and GET_PERMISSIONS (4096). signatures and
        // permissionsHash read exactly those fields from the returned PackageInfo.
        PackageInfo info = packageManager.getPackageInfo(name, 4160);
        int after = flowStateA + 73;
        flowStateB = after % 128;
        int afterParity = after % 2;
        return info;
    }

    private static com.welrorel.protection.functional.setContentView signatures(PackageInfo info) {
        int zero = 2 % 2;
        int next = flowStateB + 63;
        flowStateA = next % 128;
        int parity = next % 2;
        // The platform's signatures array is wrapped as it is; ordering happens separately in
        // sortedSignatures.
        com.welrorel.protection.functional.setContentView result = com.welrorel.protection.functional.setContentView.Protection(info.signatures);
        int after = flowStateA + 61;
        flowStateB = after % 128;
        int afterParity = after % 2;
        return result;
    }

    static Iterable sortedSignatures(Signature[] signatures) {
        int zero = 2 % 2;
        int next = flowStateA + 89;
        flowStateB = next % 128;
        if (next % 2 == 0) {
            Iterable iterable = (Iterable) com.welrorel.protection.functional.InternalFailureException.blockingGetToken(new Object[]{SignatureOrdering.COMPARATOR,
                    signatures}, 181065391, -181065389, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        // The signatures and SignatureOrdering.COMPARATOR are handed over together, and callers
        // walk the Iterable that comes back.
        return (Iterable) com.welrorel.protection.functional.InternalFailureException.blockingGetToken(new Object[]{SignatureOrdering.COMPARATOR,
                signatures}, 181065391, -181065389, (int) System.currentTimeMillis());
    }

    static com.welrorel.protection.model.setVerticalScrollbarThumbDrawable signatureHash(Signature signature) {
        int zero = 2 % 2;
        // The signature bytes are digested with Digests.SIGNATURE, and HexEncoder turns the digest
        // into the String that is wrapped.
        com.welrorel.protection.model.setVerticalScrollbarThumbDrawable hash = new com.welrorel.protection.model.setVerticalScrollbarThumbDrawable((String) HexEncoder.dispatch(new Object[]{Digests.SIGNATURE.digest(signature.toByteArray())},
                1609074191, -1609074191, (int) System.currentTimeMillis()));
        int next = flowStateB + 55;
        flowStateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hash;
    }

    static String permissionsHash(PackageInfo info) {
        int zero = 2 % 2;
        int next = flowStateA + 61;
        flowStateB = next % 128;
        int parity = next % 2;
        // A TreeSet drops duplicates and sorts the names, so the digest does not depend on
        // declaration order. For example, b, a, a hashes the same as a, b. A package that requests
        // no permissions has a null array and gets an empty string.
        if (info.requestedPermissions != null) {
            return (String) TextEncoder.dispatch(new Object[]{(byte[]) SetDigest.dispatch(new Object[]{Digests.DEFAULT,
                    new TreeSet<>(Arrays.asList(info.requestedPermissions))}, 1997750343, -1997750343,
                    (int) System.currentTimeMillis())}, 1526254472, -1526254471, (int) System.currentTimeMillis());
        }
        int after = flowStateB + 25;
        flowStateA = after % 128;
        int afterParity = after % 2;
        return "";
    }

    private static Long firstInstallTime(PackageInfo info) {
        int zero = 2 % 2;
        int next = flowStateA + 15;
        flowStateB = next % 128;
        int parity = next % 2;
        // Autoboxing turns the primitive long into a Long so the value fits the Object returned
        // through dispatch.
        Long installed = info.firstInstallTime;
        int after = flowStateB + 57;
        flowStateA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return installed;
    }

    static Long lastUpdateTime(PackageInfo info) {
        int zero = 2 % 2;
        int next = flowStateB + 83;
        flowStateA = next % 128;
        if (next % 2 != 0) {
            Long.valueOf(info.lastUpdateTime);
            throw null;
        }
        // The primitive lastUpdateTime field is boxed so it can be returned as a Long.
        Long updated = info.lastUpdateTime;
        int after = flowStateB + 41;
        flowStateA = after % 128;
        int afterParity = after % 2;
        return updated;
    }

    static Integer versionCode(PackageInfo info) {
        int zero = 2 % 2;
        int next = flowStateB + 19;
        flowStateA = next % 128;
        int parity = next % 2;
        // versionCode is the int field of PackageInfo, boxed here for the Integer return.
        int code = info.versionCode;
        if (parity != 0) {
            Integer.valueOf(code);
            ((Object) null).hashCode();
            throw null;
        }
        Integer boxed = code;
        int after = flowStateB + 9;
        flowStateA = after % 128;
        int afterParity = after % 2;
        return boxed;
    }

    static com.welrorel.protection.functional.setContentView versionName(PackageInfo info) {
        int zero = 2 % 2;
        int next = flowStateB + 69;
        flowStateA = next % 128;
        int parity = next % 2;
        // versionName can be null, so it is wrapped in an option instead of being returned
        // directly.
        com.welrorel.protection.functional.setContentView name = com.welrorel.protection.functional.setContentView.Protection(info.versionName);
        int after = flowStateA + 117;
        flowStateB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return name;
    }

    final ApplicationInfo applicationInfo(String name) throws PackageManager.NameNotFoundException {
        int zero = 2 % 2;
        int next = flowStateA + 75;
        flowStateB = next % 128;
        PackageManager packageManager;
        int flags;
        if (next % 2 == 0) {
            packageManager = this.packageManager;
            flags = 1;
        } else {
            packageManager = this.packageManager;
            flags = 0;
        }
        // The name is passed directly to getApplicationInfo. An unknown package throws
        // NameNotFoundException, which this method declares.
        ApplicationInfo info = packageManager.getApplicationInfo(name, flags);
        int after = flowStateA + 5;
        flowStateB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return info;
    }

    static com.welrorel.protection.functional.setContentView sourceApkInfo(ApplicationInfo info) {
        int zero = 2 % 2;
        Object[] textArgs = new Object[2];
        ApkReader reader = ApkReader.INSTANCE;
        Object[] fileArgs = new Object[2];
        // sourceDir is wrapped, turned into a File by PathToFile, and read by ApkReader.INSTANCE.
        // ApkEntryMapper then processes the entries, and DigestText renders the result.
        com.welrorel.protection.functional.setContentView source = (com.welrorel.protection.functional.setContentView) (fileArgs[0] = com.welrorel.protection.functional.setContentView.Protection(info.sourceDir));
        fileArgs[1] = PathToFile.MAPPER;
        com.welrorel.protection.functional.setContentView entries = (com.welrorel.protection.functional.setContentView) (textArgs[0] = ((com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(fileArgs,
                -1017757441, 1017757442, System.identityHashCode(source))).Protection(reader)
                .Protection(new ApkEntryMapper(info, reader)));
        textArgs[1] = DigestText.MAPPER;
        com.welrorel.protection.functional.setContentView result = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(textArgs,
                -1017757441, 1017757442, System.identityHashCode(entries));
        int next = flowStateA + 123;
        flowStateB = next % 128;
        int parity = next % 2;
        return result;
    }

    private static com.welrorel.protection.functional.setContentView fileDigest(File file) {
        int zero = 2 % 2;
        int next = flowStateA + 73;
        flowStateB = next % 128;
        if (next % 2 == 0) {
            Object[] digestArgs = new Object[1];
            com.welrorel.protection.functional.setContentView digest = (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.registerForContextMenu.protection(digestArgs,
                    -1757642604, 1757642606,
                    System.identityHashCode(digestArgs[0] = (com.welrorel.protection.functional.registerForContextMenu) ((com.welrorel.protection.functional.blockingGetToken) com.welrorel.protection.functional.setPendingCredentialRequest.protection(new Object[]{FileDigest.FUNCTION,
                    IOException.class}, 971512674, -971512672, (int) System.currentTimeMillis()))
                    .getToken(Digests.DEFAULT, file)));
            int fault = 96 / 0;
            return digest;
        }
        Object[] digestArgs = new Object[1];
        // FileDigest.FUNCTION is wrapped with IOException as its failure type and applied to
        // Digests.DEFAULT and the file. The outcome is turned into an option through the same id
        // pair used elsewhere.
        return (com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.registerForContextMenu.protection(digestArgs,
                -1757642604, 1757642606,
                System.identityHashCode(digestArgs[0] = (com.welrorel.protection.functional.registerForContextMenu) ((com.welrorel.protection.functional.blockingGetToken) com.welrorel.protection.functional.setPendingCredentialRequest.protection(new Object[]{FileDigest.FUNCTION,
                IOException.class}, 971512674, -971512672, (int) System.currentTimeMillis()))
                .getToken(Digests.DEFAULT, file)));
    }

    private static Object publicSourceEntry(Object[] args) {
        ApplicationInfo info = (ApplicationInfo) args[0];
        com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable mapper = (com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable) args[1];
        int zero = 2 % 2;
        int next = flowStateB + 79;
        flowStateA = next % 128;
        int parity = next % 2;
        // publicSourceDir is wrapped and turned into a File by PathToFile before the caller's
        // mapper is applied.
        com.welrorel.protection.functional.setContentView source = com.welrorel.protection.functional.setContentView.Protection(info.publicSourceDir);
        if (parity != 0) {
            ((com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{source,
                    PathToFile.MAPPER}, -1017757441, 1017757442, System.identityHashCode(source)))
                    .Protection(mapper);
            throw null;
        }
        return ((com.welrorel.protection.functional.setContentView) com.welrorel.protection.functional.setContentView.getToken(new Object[]{source,
                PathToFile.MAPPER}, -1017757441, 1017757442, System.identityHashCode(source)))
                .Protection(mapper);
    }

    private static byte[] encodeBytes(String text) {
        int zero = 2 % 2;
        int next = flowStateA + 3;
        flowStateB = next % 128;
        if (next % 2 == 0) {
            text.getBytes(TextCharsets.DEFAULT);
            ((Object) null).hashCode();
            throw null;
        }
        // The text is encoded with TextCharsets.DEFAULT, so every caller gets bytes in the same
        // charset.
        byte[] bytes = text.getBytes(TextCharsets.DEFAULT);
        int after = flowStateA + 71;
        flowStateB = after % 128;
        if (after % 2 == 0) {
            int fault = 81 / 0;
        }
        return bytes;
    }

    /** Calls a hidden (Context, int) check and reports whether it returned anything but the expected marker. */
    static Boolean contextProbe(Profiler profiler, Context context) throws Exception {
        try {
            int zero = 2 % 2;
            // The section is tagged with setOnFocusChangeListener.values and is closed on both the
            // return path and the failure path.
            Profiler.Section section = (Profiler.Section) Profiler.dispatch(new Object[]{profiler,
                    com.welrorel.protection.model.setOnFocusChangeListener.values}, 1662602453, -1662602452,
                    System.identityHashCode(profiler));
            Throwable failure;
            probe: {
                boolean flagged;
                int result;
                try {
                    Object[] probeArgs = new Object[2];
                    // The marker is both the argument and the expected answer. If the helper
                    // returns 957534961, the probe reports false; any other value, for example 0,
                    // leaves it true.
                    Integer marker = 957534961;
                    flagged = true;
                    probeArgs[1] = marker;
                    probeArgs[0] = context;
                    // The (Context, int) helper is resolved once. HiddenClasses.load gives its
                    // class, decodeMethodName over methodNameData[18] and [4] gives its name, and
                    // the Method is cached under -1040949131.
                    Object method = HiddenClasses.methodCache.get(-1040949131);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class holder = (Class) HiddenClasses.load(32
                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (char) Color.argb(0, 0, 0, 0), (ViewConfiguration.getTouchSlop() >> 8) + 429);
                        byte[] nameData = methodNameData;
                        byte first = nameData[18];
                        byte second = (byte) nameData[4];
                        Object[] name = new Object[1];
                        decodeMethodName((byte) first, second, (byte) first, name);
                        method = holder.getMethod((String) name[0], Context.class, int.class);
                        HiddenClasses.methodCache.put(-1040949131, method);
                    }
                    result = (Integer) ((Method) method).invoke(null, probeArgs);
                } catch (Throwable thrown) {
                    // InvocationTargetException is unwrapped so that the helper's own exception,
                    // not the reflection wrapper, becomes the failure rethrown after the section
                    // closes.
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Throwable rethrown) {
                        failure = rethrown;
                        break probe;
                    }
                }
                if (result != 957534961) {
                    int next = flowStateA + 87;
                    flowStateB = next % 128;
                    int parity = next % 2;
                } else {
                    int next = flowStateA + 115;
                    flowStateB = next % 128;
                    int parity = next % 2;
                    flagged = false;
                }
                Boolean outcome;
                try {
                    outcome = flagged;
                } catch (Throwable thrown) {
                    failure = thrown;
                    break probe;
                }
                // The section is closed before the method returns, so the recorded time covers
                // only the probe.
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
                return outcome;
            }
            try {
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static Boolean alternateProbe(Profiler profiler, Context context) throws Exception {
        try {
            int zero = 2 % 2;
            int next = flowStateA + 41;
            flowStateB = next % 128;
            int parity = next % 2;
            // Uses the same marker as contextProbe. The helper is cached under methodId 547813683,
            // so it is resolved separately from the other probes.
            Integer marker = 957534961;
            Integer methodId = 547813683;
            boolean flagged = true;
            Throwable failure;
            Profiler.Section section;
            if (parity == 0) {
                section = (Profiler.Section) Profiler.dispatch(new Object[]{profiler,
                        com.welrorel.protection.model.setOnFocusChangeListener.valueOf}, 1662602453, -1662602452,
                        System.identityHashCode(profiler));
                probe: {
                    try {
                        Object[] probeArgs = new Object[2];
                        probeArgs[1] = marker;
                        probeArgs[0] = context;
                        Object method = HiddenClasses.methodCache.get(methodId);
                        if (method == null) {
                            int classIndex = Color.argb(0, 0, 0, 0) + 34;
                            char classSeed = (char) ExpandableListView.getPackedPositionType(0L);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class holder = (Class) HiddenClasses.load(classIndex, classSeed,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 461);
                            byte[] nameData = methodNameData;
                            byte first = nameData[18];
                            byte second = (byte) nameData[4];
                            Object[] name = new Object[1];
                            decodeMethodName((byte) first, second, (byte) first, name);
                            method = holder.getMethod((String) name[0], Context.class, int.class);
                            HiddenClasses.methodCache.put(methodId, method);
                        }
                        ((Integer) ((Method) method).invoke(null, probeArgs)).intValue();
                    } catch (Throwable thrown) {
                        try {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        } catch (Throwable rethrown) {
                            failure = rethrown;
                            break probe;
                        }
                    }
                    try {
                        throw null;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
            } else {
                // This path works like contextProbe. It calls the (Context, int) helper with the
                // marker and clears the flag only when the marker comes back unchanged.
                section = (Profiler.Section) Profiler.dispatch(new Object[]{profiler,
                        com.welrorel.protection.model.setOnFocusChangeListener.valueOf}, 1662602453, -1662602452,
                        System.identityHashCode(profiler));
                probe: {
                    int result;
                    try {
                        Object[] probeArgs = new Object[2];
                        probeArgs[1] = marker;
                        probeArgs[0] = context;
                        Object method = HiddenClasses.methodCache.get(methodId);
                        if (method == null) {
                            Class holder = (Class) HiddenClasses.load(33 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) (-1 - TextUtils.indexOf("", '0')),
                                    android.os.Process.getGidForName("") + 462);
                            byte[] nameData = methodNameData;
                            byte first = nameData[18];
                            byte second = (byte) nameData[4];
                            Object[] name = new Object[1];
                            decodeMethodName((byte) first, second, (byte) first, name);
                            method = holder.getMethod((String) name[0], Context.class, int.class);
                            HiddenClasses.methodCache.put(methodId, method);
                        }
                        result = (Integer) ((Method) method).invoke(null, probeArgs);
                    } catch (Throwable thrown) {
                        try {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        } catch (Throwable rethrown) {
                            failure = rethrown;
                            break probe;
                        }
                    }
                    if (result != 957534961) {
                        int step = flowStateA + 13;
                        flowStateB = step % 128;
                        int stepParity = step % 2;
                    } else {
                        flagged = false;
                    }
                    Boolean outcome;
                    try {
                        outcome = flagged;
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break probe;
                    }
                    Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                            System.identityHashCode(section));
                    return outcome;
                }
            }
            // On failure the section is still closed, and a close failure is attached as
            // suppressed to the pending exception before it is thrown.
            Throwable pending = failure;
            try {
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
            } catch (Throwable closeFailure) {
                pending.addSuppressed(closeFailure);
            }
            throw pending;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Boolean integerProbe(Profiler profiler) throws Exception {
        try {
            int zero = 2 % 2;
            int next = flowStateB + 85;
            flowStateA = next % 128;
            int parity = next % 2;
            Profiler.Section section = (Profiler.Section) Profiler.dispatch(new Object[]{profiler,
                    com.welrorel.protection.model.setOnFocusChangeListener.NetworkFailureException}, 1662602453,
                    -1662602452, System.identityHashCode(profiler));
            Throwable failure;
            probe: {
                boolean flagged;
                int result;
                try {
                    // This helper takes only the int marker. It is cached under 391578135 and
                    // looked up with a single int parameter.
                    Object[] probeArgs = {957534961};
                    Object method = HiddenClasses.methodCache.get(391578135);
                    flagged = true;
                    if (method == null) {
                        Class holder = (Class) HiddenClasses.load(34 - ExpandableListView.getPackedPositionType(0L),
                                (char) Color.blue(0), Drawable.resolveOpacity(0, 0) + 461);
                        byte[] nameData = methodNameData;
                        byte first = nameData[18];
                        byte second = (byte) nameData[4];
                        Object[] name = new Object[1];
                        decodeMethodName((byte) first, second, (byte) first, name);
                        method = holder.getMethod((String) name[0], int.class);
                        HiddenClasses.methodCache.put(391578135, method);
                    }
                    result = (Integer) ((Method) method).invoke(null, probeArgs);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Throwable rethrown) {
                        failure = rethrown;
                        break probe;
                    }
                }
                // A result equal to the marker clears the flag; any other value keeps it true.
                if (result != 957534961) {
                    int step = flowStateA + 117;
                    flowStateB = step % 128;
                    int stepParity = step % 2;
                } else {
                    flagged = false;
                }
                Boolean outcome;
                try {
                    outcome = flagged;
                } catch (Throwable thrown) {
                    failure = thrown;
                    break probe;
                }
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
                return outcome;
            }
            try {
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Boolean secondaryProbe(Profiler profiler, Context context) throws Exception {
        try {
            int zero = 2 % 2;
            int next = flowStateA + 55;
            flowStateB = next % 128;
            int parity = next % 2;
            Profiler.Section section = (Profiler.Section) Profiler.dispatch(new Object[]{profiler,
                    com.welrorel.protection.model.setOnFocusChangeListener.onOptionsItemSelected}, 1662602453,
                    -1662602452, System.identityHashCode(profiler));
            Throwable failure;
            probe: {
                boolean flagged;
                int result;
                try {
                    Object[] probeArgs = new Object[2];
                    Integer marker = 957534961;
                    flagged = true;
                    probeArgs[1] = marker;
                    probeArgs[0] = context;
                    Object method = HiddenClasses.methodCache.get(1979375499);
                    if (method == null) {
                        Class holder = (Class) HiddenClasses.load(34
                                - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (android.os.Process.myTid() >> 22), TextUtils.indexOf("", '0') + 462);
                        // The name arguments are swapped compared with contextProbe.
                        // methodNameData[4] is the base and length factor and [18] is the offset,
                        // so a different name is decoded.
                        byte[] nameData = methodNameData;
                        byte first = nameData[4];
                        byte second = (byte) nameData[18];
                        Object[] name = new Object[1];
                        decodeMethodName((byte) first, second, (byte) first, name);
                        method = holder.getMethod((String) name[0], Context.class, int.class);
                        HiddenClasses.methodCache.put(1979375499, method);
                    }
                    result = (Integer) ((Method) method).invoke(null, probeArgs);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Throwable rethrown) {
                        failure = rethrown;
                        break probe;
                    }
                }
                // The flag starts true and is cleared only when the helper returns the marker.
                if (result != 957534961) {
                    int step = flowStateA + 29;
                    flowStateB = step % 128;
                    int stepParity = step % 2;
                } else {
                    flagged = false;
                }
                Boolean outcome;
                try {
                    outcome = flagged;
                } catch (Throwable thrown) {
                    failure = thrown;
                    break probe;
                }
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
                int after = flowStateA + 85;
                flowStateB = after % 128;
                int afterParity = after % 2;
                return outcome;
            }
            try {
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Object dispatchedProbeEntry(Object[] args) {
        try {
            // The flag starts false and is set only on a mismatch, which gives the same outcome as
            // the probes that start true and clear on a match.
            boolean flagged = false;
            Object[] sectionArgs = new Object[2];
            Profiler profiler = (Profiler) (sectionArgs[0] = (Profiler) args[0]);
            Context context = (Context) args[1];
            int zero = 2 % 2;
            sectionArgs[1] = com.welrorel.protection.model.setOnFocusChangeListener.BuildConfig;
            Profiler.Section section = (Profiler.Section) Profiler.dispatch(sectionArgs, 1662602453,
                    -1662602452, System.identityHashCode(profiler));
            Throwable failure;
            probe: {
                int result;
                try {
                    Object[] probeArgs = new Object[2];
                    probeArgs[1] = 957534961;
                    probeArgs[0] = context;
                    // Cached under -1431620022. The name is decoded with methodNameData[4] as base
                    // and [18] as offset, as in secondaryProbe.
                    Object method = HiddenClasses.methodCache.get(-1431620022);
                    if (method == null) {
                        Class holder = (Class) HiddenClasses.load(View.MeasureSpec.makeMeasureSpec(0, 0) + 31,
                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), 397 - MotionEvent.axisFromString(""));
                        byte[] nameData = methodNameData;
                        byte first = nameData[4];
                        byte second = (byte) nameData[18];
                        Object[] name = new Object[1];
                        decodeMethodName((byte) first, second, (byte) first, name);
                        method = holder.getMethod((String) name[0], Context.class, int.class);
                        HiddenClasses.methodCache.put(-1431620022, method);
                    }
                    result = (Integer) ((Method) method).invoke(null, probeArgs);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Throwable rethrown) {
                        failure = rethrown;
                        break probe;
                    }
                }
                if (result != 957534961) {
                    int step = flowStateA + 113;
                    flowStateB = step % 128;
                    int stepParity = step % 2;
                    flagged = true;
                }
                Boolean outcome;
                try {
                    outcome = flagged;
                } catch (Throwable thrown) {
                    failure = thrown;
                    break probe;
                }
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
                int after = flowStateB + 77;
                flowStateA = after % 128;
                int afterParity = after % 2;
                return outcome;
            }
            try {
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Boolean tertiaryProbe(Profiler profiler, Context context) throws Exception {
        try {
            int zero = 2 % 2;
            Profiler.Section section = (Profiler.Section) Profiler.dispatch(new Object[]{profiler,
                    com.welrorel.protection.model.setOnFocusChangeListener.setContentView}, 1662602453, -1662602452,
                    System.identityHashCode(profiler));
            Throwable failure;
            probe: {
                boolean flagged;
                int result;
                try {
                    Object[] probeArgs = new Object[2];
                    Integer marker = 957534961;
                    flagged = true;
                    probeArgs[1] = marker;
                    probeArgs[0] = context;
                    // Cached under 621879561 and resolved with the (Context, int) signature, like
                    // the other context probes.
                    Object method = HiddenClasses.methodCache.get(621879561);
                    if (method == null) {
                        int classIndex = Color.alpha(0) + 40;
                        char classSeed = (char) (View.MeasureSpec.getSize(0) + 27231);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class holder = (Class) HiddenClasses.load(classIndex, classSeed,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 998);
                        byte[] nameData = methodNameData;
                        byte first = nameData[4];
                        byte second = (byte) nameData[18];
                        Object[] name = new Object[1];
                        decodeMethodName((byte) first, second, (byte) first, name);
                        method = holder.getMethod((String) name[0], Context.class, int.class);
                        HiddenClasses.methodCache.put(621879561, method);
                    }
                    result = (Integer) ((Method) method).invoke(null, probeArgs);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Throwable rethrown) {
                        failure = rethrown;
                        break probe;
                    }
                }
                // A result equal to the marker always clears the flag.
                if (result != 957534961) {
                    int step = flowStateA + 99;
                    flowStateB = step % 128;
                    if (step % 2 == 0) {
                        flagged = false;
                    }
                } else {
                    int step = flowStateB + 33;
                    flowStateA = step % 128;
                    int stepParity = step % 2;
                    flagged = false;
                }
                Boolean outcome;
                try {
                    outcome = flagged;
                } catch (Throwable thrown) {
                    failure = thrown;
                    break probe;
                }
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
                int after = flowStateA + 89;
                flowStateB = after % 128;
                int afterParity = after % 2;
                return outcome;
            }
            try {
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static String secureSetting(Profiler profiler, ContentResolver resolver) {
        try {
            int zero = 2 % 2;
            int next = flowStateB + 69;
            flowStateA = next % 128;
            Profiler.Section section;
            Throwable failure;
            read: {
                if (next % 2 != 0) {
                    // The section tag is setOnFocusChangeListener.Protection. Both branches read
                    // the same kind of value but decode the setting name with different lengths.
                    section = (Profiler.Section) Profiler.dispatch(new Object[]{profiler,
                            com.welrorel.protection.model.setOnFocusChangeListener.Protection}, 1662602453, -1662602452,
                            System.identityHashCode(profiler));
                    String value;
                    try {
                        int[] nameData = {};
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int nameLength = 54 % (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1);
                        Object[] fallbackArgs = new Object[2];
                        Object[] name = new Object[1];
                        decryptBlocks(nameData, nameLength, name);
                        fallbackArgs[0] = Settings.Secure.getString(resolver, ((String) name[0]).intern());
                        fallbackArgs[1] = "";
                        value = (String) Fallback.dispatch(fallbackArgs, 1579935617, -1579935617,
                                (int) System.currentTimeMillis());
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break read;
                    }
                    Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                            System.identityHashCode(section));
                    return value;
                }
                section = (Profiler.Section) Profiler.dispatch(new Object[]{profiler,
                        com.welrorel.protection.model.setOnFocusChangeListener.Protection}, 1662602453, -1662602452,
                        System.identityHashCode(profiler));
                String value;
                try {
                    int[] nameData = {};
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // A positive zoom-controls timeout gives 11 - 1 = 10 characters for the
                    // setting name.
                    int nameLength = 11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    Object[] fallbackArgs = new Object[2];
                    Object[] name = new Object[1];
                    decryptBlocks(nameData, nameLength, name);
                    // Settings.Secure.getString returns null for an absent setting. Fallback
                    // receives that value with an empty string as the alternative.
                    fallbackArgs[0] = Settings.Secure.getString(resolver, ((String) name[0]).intern());
                    fallbackArgs[1] = "";
                    value = (String) Fallback.dispatch(fallbackArgs, 1579935617, -1579935617,
                            (int) System.currentTimeMillis());
                } catch (Throwable thrown) {
                    failure = thrown;
                    break read;
                }
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
                return value;
            }
            try {
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static String sectionString(Profiler profiler, com.welrorel.protection.functional.ProtectionException supplier) {
        try {
            int zero = 2 % 2;
            int next = flowStateB + 119;
            flowStateA = next % 128;
            Profiler.Section section;
            Throwable failure;
            read: {
                if (next % 2 == 0) {
                    // The section tagged setOnFocusChangeListener.protection surrounds the read,
                    // and it is closed on success and on failure.
                    section = (Profiler.Section) Profiler.dispatch(new Object[]{profiler,
                            com.welrorel.protection.model.setOnFocusChangeListener.protection}, 1662602453, -1662602452,
                            System.identityHashCode(profiler));
                    String value;
                    try {
                        value = (String) com.welrorel.protection.model.Protection();
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break read;
                    }
                    Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                            System.identityHashCode(section));
                    int after = flowStateB + 117;
                    flowStateA = after % 128;
                    int afterParity = after % 2;
                    return value;
                }
                section = (Profiler.Section) Profiler.dispatch(new Object[]{profiler,
                        com.welrorel.protection.model.setOnFocusChangeListener.protection}, 1662602453, -1662602452,
                        System.identityHashCode(profiler));
                try {
                    String value = (String) com.welrorel.protection.model.Protection();
                } catch (Throwable thrown) {
                    failure = thrown;
                    break read;
                }
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
                throw null;
            }
            try {
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static String readString(Profiler profiler, com.welrorel.protection.functional.ProtectionException supplier) {
        int zero = 2 % 2;
        int next = flowStateB + 119;
        flowStateA = next % 128;
        int parity = next % 2;
        // The read is timed under the InternalFailureException tag. A failure still closes the
        // section, with any close failure attached as suppressed.
        Profiler.Section section = (Profiler.Section) Profiler.dispatch(new Object[]{profiler,
                com.welrorel.protection.model.setOnFocusChangeListener.InternalFailureException}, 1662602453, -1662602452,
                System.identityHashCode(profiler));
        String value;
        try {
            value = (String) com.welrorel.protection.model.Protection();
        } catch (Throwable failure) {
            try {
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        }
        Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                System.identityHashCode(section));
        int after = flowStateA + 103;
        flowStateB = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /** Reads the device serial, using {@link Build#getSerial()} when permitted on API 26 and later. */
    static String deviceSerial(Profiler profiler, Context context) {
        try {
            int zero = 2 % 2;
            int next = flowStateB + 73;
            flowStateA = next % 128;
            Profiler.Section section;
            Throwable failure;
            failed: {
                legacy: {
                    if (next % 2 != 0) {
                        section = (Profiler.Section) Profiler.dispatch(new Object[]{profiler,
                                com.welrorel.protection.model.setOnFocusChangeListener.setFadingEdgeLength}, 1662602453,
                                -1662602452, System.identityHashCode(profiler));
                        try {
                            int[] permissionData = {};
                            int permissionLength = 79 / (android.os.Process.myTid() / 43);
                            Object[] permission = new Object[1];
                            decryptBlocks(permissionData, permissionLength, permission);
                            // A denied permission (-1) sends control to the legacy path, which
                            // reads Build.SERIAL instead of calling getSerial.
                            if (context.checkCallingOrSelfPermission(((String) permission[0]).intern()) == -1) {
                                break legacy;
                            }
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    } else {
                        section = (Profiler.Section) Profiler.dispatch(new Object[]{profiler,
                                com.welrorel.protection.model.setOnFocusChangeListener.setFadingEdgeLength}, 1662602453,
                                -1662602452, System.identityHashCode(profiler));
                        try {
                            int[] permissionData = {};
                            int permissionLength = (android.os.Process.myTid() >> 22) + 35;
                            Object[] permission = new Object[1];
                            decryptBlocks(permissionData, permissionLength, permission);
                            if (context.checkCallingOrSelfPermission(((String) permission[0]).intern()) == -1) {
                                break legacy;
                            }
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                    int step = flowStateB + 81;
                    flowStateA = step % 128;
                    int stepParity = step % 2;
                    try {
                        // Build.getSerial exists only from API 26, so older releases also take the
                        // legacy path.
                        if (Build.VERSION.SDK_INT < 26) {
                            break legacy;
                        }
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int modernStep = flowStateB + 61;
                    flowStateA = modernStep % 128;
                    int modernParity = modernStep % 2;
                    String serial;
                    modern: {
                        try {
                            try {
                                // getSerial can still throw SecurityException. In that case the
                                // section is closed and an empty string is returned, without
                                // falling back to Build.SERIAL.
                                serial = (String) Fallback.dispatch(new Object[]{Build.getSerial(), ""},
                                        1579935617, -1579935617, (int) System.currentTimeMillis());
                                break modern;
                            } catch (SecurityException denied) {}
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                                System.identityHashCode(section));
                        return "";
                    }
                    Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                            System.identityHashCode(section));
                    int after = flowStateA + 57;
                    flowStateB = after % 128;
                    if (after % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return serial;
                }
                String serial;
                try {
                    // Build.SERIAL goes through Fallback with an empty string as the alternative,
                    // and the section is closed before the value is returned.
                    serial = (String) Fallback.dispatch(new Object[]{Build.SERIAL, ""}, 1579935617,
                            -1579935617, (int) System.currentTimeMillis());
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
                return serial;
            }
            try {
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Object loadedClassCountEntry(Object[] args) {
        Object[] sectionArgs = new Object[2];
        Profiler profiler = (Profiler) (sectionArgs[0] = (Profiler) args[0]);
        int zero = 2 % 2;
        int next = flowStateB + 67;
        flowStateA = next % 128;
        int parity = next % 2;
        // The class count is timed under the registerForContextMenu tag.
        sectionArgs[1] = com.welrorel.protection.model.setOnFocusChangeListener.registerForContextMenu;
        Profiler.Section section = (Profiler.Section) Profiler.dispatch(sectionArgs, 1662602453,
                -1662602452, System.identityHashCode(profiler));
        Integer count;
        unavailable: {
            Integer loaded;
            try {
                try {
                    // A RuntimeException from getLoadedClassCount gives -1, which callers can tell
                    // apart from a real count because a real count is never negative. Any other
                    // throwable closes the section and is rethrown.
                    loaded = Debug.getLoadedClassCount();
                } catch (RuntimeException unsupported) {
                    count = -1;
                    break unavailable;
                }
            } catch (Throwable failure) {
                try {
                    Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                            System.identityHashCode(section));
                } catch (Throwable closeFailure) {
                    failure.addSuppressed(closeFailure);
                }
                throw failure;
            }
            Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                    System.identityHashCode(section));
            int after = flowStateB + 105;
            flowStateA = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return loaded;
        }
        Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                System.identityHashCode(section));
        return count;
    }

    private static Object recordsEntry(Object[] args) {
        Object[] sectionArgs = new Object[2];
        Profiler profiler = (Profiler) (sectionArgs[0] = (Profiler) args[0]);
        com.welrorel.protection.functional.ProtectionException supplier = (com.welrorel.protection.functional.ProtectionException) args[1];
        int zero = 2 % 2;
        int next = flowStateA + 35;
        flowStateB = next % 128;
        int parity = next % 2;
        // Records are read under the setVerticalScrollbarPosition tag. The section is closed on
        // both paths before the array or the failure leaves.
        sectionArgs[1] = com.welrorel.protection.model.setOnFocusChangeListener.setVerticalScrollbarPosition;
        Profiler.Section section = (Profiler.Section) Profiler.dispatch(sectionArgs, 1662602453,
                -1662602452, System.identityHashCode(profiler));
        com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[] recordEntries;
        try {
            recordEntries = (com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[]) com.welrorel.protection.model.Protection();
        } catch (Throwable failure) {
            try {
                Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                        System.identityHashCode(section));
            } catch (Throwable closeFailure) {
                failure.addSuppressed(closeFailure);
            }
            throw failure;
        }
        Profiler.Section.dispatch(new Object[]{section}, 1708576186, -1708576186,
                System.identityHashCode(section));
        int after = flowStateB + 41;
        flowStateA = after % 128;
        int afterParity = after % 2;
        return recordEntries;
    }

    private DeviceInfoCollector(Context context, Resources resources, PackageManager packageManager,
            com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception>> contextCheck,
            com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception>> contextTest,
            com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception>> profiledCheck,
            com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception>> contextInspection,
            com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception>> contextVerification,
            com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.functional.registerForContextMenu<Boolean, Exception>> contextScan,
            com.welrorel.protection.functional.ProtectionException<String> resolverValue,
            com.welrorel.protection.functional.ProtectionException<String> accountValue,
            com.welrorel.protection.functional.ProtectionException<String> sessionValue,
            com.welrorel.protection.functional.ProtectionException<String> contextValue,
            com.welrorel.protection.functional.ProtectionException<Integer> countValue,
            com.welrorel.protection.functional.ProtectionException<com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[]> recordsValue,
            Profiler profiler) {
        // The constructor only stores references and checks nothing. collect later reads context,
        // resources, packageManager and profiler from these fields.
        this.context = context;
        this.resources = resources;
        this.packageManager = packageManager;
        this.contextCheck = contextCheck;
        this.contextTest = contextTest;
        this.profiledCheck = profiledCheck;
        this.contextInspection = contextInspection;
        this.contextVerification = contextVerification;
        this.contextScan = contextScan;
        this.resolverValue = resolverValue;
        this.accountValue = accountValue;
        this.sessionValue = sessionValue;
        this.contextValue = contextValue;
        this.countValue = countValue;
        this.recordsValue = recordsValue;
        this.profiler = profiler;
    }

    private static Object signaturesEntry(Object[] args) {
        PackageInfo info = (PackageInfo) args[0];
        int zero = 2 % 2;
        int next = flowStateA + 23;
        flowStateB = next % 128;
        if (next % 2 == 0) {
            signatures(info);
            throw null;
        }
        // Reached from dispatch case 10 with the PackageInfo in args[0]. It returns the wrapped
        // signatures.
        com.welrorel.protection.functional.setContentView result = signatures(info);
        int after = flowStateA + 57;
        flowStateB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return result;
    }

    private static Object secondaryProbeEntry(Object[] args) {
        try {
            Profiler profiler = (Profiler) args[0];
            Context context = (Context) args[1];
            int zero = 2 % 2;
            int next = flowStateB + 71;
            flowStateA = next % 128;
            int parity = next % 2;
            // Reached from dispatch case 8. Any exception the probe throws is passed on unchanged
            // through sneakyThrow.
            Boolean result = secondaryProbe(profiler, context);
            if (parity != 0) {
                int fault = 39 / 0;
            }
            int after = flowStateB + 17;
            flowStateA = after % 128;
            int afterParity = after % 2;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Object firstInstallTimeEntry(Object[] args) {
        PackageInfo info = (PackageInfo) args[0];
        int zero = 2 % 2;
        int next = flowStateB + 1;
        flowStateA = next % 128;
        int parity = next % 2;
        // Reached from dispatch case 7 with the PackageInfo in args[0]. It returns the boxed
        // install time.
        Long installed = firstInstallTime(info);
        if (parity != 0) {
            int fault = 38 / 0;
        }
        int after = flowStateB + 55;
        flowStateA = after % 128;
        if (after % 2 != 0) {
            int fault = 18 / 0;
        }
        return installed;
    }

    private static Object tertiaryProbeEntry(Object[] args) {
        try {
            Profiler profiler = (Profiler) args[0];
            Context context = (Context) args[1];
            int zero = 2 % 2;
            int next = flowStateB + 55;
            flowStateA = next % 128;
            int parity = next % 2;
            // Reached by every dispatch sum outside 1 to 10, for example 0 from tertiaryProbeFor.
            Boolean result = tertiaryProbe(profiler, context);
            if (parity != 0) {
                int fault = 98 / 0;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initCipherKeys() {
        // Must run before the first decryptBlocks or decryptStream call; the static initializer
        // does this before it decodes any property name.
        cipherKeyTable = new int[]{};
        cipherLongKey = 3194328089788154741L;
        cipherIntKey = 803210101;
        cipherCharKey = '\uf109';
    }

    static Integer classCountFor(Profiler profiler) {
        int zero = 2 % 2;
        int next = flowStateA + 79;
        flowStateB = next % 128;
        int parity = next % 2;
        Object[] args = {profiler};
        long currentTimeMillis = System.currentTimeMillis();
        if (parity == 0) {
            // -2053545160 + 2053545166 = 6, so dispatch reaches loadedClassCountEntry.
            Integer count = (Integer) dispatch(args, -2053545160, 2053545166, (int) currentTimeMillis);
            throw null;
        }
        return (Integer) dispatch(args, -2053545160, 2053545166, (int) currentTimeMillis);
    }

    static Boolean integerProbeFor(Profiler profiler) {
        try {
            int zero = 2 % 2;
            int next = flowStateA + 121;
            flowStateB = next % 128;
            int parity = next % 2;
            // integerProbe is called directly, without dispatch, and its exceptions are passed on
            // unchanged through sneakyThrow.
            Boolean result = integerProbe(profiler);
            if (parity == 0) {
                int fault = 52 / 0;
            }
            int after = flowStateB + 11;
            flowStateA = after % 128;
            int afterParity = after % 2;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[] recordsFor(Profiler profiler,
            com.welrorel.protection.functional.ProtectionException supplier) {
        int zero = 2 % 2;
        int next = flowStateB + 97;
        flowStateA = next % 128;
        int parity = next % 2;
        // -1568007456 + 1568007457 = 1, so dispatch reaches recordsEntry.
        com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[] recordEntries = (com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[]) dispatch(new Object[]{profiler,
                supplier}, -1568007456, 1568007457, (int) System.currentTimeMillis());
        int after = flowStateB + 115;
        flowStateA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return recordEntries;
    }

    static String sectionStringFor(Profiler profiler, com.welrorel.protection.functional.ProtectionException supplier) {
        // 1865340120 - 1865340118 = 2, so dispatch reaches the case that calls sectionString.
        return (String) dispatch(new Object[]{profiler, supplier}, 1865340120, -1865340118, (int) System.currentTimeMillis());
    }

    static ApplicationInfo applicationInfoFor(DeviceInfoCollector collector, String name) {
        try {
            int zero = 2 % 2;
            int next = flowStateA + 45;
            flowStateB = next % 128;
            int parity = next % 2;
            // A NameNotFoundException from the lookup is rethrown unchanged through sneakyThrow,
            // so callers see it even though this method declares no checked exception.
            ApplicationInfo info = collector.applicationInfo(name);
            int after = flowStateB + 49;
            flowStateA = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return info;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static PackageInfo packageInfoFor(DeviceInfoCollector collector, String name) {
        try {
            int zero = 2 % 2;
            int next = flowStateA + 5;
            flowStateB = next % 128;
            int parity = next % 2;
            // As with applicationInfoFor, a NameNotFoundException reaches the caller unchanged
            // without being declared.
            PackageInfo info = collector.packageInfo(name);
            if (parity == 0) {
                int fault = 61 / 0;
            }
            int after = flowStateA + 71;
            flowStateB = after % 128;
            int afterParity = after % 2;
            return info;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static Boolean tertiaryProbeFor(Profiler profiler, Context context) {
        // The two ids cancel to 0, which no case matches, so the default branch runs
        // tertiaryProbeEntry.
        return (Boolean) dispatch(new Object[]{profiler, context}, 715870628, -715870628,
                (int) System.currentTimeMillis());
    }

    static Boolean secondaryProbeFor(Profiler profiler, Context context) {
        // 390054696 - 390054688 = 8, so dispatch reaches secondaryProbeEntry.
        return (Boolean) dispatch(new Object[]{profiler, context}, 390054696, -390054688,
                (int) System.currentTimeMillis());
    }

    static Boolean alternateProbeFor(Profiler profiler, Context context) {
        try {
            int zero = 2 % 2;
            int next = flowStateA + 105;
            flowStateB = next % 128;
            if (next % 2 == 0) {
                alternateProbe(profiler, context);
                throw null;
            }
            // alternateProbe is called directly, and its checked exceptions are passed on through
            // sneakyThrow.
            return alternateProbe(profiler, context);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static com.welrorel.protection.model.setVerticalScrollbarThumbDrawable signatureHashFor(Signature signature) {
        int zero = 2 % 2;
        int next = flowStateA + 97;
        flowStateB = next % 128;
        int parity = next % 2;
        // Delegates to signatureHash, which digests the signature bytes and hex-encodes them.
        com.welrorel.protection.model.setVerticalScrollbarThumbDrawable hash = signatureHash(signature);
        int after = flowStateB + 31;
        flowStateA = after % 128;
        if (after % 2 != 0) {
            int fault = 74 / 0;
        }
        return hash;
    }

    static com.welrorel.protection.functional.setContentView fileDigestFor(File file) {
        int zero = 2 % 2;
        int next = flowStateA + 1;
        flowStateB = next % 128;
        if (next % 2 == 0) {
            fileDigest(file);
            ((Object) null).hashCode();
            throw null;
        }
        // Delegates to fileDigest, which returns an option instead of throwing an IOException
        // directly.
        return fileDigest(file);
    }

    static com.welrorel.protection.functional.setContentView sourceApkInfoFor(ApplicationInfo info) {
        int zero = 2 % 2;
        int next = flowStateA + 3;
        flowStateB = next % 128;
        int parity = next % 2;
        // Delegates to sourceApkInfo, which works on sourceDir, while publicSourceFor works on
        // publicSourceDir.
        com.welrorel.protection.functional.setContentView result = sourceApkInfo(info);
        if (parity == 0) {
            int fault = 66 / 0;
        }
        return result;
    }

    static com.welrorel.protection.functional.setContentView versionNameFor(PackageInfo info) {
        int zero = 2 % 2;
        int next = flowStateB + 59;
        flowStateA = next % 128;
        int parity = next % 2;
        // Delegates to versionName, so a null name arrives wrapped in an option.
        com.welrorel.protection.functional.setContentView name = versionName(info);
        int after = flowStateA + 117;
        flowStateB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return name;
    }

    static Long lastUpdateTimeFor(PackageInfo info) {
        int zero = 2 % 2;
        int next = flowStateB + 61;
        flowStateA = next % 128;
        int parity = next % 2;
        // Delegates to lastUpdateTime and returns the boxed timestamp.
        Long updated = lastUpdateTime(info);
        if (parity != 0) {
            int fault = 38 / 0;
        }
        return updated;
    }

    static String permissionsHashFor(PackageInfo info) {
        int zero = 2 % 2;
        int next = flowStateB + 17;
        flowStateA = next % 128;
        if (next % 2 != 0) {
            permissionsHash(info);
            ((Object) null).hashCode();
            throw null;
        }
        // Delegates to permissionsHash, so a package without requested permissions yields an empty
        // string.
        return permissionsHash(info);
    }

    static com.welrorel.protection.functional.setContentView signaturesFor(PackageInfo info) {
        // -1339906378 + 1339906388 = 10, so dispatch reaches signaturesEntry.
        return (com.welrorel.protection.functional.setContentView) dispatch(new Object[]{info}, -1339906378, 1339906388,
                (int) System.currentTimeMillis());
    }

    static com.welrorel.protection.functional.setContentView publicSourceFor(ApplicationInfo info,
            com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable mapper) {
        int zero = 2 % 2;
        int next = flowStateB + 113;
        flowStateA = next % 128;
        int parity = next % 2;
        Object[] args = {info, mapper};
        int salt = (int) System.currentTimeMillis();
        if (parity != 0) {
            com.welrorel.protection.functional.setContentView source = (com.welrorel.protection.functional.setContentView) dispatch(args,
                    1259330543, -1259330534, salt);
            int fault = 32 / 0;
            return source;
        }
        // 1259330543 - 1259330534 = 9, so dispatch reaches publicSourceEntry with the info and the
        // mapper.
        return (com.welrorel.protection.functional.setContentView) dispatch(args, 1259330543, -1259330534, salt);
    }

    static String deviceSerialFor(Profiler profiler, Context context) {
        int zero = 2 % 2;
        int next = flowStateA + 103;
        flowStateB = next % 128;
        if (next % 2 == 0) {
            deviceSerial(profiler, context);
            throw null;
        }
        // Delegates to deviceSerial, which picks getSerial or Build.SERIAL depending on the
        // permission and API level.
        return deviceSerial(profiler, context);
    }

    static String readStringFor(Profiler profiler, com.welrorel.protection.functional.ProtectionException supplier) {
        int zero = 2 % 2;
        int next = flowStateA + 95;
        flowStateB = next % 128;
        int parity = next % 2;
        // Delegates to readString, which times the read under its own section.
        String value = readString(profiler, supplier);
        if (parity == 0) {
            int fault = 83 / 0;
        }
        return value;
    }

    static Boolean dispatchedProbeFor(Profiler profiler, Context context) {
        int zero = 2 % 2;
        int next = flowStateA + 123;
        flowStateB = next % 128;
        int parity = next % 2;
        // -311831186 + 311831191 = 5, so dispatch reaches dispatchedProbeEntry.
        Boolean result = (Boolean) dispatch(new Object[]{profiler, context}, -311831186, 311831191,
                (int) System.currentTimeMillis());
        int after = flowStateB + 91;
        flowStateA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    static Boolean contextProbeFor(Profiler profiler, Context context) {
        try {
            int zero = 2 % 2;
            int next = flowStateB + 37;
            flowStateA = next % 128;
            int parity = next % 2;
            // contextProbe is called directly; its declared Exception is passed on unchanged
            // through sneakyThrow.
            Boolean result = contextProbe(profiler, context);
            int after = flowStateB + 71;
            flowStateA = after % 128;
            int afterParity = after % 2;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static String secureSettingFor(Profiler profiler, ContentResolver resolver) {
        // -1634533978 + 1634533982 = 4, so dispatch reaches the secure-setting case with the
        // profiler and the resolver.
        return (String) dispatch(new Object[]{profiler, resolver}, -1634533978, 1634533982,
                (int) System.currentTimeMillis());
    }

    static byte[] encodeBytesFor(String text) {
        int zero = 2 % 2;
        int next = flowStateB + 69;
        flowStateA = next % 128;
        int parity = next % 2;
        // Delegates to encodeBytes, which always uses TextCharsets.DEFAULT.
        byte[] bytes = encodeBytes(text);
        int after = flowStateB + 7;
        flowStateA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return bytes;
    }

    static Integer versionCodeFor(PackageInfo info) {
        int zero = 2 % 2;
        int next = flowStateB + 33;
        flowStateA = next % 128;
        if (next % 2 != 0) {
            versionCode(info);
            ((Object) null).hashCode();
            throw null;
        }
        // Delegates to versionCode and returns the boxed int.
        return versionCode(info);
    }

    static Long firstInstallTimeFor(PackageInfo info) {
        // 1785529859 - 1785529852 = 7, so dispatch reaches firstInstallTimeEntry.
        return (Long) dispatch(new Object[]{info}, 1785529859, -1785529852, (int) System.currentTimeMillis());
    }

    static Iterable sortedSignaturesFor(Signature[] signatures) {
        int zero = 2 % 2;
        int next = flowStateA + 45;
        flowStateB = next % 128;
        if (next % 2 == 0) {
            sortedSignatures(signatures);
            throw null;
        }
        // Delegates to sortedSignatures, which orders the array with SignatureOrdering.COMPARATOR.
        return sortedSignatures(signatures);
    }

    private static com.welrorel.protection.functional.setContentView publicSource(ApplicationInfo info,
            com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable mapper) {
        // Uses the same ids as publicSourceFor, which sum to 9 and lead to publicSourceEntry.
        return (com.welrorel.protection.functional.setContentView) dispatch(new Object[]{info, mapper}, 1259330543,
                -1259330534, (int) System.currentTimeMillis());
    }

    private static Boolean dispatchedProbe(Profiler profiler, Context context) throws Exception {
        // The ids sum to 5, the same route as dispatchedProbeFor.
        return (Boolean) dispatch(new Object[]{profiler, context}, -311831186, 311831191,
                (int) System.currentTimeMillis());
    }

    private static Integer classCount(Profiler profiler) {
        // The ids sum to 6, so the class count comes from loadedClassCountEntry and is -1 where
        // unavailable.
        return (Integer) dispatch(new Object[]{profiler}, -2053545160, 2053545166, (int) System.currentTimeMillis());
    }

    private static com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[] records(Profiler profiler,
            com.welrorel.protection.functional.ProtectionException supplier) {
        // The ids sum to 1, so records are read through recordsEntry inside a profiler section.
        return (com.welrorel.protection.model.setHorizontalScrollbarThumbDrawable[]) dispatch(new Object[]{profiler, supplier},
                -1568007456, 1568007457, (int) System.currentTimeMillis());
    }

    static com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable<com.welrorel.protection.model.values, com.welrorel.protection.model.setFadingEdgeLength> create(Context context,
            ContentResolver resolver, Resources resources, PackageManager packageManager, AccountManager accountManager,
            Profiler profiler) {
        // The ids sum to 3, the builder case. The six values must stay in this order because that
        // case reads them by position.
        return (com.welrorel.protection.functional.setVerticalScrollbarTrackDrawable) dispatch(new Object[]{context,
                resolver, resources, packageManager, accountManager, profiler}, -737691119, 737691122,
                (int) System.currentTimeMillis());
    }

    /** Rebuilds a method name used for reflective lookup from the lookup name data. */
    private static String decodeLookupName(byte base, byte halfLength, short offset) {
        // The byte at position p equals 106 - base plus data[offset + 5] through data[offset + 4 +
        // p], and the name has 2 * halfLength + 1 bytes. Callers pass offset -1, so the deltas
        // start at data[4]. A null table also adds offset + 4 to the first byte and supports only
        // a one-byte name.
        byte[] data = lookupNameData;
        int index = offset + 4;
        int last = halfLength * 2;
        int value = 106 - base;
        byte[] chars = new byte[last + 1];
        int position;
        if (data == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // new String(bytes, 0) takes each byte as an unsigned value with a zero high byte,
                // so -1 becomes character 255.
                return new String(chars, 0);
            }
            index++;
            value += data[index];
            position = nextPosition;
        }
    }

    /** Rebuilds a method name used for reflective lookup from the method name data. */
    private static void decodeMethodName(int base, short offset, int lengthFactor, Object[] out) {
        // The name has lengthFactor * 5 + 11 bytes. The first byte is base * 32 + 66, and each
        // later byte adds 9 plus data[offset * 15 + 4 + k] to the previous one. Values wrap modulo
        // 256 when narrowed to a byte, so 300 is stored as 44.
        int extra = lengthFactor * 5;
        int index = offset * 15 + 4;
        byte[] data = methodNameData;
        int value = base * 32 + 66;
        byte[] chars = new byte[extra + 11];
        int last = extra + 10;
        build: {
            int delta;
            int position;
            if (data == null) {
                value = index;
                delta = last;
                position = 0;
            } else {
                int current = 0;
                chars[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break build;
                }
                delta = data[index];
            }
            while (true) {
                index++;
                value = value + delta + 9;
                int current = position;
                chars[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break;
                }
                delta = data[index];
            }
        }
        // Bytes are read as unsigned characters with a zero high byte. The decoded name is placed
        // in out[0] for the caller to pass to getMethod.
        out[0] = new String(chars, 0);
    }

    static void initMethodNameData() {
        // Must run before any probe decodes a method name; the static initializer calls it second,
        // after initLookupNameData.
        methodNameData = new byte[]{};
        methodNameSeed = 101;
    }

    static void initLookupNameData() {
        // Runs first in the static initializer, because decryptBlocks reads lookupNameSeed and,
        // through decodeLookupName, this table.
        lookupNameData = new byte[]{};
        lookupNameSeed = 184;
    }

    /** Throws any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original Throwable is thrown without wrapping.
        // The RuntimeException return type lets callers write throw sneakyThrow(x), so the
        // compiler treats that statement as ending the path.
        throw (T) thrown;
    }
}
