// Stand-in for the toolkit runtime's service helper. The project creates one for each service
// instance and asks nothing more of it.
package anywheresoftware.b4a.objects;

import android.app.Service;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	public static void init() {
	}
}
