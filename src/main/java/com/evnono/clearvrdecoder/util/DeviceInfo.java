package com.evnono.clearvrdecoder.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;

import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrenums.DeviceFormFactor;
import com.evnono.clearvrenums.DeviceTypes;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.RuntimeOS;
import com.evnono.clearvrenums.SDKType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrplayer.EvnonoPlayer;
import com.evnono.clearvrview.EGLException;
import com.evnono.clearvrview.EGLRenderTarget;
import com.evnono.clearvrview.RenderTargetConfig;

import java.io.File;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class DeviceInfo {

    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("DeviceInfo", LogComponent.MEDIA_FLOW);
    /**
     * Parsed once when the class loads. LOG_SUBCOMPONENT_STATIC is declared above this line so
     * that it is already set if parsing fails and logs an error.
     */
    protected static Map<String, String> cpuInfo = parseCpuInfoMap();
    protected static final String manufacturer = android.os.Build.MANUFACTURER;
    protected static final String model = android.os.Build.MODEL;
    protected static final String board = android.os.Build.BOARD;
    protected static final String brand = android.os.Build.BRAND;
    protected static final String device = android.os.Build.DEVICE;
    protected static final String hardware = android.os.Build.HARDWARE;
    protected static final String product = android.os.Build.PRODUCT;
    /**
     * The release string is followed by the name of the VERSION_CODES field at index
     * Constants.SDK_INT, as returned by reflection.
     */
    protected static final String platformVersion = Build.VERSION.RELEASE + " " + Build.VERSION_CODES.class.getFields()[Constants.SDK_INT].getName();
    protected static final String applicationArchitecture = System.getProperty("os.arch");

    // Hard-coded device names to be used in combination with a manufacturer
    private static final String[] SAMSUNG_MANUFACTURER_NAMES = new String[]{"samsung"};
    private static final String[] SAMSUNG_SM_T713_MODEL_NAMES = new String[]{"SM-T713"};
    private static final String[] SAMSUNG_SM_T713_BOARD_NAMES = new String[]{"msm8976"};
    private static final String[] BROADCOM_MANUFACTURER_NAMES = new String[]{"broadcom"};
    private static final String[] BROADCOM_CYPRESSD_MODEL_NAMES = new String[]{"cypressd"};
    private static final String[] OCULUS_MANUFACTURER_NAMES = new String[]{"Oculus"};
    private static final String[] OCULUS_GO_DEVICE_NAMES = new String[]{"pacific"};
    private static final String[] OCULUS_QUEST_DEVICE_NAMES = new String[]{"monterey"};
    private static final String[] OCULUS_QUEST_2_DEVICE_NAMES = new String[]{"hollywood"};
    private static final String[] OCULUS_QUEST_PRO_DEVICE_NAMES = new String[]{"seacliff"};

    private static final String[] META_XR_SIMULATOR = new String[]{"sekiu"};

    private static final String[] TEST_DEVICE_1_DEVICE_NAMES = new String[]{"stanley"};
    private static final String[] OCULUS_QUEST_3_DEVICE_NAMES = new String[]{"eureka"};
    private static final String[] OCULUS_QUEST_3S_DEVICE_NAMES = new String[]{"panther"};
    private static final String[] LENOVO_P2A42_MODEL_NAMES = new String[]{"Lenovo P2a42"};
    private static final String[] LENOVO_P2A42_BOARD_NAMES = new String[]{"msm8953"};
    private static final String[] QUALCOMM_SNAPDRAGON_6xx_BOARD_NAMES = new String[]{"sd6", "sdm6", "msm8953", "msm8936", "apq8064t", "msm8939", "msm8939v2", "msm8952", "msm8936", "msm8956", "msm8976", "msm8936"};
    private static final String[] TELUS_HMB2213PW22TS_MODEL_NAMES = new String[]{"HMB2213PW22TS"};
    private static final String[] SKYWORTH_MANUFACTURER_NAMES = new String[]{"Skyworth"};

    private static final String[] SAMSUNG_SM_T850_MODEL_NAMES = new String[]{"SM-T580"};
    private static final String[] SAMSUNG_S7_MODEL_FUZZY_NAMES = new String[]{"SM-G93", "SC-02H", "SCV33", "SM-891A"};
    private static final String[] SAMSUNG_S8_MODEL_FUZZY_NAMES = new String[]{"SM-G95"};
    private static final String[] SAMSUNG_S9_MODEL_FUZZY_NAMES = new String[]{"SM-G96"};
    private static final String[] SAMSUNG_S10_MODEL_FUZZY_NAMES = new String[]{"SM-G97"};
    private static final String[] SAMSUNG_S20_MODEL_FUZZY_NAMES = new String[]{"SM-G98"};
    private static final String[] SAMSUNG_S21_MODEL_FUZZY_NAMES = new String[]{"SM-G911"};
    private static final String[] SAMSUNG_S22_MODEL_FUZZY_NAMES = new String[]{"SM-S901"};
    private static final String[] SAMSUNG_TAB_S6_MODEL_FUZZY_NAMES = new String[]{"SM-T860", "SM-T865"};
    private static final String[] PICO_NEO_3_MODEL_FUZZY_NAMES = new String[]{"Pico Neo 3"};
    private static final String[] EXYNOS_8890_BOARD_NAMES = new String[]{"universal8890", "exynos9890"}; // Samsung S7
    private static final String[] EXYNOS_8895_BOARD_NAMES = new String[]{"universal8895", "exynos8895"}; // Samsung S8
    private static final String[] EXYNOS_9810_BOARD_NAMES = new String[]{"universal9810", "exynos9810"}; // Samsung S9
    private static final String[] EXYNOS_9820_BOARD_NAMES = new String[]{"universal9820", "exynos9820"}; // Samsung S10
    private static final String[] EXYNOS_9830_BOARD_NAMES = new String[]{"universal9830", "exynos9830"}; // Samsung S20
    private static final String[] SNAPDRAGON_820_BOARD_NAMES = new String[]{"msm8996", "msm8996au", "APQ8096"}; // Samsung S7
    private static final String[] SNAPDRAGON_835_BOARD_NAMES = new String[]{"msm8998"}; // Samsung S8
    private static final String[] SNAPDRAGON_845_BOARD_NAMES = new String[]{"sdm845 "}; // Samsung S9
    private static final String[] SNAPDRAGON_850_BOARD_NAMES = new String[]{"sdm850"};
    private static final String[] SNAPDRAGON_855_BOARD_NAMES = new String[]{"sdm855"}; // Samsung S10
    private static final String[] SNAPDRAGON_865_BOARD_NAMES = new String[]{"sdm865","sm8250"}; // Samsung S20
    private static final String[] CHERRY_CAD1x_BOARD_NAMES = new String[]{"qcs605"};

    private static final String[] SAMSUNG_S7_EXYNOS_BOARD_NAMES = EXYNOS_8890_BOARD_NAMES;
    private static final String[] SAMSUNG_S7_SNAPDRAGON_BOARD_NAMES = SNAPDRAGON_820_BOARD_NAMES;
    private static final String[] SAMSUNG_S8_EXYNOS_BOARD_NAMES = EXYNOS_8895_BOARD_NAMES;
    private static final String[] SAMSUNG_S8_SNAPDRAGON_BOARD_NAMES = SNAPDRAGON_835_BOARD_NAMES;
    private static final String[] SAMSUNG_S9_EXYNOS_BOARD_NAMES = EXYNOS_9810_BOARD_NAMES;
    private static final String[] SAMSUNG_S9_SNAPDRAGON_BOARD_NAMES = SNAPDRAGON_845_BOARD_NAMES;
    private static final String[] SAMSUNG_S10_EXYNOS_BOARD_NAMES = EXYNOS_9820_BOARD_NAMES;
    /**
     * This list is built when the class initializes, so concatenate must be defined by then.
     * Static methods are, regardless of where they appear.
     */
    private static final String[] SAMSUNG_S10_SNAPDRAGON_BOARD_NAMES = concatenate(SNAPDRAGON_850_BOARD_NAMES, SNAPDRAGON_855_BOARD_NAMES);
    private static final String[] SAMSUNG_S20_EXYNOS_BOARD_NAMES = EXYNOS_9830_BOARD_NAMES;
    private static final String[] SAMSUNG_S20_SNAPDRAGON_BOARD_NAMES = SNAPDRAGON_865_BOARD_NAMES;
    
    private static final String[] OCULUS_QUEST_MODEL_NAMES = new String[]{"Quest"};
    private static final String[] OCULUS_QUEST_BOARD_NAMES = new String[]{"monterey"};
    private static final String[] ZTE_A2020N2_PRO_MODEL_NAMES = new String[]{"Axon 10 Pro 5G", "ZTE A2020N2 Pro"};
    private static final String[] ZTE_A2020N2_PRO_DEVICE_NAMES = new String[]{"P855A21"};


    /**
     * Joins two arrays into a new array whose component type is the wider of the two. For example,
     * {"sdm850"} plus {"sdm855"} gives the String[] {"sdm850","sdm855"} of length 2. Both
     * arguments must be arrays with related component types, otherwise IllegalArgumentException is
     * thrown. Elements are copied by reference.
     */
    private static <T> T concatenate (T a, T b) {
        if (!a.getClass().isArray() || !b.getClass().isArray()) {
            throw new IllegalArgumentException();
        }

        Class<?> resCompType;
        Class<?> aCompType = a.getClass().getComponentType();
        Class<?> bCompType = b.getClass().getComponentType();

        // If a can hold b's elements, a's type is kept; otherwise b's type is used if it can hold
        // a's. Two unrelated component types cannot share one result array.
        if (aCompType.isAssignableFrom(bCompType)) {
            resCompType = aCompType;
        } else if (bCompType.isAssignableFrom(aCompType)) {
            resCompType = bCompType;
        } else {
            throw new IllegalArgumentException();
        }

        int aLen = Array.getLength(a);
        int bLen = Array.getLength(b);

        @SuppressWarnings("unchecked")
        T result = (T) Array.newInstance(resCompType, aLen + bLen);
        System.arraycopy(a, 0, result, 0, aLen);
        System.arraycopy(b, 0, result, aLen, bLen);

        return result;
    }


    /**
     * The API level in numerical form so it can be easily compared against Build.VERSION_CODES.<name>
     *
     * @return The numerical API level
     */
    public static int getAPILevel() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static String getApplicationArchitecture() {
        return applicationArchitecture;
    }

    public static String getBoard(){
        return board;
    }


    public static String getBoardInLowerCase(){
        return board.toLowerCase();
    }

    /**
     * Returns the brand of the device.
     *
     * @return Brand
     */
    public static String getBrand() {
        return brand;
    }



    public static Map<String, String> getCpuInfoMap() {
        return cpuInfo;
    }

    /**
     * Returns the device code name.
     *
     * @return Device name
     */
    public static String getDevice() {
        return device;
    }

    /**
     * Determines the form factor of the end device (headset, TV, wearable, tablet or phone).
     *
     * @return Device form factor
     */

    public static DeviceFormFactor getDeviceFormFactor(Activity activity, DeviceTypes deviceType) {
        Context context = activity.getApplicationContext();

        // A null deviceType skips the headset check, and the remaining feature and screen checks
        // decide.
        boolean isOculusDevice = deviceType != null && deviceType.getIsVRDevice();
        if (isOculusDevice) {
            return DeviceFormFactor.HEAD_MOUNTED_DISPLAY;
        }
        // The first matching check wins. A leanback device is reported as TV even if its screen
        // width would also pass the tablet test.
        if (getIsAndroidTV(context)) {
            return DeviceFormFactor.TV;
        } else if (getIsWatch(context)) {
            return DeviceFormFactor.WEARABLE;
        } else if (getIsConsideredATablet(activity)) {
            return DeviceFormFactor.TABLET;
        } else {
            return DeviceFormFactor.PHONE;
        }
    }

    public static boolean getDeviceHasAManafacturerNameAssociatedToMetaDevice() {
        return getIsManufacturerInListIgnoreCase(OCULUS_MANUFACTURER_NAMES);
    }

    public static String getDeviceInformationAsPrettyString(){
        // Build.VERSION_CODES.BASE is the constant 1, not the running API level. SDK_INT gives the
        // running level.
        return String.format(
            "Model: %s, device: %s, id: %s, manufacturer: %s, architecture: %s, brand: %s, type: %s, user: %s, board: %s, host: %s, fingerprint: %s. Version base: %d, incremental: %s, sdk: %s, release: %s.",
            model,
            device,
            android.os.Build.ID,
            manufacturer,
            applicationArchitecture,
            brand,
            android.os.Build.TYPE,
            android.os.Build.USER,
            board,
            android.os.Build.HOST,
            android.os.Build.FINGERPRINT,
            Build.VERSION_CODES.BASE,
            Build.VERSION.INCREMENTAL,
            android.os.Build.VERSION.SDK_INT,
            Build.VERSION.RELEASE
    );
    }

    /**
     * Returns one of the modern DeviceTypes enum that closely matches the current device, based on the device's
     * manufacturer and device name. If no such type can be derived we return the generic type for Android Flat.
     *
     * @return DeviceTypes type, closest matching the current device configuration
     */
    public static DeviceTypes getDeviceType() {

        // Known Quest hardware wins over the SDK type check. A recognized headset reports its own
        // type even under the Spatial SDK runtime.
        DeviceTypes knownMetaQuestDeviceType = getIsKnownMetaQuestDeviceType();
        if (knownMetaQuestDeviceType != null) {
            return knownMetaQuestDeviceType;
        }
        else if(EvnonoPlayer.SDK_TYPE == SDKType.NATIVE_SPATIAL){
            // By this point we were unable to detect a specific headset, but we are running on
            // the native Spatial SDK runtime.
            DeviceTypes deviceType = DeviceTypes.AndroidOculusGeneric;
            TMLogger.debug(LOG_SUBCOMPONENT_STATIC, 
            "Running on the Spatial SDK runtime, but did not recognize headset type. "+
            "Assuming AndroidOculusGeneric, but this indicates that we need to update our detection logic. "+
            "Device info: %s", getDeviceInformationAsPrettyString());
            return deviceType;
        }
        else {
            // Treat this as AndroidFlat.
            return DeviceTypes.AndroidFlat;
        }
    }

    public static long getDeviceTypeAsLong() {
        // The long value of the same type that getDeviceType returns, with the same order of
        // checks.
        return getDeviceType().getValue();
    }

    public static String getGLVersion() {
        populateGLandEGLPropertiesMaybe();
        return _glVersion;
    }

    public static String getGPUName() {
        populateGLandEGLPropertiesMaybe();
        return _glRenderer;
    }

    public static String getGPUVendor() {
        populateGLandEGLPropertiesMaybe();
        return _glVendor;
    }

    public static String getHardware() {
        return hardware;
    }

    /**
     * Gets the Android Developer hardware tag. Contrary to Build.HARDWARE this is not guaranteed to give a valid answer and
     * is only valid for some SoCs.
     *
     * @return SOC name (example: mt6797)
     */
    public static String getHardwareTagIfAvailable() {
        // The map is never null, so the catch is rarely reached. When cpuinfo has no
        // "manufacturer" key, this returns null rather than the empty string.
        try {
            return cpuInfo.get("manufacturer");
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean getHasAwesome2Decoder() {
        // Looks the decoder up by its exact codec name. It is true only if that name is present in
        // the media codec list.
        return MediaCodecCapabilities.getMediaCodecInfoByCodecName("OMX.amlogic.hevc.decoder.awesome2") != null;
    }

    /**
     * Returns false when the GL query failed and the name is null. The match is a case-insensitive
     * substring test, so any renderer string containing "mali-450" counts.
     */
    public static boolean getHasMali450GPU() {
        String gpuName = getGPUName();
        if (gpuName == null) {
            return false;
        }
        return gpuName.toLowerCase().contains("Mali-450".toLowerCase());
    }

    public static boolean getHasMaliT830Gpu() {
        String gpuName = getGPUName();
        if (gpuName == null) {
            return false;
        }
        // Unlike the Mali-450 check, this needs the whole renderer string to equal one of the two
        // names.
        return gpuName.equalsIgnoreCase("Mali-T830") || gpuName.equalsIgnoreCase("Mali-830");
    }

    public static boolean getHasSnapdragon6XXSOC() {
        // Unlike the ListIgnoreCase helpers, this is an exact match on the lowercased board, so
        // only a board equal to one of the entries counts.
        return Arrays.asList(QUALCOMM_SNAPDRAGON_6xx_BOARD_NAMES).contains(DeviceInfo.getBoard().toLowerCase());
    }

    public static boolean getIsATTSetTopBox() {
        return getIsManufacturerInListIgnoreCase(BROADCOM_MANUFACTURER_NAMES) && getIsModelInListIgnoreCase(BROADCOM_CYPRESSD_MODEL_NAMES);
    }

    public static boolean getIsAmazonFireTVGen3Stick() {
        return DeviceInfo.getModel().equalsIgnoreCase("aftsss");
    }

    /**
     * Detect whether or not we are running on an android go device. Note that this is an unrelated concept to AndroidTV or Android VR devices such as Oculus Go
     *
     * @return true if this is an android go device
     */
    private static boolean getIsAndroidGo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null ActivityManager is treated as not low-RAM.
        return am != null && am.isLowRamDevice();
    }

    /**
     * Detects whether the current device is AndroidTV.
     *
     * @param context Context instance
     * @return Boolean indicating if we are running on an AndroidTV device
     */
    public static boolean getIsAndroidTV(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /**
     * Evaluates if the current boards matches any string in the provided array.
     *
     * @param boards Array of board names to check against
     * @return True if the current board equals any of string in the provided array
     */
    public static boolean getIsBoardInListIgnoreCase(String[] boards) {
        // The board is lowercased here and again inside the helper, so entries in any case match.
        return listContainsStringIgnoreCase(Arrays.asList(boards), getBoardInLowerCase());
    }

    public static boolean getIsCherryDevice() {
        return getIsBoardInListIgnoreCase(CHERRY_CAD1x_BOARD_NAMES);
    }

    /**
     * Determines whether or not the end device can be considered a tablet of phone.
     *
     * @param activity
     * @return True if this can be considered a tablet device based on the smallest screen measure.
     */
    private static boolean getIsConsideredATablet(Activity activity) {
        // Tablets generally have a smallest screen width of at least 600dp
        return activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Evaluates if the current device name matches any string in the provided array.
     *
     * @param deviceNames Array of device names to check against
     * @return True if the current device name equals any of string in the provided array
     */
    public static boolean getIsDeviceNameInListIgnoreCase(String[] deviceNames) {
        return listContainsStringIgnoreCase(Arrays.asList(deviceNames), getDevice());
    }

    public static boolean getIsEmulator() {
        // && binds tighter than ||, so only the first brand and device pair must both hold. Any
        // single one of the other tests is enough. The PRODUCT test for "sdk" already covers every
        // product that contains "sdk_google", "google_sdk" or "sdk_x86".
        return android.os.Build.BRAND.startsWith("generic") && android.os.Build.DEVICE.startsWith("generic")
                || android.os.Build.FINGERPRINT.startsWith("generic")
                || android.os.Build.FINGERPRINT.startsWith("unknown")
                || android.os.Build.HARDWARE.contains("goldfish")
                || android.os.Build.HARDWARE.contains("ranchu")
                || android.os.Build.MODEL.contains("google_sdk")
                || android.os.Build.MODEL.contains("Emulator")
                || android.os.Build.MODEL.contains("Android SDK built for x86")
                || android.os.Build.MANUFACTURER.contains("Genymotion")
                || android.os.Build.PRODUCT.contains("sdk_google")
                || android.os.Build.PRODUCT.contains("google_sdk")
                || android.os.Build.PRODUCT.contains("sdk")
                || android.os.Build.PRODUCT.contains("sdk_x86")
                || android.os.Build.PRODUCT.contains("vbox86p")
                || android.os.Build.PRODUCT.contains("emulator")
                || android.os.Build.PRODUCT.contains("simulator");
    }

    public static boolean getIsGooglePixel() {
        // The manufacturer must equal "Google" exactly, ignoring case, while "pixel" may appear
        // anywhere in the model.
        return getManufacturer().equalsIgnoreCase("Google") && getModel().toLowerCase().contains("pixel");
    }

    public static boolean getIsGooglePixel3Series() {
        // This does not check the manufacturer. Any model containing "pixel 3", such as "Pixel 3a
        // XL", matches.
        return getModel().toLowerCase().contains("pixel 3");
    }

    public static boolean getIsGooglePixel4Series() {
        return getModel().toLowerCase().contains("pixel 4");
    }

    /**
     * Derives & returns the Oculus Device Type using the device code name. If the code name is not recognized it will return null.
     * We use this routine at runtime inside getDeviceType().
     *
     * @return Device type for the generation of Oculus, e.g: Oculus Quest 2, which can be derived using the device code name
     */
    public static DeviceTypes getIsKnownMetaQuestDeviceType() {
        // The checks are keyed on distinct device code names, so at most one branch can match. The
        // Oculus Go name is not checked here and yields null.
        if (getIsOculusQuest()) {
            return DeviceTypes.AndroidOculusQuest;
        } else if (getIsOculusQuest2()) {
            return DeviceTypes.AndroidOculusQuest2;
        } else if (getIsOculusQuestPro()) {
            return DeviceTypes.AndroidOculusQuestPro;
        } else if (getIsOculusQuest3()) {
            return DeviceTypes.AndroidOculusQuest3;
        } else if(getIsOculusQuest3S()){
            return DeviceTypes.AndroidOculusQuest3S;
        } else if(getIsMetaXRSimulator()){
            // The Meta XR simulator is only detected under a specific device name
            return DeviceTypes.AndroidOculusGeneric;
        }
        else {
            return null;
        }
    }

    /**
     * Evaluates if the current device manufacturer matches any string in the provided array.
     *
     * @param manufacturerNames Array of manufacturer names to check against
     * @return True if the current manufacturer equals any of string in the provided array
     */
    public static boolean getIsManufacturerInListIgnoreCase(String[] manufacturerNames) {
        return listContainsStringIgnoreCase(Arrays.asList(manufacturerNames), getManufacturer());
    }

    /**
     * Returns a best guess whether the current headset is meant to be a Facebook/Meta headset.
     *
     * @return True if this is a Facebook/Meta headset.
     */
    public static boolean getIsMetaHeadset(){
        // The native Spatial SDK is accepted on its own, so this is true there even when the
        // manufacturer is not Oculus.
        return QuasaRioWrapper.SDK_TYPE == SDKType.NATIVE_SPATIAL || getIsOculusDevice() || getIsTestDevice1();
    }

    /**
     * Detects whether we are running on the Meta XR simulator, based on its manufacturer and device name.
     * 
     * @return True if this is the Meta XR simulator.
     */
    public static boolean getIsMetaXRSimulator(){
        return getIsManufacturerInListIgnoreCase(OCULUS_MANUFACTURER_NAMES) && getIsDeviceNameInListIgnoreCase(META_XR_SIMULATOR);
    }

    /**
     * Evaluates if the current model and board match any string in the respective provided arrays.
     *
     * @param models Array of model names to check against
     * @param board  Array of board names to check against
     * @return True if the current model and board both match any string in the provided arrays
     */
    private static boolean getIsModelAndHasBoardIgnoreCase(String[] models, String[] board) {
        // Both the model list and the board list must match. Each match is a substring test.
        return getIsModelInListIgnoreCase(models) && getIsBoardInListIgnoreCase(board);
    }

    /**
     * Evaluates if the current model equals any string in the provided array.
     *
     * @param models Array of model names to check against
     * @return True if the current model equals any of string in the provided array
     */
    public static boolean getIsModelInListIgnoreCase(String[] models) {
        return listContainsStringIgnoreCase(Arrays.asList(models), getModel());
    }

    public static boolean getIsMotorolaMotoG35() {
        return DeviceInfo.getModel().toLowerCase().contains("moto g35");
    }

    /**
     * Returns true if the current device is recognized to be an oculus device.
     *
     * @return True if the current device is recognized to be an oculus device.
     */
    public static boolean getIsOculusDevice() {
        return getIsManufacturerInListIgnoreCase(OCULUS_MANUFACTURER_NAMES);
    }

    /**
     * Returns true if the current device is recognized to be an oculus go VR device.
     *
     * @return True if the current device is recognized to be an oculus go device
     */
    public static boolean getIsOculusGo() {
        return getIsManufacturerInListIgnoreCase(OCULUS_MANUFACTURER_NAMES) && getIsDeviceNameInListIgnoreCase(OCULUS_GO_DEVICE_NAMES);
    }

    /**
     * Returns true if the current device is recognized to be an oculus Quest VR device.
     *
     * @return True if the current device is recognized to be an oculus Quest device.
     */
    public static boolean getIsOculusQuest() {
        return getIsManufacturerInListIgnoreCase(OCULUS_MANUFACTURER_NAMES) && getIsDeviceNameInListIgnoreCase(OCULUS_QUEST_DEVICE_NAMES);
    }

    /**
     * Returns true if the current device is recognized to be an oculus Quest 2 VR device.
     *
     * @return True if the current device is recognized to be an oculus Quest 2 device.
     */
    public static boolean getIsOculusQuest2() {
        return getIsManufacturerInListIgnoreCase(OCULUS_MANUFACTURER_NAMES) && getIsDeviceNameInListIgnoreCase(OCULUS_QUEST_2_DEVICE_NAMES);
    }

    public static boolean getIsOculusQuest3() {
        return getIsManufacturerInListIgnoreCase(OCULUS_MANUFACTURER_NAMES) && getIsDeviceNameInListIgnoreCase(OCULUS_QUEST_3_DEVICE_NAMES);
    }

    public static boolean getIsOculusQuest3S() {
        return getIsManufacturerInListIgnoreCase(OCULUS_MANUFACTURER_NAMES) && getIsDeviceNameInListIgnoreCase(OCULUS_QUEST_3S_DEVICE_NAMES);
    }

    public static boolean getIsOculusQuestPro() {
        return getIsManufacturerInListIgnoreCase(OCULUS_MANUFACTURER_NAMES) && getIsDeviceNameInListIgnoreCase(OCULUS_QUEST_PRO_DEVICE_NAMES);
    }

    public static boolean getIsP855A21() {
        return getIsDeviceNameInListIgnoreCase(ZTE_A2020N2_PRO_DEVICE_NAMES);
    }

    public static boolean getIsPicoNeo3() {
        // The model must contain "Pico Neo 3" ignoring case, so longer model names with that
        // prefix also match.
        return getIsModelInListIgnoreCase(PICO_NEO_3_MODEL_FUZZY_NAMES);
    }

    public static boolean getIsSMT713() {
        // All three must match: manufacturer, model substring and board substring.
        return getIsManufacturerInListIgnoreCase(SAMSUNG_MANUFACTURER_NAMES) && 
        getIsModelInListIgnoreCase(SAMSUNG_SM_T713_MODEL_NAMES) &&
        getIsBoardInListIgnoreCase(SAMSUNG_SM_T713_BOARD_NAMES); 
    }

    public static boolean getIsSamsungS10() {
        // These Samsung checks match on a model prefix. For example, "SM-G973F" contains "SM-G97".
        return getIsModelInListIgnoreCase(SAMSUNG_S10_MODEL_FUZZY_NAMES);
    }

    public static boolean getIsSamsungS20() {
        return getIsModelInListIgnoreCase(SAMSUNG_S20_MODEL_FUZZY_NAMES);
    }

    public static boolean getIsSamsungS21() {
        return getIsModelInListIgnoreCase(SAMSUNG_S21_MODEL_FUZZY_NAMES);
    }

    public static boolean getIsSamsungS22() {
        return getIsModelInListIgnoreCase(SAMSUNG_S22_MODEL_FUZZY_NAMES);
    }

    public static boolean getIsSamsungS7() {
        return getIsModelInListIgnoreCase(SAMSUNG_S7_MODEL_FUZZY_NAMES);
    }

    public static boolean getIsSamsungS8() {
        return getIsModelInListIgnoreCase(SAMSUNG_S8_MODEL_FUZZY_NAMES);
    }

    public static boolean getIsSamsungS9() {
        return getIsModelInListIgnoreCase(SAMSUNG_S9_MODEL_FUZZY_NAMES);
    }

    public static boolean getIsSkyworthManufacturer() {
        return getIsManufacturerInListIgnoreCase(SKYWORTH_MANUFACTURER_NAMES);
    }

    public static boolean getIsTabA82022() {
        return getModel().equalsIgnoreCase("sm-x200");
    }
    
    /**
     * Return a possible value for the device model. Example: Pixel 4
     *
     * @return string
     */
    public static String getModel() {
        return model;
    }

    public static boolean getIsTelusHMB2213PW22TS() {
        return getIsModelInListIgnoreCase(TELUS_HMB2213PW22TS_MODEL_NAMES);
    }
    public static boolean getIsTestDevice1(){
        return getIsDeviceNameInListIgnoreCase(TEST_DEVICE_1_DEVICE_NAMES);
    }

    private static boolean getIsWatch(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }

    /**
     * Return a possible value for the manufacturer name. Example: Google
     *
     * @return string
     */
    public static String getManufacturer() {
        return manufacturer;
    }

    public static int getMediaPerformanceClass(){
        // MEDIA_PERFORMANCE_CLASS only exists from API level 31 (S). Older levels return 0, which
        // is also the value the platform uses when no class is declared.
        if(Build.VERSION.SDK_INT <  Build.VERSION_CODES.S){
            return 0;
        }
        return Build.VERSION.MEDIA_PERFORMANCE_CLASS;
    }

    /**
     * Returns the operating system version.
     *
     * @return OS version
     */
    public static String getOSVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getPlatformVersion() {
        return platformVersion;
    }

    public static String getProduct() {
        return product;
    }

    /**
     * Determines the underlying operating system of the app.
     *
     * @param activity Activity instance
     * @return The runtime operating system
     */
    public static RuntimeOS getRuntimeOS(Activity activity) {
        Context context = activity.getApplicationContext();
        // Leanback is checked first, so a low-RAM TV device reports ANDROID_TV rather than
        // ANDROID_GO.
        if (getIsAndroidTV(context)) {
            return RuntimeOS.ANDROID_TV;
        }
        if (getIsAndroidGo(context)) {
            return RuntimeOS.ANDROID_GO;
        }

        return RuntimeOS.ANDROID;
    }

    public static boolean getSMT580() {
        return getIsModelInListIgnoreCase(SAMSUNG_SM_T850_MODEL_NAMES);
    }
    /**
     * If the current device is any of the supported Meta Quest devices, we have
     * hard-coded the best possible guess for the screen resolution. Otherwise a default
     * best guess resolution is returned.
     *
     * @return A Point that contains the current device's best guess screen dimensions.
     */
    public static Point getScreenResolutionForMetaDevicesONLY() {
        
        // The getters below guarantee that only one can be true at any given time. 
        // We do these checks in favor of determining the best possible guess resolution.
        Point deviceBestGuessScreenDimensions = null;
        // Point holds width then height, for example 3664 x 1920 for Quest 2 and Quest 3S.
        if (getIsOculusQuest()) {
            deviceBestGuessScreenDimensions = new Point(2880, 1600);
        }else if (getIsOculusQuest2() || getIsOculusQuest3S() ) {
            // Quest 3S also has the 3664 X 1920 screen 
            deviceBestGuessScreenDimensions = new Point(3664, 1920);
        }else if (getIsOculusQuestPro()){
            deviceBestGuessScreenDimensions = new Point(3600, 1920);
        }else if(getIsOculusQuest3()){
            deviceBestGuessScreenDimensions = new Point(4128, 2208);
        }

        // Fallback if the current device is not a known Quest Headset. We still provide dimensions
        // in the hope that this is the best possible guess for the dimensions
        if(deviceBestGuessScreenDimensions == null){
            
            // If the manufacturer equals 'Oculus'
            if(getDeviceHasAManafacturerNameAssociatedToMetaDevice()){
                // Defaulting to best guess screen dimensions for a Quest device that is not
                // in the hard-coded screen resolutions in the if blocks above
                deviceBestGuessScreenDimensions = new Point(4000, 2000);
                TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "DeviceInfo.getScreenResolutionForMetaDevices() was called. " +
                "Device name: '%s' is not in the list of known Meta Quest associated DeviceTypes but that "+
                "correctly has '%s' as manufacturer which is in the list of expected manufacturer names list: '[%s]'. "+
                "Defaulting to best guess screen dimensions: '%s'", getDevice(), getManufacturer(), String.join(",",OCULUS_MANUFACTURER_NAMES), deviceBestGuessScreenDimensions.toString()
                );
            }
            else{
                // Defaulting to best guess screen dimensions for a device that is not
                // in the hard-coded screen resolutions in the if blocks above
                deviceBestGuessScreenDimensions = new Point(4000, 2080);
                TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "DeviceInfo.getScreenResolutionForMetaDevices() was called. " +
                "Device name '%s' is not in the list of known Meta Quest associated DeviceTypes and that "+
                "has '%s' as manufacturer while we expected: '[%s]'. "+
                "Defaulting to best guess screen dimensions: '%s'", getDevice(), getManufacturer(), String.join(",",OCULUS_MANUFACTURER_NAMES), deviceBestGuessScreenDimensions.toString()
                );
            }
        }
        else{
            TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Returning hard-coded screen resolution '%s' for Meta Quest device name that was detected based on the device name '%s' and manufacturer: '%s'",
                deviceBestGuessScreenDimensions, getDevice(), getManufacturer()
            );
        }
        return deviceBestGuessScreenDimensions;
    }

    /**
     * Returns true if there is any instance in targetStrings where it is contained by searchString. Don't be fooled by the name,
     * this function does not use Arrays.asList(targetStrings).contains(values), it checks for containment of each string.
     *
     * @param targetStrings Array of strings to check against (needle)
     * @param searchString  String to search for in targetStrings (haystack)
     * @return true if there is any string i in targetStrings where i.containedByString(searchString).
     */
    private static boolean listContainsStringIgnoreCase(List<String> targetStrings, String searchString) {
        // This is a substring test, not an equality test. Each list entry is a needle searched for
        // inside searchString, ignoring case. For example, model "SM-G930F" contains "SM-G93" and
        // counts as a match. The same applies to manufacturer and board lists, so any manufacturer
        // containing "oculus" matches OCULUS_MANUFACTURER_NAMES. An empty list returns false.
        for (String str : targetStrings) {
            if (searchString.toLowerCase().contains(str.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and parses the properties in the /proc/cpuinfo file.
     *
     * @return Map with all the properties of the cpu. This is generally not guaranteed to work.
     */
    public static Map<String, String> parseCpuInfoMap() {
        // Keys and values are trimmed, so a line such as "processor\t: 3" becomes key "processor"
        // and value "3". Lines without ": " are skipped, and so is a key with an empty value like
        // "flags\t: ", because split drops the trailing empty string. A repeated key is
        // overwritten, so on a multi-core file each per-core key holds the value from the last
        // block. A value that itself contains ": " keeps only the part before that second
        // separator.
        Map<String, String> result = new HashMap<>();
        try (Scanner s = new Scanner(new File("/proc/cpuinfo"))) {
            while (s.hasNextLine()) {
                String[] vals = s.nextLine().split(": ");
                if (vals.length > 1) {
                    result.put(vals[0].trim(), vals[1].trim());
                }
            }
            s.close();
        } catch (Exception e) {
            // If there is any exception we just return the map with whatever is in it. Note that if there were any exception
            // we should always properly fall back to a result set in which any operations on this map should still be valid
            TMLogger.error(LOG_SUBCOMPONENT_STATIC, Log.getStackTraceString(e));
        }
        return result;
    }

    private static boolean _didCheckGLAndEGLProperties = false;

    // GL and EGL related
    private static void populateGLandEGLPropertiesMaybe(){
        // The flag is set before the EGL attempt, so a failed attempt is never retried. After a
        // failure the GL getters keep returning null for the life of the process.
        if(!_didCheckGLAndEGLProperties){
            TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Creating dummy EGLRenderTarget to determine GL and EGL capabilities...");
            _didCheckGLAndEGLProperties = true;
            EGLRenderTarget mockRenderTarget = null;
            try{
                // This builds a throwaway context with a pbuffer surface so that the glGetString
                // calls below have a current context on the calling thread. Without a current
                // context the queries do not return the strings.
                mockRenderTarget = new com.evnono.clearvrview.EGLRenderTarget(null, new RenderTargetConfig(false, false, false, false, false, false));
                mockRenderTarget.init();
                mockRenderTarget.createPBufferSurfaceAndMakeCurrent();

                _glVendor = GLES20.glGetString(GLES20.GL_VENDOR);
                _glRenderer = GLES20.glGetString(GLES20.GL_RENDERER);
                _glVersion = GLES20.glGetString(GLES20.GL_VERSION);
            }catch(EGLException e){
                TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Unable to create a mock EGLRenderTarget to determine GL and EGL properties! Exception: %s", e);
                return;
            }finally{
                // This runs on every path, including the early return in the catch block, so the
                // mock target is released whether or not the GL queries succeeded.
                if(mockRenderTarget != null){
                    try{
                        mockRenderTarget.release(0);
                    }catch(EGLException e){
                        TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Unable to release the mock EGLRenderTarget to determine GL and EGL properties!");
                    }
                }
            }
            TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Released dummy EGLRenderTarget that was used to determine GL and EGL capabilities.");
        }
    }
    /**
     * These static initializers run in textual order during class init, after the fields above.
     * They hold null until populateGLandEGLPropertiesMaybe fills them.
     */
    private static String _glVendor = null;
    private static String _glVersion = null;
    private static String _glRenderer = null;


    @Override
    public String toString() {
        return getDeviceInformationAsPrettyString();
    }
}
