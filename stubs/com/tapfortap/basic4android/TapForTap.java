// Stand-in for an ad network's SDK (not rebuilt): initializing it does nothing; no network.
package com.tapfortap.basic4android;

import anywheresoftware.b4a.BA;

public class TapForTap {
	public void initialize(BA ba, String apiKey) {
	}
}
