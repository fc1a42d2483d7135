/*
 * Orders DriverInfo objects by racing number, smallest first, e.g. 1 before 44. Equal numbers
 * compare as 0, so a stable sort keeps their input order.
 */
package com.zalnono.f1.interactors.composer;

import com.zalnono.f1.model.DriverInfo;

import java.util.Comparator;

public class DriversListComparator {

    public static Comparator<DriverInfo> invoke() {
        return (o1, o2) -> {
            if (o1.getRacingNumber() > o2.getRacingNumber()) {
                return 1;
            } else if (o1.getRacingNumber() < o2.getRacingNumber()) {
                return -1;
            } else {
                return 0;
            }
        };
    }
}
