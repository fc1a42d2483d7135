/*
 * Wraps the core's device type constants. The integer form of each type is not stored; it is read
 * from the core constant's number, and both getValue and the reverse lookup getDeviceType go
 * through it.
 */
package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * The kind of device the player runs on, as the core's device parameters carry it.
 */
public enum DeviceTypes {
    Unknown(Core.DeviceType.DEVICE_TYPE_UNKNOWN),
    AndroidFlat(Core.DeviceType.DEVICE_TYPE_ANDROID_FLAT),
    AndroidOculusGeneric(Core.DeviceType.DEVICE_TYPE_ANDROID_OCULUS_GENERIC),
    AndroidOculusQuest(Core.DeviceType.DEVICE_TYPE_ANDROID_OCULUS_QUEST),
    AndroidOculusQuest2(Core.DeviceType.DEVICE_TYPE_ANDROID_OCULUS_QUEST2),
    AndroidOculusQuestPro(Core.DeviceType.DEVICE_TYPE_ANDROID_OCULUS_QUEST_PRO),
    AndroidOculusQuest3(Core.DeviceType.DEVICE_TYPE_ANDROID_OCULUS_QUEST3),
    AndroidOculusQuest3S(Core.DeviceType.DEVICE_TYPE_ANDROID_OCULUS_QUEST3S),
    AndroidTestDevice1(Core.DeviceType.DEVICE_TYPE_ANDROID_TEST_DEVICE1);

    private final Core.DeviceType coreValue;

    DeviceTypes(Core.DeviceType coreValue) {
        this.coreValue = coreValue;
    }

    public Core.DeviceType getAsCoreDeviceType() {
        return coreValue;
    }

    /** True for the head-mounted (Oculus/Meta) devices. */
    public boolean getIsVRDevice() {
        // Decided by exclusion: Unknown, AndroidFlat and AndroidTestDevice1 are not VR and every
        // other constant is, so a newly added constant counts as VR unless it is also added here.
        return this != Unknown && this != AndroidFlat && this != AndroidTestDevice1;
    }

    public int getValue() {
        return coreValue.getNumber();
    }

    /**
     * A value no device type has gives Unknown.
     */
    public static DeviceTypes getDeviceType(int value) {
        // Compares each constant's core number with the argument, in declaration order.
        for (DeviceTypes type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return Unknown;
    }
}
