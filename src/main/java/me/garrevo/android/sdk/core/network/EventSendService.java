/*
 * Runs on each start command a background check that decides whether queued events should go out
 * now, then on the main thread either starts an upload or pushes device registration forward, and
 * finally stops the service. The check skips work while the last send is within the configured
 * interval. When the store is empty and the device is registered, the check only keeps the alarm
 * schedule in line with the configured interval. The context is held weakly in a field set before
 * the task starts and read by both task steps. Failures at each step are reported with section,
 * class and method tags and then swallowed.
 */
package me.garrevo.android.sdk.core.network;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import me.garrevo.android.sdk.core.data.Preferences;
import me.garrevo.android.sdk.core.data.RegistrationState;
import me.garrevo.android.sdk.core.recievers.AlarmReceiver;
import me.garrevo.android.sdk.core.register.RegistrationStarter;
import me.garrevo.android.sdk.core.storage.EventStore;
import me.garrevo.android.sdk.core.util.DeviceInfo;
import me.garrevo.android.sdk.core.util.ErrorReporter;
import me.garrevo.android.sdk.core.util.Utils;

public class EventSendService extends Service {

    /**
     * Set in onStartCommand before the task is executed, because both task methods read it.
     */
    private WeakReference<Context> contextRef;

    public EventSendService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service runs only through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {

            contextRef = new WeakReference<>(getApplicationContext());
            new CheckSendingEventsAsyncTask().execute();

        } catch (Throwable e) {
            try {
                WeakHashMap<String, String> info = new WeakHashMap<>();
                info.put("SECTION", "SERVICE");
                info.put("CLASS", "EventSendService");
                info.put("METHOD", "onStartCommand");
                // A failure inside the reporter is also swallowed, so the method still returns its
                // start mode.
                ErrorReporter.report(info, e);
            } catch (Throwable t) {
            }
        }
        // Asks the system to recreate the service if it is killed while started; the task's
        // stopSelf ends it normally.
        return START_STICKY;
    }

    /**
     * doInBackground runs on a worker thread and its result is passed to onPostExecute on the main
     * thread.
     */
    private class CheckSendingEventsAsyncTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {

            Boolean shouldSendEvents = false;

            try {

                // The store must be ready before getEventCount is queried below.
                if (!EventStore.isInitialized())
                    EventStore.init(contextRef.get());

                // the send interval is kept in milliseconds, the timestamps in seconds
                if (Utils.now() - Preferences.getInstance(contextRef.get()).getLastSendTime() < Preferences.getInstance(getApplicationContext()).getSendInterval() / 1000)
                    shouldSendEvents = false;
                else if (EventStore.getEventCount() == 0 && Preferences.getInstance(contextRef.get()).isRegistered()) {
                    // Reschedules only on a mismatch: configured 60000 against scheduled 30000
                    // reschedules and records 60000, while equal values leave the alarm alone.
                    if (Preferences.getInstance(contextRef.get()).getAlarmInterval() != Preferences.getInstance(contextRef.get()).getScheduledAlarmInterval()) {

                        Utils.scheduleAlarm(contextRef.get(), AlarmReceiver.class, 231728925, Preferences.getInstance(contextRef.get()).getAlarmInterval());
                        // Records the interval just scheduled, so later runs skip rescheduling
                        // until the configured value changes.
                        Preferences.getInstance(contextRef.get()).setScheduledAlarmInterval(Preferences.getInstance(contextRef.get()).getAlarmInterval());
                    }
                    shouldSendEvents = false;
                } else {
                    // Reached once the interval has passed and either events are queued or the
                    // device is unregistered, so an unregistered device with an empty store still
                    // gets true and drives registration below.
                    shouldSendEvents = true;
                }

            } catch (Throwable e) {
                try {
                    WeakHashMap<String, String> info = new WeakHashMap<>();
                    info.put("SECTION", "SERVICE");
                    info.put("CLASS", "CheckSendingEventsAsyncTask");
                    info.put("METHOD", "doInBackground");
                    ErrorReporter.report(info, e);
                } catch (Throwable t) {
                }
                // Any failure yields false, so onPostExecute only stops the service.
                shouldSendEvents=false;
            }

            return shouldSendEvents;

        }


        @Override
        protected void onPostExecute(Boolean shouldSendEvents) {

            try {

                if (shouldSendEvents) {

                    if (Preferences.getInstance(contextRef.get()).isRegistered()) {

                        if (!EventStore.isInitialized())
                            EventStore.init(contextRef.get());

                        // Stores the send time before the upload starts. The interval check
                        // above then measures from this send.
                        Preferences.getInstance(contextRef.get()).setLastSendTime(Utils.now());
                        // Uploading happens only for registered devices; unregistered ones go
                        // through registration instead.
                        new SendEventsTask(EventSendService.this).execute();

                    } else if (Preferences.getInstance(contextRef.get()).canRegister()) {

                        // Changed device info is stored and a register request is sent at once.
                        if (DeviceInfo.hasChanged(contextRef.get())) {

                            Preferences.getInstance(contextRef.get()).setDeviceInfo(DeviceInfo.get(contextRef.get()));
                            new RegisterRequest(contextRef.get()).send();


                        } else {

                            if (!RegistrationState.getInstance(contextRef.get()).isStarted()) {
                                new RegistrationStarter(contextRef.get()).start();

                            } else {
                                // Resends only once a started registration is more than 2 seconds
                                // old: start 100 and now 103 resends, while now 102 waits for a
                                // later run.
                                if (Utils.now() - RegistrationState.getInstance(contextRef.get()).getStartTime() > 2) {
                                    // Device info is filled only when absent, so a stored value is
                                    // kept.
                                    if(Preferences.getInstance(contextRef.get()).getDeviceInfo()==null)
                                    Preferences.getInstance(contextRef.get()).setDeviceInfo(DeviceInfo.get(contextRef.get()));
                                    new RegisterRequest(contextRef.get()).send();

                                }
                            }
                        }

                    }
                }
            } catch (Throwable e) {
                try {
                    WeakHashMap<String, String> info = new WeakHashMap<>();
                    info.put("SECTION", "SERVICE");
                    info.put("CLASS", "CheckSendingEventsAsyncTask");
                    info.put("METHOD", "onPostExecute");
                    ErrorReporter.report(info, e);
                } catch (Throwable t) {
                }
            }
            // The check and its work are started; the service has nothing left to do.
            stopSelf();

        }


    }

}
