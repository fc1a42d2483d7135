/*
 * Static helpers that read, add, replace and remove key=value pairs in a URL or bare query string
 * by plain string matching, and that take a URL's scheme-and-host prefix or form-encode it. A key
 * is located as "&key=", "?key=" or a leading "key="; the lookups and edits try them in that
 * order. Values run up to the next '&' and are never decoded.
 */
package com.zalnono.f1.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import timber.log.Timber;

public final class UrlUtils {
  public static boolean hasUrlParam(String url, String key) {
    return url.indexOf("&" + key + "=") >= 0
        || url.indexOf("?" + key + "=") >= 0
        || url.startsWith(key + "=");
  }

  /**
   * The key is not checked for an existing entry, so calling this twice yields a repeated key;
   * value is appended as given, without encoding. Example: "a.com?x=1" with k, v gives
   * "a.com?x=1&k=v".
   */
  public static String addUrlParam(String url, String key, String value) {
    if (!url.isEmpty() && !url.endsWith("?")) {
      // A url with no query yet starts one; a bare "y=1" query string takes only the '&'.
      if (url.indexOf('?') < 0 && url.indexOf('=') < 0) {
        url += "?";
      }
      url += "&";
    }
    url += key + "=" + value;

    return url;
  }

  /**
   * startIndex ends up on the key's first character, or 0 when the string begins with the key.
   */
  public static String removeUrlParam(String url, String key) {
    int startIndex = url.indexOf("&" + key + "=");
    int startIndex2 = url.indexOf("?" + key + "=");
    int startIndex3 = url.startsWith(key + "=") ? 0 : -1;
    if (startIndex < 0) {
      if (startIndex2 >= 0) {
        startIndex = startIndex2 + 1;
      } else {
        startIndex = startIndex3;
      }
    } else {
      startIndex++;
    }

    // Parameter not present: leave the url untouched
    if (startIndex < 0) {
      return url;
    }

    String newUrl = "";
    // Example: "a?x=1&k=2&y=3" removing k gives startIndex 6, newUrl "a?x=1&", remaining "=2&y=3",
    // result "a?x=1&y=3". For "a?x=1&k=2" no '&' follows, so the trailing '&' is trimmed to
    // "a?x=1".
    if (startIndex > 0) {
      newUrl = url.substring(0, startIndex);
      String urlRemaining = url.substring(startIndex + 1);
      int ampIndex = urlRemaining.indexOf("&");
      if (ampIndex > 0) {
        newUrl += urlRemaining.substring(ampIndex + 1);
      } else if (newUrl.endsWith("&")) {
        newUrl = newUrl.substring(0, newUrl.length() - 1);
      }
    } else {
      // A leading pair drops everything through its '&'; "k=2&y=3" becomes "y=3", while "k=2"
      // alone becomes "".
      int ampIndex = url.indexOf("&");
      if (ampIndex > 0) {
        newUrl = url.substring(ampIndex + 1);
      }
    }

    return newUrl;
  }

  /**
   * An absent key and an empty value both return "". Example: "a?k=5&z=1" gives "5".
   */
  public static String getUrlStringParam(String url, String key) {
    String pattern1 = "&" + key + "=";
    String pattern2 = "?" + key + "=";
    String pattern3 = key + "=";

    int startPos1 = url.indexOf(pattern1);
    int startPos2 = url.indexOf(pattern2);
    int startPos3 = url.startsWith(pattern3) ? 0 : -1;

    if (startPos1 >= 0) {
      url = url.substring(startPos1 + pattern1.length());
    } else if (startPos2 >= 0) {
      url = url.substring(startPos2 + pattern2.length());
    } else if (startPos3 >= 0) {
      url = url.substring(startPos3 + pattern3.length());
    } else {
      return "";
    }

    int endPos = url.indexOf('&');
    if (endPos >= 0) {
      return url.substring(0, endPos);
    }

    return url;
  }

  /**
   * Only replaces an existing value and returns "" when the key is absent. Example: "a?k=1&z=2"
   * with 9 splits into "a?k=" and "1&z=2", giving "a?k=9&z=2".
   */
  public static String setUrlStringParam(String url, String key, String value) {
    String pattern1 = "&" + key + "=";
    String pattern2 = "?" + key + "=";
    String pattern3 = key + "=";

    int startPos1 = url.indexOf(pattern1);
    int startPos2 = url.indexOf(pattern2);
    int startPos3 = url.startsWith(pattern3) ? 0 : -1;

    String pattern = "";
    String before = "";
    String after = "";

    if (startPos1 >= 0) {
      before = url.substring(0, startPos1);
      pattern = pattern1;
      after = url.substring(startPos1 + pattern.length());
    } else if (startPos2 >= 0) {
      before = url.substring(0, startPos2);
      pattern = pattern2;
      after = url.substring(startPos2 + pattern.length());
    } else if (startPos3 >= 0) {
      before = url.substring(0, startPos3);
      pattern = pattern3;
      after = url.substring(startPos3 + pattern.length());
    } else {
      return "";
    }

    before += pattern;

    int endPos = after.indexOf('&');
    if (endPos >= 0) {
      after = before + value + after.substring(endPos);
    } else {
      after = before + value;
    }

    return after;
  }

  /**
   * Returns 0 when the key is missing or empty; a non-numeric value makes Integer.valueOf throw
   * NumberFormatException.
   */
  public static int getUrlIntParam(String url, String key) {
    String s = getUrlStringParam(url, key);

    if (s.isEmpty()) {
      return 0;
    }

    return Integer.valueOf(s);
  }

  public static String setUrlIntParam(String url, String key, int value) {
    return setUrlStringParam(url, key, String.valueOf(value));
  }

  public static String getBaseUrl(String url) {
    if (TextUtils.isEmpty(url)) {
      return "";
    }

    int schemeIndex = url.indexOf("://");
    if (schemeIndex == 0) {
      return "";
    }

    int offset = 0;
    if (schemeIndex >= 0) {
      offset = schemeIndex + 3;
    }

    int endPos = url.indexOf("/", offset);
    if (endPos >= 0) {
      url = url.substring(0, endPos);
    }

    if (url.indexOf(".") >= 0 || schemeIndex > 0) {
      return url;
    }
    return "";
  }

  /**
   * Uses form encoding, so spaces become '+'; on UnsupportedEncodingException the input is logged
   * and returned unchanged.
   */
  public static String getEncoded(String url) {
    try {
      url = URLEncoder.encode(url, UTF_8);
    } catch (UnsupportedEncodingException e) {
      Timber.e(e);
    }
    return url;
  }

  private static final String UTF_8 = "UTF-8";
}
