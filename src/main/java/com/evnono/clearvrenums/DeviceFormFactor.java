package com.evnono.clearvrenums;

/**
 * Codes run 0 to 9 in declaration order, and fromRawValue must mirror them.
 */
public enum DeviceFormFactor {
	UNKNOWN(0),
	PHONE(1),
	TABLET(2),
	WEARABLE(3),
	HEAD_MOUNTED_DISPLAY(4),
	DESKTOP(5),
	CONSOLE(6),
	TV(7),
	SET_TOP_BOX(8),
	OTHER(9);

	private final int value;
	DeviceFormFactor(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	public boolean compare(int Candidate) {
		return this.value == Candidate;
	}

	/**
	 * Maps an integer value to the corresponding {@link DeviceFormFactor} enum constant.
	 * Throws a {@link RuntimeException} if the provided integer value does not map to any known {@link DeviceFormFactor}.
	 *
	 * @param value The integer value representing a device form factor.
	 * @return The corresponding {@link DeviceFormFactor} enum constant.
	 * @throws RuntimeException If the provided integer value does not map to any known form factor.
	 */
	public static DeviceFormFactor fromRawValue(int value) {
		// Unlike the enums that scan values(), an unknown code throws here instead of returning
		// UNKNOWN.
		switch (value) {
			case 0: return DeviceFormFactor.UNKNOWN;
			case 1: return DeviceFormFactor.PHONE;
			case 2: return DeviceFormFactor.TABLET;
			case 3: return DeviceFormFactor.WEARABLE;
			case 4: return DeviceFormFactor.HEAD_MOUNTED_DISPLAY;
			case 5: return DeviceFormFactor.DESKTOP;
			case 6: return DeviceFormFactor.CONSOLE;
			case 7: return DeviceFormFactor.TV;
			case 8: return DeviceFormFactor.SET_TOP_BOX;
			case 9: return DeviceFormFactor.OTHER;
			default:
				throw new RuntimeException(String.format("[Evnono] The provided Integer value %d cannot be converted to internal equivalent DeviceFormFactor. Please report this crash to Evnono.", value));
		}
	}
}
