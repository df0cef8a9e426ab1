// Stand-in for the toolkit runtime's intent wrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

/**
 * Holds one Android Intent, built from an action and a parsed URI.
 */
public class IntentWrapper {
	private Intent intent;

	public void Initialize(String action, String uri) {
		intent = new Intent(action, Uri.parse(uri));
	}

	public Intent getObject() {
		return intent;
	}

	public void setObject(Intent intent) {
		this.intent = intent;
	}

	@SuppressWarnings("deprecation")
	public Object GetExtra(String name) {
		return intent.getExtras().get(name);
	}
}
