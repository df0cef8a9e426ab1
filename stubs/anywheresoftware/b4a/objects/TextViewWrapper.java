// Stand-in for the toolkit runtime's text view wrapper: numbers are shown as the runtime writes them.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public void setText(Object text) {
		view.setText(BA.ObjectToString(text));
	}

	public String getText() {
		return view.getText().toString();
	}

	public void setTextSize(float size) {
		view.setTextSize(size);
	}

	public void setTextColor(int color) {
		view.setTextColor(color);
	}

	public void setTypeface(Typeface typeface) {
		view.setTypeface(typeface);
	}
}
