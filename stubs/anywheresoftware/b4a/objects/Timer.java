// Stand-in for the toolkit runtime's timer: while enabled it raises <name>_tick every interval.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Re-posts its tick on BA.handler before raising the event, so ticks go on while enabled.
 */
public class Timer {
	private BA ba;
	private String tickSub;
	private long interval;
	private boolean enabled;
	private final Runnable tick = new Runnable() {
		public void run() {
			BA.handler.postDelayed(this, interval);
			ba.raiseEvent(Timer.this, tickSub);
		}
	};

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.tickSub = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == this.enabled)
			return;
		this.enabled = enabled;
		if (enabled)
			BA.handler.postDelayed(tick, interval);
		else
			BA.handler.removeCallbacks(tick);
	}
}
