/*
 * Runs as a background Android service that, on a repeating schedule, estimates the surrounding
 * temperature from the battery temperature broadcast. Battery and screen events fill static arrays
 * and fields, with times counted from startTime. Each scheduled start registers the accelerometer
 * for one sample. That sample sets a motion flag and, when the screen has stayed off and the phone
 * has lain still, turns the newest battery reading into a displayed temperature (or a calibration
 * offset) and writes it to a file. onCreate raises service_create, which wires the listeners and
 * copies settings from the main module; onDestroy raises service_destroy, which cancels the
 * schedule and stops them.
 */
package com.talrodex.accuratethermomenterfree;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;

public class backthermo extends Service {

	/**
	 * Points to the running instance between onCreate and onDestroy and is null otherwise, so any
	 * code that reaches mostCurrent.mainModule needs the service to be alive.
	 */
	static backthermo mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;
	public Common __c = null;
	public main mainModule = null;
	public statemanager stateManager = null;
    public static Class<?> getObject() {
		return backthermo.class;
	}
	@Override
    public void onCreate() {
    	mostCurrent = this;
        // processBA lives for the whole process, so main's process globals and the sub lookup
        // table are set up only on the first create; later creates reuse them.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.talrodex.accuratethermomenterfree", "com.talrodex.accuratethermomenterfree.backthermo");
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart uses to find service_start and check how many
            // parameters it takes.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.talrodex.accuratethermomenterfree.backthermo", processBA, _service);
        }
        BA.LogInfo("** Service (backthermo) Create **");
        // Dispatches to _service_create, which needs processBA and mostCurrent to be set above.
        processBA.raiseEvent(null, "service_create");
        
    }
@Override
	public void onStart(Intent intent, int startId) {
		handleStart(intent);
	}
  @Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleStart(intent);
		// The system will not recreate the service by itself after killing it, so later runs come
		// only from the start that _service_start schedules.
		return android.app.Service.START_NOT_STICKY;
	}
private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (backthermo) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// If the start handler takes an intent, the real intent is passed in. A start from
    		// backthermo_BR nests the broadcast under the internal extra, so that one is
    		// unwrapped; with a null intent the wrapper stays empty.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else 
    					iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		} else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public IBinder onBind(Intent intent) {
		return null;
	}
@Override
	public void onDestroy() {
        // The destroy event is raised while processBA.service and mostCurrent are still set, and
        // the activity is marked paused only afterwards.
        BA.LogInfo("** Service (backthermo) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        
	}

public static String refreshMain() throws Exception{
 // Refreshdata on the main module is called only while that module is not paused.
 if (Common.IsPaused(processBA, mostCurrent.mainModule.getObject())==false) {
  Common.CallSubNew(backthermo.processBA, mostCurrent.mainModule.getObject(), "Refreshdata");
 };
 return "";
}
public static PhoneEvents phoneEvents = null;
public static Phone.PhoneSensors phoneSensors = null;
public static double displayTemp = 0;
public static String statusText = "";
public static String levelText = "";
public static long startTime = 0;
public static int minInterval = 0;
public static int sensorIndex = 0;
public static int batteryIndex = 0;
public static boolean sampleLimit = false;
public static boolean debugMode = false;
public static int intervalMinutes = 0;
public static double celsiusTemp = 0;
public static double tempOffset = 0;
public static boolean resetPending = false;
public static double[] accelX = null;
public static double[] accelY = null;
public static double[] accelZ = null;
public static int[] motionFlags = null;
public static long[] sensorTimes = null;
public static double[] sampleBuffer = null;
public static int[] batteryReadings = null;
public static long[] batteryTimes = null;
public static double[] ratios = null;
public static String tempUnit = "";
public static String lastTimeText = "";
public static long mainPauseTime = 0;
public static long screenOffTime = 0;
public static boolean screenOn = false;
public static boolean calibrationMode = false;
public static double baseTemp = 0;
public static boolean stable = false;
public static boolean hasResult = false;
/**
 * Initialize gives Name an empty string and ThreeValues false; toString renders the fields through
 * BA.
 */
public static class _sensordata{
public boolean IsInitialized;
public String Name;
public boolean ThreeValues;
public void Initialize() {
IsInitialized = true;
Name = "";
ThreeValues = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static String  _pe_batterychanged(int _percent,int _status,boolean _chargerplugged,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
// Only the latest reading is used, so the index starts again at 0 when the arrays are full.
backthermo.batteryIndex = (backthermo.batteryIndex+1)%backthermo.batteryReadings.length;
backthermo.levelText = BA.NumberToString(_percent);
// The temperature extra comes from the battery broadcast and is truncated to int before it is
// stored.
backthermo.batteryReadings[backthermo.batteryIndex] = (int)(BA.ObjectToNumber(_intent.GetExtra("temperature")));
// Times are kept relative to startTime, the same base as screenOffTime and sensorTimes, so the
// checks in the sensor handler can subtract them directly.
backthermo.batteryTimes[backthermo.batteryIndex] = Common.DateTime.getNow()-backthermo.startTime;
if (Common.IsPaused(processBA,mostCurrent.mainModule.getObject())==Common.False) { 
refreshMain();
 };
return "";
}
public static String  _pe_screenoff(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
backthermo.screenOffTime = Common.DateTime.getNow()-backthermo.startTime;
backthermo.screenOn = Common.False;
return "";
}
public static String  _pe_screenon(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
backthermo.screenOn = Common.True;
return "";
}
/**
 * Where a field is assigned twice, the second value stands. sensorIndex and batteryIndex start at
 * -1, so their first increment lands on 0, and intervalMinutes starts at 6.
 */
public static String  _process_globals() throws Exception{
backthermo.phoneEvents = new PhoneEvents();
backthermo.phoneSensors = new Phone.PhoneSensors();
backthermo.displayTemp = 0;
backthermo.statusText = "";
backthermo.levelText = "";
backthermo.startTime = (long) (0);
backthermo.minInterval = (int) (0);
backthermo.sensorIndex = (int) (0);
backthermo.sensorIndex = (int) (-1);
backthermo.batteryIndex = (int) (0);
backthermo.batteryIndex = (int) (-1);
backthermo.sampleLimit = Common.False;
backthermo.debugMode = Common.False;
backthermo.intervalMinutes = (int) (0);
backthermo.intervalMinutes = (int) (6);
backthermo.celsiusTemp = 0;
backthermo.tempOffset = 0;
backthermo.resetPending = Common.False;
// Every sample array holds 10000 entries and is indexed by sensorIndex or batteryIndex, which
// start again near 0 when they reach the end.
backthermo.accelX = new double[(int) (10000)];
;
backthermo.accelY = new double[(int) (10000)];
;
backthermo.accelZ = new double[(int) (10000)];
;
backthermo.motionFlags = new int[(int) (10000)];
;
backthermo.sensorTimes = new long[(int) (10000)];
;
backthermo.sampleBuffer = new double[(int) (10000)];
;
backthermo.batteryReadings = new int[(int) (10000)];
;
backthermo.batteryTimes = new long[(int) (10000)];
;
backthermo.ratios = new double[(int) (10000)];
;
backthermo.tempUnit = "";
backthermo.lastTimeText = "";
backthermo.mainPauseTime = (long) (0);
backthermo.screenOffTime = (long) (0);
backthermo.screenOn = Common.False;
backthermo.calibrationMode = Common.False;
backthermo.baseTemp = 0;
backthermo.stable = Common.False;
backthermo.stable = Common.False;
backthermo.hasResult = Common.False;
backthermo.hasResult = Common.False;
return "";
}
public static String  _sensor_sensorchanged(float[] _values) throws Exception{
backthermo.sensorIndex = backthermo.sensorIndex+1;
// When the arrays are full, the last three ratios and motion flags, which the checks below look
// back at, move to the front and the index goes on from 3.
if (backthermo.sensorIndex==backthermo.ratios.length) { 
// With sensorIndex at 10000, entries 9997 to 9999 are copied to 0 to 2, and the new sample is then
// written at index 3.
System.arraycopy(backthermo.ratios,backthermo.sensorIndex-3,backthermo.ratios,0,3);
System.arraycopy(backthermo.motionFlags,backthermo.sensorIndex-3,backthermo.motionFlags,0,3);
backthermo.sensorIndex = (int) (3);
 };
backthermo.accelX[backthermo.sensorIndex] = _values[(int) (0)];
backthermo.accelY[backthermo.sensorIndex] = _values[(int) (1)];
backthermo.accelZ[backthermo.sensorIndex] = _values[(int) (2)];
backthermo.sensorTimes[backthermo.sensorIndex] = Common.DateTime.getNow()-backthermo.startTime;
// The listener stops after a single reading, so each scheduled start yields one sample until
// _service_start registers the listener again.
backthermo.phoneSensors.StopListening(processBA);
backthermo.ratios[backthermo.sensorIndex] = backthermo.accelY[backthermo.sensorIndex]/backthermo.accelZ[backthermo.sensorIndex];
// a change in the Y/Z ratio between samples means the phone was moved
if (backthermo.sensorIndex>1) { 
// Squaring the difference makes the test hold for either sign, and it passes when the ratio
// changes by more than 0.1. Example: ratios of 0.50 and then 0.65 give 0.15² = 0.0225 > 0.01, so
// the flag is 1.
if ((float)(backthermo.ratios[backthermo.sensorIndex]-backthermo.ratios[backthermo.sensorIndex-1])*(float)(backthermo.ratios[backthermo.sensorIndex]-backthermo.ratios[backthermo.sensorIndex-1])>0.01) { 
backthermo.motionFlags[backthermo.sensorIndex] = (int) (1);
 }else {
backthermo.motionFlags[backthermo.sensorIndex] = (int) (0);
 };
 };
// only use the battery reading when the screen has been off long enough and the phone lay still
if (backthermo.sensorIndex>2) { 
// Four conditions must all hold. With intervalMinutes at 6 the limit is 6·30·6·1000 = 1,080,000
// ms: the battery reading must come more than that long after the screen went off, and the sample
// within that long of the reading. The screen must still be off, and the last three motion flags
// must be 0.
if (backthermo.batteryTimes[backthermo.batteryIndex]-backthermo.screenOffTime>(backthermo.intervalMinutes)*30*6*1000 && backthermo.sensorTimes[backthermo.sensorIndex]-backthermo.batteryTimes[backthermo.batteryIndex]<(backthermo.intervalMinutes)*30*6*1000 && backthermo.screenOn==Common.False && backthermo.motionFlags[backthermo.sensorIndex]==0 && backthermo.motionFlags[backthermo.sensorIndex-1]==0 && backthermo.motionFlags[backthermo.sensorIndex-2]==0) { 
// battery temperature is reported in tenths of a degree
if (backthermo.calibrationMode==Common.True) { 
// Calibration stores the gap to a known base temperature. With baseTemp 25.0 and a reading of 312,
// the offset is 25.0 − 31.2 = −6.2.
backthermo.tempOffset = backthermo.baseTemp-backthermo.batteryReadings[backthermo.batteryIndex]*0.1;
backthermo.stable = Common.True;
 }else {
// With that offset, a later reading of 300 gives 30.0 − 6.2 = 23.8 °C. Any unit other than "C" is
// shown as Fahrenheit: 32 + 1.8·23.8 = 74.84, rounded to 74.8.
backthermo.celsiusTemp = (backthermo.batteryReadings[backthermo.batteryIndex]*0.1)+backthermo.tempOffset;
if ((backthermo.tempUnit).equals("C")) { 
backthermo.displayTemp = Common.Round2(backthermo.celsiusTemp,1);
 }else {
backthermo.displayTemp = Common.Round2((32+1.8*backthermo.celsiusTemp),1);
 };
// startTime is added back, so the text holds an absolute time rather than an offset.
backthermo.lastTimeText = BA.NumberToString((backthermo.batteryTimes[backthermo.batteryIndex]+backthermo.startTime));
backthermo.hasResult = Common.True;
anywheresoftware.b4a.objects.collections.List _outlist = new anywheresoftware.b4a.objects.collections.List();
_outlist.Initialize();
_outlist.Add((Object)(backthermo.lastTimeText));
_outlist.Add((Object)(backthermo.displayTemp));
_outlist.Add((Object)(backthermo.tempUnit));
// The list holds the time, the temperature and the unit in that order, and anything reading
// Servicevals.dat depends on this order.
Common.File.WriteList(Common.File.getDirInternal(),"Servicevals.dat",_outlist);
_outlist.Clear();
 };
 };
 };
return "";
}
public static String  _service_create() throws Exception{
// The "PE" prefix routes the phone events to the _pe_ methods above.
backthermo.phoneEvents.Initialize(processBA,"PE");
backthermo.phoneSensors.Initialize(backthermo.phoneSensors.TYPE_ACCELEROMETER);
// The service carries on from the main module's state: the start time, offset, unit and sample
// index it holds at creation.
backthermo.startTime = mostCurrent.mainModule._lastreadtime;
backthermo.minInterval = mostCurrent.mainModule._minintervalsetting;
backthermo.sensorIndex = mostCurrent.mainModule._sampleindex;
backthermo.sampleLimit = mostCurrent.mainModule._samplelimitsetting;
backthermo.tempOffset = mostCurrent.mainModule._offsettemp;
backthermo.tempUnit = mostCurrent.mainModule._tempunit;
return "";
}
public static String  _service_destroy() throws Exception{
// This cancels the pending scheduled start and stops both listeners, so nothing feeds the arrays
// after destroy.
Common.CancelScheduledService(processBA,"");
backthermo.phoneSensors.StopListening(processBA);
backthermo.phoneEvents.StopListening();
Common.StopService(processBA,"");
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Schedules the next start intervalMinutes later, which is 360,000 ms for 6. The True argument
// lets that start also happen while the device sleeps.
Common.StartServiceAt(processBA,"",(Common.DateTime.getNow()+(long)(backthermo.intervalMinutes)*60*1000),Common.True);
// The "sensor" prefix routes each reading to _sensor_sensorchanged.
backthermo.phoneSensors.StartListening(processBA,"sensor");
return "";
}
public static class backthermo_BR extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Any broadcast received starts this service, and the original intent rides in the
		// internal extra for handleStart to unwrap.
		Intent in = new Intent(context, backthermo.class);
		if (intent != null)
			in.putExtra("b4a_internal_intent", intent);
		context.startService(in);
	}
}
}
