// Stand-in for the toolkit runtime's phone events: battery changes and the screen going off and
// on, raised as <prefix>_batterychanged(percent, status, plugged, intent), <prefix>_screenoff(intent)
// and <prefix>_screenon(intent).
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
	private BroadcastReceiver receiver;

	public void Initialize(final BA ba, String eventPrefix) {
		StopListening();
		final String prefix = eventPrefix.toLowerCase(BA.cul) + "_";
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				IntentWrapper iw = new IntentWrapper();
				iw.setObject(intent);
				String action = intent.getAction();
				if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
					int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
					ba.raiseEvent(this, prefix + "batterychanged", intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / Math.max(scale, 1),
							intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0), intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0, iw);
				} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
					ba.raiseEvent(this, prefix + "screenoff", iw);
				} else if (Intent.ACTION_SCREEN_ON.equals(action)) {
					ba.raiseEvent(this, prefix + "screenon", iw);
				}
			}
		};
		// Only these three broadcasts are registered here, unlike the library's PhoneEvents, which
		// also raises events for connectivity, storage, SMS, package and other broadcasts.
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		BA.applicationContext.registerReceiver(receiver, filter);
	}

	public void StopListening() {
		if (receiver != null)
			BA.applicationContext.unregisterReceiver(receiver);
		receiver = null;
	}
}
