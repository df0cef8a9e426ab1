// Stand-in for the toolkit runtime's text utilities.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The height the text takes in the label, wrapped at the label's width. */
	@SuppressWarnings("deprecation")
	public int MeasureMultilineTextHeight(TextView label, String text) {
		int width = label.getLayoutParams().width - label.getPaddingLeft() - label.getPaddingRight();
		StaticLayout layout = new StaticLayout(text, label.getPaint(), Math.max(width, 1), Layout.Alignment.ALIGN_NORMAL,
				label.getLineSpacingMultiplier(), label.getLineSpacingExtra(), label.getIncludeFontPadding());
		return layout.getHeight() + label.getPaddingTop() + label.getPaddingBottom();
	}
}
