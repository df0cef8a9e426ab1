/*
 * Checks navigation. The Menu key toggles the slide menu, and its four items show the main, info,
 * help and settings screens. Back closes an open menu first, and otherwise goes back through the
 * screens visited. Back on the main screen shows a panel instead of finishing. One of that panel's
 * buttons opens the app's store page, and the other stops the service and finishes.
 */
package com.talrodex.accuratethermomenterfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;

import anywheresoftware.b4a.objects.ViewWrapper;

public class ScreensTest extends AppHost {
	main m;

	/**
	 * Asserts that the menu opens on the Menu key and that a click on an item hides it again.
	 */
	void menuItem(int index) {
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(m._slidemenu.isShowing());
		m._slidemenu._pnlmenu.getObject().getChildAt(index).performClick();
		assertFalse(m._slidemenu.isShowing());
	}

	static boolean shows(ViewWrapper<?> view) {
		return view.getObject().getVisibility() == View.VISIBLE;
	}

	@Test
	public void theMenuSwitchesScreensAndBackReturnsToThePreviousOne() {
		m = launch();
		key(KeyEvent.KEYCODE_MENU);
		// A second Menu key press closes the menu that the first one opened.
		key(KeyEvent.KEYCODE_MENU);
		assertFalse(m._slidemenu.isShowing());
		menuItem(0);
		assertTrue(shows(m._pnlmain));
		menuItem(1);
		assertTrue(shows(m._scrollinfo) && shows(m._lblinfo) && !shows(m._pnlmain));
		assertTrue(m._lblinfo.getHeight() > 0);
		// The scroll panel takes the info label's height, so the whole text can be scrolled.
		assertEquals(m._lblinfo.getHeight(), m._scrollinfo.getPanel().getHeight());
		key(KeyEvent.KEYCODE_MENU);
		// Back with the menu open only closes the menu and leaves the info screen shown.
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(m._slidemenu.isShowing());
		assertTrue(shows(m._scrollinfo));
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(shows(m._pnlmain) && !shows(m._scrollinfo));

		menuItem(2);
		assertTrue(shows(m._scrollhelp) && shows(m._lblhelp) && !shows(m._pnlmain));
		menuItem(3);
		assertTrue(shows(m._pnlsettings) && !shows(m._scrollhelp));
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(shows(m._scrollhelp) && !shows(m._pnlsettings));
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(shows(m._pnlmain) && !shows(m._scrollhelp));
		assertFalse(shows(m._pnlreview));
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(shows(m._pnlreview));
		// Back on the main screen shows the panel and does not finish the activity.
		assertFalse(m.isFinishing());
	}

	@Test
	public void theReviewButtonsOpenTheStorePageOrStopTheServiceAndClose() {
		m = launch();
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(shows(m._pnlreview));
		m._btnreview1.getObject().performClick();
		idle(500);
		Intent store = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());
		// The store link carries the app's package name as its id.
		assertEquals(m.getPackageName(), store.getData().getQueryParameter("id"));
		assertFalse(m.isFinishing());

		m._btnreview2.getObject().performClick();
		idle(500);
		assertEquals(backthermo.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
		assertTrue(m.isFinishing());
	}
}
