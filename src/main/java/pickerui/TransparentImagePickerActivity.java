/*
 * Runs a camera-only pick with no gallery on screen. onCreate checks the camera permission and
 * either starts the capture or asks for the permission; the permission result then starts the
 * capture or cancels. A successful camera result goes to cameraModule.getImage with a
 * CameraImageCallback, and showCapturedImage finishes the activity with the images. The path of
 * the pending shot lives in presenter.cameraModule and is saved across recreation. Four of the six
 * view methods do nothing, because there is no grid to update.
 */
package pickerui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.PermissionHelper;
import love.photo.frame.editor.R;
import model.ImageFolder;
import picker.CameraImageCallback;
import picker.ImageFileLoader;
import picker.ImagePickerConfig;
import picker.ImagePickerPresenter;
import picker.ImagePickerView;
import picker.PickedImage;

/**
 * The picker without a gallery (config.cameraOnly): it opens the camera at once and returns the shot
 * under "ImagePickerImages", or result 0 when there is none.
 */
public class TransparentImagePickerActivity extends AppCompatActivity implements ImagePickerView {
    public static final String CAMERA = "android.permission.CAMERA";
    public ImagePickerConfig config;
    public ImagePickerPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = getIntent().getParcelableExtra("ImagePickerConfig");
        presenter = new ImagePickerPresenter(new ImageFileLoader(this));
        presenter.view = this;
        // On recreation only the pending path is restored and no new capture is started, so the
        // camera launched earlier still delivers its result to onActivityResult.
        if (savedInstanceState != null) {
            presenter.cameraModule.currentImagePath = savedInstanceState.getString("currentImagePath");
            return;
        }
        if (PermissionHelper.hasSelfPermission(this, CAMERA)) {
            captureImage();
        } else {
            // onRequestPermissionsResult does not check this request code and acts on the grant
            // result alone.
            PermissionHelper.requestAllPermissions(this, new String[]{CAMERA}, 103);
        }
    }

    public void captureImage() {
        Intent intent = presenter.cameraModule.getCameraIntent(this, config);
        // A null intent means the camera module could not prepare the capture. The activity shows
        // the error and ends with RESULT_CANCELED.
        if (intent == null) {
            Toast.makeText(this, R.string.image_picker_error_create_image_file, Toast.LENGTH_LONG).show();
            cancel();
            return;
        }
        // Request code 101 is the one onActivityResult accepts.
        startActivityForResult(intent, 101);
    }

    public void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionHelper.hasGranted(grantResults)) {
            captureImage();
        } else {
            cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shot is kept only when all three checks hold. Any other case, including backing out
        // of the camera or a lost path, cancels the pick.
        if (requestCode == 101 && resultCode == RESULT_OK && presenter.cameraModule.currentImagePath != null) {
            presenter.cameraModule.getImage(this, new CameraImageCallback(presenter, config));
        } else {
            cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending path if the activity is recreated while the camera app is in front.
        outState.putString("currentImagePath", presenter.cameraModule.currentImagePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the view cleared, runOnView skips any action still queued after destroy.
        presenter.view = null;
    }

    @Override
    public void finishPickImages(List<PickedImage> images) {
        Intent intent = new Intent();
        // The list is copied because putParcelableArrayListExtra takes an ArrayList.
        intent.putParcelableArrayListExtra("ImagePickerImages", new ArrayList<>(images));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showLoading(boolean loading) {
    }

    @Override
    public void showFetchCompleted(List<PickedImage> images, List<ImageFolder> folders) {
    }

    @Override
    public void showError(Throwable throwable) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showCapturedImage(List<PickedImage> images) {
        finishPickImages(images);
    }
}
