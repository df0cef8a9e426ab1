/*
 * Runs an Android thermometer screen on the B4A runtime, with the background service backthermo
 * doing the measuring. The lifecycle callbacks build a process-wide BA once and wait for the first
 * layout pass. They then raise script events by name: activity_create, activity_resume,
 * activity_pause, the key events and the menu and timer events. processBA resolves each name to
 * the underscore methods that loadHtSubs loaded from this class. Process state sits in static
 * fields that outlive each activity instance, while view wrappers are rebuilt per instance by
 * _globals. Readings and settings move between these fields, backthermo's public fields, and the
 * files TempSettings.dat and Servicevals.dat in internal storage. Button colours go through
 * statemanager settings. Click handlers only set flags, and the 500 ms timers started in
 * _activity_resume act on those flags, for example starting the service.
 */
package com.talrodex.accuratethermomenterfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import com.tapfortap.basic4android.AdView;
import com.tapfortap.basic4android.TapForTap;

import java.lang.ref.WeakReference;

	/**
	 * Each visible instance replaces the previous one, and the static script methods below reach
	 * the live instance only through mostCurrent.
	 */
	public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while no instance is in
	 * the foreground. The static script methods dereference it without checks, so they must only
	 * run while an instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false on every onCreate and set true by WaitForLayout, so afterFirstLayout runs
	 * once per created instance even if several polls are queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first instance in the process finishes activity_create. It chooses between
	 * building processBA and finishing a stale instance in onCreate, and it reaches
	 * _activity_create as _firstrun.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals a one-time step per process, so later instances keep the
     * static values already set.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static and bound to the application context, so it survives activity recreation and carries
	 * the event dispatch for every instance.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this activity and its layout. It stays null until
	 * afterFirstLayout, which is what onResume tests to tell a fresh create from a real resume.
	 */
	BA activityBA;
	    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and read once by onCreateOptionsMenu. When it is null, no
     * options menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean includeTitle = true;
    /**
     * Holds the instance that was paused without finishing. The next onCreate finishes it if it is
     * still alive, and onDestroy clears it. Being weak, it never keeps a dead activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    public static final boolean fullScreen = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The first creation in the process builds processBA on the application context and
		// records the display density for layout scaling. Later creations reuse that processBA.
		if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.talrodex.accuratethermomenterfree", "com.talrodex.accuratethermomenterfree.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (main.previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		mostCurrent = this;
        // Drops the link to any earlier activity's BA. afterFirstLayout installs a new weak link
        // once this instance's BA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
     	// Layout sizes are not known yet, so creation continues from WaitForLayout, which polls on
     	// the main handler.
     	BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a measured width, then hands off to
	 * afterFirstLayout exactly once.
	 */
	private static class WaitForLayout implements Runnable {
		public WaitForLayout() {
		}
		public void run() {
			if (afterFirstLayout)
				return;
			// onPause may have cleared mostCurrent while the poll was pending, and then nothing is
			// created.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the same runnable
			// re-posts itself and checks again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size, so later view placement by percentages
			// uses stable dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance runtime, runs the global initializers, and raises activity_create
	 * followed by activity_resume. onCreate only reaches this through WaitForLayout, after layout
	 * has a size.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout. In that case
        // this stale one does nothing.
        if (this != mostCurrent)
			return;
		
		activityBA = new BA(this, layout, processBA, "com.talrodex.accuratethermomenterfree", "com.talrodex.accuratethermomenterfree.main");

        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the new activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Extra events and wrapper re-initialization used only when the runtime reports shell
        // mode. Normal runs skip this block.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.talrodex.accuratethermomenterfree.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. Process globals set the static fields once per process, _globals
        // gives fresh view wrappers to this instance, and only then can activity_create load the
        // layout into those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen the flag, so _firstrun is true exactly once
		// per process.
		isFirst = false;
		// activity_create may have paused this instance or let another become current. In that
		// case the resume event is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, the options menu is rebuilt through reflection so that items added
        // during activity_create appear. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Collects menu items registered by the runtime. The list is created on first use.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Returning false when no items were added keeps Android from showing an empty menu.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are shown in the action bar through reflection, since
                    // the method exists only from API 11.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the runtime's locale, so an item with event name
			// Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
    @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are forwarded only when the script defines a handler, which avoids a lookup
       // by name on every change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item title as sender and always reports the click as
	 * consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Gives the runtime the class object of this activity, for example as the event target passed
     * to slidemenu.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Tri-state caches: null until the first key event, then whether the script defines
	 * activity_keypress or activity_keyup. This way the lookup by name happens once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	 @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is always consumed at once and activity_keypress runs
			// later from the handler queue. Other keys run synchronously and fall through to the
			// default handling when the script does not consume them.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either later through the handler or at once through runDirectly, and
	 * turns its result into Android's consumed flag.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from the script means consumed. A false result for Back finishes
		 * the activity and still counts as consumed. A false result for any other key returns
		 * false. For example, _activity_keypress returns false for a volume key, so the system
		 * adjusts volume as usual.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
            // The same rule as for key down: only an explicit false from activity_keyup lets the
            // default key-up handling run.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                		return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        // Stores the new intent, so later getIntent calls see the latest one rather than the one
        // that created the activity.
        this.setIntent(intent);
	}
	@Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run finds no _activity, so no pause event is raised
        // for a create that never completed.
        if (_activity == null)
            return;
        // Any open message box is dismissed before the pause event, so it cannot outlive the
        // paused activity.
        anywheresoftware.b4a.Msgbox.dismiss(true);		
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
		// An instance paused without finishing is remembered, so the next onCreate can finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered instance, so a later onCreate has nothing to finish.
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume after onResume has returned. It does nothing if, by the time it runs,
     * this instance is no longer current or has been paused.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results from activities started through the runtime are passed to processBA, which
		// routes them to the matching callback.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which reaches _globals and gives fresh view wrappers to the
	 * current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * True between onResume and onPause of any instance, because only those callbacks set and
	 * clear mostCurrent.
	 */
	public static boolean isAnyActivityVisible() {
		return mostCurrent != null;
	}
	/**
	 * Runs the process-global initializers of main, statemanager and backthermo once. Checked
	 * exceptions are wrapped in a RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun == false) {
			processGlobalsRun = true;
			try {
				main._process_globals();
				statemanager._process_globals();
				backthermo._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
public static String _apptitle = "";
public static String _appsubtitle = "";
public static float _fontsize = 0f;
public static String _helptext = "";
public static String _infotext = "";
public static String _deviceclass = "";
public static File.TextWriterWrapper _logwriter = null;
public static File.TextReaderWrapper _logreader = null;
public static boolean _logready = false;
/**
 * 0 after Stop in _btnstart_click and 1 after _startmeasuring.
 */
public static int _measurestate = 0;
public static boolean _screenchanged = false;
public static Phone.PhoneWakeState _wakestate = null;
/**
 * Set by the Start and Go clicks and consumed by _timerbut_tick, which then starts backthermo.
 * Pausing clears it, so a start request does not survive a pause.
 */
public static boolean _servicestartpending = false;
public static boolean _sparea = false;
public static boolean _showcalibinstructions = false;
public static boolean _measuring = false;
public static boolean _spareb = false;
public static String _booltext = "";
/**
 * Fixed capacity of 10000 entries, set in _process_globals, like the other log arrays and
 * _readings.
 */
public static long[] _sampletimes = null;
public static long _samplestart = 0L;
public static long _pausetime = 0L;
public static boolean _caliballowed = false;
public static boolean _calibdone = false;
public static long _lastreadtime = 0L;
public static long _lastsavetime = 0L;
public static double _massvalue = 0;
public static double _calibtemp = 0;
public static double _offsettemp = 0;
public static double _prevreading = 0;
public static double _sumtemp = 0;
public static double _mintemp = 0;
public static double _maxtemp = 0;
public static double _lastcalctemp = 0;
public static double _currenttemp = 0;
public static long _latesttemptime = 0L;
public static long _servicetime = 0L;
public static double _servicetemp = 0;
public static String _serviceunit = "";
public static boolean _isstartmode = false;
public static boolean _readyflag = false;
public static boolean _altflag = false;
public static boolean _hiddenflag = false;
/**
 * Holds "173" or "255", the red component of the green or orange-red colour last given to the
 * Start button. It is persisted through statemanager so the colour can be restored in
 * _activity_create.
 */
public static String _mainbtncolor = "";
public static String _extratext = "";
/**
 * Holds "173" or "gray" for the calibration button. It is persisted through statemanager and read
 * back in _activity_create.
 */
public static String _calibbtncolor = "";
/**
 * Screen history of three levels. _slidemenu_click shifts current into previous and previous into
 * older, and _gobacktomain goes back to previous.
 */
public static String _currentscreen = "";
public static String _previousscreen = "";
public static String _olderscreen = "";
public static boolean _review1clicked = false;
public static boolean _review2clicked = false;
public static boolean _sparec = false;
public static boolean _spared = false;
/**
 * Length of the small rolling buffers. _process_globals sets it to 10 before allocating them.
 */
public static int _bufferlen = 0;
public static int _sparecount = 0;
public static double[] _tempbufa = null;
public static double[] _tempbufb = null;
public static double[] _tempbufc = null;
public static double[] _tempbufd = null;
public static double[] _tempbufe = null;
public static double[] _tempbuff = null;
public static double[] _temploga = null;
public static double[] _templogb = null;
public static double[] _templogc = null;
public static double[] _tempbufg = null;
public static double[] _tempbufh = null;
public static double[] _tempbufi = null;
public static long[] _timeloga = null;
public static long[] _timebufa = null;
public static long[] _timebufb = null;
public static double[] _tempbufj = null;
public static double[] _tempbufk = null;
public static double[] _tempbufl = null;
public static int _samplecount = 0;
/**
 * Index into _readings used by _updatereading. _btnstart_click resets it to 0 on Stop.
 */
public static int _sampleindex = 0;
public static double[] _readings = null;
public static String _tempunit = "";
public static boolean _averaging = false;
public static double _averagetemp = 0;
public static int[] _sampleids = null;
public static int[] _sampleflags = null;
public static int[] _samplelabels = null;
public static long _samplestamp = 0L;
public static long _laststamp = 0L;
public static long _sparestamp = 0L;
public static int _minintervalsetting = 0;
public static boolean _samplelimitsetting = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public AdViewWrapper _ad = null;
public Timer _timerbutton = null;
public Timer _timerreview1 = null;
public Timer _timerreview2 = null;
public Timer _timercalib = null;
public Map _settingsmap = null;
public StringUtils _stringutils = null;
public ButtonWrapper _btnreset = null;
public ButtonWrapper _btnclear = null;
public ButtonWrapper _btnstart = null;
public LabelWrapper _lblcalibtitle = null;
public LabelWrapper _lblmass = null;
public LabelWrapper _lblmassunit = null;
public LabelWrapper _lblcalibnum = null;
public LabelWrapper _lblcalibmass = null;
public LabelWrapper _lblcalibmassnum = null;
public EditTextWrapper _edittextmass = null;
public EditTextWrapper _edittextnum = null;
public LabelWrapper _lblcalibmasst1 = null;
public LabelWrapper _lblcalibmassnumt1 = null;
public PanelWrapper _pnlmain = null;
public PanelWrapper _pnlsettings = null;
public PanelWrapper _pnlsplash = null;
public LabelWrapper _lblhelp = null;
public LabelWrapper _lblinfo = null;
public ScrollViewWrapper _scrollinfo = null;
public ScrollViewWrapper _scrollhelp = null;
public PanelWrapper _pnlmass = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton1 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton2 = null;
public LabelWrapper _lbltitle1 = null;
public LabelWrapper _lbltitle2 = null;
public PanelWrapper _pnlcalibmass = null;
public PanelWrapper _pnlcalibmassnum = null;
public PanelWrapper _pnlsetunits = null;
public LabelWrapper _lblsetunits = null;
public LabelWrapper _lblsetunits1 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton3 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton4 = null;
public LabelWrapper _lblscreen = null;
public LabelWrapper _lblscreentext = null;
public PanelWrapper _pnlscreen = null;
public LabelWrapper _lblproversion1 = null;
public PanelWrapper _pnlproversion = null;
public ButtonWrapper _btnproversion1 = null;
public ButtonWrapper _btnproversion2 = null;
public PanelWrapper _pnlreview = null;
public LabelWrapper _lblreview = null;
public ButtonWrapper _btnreview1 = null;
public ButtonWrapper _btnreview2 = null;
public LabelWrapper _lblscreentitle = null;
public PanelWrapper _pnlmassavg = null;
public LabelWrapper _lblmassavg = null;
public LabelWrapper _lblmassunitavg = null;
public LabelWrapper _lblmassavgavg = null;
public LayoutValues _layoutvalues = null;
public TypefaceWrapper _typeface = null;
public slidemenu _slidemenu = null;
public LabelWrapper _lblbat = null;
public LabelWrapper _lblbattxt = null;
public LabelWrapper _lbllatesttemptime = null;
public ButtonWrapper _btncalib = null;
public EditTextWrapper _edtextcalib = null;
public ButtonWrapper _btngo = null;
public statemanager _statemanager = null;
public backthermo _backthermo = null;
/**
 * Builds the screen. It loads the layout, places two ad banners in one bottom slot, sets fonts,
 * loads or creates the two settings files, sizes the text, adds the help and info scroll views and
 * the slide menu, and restores the button colours.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
String _adheight = "";
int _adwidth = 0;
int _left = 0;
AdView _adview1 = null;
anywheresoftware.b4a.objects.collections.List _vallist = null;
mostCurrent._activity.LoadLayout("",mostCurrent.activityBA);
new TapForTap().initialize(mostCurrent.activityBA,"");
_adview1 = new AdView();
_adview1.initialize(mostCurrent.activityBA);
_adview1.setEventHandler(mostCurrent.activityBA,"AdViewEventHandler");
// the ad height is kept as text and parsed back where a number is needed
_adheight = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Keeps the 320 by 50 banner aspect. At a density of 2, the 50 dip height is 100 px, so the width
// is 100*320/50 = 640 px.
_adwidth = (int) (Double.parseDouble(_adheight)*320.0/50.0);
// Centres the banner horizontally. On a layout 1080 px wide, left is (1080-640)/2 = 220.
_left = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-_adwidth)/(double)2);
// The top edge is the full height minus 50 dip, so the banner sits flush with the bottom edge. The
// second banner at 463 takes the same rectangle.
mostCurrent._activity.AddView((android.view.View)(_adview1.getObject()),_left,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_adwidth,(int) (Double.parseDouble(_adheight)));
mostCurrent._ad.Initialize(mostCurrent.activityBA,"","");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ad.getObject()),_left,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_adwidth,(int) (Double.parseDouble(_adheight)));
// both banners share one slot; pick one network at random
if (anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (3))==1) { 
_adview1.loadAds();
 }else {
mostCurrent._ad.LoadAd();
 };
mostCurrent._typeface.setObject((android.graphics.Typeface)(mostCurrent._typeface.LoadFromAssets("")));
mostCurrent._lblmass.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._lblmass.setTextSize((float) (70));
mostCurrent._lblmassunit.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._lblmassunit.setTextSize((float) (70));
mostCurrent._lbltitle1.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._lbltitle1.setTextSize((float) (40));
mostCurrent._lbltitle2.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._lbltitle2.setTextSize((float) (40));
mostCurrent._lblmassavg.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._lblmassavg.setTextSize((float) (70));
// Existing, readable settings are loaded. Otherwise the current process values are written out, so
// TempSettings.dat always exists after this step.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"TempSettings.dat")) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"TempSettings.dat")!= null) { 
_loadtempsettings();
if (_tempunit.equals("")) { 
mostCurrent._radiobutton2.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._radiobutton1.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_tempunit.equals("")) { 
mostCurrent._radiobutton2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._radiobutton1.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_savetempsettings();
mostCurrent._edtextcalib.setText(_calibtemp);
 };
 }else {
_savetempsettings();
mostCurrent._edtextcalib.setText(_calibtemp);
 };
// When the service values file is missing or unreadable, the current service time, temperature and
// unit are written in the order that _loadservicevals reads them back (indexes 0, 1, 2).
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Servicevals.dat")) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Servicevals.dat")!= null) { 
_loadservicevals();
 }else {
_vallist = new anywheresoftware.b4a.objects.collections.List();
_vallist.Initialize();
_vallist.Add((Object)(_servicetime));
_vallist.Add((Object)(_servicetemp));
_vallist.Add((Object)(_serviceunit));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Servicevals.dat",_vallist);
_vallist.Clear();
 };
 }else {
_vallist = new anywheresoftware.b4a.objects.collections.List();
_vallist.Initialize();
_vallist.Add((Object)(_servicetime));
_vallist.Add((Object)(_servicetemp));
_vallist.Add((Object)(_serviceunit));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Servicevals.dat",_vallist);
_vallist.Clear();
 };
// The device class must be set first, because _settextsizefordevice chooses the font size from it.
_setdeviceclass();
_settextsizefordevice();
// The info and help scroll views cover the full width and the height above the 50 dip ad strip.
// They start hidden and are shown by the slide menu or by Back.
mostCurrent._scrollinfo.Initialize(mostCurrent.activityBA,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollinfo.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollhelp.Initialize(mostCurrent.activityBA,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollhelp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhelp.Initialize(mostCurrent.activityBA,"");
// The label starts one screen tall, and _showhelptext later sets its real height from the measured
// text.
mostCurrent._scrollhelp.getPanel().AddView((android.view.View)(mostCurrent._lblhelp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lblhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblinfo.Initialize(mostCurrent.activityBA,"");
mostCurrent._scrollinfo.getPanel().AddView((android.view.View)(mostCurrent._lblinfo.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhelp.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)));
mostCurrent._lblhelp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblinfo.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)));
mostCurrent._lblinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblhelp.setTextSize(_fontsize);
mostCurrent._lblinfo.setTextSize(_fontsize);
// Each text is loaded from assets before it is shown, because the show step measures the loaded
// text to size its scroll panel.
_loadhelptext();
_showhelptext();
_loadinfotext();
_showinfotext();
// The item tags 1 to 4 become cases 0 to 3 in _slidemenu_click: main, info, help and settings.
mostCurrent._slidemenu._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"SlideMenu",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
mostCurrent._slidemenu.addItem("",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main-scale.png"),1);
mostCurrent._slidemenu.addItem("",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"action-about-2.png"),2);
mostCurrent._slidemenu.addItem("",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"action-help-2.png"),3);
mostCurrent._slidemenu.addItem("",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"action-settings-2.png"),4);
if (mostCurrent._statemanager.initState(mostCurrent.activityBA,mostCurrent._activity,"Main",60)==anywheresoftware.b4a.keywords.Common.False) { 
 };
BA.ObjectToBoolean(mostCurrent._statemanager.getSetting(mostCurrent.activityBA,"AutoUpdate",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)));
// Restores the Start button colour saved on the last click. A value other than "173" or "255"
// leaves the colour from the layout.
_mainbtncolor = mostCurrent._statemanager.getString(mostCurrent.activityBA,"mainbtncolor");
if (_mainbtncolor.equals("173")) { 
mostCurrent._btnstart.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (173),(int) (255),(int) (47)));
 }else if(_mainbtncolor.equals("255")) { 
mostCurrent._btnstart.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (69),(int) (0)));
 };
// _calibbtncolor here holds the value from process globals or an earlier click in this process,
// since it is not read back from statemanager.
if (_calibbtncolor.equals("173")) { 
mostCurrent._btncalib.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (173),(int) (255),(int) (47)));
 }else if(_calibbtncolor.equals("gray")) { 
mostCurrent._btncalib.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
return "";
}
/**
 * Back with the slide menu open closes the menu, and Menu toggles it. Back otherwise steps back
 * through screen history or, when nothing is left to go back to, opens the review panel. Every
 * other key returns false, so onKeyDown falls through to the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
_handled = anywheresoftware.b4a.keywords.Common.True;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._slidemenu.isShowing()) { 
mostCurrent._slidemenu.hideMenu();
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
if (mostCurrent._slidemenu.isShowing()) { 
mostCurrent._slidemenu.hideMenu();
 }else {
mostCurrent._slidemenu.showMenu();
 };
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// on the main screen, Back opens the review panel instead of leaving
if (anywheresoftware.b4a.keywords.Common.Not(_gobacktomain())) { 
// The review timers poll the review buttons every 500 ms once enabled here, so the panel's clicks
// take effect on the next tick.
mostCurrent._timerreview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timerreview2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlreview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnreview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnreview2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_handled = anywheresoftware.b4a.keywords.Common.False;
 };
return _handled;
}
/**
 * Stops every timer so no tick runs against a paused activity. It then saves or marks the screen
 * state, records the pause time for a running service, and persists the temperature settings.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._timerbutton.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._timerbutton.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_servicestartpending = anywheresoftware.b4a.keywords.Common.False;
// Makes the next resume hide the splash panel and show the main panel.
_screenchanged = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._timerreview1.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._timerreview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._timerreview2.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._timerreview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._timercalib.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._timercalib.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// A user-closed activity is only marked paused in statemanager. Otherwise the screen state is
// saved for restoration.
if (_userclosed) { 
mostCurrent._statemanager.markPaused(mostCurrent.activityBA,"Main");
 }else {
mostCurrent._statemanager.saveScreenState(mostCurrent.activityBA,mostCurrent._activity,"Main");
 };
mostCurrent._statemanager.finishState(mostCurrent.activityBA);
new Phone().SetScreenOrientation(processBA,(int) (1));
// IsPaused false on a service means it is running. Only then does the service learn when the
// activity went to the background.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(mostCurrent.activityBA,(Object)(mostCurrent._backthermo.getObject())))) { 
_pausetime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
mostCurrent._backthermo.mainPauseTime = _pausetime;
 };
_savetempsettings();
return "";
}
/**
 * Syncs the display with backthermo. It sets the title, starts the 500 ms timers, and uses the
 * stored button colour to set the Start label.
 */
public static String  _activity_resume() throws Exception{
// service running: show its state
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(mostCurrent.activityBA,(Object)(mostCurrent._backthermo.getObject())))) { 
mostCurrent._btnstart.setText("Stop");
// When a calibration run has stabilised, the service's offset is taken over and persisted at once.
if (mostCurrent._backthermo.calibrationMode==anywheresoftware.b4a.keywords.Common.True && mostCurrent._backthermo.stable==anywheresoftware.b4a.keywords.Common.True) { 
_offsettemp = mostCurrent._backthermo.tempOffset;
_savetempsettings();
 };
_refreshdata();
 }else if(_servicetime>_latesttemptime && _servicetime>0) { 
if (_serviceunit.equals("") && _tempunit.equals("")) { 
mostCurrent._lblmass.setText(_servicetemp);
_currenttemp = _servicetemp;
 }else if(_serviceunit.equals("") && _tempunit.equals("")) { 
// Rounded to one decimal. For example, a service temperature of 98.6 gives 5*66.6/9 = 37.0.
mostCurrent._lblmass.setText(anywheresoftware.b4a.keywords.Common.Round2((double) (5*(_servicetemp-32)/(double)9),(int) (1)));
_currenttemp = anywheresoftware.b4a.keywords.Common.Round2((double) (5*(_servicetemp-32)/(double)9),(int) (1));
 }else if(_serviceunit.equals("") && _tempunit.equals("")) { 
// The reverse formula. A service temperature of 37 gives 37*1.8+32 = 98.6.
mostCurrent._lblmass.setText(anywheresoftware.b4a.keywords.Common.Round2((double) (_servicetemp*1.8+32),(int) (1)));
_currenttemp = anywheresoftware.b4a.keywords.Common.Round2((double) (_servicetemp*1.8+32),(int) (1));
 }else {
mostCurrent._lblmass.setText(_servicetemp);
_currenttemp = _servicetemp;
 };
mostCurrent._lbllatesttemptime.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(_servicetime)+"  "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_servicetime));
_latesttemptime = _servicetime;
_savetempsettings();
 };
mostCurrent._activity.setTitle(_apptitle+"  "+_appsubtitle);
// Timers are re-initialized on every resume because pause disabled them. The start and calibration
// timers run now, and the review timers wait for Back on the main screen.
mostCurrent._timerbutton.Initialize(processBA,"TimerBut",(long) (500));
mostCurrent._timerbutton.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timerreview1.Initialize(processBA,"Timerbtnreview1",(long) (500));
mostCurrent._timerreview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timerreview2.Initialize(processBA,"Timerbtnreview2",(long) (500));
mostCurrent._timerreview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timercalib.Initialize(processBA,"Timerbtncalib",(long) (500));
mostCurrent._timercalib.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_screenchanged) { 
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (_mainbtncolor.equals("255")) { 
mostCurrent._btnstart.setText("Stop");
 };
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
return "";
}
public static String  _ad_failedtoreceivead(String _errormessage) throws Exception{
return "";
}
public static String  _ad_receivead() throws Exception{
return "";
}
public static String  _advieweventhandler_failedtoreceivead(String _errormessage) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("AdViewEventHandler_FailedToReceiveAd"+_errormessage);
return "";
}
public static String  _advieweventhandler_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("AdViewEventHandler_ReceiveAd");
return "";
}
public static String  _advieweventhandler_tapad() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("AdViewEventHandler_TapAd");
return "";
}
/**
 * Works only while calibration is allowed, and clears that permission at once, so a second tap
 * does nothing until Stop in _btnstart_click sets it again. _showcalibinstructions is consumed by
 * the next calibration timer tick.
 */
public static String  _btncalib_click() throws Exception{
if (_caliballowed==anywheresoftware.b4a.keywords.Common.True) { 
_caliballowed = anywheresoftware.b4a.keywords.Common.False;
_showcalibinstructions = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btncalib.setText("Enter temperature");
mostCurrent._btncalib.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (69),(int) (0)));
mostCurrent._edtextcalib.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btngo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Confirms the entered ambient temperature. It switches the Start button to Stop, requests a
 * service start that _timerbut_tick performs, and hands calibration mode and _calibtemp to
 * backthermo as its base temperature.
 */
public static String  _btngo_click() throws Exception{
mostCurrent._btncalib.setText("Calibrate");
mostCurrent._btncalib.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (173),(int) (255),(int) (47)));
_calibbtncolor = "173";
mostCurrent._statemanager.putSetting(mostCurrent.activityBA,"calibbtncolor",_calibbtncolor);
mostCurrent._btnstart.setText("Stop");
_isstartmode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnstart.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (69),(int) (0)));
_mainbtncolor = "255";
mostCurrent._statemanager.putSetting(mostCurrent.activityBA,"mainbtncolor",_mainbtncolor);
_servicestartpending = anywheresoftware.b4a.keywords.Common.True;
_calibdone = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._edtextcalib.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btngo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._backthermo.calibrationMode = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._backthermo.baseTemp = _calibtemp;
return "";
}
public static String  _btnreview1_click() throws Exception{
_review1clicked = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _btnreview2_click() throws Exception{
_review2clicked = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Toggles on _isstartmode. Start only sets the pending flag and locks calibration, and the timer
 * starts the service. Stop cancels any scheduled run, stops the service, re-enables calibration,
 * and resets _measurestate and _sampleindex.
 */
public static String  _btnstart_click() throws Exception{
if (_isstartmode==anywheresoftware.b4a.keywords.Common.True) { 
_servicestartpending = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btncalib.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btncalib.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_calibbtncolor = "gray";
mostCurrent._statemanager.putSetting(mostCurrent.activityBA,"calibbtncolor",_calibbtncolor);
mostCurrent._btnstart.setText("Stop");
_isstartmode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnstart.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (69),(int) (0)));
_mainbtncolor = "255";
mostCurrent._statemanager.putSetting(mostCurrent.activityBA,"mainbtncolor",_mainbtncolor);
 }else {
anywheresoftware.b4a.keywords.Common.CancelScheduledService(mostCurrent.activityBA,(Object)(mostCurrent._backthermo.getObject()));
anywheresoftware.b4a.keywords.Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._backthermo.getObject()));
_servicestartpending = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btncalib.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btncalib.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (173),(int) (255),(int) (47)));
_caliballowed = anywheresoftware.b4a.keywords.Common.True;
_calibbtncolor = "173";
mostCurrent._statemanager.putSetting(mostCurrent.activityBA,"calibbtncolor",_calibbtncolor);
_measurestate = (int) (0);
mostCurrent._btnstart.setText("Start");
_isstartmode = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnstart.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (173),(int) (255),(int) (47)));
_mainbtncolor = "173";
mostCurrent._statemanager.putSetting(mostCurrent.activityBA,"mainbtncolor",_mainbtncolor);
_sampleindex = (int) (0);
 };
return "";
}
/**
 * Classifies the device from its layout scale and pixel width. For example, scale 1.0 and width
 * 800 give Tablet 7, width 480 gives Smartphone 3.5, and scale 2.0 gives Smartphone 5 at any
 * width. A scale outside 2.0, 1.5 and 1.0 matches no case and leaves _deviceclass unchanged.
 */
public static String  _setdeviceclass() throws Exception{
mostCurrent._layoutvalues = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
switch (BA.switchObjectToInt(mostCurrent._layoutvalues.Scale,2.0F,1.5F,1.0F)) {
case 0:
_deviceclass = "Smartphone 5";
break;
case 1:
if (mostCurrent._layoutvalues.Width>1100) { 
_deviceclass = "Tablet 7";
 }else {
_deviceclass = "Smartphone 3.5";
 };
break;
case 2:
if (mostCurrent._layoutvalues.Width>1100) { 
_deviceclass = "Tablet 10";
 }else {
if (mostCurrent._layoutvalues.Width<600) { 
_deviceclass = "Smartphone 3.5";
 }else {
_deviceclass = "Tablet 7";
 };
 };
}
;
return "";
}
// returns true when the Back key was consumed by switching screens
public static boolean  _gobacktomain() throws Exception{
// Acts only off the main screen, by showing the previous screen and moving the older one into
// previous. For example, from Main, opening Help and then Settings leaves previous Help and older
// Main. Back shows Help, and a second Back shows Main. A previous value of Splash counts as
// handled without any change, and any unlisted value returns false.
boolean _handled = false;
_handled = anywheresoftware.b4a.keywords.Common.False;
if (_currentscreen.equals("Main")==anywheresoftware.b4a.keywords.Common.False) { 
switch (BA.switchObjectToInt(_previousscreen,"Splash","Main","Info","Help","Settings")) {
case 0:
_handled = anywheresoftware.b4a.keywords.Common.True;
 break;
case 1:
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
_screenchanged = anywheresoftware.b4a.keywords.Common.True;
_currentscreen = "Main";
_previousscreen = _olderscreen;
_handled = anywheresoftware.b4a.keywords.Common.True;
 break;
case 2:
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
_screenchanged = anywheresoftware.b4a.keywords.Common.True;
_currentscreen = "Info";
_previousscreen = _olderscreen;
_handled = anywheresoftware.b4a.keywords.Common.True;
 break;
case 3:
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblhelp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
_screenchanged = anywheresoftware.b4a.keywords.Common.True;
_currentscreen = "Help";
_previousscreen = _olderscreen;
_handled = anywheresoftware.b4a.keywords.Common.True;
 break;
case 4:
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
_screenchanged = anywheresoftware.b4a.keywords.Common.True;
_currentscreen = "Settings";
_previousscreen = _olderscreen;
_handled = anywheresoftware.b4a.keywords.Common.True;
 break;
}
;
 };
return _handled;
}
/**
 * Shows the current sample, rounded to three or one decimals depending on _tempunit. It then
 * clears _measuring and stamps _lastreadtime.
 */
public static String  _updatereading() throws Exception{
if (_tempunit.equals("")) { 
mostCurrent._lblmass.setText(anywheresoftware.b4a.keywords.Common.Round2(_readings[_sampleindex],(int) (3)));
 }else {
mostCurrent._lblmass.setText(anywheresoftware.b4a.keywords.Common.Round2(_readings[_sampleindex],(int) (1)));
 };
// the average label is refreshed every fifth sample
if (_averaging==anywheresoftware.b4a.keywords.Common.True && (_sampleindex+1)/(double)5==anywheresoftware.b4a.keywords.Common.Floor((_sampleindex+1)/(double)5) && _sampleindex>0) { 
if (_tempunit.equals("")) { 
mostCurrent._lblmassavg.setText(anywheresoftware.b4a.keywords.Common.Round2(_averagetemp,(int) (3)));
 }else {
mostCurrent._lblmassavg.setText(anywheresoftware.b4a.keywords.Common.Round2(_averagetemp,(int) (1)));
 };
 };
_measuring = anywheresoftware.b4a.keywords.Common.False;
_lastreadtime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
return "";
}
/**
 * Text that does not parse leaves _massvalue unchanged, with the exception recorded on processBA.
 * The settings are saved either way.
 */
public static String  _edittextmass_textchanged(String _old,String _new) throws Exception{
try {
_massvalue = (double)(Double.parseDouble(mostCurrent._edittextmass.getText()));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5); }
;
_savetempsettings();
return "";
}
public static String  _edittextnum_textchanged(String _old,String _new) throws Exception{
// A typed 0 is replaced by 1, so the count field never holds zero.
if (mostCurrent._edittextnum.getText().equals(BA.NumberToString(0))) { 
mostCurrent._edittextnum.setText(1);
 };
_savetempsettings();
return "";
}
/**
 * Parses the calibration temperature. In one unit setting it is converted with 5*(t-32)/9, so an
 * entry of 68 is stored as 20. Unparsable text keeps the old value, and the settings are saved in
 * all cases.
 */
public static String  _edtextcalib_textchanged(String _old,String _new) throws Exception{
try {
_calibtemp = (double)(Double.parseDouble(mostCurrent._edtextcalib.getText()));
if (_tempunit.equals("")) { 
_calibtemp = (double) (5*(_calibtemp-32)/(double)9);
 };
 } 
       catch (Exception e4) {
			processBA.setLastException(e4); }
;
_savetempsettings();
return "";
}
/**
 * Puts the Start button into its Stop state, persists that colour, and sets _measurestate to 1.
 */
public static String  _startmeasuring() throws Exception{
_measuring = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnstart.setText("Stop");
_isstartmode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnstart.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (69),(int) (0)));
_mainbtncolor = "255";
mostCurrent._statemanager.putSetting(mostCurrent.activityBA,"mainbtncolor",_mainbtncolor);
_measurestate = (int) (1);
return "";
}
/**
 * Gives the current instance new, unbound wrapper objects. It runs before activity_create on every
 * creation, and the layout load and the Initialize calls there bind these wrappers to real views.
 */
public static String  _globals() throws Exception{
mostCurrent._ad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._timerbutton = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timerreview1 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timerreview2 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timercalib = new anywheresoftware.b4a.objects.Timer();
mostCurrent._settingsmap = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._stringutils = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._btnreset = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnclear = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnstart = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblcalibtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmass = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmassunit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcalibnum = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcalibmass = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcalibmassnum = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittextmass = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittextnum = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblcalibmasst1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcalibmassnumt1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsettings = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsplash = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblhelp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scrollinfo = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scrollhelp = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlmass = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._radiobutton1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiobutton2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._lbltitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlcalibmass = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcalibmassnum = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsetunits = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblsetunits = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsetunits1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._radiobutton3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiobutton4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._lblscreen = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblscreentext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlscreen = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblproversion1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlproversion = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnproversion1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnproversion2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlreview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblreview = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnreview1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnreview2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblscreentitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlmassavg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblmassavg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmassunitavg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmassavgavg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._layoutvalues = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._slidemenu = new com.talrodex.accuratethermomenterfree.slidemenu();
mostCurrent._lblbat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbattxt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllatesttemptime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btncalib = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edtextcalib = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btngo = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Starts from 16 and maps the four device classes to 12, 16, 20 and 32. An unmatched class keeps
 * 16.
 */
public static String  _settextsizefordevice() throws Exception{
_fontsize = (float) (16);
switch (BA.switchObjectToInt(_deviceclass,"Smartphone 3.5","Smartphone 5","Tablet 7","Tablet 10")) {
case 0:
_fontsize = (float) (12);
 break;
case 1:
_fontsize = (float) (16);
 break;
case 2:
_fontsize = (float) (20);
 break;
case 3:
_fontsize = (float) (32);
 break;
}
;
return "";
}
public static String  _loadhelptext() throws Exception{
_helptext = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"helptext.txt");
return "";
}
public static String  _loadinfotext() throws Exception{
_infotext = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"infotext.txt");
return "";
}
/**
 * Reads time, temperature and unit from indexes 0, 1 and 2, which is the order the writers in
 * _activity_create use. A file with fewer entries makes Get throw out of this method.
 */
public static String  _loadservicevals() throws Exception{
anywheresoftware.b4a.objects.collections.List _vallist = null;
_vallist = new anywheresoftware.b4a.objects.collections.List();
_vallist.Initialize();
_vallist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Servicevals.dat");
_servicetime = (long) (BA.ObjectToLongNumber(_vallist.Get((int) (0))));
_servicetemp = (double) (BA.ObjectToNumber(_vallist.Get((int) (1))));
_serviceunit = BA.ObjectToString(_vallist.Get((int) (2)));
return "";
}
/**
 * Indexes 0 and 1 are read unguarded. Indexes 2 to 4 each fall back when missing, and the file is
 * rewritten with the current values, so the next load finds all five entries.
 */
public static String  _loadtempsettings() throws Exception{
anywheresoftware.b4a.objects.collections.List _vallist = null;
String _unit = "";
double _temp = 0;
long _time = 0L;
_vallist = new anywheresoftware.b4a.objects.collections.List();
_vallist.Initialize();
_vallist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"TempSettings.dat");
_calibtemp = (double) (BA.ObjectToNumber(_vallist.Get((int) (0))));
_offsettemp = (double) (BA.ObjectToNumber(_vallist.Get((int) (1))));
// older files may not hold the following values
try {
_unit = BA.ObjectToString(_vallist.Get((int) (2)));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
_savetempsettings();
 };
_tempunit = _unit;
mostCurrent._lblmassunit.setText(_tempunit);
try {
_temp = (double) (BA.ObjectToNumber(_vallist.Get((int) (3))));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
_savetempsettings();
 };
_currenttemp = _temp;
try {
_time = (long) (BA.ObjectToLongNumber(_vallist.Get((int) (4))));
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
_savetempsettings();
// With no stored time, _latesttemptime becomes 0, and the check below then shows the "---"
// placeholders instead of a stale value.
_time = 0L;
 };
_latesttemptime = _time;
if (_latesttemptime==0) { 
mostCurrent._lblmass.setText("---");
mostCurrent._lbllatesttemptime.setText("--- ---");
 }else {
mostCurrent._lblmass.setText(_currenttemp);
mostCurrent._lbllatesttemptime.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(_latesttemptime)+"  "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_latesttemptime));
 };
return "";
}
/**
 * Sets every process-wide value once per process. Where a field is assigned twice, the second
 * assignment is the one that stays: calibration allowed, start mode on, offset -2 and buffer
 * length 10.
 */
public static String  _process_globals() throws Exception{
_apptitle = "";
_apptitle = BA.__b(new byte[] {}, 258290);
_appsubtitle = "";
_appsubtitle = BA.__b(new byte[] {}, 580666);
_fontsize = (float) (0);
_helptext = "";
_infotext = "";
_deviceclass = "";
_logwriter = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_logreader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_logready = anywheresoftware.b4a.keywords.Common.False;
_measurestate = (int) (0);
_measurestate = (int) (0);
_screenchanged = anywheresoftware.b4a.keywords.Common.False;
_screenchanged = anywheresoftware.b4a.keywords.Common.False;
_wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_servicestartpending = false;
_servicestartpending = false;
_sparea = false;
_sparea = false;
_showcalibinstructions = false;
_showcalibinstructions = false;
_measuring = false;
_measuring = false;
_spareb = false;
_spareb = false;
_booltext = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
_sampletimes = new long[(int) (10000)];
_samplestart = 0L;
_pausetime = 0L;
_caliballowed = false;
_caliballowed = anywheresoftware.b4a.keywords.Common.True;
_calibdone = false;
_calibdone = anywheresoftware.b4a.keywords.Common.False;
_lastreadtime = 0L;
_lastsavetime = 0L;
_massvalue = 0;
_massvalue = 0;
_calibtemp = 0;
_calibtemp = 0;
_offsettemp = 0;
_offsettemp = (double) (-2);
_prevreading = 0;
_sumtemp = 0;
_mintemp = 0;
_maxtemp = 0;
_lastcalctemp = 0;
_lastcalctemp = 0;
_currenttemp = 0;
_currenttemp = 0;
_latesttemptime = 0L;
_latesttemptime = 0L;
_servicetime = 0L;
_servicetime = 0L;
_servicetemp = 0;
_servicetemp = 0;
_serviceunit = "";
_serviceunit = BA.__b(new byte[] {}, 931889);
_isstartmode = false;
_isstartmode = anywheresoftware.b4a.keywords.Common.True;
_readyflag = false;
_readyflag = anywheresoftware.b4a.keywords.Common.True;
_sparea = false;
_sparea = false;
_altflag = false;
_altflag = anywheresoftware.b4a.keywords.Common.False;
_hiddenflag = false;
_hiddenflag = anywheresoftware.b4a.keywords.Common.True;
_mainbtncolor = "";
_mainbtncolor = BA.__b(new byte[] {}, 737812);
_extratext = "";
_extratext = BA.__b(new byte[] {}, 501523);
_calibbtncolor = "";
_calibbtncolor = BA.__b(new byte[] {}, 668330);
_currentscreen = "";
_currentscreen = BA.__b(new byte[] {}, 395461);
_previousscreen = "";
_previousscreen = BA.__b(new byte[] {}, 108807);
_olderscreen = "";
_olderscreen = BA.__b(new byte[] {}, 262365);
_review1clicked = false;
_review1clicked = false;
_review2clicked = false;
_review2clicked = false;
_sparec = false;
_sparec = false;
_spared = false;
_spared = false;
_bufferlen = 0;
// This must come before the buffer allocations below, which all take their length from _bufferlen.
_bufferlen = (int) (10);
_sparecount = 0;
_tempbufa = new double[_bufferlen];
_tempbufb = new double[_bufferlen];
_tempbufc = new double[_bufferlen];
_tempbufd = new double[_bufferlen];
_tempbufe = new double[_bufferlen];
_tempbuff = new double[_bufferlen];
_temploga = new double[(int) (10000)];
_templogb = new double[(int) (10000)];
_templogc = new double[(int) (10000)];
_tempbufg = new double[_bufferlen];
_tempbufh = new double[_bufferlen];
_tempbufi = new double[_bufferlen];
_timeloga = new long[(int) (10000)];
_timebufa = new long[_bufferlen];
_timebufb = new long[_bufferlen];
_tempbufj = new double[_bufferlen];
_tempbufk = new double[_bufferlen];
_tempbufl = new double[_bufferlen];
_samplecount = 0;
_samplecount = 0;
_sampleindex = 0;
_sampleindex = 0;
_readings = new double[(int) (10000)];
_readings[(int) (0)] = 0;
_tempunit = "";
_tempunit = BA.__b(new byte[] {}, 72228);
_averaging = false;
_averagetemp = 0.0;
_sampleids = new int[(int) (10000)];
_sampleflags = new int[(int) (10000)];
_samplelabels = new int[(int) (10000)];
_samplestamp = 0L;
_laststamp = 0L;
_sparestamp = 0L;
return "";
}
/**
 * After a unit switch, converts the shown reading with t*1.8+32, so 20 becomes 68.0. The
 * placeholder "---" is left alone. Other label text that is not a number makes parseDouble throw
 * out of the handler.
 */
public static String  _radiobutton1_checkedchange(boolean _checked) throws Exception{
double _converted = 0;
if (mostCurrent._radiobutton1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tempunit = "";
 }else {
_tempunit = "";
 };
if (mostCurrent._lblmass.getText().equals("---")!=anywheresoftware.b4a.keywords.Common.True) { 
_converted = (double) (Double.parseDouble(mostCurrent._lblmass.getText())*1.8+32);
mostCurrent._lblmass.setText(anywheresoftware.b4a.keywords.Common.Round2(_converted,(int) (1)));
 };
mostCurrent._lblmassunit.setText(_tempunit);
mostCurrent._lblmassunitavg.setText(_tempunit);
_savetempsettings();
return "";
}
/**
 * The reverse of _radiobutton1_checkedchange: (t-32)*5/9, so 68 becomes 20.0. This also skips
 * "---" and persists the new unit.
 */
public static String  _radiobutton2_checkedchange(boolean _checked) throws Exception{
double _converted = 0;
if (mostCurrent._radiobutton2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tempunit = "";
 }else {
_tempunit = "";
 };
if (mostCurrent._lblmass.getText().equals("---")!=anywheresoftware.b4a.keywords.Common.True) { 
_converted = (double) ((Double.parseDouble(mostCurrent._lblmass.getText())-32)*5/(double)9);
mostCurrent._lblmass.setText(anywheresoftware.b4a.keywords.Common.Round2(_converted,(int) (1)));
 };
mostCurrent._lblmassunit.setText(_tempunit);
mostCurrent._lblmassunitavg.setText(_tempunit);
_savetempsettings();
return "";
}
/**
 * Chooses the display from the service state. Calibration that is stable blanks the reading,
 * unstable calibration shows "---", and a result shows displayTemp with its time. Otherwise "---"
 * is shown. The level text is refreshed at the end in every case.
 */
public static String  _refreshdata() throws Exception{
if (mostCurrent._backthermo.calibrationMode==anywheresoftware.b4a.keywords.Common.True && mostCurrent._backthermo.stable) { 
mostCurrent._lblmass.setText("");
mostCurrent._lblbattxt.setText(mostCurrent._backthermo.levelText);
 }else if(mostCurrent._backthermo.calibrationMode==anywheresoftware.b4a.keywords.Common.True && mostCurrent._backthermo.stable==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lblmass.setText("---");
mostCurrent._lblbattxt.setText(mostCurrent._backthermo.levelText);
 }else if(mostCurrent._backthermo.hasResult) { 
mostCurrent._lblmass.setText(mostCurrent._backthermo.displayTemp);
// lastTimeText holds epoch milliseconds as text. It is parsed once each for the date, the time and
// _latesttemptime.
mostCurrent._lbllatesttemptime.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date((long) (Double.parseDouble(mostCurrent._backthermo.lastTimeText)))+"  "+anywheresoftware.b4a.keywords.Common.DateTime.Time((long) (Double.parseDouble(mostCurrent._backthermo.lastTimeText))));
_latesttemptime = (long) (Double.parseDouble(mostCurrent._backthermo.lastTimeText));
_currenttemp = mostCurrent._backthermo.displayTemp;
_savetempsettings();
 }else {
mostCurrent._lblmass.setText("---");
 };
mostCurrent._lblbattxt.setText(mostCurrent._backthermo.levelText);
return "";
}
// copies the displayed state into the background service
public static String  _savestate() throws Exception{
// The label must hold a number here. Texts such as "---" or a blank make parseDouble throw.
mostCurrent._backthermo.displayTemp = (double) (Double.parseDouble(mostCurrent._lblmass.getText()));
mostCurrent._backthermo.statusText = mostCurrent._btnstart.getText();
mostCurrent._backthermo.levelText = mostCurrent._lblbattxt.getText();
return "";
}
/**
 * Writes the five values in the order that _loadtempsettings reads: calibration, offset, unit,
 * current temperature and time. Changing the order on one side alone shifts every value after it.
 */
public static String  _savetempsettings() throws Exception{
anywheresoftware.b4a.objects.collections.List _vallist = null;
_vallist = new anywheresoftware.b4a.objects.collections.List();
_vallist.Initialize();
_vallist.Add((Object)(_calibtemp));
_vallist.Add((Object)(_offsettemp));
_vallist.Add((Object)(_tempunit));
_vallist.Add((Object)(_currenttemp));
_vallist.Add((Object)(_latesttemptime));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"TempSettings.dat",_vallist);
_vallist.Clear();
return "";
}
/**
 * Sets the panel and the label to the measured text height so the scroll view can reach the last
 * line. It then scrolls back to the top and lets queued UI messages run.
 */
public static String  _showhelptext() throws Exception{
float _textheight = 0f;
mostCurrent._lblhelp.setText(_helptext);
_textheight = (float) (mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblhelp.getObject()),_helptext));
mostCurrent._scrollhelp.getPanel().setHeight((int) (_textheight));
mostCurrent._lblhelp.setHeight((int) (_textheight));
mostCurrent._scrollhelp.setScrollPosition((int) (0));
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * The same sizing as for the help text, applied to the info label and scroll view.
 */
public static String  _showinfotext() throws Exception{
float _textheight = 0f;
mostCurrent._lblinfo.setText(_infotext);
_textheight = (float) (mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblinfo.getObject()),_infotext));
mostCurrent._scrollinfo.getPanel().setHeight((int) (_textheight));
mostCurrent._lblinfo.setHeight((int) (_textheight));
mostCurrent._scrollinfo.setScrollPosition((int) (0));
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
public static String  _slidemenu_click(Object _tag) throws Exception{
// remember the screen history for the Back key
_olderscreen = _previousscreen;
_previousscreen = _currentscreen;
// Tags 1 to 4 show main, info, help or settings and hide the others. An unknown tag still shifts
// the history but changes no panel.
switch (BA.switchObjectToInt(_tag,(Object)(1),(Object)(2),(Object)(3),(Object)(4))) {
case 0:
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
_screenchanged = anywheresoftware.b4a.keywords.Common.True;
_currentscreen = "Main";
 break;
case 1:
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
_screenchanged = anywheresoftware.b4a.keywords.Common.True;
_currentscreen = "Info";
 break;
case 2:
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblhelp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
_screenchanged = anywheresoftware.b4a.keywords.Common.True;
_currentscreen = "Help";
 break;
case 3:
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
_screenchanged = anywheresoftware.b4a.keywords.Common.True;
_currentscreen = "Settings";
 break;
}
;
return "";
}
/**
 * Polled every 500 ms. The instructions appear on the first tick after the calibration button is
 * tapped, and the returned button choice is not used.
 */
public static String  _timerbtncalib_tick() throws Exception{
int _msgret = 0;
if (_showcalibinstructions) { 
// show the message only once
_showcalibinstructions = anywheresoftware.b4a.keywords.Common.False;
_msgret = anywheresoftware.b4a.keywords.Common.Msgbox2("Enter ambient temperature and press the Go button. Then turn the device screen off and leave it alone For at least 20 minutes","Calibration instructions","","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
return "";
}
/**
 * Disables its timer before launching, so the store page opens only once per tap.
 */
public static String  _timerbtnreview1_tick() throws Exception{
IntentWrapper _in1 = null;
if (_review1clicked) { 
mostCurrent._timerreview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_in1 = new IntentWrapper();
_in1.Initialize("android.intent.action.VIEW","market://details?id=com.talrodex.accuratethermomenterfree");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in1.getObject()));
 };
return "";
}
/**
 * Stops and unschedules the service before finishing the activity, so measuring does not go on
 * after the user leaves through this button.
 */
public static String  _timerbtnreview2_tick() throws Exception{
if (_review2clicked) { 
mostCurrent._timerreview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CancelScheduledService(mostCurrent.activityBA,(Object)(mostCurrent._backthermo.getObject()));
anywheresoftware.b4a.keywords.Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._backthermo.getObject()));
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _timerbut_tick() throws Exception{
// starts the service once per request
if (_servicestartpending) { 
// Stamps the read time and clears the flag before starting the service, so the next 500 ms tick
// does not start it again.
_lastreadtime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_servicestartpending = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._backthermo.getObject()));
 };
return "";
}
}
