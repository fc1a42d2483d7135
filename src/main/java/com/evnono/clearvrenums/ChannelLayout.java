/*
 * Maps each audio channel layout constant to a fixed integer code and back. Constructors store the
 * code, getValue and compare read it, and getFromValue turns an integer back into a constant
 * through a hand-written switch rather than a scan of values(). The codes are sparse, so most
 * integers between listed codes match nothing and make getFromValue throw.
 */
package com.evnono.clearvrenums;

public enum ChannelLayout {
    /**
     * Codes are set by hand and skip ranges, for example nothing between 1 and 10 or between 94
     * and 110; each code must stay unique, since a duplicate would be rejected as a duplicate case
     * label in getFromValue.
     */
    ChannelLayoutUnknown(0),
    ChannelLayoutMono(1),
    ChannelLayoutStereo(10),
    ChannelLayoutStereoDownmix(11),
    ChannelLayout2Point1(20),
    ChannelLayout3Point0(21),
    ChannelLayout3Point0Back(22),
    ChannelLayout3Point1(30),
    ChannelLayout4Point0(31),
    ChannelLayoutQuad(32),
    ChannelLayoutQuadSide(33),
    ChannelLayoutFirstOrderAmbisonics(34),
    ChannelLayout4Point1(40),
    ChannelLayout5Point0Back(41),
    ChannelLayout5Point0Side(42),
    ChannelLayout5Point1Back(50),
    ChannelLayout5Point1Side(51),
    ChannelLayout6Point0(52),
    ChannelLayout6Point0Front(53),
    ChannelLayoutHexagonal(54),
    ChannelLayout3Point1Point2(55),
    ChannelLayoutFirstOrderAmbisonicsWithHeadlockedStereo(56),
    ChannelLayout6Point1(60),
    ChannelLayout6Point1Back(61),
    ChannelLayout6Point1Front(62),
    ChannelLayout7Point0(63),
    ChannelLayout7Point0Front(64),
    ChannelLayout7Point1(70),
    ChannelLayout7Point1Wide(71),
    ChannelLayout7Point1WideSide(72),
    ChannelLayout7Point1TopBack(73),
    ChannelLayout5Point1Point2(74),
    ChannelLayoutOctagonal(75),
    ChannelLayoutCube(76),
    ChannelLayoutSecondOrderAmbisonics(80),
    /** 5.1.4 */
    ChannelLayout5Point1Point4(90),
    /** 7.1.2 */
    ChannelLayout7Point1Point2(91),
    /** 7.1.4 */
    ChannelLayout7Point1Point4(92),
    /** 7.2.3 */
    ChannelLayout7Point2Point3(93),
    /** 9.1.4 */
    ChannelLayout9Point1Point4(94),
    ChannelLayoutSecondOrderAmbisonicsWithHeadlockedStereo(110),
    ChannelLayoutHexadecagonal(150),
    ChannelLayoutThirdOrderAmbisonics(151),
    ChannelLayoutThirdOrderAmbisonicsWithHeadlockedStereo(170),
    ChannelLayout22Point2(230),
    ChannelLayoutAtmosDynamic5Point1Point4(995),
    ChannelLayoutAtmosDynamic7Point1Point4(996),
    ChannelLayoutAtmosDynamic9Point1Point6(997),
    ChannelLayoutObjectBased(998),
    /**
     * The semicolon ends the constant list; a constant added here also needs a matching case in
     * getFromValue, or converting its code back will throw.
     */
    ChannelLayoutCustom(999);

    /**
     * Integer code given in each constant's declaration; it never changes after construction.
     */
    private final int value;
    ChannelLayout(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Tests a raw code against this constant without converting it, so an unknown code just yields
     * false instead of throwing, e.g. ChannelLayoutStereo.compare(11) is false.
     */
    public boolean compare(int Candidate) {
        return this.value == Candidate;
    }

    /**
     * Returns the constant whose code equals Value by direct case lookup, e.g. 51 gives
     * ChannelLayout5Point1Side and 999 gives ChannelLayoutCustom.
     */
    public static ChannelLayout getFromValue(int Value) {
switch(Value) {
case 0:
return ChannelLayoutUnknown;
case 1:
return ChannelLayoutMono;
case 10:
return ChannelLayoutStereo;
case 11:
return ChannelLayoutStereoDownmix;
case 20:
return ChannelLayout2Point1;
case 21:
return ChannelLayout3Point0;
case 22:
return ChannelLayout3Point0Back;
case 30:
return ChannelLayout3Point1;
case 31:
return ChannelLayout4Point0;
case 32:
return ChannelLayoutQuad;
case 33:
return ChannelLayoutQuadSide;
case 34:
return ChannelLayoutFirstOrderAmbisonics;
case 40:
return ChannelLayout4Point1;
case 41:
return ChannelLayout5Point0Back;
case 42:
return ChannelLayout5Point0Side;
case 50:
return ChannelLayout5Point1Back;
case 51:
return ChannelLayout5Point1Side;
case 52:
return ChannelLayout6Point0;
case 53:
return ChannelLayout6Point0Front;
case 54:
return ChannelLayoutHexagonal;
case 55:
return ChannelLayout3Point1Point2;
case 56:
return ChannelLayoutFirstOrderAmbisonicsWithHeadlockedStereo;
case 60:
return ChannelLayout6Point1;
case 61:
return ChannelLayout6Point1Back;
case 62:
return ChannelLayout6Point1Front;
case 63:
return ChannelLayout7Point0;
case 64:
return ChannelLayout7Point0Front;
case 70:
return ChannelLayout7Point1;
case 71:
return ChannelLayout7Point1Wide;
case 72:
return ChannelLayout7Point1WideSide;
case 73:
return ChannelLayout7Point1TopBack;
case 74:
return ChannelLayout5Point1Point2;
case 75:
return ChannelLayoutOctagonal;
case 76:
return ChannelLayoutCube;
case 80:
return ChannelLayoutSecondOrderAmbisonics;
case 90:
return ChannelLayout5Point1Point4;
case 91:
return ChannelLayout7Point1Point2;
case 92:
return ChannelLayout7Point1Point4;
case 93:
return ChannelLayout7Point2Point3;
case 94:
return ChannelLayout9Point1Point4;
case 110:
return ChannelLayoutSecondOrderAmbisonicsWithHeadlockedStereo;
case 150:
return ChannelLayoutHexadecagonal;
case 151:
return ChannelLayoutThirdOrderAmbisonics;
case 170:
return ChannelLayoutThirdOrderAmbisonicsWithHeadlockedStereo;
case 230:
return ChannelLayout22Point2;
case 995:
return ChannelLayoutAtmosDynamic5Point1Point4;
case 996:
return ChannelLayoutAtmosDynamic7Point1Point4;
case 997:
return ChannelLayoutAtmosDynamic9Point1Point6;
case 998:
return ChannelLayoutObjectBased;
case 999:
return ChannelLayoutCustom;
            // Any code not listed, such as 2, 12 or a negative number, lands here and throws an
            // unchecked RuntimeException that names the code; callers that may receive unknown
            // codes need to catch it or check the code beforehand.
            default:
                throw new RuntimeException("[Evnono] ChannelLayout." + Value + " cannot be converted to Core Protobuf equivalent. Please report this crash to Evnono.");
        }
    }

};
