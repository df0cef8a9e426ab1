// Stand-in for the toolkit runtime's scroll view wrapper: a scroll view around one panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * A ScrollView holding one BALayout of the given height, which getPanel wraps.
 */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public void Initialize(BA ba, int innerHeight) {
		setObject(new ScrollView(ba.context));
		view.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, innerHeight));
	}

	public PanelWrapper getPanel() {
		PanelWrapper panel = new PanelWrapper();
		panel.setObject((ViewGroup) view.getChildAt(0));
		return panel;
	}

	public void setScrollPosition(int position) {
		view.scrollTo(0, position);
	}
}
