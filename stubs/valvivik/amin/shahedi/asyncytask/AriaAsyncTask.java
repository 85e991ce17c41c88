// Stands in for the AriaAsyncTask B4A library: an android.os.AsyncTask whose steps run the caller's subs.
package valvivik.amin.shahedi.asyncytask;

import android.os.AsyncTask;

import anywheresoftware.b4a.BA;

public class AriaAsyncTask {
    private BA ba;
    private String ev;
    private Task task;

    /** Keeps a task that is still running, so its status survives a new Initialize. */
    public void Initialize(BA ba, String EventName) {
        this.ba = ba;
        this.ev = EventName.toLowerCase(BA.cul);
    }

    /** 0 before the first Run, 2 while a task runs, 1 once it has finished or been cancelled. */
    public int GetStatus() {
        if (task == null)
            return 0;
        return task.getStatus() == AsyncTask.Status.FINISHED || task.isCancelled() ? 1 : 2;
    }

    /** Starts a new task: _onpreexecute, _doinbackground(Params) on a worker thread, then _onpostexecute(result). */
    public void Run(Object[] Params) {
        task = new Task();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Params);
    }

    public boolean Cancel(boolean MayInterruptIfRunning) {
        return task != null && task.cancel(MayInterruptIfRunning);
    }

    boolean isCancelled() {
        return task != null && task.isCancelled();
    }

    /** Called from the worker thread; raises _onprogressupdate(value) on the main thread. */
    void publish(int value) {
        task.progress(value);
    }

    private class Task extends AsyncTask<Object, Integer, Object> {
        @Override
        protected void onPreExecute() {
            ba.raiseEvent(AriaAsyncTask.this, ev + "_onpreexecute");
        }

        @Override
        protected Object doInBackground(Object... params) {
            // the work goes on while the activity is paused
            return ba.raiseEvent2(AriaAsyncTask.this, true, ev + "_doinbackground", false, (Object) params);
        }

        void progress(int value) {
            publishProgress(value);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            ba.raiseEvent(AriaAsyncTask.this, ev + "_onprogressupdate", values[0]);
        }

        @Override
        protected void onPostExecute(Object result) {
            ba.raiseEvent(AriaAsyncTask.this, ev + "_onpostexecute", result);
        }
    }
}
