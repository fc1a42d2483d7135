/*
 * Samples the ambient temperature sensor into a 20-slot ring buffer and reports the highest
 * recorded value. The constructor registers a listener only when the device has such a sensor.
 * Each reading overwrites the next slot, wrapping after 20. getMaximumTemperature reads the
 * buffer's maximum, and stop unregisters the listener.
 */
package com.evnono.clearvrcorewrapper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class provides an estimate of the temperature of the device
 * This current implementation uses the ambient temperature, and can therefore only be used to detect whether a device is too hot
 */
class TemperatureMonitor {
    /**
     * Uses this instance's hash code as the logger id, which keeps the log lines of separate
     * monitors apart.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("TemperatureMonitor", hashCode(), LogComponent.MEDIA_FLOW);

    /**
     * Holds readings as whole degrees times ten. Slots start at 0 and keep that value until first
     * overwritten.
     */
    private List<Integer> temperatureSamplesList = new ArrayList<>(Collections.nCopies(20, 0));

    SensorManager mySensorManager = null;

    private final Context applicationContext;
    private int index = 0;

    public TemperatureMonitor(Context context){
        applicationContext = context;
        mySensorManager = (SensorManager)applicationContext.getSystemService(Context.SENSOR_SERVICE);

        Sensor mySensor = mySensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);

        if(mySensor != null){
            mySensorManager.registerListener(AmbientTemperatureSensorListener, mySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public float getMaximumTemperature(){
        // Unwritten slots count as 0, so readings of 25 and 31 give 31.0. A maximum of exactly 0,
        // for example before any reading arrives, is reported as -1.
        float result = (float)(Collections.max(temperatureSamplesList))/10.0f;
        if (result == 0.0f) {
            result = -1.0f;
        }
        return result;
    }

    public void stop(){
        mySensorManager.unregisterListener(AmbientTemperatureSensorListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor registers it.
     */
    private final SensorEventListener AmbientTemperatureSensorListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE) {
                // The cast applies before the multiply, so a reading of 36.7 is stored as 36*10 =
                // 360 and the fraction is lost.
                temperatureSamplesList.set(index, (int) event.values[0]*10);
                TMLogger.debug(LOG_SUBCOMPONENT, "temp=%s", event.values[0]);
                index++;
                // After slot 19 the index returns to 0, so the buffer holds the most recent 20
                // readings.
                if(index >= temperatureSamplesList.size()){
                    index = 0;
                }
            }
        }
    };
}
