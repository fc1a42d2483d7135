/*
 * Groups stateless static helpers: converting dp to pixels, showing and hiding the soft keyboard,
 * reading an asset as text, mapping a RailType to an ImageShape, reformatting dates, counting days
 * in an ISO-8601 duration, guarding null access, and scaling a width by fixed ratios. The only
 * shared state is the constant ratios and the compiled duration pattern.
 */
package com.zalnono.f1.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnono.f1.interactors.images.ImageShape;
import com.zalnono.f1.model.RailType;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public final class Util {
    // 16:9
    public static final double ASPECT_RATIO_16_9 = 16 / 9d;
    /**
     * Holds 9/21, about 0.429, so its helper returns a height below the width: 210 gives 90.
     */
    private static final double ASPECT_RATIO_21_9 = 9 / 21d;
    private static final double ASPECT_RATIO_4_3 = 4 / 3d;
    private static final double ASPECT_RATIO_5_9 = 5 / 9d;
    public static final double ASPECT_RATIO_9_16 = 9 / 16d;
    private static final double ASPECT_RATIO_171_123 = 171 / 123d;
    /**
     * Equals 87/156, about 0.558: a width of 156 gives a height of 87.
     */
    private static final double ASPECT_RATIO_156_87 = 87 / 156d;
    private static final double ASPECT_RATIO_393_323 = 323 / 393d;
    private static final double ASPECT_RATIO_108_191 = 108 / 191d;
    /**
     * Group 1 is the sign, 2 years, 3 months, 4 weeks and 5 days, each optional after the P. There
     * is no time part, so a string such as "P1DT2H" fails to match as a whole.
     */
    private static final Pattern PATTERN = Pattern.compile(
            "([-+]?)" // Sign
                    + "P(?:([-+]?[0-9]+)Y)?" // Years
                    + "(?:([-+]?[0-9]+)M)?" // Months
                    + "(?:([-+]?[0-9]+)W)?" // Weeks
                    + "(?:([-+]?[0-9]+)D)?", // Days
            Pattern.CASE_INSENSITIVE);

    public static int dpToPixel(Context context, int dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // applyDimension multiplies dp by the display density. At density 1.5, 3 dp gives 4.5,
        // which Math.round turns into 5.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return Math.round(px);
    }

    public static void showKeyboard(@Nullable Activity activity, View editTextView) {
        // Focus is requested even when activity is null, so the view still takes focus without the
        // keyboard opening.
        editTextView.requestFocus();
        if (activity != null) {
            InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            input.showSoftInput(editTextView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when no view has focus or the focused view has no window token.
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            input.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideKeyboard(Fragment fragment) {
        // Requires the fragment to have both a view and an activity, since both are used without
        // checks. Returns early when no view inside it has focus.
        View currentFocus = fragment.getView().findFocus();
        if (currentFocus == null) return;

        InputMethodManager input = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        input.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    public static String loadFileFromAssets(Context context, String filename) {

        try {
            InputStream is = context.getAssets().open(filename);

            // The buffer is sized from available() and filled by a single read, then decoded with
            // the platform default charset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer);

        } catch (IOException e) {
            // A missing or unreadable asset is logged and returned as an empty string, so callers
            // cannot tell it apart from an empty file.
            Timber.e(e);
            return "";
        }

    }

    public static ImageShape getImageShapeFor(RailType railType) {
        // Six rail types have their own shape, and every other value falls through to
        // HORIZONTAL_THUMBNAIL. A null railType throws from the switch.
        switch (railType) {

            case CAROUSEL:
                return ImageShape.HERO;
            case VERTICAL_SIMPLE_POSTER:
                return ImageShape.VERTICAL_SIMPLE_POSTER;
            case VERTICAL_SIMPLE_THUMBNAIL:
                return ImageShape.VERTICAL_SIMPLE_THUMBNAIL;
            case VERTICAL_LIST:
                return ImageShape.VERTICAL_THUMBNAIL;
            case HORIZONTAL_SIMPLE_POSTER:
                return ImageShape.HORIZONTAL_SIMPLE_POSTER;
            case HORIZONTAL_SIMPLE_THUMB:
                return ImageShape.HORIZONTAL_SIMPLE_THUMBNAIL;
            default:
                return ImageShape.HORIZONTAL_THUMBNAIL;
        }

    }

    public static String convertToServerFormat(String dayMonthYear) {
        if (TextUtils.isEmpty(dayMonthYear)) {
            return "";
        }

        try {
            // New formatters are made per call because SimpleDateFormat is not thread-safe. The
            // trailing Z is literal text, not a computed offset.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            SimpleDateFormat dayMonthYearFormat = new SimpleDateFormat("dd/MM/yyyy");
            // Parsing is lenient by default, so an out-of-range day or month rolls over instead of
            // failing. Any exception yields an empty string.
            Date date = dayMonthYearFormat.parse(dayMonthYear);
            if (date == null) {
                return "";
            }
            return format.format(date);

        } catch (Exception e) {
            Timber.e(e);
            return "";
        }
    }

    /**
     * Auxiliary method to provide a default value for situations when you can not be sure whether the field will come in implementation.
     *
     * @param nullableFunction function whose result is returned when it is neither null nor throws a NullPointerException
     * @param defaultValue     value returned otherwise
     */
    public static <T> T nullSafe(Function0<T> nullableFunction, T defaultValue) {
        try {
            // Only NullPointerException is caught; any other exception from the function reaches
            // the caller.
            T value = nullableFunction.invoke();
            if (value == null) {
                return defaultValue;
            }
            return value;
        } catch (NullPointerException e) {
            return defaultValue;
        }
    }

    /**
     * Parses an ISO-8601 duration and normalizes its weeks and days to days
     *
     */
    public static int daysOfIso8601(String duration) {
        Matcher matcher = PATTERN.matcher(duration);
        if (matcher.matches()) {
            // Years and months (groups 2 and 3) are ignored. "P2W3D" gives 2*7+3 = 17. "P1Y" gives
            // 0 because neither weeks nor days is present, and a string that does not match also
            // gives 0.
            String weeks = matcher.group(4);
            String days = matcher.group(5);
            if (days != null || weeks != null) {
                return parseNumber(weeks) * 7 +
                        parseNumber(days);
            }
        }
        return 0;
    }

    private static int parseNumber(@Nullable String s) {
        // Integer.parseInt accepts the optional sign the pattern allows, so "-2" parses to -2. A
        // number too large for an int throws NumberFormatException.
        return s == null ? 0 : Integer.parseInt(s);
    }

    // 16:9
    public static double getHeightAspectRatio_16_9(double width) {
        // Multiplies by 16/9, so a width of 90 gives 160.
        return width * ASPECT_RATIO_16_9;
    }

    public static double getHeightAspectRatio_21_9(double width) {
        return width * ASPECT_RATIO_21_9;
    }

    public static double getHeightAspectRatio_4_3(double width) {
        // A width of 300 gives 400.
        return width * ASPECT_RATIO_4_3;
    }

    public static double getHeightAspectRatio_5_9(double width) {
        return width * ASPECT_RATIO_5_9;
    }

    public static double getHeightAspectRatio_9_16(double width) {
        return width * ASPECT_RATIO_9_16;
    }

    public static double getHeightAspectRatio_171_123(double width) {
        // A width of 123 gives 171.
        return width * ASPECT_RATIO_171_123;
    }

    public static double getHeightAspectRatio_156_87(double width) {
        return width * ASPECT_RATIO_156_87;
    }

    public static double getHeightAspectRatio_393_323(double width) {
        // A width of 393 gives 323.
        return width * ASPECT_RATIO_393_323;
    }

    public static double getHeightAspectRatio_108_191(double width) {
        // A width of 191 gives 108.
        return width * ASPECT_RATIO_108_191;
    }
}
