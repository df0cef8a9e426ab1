// Stand-in for an ad network's banner (not rebuilt): a plain empty view; no network, no ads.
package com.tapfortap.basic4android;

import android.view.View;

import anywheresoftware.b4a.BA;

public class AdView {
	private View view;

	public void initialize(BA ba) {
		view = new View(ba.context);
	}

	public void setEventHandler(BA ba, String eventName) {
	}

	public View getObject() {
		return view;
	}

	public void loadAds() {
	}
}
