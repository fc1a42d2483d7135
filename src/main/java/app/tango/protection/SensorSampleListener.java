/*
 * Samples one Android sensor and hands each reading to a SensorSampleStore built for that sensor
 * type. register gets the sensor type from the store and subscribes on the given Handler.
 * onSensorChanged passes each event's timestamp and values to the store, and unregister removes
 * the subscription. Every public method boxes its arguments into an array and calls dispatch,
 * whose selector value picks the code: 1 sensor change, 2 registration, 3 unregistration, 4
 * accuracy change, 5 value extraction, anything else the store getter. All handlers share the
 * static branchState and branchCounter, each updating one from the other.
 */
package app.tango.protection;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

public final class SensorSampleListener implements SensorEventListener {
    private static int branchState;
    private static int branchCounter = 1;
    private final int mode;
    /**
     * Created once in the constructor and used by registration and by every sample, and getStore
     * exposes it.
     */
    private final SensorSampleStore store;

    // Routes to one of the implementations below, chosen from the three key arguments
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        int notKey1 = ~key1;
        int maskA = ~(notKey1 | key3);
        int notKey2 = ~key2;
        int notKey3 = ~key3;
        // Only the exact selector value matters, and the fixed key triple each public method
        // passes decides which branch it reaches, so the casts in getStore and valuesOf depend on
        // those keys.
        int selector = key1 * 141 + key2 * -139 + (~(notKey1 | key2) | maskA) * -280 + (maskA | ~(notKey2 | key3)) * 140
                + (~(key1 | (notKey3 | notKey2)) | (~(key2 | (notKey1 | notKey3)) | ~(notKey1 | notKey2 | key3))) * 140;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        if (selector != 5) {
                            return handleGetStore(args);
                        }
                        return readValues(args);
                    }
                    return handleAccuracyChanged(args);
                }
                return handleUnregister(args);
            }
            // Registration branch, which asks the store for the sensor type through its own
            // argument array before subscribing.
            Object[] startArgs = new Object[1];
            Object[] typeArgs = new Object[1];
            SensorSampleListener listener = (SensorSampleListener) args[0];
            SensorManager manager = (SensorManager) args[1];
            Handler handler = (Handler) args[2];
            int parity = 2 % 2;
            int counter = branchCounter;
            int xored = counter ^ 0x1b;
            int carry = -(-((counter & 0x1b) << 1));
            int sum = (xored & carry) + (carry | xored);
            branchState = sum % 128;
            int sumParity = sum % 2;
            // Passing 1 as the sampling period selects the SensorManager delay constant with that
            // value, SENSOR_DELAY_GAME, not a microsecond count, and callbacks arrive on the given
            // Handler's thread.
            manager.registerListener(listener,
                    manager.getDefaultSensor(((Integer) SensorSampleStore.dispatch(typeArgs, 1935558153, -1935558147,
                    System.identityHashCode(typeArgs[0] = listener.store))).intValue()), 1, handler);
            // A second store call is made after registerListener, with the store as its only
            // argument, and its result is discarded.
            SensorSampleStore.dispatch(startArgs, 955353842, -955353842,
                    System.identityHashCode(startArgs[0] = listener.store));
            int state = branchState;
            int stateXored = state ^ 0x51;
            int stateCarry = -(-((state & 0x51) << 1));
            int next = ((stateXored | stateCarry) << 1) - (stateCarry ^ stateXored);
            branchCounter = next % 128;
            int nextParity = next % 2;
            return null;
        }
        return handleSensorChanged(args);
    }

    /**
     * The sensor type goes only to the new store, and mode is always 1.
     */
    public SensorSampleListener(int sensorType) {
        mode = 1;
        store = new SensorSampleStore(sensorType);
    }

    /**
     * Accuracy changes are not acted on: the accuracy is unboxed and dropped, and null is returned
     * after the counter update.
     */
    private static Object handleAccuracyChanged(Object[] args) {
        SensorSampleListener listener = (SensorSampleListener) args[0];
        Sensor sensor = (Sensor) args[1];
        ((Number) args[2]).intValue();
        int parity = 2 % 2;
        int counter = branchCounter;
        int masked = counter & 0x2f;
        int shifted = (counter ^ 0x2f | masked) << 1;
        int negated = -((counter | 0x2f) & ~masked);
        int next = ((shifted | negated) << 1) - (negated ^ shifted);
        branchState = next % 128;
        if (next % 2 != 0) {
            int trap = 97 / 0;
        }
        return null;
    }

    private static Object handleSensorChanged(Object[] args) {
        SensorSampleListener listener = (SensorSampleListener) args[0];
        SensorEvent event = (SensorEvent) args[1];
        int parity = 2 % 2;
        int counter = branchCounter;
        // Because (a & b) + (a | b) is a + b, sum is branchCounter + 125, which is 126 from the
        // initial 1, even, so the first branch runs.
        int sum = (counter & 0x7d) + (counter | 0x7d);
        branchState = sum % 128;
        if (sum % 2 == 0) {
            Object[] sampleArgs = new Object[3];
            SensorSampleStore target = (SensorSampleStore) (sampleArgs[0] = listener.store);
            long timestamp = event.timestamp;
            // The values go through dispatch to readValues, so rotation vector events are stored
            // as orientation angles and other events as a copy of their readings.
            float[] values = (float[]) dispatch(new Object[]{event}, -207519530, 207519535,
                    (int) System.currentTimeMillis());
            sampleArgs[1] = timestamp;
            sampleArgs[2] = values;
            // The store receives the store itself, the event timestamp in nanoseconds and the
            // values, and the captured target supplies the identity hash used as the third key.
            SensorSampleStore.dispatch(sampleArgs, -1431953096, 1431953097, System.identityHashCode(target));
            int state = branchState;
            int xored = state ^ 0x6d;
            int carry = (state & 0x6d) << 1;
            // xored + carry is state + 109, so with state 126 it is 235, saved as 107, and 235 is
            // odd, so null is returned.
            int next = (xored & carry) + (carry | xored);
            branchCounter = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        // The odd path makes the same store call, so the sample is recorded before this path
        // throws.
        Object[] sampleArgs = new Object[3];
        SensorSampleStore target = (SensorSampleStore) (sampleArgs[0] = listener.store);
        long timestamp = event.timestamp;
        float[] values = (float[]) dispatch(new Object[]{event}, -207519530, 207519535,
                (int) System.currentTimeMillis());
        sampleArgs[1] = timestamp;
        sampleArgs[2] = values;
        SensorSampleStore.dispatch(sampleArgs, -1431953096, 1431953097, System.identityHashCode(target));
        ((Object) null).hashCode();
        throw null;
    }

    private static Object handleUnregister(Object[] args) {
        SensorSampleListener listener = (SensorSampleListener) args[0];
        SensorManager manager = (SensorManager) args[1];
        int parity = 2 % 2;
        int state = branchState;
        int masked = state & 3;
        int merged = -(-(state | 3));
        // (a | b) * 2 - (a ^ b) equals a + b, so next is branchState + 3, for example 3 when
        // branchState is 0, which is odd.
        int next = ((masked | merged) << 1) - (merged ^ masked);
        branchCounter = next % 128;
        if (next % 2 == 0) {
            // Both paths call unregisterListener before any throw, so the listener is removed
            // either way.
            manager.unregisterListener(listener);
            throw null;
        }
        manager.unregisterListener(listener);
        int stateAfter = branchState;
        // This is the same sum with 39, so from 0 it gives 39, which is odd, and null is returned.
        int nextAfter = ((stateAfter | 0x27) << 1) - (stateAfter ^ 0x27);
        branchCounter = nextAfter % 128;
        if (nextAfter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static Object readValues(Object[] args) {
        SensorEvent event = (SensorEvent) args[0];
        int parity = 2 % 2;
        int counter = branchCounter;
        int next = (counter ^ 0x6c) + ((counter & 0x6c) << 1) - 1;
        branchState = next % 128;
        int nextParity = next % 2;
        // Rotation vector readings are turned into orientation angles
        if (event.sensor.getType() == 11) {
            int counterNow = branchCounter;
            int sum = (counterNow & ~0xb | ~counterNow & 0xb) + ((counterNow & 0xb) << 1);
            branchState = sum % 128;
            int sumParity = sum % 2;
            float[] rotationMatrix = new float[9];
            // The rotation vector becomes a 3 by 3 matrix, the size getOrientation reads, which
            // fills azimuth, pitch and roll in radians.
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotationMatrix, orientation);
            int state = branchState;
            int masked = state & 0x2d;
            int merged = state ^ 0x2d | masked;
            int result = (masked ^ merged) + ((merged & masked) << 1);
            branchCounter = result % 128;
            if (result % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return orientation;
        }
        // A copy is returned because the framework may reuse the event's values array for later
        // events, while the store keeps this one.
        float[] values = (float[]) event.values.clone();
        int counterNow = branchCounter;
        int xored = counterNow & ~0x21 | ~counterNow & 0x21;
        int carry = (counterNow & 0x21) << 1;
        int sum = (xored & carry) + (carry | xored);
        branchState = sum % 128;
        if (sum % 2 != 0) {
            int trap = 52 / 0;
        }
        return values;
    }

    private static Object handleGetStore(Object[] args) {
        SensorSampleListener listener = (SensorSampleListener) args[0];
        int parity = 2 % 2;
        int counter = branchCounter;
        // sum is branchCounter + 68, and ~sum + 2 * sum is sum - 1, so next is branchCounter + 67,
        // which is 68 from 1, even.
        int sum = (counter ^ 0x44) + ((counter & 0x44) << 1);
        int next = ~sum + (sum << 1);
        branchState = next % 128;
        int nextParity = next % 2;
        SensorSampleStore result = listener.store;
        if (nextParity != 0) {
            int trap = 14 / 0;
        }
        int masked = counter & 0x37;
        int merged = -(-(counter | 0x37));
        // masked + merged is branchCounter + 55, which is 56 from 1, so the store is returned.
        int after = (masked ^ merged) + ((masked & merged) << 1);
        branchState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final SensorSampleStore getStore() {
        return (SensorSampleStore) dispatch(new Object[]{this}, -971774653, 971774653,
                System.identityHashCode(this));
    }

    /**
     * Unlike the other wrappers, this one passes the current time as the third key, so that key
     * changes from call to call.
     */
    private static float[] valuesOf(SensorEvent event) {
        return (float[]) dispatch(new Object[]{event}, -207519530, 207519535, (int) System.currentTimeMillis());
    }

    public final void unregister(SensorManager manager) {
        dispatch(new Object[]{this, manager}, 797350843, -797350840, System.identityHashCode(this));
    }

    public final void register(SensorManager manager, Handler handler) {
        dispatch(new Object[]{this, manager, handler}, -1462763590, 1462763592, System.identityHashCode(this));
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        dispatch(new Object[]{this, event}, 1102708817, -1102708816, System.identityHashCode(this));
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        dispatch(new Object[]{this, sensor, Integer.valueOf(accuracy)}, 1074027858, -1074027854, accuracy);
    }
}
