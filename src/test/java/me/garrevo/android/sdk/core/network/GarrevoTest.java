/*
 * Tests the tracker's event store and EventSendService. setUp makes AsyncTask work run inline on
 * the calling thread, configures Garrevo and stores the app key "key". run() builds a new service,
 * starts it, and drains the main looper, so each call finishes one full pass of registration,
 * sending and alarm scheduling. Preferences and RegistrationState are per-application instances,
 * so what one run stores is what the next run reads.
 */
package me.garrevo.android.sdk.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import me.garrevo.android.sdk.core.Garrevo;
import me.garrevo.android.sdk.core.GarrevoConfig;
import me.garrevo.android.sdk.core.data.Preferences;
import me.garrevo.android.sdk.core.data.RegistrationState;
import me.garrevo.android.sdk.core.storage.EventStore;
import me.garrevo.android.sdk.core.util.DeviceInfo;
import me.garrevo.android.sdk.core.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;


@RunWith(RobolectricTestRunner.class)
public class GarrevoTest {
    private Application app;
    private Preferences prefs;

    @Before
    public void setUp() {
        // Runs each AsyncTask on the calling thread, so the service's background work completes
        // inside startCommand.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        prefs = Preferences.getInstance(app);
        Garrevo.with(app, new GarrevoConfig());
        prefs.setAppKey("key");
    }

    private void run() {
        // A fresh service instance with start id 1 each time; the state it reads lives in
        // preferences, not in the service.
        Robolectric.buildService(EventSendService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wrapperKeepsWhatItIsGivenAndTheServiceRegistersThenSendsIt() throws Exception {
        // Clears the key from setUp so the wrapper's initTracker is the one that supplies it.
        prefs.setAppKey(null);
        me.garrevo.b4a.Garrevo garrevo = new me.garrevo.b4a.Garrevo();
        garrevo.initTracker(new BA(app, null, null, "daldarex.tebyan.net", "test"), "key");
        assertEquals(EventSendService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        garrevo.addTag("reader");
        Map properties = new Map();
        properties.Initialize();
        properties.Put("book", "12");
        garrevo.trackEvents("open", properties);
        garrevo.startView("main");
        garrevo.stopView("main");
        garrevo.trackFATALException("crash", new IllegalStateException("broken"));
        // Events are kept as JSON text in the "garrevo-events" file, so each call's data can be
        // found there before any send.
        String kept = new String(Files.readAllBytes(new File(app.getFilesDir(), "garrevo-events").toPath()));
        assertTrue(kept.contains("[\"reader\"]") && kept.contains("{\"book\":\"12\"}") && kept.contains("\"name\":\"main\"")
                && kept.contains("broken") && kept.contains("fatal"));

        // The first run only registers and the four stored events remain; the second run sends
        // them all.
        run();
        assertTrue(prefs.isRegistered());
        assertEquals(4, EventStore.getEventCount());
        run();
        assertEquals(0, EventStore.getEventCount());
    }

    @Test
    public void registrationStartsThenRegistersOnARunMoreThanTwoSecondsLater() {
        // The first run only starts registration, and a second run right after it does not
        // complete it.
        prefs.setDeviceInfo(DeviceInfo.get(app));
        run();
        assertTrue(RegistrationState.getInstance(app).isStarted());
        run();
        assertFalse(prefs.isRegistered());
        // Backdating the start by 3 seconds puts it more than two seconds in the past, so the next
        // run registers.
        RegistrationState.getInstance(app).setStartTime(Utils.now() - 3);
        run();
        assertTrue(prefs.isRegistered());
    }

    @Test
    public void eventsAreSentOnlyOnceTheSendIntervalHasPassed() {
        prefs.setRegistered(true);
        Garrevo.trackEvent("first");
        // With no earlier send time, the first run sends at once; an event tracked just after
        // stays until the last send time is pushed 60 seconds back.
        run();
        assertEquals(0, EventStore.getEventCount());
        Garrevo.trackEvent("second");
        run();
        assertEquals(1, EventStore.getEventCount());
        prefs.setLastSendTime(Utils.now() - 60);
        run();
        assertEquals(0, EventStore.getEventCount());
    }

    @Test
    public void idleRunSchedulesTheAlarmOnlyWhenItsIntervalChanged() {
        prefs.setRegistered(true);
        run();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // The first idle run schedules a repeating alarm every fifteen minutes.
        assertEquals(AlarmManager.INTERVAL_FIFTEEN_MINUTES, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());
        // getNextScheduledAlarm took it off the list.
        run();
        // The second run, with the interval unchanged, schedules no new alarm.
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }
}
