/*
 * Controls the editor's top bar with its back and save buttons. The constructor calls
 * SetAdData.getAdDataFromConfig, binds the views from the activity's window and registers this
 * object as the buttons' listener. Save asks the activity to save the frame. Back returns straight
 * away for premium users and otherwise goes through AdManager.showInterstitial, with a two-second
 * guard against repeated taps. setTopVisibility posts each show or hide and fades the bar in or
 * out.
 */
package love.photo.frame.editor.effect;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import photo.editor.callbacks.InterstitialBackListener;

import ads.AdManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.BitmapReadyCallback;
import common.BitmapUtils;
import common.ClickListener;
import ee.TopHost;

import app.util.AssetPaths;
import app.util.Prefs;

import java.util.Objects;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.adutils.SetAdData;

import helpers.UiHelper;

public class ToolsTop implements ClickListener {
    @BindView(R.id.btn_top_back)
    public ImageView btnBack;
    @BindView(R.id.btn_top_save)
    public ImageView btnSave;
    public PhotoEditorActivity activity;
    public TopHost callbacks;
    /**
     * Wall-clock time in milliseconds of the last back tap that got through; the starting 0 lets
     * the first tap pass.
     */
    public long lastBackClickTime = 0;
    @BindView(R.id.layoutTopPhotoEditor)
    public RelativeLayout layoutTopPhotoEditor;

    /**
     * Removes itself on its first global layout pass, so it runs once and does nothing else.
     */
    public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
        public final void onGlobalLayout() {
            BitmapUtils.removeLayoutListener(ToolsTop.this.layoutTopPhotoEditor, this);
        }

        public GlobalLayoutListener() {
        }
    }

    public ToolsTop(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
        this.callbacks = photoEditorActivity;
        SetAdData.getAdDataFromConfig(photoEditorActivity, false);
        // Binding must come before the next line, which reads layoutTopPhotoEditor and would be
        // null otherwise.
        ButterKnife.bind(this, this.activity.getWindow().getDecorView());
        this.layoutTopPhotoEditor.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
        UiHelper.getInstance().setScaleFeedback(this.btnBack, this);
        UiHelper.getInstance().setScaleFeedback(this.btnSave, this);
    }

    public final boolean isTopShown() {
        return this.layoutTopPhotoEditor.isShown();
    }

    public final void setTopVisibility(int i) {
        View view = this.layoutTopPhotoEditor;
        // A null bar, or one already at the requested visibility, returns before anything is
        // posted.
        if (view == null || view.getVisibility() == i) {
            return;
        }
        UiHelper.getInstance().postAction(new BitmapReadyCallback() {
            @Override // common.BitmapReadyCallback
            public final void execute() {
                ToolsTop.this.layoutTopPhotoEditor.setVisibility(i);
                // 0 is View.VISIBLE: showing fades the bar in, and any other value fades it out
                // after setVisibility has been applied.
                if (i == 0) {
                    ToolsTop toolsTop = ToolsTop.this;
                    toolsTop.layoutTopPhotoEditor.startAnimation(AnimationUtils.loadAnimation(toolsTop.activity, R.anim.fade_in));
                } else {
                    ToolsTop toolsTop2 = ToolsTop.this;
                    toolsTop2.layoutTopPhotoEditor.startAnimation(AnimationUtils.loadAnimation(toolsTop2.activity, R.anim.fade_out));
                }
            }
        });
    }

    @Override // common.ClickListener
    public final void onClick(View view) {
        int id = view.getId();
        // Only the back and save ids are handled, and save does nothing while callbacks is null.
        if (id != R.id.btn_top_back) {
            if (id == R.id.btn_top_save && this.callbacks != null) {
                ((PhotoEditorActivity) this.callbacks).saveFrame();
            }
            return;
        }
        TopHost topHost = this.callbacks;
        if (topHost == null) {
            return;
        }
        // Ignore back taps within two seconds of the previous one.
        if (System.currentTimeMillis() - this.lastBackClickTime < 2000) {
            return;
        }
        this.lastBackClickTime = System.currentTimeMillis();
        PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) topHost;
        Objects.requireNonNull(photoEditorActivity);
        String appFolder = AssetPaths.appFolder;
        // Premium users skip the ad. Others get the interstitial, with its loader flag and delay
        // read from preferences, defaulting to false and 1500. The InterstitialBackListener built
        // around the activity is passed along with it.
        if (Prefs.getBoolean("is_premium_user", false)) {
            photoEditorActivity.onBackPressed();
        } else {
            AdManager.showInterstitial(photoEditorActivity, SetAdData.SHOW_INTER_PHOTO_EDITOR_ONBACKPRESSED, Prefs.getBoolean("showLoaderInAds", false), Prefs.getInt("adsLoaderTime", 1500), new InterstitialBackListener(photoEditorActivity));
        }
    }
}
