/*
 * Maps integer codes to named network capability, enterprise id, transport and signal strength
 * constants, and turns an array of such codes into readable text. arrayToString takes each raw
 * value, scans the constants in declaration order for one with an equal value, and joins the
 * matched names with commas.
 */
package com.evnono.clearvrenums;

/**
 * Wrapper class for Android NetworkCapabilities.
 * See: https://developer.android.com/reference/android/net/NetworkCapabilities
 */
public enum NetworkCapabilitiesWrapper {
    // @formatter:off
    NET_CAPABILITY_CAPTIVE_PORTAL(17),
    NET_CAPABILITY_CBS(5),
    NET_CAPABILITY_DUN(2),
    NET_CAPABILITY_EIMS(10),
    NET_CAPABILITY_ENTERPRISE(29),
    NET_CAPABILITY_FOREGROUND(19),
    NET_CAPABILITY_FOTA(3),
    NET_CAPABILITY_HEAD_UNIT(32),
    NET_CAPABILITY_IA(7),
    NET_CAPABILITY_IMS(4),
    NET_CAPABILITY_INTERNET(12),
    NET_CAPABILITY_MCX(23),
    NET_CAPABILITY_MMS(0),
    NET_CAPABILITY_MMTEL(33),
    NET_CAPABILITY_NOT_CONGESTED(20),
    NET_CAPABILITY_NOT_METERED(11),
    NET_CAPABILITY_NOT_RESTRICTED(13),
    NET_CAPABILITY_NOT_ROAMING(18),
    NET_CAPABILITY_NOT_SUSPENDED(21),
    NET_CAPABILITY_NOT_VPN(15),
    NET_CAPABILITY_PRIORITIZE_BANDWIDTH(35),
    NET_CAPABILITY_PRIORITIZE_LATENCY(34),
    NET_CAPABILITY_RCS(8),
    NET_CAPABILITY_SUPL(1),
    NET_CAPABILITY_TEMPORARILY_NOT_METERED(25),
    NET_CAPABILITY_TRUSTED(14),
    NET_CAPABILITY_VALIDATED(16),
    NET_CAPABILITY_WIFI_P2P(6),
    NET_CAPABILITY_XCAP(9),
    /**
     * Values 1 to 5 repeat codes declared above, and arrayToString resolves a shared code to the
     * earliest declared constant, so 1 prints as NET_CAPABILITY_SUPL, not NET_ENTERPRISE_ID_1.
     */
    NET_ENTERPRISE_ID_1(1),
    NET_ENTERPRISE_ID_2(2),
    NET_ENTERPRISE_ID_3(3),
    NET_ENTERPRISE_ID_4(4),
    NET_ENTERPRISE_ID_5(5),
    SIGNAL_STRENGTH_UNSPECIFIED(Integer.MIN_VALUE),
    TRANSPORT_BLUETOOTH(2),
    TRANSPORT_CELLULAR(0),
    TRANSPORT_ETHERNET(3),
    TRANSPORT_LOWPAN(6),
    TRANSPORT_USB(8),
    TRANSPORT_VPN(4),
    TRANSPORT_WIFI(1),
    TRANSPORT_WIFI_AWARE(5),
    ;
    // @formatter:on

    private final int
            value;

    /**
     * Enum constructor.
     *
     * @param value the value of this enum
     */
    NetworkCapabilitiesWrapper(int value) {
        this.value = value;
    }

    @androidx.annotation.NonNull
    public static String arrayToString(int[] rawValues) {
        StringBuilder returnString = new StringBuilder();
        for (int value : rawValues) {
            // The first match in declaration order wins, so 2 yields NET_CAPABILITY_DUN rather
            // than TRANSPORT_BLUETOOTH, and a value with no match adds nothing.
            for (NetworkCapabilitiesWrapper capability : NetworkCapabilitiesWrapper.values()) {
                if (value == capability.value) {
                    // The separator goes only between names, so {12, 16} gives
                    // "NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED" and an empty array gives
                    // an empty string.
                    if (returnString.length() != 0) {
                        returnString.append(", ");
                    }
                    // Appends the constant name, because this enum does not override toString.
                    returnString.append(capability);
                    break;
                }
            }
        }
        return returnString.toString();
    }
}
