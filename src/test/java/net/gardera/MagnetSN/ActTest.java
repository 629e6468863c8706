/*
 * Robolectric tests that drive Act through its lifecycle and feed it magnetometer readings,
 * checking the labels, colours, stored counters and started intents that result. launch adds a
 * magnetic-field sensor before building the activity, because without one Act toasts and finishes.
 * read sends a z value and returns the value label and symbol label joined by a space. Counters
 * are kept in the application's SharedPreferences, so values written during one launch are seen by
 * a later launch in the same test.
 */
package net.gardera.MagnetSN;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import ui.AdCache;

@RunWith(RobolectricTestRunner.class)
public class ActTest {
    /**
     * Events are built with this same sensor object, so they match the sensor added to the manager
     * in launch.
     */
    static Sensor sensor = SensorBuilder.newBuilder().setType(Sensor.TYPE_MAGNETIC_FIELD).build();

    /** Adds a magnetometer, as the phone has, and starts Act. */
    static ActivityController<Act> launch() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class)).addSensor(sensor);
        return Robolectric.buildActivity(Act.class).setup();
    }

    static String read(Act act, float z) {
        // Only the z component is set; x and y stay zero.
        shadowOf(act.sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {0, 0, z}).build());
        return act.valueLabel.getText() + " " + act.symbolLabel.getText();
    }

    static int background(View view) {
        // The cast holds only while the view's background is a plain colour drawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void startShowsTheScreen() {
        Act act = launch().get();
        assertTrue(act.getApplication() instanceof adoload);
        assertEquals("μT ×", act.unitLabel.getText() + " " + act.symbolLabel.getText());
    }

    @Test
    public void touchTakesTheReferenceAndMarksThePole() {
        Act act = launch().get();
        assertEquals("40.0 μT ×", read(act, 40));
        // The touch takes the last reading, 40, as the reference, and later values show as
        // differences from it. For example 50.54 - 40 shows 10.5 with S on blue, and 29.5 shows
        // -10.5 with N on red.
        act.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("10.5 μT S", read(act, 50.54f));
        assertEquals(0xff003399, background(act.symbolLabel));
        assertEquals("-10.5 μT N", read(act, 29.5f));
        assertEquals(0xffcc0000, background(act.symbolLabel));
        // A difference of exactly 10.0 shows the neutral mark on the screen's background colour,
        // while 10.5 above showed a pole.
        assertEquals("10.0 μT ○", read(act, 50));
        assertEquals(act.backgroundColor, background(act.symbolLabel));
        // With the checkbox set, sign and pole are inverted: 51 gives -11.0 with N, and 29 gives
        // 11.0 with S.
        act.checkBox.setChecked(true);
        assertEquals("-11.0 μT N", read(act, 51));
        assertEquals("11.0 μT S", read(act, 29));
    }

    @Test
    public void checkboxSwitchesTheNotifyLabelAndIsKept() {
        ActivityController<Act> controller = launch();
        TextView notify = controller.get().notifyLabel;
        assertEquals("Pole held to the screen", notify.getText());
        controller.get().checkBox.performClick();
        assertEquals("Pole held to the back of the phone", notify.getText());
        // A fresh launch has no saved instance state, so the label it shows proves the checkbox
        // state is kept outside the activity.
        controller.pause().stop().destroy();
        assertEquals("Pole held to the back of the phone", launch().get().notifyLabel.getText());
    }

    @Test
    @Config(qualifiers = "night")
    public void createFollowsTheSystemAndResumeColoursByNight() {
        // Another activity and a cleared reference are registered with the night mode unspecified.
        // Launching Act must switch the mode to follow the system (-1) and recreate the live
        // entry, which gives the controller a new instance.
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        Activity registered = other.get();
        AdCache.entries.add(new WeakReference<>(registered));
        AdCache.entries.add(new WeakReference<>(null));
        AdCache.nightMode = -100;
        Act act = launch().get();
        // The registry is static, so it is emptied at once to keep its entries out of later tests.
        AdCache.entries.clear();
        assertEquals(-1, AdCache.nightMode);
        assertNotSame(registered, other.get());
        assertEquals(act.darkColor, background(act.root_layout));
        assertEquals(act.lightColor, act.valueLabel.getCurrentTextColor());
    }

    @Test
    public void noMagnetometerToastsAndFinishes() {
        // No sensor is added here, so Act finds no magnetometer.
        assertTrue(Robolectric.buildActivity(Act.class).setup().get().isFinishing());
        assertEquals("no sensor", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countersAreKeptAndRuleTheButtons() {
        ActivityController<Act> controller = launch();
        Act act = controller.get();
        // The first pause stores one resume under rvc.
        controller.pause();
        assertEquals(1, act._prefs.getInt("rvc", 0));
        // With rvc 8 and rcnt 2 the next launch hides the rating button and the ads. One pause and
        // resume shows them again, and the next pause stores rcnt as 0.
        act._prefs.edit().putInt("rvc", 8).putInt("rcnt", 2).commit();
        controller = launch();
        act = controller.get();
        assertEquals(View.GONE, act.getMore2.getVisibility());
        assertEquals(View.GONE, act.adLayout.getVisibility());
        assertEquals(View.INVISIBLE, act.getMore3.getVisibility());
        controller.pause().resume();
        assertEquals(View.VISIBLE, act.getMore2.getVisibility());
        assertEquals(View.VISIBLE, act.adLayout.getVisibility());
        controller.pause();
        assertEquals(0, act._prefs.getInt("rcnt", 9));
    }

    @Test
    public void getMore1AndGetMore2OpenTheirPages() {
        ActivityController<Act> controller = launch();
        Act act = controller.get();
        act.findViewById(R.id.getMore1).performClick();
        assertEquals(act.PPX, shadowOf(act).getNextStartedActivity().getDataString());
        act.getMore2.performClick();
        assertEquals("market://details?id=net.gardera.MagnetSN", shadowOf(act).getNextStartedActivity().getDataString());
        // Setting the application's resumeCount to 20 makes the next resume hide the rating
        // button.
        adoload.resumeCount = 20;
        controller.pause().resume();
        assertEquals(View.GONE, act.getMore2.getVisibility());
    }

    @Test
    public void adCancelBeforeAnyInterstitialStillHidesTheAds() {
        Act act = launch().get();
        // With no interstitial to show, the cancel click must still hide the ad layout.
        act.mInterstitialAd = null;
        act.getMore3.performClick();
        assertEquals(View.GONE, act.adLayout.getVisibility());
    }
}
