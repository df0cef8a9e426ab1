/*
 * Builds a dark panel at the top left of the activity, as wide as given and zero high, and keeps
 * it hidden. Each added label grows the panel by one item height. _initialize must run before
 * addItem, which uses ba and _pnlmenu. A click on a label hides the panel, then raises the click
 * sub through ba with the item's value as sender and parameter. showMenu, hideMenu and isShowing
 * only set and read the panel's visibility.
 */
package com.talrodex.accuratethermomenterfree;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

// A menu panel over the activity, one row an item with its icon; a click on an item hides the
// menu and raises <EventName>_Click(value) in the module.
public class slidemenu {
private BA ba;
public PanelWrapper _pnlmenu = null;
public String _eventname = "";
public int _itemheight = 0;
public int _itemcount = 0;
public String  _initialize(BA _ba,ActivityWrapper _activity,Object _module,String _eventname,int _width,int _itemheight) throws Exception{
ba = _ba;
this._eventname = _eventname;
this._itemheight = _itemheight;
_itemcount = (int) (0);
_pnlmenu = new PanelWrapper();
_pnlmenu.setObject(new BALayout(ba.context));
_pnlmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (40),(int) (40),(int) (40)));
// The height starts at zero, and addItem sets it from the item count, so a shown menu with no
// items takes no space.
_activity.AddView((android.view.View)(_pnlmenu.getObject()),(int) (0),(int) (0),_width,(int) (0));
_pnlmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  addItem(String _text,Bitmap _icon,final Object _value) throws Exception{
LabelWrapper _item = null;
_item = new LabelWrapper();
_item.Initialize(ba,"");
_item.setText((Object)(_text));
_item.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_item.getObject().setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(ba.context.getResources(),_icon),null,null,null);
_item.getObject().setOnClickListener(new android.view.View.OnClickListener() {
public void onClick(android.view.View _v) {
hideMenu();
// The sub name is lower-cased to match the keys BA's loadHtSubs builds, and raiseEvent2 runs
// nothing while the module is paused or has no such sub.
ba.raiseEvent(_value,_eventname.toLowerCase(BA.cul)+"_click",_value);
}
});
// Rows stack by count: with an item height of 60, the third item (count 2) goes at top 120, and
// the panel then grows to 180.
_pnlmenu.AddView((android.view.View)(_item.getObject()),(int) (0),(int) (_itemcount*_itemheight),_pnlmenu.getWidth(),_itemheight);
_itemcount = (int) (_itemcount+1);
_pnlmenu.setHeight((int) (_itemcount*_itemheight));
return "";
}
public boolean  isShowing() {
return _pnlmenu.getObject().getVisibility()==android.view.View.VISIBLE;
}
public String  showMenu() {
_pnlmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  hideMenu() {
_pnlmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
