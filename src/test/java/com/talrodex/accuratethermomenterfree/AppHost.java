/*
 * Plays the host's part for the Robolectric tests. Before each test it resets main's and
 * backthermo's statics so the test starts as a new process does, then it launches main. It turns
 * the service intents main asked for, and the alarms that fire, into service starts. It sends
 * battery, screen and accelerometer input, and after each step it advances the main looper so
 * posted work runs. The controllers are kept in fields so subclasses can pause, destroy or restart
 * the activity and the service.
 */
package com.talrodex.accuratethermomenterfree;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystem;

import anywheresoftware.b4a.objects.streams.File;

/** The host's part for the tests: a new process, the launcher, the service's starts, the device's broadcasts and sensor. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
	/**
	 * Milliseconds in a minute, used to advance the looper clock.
	 */
	static final long MINUTE = 60 * 1000;
	ActivityController<main> activity;
	ServiceController<backthermo> service;
	/**
	 * Counts up across a test, so each startCommand gets a new start id.
	 */
	private int startId;

	/** Robolectric keeps statics between tests: each test starts as a new process does. */
	@Before
	public void newProcess() throws Exception {
		main.isFirst = true;
		// processGlobalsRun is private, so reflection sets it back to false and main sets up its
		// process globals again.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		main.mostCurrent = null;
		main.previousOne = null;
		backthermo.processBA = null;
		backthermo.mostCurrent = null;
		// Registers an accelerometer so getDefaultSensor finds one, both for the service and for
		// accelerometer().
		shadowOf(app().getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	main launch() {
		activity = Robolectric.buildActivity(main.class).setup();
		// A second of looper time lets main's posted and delayed start-up work run before the test
		// reads the screen.
		idle(1000);
		return activity.get();
	}

	static void key(int keyCode) {
		main.mostCurrent.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		idle(10);
	}

	static String read(String fileName) throws Exception {
		return File.ReadString(File.getDirInternal(), fileName);
	}

	/** Android creates the service, or starts it again, with the intent last asked for. */
	backthermo startRequestedService() {
		Intent in = shadowOf(app()).getNextStartedService();
		assertNotNull("no service start was asked for", in);
		// The first start creates the service. Later starts reuse the controller with the new
		// intent, as Android does with a service that is already running.
		if (service == null)
			service = Robolectric.buildService(backthermo.class, in).create();
		else
			service.withIntent(in);
		service.startCommand(0, ++startId);
		idle(0);
		return service.get();
	}

	/** The clock reaches the scheduled start, whose alarm the receiver turns into a service start. */
	backthermo fireScheduledStart() {
		ShadowAlarmManager alarms = shadowOf(app().getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertNotNull("no start is scheduled", alarm);
		// Moves the clock to the alarm's trigger time before firing, so the service sees the real
		// gap, for example six minutes after the previous start.
		idle(alarm.triggerAtTime - ShadowSystem.currentTimeMillis());
		alarms.fireAlarm(alarm);
		idle(0);
		return startRequestedService();
	}

	static void accelerometer(float x, float y, float z) {
		SensorManager sensors = app().getSystemService(SensorManager.class);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { x, y, z }).build());
		idle(0);
	}

	static void battery(int tenthsOfDegree) {
		// The temperature is given in tenths of a degree, so 310 means 31.0. Level, scale and
		// voltage are fixed values.
		app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", tenthsOfDegree)
				.putExtra("level", 80).putExtra("scale", 100).putExtra("voltage", 4100));
		idle(0);
	}

	static void screen(boolean on) {
		app().sendBroadcast(new Intent(on ? Intent.ACTION_SCREEN_ON : Intent.ACTION_SCREEN_OFF));
		idle(0);
	}
}
