/*
 * Checks calibration. The button shows the entry field, and a prompt dialog follows after a delay.
 * An entry is converted and saved to TempSettings.dat. Once the service has measured, the entry
 * becomes the offset that main and a later service start in a new process both use. Also checks
 * that an entry which is not a number is caught, and that the unit radio buttons exclude each
 * other.
 */
package com.talrodex.accuratethermomenterfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.objects.streams.File;

public class CalibrationTest extends AppHost {
	@Test
	public void theEnteredTemperatureBecomesTheOffsetThatLaterMeasuringUses() throws Exception {
		main m = launch();
		m._btncalib.getObject().performClick();
		assertEquals("Enter temperature", m._btncalib.getText());
		assertEquals(View.VISIBLE, m._edtextcalib.getObject().getVisibility());
		assertEquals(View.VISIBLE, m._btngo.getObject().getVisibility());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The prompt dialog appears only after 500 ms of looper time.
		idle(500);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Enter ambient temperature"));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		idle(1000);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// the unit is the hidden one, so the entry is converted from Fahrenheit: (77 - 32) * 5 / 9
		m._edtextcalib.getObject().setText("77");
		// The text change alone saves the converted 25 as the first line, before Go is pressed.
		assertEquals("25\n-2\n\n0\n0\n", read("TempSettings.dat"));
		m._btngo.getObject().performClick();
		assertEquals(View.INVISIBLE, m._edtextcalib.getObject().getVisibility());
		assertEquals("Stop", m._btnstart.getText());
		idle(500);
		startRequestedService();
		battery(310);
		screen(false);
		// Still samples at four scheduled starts, then a battery reading and a sample a minute
		// later, make the measurement stable.
		for (int i = 0; i < 4; i++) {
			accelerometer(0, 1, 9.8f);
			fireScheduledStart();
		}
		idle(MINUTE);
		battery(310);
		accelerometer(0, 1, 9.8f);
		assertTrue(backthermo.stable);
		// The offset is the entered temperature minus the battery reading: 25 - 31.0 = -6.
		assertEquals(-6.0, backthermo.tempOffset, 1e-9);
		// Servicevals.dat stays at its empty values, because a calibration run writes no result
		// there.
		assertEquals("0\n0\n\n", read("Servicevals.dat"));

		// main takes the new offset on resume and writes it as the second line of
		// TempSettings.dat.
		activity.pause().resume();
		idle(10);
		assertEquals(-6.0, main._offsettemp, 1e-9);
		assertEquals("25\n-6\n\n0\n0\n", read("TempSettings.dat"));

		service.destroy();
		service = null;
		activity.pause().stop().destroy();
		// After the service and the activity are destroyed, only the files carry the offset into
		// the new process.
		newProcess();
		launch();
		assertEquals(-6.0, main._offsettemp, 1e-9);
		main.mostCurrent._btnstart.getObject().performClick();
		idle(500);
		startRequestedService();
		assertEquals(-6.0, backthermo.tempOffset, 1e-9);
	}

	@Test
	public void anEntryThatIsNoNumberIsCaughtAndTheHandlerGoesOn() throws Exception {
		main m = launch();
		m._btncalib.getObject().performClick();
		m._edtextcalib.getObject().setText("77");
		m._edtextcalib.getObject().setText("7x");
		// Each setText runs the handler, and its parse error is recorded in lastException rather
		// than thrown.
		assertTrue(main.processBA.lastException instanceof NumberFormatException);
		// the last entry's value stays as it was converted, and is saved
		assertEquals(25, main._calibtemp, 1e-9);
		assertTrue(read("TempSettings.dat").startsWith("25\n"));
	}

	@Test
	public void theUnitButtonsAreExclusiveAndEachChangeRunsItsHandler() throws Exception {
		main m = launch();
		key(KeyEvent.KEYCODE_MENU);
		((View) m._slidemenu._pnlmenu.getObject().getChildAt(3)).performClick();
		assertEquals(View.VISIBLE, m._pnlsettings.getObject().getVisibility());
		// The file is deleted first so that the file's existence shows the radio button click
		// wrote it again.
		new java.io.File(File.getDirInternal(), "TempSettings.dat").delete();
		m._radiobutton1.getObject().performClick();
		assertTrue(m._radiobutton1.getChecked());
		assertEquals("---", m._lblmass.getText());
		assertEquals(m._lblmassunit.getText(), m._lblmassunitavg.getText());
		assertTrue(new java.io.File(File.getDirInternal(), "TempSettings.dat").exists());

		// a shown reading: to Celsius for the checked radiobutton2 (10.6), then back for the unchecked radiobutton1
		m._lblmass.setText(51);
		m._radiobutton2.getObject().performClick();
		assertTrue(m._radiobutton2.getChecked());
		assertFalse(m._radiobutton1.getChecked());
		// The first conversion rounds to 10.6, and 10.6 * 1.8 + 32 = 51.08 then shows as 51.1, not
		// 51.
		assertEquals("51.1", m._lblmass.getText());
	}
}
