/*
 * Runs Act under Robolectric as a manual driver and prints its labels after each item of the
 * readings system property. It first starts the lifecycle library and adds a magnetometer, then
 * walks the comma-separated items in order. t sends a touch, c clicks the checkbox, and any other
 * non-empty item is parsed as a z reading in μT. An item that is not a number makes
 * Float.parseFloat throw, which ends the run.
 */
package net.gardera.MagnetSN;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.SensorEventBuilder;

/** The start: the phone's part. mvn -q test -Dtest=Start -Dreadings=12.5,t,30,c,-5 (a z reading in μT, t a touch, c a click on the checkbox). */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        // Starting this provider brings up the lifecycle library, so the application's process
        // observer takes part as it does on the phone.
        Robolectric.setupContentProvider(InitializationProvider.class);
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor sensor = SensorBuilder.newBuilder().setType(Sensor.TYPE_MAGNETIC_FIELD).build();
        shadowOf(manager).addSensor(sensor);
        Act act = Robolectric.buildActivity(Act.class).setup().get();
        for (String item : System.getProperty("readings", "").split(",")) {
            if (item.equals("t")) {
                act.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            } else if (item.equals("c")) {
                act.checkBox.performClick();
            } else if (!item.isEmpty()) {
                float z = Float.parseFloat(item);
                shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(sensor).setValues(new float[] {0, 0, z}).build());
            }
            // A line is printed for every item, including touches and clicks, so each step's
            // effect on the labels can be read in order.
            System.out.println(item + ": value " + act.valueLabel.getText() + ", symbol " + act.symbolLabel.getText()
                    + ", notify " + act.notifyLabel.getText());
        }
    }
}
