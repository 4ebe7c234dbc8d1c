/*
 * An activity that lists device images, either as a flat grid or grouped into folders, and lets
 * the user pick one or more, then returns them in the result intent under "ImagePickerImages".
 * onCreate reads the ImagePickerConfig extra and builds the toolbar, the PickerViewManager with
 * its image and folder adapters, and the presenter, whose view it sets to this activity. onResume
 * checks storage permission and then calls loadImages, which runs an ImageLoadTask on a
 * single-thread executor. The ContentObserver registered in onStart reloads on any change to
 * MediaStore images. The camera path goes from the toolbar button to launchCamera, then through
 * request code 101 back to onActivityResult, and finally showCapturedImage. onDestroy stops the
 * executor, detaches the view and unregisters the observer and handler, so onCreate must run
 * before any of these paths.
 */
package love.photo.frame.editor.imagepicker.ui.imagepicker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import adapter.FolderPickerAdapter;
import adapter.ImagePickerAdapter;
import adapter.SelectedImageAdapter;

import app.util.PermissionHelper;
import helper.PermissionPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listener.OnFolderClickListener;
import listener.OnImageSelectListener;

import model.ImageFolder;
import picker.ImagePickerConfig;
import picker.PickedImage;

import love.photo.frame.editor.R;
import love.photo.frame.editor.adutils.SetAdData;
import love.photo.frame.editor.imagepicker.widget.ImagePickerToolbar;
import love.photo.frame.editor.imagepicker.widget.ProgressWheel;

import picker.CameraImageCallback;
import picker.FolderClickHandler;
import picker.ImageFileLoader;
import picker.ImagePickerPresenter;
import picker.ImagePickerView;
import picker.LoadImagesListener;
import picker.NativeAdCallback;
import picker.PickerViewManager;
import picker.SelectionChangeListener;

import ads.AdManager;
import network.AdUtils;
import logging.Logger;
import app.util.Prefs;

public class ImagePickerActivity extends AppCompatActivity implements ImagePickerView {

    /**
     * Rebuilt on every onStart and released in onDestroy; each change it sees triggers a full
     * loadImages.
     */
    public ContentObserver contentObserver;
    /**
     * Delivers the observer's onChange calls. It is created lazily in onStart and, in onDestroy,
     * has its pending messages removed and is set to null.
     */
    public Handler handler;
    public SelectedImageAdapter selectedAdapter;
    /**
     * In multi-select mode onCreate replaces this with the config's own selectedImages list, so
     * the strip at the bottom shows that same list object.
     */
    public List<PickedImage> selectedImages = new ArrayList<>();
    public LinearLayout adLayout;
    public RecyclerView imageRecycler;
    public RecyclerView selectedRecycler;
    public ShimmerFrameLayout bannerShimmer;
    public ShimmerFrameLayout nativeShimmer;
    public ProgressWheel progressWheel;
    public TextView selectedText;
    public View emptyLayout;
    public ImagePickerToolbar toolbar;
    public Logger logger;
    public ImagePickerConfig pickerConfig;
    public ImagePickerPresenter presenter;
    /**
     * Owns the grid RecyclerView, the image and folder adapters, the current folder name and
     * whether the folder list is showing; the toolbar, back and folder logic read these fields.
     */
    public PickerViewManager pickerManager;
    public LinearLayout selectedLayout;
    /**
     * Sends the toolbar's back arrow through onBackPressed, so it follows the same
     * folder-or-cancel rule as the system back key.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        public final void onClick(View view) {
            ImagePickerActivity.this.onBackPressed();
        }
    };
    /**
     * With CAMERA granted the camera opens at once. Otherwise it requests code 103 when a rationale
     * is due, or on the first ask only. In any other case a tap does nothing.
     */
    public View.OnClickListener cameraClickListener = new View.OnClickListener() {
        public final void onClick(View view) {
            ImagePickerActivity imagePickerActivity = ImagePickerActivity.this;
            Objects.requireNonNull(imagePickerActivity);
            String[] strArr = {"android.permission.CAMERA"};
            if (PermissionHelper.hasSelfPermission(imagePickerActivity, "android.permission.CAMERA")) {
                imagePickerActivity.launchCamera();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(imagePickerActivity, "android.permission.CAMERA")) {
                PermissionHelper.requestAllPermissions(imagePickerActivity, strArr, 103);
            } else if (PermissionPrefs.isFirstAsk(imagePickerActivity, "android.permission.CAMERA")) {
                PermissionPrefs.markAsked(imagePickerActivity, "android.permission.CAMERA");
                PermissionHelper.requestAllPermissions(imagePickerActivity, strArr, 103);
            }
        }
    };
    /**
     * Overrides no method of its own and is handed to the image adapter as its select listener;
     * selection updates reach the activity through the SelectionChangeListener set in onCreate.
     */
    public OnImageSelectListener noOpListener = new OnImageSelectListener() {
    };
    /**
     * Opens the tapped folder's image list and passes the folder name, which updateToolbar then
     * shows as the title in folder mode.
     */
    public OnFolderClickListener folderSelectListener = new OnFolderClickListener() {
        @Override
        public final void onFolderClick(ImageFolder folder) {
            ImagePickerActivity.this.showImages(folder.images, folder.folderName);
        }
    };
    /**
     * With nothing selected it only shows a toast, and with one or more images it returns them
     * through confirmSelection.
     */
    public View.OnClickListener doneClickListener = new View.OnClickListener() {
        public final void onClick(View view) {
            ImagePickerAdapter imageAdapter = ImagePickerActivity.this.pickerManager.imageAdapter;
            if (imageAdapter == null) {
                throw new IllegalStateException("Must call setupAdapters first!");
            }
            if (imageAdapter.selectedImages.size() != 0) {
                ImagePickerActivity.this.confirmSelection();
            } else {
                Toast.makeText(ImagePickerActivity.this, R.string.select, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * All instances share one Logger, created on first use by whichever activity is constructed
     * first.
     */
    public ImagePickerActivity() {
        if (Logger.instance == null) {
            Logger.instance = new Logger();
        }
        logger = Logger.instance;
    }

    /**
     * Does nothing at all if Logger.isCameraAvailable reports no camera.
     */
    public final void launchCamera() {
        if (Logger.isCameraAvailable(this)) {
            ImagePickerPresenter imagePresenter = this.presenter;
            ImagePickerConfig imagePickerConfig = this.pickerConfig;
            Objects.requireNonNull(imagePresenter);
            Context applicationContext = getApplicationContext();
            Intent cameraIntent = imagePresenter.cameraModule.getCameraIntent(this, imagePickerConfig);
            // A null intent from the camera module is reported as a failure to create the image
            // file, and no activity is started.
            if (cameraIntent == null) {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.image_picker_error_create_image_file), Toast.LENGTH_LONG).show();
            } else {
                // Code 101 is the value onActivityResult checks before asking the camera module
                // for the captured image.
                startActivityForResult(cameraIntent, 101);
            }
        }
    }

    /**
     * Called on each resume, on granted storage permission and on every MediaStore change, so it
     * first shuts down any earlier executor. shutdown lets an already queued scan finish but
     * accepts no new work, and a new single-thread executor is then made for this scan.
     */
    public final void loadImages() {
        ImageFileLoader fileLoader = this.presenter.imageFileLoader;
        ExecutorService executorService = fileLoader.executorService;
        if (executorService != null) {
            executorService.shutdown();
            fileLoader.executorService = null;
        }
        ImagePickerPresenter imagePresenter = this.presenter;
        boolean folderMode = this.pickerConfig.folderMode;
        // After onDestroy clears presenter.view, this check fails and no scan starts, so late
        // observer callbacks do nothing.
        if (imagePresenter.isViewAttached()) {
            imagePresenter.view.showLoading(true);
            ImageFileLoader loader = imagePresenter.imageFileLoader;
            LoadImagesListener loadListener = new LoadImagesListener(imagePresenter);
            if (loader.executorService == null) {
                loader.executorService = Executors.newSingleThreadExecutor();
            }
            // folderMode tells the task whether to group results into folders; the listener
            // carries them back to the presenter.
            loader.executorService.execute(loader.new ImageLoadTask(folderMode, loadListener));
        }
    }

    /**
     * The permission depends on the API level: on API 33 or higher (for example Android 13) it is
     * READ_MEDIA_IMAGES, below that READ_EXTERNAL_STORAGE. Request code 102 is answered in
     * onRequestPermissionsResult. When no rationale is due and the permission was asked before,
     * nothing happens and the grid is not loaded.
     */
    public final void requestStoragePermission() {
        String str;
        String[] strArr;
        if (Build.VERSION.SDK_INT >= 33) {
            str = "android.permission.READ_MEDIA_IMAGES";
            strArr = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            str = "android.permission.READ_EXTERNAL_STORAGE";
            strArr = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        }
        if (PermissionHelper.hasSelfPermission(this, str)) {
            loadImages();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, str)) {
            PermissionHelper.requestAllPermissions(this, strArr, 102);
        } else if (PermissionPrefs.isFirstAsk(this, str)) {
            PermissionPrefs.markAsked(this, str);
            PermissionHelper.requestAllPermissions(this, strArr, 102);
        }
    }

    /**
     * Title precedence: folderTitle on the folder list, then the current folder's name in folder
     * mode, otherwise imageTitle. Done is visible (0) only in multiple mode, and only when it must
     * always show or at least one image is selected; otherwise it is hidden.
     */
    public final void updateToolbar() {
        ImagePickerToolbar imagePickerToolbar = this.toolbar;
        PickerViewManager manager = this.pickerManager;
        imagePickerToolbar.setTitle(manager.isShowingFolder ? manager.config.folderTitle : manager.config.folderMode ? manager.currentFolderName : manager.config.imageTitle);
        ImagePickerToolbar doneToolbar = this.toolbar;
        PickerViewManager doneManager = this.pickerManager;
        // 0 and 8 are View.VISIBLE and View.GONE; imageAdapter must already exist, which onCreate
        // ensures.
        doneToolbar.doneText.setVisibility(doneManager.config.multiSelect && (doneManager.config.alwaysShowDoneButton || doneManager.imageAdapter.selectedImages.size() > 0) ? 0 : 8);
    }

    public final void confirmSelection() {
        ImagePickerPresenter imagePresenter = presenter;
        ImagePickerAdapter imageAdapter = pickerManager.imageAdapter;
        if (imageAdapter == null) {
            throw new IllegalStateException("Must call setupAdapters first!");
        }
        // This is the adapter's own selection list, so removing missing files below also changes
        // what the adapter holds as selected.
        ArrayList selected = imageAdapter.selectedImages;
        Objects.requireNonNull(imagePresenter);
        // Drop picked images whose files no longer exist.
        if (selected != null && !selected.isEmpty()) {
            for (int i = 0; i < selected.size(); i++) {
                if (!new File(((PickedImage) selected.get(i)).path).exists()) {
                    selected.remove(i);
                    // Stepping i back keeps the loop on the element that moved into the freed
                    // slot. For [a, b, c] with b missing, b is removed at i = 1, i becomes 0, then
                    // the loop increments to 1 and checks c.
                    i--;
                }
            }
        }
        // The list can be empty if every picked file was deleted; it is still returned as a
        // result.
        imagePresenter.view.finishPickImages(selected);
    }


    /**
     * A null list keeps the adapter's current images and only switches the grid back to them, so
     * the folder adapter is replaced by the image adapter with the image column count.
     */
    public final void showImages(List<PickedImage> list, String folderName) {
        PickerViewManager manager = this.pickerManager;
        if (list != null) {
            ImagePickerAdapter imageAdapter = manager.imageAdapter;
            imageAdapter.images.clear();
            imageAdapter.images.addAll(list);
        }
        manager.imageAdapter.notifyDataSetChanged();
        manager.setSpanCount(manager.imageColumns);
        manager.recyclerView.setAdapter(manager.imageAdapter);
        manager.currentFolderName = folderName;
        manager.isShowingFolder = false;
        updateToolbar();
    }

    @Override
    public final void finishPickImages(List<PickedImage> list) {
        Intent intent = new Intent();
        // The cast requires callers to pass an ArrayList; any other List type would throw a
        // ClassCastException here.
        intent.putParcelableArrayListExtra("ImagePickerImages", (ArrayList) list);
        // -1 is RESULT_OK, the counterpart of the RESULT_CANCELED set in onBackPressed.
        setResult(-1, intent);
        finish();
    }

    @Override
    public final void showCapturedImage(List<PickedImage> list) {
        // The captured images join the selection only when the manager allows another pick. The
        // permission check that follows reloads the grid, so the new photo appears in it.
        if (this.pickerManager.canSelectImage(false)) {
            ImagePickerAdapter imageAdapter = this.pickerManager.imageAdapter;
            imageAdapter.selectedImages.addAll(list);
            imageAdapter.notifySelectionChanged();
        }
        requestStoragePermission();
    }

    @Override
    public final void showError(Throwable throwable) {
        // A NullPointerException is shown as missing images; every other error gets the generic
        // message.
        Toast.makeText(this, throwable instanceof NullPointerException ? getString(R.string.image_picker_error_images_not_exist) : getString(R.string.image_picker_error_unknown), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showEmpty() {
        this.progressWheel.setVisibility(View.GONE);
        this.imageRecycler.setVisibility(View.GONE);
        this.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showLoading(boolean loading) {
        // The wheel and the grid are shown one at a time, and the empty view is hidden either way,
        // so a later showEmpty or fetch result decides what stays visible.
        this.progressWheel.setVisibility(loading ? 0 : 8);
        this.imageRecycler.setVisibility(loading ? 8 : 0);
        this.emptyLayout.setVisibility(View.GONE);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the camera code 101 is handled; a cancelled capture is
        // ignored.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            ImagePickerPresenter imagePresenter = this.presenter;
            ImagePickerConfig imagePickerConfig = this.pickerConfig;
            imagePresenter.cameraModule.getImage(this, new CameraImageCallback(imagePresenter, imagePickerConfig));
        }
    }

    public final void onBackPressed() {
        PickerViewManager manager = this.pickerManager;
        // Outside folder mode, or when already on the folder list, back cancels. Otherwise
        // it calls showFolders with no new list and stays open.
        if (!manager.config.folderMode || manager.isShowingFolder) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        manager.showFolders((List<ImageFolder>) null);
        updateToolbar();
    }

    /**
     * Passes the new orientation to the manager, which keeps the grid layout in step without
     * recreating the activity.
     */
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.pickerManager.changeOrientation(configuration.orientation);
    }

    /**
     * Steps depend on each other in order: views are found before the manager is built on the
     * grid, adapters are built before the selection listener is attached, and the presenter is
     * created only after the image adapter exists.
     */
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // The config extra must be present; a missing extra fails at the keepScreenOn read on the
        // next line.
        this.pickerConfig = (ImagePickerConfig) intent.getParcelableExtra("ImagePickerConfig");
        if (this.pickerConfig.keepScreenOn) {
            // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, and 1024 on the next call is
            // FLAG_FULLSCREEN.
            getWindow().addFlags(128);
        }
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.imagepicker_activity_picker);
        selectedText = findViewById(R.id.textImageSelected);
        selectedRecycler = findViewById(R.id.rcvImageSelected);
        selectedLayout = findViewById(R.id.layoutImageSelected);
        nativeShimmer = findViewById(R.id.shimmer_native_155);
        adLayout = findViewById(R.id.linear_ad);
        bannerShimmer = findViewById(R.id.shimmer_banner_large);

        if (pickerConfig.multiSelect) {
            selectedImages = pickerConfig.selectedImages;
            // The counter reads selected over limit, for example 2 preselected with a limit of 5
            // gives "2/5".
            selectedText.setText(selectedImages.size() + "/" + pickerConfig.limit);
            selectedAdapter = new SelectedImageAdapter(ImagePickerActivity.this, selectedImages, new SelectedImageAdapter.OnSelectedImageClickListener() {

            });
            selectedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            selectedRecycler.setAdapter(selectedAdapter);
        } else {
            selectedLayout.setVisibility(View.GONE);
        }

        // Only one ad area can show. The native ad is tried first, and the banner only when the
        // native setting does not match; premium users and ad-free states hide both shimmers.
        if (AdUtils.canShowAds()) {
            if (!Prefs.getBoolean("is_premium_user", false)) {
                if (SetAdData.SHOW_NATIVE_IMAGE_PICKER_ACTIVITY.equals("Google")) {
                    nativeShimmer.setVisibility(View.VISIBLE);
                    bannerShimmer.setVisibility(View.GONE);
                    AdManager.loadNative(ImagePickerActivity.this, adLayout, nativeShimmer, SetAdData.NATIVE_ID_1, SetAdData.NATIVE_ID_2, SetAdData.NATIVE_ID_3, SetAdData.SHOW_NATIVE_IMAGE_PICKER_ACTIVITY, R.layout.top_on_155dp, new NativeAdCallback(ImagePickerActivity.this));
                } else if (SetAdData.SHOW_BANNER_IMAGE_PICKER_ACTIVITY.equals("Google")) {
                    bannerShimmer.setVisibility(View.VISIBLE);
                    nativeShimmer.setVisibility(View.GONE);
                    AdManager.loadBannerBiggerThan50(ImagePickerActivity.this, adLayout, bannerShimmer, SetAdData.BANNER_LARGE_ID_1, SetAdData.BANNER_LARGE_ID_2, SetAdData.BANNER_LARGE_ID_3, SetAdData.SHOW_BANNER_IMAGE_PICKER_ACTIVITY, null);
                } else {
                    bannerShimmer.setVisibility(View.GONE);
                    nativeShimmer.setVisibility(View.GONE);
                }
            } else {
                bannerShimmer.setVisibility(View.GONE);
                nativeShimmer.setVisibility(View.GONE);
            }

        } else {
            bannerShimmer.setVisibility(View.GONE);
            nativeShimmer.setVisibility(View.GONE);
        }
        this.toolbar = findViewById(R.id.toolbar);
        this.imageRecycler = findViewById(R.id.recyclerView);
        this.progressWheel = findViewById(R.id.progressWheel);
        this.emptyLayout = findViewById(R.id.layout_empty);
        Window window = getWindow();
        ImagePickerConfig statusBarConfig = this.pickerConfig;
        // Empty colour strings fall back to fixed defaults; a non-empty string that
        // Color.parseColor cannot read throws IllegalArgumentException.
        window.setStatusBarColor(TextUtils.isEmpty(statusBarConfig.statusBarColor) ? Color.parseColor("#000000") : Color.parseColor(statusBarConfig.statusBarColor));
        ProgressWheel wheel = this.progressWheel;
        ImagePickerConfig wheelConfig = this.pickerConfig;
        wheel.setBarColor(TextUtils.isEmpty(wheelConfig.progressBarColor) ? Color.parseColor("#4CAF50") : Color.parseColor(wheelConfig.progressBarColor));
        ImagePickerConfig managerConfig = this.pickerConfig;
        PickerViewManager manager = new PickerViewManager(this.imageRecycler, managerConfig, getResources().getConfiguration().orientation);
        this.pickerManager = manager;
        OnImageSelectListener imageSelectListener = this.noOpListener;
        OnFolderClickListener folderClickListener = this.folderSelectListener;
        // Preselected images are passed only in multi-select mode with a non-empty list; otherwise
        // the adapter starts with null.
        manager.imageAdapter = new ImagePickerAdapter(manager.context, manager.imageLoader, managerConfig.multiSelect && !managerConfig.selectedImages.isEmpty() ? manager.config.selectedImages : null, imageSelectListener, manager.config);
        manager.folderAdapter = new FolderPickerAdapter(manager.context, manager.imageLoader, new FolderClickHandler(manager, folderClickListener));
        PickerViewManager adapterManager = this.pickerManager;
        SelectionChangeListener selectionListener = new SelectionChangeListener(this);
        ImagePickerAdapter imageAdapter = adapterManager.imageAdapter;
        if (imageAdapter != null) {
            imageAdapter.selectionListener = selectionListener;
            this.presenter = new ImagePickerPresenter(new ImageFileLoader(this));
            this.presenter.view = this;
            ImagePickerToolbar imagePickerToolbar = this.toolbar;
            ImagePickerConfig toolbarConfig = this.pickerConfig;
            Objects.requireNonNull(imagePickerToolbar);
            imagePickerToolbar.setBackgroundColor(TextUtils.isEmpty(toolbarConfig.toolbarColor) ? Color.parseColor("#212121") : Color.parseColor(toolbarConfig.toolbarColor));
            // Sets the first title before any load, matching the empty-folder-list state in folder
            // mode; updateToolbar takes over afterwards.
            imagePickerToolbar.titleText.setText(toolbarConfig.folderMode ? toolbarConfig.folderTitle : toolbarConfig.imageTitle);
            imagePickerToolbar.titleText.setTextColor(toolbarConfig.getToolbarTextColor());
            imagePickerToolbar.doneText.setText(toolbarConfig.doneTitle);
            imagePickerToolbar.doneText.setTextColor(toolbarConfig.getToolbarTextColor());
            imagePickerToolbar.backImage.setColorFilter(toolbarConfig.getToolbarIconColor());
            imagePickerToolbar.cameraImage.setColorFilter(toolbarConfig.getToolbarIconColor());
            imagePickerToolbar.cameraImage.setVisibility(toolbarConfig.showCamera ? 0 : 8);
            // At creation Done shows only when it must always show, since no selection changes
            // have arrived yet.
            if (toolbarConfig.multiSelect && toolbarConfig.alwaysShowDoneButton) {
                imagePickerToolbar.doneText.setVisibility(View.VISIBLE);
            } else {
                imagePickerToolbar.doneText.setVisibility(View.GONE);
            }
            this.toolbar.setOnBackClickListener(this.backClickListener);
            this.toolbar.setOnCameraClickListener(this.cameraClickListener);
            this.toolbar.setOnDoneClickListener(this.doneClickListener);
            return;
        }
        throw new IllegalStateException("Must call setupAdapters first!");
    }

    /**
     * Teardown order matters. The executor stops taking scans, the cleared view makes presenter
     * callbacks and loadImages skip, and removing the observer and handler messages stops further
     * reloads.
     */
    public final void onDestroy() {
        super.onDestroy();
        ImagePickerPresenter imagePresenter = this.presenter;
        if (imagePresenter != null) {
            ImageFileLoader fileLoader = imagePresenter.imageFileLoader;
            ExecutorService executorService = fileLoader.executorService;
            if (executorService != null) {
                executorService.shutdown();
                fileLoader.executorService = null;
            }
            this.presenter.view = null;
        }
        if (this.contentObserver != null) {
            getContentResolver().unregisterContentObserver(this.contentObserver);
            this.contentObserver = null;
        }
        Handler observerHandler = this.handler;
        if (observerHandler != null) {
            observerHandler.removeCallbacksAndMessages((Object) null);
            this.handler = null;
        }
    }

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Unexpected codes continue into the camera result check.
        if (requestCode == 102) {
            if (PermissionHelper.hasGranted(grantResults)) {
                this.logger.debug("Write External permission granted");
                loadImages();
                return;
            }
            Logger storageLogger = this.logger;
            StringBuilder storageMessage = new StringBuilder("Permission not granted: results len = ");
            storageMessage.append(grantResults.length);
            storageMessage.append(" Result code = ");
            // An empty grant array, as when the request is interrupted, logs "(empty)" instead of
            // reading index 0.
            storageMessage.append(grantResults.length > 0 ? Integer.valueOf(grantResults[0]) : "(empty)");
            storageLogger.warn(storageMessage.toString());
            // Without storage access the picker has nothing to show, so it closes with no result
            // set, which the caller sees as cancelled.
            finish();
            return;
        } else if (requestCode != 103) {
            this.logger.debug("Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // A camera denial only logs, and the picker stays open.
        if (PermissionHelper.hasGranted(grantResults)) {
            this.logger.debug("Camera permission granted");
            launchCamera();
            return;
        }
        Logger cameraLogger = this.logger;
        StringBuilder cameraMessage = new StringBuilder("Permission not granted: results len = ");
        cameraMessage.append(grantResults.length);
        cameraMessage.append(" Result code = ");
        cameraMessage.append(grantResults.length > 0 ? Integer.valueOf(grantResults[0]) : "(empty)");
        cameraLogger.warn(cameraMessage.toString());
    }

    public final void onResume() {
        super.onResume();
        // Every resume re-checks permission and reloads, which also refreshes the grid when the
        // user returns from settings or the camera.
        requestStoragePermission();
    }

    public final void onStart() {
        super.onStart();
        // new Handler() binds to the thread running onStart, so observer callbacks arrive there.
        if (this.handler == null) {
            this.handler = new Handler();
        }
        if (this.contentObserver != null) {
            // Unregistering the previous observer keeps a second onStart from leaving two
            // observers that would each trigger a reload.
            getContentResolver().unregisterContentObserver(this.contentObserver);
        }
        this.contentObserver = new ContentObserver(this.handler) {
            public final void onChange(boolean selfChange) {
                ImagePickerActivity.this.loadImages();
            }
        };
        // false means changes under descendant URIs of this one are not reported.
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, this.contentObserver);
    }

    @Override
    public final void showFetchCompleted(List<PickedImage> list, List<ImageFolder> folders) {
        if (this.pickerConfig.folderMode) {
            this.pickerManager.showFolders(folders);
            updateToolbar();
            return;
        }
        showImages(list, this.pickerConfig.imageTitle);
    }
}
