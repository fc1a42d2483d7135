/*
 * Mirrors a Go-side statistics record through a go.Seq binding: nine text fields describing
 * device, platform and connection, then four int counters and eight double measurements. All 21
 * properties are read and written by native calls on the Go object named by refnum, so nothing is
 * cached in Java. equals, hashCode and toString walk the properties in one fixed order and fetch
 * each value across the binding on every call. Both constructors register the proxy with Seq
 * before any accessor can run.
 */
package quasario;

import go.Seq;

import java.util.Arrays;

public final class StatsReport implements Seq.Proxy {
    static { Quasario.touch(); }
    
    /**
     * Seq reference number of the backing Go object; the class's only Java field, assigned once in
     * a constructor.
     */
    private final int refnum;
    
    /**
     * Increments the Go-side reference for this number and returns it unchanged, for use when this
     * object is passed across the binding.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps a Go object that already has a number, registering this proxy so Seq tracks it.
     */
    public StatsReport(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates a fresh Go object through the native __New and registers the proxy under the
     * number it returns.
     */
    public StatsReport() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * String properties can come back null; equals and toString both allow for that.
     */
    public final native String getPlatform();
    public final native void setPlatform(String v);
    
    public final native String getDevice();
    public final native void setDevice(String v);
    
    public final native String getDeviceChipset();
    public final native void setDeviceChipset(String v);
    
    public final native String getMediaFlowOEM();
    public final native void setMediaFlowOEM(String v);
    
    public final native String getMediaFlowVersion();
    public final native void setMediaFlowVersion(String v);
    
    public final native String getPlatformArchitecture();
    public final native void setPlatformArchitecture(String v);
    
    public final native String getPlatformVersion();
    public final native void setPlatformVersion(String v);
    
    public final native String getConnectionType();
    public final native void setConnectionType(String v);
    
    public final native String getCPUCoreClustering();
    public final native void setCPUCoreClustering(String v);
    
    /**
     * Measurements like this one are doubles and are compared exactly by equals.
     */
    public final native double getRenderTimeStdDeviationInMs();
    public final native void setRenderTimeStdDeviationInMs(double v);
    
    /**
     * Counters are ints, compared by value in equals and hashed as their own value in hashCode.
     */
    public final native int getDecoderOverflowNOS();
    public final native void setDecoderOverflowNOS(int v);
    
    public final native int getDecoderInQueueOverflowCnt();
    public final native void setDecoderInQueueOverflowCnt(int v);
    
    public final native int getDecoderOutQueueOverflowCnt();
    public final native void setDecoderOutQueueOverflowCnt(int v);
    
    public final native double getMaxTemperatureInDegrees();
    public final native void setMaxTemperatureInDegrees(double v);
    
    public final native double getInitialBatteryLevel();
    public final native void setInitialBatteryLevel(double v);
    
    public final native double getCurrentBatteryLevel();
    public final native void setCurrentBatteryLevel(double v);
    
    public final native int getApplicationFrameRateNOS();
    public final native void setApplicationFrameRateNOS(int v);
    
    public final native double getApplicationFrameRateCnt();
    public final native void setApplicationFrameRateCnt(double v);
    
    public final native double getApplicationFrameRateMax();
    public final native void setApplicationFrameRateMax(double v);
    
    public final native double getApplicationFrameRateMin();
    public final native void setApplicationFrameRateMin(double v);
    
    public final native double getApplicationFrameRateStddev();
    public final native void setApplicationFrameRateStddev(double v);
    
    /**
     * Checks the nine strings first, then the twelve numbers, returning false at the first
     * difference; because each getter is native, an early mismatch also skips the remaining calls.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof StatsReport)) {
            return false;
        }
        // The cast cannot fail because the instanceof test above has passed.
        StatsReport that = (StatsReport)o;
        {
            // Each block scopes its own thisVar and thatVar, so the same names repeat for every
            // field.
            String thisVar = this.getPlatform();
            String thatVar = that.getPlatform();
            // Two nulls match, null against a value fails, and otherwise String.equals compares
            // characters, so "abc" equals a separately built "abc".
            if (thisVar == null) {
                if (thatVar != null) {
                    return false;
                }
            } else if (!thisVar.equals(thatVar)) {
                return false;
            }
        }
        
        {
            String thisVar = this.getDevice();
            String thatVar = that.getDevice();
            if (thisVar == null) {
                if (thatVar != null) {
                    return false;
                }
            } else if (!thisVar.equals(thatVar)) {
                return false;
            }
        }
        
        {
            String thisVar = this.getDeviceChipset();
            String thatVar = that.getDeviceChipset();
            if (thisVar == null) {
                if (thatVar != null) {
                    return false;
                }
            } else if (!thisVar.equals(thatVar)) {
                return false;
            }
        }
        
        {
            String thisVar = this.getMediaFlowOEM();
            String thatVar = that.getMediaFlowOEM();
            if (thisVar == null) {
                if (thatVar != null) {
                    return false;
                }
            } else if (!thisVar.equals(thatVar)) {
                return false;
            }
        }
        
        {
            String thisVar = this.getMediaFlowVersion();
            String thatVar = that.getMediaFlowVersion();
            if (thisVar == null) {
                if (thatVar != null) {
                    return false;
                }
            } else if (!thisVar.equals(thatVar)) {
                return false;
            }
        }
        
        {
            String thisVar = this.getPlatformArchitecture();
            String thatVar = that.getPlatformArchitecture();
            if (thisVar == null) {
                if (thatVar != null) {
                    return false;
                }
            } else if (!thisVar.equals(thatVar)) {
                return false;
            }
        }
        
        {
            String thisVar = this.getPlatformVersion();
            String thatVar = that.getPlatformVersion();
            if (thisVar == null) {
                if (thatVar != null) {
                    return false;
                }
            } else if (!thisVar.equals(thatVar)) {
                return false;
            }
        }
        
        {
            String thisVar = this.getConnectionType();
            String thatVar = that.getConnectionType();
            if (thisVar == null) {
                if (thatVar != null) {
                    return false;
                }
            } else if (!thisVar.equals(thatVar)) {
                return false;
            }
        }
        
        {
            String thisVar = this.getCPUCoreClustering();
            String thatVar = that.getCPUCoreClustering();
            if (thisVar == null) {
                if (thatVar != null) {
                    return false;
                }
            } else if (!thisVar.equals(thatVar)) {
                return false;
            }
        }
        
        {
            // Doubles use primitive != with no tolerance: 0.1 + 0.2 against 0.3 is a mismatch
            // because the sum is 0.30000000000000004.
            double thisVar = this.getRenderTimeStdDeviationInMs();
            double thatVar = that.getRenderTimeStdDeviationInMs();
            if (thisVar != thatVar) {
                return false;
            }
        }
        
        {
            // Int counters compare by exact value.
            int thisVar = this.getDecoderOverflowNOS();
            int thatVar = that.getDecoderOverflowNOS();
            if (thisVar != thatVar) {
                return false;
            }
        }
        
        {
            int thisVar = this.getDecoderInQueueOverflowCnt();
            int thatVar = that.getDecoderInQueueOverflowCnt();
            if (thisVar != thatVar) {
                return false;
            }
        }
        
        {
            int thisVar = this.getDecoderOutQueueOverflowCnt();
            int thatVar = that.getDecoderOutQueueOverflowCnt();
            if (thisVar != thatVar) {
                return false;
            }
        }
        
        {
            // Temperature and both battery readings follow the same exact double test.
            double thisVar = this.getMaxTemperatureInDegrees();
            double thatVar = that.getMaxTemperatureInDegrees();
            if (thisVar != thatVar) {
                return false;
            }
        }
        
        {
            double thisVar = this.getInitialBatteryLevel();
            double thatVar = that.getInitialBatteryLevel();
            if (thisVar != thatVar) {
                return false;
            }
        }
        
        {
            double thisVar = this.getCurrentBatteryLevel();
            double thatVar = that.getCurrentBatteryLevel();
            if (thisVar != thatVar) {
                return false;
            }
        }
        
        {
            // This is the last int compared; the four ApplicationFrameRate values after it, Cnt
            // included, are doubles.
            int thisVar = this.getApplicationFrameRateNOS();
            int thatVar = that.getApplicationFrameRateNOS();
            if (thisVar != thatVar) {
                return false;
            }
        }
        
        {
            double thisVar = this.getApplicationFrameRateCnt();
            double thatVar = that.getApplicationFrameRateCnt();
            if (thisVar != thatVar) {
                return false;
            }
        }
        
        {
            double thisVar = this.getApplicationFrameRateMax();
            double thatVar = that.getApplicationFrameRateMax();
            if (thisVar != thatVar) {
                return false;
            }
        }
        
        {
            double thisVar = this.getApplicationFrameRateMin();
            double thatVar = that.getApplicationFrameRateMin();
            if (thisVar != thatVar) {
                return false;
            }
        }
        
        {
            // Last field checked; reaching the return below means all 21 properties matched.
            double thisVar = this.getApplicationFrameRateStddev();
            double thatVar = that.getApplicationFrameRateStddev();
            if (thisVar != thatVar) {
                return false;
            }
        }
        
        return true;
    }
    
    @Override public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each element as 31 * result + element hash, with
        // null counting as 0; the numbers are boxed, so an int adds its own value and a double
        // adds Double.hashCode. For example, a null Platform makes the first step 31 * 1 + 0 = 31.
        // Order matters, so swapping two fields' values changes the result.
        return Arrays.hashCode(new Object[] {this.getPlatform(), this.getDevice(), this.getDeviceChipset(), this.getMediaFlowOEM(), this.getMediaFlowVersion(), this.getPlatformArchitecture(), this.getPlatformVersion(), this.getConnectionType(), this.getCPUCoreClustering(), this.getRenderTimeStdDeviationInMs(), this.getDecoderOverflowNOS(), this.getDecoderInQueueOverflowCnt(), this.getDecoderOutQueueOverflowCnt(), this.getMaxTemperatureInDegrees(), this.getInitialBatteryLevel(), this.getCurrentBatteryLevel(), this.getApplicationFrameRateNOS(), this.getApplicationFrameRateCnt(), this.getApplicationFrameRateMax(), this.getApplicationFrameRateMin(), this.getApplicationFrameRateStddev() });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        // Output has the form StatsReport{Platform:value,...,ApplicationFrameRateStddev:value,}
        // with a comma after every field, the last included.
        b.append("StatsReport").append("{");
        // A null String is appended as the text null, giving Platform:null.
        b.append("Platform:").append(this.getPlatform()).append(",");
        b.append("Device:").append(this.getDevice()).append(",");
        b.append("DeviceChipset:").append(this.getDeviceChipset()).append(",");
        b.append("MediaFlowOEM:").append(this.getMediaFlowOEM()).append(",");
        b.append("MediaFlowVersion:").append(this.getMediaFlowVersion()).append(",");
        b.append("PlatformArchitecture:").append(this.getPlatformArchitecture()).append(",");
        b.append("PlatformVersion:").append(this.getPlatformVersion()).append(",");
        b.append("ConnectionType:").append(this.getConnectionType()).append(",");
        b.append("CPUCoreClustering:").append(this.getCPUCoreClustering()).append(",");
        // Doubles print in Double's string form, so 12.5 prints as 12.5 and a whole value prints
        // with .0, as in 3.0.
        b.append("RenderTimeStdDeviationInMs:").append(this.getRenderTimeStdDeviationInMs()).append(",");
        b.append("DecoderOverflowNOS:").append(this.getDecoderOverflowNOS()).append(",");
        b.append("DecoderInQueueOverflowCnt:").append(this.getDecoderInQueueOverflowCnt()).append(",");
        b.append("DecoderOutQueueOverflowCnt:").append(this.getDecoderOutQueueOverflowCnt()).append(",");
        b.append("MaxTemperatureInDegrees:").append(this.getMaxTemperatureInDegrees()).append(",");
        b.append("InitialBatteryLevel:").append(this.getInitialBatteryLevel()).append(",");
        b.append("CurrentBatteryLevel:").append(this.getCurrentBatteryLevel()).append(",");
        // Ints print as plain decimal digits, for example ApplicationFrameRateNOS:7.
        b.append("ApplicationFrameRateNOS:").append(this.getApplicationFrameRateNOS()).append(",");
        b.append("ApplicationFrameRateCnt:").append(this.getApplicationFrameRateCnt()).append(",");
        b.append("ApplicationFrameRateMax:").append(this.getApplicationFrameRateMax()).append(",");
        b.append("ApplicationFrameRateMin:").append(this.getApplicationFrameRateMin()).append(",");
        b.append("ApplicationFrameRateStddev:").append(this.getApplicationFrameRateStddev()).append(",");
        // The closing brace follows the final comma rather than replacing it.
        return b.append("}").toString();
    }

    /**
     * Creates the Go-side record and returns its reference number; called only by the no-argument
     * constructor.
     */
    private static native int __New();
}
