/*
 * Positions and sizes the views of one screen from the screen width, height and density scale;
 * both methods receive the same map of view wrappers keyed by view name. LS_320x480_1 places views
 * one after another, and each placement reads the current left, top, width or height of views
 * placed before it, so the order of statements decides the result. LS_general sets the library
 * scale rate and then scales every view in the map. Each name looked up must be a key of the map,
 * because get returns null for an unknown key and the following .vw would throw.
 */
package com.talrodex.accuratethermomenterfree.designerscripts;

public class LS_main 
{

/**
 * width and height are pixels, fractions such as 0.2d of them are shares of the screen, and
 * constants multiplied by scale are density-independent distances converted to pixels. Each set
 * call truncates its double result toward zero through the int cast.
 */
public static void LS_320x480_1 (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Sets the same 0.3 scale rate that LS_general sets, before any view is placed.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnlmain").vw.setLeft((int)((0d)*scale));
// pnlmain spans the full width; its top and height keep their current values.
views.get("pnlmain").vw.setWidth((int)((1d)*width - ((0d)*scale)));
views.get("pnlsettings").vw.setLeft((int)((0d)*scale));
views.get("pnlsettings").vw.setWidth((int)((1d)*width - ((0d)*scale)));
// pnlsettings fills the whole screen, both horizontally and vertically.
views.get("pnlsettings").vw.setTop((int)((0d)*scale));
views.get("pnlsettings").vw.setHeight((int)((1d)*height - ((0d)*scale)));
// btnstart starts at 20% of the height: on a 480-pixel height its top is 96.
views.get("btnstart").vw.setTop((int)((0.2d)*height));
// The top term is added and then subtracted, so the height works out to the view's current height;
// setHeight and setWidth lines of this shape re-apply a size after the matching top or left has
// moved.
views.get("btnstart").vw.setHeight((int)((0.2d)*height+views.get("btnstart").vw.getHeight()-((0.2d)*height)));
views.get("btnstart").vw.setLeft((int)((0.031d)*width));
views.get("btnstart").vw.setWidth((int)((0.031d)*width+views.get("btnstart").vw.getWidth()-((0.031d)*width)));
// Centers btnreset vertically on btnstart: with btnstart at top 96 and height 50 and btnreset 40
// high, the top is 96 + 0.5 × 10 = 101.
views.get("btnreset").vw.setTop((int)(views.get("btnstart").vw.getTop()+0.5d*(views.get("btnstart").vw.getHeight()-views.get("btnreset").vw.getHeight())));
views.get("btnreset").vw.setHeight((int)(views.get("btnstart").vw.getTop()+0.5d*(views.get("btnstart").vw.getHeight()-views.get("btnreset").vw.getHeight())+views.get("btnreset").vw.getHeight()-(views.get("btnstart").vw.getTop()+0.5d*(views.get("btnstart").vw.getHeight()-views.get("btnreset").vw.getHeight()))));
// btnreset starts 2% of the width past btnstart's right edge, which is why btnstart has to be
// placed first.
views.get("btnreset").vw.setLeft((int)(views.get("btnstart").vw.getLeft()+views.get("btnstart").vw.getWidth()+(0.02d)*width));
views.get("btnreset").vw.setWidth((int)(views.get("btnstart").vw.getLeft()+views.get("btnstart").vw.getWidth()+(0.02d)*width+views.get("btnreset").vw.getWidth()-(views.get("btnstart").vw.getLeft()+views.get("btnstart").vw.getWidth()+(0.02d)*width)));
views.get("btnclear").vw.setTop((int)(views.get("btnreset").vw.getTop()));
// The terms reduce to btnreset's height, so btnclear takes the height of btnreset, not its own.
views.get("btnclear").vw.setHeight((int)(views.get("btnreset").vw.getTop()+views.get("btnreset").vw.getHeight()-views.get("btnreset").vw.getTop()));
// btnclear follows btnreset with a smaller gap of 1% of the width.
views.get("btnclear").vw.setLeft((int)(views.get("btnreset").vw.getLeft()+views.get("btnreset").vw.getWidth()+(0.01d)*width));
views.get("btnclear").vw.setWidth((int)(views.get("btnreset").vw.getLeft()+views.get("btnreset").vw.getWidth()+(0.01d)*width+views.get("btnclear").vw.getWidth()-(views.get("btnreset").vw.getLeft()+views.get("btnreset").vw.getWidth()+(0.01d)*width)));
// The second row starts 1% of the height below btnstart's bottom edge and is left-aligned with
// btnstart.
views.get("btncalib").vw.setTop((int)(views.get("btnstart").vw.getTop()+views.get("btnstart").vw.getHeight()+(0.01d)*height));
views.get("btncalib").vw.setHeight((int)(views.get("btnstart").vw.getTop()+views.get("btnstart").vw.getHeight()+(0.01d)*height+views.get("btncalib").vw.getHeight()-(views.get("btnstart").vw.getTop()+views.get("btnstart").vw.getHeight()+(0.01d)*height)));
views.get("btncalib").vw.setLeft((int)(views.get("btnstart").vw.getLeft()));
views.get("btncalib").vw.setWidth((int)(views.get("btnstart").vw.getLeft()+views.get("btncalib").vw.getWidth()-views.get("btnstart").vw.getLeft()));
views.get("edtextcalib").vw.setTop((int)(views.get("btncalib").vw.getTop()));
// edtextcalib takes btncalib's top and height, so the row has one height.
views.get("edtextcalib").vw.setHeight((int)(views.get("btncalib").vw.getTop()+views.get("btncalib").vw.getHeight()-views.get("btncalib").vw.getTop()));
views.get("edtextcalib").vw.setLeft((int)(views.get("btncalib").vw.getLeft()+views.get("btncalib").vw.getWidth()+(0.01d)*width));
views.get("edtextcalib").vw.setWidth((int)(views.get("btncalib").vw.getLeft()+views.get("btncalib").vw.getWidth()+(0.01d)*width+views.get("edtextcalib").vw.getWidth()-(views.get("btncalib").vw.getLeft()+views.get("btncalib").vw.getWidth()+(0.01d)*width)));
views.get("btngo").vw.setTop((int)(views.get("btncalib").vw.getTop()));
views.get("btngo").vw.setHeight((int)(views.get("btncalib").vw.getTop()+views.get("btncalib").vw.getHeight()-views.get("btncalib").vw.getTop()));
// btngo sits against edtextcalib's right edge with no gap, and takes btncalib's top and height
// like edtextcalib.
views.get("btngo").vw.setLeft((int)(views.get("edtextcalib").vw.getLeft()+views.get("edtextcalib").vw.getWidth()));
views.get("btngo").vw.setWidth((int)(views.get("edtextcalib").vw.getLeft()+views.get("edtextcalib").vw.getWidth()+views.get("btngo").vw.getWidth()-(views.get("edtextcalib").vw.getLeft()+views.get("edtextcalib").vw.getWidth())));
// Centers pnlmass horizontally; getWidth()/2 is integer division, so on width 320 with a 201-pixel
// panel the left is 160 - 100 = 60. The panel width is not changed.
views.get("pnlmass").vw.setLeft((int)(0.5d*width-views.get("pnlmass").vw.getWidth()/2));
// pnlmass starts 5% of the height below btncalib's bottom edge.
views.get("pnlmass").vw.setTop((int)(views.get("btncalib").vw.getTop()+views.get("btncalib").vw.getHeight()+(0.05d)*height));
views.get("pnlmass").vw.setHeight((int)(views.get("btncalib").vw.getTop()+views.get("btncalib").vw.getHeight()+(0.05d)*height+views.get("pnlmass").vw.getHeight()-(views.get("btncalib").vw.getTop()+views.get("btncalib").vw.getHeight()+(0.05d)*height)));
views.get("lblmass").vw.setTop((int)(views.get("pnlmass").vw.getTop()));
// lblmass gets pnlmass's full height, and its left is 40 dip inside the panel's left edge, which
// was set just above.
views.get("lblmass").vw.setHeight((int)(views.get("pnlmass").vw.getTop()+views.get("pnlmass").vw.getHeight()-views.get("pnlmass").vw.getTop()));
views.get("lblmass").vw.setLeft((int)(views.get("pnlmass").vw.getLeft()+(40d)*scale));
views.get("lblmass").vw.setWidth((int)(views.get("pnlmass").vw.getLeft()+(40d)*scale+views.get("lblmass").vw.getWidth()-(views.get("pnlmass").vw.getLeft()+(40d)*scale)));
views.get("lblmassunit").vw.setTop((int)(views.get("pnlmass").vw.getTop()));
views.get("lblmassunit").vw.setHeight((int)(views.get("pnlmass").vw.getTop()+views.get("pnlmass").vw.getHeight()-views.get("pnlmass").vw.getTop()));
// lblmassunit starts at lblmass's right edge, so lblmass must already be placed.
views.get("lblmassunit").vw.setLeft((int)(views.get("lblmass").vw.getLeft()+views.get("lblmass").vw.getWidth()));
views.get("lblmassunit").vw.setWidth((int)(views.get("lblmass").vw.getLeft()+views.get("lblmass").vw.getWidth()+views.get("lblmassunit").vw.getWidth()-(views.get("lblmass").vw.getLeft()+views.get("lblmass").vw.getWidth())));
// Bottom-aligns lbllatesttemptime with pnlmass: the top is the panel's bottom minus the label's
// own height, and the height line reduces back to that own height.
views.get("lbllatesttemptime").vw.setTop((int)(views.get("pnlmass").vw.getTop()+views.get("pnlmass").vw.getHeight()-views.get("lbllatesttemptime").vw.getHeight()));
views.get("lbllatesttemptime").vw.setHeight((int)(views.get("pnlmass").vw.getTop()+views.get("pnlmass").vw.getHeight()-(views.get("pnlmass").vw.getTop()+views.get("pnlmass").vw.getHeight()-views.get("lbllatesttemptime").vw.getHeight())));
views.get("lbllatesttemptime").vw.setLeft((int)(views.get("pnlmass").vw.getLeft()+(40d)*scale));
views.get("lbllatesttemptime").vw.setWidth((int)(views.get("pnlmass").vw.getLeft()+(40d)*scale+views.get("lbllatesttemptime").vw.getWidth()-(views.get("pnlmass").vw.getLeft()+(40d)*scale)));
// lblmassavgavg starts 20 dip below pnlmass's top and 5 dip right of lblmassunit's left, which was
// set a few steps earlier.
views.get("lblmassavgavg").vw.setTop((int)(views.get("pnlmass").vw.getTop()+(20d)*scale));
views.get("lblmassavgavg").vw.setHeight((int)(views.get("pnlmass").vw.getTop()+(20d)*scale+views.get("lblmassavgavg").vw.getHeight()-(views.get("pnlmass").vw.getTop()+(20d)*scale)));
views.get("lblmassavgavg").vw.setLeft((int)(views.get("lblmassunit").vw.getLeft()+(5d)*scale));
views.get("lblmassavgavg").vw.setWidth((int)(views.get("lblmassunit").vw.getLeft()+(5d)*scale+views.get("lblmassavgavg").vw.getWidth()-(views.get("lblmassunit").vw.getLeft()+(5d)*scale)));
// pnlmassavg is centered horizontally the same way as pnlmass and starts 5% of the height below
// pnlmass's bottom edge.
views.get("pnlmassavg").vw.setLeft((int)(0.5d*width-views.get("pnlmassavg").vw.getWidth()/2));
views.get("pnlmassavg").vw.setTop((int)(views.get("pnlmass").vw.getTop()+views.get("pnlmass").vw.getHeight()+(0.05d)*height));
views.get("pnlmassavg").vw.setHeight((int)(views.get("pnlmass").vw.getTop()+views.get("pnlmass").vw.getHeight()+(0.05d)*height+views.get("pnlmassavg").vw.getHeight()-(views.get("pnlmass").vw.getTop()+views.get("pnlmass").vw.getHeight()+(0.05d)*height)));
// lblmassunitavg is pinned to the bottom-right corner of pnlmassavg: top is panel bottom minus
// label height, left is panel right minus label width.
views.get("lblmassunitavg").vw.setTop((int)(views.get("pnlmassavg").vw.getTop()+views.get("pnlmassavg").vw.getHeight()-views.get("lblmassunitavg").vw.getHeight()));
views.get("lblmassunitavg").vw.setHeight((int)(views.get("pnlmassavg").vw.getTop()+views.get("pnlmassavg").vw.getHeight()-(views.get("pnlmassavg").vw.getTop()+views.get("pnlmassavg").vw.getHeight()-views.get("lblmassunitavg").vw.getHeight())));
views.get("lblmassunitavg").vw.setLeft((int)(views.get("pnlmassavg").vw.getLeft()+views.get("pnlmassavg").vw.getWidth()-views.get("lblmassunitavg").vw.getWidth()));
views.get("lblmassunitavg").vw.setWidth((int)(views.get("pnlmassavg").vw.getLeft()+views.get("pnlmassavg").vw.getWidth()-(views.get("pnlmassavg").vw.getLeft()+views.get("pnlmassavg").vw.getWidth()-views.get("lblmassunitavg").vw.getWidth())));
// lbltitle1 starts at 2% of the height, above btnstart's 20%.
views.get("lbltitle1").vw.setTop((int)((0.02d)*height));
views.get("lbltitle1").vw.setHeight((int)((0.02d)*height+views.get("lbltitle1").vw.getHeight()-((0.02d)*height)));
views.get("lbltitle1").vw.setLeft((int)((0.031d)*width));
// The title spans from 3.1% to 96.9% of the width: on width 320 this is (int)(310.08 - 9.92) = 300
// pixels.
views.get("lbltitle1").vw.setWidth((int)((0.9690000000000001d)*width-((0.031d)*width)));
// lbltitle2 starts at lbltitle1's bottom edge and spans the same horizontal band.
views.get("lbltitle2").vw.setTop((int)(views.get("lbltitle1").vw.getTop()+views.get("lbltitle1").vw.getHeight()));
views.get("lbltitle2").vw.setHeight((int)(views.get("lbltitle1").vw.getTop()+views.get("lbltitle1").vw.getHeight()+views.get("lbltitle2").vw.getHeight()-(views.get("lbltitle1").vw.getTop()+views.get("lbltitle1").vw.getHeight())));
views.get("lbltitle2").vw.setLeft((int)((0.031d)*width));
views.get("lbltitle2").vw.setWidth((int)((0.9690000000000001d)*width-((0.031d)*width)));
// pnlsetunits and lblsetunits span the full width; only their horizontal placement is set here.
views.get("pnlsetunits").vw.setLeft((int)((0d)*scale));
views.get("pnlsetunits").vw.setWidth((int)((1d)*width - ((0d)*scale)));
views.get("lblsetunits").vw.setLeft((int)((0d)*scale));
views.get("lblsetunits").vw.setWidth((int)((1d)*width - ((0d)*scale)));
// Right-aligns radiobutton2 5 dip inside lblsetunits' right edge, which needs lblsetunits' left
// and width already set.
views.get("radiobutton2").vw.setLeft((int)(views.get("lblsetunits").vw.getLeft()+views.get("lblsetunits").vw.getWidth()-views.get("radiobutton2").vw.getWidth()-(5d)*scale));
views.get("radiobutton2").vw.setWidth((int)(views.get("lblsetunits").vw.getLeft()+views.get("lblsetunits").vw.getWidth()-(5d)*scale-(views.get("lblsetunits").vw.getLeft()+views.get("lblsetunits").vw.getWidth()-views.get("radiobutton2").vw.getWidth()-(5d)*scale)));
// The vertical centering inside lblsetunits uses radiobutton1's height, and the height line sets
// radiobutton2 to that same height.
views.get("radiobutton2").vw.setTop((int)(views.get("lblsetunits").vw.getTop()+0.5d*(views.get("lblsetunits").vw.getHeight()-views.get("radiobutton1").vw.getHeight())));
views.get("radiobutton2").vw.setHeight((int)(views.get("lblsetunits").vw.getTop()+0.5d*(views.get("lblsetunits").vw.getHeight()-views.get("radiobutton1").vw.getHeight())+views.get("radiobutton1").vw.getHeight()-(views.get("lblsetunits").vw.getTop()+0.5d*(views.get("lblsetunits").vw.getHeight()-views.get("radiobutton1").vw.getHeight()))));
// radiobutton1 sits 5 dip to the left of radiobutton2, so radiobutton2 has to be placed first.
views.get("radiobutton1").vw.setLeft((int)(views.get("radiobutton2").vw.getLeft()-views.get("radiobutton1").vw.getWidth()-(5d)*scale));
views.get("radiobutton1").vw.setWidth((int)(views.get("radiobutton2").vw.getLeft()-(5d)*scale-(views.get("radiobutton2").vw.getLeft()-views.get("radiobutton1").vw.getWidth()-(5d)*scale)));
views.get("radiobutton1").vw.setTop((int)(views.get("lblsetunits").vw.getTop()+0.5d*(views.get("lblsetunits").vw.getHeight()-views.get("radiobutton1").vw.getHeight())));
views.get("radiobutton1").vw.setHeight((int)(views.get("lblsetunits").vw.getTop()+0.5d*(views.get("lblsetunits").vw.getHeight()-views.get("radiobutton1").vw.getHeight())+views.get("radiobutton1").vw.getHeight()-(views.get("lblsetunits").vw.getTop()+0.5d*(views.get("lblsetunits").vw.getHeight()-views.get("radiobutton1").vw.getHeight()))));
// Centers pnlreview on both axes using its current size; getHeight()/2 and getWidth()/2 are
// integer divisions.
views.get("pnlreview").vw.setTop((int)(0.5d*height-views.get("pnlreview").vw.getHeight()/2));
views.get("pnlreview").vw.setLeft((int)(0.5d*width-views.get("pnlreview").vw.getWidth()/2));
// lblreview is not moved here, so the review buttons are placed against its existing position.
views.get("btnreview1").vw.setLeft((int)(views.get("lblreview").vw.getLeft()));
views.get("btnreview1").vw.setWidth((int)(views.get("lblreview").vw.getLeft()+views.get("btnreview1").vw.getWidth()-views.get("lblreview").vw.getLeft()));
// btnreview1 is left-aligned with lblreview and starts 10 dip below lblreview's bottom edge.
views.get("btnreview1").vw.setTop((int)(views.get("lblreview").vw.getTop()+views.get("lblreview").vw.getHeight()+(10d)*scale));
views.get("btnreview1").vw.setHeight((int)(views.get("lblreview").vw.getTop()+views.get("lblreview").vw.getHeight()+(10d)*scale+views.get("btnreview1").vw.getHeight()-(views.get("lblreview").vw.getTop()+views.get("lblreview").vw.getHeight()+(10d)*scale)));
// btnreview2 is right-aligned with lblreview at the same top as btnreview1, so the two buttons sit
// at opposite ends of the label's width.
views.get("btnreview2").vw.setLeft((int)(views.get("lblreview").vw.getLeft()+views.get("lblreview").vw.getWidth()-views.get("btnreview2").vw.getWidth()));
views.get("btnreview2").vw.setWidth((int)(views.get("lblreview").vw.getLeft()+views.get("lblreview").vw.getWidth()-(views.get("lblreview").vw.getLeft()+views.get("lblreview").vw.getWidth()-views.get("btnreview2").vw.getWidth())));
views.get("btnreview2").vw.setTop((int)(views.get("lblreview").vw.getTop()+views.get("lblreview").vw.getHeight()+(10d)*scale));
views.get("btnreview2").vw.setHeight((int)(views.get("lblreview").vw.getTop()+views.get("lblreview").vw.getHeight()+(10d)*scale+views.get("btnreview2").vw.getHeight()-(views.get("lblreview").vw.getTop()+views.get("lblreview").vw.getHeight()+(10d)*scale)));
}
/**
 * Applies to every view in the map, not to named views one by one as the other method does.
 */
public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// scaleAll runs after the scale rate is set, so it scales with the 0.3 rate.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
