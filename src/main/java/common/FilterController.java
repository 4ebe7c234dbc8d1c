package common;

import android.os.AsyncTask;

/**
 * Background task that runs the TaskProgressCallback it is executed with: onStart and run on the
 * executor's thread, onFinish back on the main thread.
 */
@SuppressWarnings("deprecation")
public class FilterController extends AsyncTask<TaskProgressCallback, Void, TaskProgressCallback> {

    @Override
    protected TaskProgressCallback doInBackground(TaskProgressCallback... callbacks) {
        TaskProgressCallback callback = callbacks[0];
        callback.onStart();
        callback.run();
        return callback;
    }

    @Override
    protected void onPostExecute(TaskProgressCallback callback) {
        callback.onFinish();
    }
}
