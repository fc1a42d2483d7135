package com.evnono.clearvrhelpers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.evnono.clearvrcorewrapper.StringConcat3;
import com.evnono.clearvrdecoder.util.DeviceInfo;
import com.evnono.clearvrenums.LogComponent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class EvnonoHelpers {

    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("ClearVR-EvnonoHelpers", LogComponent.SDK);

    /**
     * Appends object to an existing array of objects. This function always returns a new array.
     * @param inArray source array which we want to append an extra object to. May be null.
     * @param objectToAppend the object to append.
     * @return The newly updated array.
     */
    public static Object[] appendObject(Object[] inArray, Object objectToAppend) {
        ArrayList<Object> objectArrayList = null;
        if (inArray != null) {
            // The input is copied into a new list, so the caller's array is never modified. A null
            // element is appended like any other object.
            objectArrayList = new ArrayList<>(Arrays.asList(inArray));
        } else {
            objectArrayList = new ArrayList<>();
        }
        objectArrayList.add(objectToAppend);
        return objectArrayList.toArray();
    }

    /**
     * Get the window dimensions in pixels. The width will always be the larger value and the height always the smaller one.
     * @param in Activity for which the window dimensions are calculated.
     * @return A Point containing the calculated window dimensions as 'x' and 'y' values.
     */
    public static Point getDefaultWindowDimensions(Activity in) {
        // Get the dimensions of the display
        Display defaultDisplay = in.getWindowManager().getDefaultDisplay();
        Point windowDimensions = new Point();
        defaultDisplay.getSize(windowDimensions);

        // A 0 in either dimension, or exactly 1000 x 500, is treated as an invalid getSize()
        // result.
        if ((windowDimensions.x == 0 || windowDimensions.y == 0) || (windowDimensions.x == 1000 && windowDimensions.y == 500)) {
            // Sometimes a call to getSize() returns 0, 0 or 1000, 500 instead of the physical screen dimensions.
            // In that case fall back to the physical dimensions of the display mode.
            TMLogger.warning(
                    LOG_SUBCOMPONENT_STATIC,
                    "Unable to get display dimensions using getSize() method (it returned %d x %d). " +
                    "Falling back to Display.Mode.getPhysicalWidth/getPhysicalHeight.",
                    windowDimensions.x,
                    windowDimensions.y);
            Display.Mode mode = defaultDisplay.getMode();
            windowDimensions.x = mode.getPhysicalWidth();
            windowDimensions.y = mode.getPhysicalHeight();
        }

        // This check runs after the Display.Mode fallback, so it only catches a 1000 x 500 result
        // that the physical mode also reported.
        if(windowDimensions.x == 1000 && windowDimensions.y == 500 && DeviceInfo.getDeviceHasAManafacturerNameAssociatedToMetaDevice()) {
            // The dimensions may still be the wrong value of 1000 x 500 pixels. In the case we have detected
            // a Meta device, use a device specific lookup table instead.
            windowDimensions = DeviceInfo.getScreenResolutionForMetaDevicesONLY();
        }

        // We always want the x value to be higher than the y value.
        if (windowDimensions.x < windowDimensions.y) {
            int tmp = windowDimensions.y;
            windowDimensions.y = windowDimensions.x;
            windowDimensions.x = tmp;
        }
        TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Screen dimensions determined. Width: %d, height: %d (considering 'width' to be the larger value)",
                windowDimensions.x,
                windowDimensions.y);
        return windowDimensions;
    }

    /**
     * Round up to next highest power-of-two.
     * @param v the value to be rounded up, expected to be greater than 0.
     */
    private static int getNextHighestPO2( int v ) {
        v--;
        v |= v >> 1;
        v |= v >> 2;
        v |= v >> 4;
        v |= v >> 8;
        v |= v >> 16;
        // A shift by 32 on an int is taken modulo 32 in Java, so this is a shift by 0 and leaves v
        // unchanged. Example: 100 becomes 99, the ors smear its top bit down to 127, and 128 is
        // returned; 64 stays 64. An input of 0 gives 0, and inputs above 2^30 overflow to a
        // negative value.
        v |= v >> 32;
        return v + 1;
    }

    public static Point getDimensionsFromView(View view) {
        Point windowDimensions = new Point();
        windowDimensions.x = view.getWidth();
        windowDimensions.y = view.getHeight();
        // Like getDefaultWindowDimensions, x is always the larger value. A view that is not laid
        // out yet reports 0 x 0, and that is returned unchanged.
        if (windowDimensions.x < windowDimensions.y) {
            int tmp = windowDimensions.y;
            windowDimensions.y = windowDimensions.x;
            windowDimensions.x = tmp;
        }
        return windowDimensions;
    }

    /**
     * Use reflection to call ContextCompat's 'checkSelfPermission' method, from either the
     * support library or AndroidX, for each of the given permissions.
     * @param permissions the permissions to check for
     * @param in the context
     * @return true if all checked permissions have been granted
     */
    public static boolean hasPermissions(String[] permissions, Context in) {
        int result;
        boolean retVal = true;
        // An empty permissions array returns true. A null array throws NullPointerException.
        for (int i = 0; i < permissions.length; ++i) {
            boolean methodInvocationSuccess = false;
            String permission = permissions[i];
            String[] classNames = {
                    // Support library
                    "android.support.v4.content.ContextCompat",
                    // AndroidX
                    "androidx.core.content.ContextCompat"
            };
            // The log buffer is rebuilt for every permission and is only emitted when both lookups
            // fail.
            StringBuilder stringBuilder = new StringBuilder("");
            for (String className : classNames) {
                Class<?> clazz = null;
                try {
                    stringBuilder.append("Looking for class: '" + className + "'...\n");
                    clazz = Class.forName(className);
                    stringBuilder.append("Looking for class: '" + className + "'... FOUND!\n");
                } catch (ClassNotFoundException e) {
                    stringBuilder.append("Looking for class: '" + className + "'... FAILED! Exception: " + Log.getStackTraceString(e) + "\n");
                }
                if (clazz != null) {
                    Method methodObject = null;
                    try {
                        stringBuilder.append("Looking for method: 'checkSelfPermission' on class: '" + className + "'...\n");
                        methodObject = clazz.getMethod("checkSelfPermission", Context.class, String.class);
                        stringBuilder.append("Looking for method: 'checkSelfPermission' on class: '" + className + "'. FOUND!\n");
                    } catch (NoSuchMethodException nsme) {
                        stringBuilder.append("Looking for method: 'checkSelfPermission' on class: '" + className + "'. " +
                                "FAILED! Exception: " + Log.getStackTraceString(nsme) + "\n");
                    }
                    if (methodObject != null) {
                        try {
                            stringBuilder.append(String.format("Invoking method: '%s' on class: '%s' with arguments '%s' and '%s'...\n",
                                    "checkSelfPermission",
                                    className,
                                    in,
                                    permission));

                            // checkSelfPermission is static, so null is passed as the receiver.
                            // The support library class is tried first; the break stops AndroidX
                            // from being queried once one call succeeds.
                            result = (int) methodObject.invoke(null, in, permission);
                            stringBuilder.append(String.format("Invoking method: '%s' on class: '%s' with arguments '%s' and '%s'... SUCCESS!\n",
                                    "checkSelfPermission",
                                    className,
                                    in,
                                    permission));
                            // A denied permission clears retVal, but the loop still checks the
                            // remaining permissions so that each failure is logged.
                            if (result != PackageManager.PERMISSION_GRANTED) {
                                retVal = false;
                            }
                            methodInvocationSuccess = true;
                            break;
                        } catch (IllegalAccessException | InvocationTargetException iate) {
                            stringBuilder.append(String.format("Invoking method: '%s' on class: '%s' with arguments '%s' and '%s'... " +
                                    "FAILED! Exception: %s\n",
                                    "checkSelfPermission",
                                    className,
                                    in,
                                    permission,
                                    Log.getStackTraceString(iate)));
                        } catch (Exception e) {
                            stringBuilder.append(String.format("Invoking method: '%s' on class: '%s' with arguments '%s' and '%s'... " +
                            "FAILED! Generic exception: %s\n",
                                    "checkSelfPermission",
                                    className,
                                    in,
                                    permission,
                                    Log.getStackTraceString(e)));
                        }
                    }
                }
            }
            // If neither library could be invoked, retVal is left unchanged for this permission. A
            // permission that cannot be checked therefore counts as granted.
            if(!methodInvocationSuccess) {
                TMLogger.warning(LOG_SUBCOMPONENT_STATIC,
                        "An exception was thrown while detecting application permissions. " +
                                "Detailed log:\n %s\n", stringBuilder);
            }
        }
        return retVal;
    }

    /**
     * Splits a single long message into individual chunks of no more than 3800 characters and logs
     * each of them. It's recursive so be careful.
     * @param logSubComponent the subcomponent to log with
     * @param completeMessage the message to log
     */
    public static void largeLog(TMLoggerSubcomponent logSubComponent, String completeMessage) {
        // Chunk it up
        int maximumChunkSize = 3800;
        if (completeMessage.length() > maximumChunkSize) {
            // Grab a 3800 character substring starting at position 0
            // If we find a newline at or beyond position 2000 in this substring, we prefer that for chunking
            String messageChunk = completeMessage.substring(0, maximumChunkSize);
            // Try to find a newline character in this substring
            int lastNewline = messageChunk.lastIndexOf('\n');
            // A newline earlier than index 2000 (or none, giving -1) is ignored so that chunks are
            // never shorter than 2000 characters; the chunk is then cut at exactly 3800.
            if(lastNewline < 2000) {
                lastNewline = maximumChunkSize;
            } else {
                messageChunk = messageChunk.substring(0, lastNewline);
            }
            TMLogger.debug(logSubComponent, " \n%s", messageChunk);
            // Resumes at lastNewline, so the newline the previous chunk stopped before starts this
            // chunk; when no newline was used, lastNewline is 3800 and the split is exact. Each
            // recursion prepends " \n" (2 characters), so a 10000-character message with no
            // newlines is logged as 3800, 3800, then 2404 characters.
            messageChunk = completeMessage.substring(lastNewline);
            largeLog(logSubComponent, " \n" + messageChunk);
        } else {
            // Final output, base case
            TMLogger.debug(logSubComponent, " \n%s", completeMessage);
        }
    }

    /**
     * Load bitmap from a resource.
     * @param id - Resource ID
     * @param in - Application context
     */
    public static Bitmap loadImageFromResource(int id, Context in) {
        InputStream imageInputStream = in.getResources().openRawResource(id);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inScaled = false;
        // Decoding uses decodeResource with the given id, and the options apply only to that call.
        // The stream opened on the line above is never read or closed. inScaled = false keeps the
        // bitmap at its stored pixel size instead of scaling it to screen density.
        return BitmapFactoryInstrumentation.decodeResource(in.getResources(), id, options);
    }

    /**
     * Load array of bitmaps from a set of given resource IDs.
     * @param ids - Resource IDs
     * @param in - Application context
     */
    public static ArrayList<Bitmap> loadImagesFromResources(int[] ids, Context in) {
        ArrayList<Bitmap> retVal = new ArrayList<>();
        for(int id : ids) {
            Bitmap bmp = loadImageFromResource(id, in);
            // Resources that fail to decode are skipped, so the returned list can be shorter than
            // ids and its indices may no longer match.
            if(bmp == null) {
                TMLogger.warning(LOG_SUBCOMPONENT_STATIC,
                        "Unable to load resource ID: %d" , id);
                continue;
            }
            retVal.add(bmp);
        }
        return retVal;
    }

    public static String obfuscateString(String in) {
        if (in == null) return "<null>";
        if (in.length() == 0) return in;
        // Inputs of 1 to 4 characters all map to the same fixed mask, so their length is not
        // revealed.
        if (in.length() < 5) return "****";
        // Inputs of length 5 or more keep only the character at index 3; "secretkey" gives
        // "***r***". The Math.min is always 4 here because shorter inputs returned above.
        String retVal = StringConcat3.concat("***",
                in.substring(3, Math.min(4, in.length())),
                "***");
        return retVal;
    }

    /**
     * Convert an amount of milliseconds into a nicely formatted string where it shows hours, minutes,
     * seconds and milliseconds.
     * For example: 00:00:03.500
     */
    public static String prettyPrintMilliseconds(long inMilliseconds) {
        return String.format("%02d:%02d:%02d.%03d",
                TimeUnit.MILLISECONDS.toHours(inMilliseconds),
                TimeUnit.MILLISECONDS.toMinutes(inMilliseconds) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(inMilliseconds) % TimeUnit.MINUTES.toSeconds(1),
                TimeUnit.MILLISECONDS.toMillis(inMilliseconds) % TimeUnit.SECONDS.toMillis(1)
        );
    }

    public static byte[] readFile(String filename) throws IOException
    {
        java.io.FileInputStream fileInputStream = new FileInputStream(filename);
        byte[] buffer = new byte[1024];

        java.io.ByteArrayOutputStream byteArrayOutputStream  =
                new java.io.ByteArrayOutputStream();

        // Reads in 1024-byte blocks until end of stream, so files of any length are read in full.
        // An exception before close() leaves the stream open.
        for (int len; (len = fileInputStream.read(buffer)) != -1;) {
            byteArrayOutputStream.write(buffer, 0, len);
        }

        byte[] allBytes = byteArrayOutputStream.toByteArray();

        fileInputStream.close();
        byteArrayOutputStream.close();

        return allBytes;
    }

    public static byte[] readFileFromLocalStorage(String filename, Activity in) throws IOException {
        // Names without a slash are resolved against the external storage root; "a.bin" becomes
        // "<root>/a.bin".
        if(!filename.contains("/")) {
            // insert default assumption of directory
            filename = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + filename;
        }
        int size;
        Uri uri=Uri.fromFile(new File(filename));

        InputStream inputStream = in.getContentResolver().openInputStream(uri);

        // available() is used as the file size and a single read() fills the buffer. The number of
        // bytes actually read is not checked.
        size = inputStream.available();
        byte[] buffer = new byte[size];
        inputStream.read(buffer);
        inputStream.close();
        return buffer;
    }

    public static byte[] readFileFromResRawFolder(String filenameStartingWithRaw, Context in) throws IOException {
        InputStream inputStream;
        try {
            // filename may look like: "raw/test" or "raw/test.json"
            String[] tokens = filenameStartingWithRaw.split("\\.");
            filenameStartingWithRaw = tokens[0];
            inputStream = in.getResources().openRawResource(in.getResources().getIdentifier(filenameStartingWithRaw, "raw", in.getPackageName()));
        } catch (Exception e) {
            // This is okay, just means it can't be found locally
            return null;
        }
        int size = inputStream.available();
        byte[] buffer = new byte[size];
        inputStream.read(buffer);
        inputStream.close();
        return buffer;
    }

    /**
     * Remove a given object from an existing array of objects. This function may return the same
     * pointer that was passed in as function argument or a new array.
     * If the specified idx is larger than the number of entries in the inArray then this function
     * just returns the inArray pointer without doing anything else.
     * @param inArray source array from which we want to remove an object.
     * @param idx the array index from which we wish to remove the object.
     * @return The newly updated array.
     */
    public static Object[] removeObject(Object[] inArray, int idx) {
        // Null, negative or out-of-range indices return the same array reference rather than a
        // copy.
        if(inArray == null || idx >= inArray.length || idx < 0) return inArray;
        ArrayList<Object> objectArrayList = new ArrayList<>(Arrays.asList(inArray));
        objectArrayList.remove(idx);
        // toArray() returns Object[], so any more specific runtime component type of the input
        // array is lost.
        return objectArrayList.toArray();
    }

    /**
     * Use reflection to call ActivityCompat#requestPermissions(), from either the support library
     * or AndroidX, to request the given permissions.
     * @param permissions the permissions to request
     * @param in the activity
     */
    public static void requestPermissions(String[] permissions, Activity in) {
        String[] classNames = {
                // Support library
                "android.support.v4.app.ActivityCompat",
                // AndroidX
                "androidx.core.app.ActivityCompat"
        };
        boolean methodInvocationSuccess = false;

        // This is for debugging (output in adb logcat)
        StringBuilder stringBuilder = new StringBuilder("");

        for (String className : classNames) {
            Class<?> clazz = null;
            try {
                stringBuilder.append("Looking for class: '" + className + "'...\n");
                clazz = Class.forName(className);
                stringBuilder.append("Looking for class: '" + className + "'... FOUND!\n");
            } catch (ClassNotFoundException e) {
                stringBuilder.append("Looking for class: '" + className + "'... FAILED! Exception: " + Log.getStackTraceString(e) + "\n");
            }

            if (clazz != null) {
                stringBuilder.append("Looking for class: 'String[]'...\n");
                Class<?>[] paramClass;
                try {
                    paramClass = new Class<?>[] {
                            Activity.class,
                            // To get an array of a runtime type, you don't just create a new
                            // instance. You can create it by combining
                            // java.lang.reflect.Array.newInstance(Class, int) with getClass().
                            (Array.newInstance(String.class, 0)).getClass(),
                            int.class
                    };
                } catch (Exception e) {
                    stringBuilder.append("Looking for class: 'String[]'... FAILED. Exception: " + Log.getStackTraceString(e) + "\n");
                    continue;
                }
                stringBuilder.append("Looking for class: 'String[]'... FOUND\n");
                Method methodObject = null;
                try {
                    stringBuilder.append("Looking for method: 'requestPermissions' on class: '" + className + "'...\n");
                    methodObject = clazz.getMethod("requestPermissions", paramClass);
                    stringBuilder.append("Looking for method: 'requestPermissions' on class: '" + className + "'. FOUND!\n");
                } catch (NoSuchMethodException e) {
                    stringBuilder.append("Looking for method: 'requestPermissions' on class: '" + className + "'. FAILED! Exception: " + Log.getStackTraceString(e) + "\n");
                }

                // The request code passed along is 101.
                if (methodObject != null) {
                    try {
                        stringBuilder.append(String.format("Invoking method: '%s' on class: '%s' with arguments '%s' and '%s'...\n",
                                "requestPermissions",
                                className,
                                in,
                                Arrays.toString(permissions)));
                        // 101 is the request code that comes back in the activity's permission
                        // result callback. The call returns before the user decides, so success
                        // here only means the request was sent.
                        methodObject.invoke(null, in, permissions, 101);
                        stringBuilder.append(String.format("Invoking method: '%s' on class: '%s' with arguments '%s' and '%s'... SUCCESS!\n",
                                "requestPermissions",
                                className,
                                in,
                                Arrays.toString(permissions)));
                        // No need to invoke another method as there isn't anything to return upon user decision.
                        methodInvocationSuccess = true;
                        // Only one library is invoked, so the user does not receive the same
                        // request twice.
                        break;
                    } catch(IllegalAccessException | InvocationTargetException iate) {
                        stringBuilder.append(String.format("Invoking method: '%s' on class: '%s' with arguments '%s' and '%s'... " +
                                "FAILED! Exception: %s\n",
                                "requestPermissions",
                                className,
                                in,
                                Arrays.toString(permissions),
                                Log.getStackTraceString(iate)));
                    } catch (Exception e) {
                        stringBuilder.append(String.format("Invoking method: '%s' on class: '%s' with arguments '%s' and '%s'... " +
                                        "FAILED! Generic exception: %s\n",
                                "requestPermissions",
                                className,
                                in,
                                Arrays.toString(permissions),
                                Log.getStackTraceString(e)));
                    }
                }
            }
        }
        if(!methodInvocationSuccess) {
            TMLogger.warning(LOG_SUBCOMPONENT_STATIC,
                        "An exception was thrown while calling requestPermissions(). " +
                        "Detailed log:\n %s\n", stringBuilder);
        }
    }
}
