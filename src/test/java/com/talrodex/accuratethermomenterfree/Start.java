/*
 * Launches main under Robolectric and prints its visible view tree. Each line gives the name of
 * main's public wrapper field that holds the view, its class, its position on screen, its size and
 * the first line of any text. It runs as a test only so that Robolectric provides the Android
 * runtime.
 */
package com.talrodex.accuratethermomenterfree;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.IdentityHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.objects.ViewWrapper;

/** The start (not a test): does the host's part, launching main as the launcher would, and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Views are matched by identity, and field names drop their leading underscore. Views no
		// field holds print as "-".
		IdentityHashMap<View, String> names = new IdentityHashMap<View, String>();
		for (Field f : main.class.getFields())
			if (f.get(activity) instanceof ViewWrapper && ((ViewWrapper<?>) f.get(activity)).getObject() != null)
				names.put(((ViewWrapper<?>) f.get(activity)).getObject(), f.getName().substring(1));
		System.out.println("Title: " + activity.getTitle());
		print((View) activity.layout, names, 0, 0);
	}

	private static void print(View v, IdentityHashMap<View, String> names, int left, int top) {
		// A view that is not visible is skipped together with all of its children.
		if (v.getVisibility() != View.VISIBLE)
			return;
		// Adding each parent's offset gives the position on screen, not the position within the
		// parent.
		left += v.getLeft();
		top += v.getTop();
		System.out.printf("%-18s %-13s left %4d top %4d width %4d height %4d %s%n", names.getOrDefault(v, "-"), v.getClass().getSimpleName(),
				left, top, v.getWidth(), v.getHeight(), v instanceof TextView ? "\"" + ((TextView) v).getText().toString().split("\n")[0] + "\"" : "");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), names, left - v.getScrollX(), top - v.getScrollY());
	}
}
