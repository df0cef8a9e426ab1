/*
 * Checks what a first launch shows. The buttons are placed by the layout script at fractions of
 * the layout's size. The reading shows a placeholder, the help and info texts come from assets,
 * and there are four menu items. Both data files hold their default contents.
 */
package com.talrodex.accuratethermomenterfree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class MainScreenTest extends AppHost {
	@Test
	public void theLauncherOpensTheLayoutPlacedByItsScriptWithTextsMenuAndDataFiles() throws Exception {
		main m = launch();
		int width = m.layout.getWidth(), height = m.layout.getHeight();
		ButtonWrapper start = m._btnstart, reset = m._btnreset, clear = m._btnclear;
		assertEquals("Start", start.getText());
		assertEquals((int) (0.2 * height), start.getTop());
		assertEquals((int) (start.getLeft() + start.getWidth() + 0.02 * width), reset.getLeft());
		assertEquals((int) (reset.getLeft() + reset.getWidth() + 0.01 * width), clear.getLeft());
		assertEquals(reset.getTop(), clear.getTop());
		assertEquals("---", m._lblmass.getText());
		assertEquals(File.GetText(File.getDirAssets(), "helptext.txt"), m._lblhelp.getText());
		assertEquals(File.GetText(File.getDirAssets(), "infotext.txt"), m._lblinfo.getText());
		assertEquals(4, m._slidemenu._itemcount);
		// The defaults are calibration 0, offset -2, an empty line, then result 0 and time 0.
		assertEquals("0\n-2\n\n0\n0\n", read("TempSettings.dat"));
		assertEquals("0\n0\n\n", read("Servicevals.dat"));
	}
}
