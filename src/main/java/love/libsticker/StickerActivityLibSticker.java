package love.libsticker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.List;
import java.util.Locale;

import app.core.ApiClient;
import app.tabs.TabType;
import app.util.AssetPaths;
import app.util.Prefs;
import download.DownloadRequest;
import love.photo.frame.editor.Model.ListSticker;
import love.photo.frame.editor.R;
import photo.editor.callbacks.BaseActivity;
import photoframe.sticker.FramePaths;
import photoframe.sticker.StickerClickListener;
import photoframe.sticker.StickerGridFragment;
import photoframe.sticker.StickerLoadCallback;

/**
 * The sticker picker. It asks the content server for the sticker categories (extra
 * BUNDLE_KEY_URL_STICKER), shows a tab and a grid per category, and on a tap fetches that sticker
 * to a file and returns the file's path as BUNDLE_KEY_STICKER_PATH.
 */
public class StickerActivityLibSticker extends BaseActivity implements StickerClickListener {
    public View loadingView;
    public ViewPager viewPager;
    public TabIconIndicatorLibSticker tabIndicator;
    public List<ListSticker> stickerList;
    public boolean hasInitialFolder;
    public String initialFolder;
    public int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pf_lib_sticker_activity);
        loadingView = findViewById(R.id.loading_lib_sticker);
        viewPager = (ViewPager) findViewById(R.id.pager_lib_sticker);
        tabIndicator = (TabIconIndicatorLibSticker) findViewById(R.id.indicator_lib_sticker);
        tabIndicator.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.lib_sticker_tab_height));

        Intent intent = getIntent();
        // With a sorted tab, the category of that tab is shown first.
        TabType firstTab = (TabType) intent.getSerializableExtra("BUNDLE_KEY_FIRST_TAB_NAME");
        hasInitialFolder = intent.getBooleanExtra("IS_SORT_TAB", false) && firstTab != null;
        initialFolder = firstTab == null ? null : firstTab.name();
        currentPage = intent.getIntExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", 0);

        loadingView.setVisibility(View.VISIBLE);
        ApiClient.getInstance().request(this, AssetPaths.domainUrl, intent.getStringExtra("BUNDLE_KEY_URL_STICKER"), null, new StickerLoadCallback(this));
    }

    /**
     * The category moved first for a sorted tab is the page shown.
     */
    public void selectCategory(int position) {
        if (hasInitialFolder) {
            currentPage = position;
        }
    }

    public FragmentManager getStickerFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Fetches image position + 1 of the category to FramePaths.stickerDir/<folder>/, unless it is
     * there already, and returns its path. A failed fetch keeps the picker open.
     */
    @Override
    public void onStickerClick(Object object, int position) {
        ListSticker sticker = (ListSticker) object;
        final String url = String.format(Locale.US, "%s/public/Sticker/%s/%d.webp", AssetPaths.domainUrl, sticker.getFolder(), position + 1);
        final File file = new File(FramePaths.stickerDir + "/" + sticker.getFolder(), (position + 1) + ".webp");
        Prefs.saveInt("STICKER_INDEX_PAGE", viewPager.getCurrentItem());
        if (file.length() > 0) {
            returnSticker(file);
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        file.getParentFile().mkdirs();
        new DownloadRequest(new DownloadRequest.Builder(url, file.getParent(), file.getName())).start(new DownloadRequest.DownloadListener() {
            @Override
            public void onComplete() {
                loadingView.setVisibility(View.GONE);
                returnSticker(file);
            }

            @Override
            public void onError() {
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    public final void returnSticker(File file) {
        Intent data = new Intent();
        data.putExtra("BUNDLE_KEY_STICKER_PATH", file.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * One grid of stickers per category.
     */
    public final class StickerPagerAdapter extends FragmentPagerAdapter {
        public StickerPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            StickerGridFragment fragment = new StickerGridFragment();
            fragment.stickerList = stickerList.get(position);
            return fragment;
        }

        @Override
        public int getCount() {
            return stickerList.size();
        }
    }
}
