/*
 * Checks that main saves its screen state when paused. A new process's launch puts that state back
 * only if it is under an hour old and the user did not close the screen. Also checks that an older
 * TempSettings.dat with two values is read and rewritten with all five lines. startAgainAfter
 * destroys the activity, lets the clock run, and launches as a new process, so only the files
 * carry state across.
 */
package com.talrodex.accuratethermomenterfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;

import anywheresoftware.b4a.keywords.Common;

public class PauseResumeTest extends AppHost {
	main m;

	/** Start then Stop, 77 entered for calibration, the Settings screen shown; then the screen pauses. */
	void leaveTheSettingsScreen(boolean userClosed) {
		m = launch();
		m._btnstart.getObject().performClick();
		// Start then Stop leaves measuring off, so the calibration button is enabled again.
		m._btnstart.getObject().performClick();
		m._btncalib.getObject().performClick();
		m._edtextcalib.getObject().setText("77");
		key(KeyEvent.KEYCODE_MENU);
		m._slidemenu._pnlmenu.getObject().getChildAt(3).performClick();
		if (userClosed)
			m.finish();
		activity.pause();
	}

	void startAgainAfter(long minutes) throws Exception {
		activity.stop().destroy();
		idle(minutes * MINUTE);
		newProcess();
		m = launch();
	}

	static int color(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void aNewStartWithinAnHourGetsTheScreenAndTheSettingsBack() throws Exception {
		leaveTheSettingsScreen(false);
		// While paused, both timers are off and the orientation is locked to portrait.
		assertFalse(m._timerbutton.getEnabled() || m._timercalib.getEnabled());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, m.getRequestedOrientation());
		assertEquals("25\n-2\n\n0\n0\n", read("TempSettings.dat"));

		startAgainAfter(59);
		assertTrue(m._pnlsettings.getObject().getVisibility() == View.VISIBLE);
		assertTrue(m._pnlmain.getObject().getVisibility() == View.INVISIBLE);
		assertEquals("77", m._edtextcalib.getText());
		assertEquals(25, main._calibtemp, 1e-9);
		// The button colour is set again at launch rather than restored, because statemanager
		// saves only texts, checks and visibility.
		assertEquals(Common.Colors.RGB(173, 255, 47), color(m._btnstart.getObject()));
	}

	@Test
	public void aStateOlderThanAnHourOrOfAScreenTheUserClosedIsNotPutBack() throws Exception {
		leaveTheSettingsScreen(false);
		// 61 minutes is past initState's limit: 61 * 60000 ms is more than 60 * 60 * 1000 ms.
		startAgainAfter(61);
		assertTrue(m._pnlmain.getObject().getVisibility() == View.VISIBLE);
		assertTrue(m._pnlsettings.getObject().getVisibility() == View.INVISIBLE);
		assertEquals(Common.Colors.RGB(173, 255, 47), color(m._btnstart.getObject()));

		activity.pause().stop().destroy();
		newProcess();
		leaveTheSettingsScreen(true);
		startAgainAfter(1);
		assertTrue(m._pnlsettings.getObject().getVisibility() == View.INVISIBLE);
	}

	@Test
	public void anOlderTempSettingsFileWithTwoValuesIsReadAndWrittenWhole() throws Exception {
		java.io.FileWriter w = new java.io.FileWriter(new java.io.File(app().getFilesDir(), "TempSettings.dat"));
		w.write("20\n-3\n");
		w.close();
		m = launch();
		assertEquals(20, main._calibtemp, 1e-9);
		assertEquals(-3, main._offsettemp, 1e-9);
		assertEquals("---", m._lblmass.getText());
		assertEquals("--- ---", m._lbllatesttemptime.getText());
		// The missing lines are written with their defaults: an empty line, then result 0 and time
		// 0.
		assertEquals("20\n-3\n\n0\n0\n", read("TempSettings.dat"));
	}
}
