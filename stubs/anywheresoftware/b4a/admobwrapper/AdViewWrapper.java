// Stand-in for an ad network's banner wrapper (not rebuilt): a plain empty view; no network, no ads.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	private View view;

	public void Initialize(BA ba, String eventName, String publisherId) {
		view = new View(ba.context);
	}

	public View getObject() {
		return view;
	}

	public void LoadAd() {
	}
}
