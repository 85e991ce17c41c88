/*
 * Runs as the process's first service. On creation it builds the shared processBA once per
 * process, runs main's process-globals initializer by reflection, loads this class's subs and
 * initializes ServiceHelper. It then raises service_create only when StarterHelper allows it.
 * onStartCommand raises service_start in the same gated way, and onDestroy raises service_destroy
 * and marks the BA paused.
 */
package daldarex.tebyan.net;

import anywheresoftware.b4a.BA;

/** B4A's Starter service: the other modules wait until it has started (ServiceHelper.StarterHelper). */
public class starter extends android.app.Service {
    static starter mostCurrent;
    public static BA processBA;

    public static Class<?> getObject() {
		return starter.class;
	}

	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so a recreated service reuses the existing BA and skips the
        // one-time setup below.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "daldarex.tebyan.net", "daldarex.tebyan.net.starter");
            try {
                // main's initializeProcessGlobals is looked up from the package name at run time;
                // any failure is rethrown unchecked, which aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        processBA.service = this;
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
		processBA.setActivityPaused(false);
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
		}
    }
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
    	// The starter's own start releases the work that waits for it.
    	if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA)) {
    	    BA.LogInfo("** Service (starter) Start **");
    	    processBA.raiseEvent(null, "service_start");
    	}
		// START_NOT_STICKY: the system does not recreate the service after killing it unless a new
		// start is sent.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
