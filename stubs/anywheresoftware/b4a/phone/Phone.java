// Stand-in for the toolkit runtime's phone library: screen orientation, and a sensor that raises
// <name>_sensorchanged(values) into the module that listens.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import anywheresoftware.b4a.BA;

/**
 * Sensor values are copied before each event is raised.
 */
public class Phone {
	public void SetScreenOrientation(BA ba, int orientation) {
		Activity activity = ba.activity != null ? ba.activity : ba.sharedProcessBA.activityBA.get().activity;
		activity.setRequestedOrientation(orientation);
	}

	/**
	 * Empty here; B4A's PhoneWakeState has the methods that keep the screen or processor awake.
	 */
	public static class PhoneWakeState {
	}

	public static class PhoneSensors {
		public static final int TYPE_ACCELEROMETER = Sensor.TYPE_ACCELEROMETER;
		private int type;
		private SensorEventListener listener;

		public void Initialize(int type) {
			this.type = type;
		}

		private static SensorManager sensorManager() {
			return (SensorManager) BA.applicationContext.getSystemService(Context.SENSOR_SERVICE);
		}

		/** False where the device has no such sensor. */
		public boolean StartListening(final BA ba, String eventName) {
			StopListening(ba);
			final String sub = eventName.toLowerCase(BA.cul) + "_sensorchanged";
			listener = new SensorEventListener() {
				public void onSensorChanged(SensorEvent event) {
					ba.raiseEvent(PhoneSensors.this, sub, (Object) event.values.clone());
				}

				public void onAccuracyChanged(Sensor sensor, int accuracy) {
				}
			};
			Sensor sensor = sensorManager().getDefaultSensor(type);
			return sensor != null && sensorManager().registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
		}

		public void StopListening(BA ba) {
			if (listener != null)
				sensorManager().unregisterListener(listener);
			listener = null;
		}
	}
}
