// Stand-in for the toolkit runtime's keywords (no registry serves it): constants, files, dates,
// colours, dialogs, and the starting, stopping and scheduling of activities and services, done
// on Android's own API. Written from the project's calls only.
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

/**
 * Each keyword is done directly on Android; Density stays 1 until BALayout.setDeviceScale sets it,
 * and DipToCurrent scales by it.
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1f;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	private static final Random random = new Random();

	/**
	 * Date and Time use fixed patterns here, whereas B4A's DateTime.Date and DateTime.Time follow
	 * DateTime.DateFormat and DateTime.TimeFormat, which code can set.
	 */
	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}

		public static String Date(long ticks) {
			return new SimpleDateFormat("MM/dd/yyyy", BA.cul).format(new Date(ticks));
		}

		public static String Time(long ticks) {
			return new SimpleDateFormat("HH:mm:ss", BA.cul).format(new Date(ticks));
		}
	}

	public static class Colors {
		public static final int White = 0xFFFFFFFF;
		public static final int Gray = 0xFF888888;

		public static int RGB(int r, int g, int b) {
			return 0xFF000000 | (r << 16) | (g << 8) | b;
		}
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = 4;
		public static final int KEYCODE_MENU = 82;
	}

	public static double Round2(double number, int decimalPlaces) {
		double shift = Math.pow(10, decimalPlaces);
		return Math.round(number * shift) / shift;
	}

	/** A random integer from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static double Floor(double number) {
		return Math.floor(number);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static void DoEvents() {
		// Android cannot run its message queue from inside a message; what is queued runs when the
		// current sub returns.
	}

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static Bitmap LoadBitmap(String dir, String fileName) throws java.io.IOException {
		try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName)) {
			return BitmapFactory.decodeStream(in);
		}
	}

	/** Shows the dialog and answers at once; the dialog stays until a button or Back closes it. */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		// B4A's Msgbox2 waits for the user and returns the button pressed; code after this call
		// runs before any button is touched.
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title)
				.setPositiveButton(positive, null).setNeutralButton(cancel, null).setNegativeButton(negative, null);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		Msgbox.visibleDialog = b.show();
		return -3;
	}

	public static void StartActivity(BA ba, Object intent) {
		ba.context.startActivity((Intent) intent);
	}

	public static void StartService(BA ba, Object service) {
		ba.context.startService(new Intent(ba.context, moduleClass(ba, service)));
	}

	public static void StopService(BA ba, Object service) {
		ba.context.stopService(new Intent(ba.context, moduleClass(ba, service)));
	}

	/** Schedules the service's receiver, {@code <module>$<module>_BR}, which starts the service. */
	public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) {
		alarmManager().set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, scheduledStart(ba, service));
	}

	public static void CancelScheduledService(BA ba, Object service) {
		alarmManager().cancel(scheduledStart(ba, service));
	}

	private static AlarmManager alarmManager() {
		return (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
	}

	private static PendingIntent scheduledStart(BA ba, Object service) {
		Class<?> module = moduleClass(ba, service);
		Intent in = new Intent();
		in.setClassName(BA.applicationContext, module.getName() + "$" + module.getSimpleName() + "_BR");
		return PendingIntent.getBroadcast(BA.applicationContext, 1, in,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/** True while the module has no running instance. */
	public static boolean IsPaused(BA ba, Object module) {
		BA moduleBA = processBA(ba, module);
		return moduleBA == null || moduleBA.isActivityPaused();
	}

	public static Object CallSubNew(BA ba, Object module, String sub) {
		BA moduleBA = processBA(ba, module);
		return moduleBA == null ? null : moduleBA.raiseEvent(null, sub);
	}

	private static BA processBA(BA ba, Object module) {
		try {
			return (BA) moduleClass(ba, module).getField("processBA").get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** A module given as its class, or by its name; "" is the calling module itself. */
	private static Class<?> moduleClass(BA ba, Object module) {
		if (module instanceof Class)
			return (Class<?>) module;
		String name = String.valueOf(module).toLowerCase(BA.cul);
		try {
			return Class.forName(name.length() == 0 ? ba.className : ba.packageName + "." + name);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}
