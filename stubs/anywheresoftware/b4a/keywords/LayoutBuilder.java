// Stand-in for the toolkit runtime's layout loader. A layout is a text asset "<name>.bal": a
// header line "<script> <variant>" (e.g. "LS_main 320x480_1": the designer script class in the
// package's designerscripts, and the variant it was drawn for: width x height at a scale), then a
// line a view: "type name parent left top width height visible [text]", places in the variant's
// units. The loader creates the views, binds each to the activity's field "_<name>", wires its
// events, then runs the script's LS_general and the variant's sub.
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.HashMap;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class LayoutBuilder {
	private static double scaleRate;
	private static double sizeRatio = 1;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Grows or shrinks every view with the screen's size against the variant's, by the scale rate. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * (sizeRatio - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * factor));
			v.vw.setTop((int) (v.vw.getTop() * factor));
			v.vw.setWidth((int) (v.vw.getWidth() * factor));
			v.vw.setHeight((int) (v.vw.getHeight() * factor));
		}
	}

	@SuppressWarnings("unchecked")
	public static void loadLayout(String name, BA ba, ViewGroup activity) throws Exception {
		String[] lines = File.ReadString(File.getDirAssets(), name + ".bal").split("\n");
		String[] header = lines[0].trim().split(" ");
		String[] variant = header[1].split("[x_]");
		float scale = Common.Density;
		int width = activity.getWidth(), height = activity.getHeight();
		sizeRatio = (width + height) / scale / (Double.parseDouble(variant[0]) + Double.parseDouble(variant[1]));
		float unit = scale / Float.parseFloat(variant[2]);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		HashMap<String, ViewGroup> parents = new HashMap<String, ViewGroup>();
		parents.put("activity", activity);
		for (int i = 1; i < lines.length; i++) {
			String[] f = lines[i].trim().split(" ", 9);
			if (f.length < 8 || f[0].startsWith("#"))
				continue;
			View v = createView(f[0], ba);
			parents.get(f[2]).addView(v, new BALayout.LayoutParams((int) (Integer.parseInt(f[3]) * unit),
					(int) (Integer.parseInt(f[4]) * unit), (int) (Integer.parseInt(f[5]) * unit), (int) (Integer.parseInt(f[6]) * unit)));
			v.setVisibility(f[7].equals("1") ? View.VISIBLE : View.INVISIBLE);
			if (f.length > 8)
				((TextView) v).setText(f[8]);
			if (v instanceof ViewGroup)
				parents.put(f[1], (ViewGroup) v);
			ViewWrapper<View> w = (ViewWrapper<View>) ba.activity.getClass().getField("_" + f[1]).get(ba.activity);
			w.setObject(v);
			w.innerInitialize(ba, f[1]);
			views.put(f[1], new ViewWrapperAndAnchor(w));
		}
		Class<?> script = Class.forName(ba.packageName + ".designerscripts." + header[0]);
		for (String sub : new String[] { "LS_general", "LS_" + header[1] })
			script.getMethod(sub, LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height, scale);
	}

	private static View createView(String type, BA ba) {
		switch (type) {
		case "Panel":
			return new BALayout(ba.context);
		case "Label":
			return new TextView(ba.context);
		case "Button":
			return new Button(ba.context);
		case "EditText":
			return new EditText(ba.context);
		case "RadioButton":
			return new RadioButton(ba.context);
		default:
			throw new IllegalArgumentException("Unknown view type: " + type);
		}
	}
}
