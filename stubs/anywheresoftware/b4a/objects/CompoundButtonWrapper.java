// Stand-in for the toolkit runtime's check box and radio button wrappers.
package anywheresoftware.b4a.objects;

import android.widget.RadioButton;

public class CompoundButtonWrapper {
	public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
		public void setChecked(boolean checked) {
			view.setChecked(checked);
		}

		public boolean getChecked() {
			return view.isChecked();
		}
	}
}
