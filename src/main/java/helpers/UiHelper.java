/*
 * Lazily created singleton that owns a Handler and two shared progress dialogs, alongside utility
 * methods for bitmaps, sharing, unit conversion and touch feedback. UI work is wrapped in
 * BitmapReadyCallback actions and sent through postAction to the handler, whose callback executes
 * each one. Dialog creation, updates and dismissal therefore run in posting order on the handler's
 * thread. The show and dismiss actions coordinate only through the downloadDialog and
 * progressDialog fields: a show builds a dialog when its field is null, and a dismiss sets the
 * field back to null.
 */
package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

import common.BitmapReadyCallback;
import common.ClickListener;
import common.ControllerCallback;
import common.LoadCallback;
import common.TouchListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import love.photo.frame.editor.R;

import photo.editor.callbacks.DelayedVisibilityRunnable;

import logging.Logger;

public final class UiHelper {
    public static UiHelper instance = null;
    /**
     * A Handler built without a Looper binds to the looper of the constructing thread. So the
     * thread that first calls getInstance decides where every posted action runs, and that thread
     * must have a looper.
     */
    public final Handler handler = new Handler(new MessageCallback());
    public ProgressDialog downloadDialog = null;
    public ProgressDialog progressDialog = null;

    // Runs every posted action on the handler's thread.
    public final class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // Each message must carry a BitmapReadyCallback in obj. postAction always sends one,
            // and any other object would fail this cast.
            BitmapReadyCallback action = (BitmapReadyCallback) msg.obj;
            action.execute();
            return true;
        }
    }

    public static UiHelper getInstance() {
        if (instance == null) {
            instance = new UiHelper();
        }
        return instance;
    }

    /**
     * Blocks on the network and returns null when the URL cannot be read, because IOException is
     * swallowed. It also returns null when the content does not decode as an image. The permit-all
     * policy set below stays on the calling thread after the method returns.
     */
    public static Bitmap loadBitmapFromUrl(String link) {
        Bitmap bitmap = null;
        // Allows the network read on the calling thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        try {
            InputStream in = (InputStream) new URL(link).getContent();
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                // Closing in finally releases the stream even when decoding throws.
                in.close();
            }
        } catch (IOException e) {
        }
        return bitmap;
    }

    /**
     * Height comes before width in the parameters. Each axis scales independently, so aspect ratio
     * changes unless the targets match it: 400x200 scaled to 100x100 uses factors 0.25 and 0.5. A
     * null bitmap is returned as is.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        if (bitmap == null) {
            return bitmap;
        }
        int mWidth = bitmap.getWidth();
        int mHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / ((float) mWidth), ((float) newHeight) / ((float) mHeight));
        return Bitmap.createBitmap(bitmap, 0, 0, mWidth, mHeight, matrix, true);
    }

    /**
     * Rotates about the origin, and createBitmap sizes the result to the rotated bounds: a 90
     * degree turn of a 400x200 bitmap gives 200x400. A null source returns null.
     */
    public Bitmap rotateBitmap(Bitmap source, float angle) {
        if (source == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public void shareFile(Context context, String filePath, String title, String message) {
        try {
            File file = new File(filePath);
            // The extension is the text after the last dot. A name with no dot makes lastIndexOf
            // return -1, so the whole name is looked up and the type is usually null.
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf(".") + 1));
            Intent shareLocalPhotoIntent = new Intent();
            shareLocalPhotoIntent.setAction("android.intent.action.SEND");
            shareLocalPhotoIntent.setType(type);
            shareLocalPhotoIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
            shareLocalPhotoIntent.putExtra("android.intent.extra.SUBJECT", title);
            shareLocalPhotoIntent.putExtra("android.intent.extra.TEXT", message);
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY. If no activity can take the share
            // intent, the method opens this app's store page instead.
            if (context.getPackageManager().queryIntentActivities(shareLocalPhotoIntent, 65536).size() > 0) {
                context.startActivity(Intent.createChooser(shareLocalPhotoIntent, context.getResources().getString(R.string.pc_title_share_file)));
                return;
            }
            openPlayStore(context, context.getPackageName());
        } catch (Exception e) {
            // Any exception, including one from the store fallback, is logged here and not
            // rethrown.
            Logger.error("", "shareImageAndText error = " + e.toString());
        }
    }

    /**
     * Tries the market: scheme first and falls back to the web store URL if starting that activity
     * throws. An exception from the fallback reaches the caller.
     */
    public void openPlayStore(Context context, String appName) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appName)));
        } catch (Exception e) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
        }
    }

    public void executeTask(LoadCallback loadCallback, ControllerCallback controllerCallback) {
        // The task is posted rather than started directly, so it begins on the handler's thread
        // after any actions already queued.
        postAction(new TaskRunner(loadCallback, controllerCallback));
    }

    public void postAction(BitmapReadyCallback action) {
        Handler handler = this.handler;
        // Every message uses code 0. The callback ignores the code and runs the attached action.
        handler.sendMessage(handler.obtainMessage(0, action));
    }

    public void showLoadingDialog(Activity activity) {
        // The finishing check happens at post time. ShowLoadingAction does not check again when it
        // runs.
        if (activity != null && !activity.isFinishing()) {
            postAction(new ShowLoadingAction(this, activity));
        }
    }

    public void dismissLoadingDialog() {
        // Because dismissal is posted too, it runs after any show that was posted before it and
        // never overtakes it.
        postAction(new DismissLoadingAction());
    }

    public static int dpToPx(Context context, int dp) {
        // Uses the system display density and truncates toward zero: 10 dp at density 2.625 gives
        // 26 px, not 26.25.
        DisplayMetrics localDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (localDisplayMetrics.density * dp);
    }

    /**
     * Same truncating conversion as dpToPx.
     */
    public static int dpToPxNoContext(int paramInt) {
        Resources localResources = Resources.getSystem();
        DisplayMetrics localDisplayMetrics = localResources.getDisplayMetrics();
        return (int) (paramInt * localDisplayMetrics.density);
    }

    public static void setPressAnimation(final Context context, View view) {
        // Replaces any existing touch listener. The press animation restarts on every touch event,
        // moves included. Returning false lets the view still run its normal touch and click
        // handling.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.press));
                return false;
            }
        });
    }

    public void setTouchFeedback(View view, TouchListener listener) {
        // The new TouchFeedbackListener replaces any touch listener the view already had.
        view.setOnTouchListener(new TouchFeedbackListener(listener));
    }

    public void setScaleFeedback(View view, ClickListener listener) {
        setTouchFeedback(view, new ScaleFeedback(view, listener));
    }

    public void setScaleFeedbackNoReset(View view, ClickListener listener) {
        setTouchFeedback(view, new ScaleFeedbackNoReset(view, listener));
    }

    public static void showNoInternetDialog(final Context context) {
        final Dialog dialog = new Dialog(context, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.dialog_internet);
        dialog.setCancelable(false);
        // The dialog is 80% of the screen width, so a 1080 px screen gives 864 px. The height
        // argument -2 is LayoutParams.WRAP_CONTENT.
        int width = (int) (((double)context.getResources().getDisplayMetrics().widthPixels) * 0.8);
        dialog.getWindow().setLayout(width, -2);
        dialog.getWindow().setBackgroundDrawableResource(17170445);
        final TextView textView = (TextView) dialog.findViewById(R.id.tvRetry);
        final SpinKitView loadingView = dialog.findViewById(R.id.pbLoadingNoInternet);
        // setPressAnimation does not consume events, so the click listener set next still fires.
        setPressAnimation(context, textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                // new Handler() binds to the thread running the click, the UI thread. After 1000
                // ms it passes the dialog and both views to DelayedVisibilityRunnable with
                // argument 1.
                new Handler().postDelayed(new DelayedVisibilityRunnable(dialog, loadingView, textView, 1), 1000);
            }
        });
        dialog.show();
    }

    /**
     * An inner class, so it reads and clears the outer helper's progressDialog. The field is
     * cleared in finally even if dismiss throws, so the next show builds a new dialog.
     */
    public final class DismissLoadingAction implements BitmapReadyCallback {
        @Override
        public void execute() {
            if (progressDialog != null && progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                } finally {
                    progressDialog = null;
                }
            }
        }
    }
}
