// Stand-in for the toolkit runtime's view wrapper: place, size, colour and visibility of a view
// in a BALayout, and the events it raises into its module by its name: <name>_click,
// <name>_textchanged(old, new) and <name>_checkedchange(checked).
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Place and size are read and written through BALayout.LayoutParams, so the view must already sit
 * in a BALayout; innerInitialize tests CompoundButton before Button because a RadioButton is also
 * a Button and would otherwise raise click.
 */
public class ViewWrapper<T extends View> {
	public static int lastId;
	protected T view;

	public T getObject() {
		return view;
	}

	public void setObject(T view) {
		this.view = view;
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}

	public void setColor(int color) {
		view.setBackgroundColor(color);
	}

	private BALayout.LayoutParams place() {
		return (BALayout.LayoutParams) view.getLayoutParams();
	}

	public int getLeft() {
		return place().left;
	}

	public void setLeft(int left) {
		place().left = left;
		view.requestLayout();
	}

	public int getTop() {
		return place().top;
	}

	public void setTop(int top) {
		place().top = top;
		view.requestLayout();
	}

	public int getWidth() {
		return view.getLayoutParams().width;
	}

	public void setWidth(int width) {
		view.getLayoutParams().width = width;
		view.requestLayout();
	}

	public int getHeight() {
		return view.getLayoutParams().height;
	}

	public void setHeight(int height) {
		view.getLayoutParams().height = height;
		view.requestLayout();
	}

	/** Wires the view's events to the subs named after eventName; radio buttons in one parent are exclusive. */
	public void innerInitialize(final BA ba, String eventName) {
		final String name = eventName.toLowerCase(BA.cul);
		if (view instanceof CompoundButton) {
			((CompoundButton) view).setOnCheckedChangeListener((button, checked) -> {
				ba.raiseEvent(button, name + "_checkedchange", checked);
				ViewGroup parent = (ViewGroup) button.getParent();
				for (int i = 0; checked && button instanceof RadioButton && i < parent.getChildCount(); i++) {
					if (parent.getChildAt(i) != button && parent.getChildAt(i) instanceof RadioButton)
						((RadioButton) parent.getChildAt(i)).setChecked(false);
				}
			});
		} else if (view instanceof EditText) {
			((EditText) view).addTextChangedListener(new TextWatcher() {
				private String old;

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(view, name + "_textchanged", old, s.toString());
				}
			});
		} else if (view instanceof Button) {
			view.setOnClickListener(v -> ba.raiseEvent(v, name + "_click"));
		}
	}
}
