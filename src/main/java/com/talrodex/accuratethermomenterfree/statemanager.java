package com.talrodex.accuratethermomenterfree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.Map;

// Keeps the app's settings and the state of its screens (texts, checks and visibility of their
// views, with the time they were saved) in two files in the internal folder.
public class statemanager {
public static Map _settings = null;
public static Map _states = null;
public static boolean _loaded = false;
public static String _settingsfile = "";
public static String _statesfile = "";
public static String  _process_globals() throws Exception{
_settings = new Map();
_states = new Map();
_loaded = anywheresoftware.b4a.keywords.Common.False;
_settingsfile = "settings.properties";
_statesfile = "states.properties";
return "";
}
// the files are read once a process, by the first sub that needs them
public static String  _loadfiles(BA _ba) throws Exception{
if (_loaded) { 
return "";
 };
_loaded = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfile)) { 
_settings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfile);
 }else {
_settings.Initialize();
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_statesfile)) { 
_states = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_statesfile);
 }else {
_states.Initialize();
 };
return "";
}
// every view of the screen, depth first, in the order they were added
public static java.util.ArrayList<View>  _allviews(ViewGroup _parent,java.util.ArrayList<View> _views) throws Exception{
for (int _i = 0; _i < _parent.getChildCount(); _i++) {
_views.add(_parent.getChildAt(_i));
if (_parent.getChildAt(_i) instanceof ViewGroup) { 
_allviews((ViewGroup)(_parent.getChildAt(_i)),_views);
 };
}
return _views;
}
// returns true when a state of the screen saved less than minutes ago was put back on its views
public static boolean  initState(BA _ba,ActivityWrapper _activity,String _name,int _minutes) throws Exception{
java.util.ArrayList<View> _views = null;
_loadfiles(_ba);
if (_states.ContainsKey(_name+".time")==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;
 };
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-BA.ObjectToLongNumber(_states.Get(_name+".time"))>(long)(_minutes)*60*1000) { 
return anywheresoftware.b4a.keywords.Common.False;
 };
_views = _allviews(_activity.getObject(),new java.util.ArrayList<View>());
// checks first: a change raises its event, which may change texts that are put back below
for (int _i = 0; _i < _views.size(); _i++) {
if (_views.get(_i) instanceof CompoundButton && _states.ContainsKey(_name+"."+_i+".checked")) { 
((CompoundButton)(_views.get(_i))).setChecked(BA.ObjectToBoolean(_states.Get(_name+"."+_i+".checked")));
 };
}
for (int _i = 0; _i < _views.size(); _i++) {
if (_views.get(_i) instanceof TextView && _states.ContainsKey(_name+"."+_i+".text")) { 
((TextView)(_views.get(_i))).setText(BA.ObjectToString(_states.Get(_name+"."+_i+".text")));
 };
if (_states.ContainsKey(_name+"."+_i+".visible")) { 
_views.get(_i).setVisibility(BA.ObjectToBoolean(_states.Get(_name+"."+_i+".visible")) ? View.VISIBLE : View.INVISIBLE);
 };
}
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  saveScreenState(BA _ba,ActivityWrapper _activity,String _name) throws Exception{
java.util.ArrayList<View> _views = null;
_loadfiles(_ba);
_views = _allviews(_activity.getObject(),new java.util.ArrayList<View>());
for (int _i = 0; _i < _views.size(); _i++) {
if (_views.get(_i) instanceof CompoundButton) { 
_states.Put(_name+"."+_i+".checked",((CompoundButton)(_views.get(_i))).isChecked());
 };
if (_views.get(_i) instanceof TextView) { 
_states.Put(_name+"."+_i+".text",((TextView)(_views.get(_i))).getText().toString());
 };
_states.Put(_name+"."+_i+".visible",_views.get(_i).getVisibility()==View.VISIBLE);
}
_states.Put(_name+".time",anywheresoftware.b4a.keywords.Common.DateTime.getNow());
return "";
}
// the user closed the screen: its saved state is not put back
public static String  markPaused(BA _ba,String _name) throws Exception{
_loadfiles(_ba);
_states.Remove(_name+".time");
return "";
}
public static String  finishState(BA _ba) throws Exception{
_loadfiles(_ba);
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfile,_settings);
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_statesfile,_states);
return "";
}
public static String  getSetting(BA _ba,String _key,String _default) throws Exception{
_loadfiles(_ba);
return BA.ObjectToString(_settings.GetDefault(_key,_default));
}
public static String  getString(BA _ba,String _key) throws Exception{
return getSetting(_ba,_key,"");
}
public static String  putSetting(BA _ba,String _key,String _value) throws Exception{
_loadfiles(_ba);
_settings.Put(_key,_value);
return "";
}
}
