/*
 * Drives the measuring service through simulated time. Start asks for the service one tick later,
 * scheduled starts six minutes apart each take an accelerometer sample, and battery broadcasts
 * give readings. A phone that lies still with the screen off gives a result, written to
 * Servicevals.dat and later taken by main into TempSettings.dat. A screen turned on, a tilted
 * sample, or a reading too old for the sample gives no result. The helpers build one shared
 * timeline, which each test varies.
 */
package com.talrodex.accuratethermomenterfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystem;

import anywheresoftware.b4a.keywords.Common;

public class MeasuringTest extends AppHost {
	/**
	 * Y-axis values for the samples: 1 passes as still, and 5 makes the phone count as moved.
	 */
	static final float STILL = 1, TILTED = 5;
	main m;

	/** Start pressed; the service then runs with the screen off, the battery at 31.0 degrees and a first still sample. */
	void startMeasuringWithScreenOff() {
		m = launch();
		m._btnstart.getObject().performClick();
		idle(500);
		startRequestedService();
		battery(310);
		screen(false);
		// This first sample is taken at minute 0.
		accelerometer(0, STILL, 9.8f);
	}

	void nextStarts(int count, float y) {
		for (int i = 0; i < count; i++) {
			fireScheduledStart();
			accelerometer(0, y, 9.8f);
		}
	}

	/** Still samples at 6, 12 and 18 minutes, then a battery reading at 19 minutes; returns its time. */
	long readingAt19Minutes() {
		nextStarts(3, STILL);
		// One minute past the 18-minute sample, so the battery reading falls at minute 19.
		idle(MINUTE);
		long time = ShadowSystem.currentTimeMillis();
		battery(310);
		return time;
	}

	/** The reading at 19 minutes and a still sample at 24 give a result; returns the reading's time. */
	long measureAResult() {
		startMeasuringWithScreenOff();
		long time = readingAt19Minutes();
		// One more start gives the still sample at 24 minutes, five minutes after the reading.
		nextStarts(1, STILL);
		return time;
	}

	void assertResultShownAndSaved(long time) throws Exception {
		assertEquals("84.2", m._lblmass.getText());
		assertEquals(Common.DateTime.Date(time) + "  " + Common.DateTime.Time(time), m._lbllatesttemptime.getText());
		assertEquals("0\n-2\n\n84.2\n" + time + "\n", read("TempSettings.dat"));
	}

	@Test
	public void startAsksForTheServiceOnTheNextTickAndStopCancelsAndStopsIt() {
		m = launch();
		m._btnstart.getObject().performClick();
		assertEquals("Stop", m._btnstart.getText());
		assertFalse(m._btncalib.getObject().isEnabled());
		// The service is not asked for at once, but only after looper time passes.
		assertNull(shadowOf(app()).peekNextStartedService());
		idle(500);
		startRequestedService();
		ShadowAlarmManager alarms = shadowOf(app().getSystemService(AlarmManager.class));
		// The first scheduled start is six minutes after the service starts.
		assertEquals(6 * MINUTE, alarms.peekNextScheduledAlarm().triggerAtTime - ShadowSystem.currentTimeMillis());

		m._btnstart.getObject().performClick();
		assertEquals("Start", m._btnstart.getText());
		assertTrue(m._btncalib.getObject().isEnabled());
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertEquals(backthermo.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void aStillPhoneWithTheScreenOffGivesAResultInServicevalsAndOnMain() throws Exception {
		long time = measureAResult();
		// 31.0 + the offset -2 = 29.0 degrees, shown in the other unit as 32 + 1.8 * 29
		assertEquals(time + "\n84.2\n\n", read("Servicevals.dat"));
		// main still shows the placeholder. It takes and saves the result only when the next
		// battery broadcast arrives.
		assertEquals("---", m._lblmass.getText());

		battery(311);
		assertResultShownAndSaved(time);
	}

	@Test
	public void aNewerResultIsShownWhenMainStartsAgainWithTheServiceStopped() throws Exception {
		long time = measureAResult();
		m._btnstart.getObject().performClick();
		// With the service stopped and the activity destroyed, the new process's main finds the
		// result in Servicevals.dat at launch.
		service.destroy();
		activity.pause().stop().destroy();

		newProcess();
		m = launch();
		assertResultShownAndSaved(time);
	}

	@Test
	public void theScreenTurnedOnGivesNoResult() throws Exception {
		startMeasuringWithScreenOff();
		readingAt19Minutes();
		// The screen comes on after the reading, so the later still samples give no result.
		screen(true);
		nextStarts(2, STILL);
		assertNoResult();
	}

	@Test
	public void aMovedPhoneGivesNoResult() throws Exception {
		startMeasuringWithScreenOff();
		nextStarts(2, STILL);
		// The sample at 18 minutes is tilted, so the whole run counts as moved.
		nextStarts(1, TILTED);
		idle(MINUTE);
		battery(310);
		nextStarts(2, STILL);
		assertNoResult();
	}

	@Test
	public void aReadingEighteenMinutesOlderThanTheSampleGivesNoResult() throws Exception {
		startMeasuringWithScreenOff();
		readingAt19Minutes();
		// Starts with no sample at 24, 30 and 36 minutes push the next still sample to 42 minutes,
		// 23 minutes after the reading.
		for (int i = 0; i < 3; i++)
			fireScheduledStart();
		nextStarts(1, STILL);
		assertNoResult();
	}

	@Test
	public void measuringGoesOnPastTheTenThousandthSampleAndBatteryReading() throws Exception {
		startMeasuringWithScreenOff();
		// Robolectric prints a line for each broadcast
		PrintStream err = System.err;
		// Standard error is silenced only for the loop and is restored in finally.
		System.setErr(new PrintStream(OutputStream.nullOutputStream()));
		try {
			for (int i = 0; i < 10000; i++) {
				battery(310);
				// Starting the service directly, without alarms or clock time, piles up 10000
				// samples and readings quickly.
				service.startCommand(0, 0);
				accelerometer(0, STILL, 9.8f);
			}
		} finally {
			System.setErr(err);
		}
		long time = readingAt19Minutes();
		nextStarts(1, STILL);
		// A result still appears after the loop, so the large counts do not stop measuring.
		assertEquals(time + "\n84.2\n\n", read("Servicevals.dat"));
	}

	void assertNoResult() throws Exception {
		assertFalse(backthermo.hasResult);
		assertEquals("0\n0\n\n", read("Servicevals.dat"));
		assertEquals("---", m._lblmass.getText());
	}
}
