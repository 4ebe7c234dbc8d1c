/*
 * Starts a FilterController on AsyncTask's shared thread-pool executor with one
 * TaskProgressCallback. That callback's run step does the LoadCallback's load work and its finish
 * step reports onLoaded. The running controller is then handed to an optional ControllerCallback
 * so the caller can reach it. UiHelper.executeTask posts this object through its handler, so
 * execute itself runs on the handler's thread.
 */
package helpers;

import android.os.AsyncTask;

import common.BitmapReadyCallback;
import common.ControllerCallback;
import common.FilterController;
import common.LoadCallback;
import common.TaskProgressCallback;

public final class TaskRunner implements BitmapReadyCallback {
    public final LoadCallback loadCallback;
    public final ControllerCallback controllerCallback;

    public TaskRunner(LoadCallback loadCallback, ControllerCallback controllerCallback) {
        this.loadCallback = loadCallback;
        this.controllerCallback = controllerCallback;
    }

    @Override
    public void execute() {
        final FilterController controller = new FilterController();
        controller.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new TaskProgressCallback[]{new TaskProgressCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void run() {
                TaskRunner.this.loadCallback.load();
            }

            @Override
            public void onFinish() {
                LoadCallback callback = TaskRunner.this.loadCallback;
                controller.isCancelled();
                callback.onLoaded();
            }
        }});
        // The controller is handed over only after it has been queued on the pool, so its work may
        // already have started when the callback receives it.
        if (this.controllerCallback != null) {
            this.controllerCallback.onControllerReady(controller);
        }
    }
}
