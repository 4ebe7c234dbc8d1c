/*
 * A dialog for entering and styling the text of a text sticker: style, alignment, size, text and
 * background colours, and font. The constructor binds views with ButterKnife, sizes the controls
 * from Logger's screen size, fills the font list and decides whether to show a download footer.
 * Clicks and taps share one dispatch, onClick, which updates fields such as textStyle and
 * textAlign. Apply shows a toast for blank input; premium users commit straight away, while other
 * users see an interstitial whose skip callback commits. commitText packs the fields into a
 * TextInfo and either updates the sticker being edited or adds a new one.
 */
package love.photo.frame.editor.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import callbacks.FontListener;

import common.ClickListener;

import ee.TapListener;
import ee.TextEditCallback;

import java.io.File;
import java.io.IOException;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.adapter.ListFontAdapter;
import love.photo.frame.editor.adutils.SetAdData;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import logging.Logger;

import td.BgColorListener;
import td.TextColorListener;

import helpers.UiHelper;
import helpers.ViewCleaner;

import app.util.AppConstants;
import app.util.AssetPaths;
import app.util.Prefs;

import we.TextInfo;
import we.TextSticker;

import ads.AdManager;

public class DialogInputText extends Dialog implements View.OnClickListener, ClickListener, TapListener, FontListener {

    public static final int DEFAULT_POSITION = 0;
    @BindView(R.id.edit_txt_dialog_text)
    public EditText edtInput;
    @BindView(R.id.list_font)
    public ListView listFont;
    @BindView(R.id.viewColor)
    public View viewColor;
    @BindView(R.id.viewColorBg)
    public View viewColorBg;
    @BindView(R.id.linear_ad)
    public LinearLayout linear_ad;
    public String text;
    public Activity activity;
    public TextEditCallback callback;
    /**
     * The initial colours for the two pickers, matching the white swatches set in the constructor.
     */
    public int pickedTextColor = Color.WHITE;
    public int pickedBgColor = Color.WHITE;
    public ListFontAdapter fontAdapter;
    public ColorPickerDialog textColorPicker;
    public ColorPickerDialog bgColorPicker;
    /**
     * Chooses the branch in applyTypeface: keep the current family at normal style, or fall back
     * to the default typeface.
     */
    public boolean isCustomTypeface = false;
    /**
     * Icon side in pixels, e.g. a 1080 px wide screen gives 77.
     */
    public int iconSize = Logger.screenWidth / 14;
    /**
     * Passed to setTextSize(float), so it is in sp; the minus button keeps it at 1 or above.
     */
    public int textSize = 24;
    /**
     * Set in onClick to 0 regular, 1 bold, 2 italic, 3 underline or 4 strike-through.
     */
    public int textStyle;
    public Typeface typeface;
    /**
     * Set in onClick to 0 centre, 1 left or 2 right.
     */
    public int textAlign;
    public int textColor = Color.parseColor("#000000");
    /**
     * Copied into TextInfo.backgroundColor in commitText.
     */
    public int textBgOpacity;
    /**
     * Inflated at most once and reused, so the same instance can be found again for removal.
     */
    public View footerView;

    public DialogInputText(Activity activity, TextEditCallback callback) {
        super(activity);
        System.currentTimeMillis();
        // Cleared below when the fonts folder is missing or empty.
        boolean addFooter = true;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pf_new_dialog_input_text);
        // Binding against the decor view fills the @BindView fields; the lines that follow rely on
        // them being set.
        ButterKnife.bind(this, getWindow().getDecorView());
        this.callback = callback;
        this.activity = activity;
        this.viewColor.setBackgroundColor(Color.WHITE);
        this.viewColorBg.setBackgroundColor(Color.WHITE);
        UiHelper.getInstance().setScaleFeedbackNoReset((ImageView) findViewById(R.id.inputTextCancel), this);
        UiHelper.getInstance().setScaleFeedbackNoReset((ImageView) findViewById(R.id.inputTextApply), this);
        UiHelper.getInstance().setScaleFeedbackNoReset((ImageView) findViewById(R.id.image_text_size_minus), this);
        UiHelper.getInstance().setScaleFeedbackNoReset((ImageView) findViewById(R.id.image_text_size_plus), this);

        final FrameLayout frameTextColor = (FrameLayout) findViewById(R.id.frame_choose_color);
        // Both colour frames are screenWidth / 4.5 wide, e.g. 1080 / 4.5 = 240 px, and one icon
        // tall.
        frameTextColor.getLayoutParams().width = (int) (Logger.screenWidth / 4.5f);
        frameTextColor.getLayoutParams().height = iconSize;
        UiHelper.getInstance().setScaleFeedbackNoReset(frameTextColor, this);

        final FrameLayout frameTextBgColor = (FrameLayout) findViewById(R.id.frameTextBgColor);
        frameTextBgColor.getLayoutParams().width = (int) (Logger.screenWidth / 4.5f);
        frameTextBgColor.getLayoutParams().height = iconSize;
        UiHelper.getInstance().setScaleFeedbackNoReset(frameTextBgColor, this);

        final ImageView imageBold = (ImageView) findViewById(R.id.image_text_bold);
        imageBold.getLayoutParams().width = iconSize;
        imageBold.getLayoutParams().height = iconSize;
        UiHelper.getInstance().setScaleFeedbackNoReset(imageBold, this);

        final ImageView imageItalic = (ImageView) findViewById(R.id.image_text_italic);
        UiHelper.getInstance().setScaleFeedbackNoReset(imageItalic, this);
        imageItalic.getLayoutParams().width = iconSize;
        imageItalic.getLayoutParams().height = iconSize;

        final ImageView imageUnderline = (ImageView) findViewById(R.id.image_text_underline);
        UiHelper.getInstance().setScaleFeedbackNoReset(imageUnderline, this);
        imageUnderline.getLayoutParams().width = iconSize;
        imageUnderline.getLayoutParams().height = iconSize;

        final ImageView imageStrike = (ImageView) findViewById(R.id.image_text_strike);
        UiHelper.getInstance().setScaleFeedbackNoReset(imageStrike, this);
        imageStrike.getLayoutParams().width = iconSize;
        imageStrike.getLayoutParams().height = iconSize;

        final ImageView imageRegular = (ImageView) findViewById(R.id.image_text_regular);
        UiHelper.getInstance().setScaleFeedbackNoReset(imageRegular, this);
        imageRegular.getLayoutParams().width = iconSize;
        imageRegular.getLayoutParams().height = iconSize;

        final ImageView imageAlignLeft = (ImageView) findViewById(R.id.image_text_align_left);
        UiHelper.getInstance().setScaleFeedbackNoReset(imageAlignLeft, this);
        imageAlignLeft.getLayoutParams().width = iconSize;
        imageAlignLeft.getLayoutParams().height = iconSize;

        final ImageView imageAlignCenter = (ImageView) findViewById(R.id.image_text_align_center);
        UiHelper.getInstance().setScaleFeedbackNoReset(imageAlignCenter, this);
        imageAlignCenter.getLayoutParams().width = iconSize;
        imageAlignCenter.getLayoutParams().height = iconSize;

        final ImageView imageAlignRight = (ImageView) findViewById(R.id.image_text_align_right);
        UiHelper.getInstance().setScaleFeedbackNoReset(imageAlignRight, this);
        imageAlignRight.getLayoutParams().width = iconSize;
        imageAlignRight.getLayoutParams().height = iconSize;

        LinearLayout frLayFunction = (LinearLayout) findViewById(R.id.layoutFunction);
        // The function panel takes half the screen height, e.g. 1920 gives 960 px.
        frLayFunction.getLayoutParams().height = (int) (Logger.screenHeight / 100.0f * 50.0f);

        this.fontAdapter = new ListFontAdapter(activity, edtInput, this);
        this.listFont.setAdapter(fontAdapter);

        loadFontList();

        // Reload when the list size does not match the asset fonts plus the downloaded fonts
        boolean reLoadFont;
        if (fontAdapter != null) {
            int size = fontAdapter.getCount();
            File fontPathFileList = new File(AppConstants.fontsPath);
            // Used if listing the "fonts" asset folder throws.
            int assetFontListLength = 10;
            try {
                assetFontListLength = this.activity.getAssets().list("fonts").length;
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (fontPathFileList.exists()) {
                assetFontListLength += fontPathFileList.listFiles().length;
            }
            // Example: 8 asset fonts plus 3 downloaded files gives 11, and an adapter count of 11
            // skips the reload.
            reLoadFont = size != assetFontListLength;
        } else {
            reLoadFont = true;
        }
        if (reLoadFont) {
            loadFontList();
        }

        // Check which font packs have been downloaded
        boolean isFontPackOne = Prefs.getBoolean("FONT_PACK_ONE", false);
        boolean isFontPackTwo = Prefs.getBoolean("FONT_PACK_TWO", false);
        boolean isFontPackThree = Prefs.getBoolean("FONT_PACK_THREE", false);
        boolean isDownloadComplete = isFontPackOne && isFontPackTwo && isFontPackThree;
        final File fontPath = new File(AppConstants.fontsPath);

        if (!fontPath.exists() || fontPath.listFiles() == null || fontPath.listFiles().length <= 0) {
            addFooter = false;
        }
        Logger.log("DialogInputText", "FOLDER CONTAIN FONT: " + addFooter);
        Logger.log("DialogInputText", "IS DOWNLOAD COMPLETED: " + isDownloadComplete);


        // The footer is shown unless the folder holds files and all three packs are flagged. An
        // empty folder also resets the three flags, so the preferences agree with the disk.
        if (!addFooter || !isDownloadComplete) {
            if (!addFooter) {
                Prefs.saveBoolean("FONT_PACK_ONE", false);
                Prefs.saveBoolean("FONT_PACK_TWO", false);
                Prefs.saveBoolean("FONT_PACK_THREE", false);
            }
            if (footerView == null) {
                footerView = LayoutInflater.from(activity).inflate(R.layout.pf_footer_download_font, null);
                footerView.setOnClickListener(new FooterDownloadListener());
            }
            // Guards against adding the footer twice to the list.
            if (listFont.getFooterViewsCount() == 0) listFont.addFooterView(footerView);
        } else if (listFont.getFooterViewsCount() != 0) {
            // Removes the footer once every pack is present and the folder holds files.
            listFont.removeFooterView(footerView);
        }
    }

    public final void resetDecorations() {
        // Both line decorations are cleared and the typeface is reapplied, so each style button
        // starts from plain text.
        edtInput.setPaintFlags(edtInput.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        edtInput.setPaintFlags(edtInput.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        applyTypeface();
    }

    public final void applyTypeface() {
        if (isCustomTypeface) {
            // Typeface.create with NORMAL keeps the current family but drops bold and italic.
            Typeface tf = Typeface.create(edtInput.getTypeface(), Typeface.NORMAL);
            edtInput.setTypeface(null, Typeface.NORMAL);
            edtInput.setTypeface(tf);
            typeface = tf;
        } else {
            edtInput.setTypeface(null);
        }
    }

    /**
     * Input that is empty after trimming commits nothing. Otherwise a pending edit updates that
     * sticker and clears textEditPending, and any other call adds a new sticker.
     */
    public final void commitText() {
        String inputText = edtInput.getText().toString().trim();
        if (inputText.length() != 0) {
            // Writes the trimmed text back, so the field shows exactly what is stored.
            edtInput.setText(inputText);
            // Removes the editing look (background, cursor, selection, composing text) before the
            // text is handed on.
            edtInput.setBackground(null);
            edtInput.setCursorVisible(false);
            edtInput.setSelectAllOnFocus(false);
            edtInput.setSelected(false);
            edtInput.clearComposingText();
            text = inputText;
            TextEditCallback textEditCallback = callback;
            TextInfo textInfo = new TextInfo();
            textInfo.text = inputText;
            textInfo.textAlign = textAlign;
            textInfo.textColor = textColor;
            textInfo.textStyle = textStyle;
            textInfo.typeface = typeface;
            textInfo.backgroundColor = textBgOpacity;
            // The callback must be a PhotoEditorActivity.TextEditCallbackImpl; any other type
            // fails this cast.
            PhotoEditorActivity.TextEditCallbackImpl textEditCallbackImpl = (PhotoEditorActivity.TextEditCallbackImpl) textEditCallback;

            // An update needs both the pending flag and a sticker; otherwise a new sticker is
            // created.
            if (textEditCallbackImpl.activity.textEditPending && textEditCallbackImpl.editingSticker != null) {
                textEditCallbackImpl.editingSticker.setTextInfo(textInfo);
                textEditCallbackImpl.editingSticker.setBorderVisibility(true);
                textEditCallbackImpl.activity.textEditPending = false;

            } else {
                TextSticker textSticker = new TextSticker(textEditCallbackImpl.activity);
                textSticker.setTextInfo(textInfo);
                textSticker.host = textEditCallbackImpl.activity;
                textSticker.setBorderVisibility(true);
                textEditCallbackImpl.activity.stickerContainer.addView(textSticker);
            }
            // After either branch, the zoom is reset and the activity's isInteractive flag is
            // cleared.
            textEditCallbackImpl.activity.resetZoom();
            textEditCallbackImpl.activity.isInteractive = false;
        }
        // Runs even for blank input, so the edit field always returns to the default typeface.
        edtInput.setTypeface(null, Typeface.NORMAL);
    }

    public final void loadFontList() {
        final File fontPath = new File(AppConstants.fontsPath);
        // Asset fonts are loaded first and each file in the folder is appended after them, so
        // downloaded fonts come last in the list.
        if (fontPath.exists() && fontPath.length() > 0L) {
            Logger.log("DialogInputText", "Re-load cached font folder. Folder " + '>' + "Fonts" + '<' + " is EXIST!");
            File[] listFonts = fontPath.listFiles();
            fontAdapter.loadFonts();
            for (File file : listFonts) {
                fontAdapter.fontList.add(Typeface.createFromFile(file.getAbsolutePath()));
            }
            fontAdapter.notifyDataSetChanged();
            return;
        }
        // Without the folder, only the fonts from loadFonts are shown.
        fontAdapter.loadFonts();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The background-colour frame is handled by the final block. The text-colour frame skips
        // the switch and falls through to the text-colour picker block.
        if (id != R.id.frameTextBgColor) {
            if (id != R.id.frame_choose_color) {
                switch (id) {
                    case R.id.image_text_align_center:
                        edtInput.setGravity(Gravity.CENTER);
                        textAlign = 0;
                        return;
                    case R.id.image_text_align_left:
                        edtInput.setGravity(Gravity.LEFT);
                        textAlign = 1;
                        return;
                    case R.id.image_text_align_right:
                        edtInput.setGravity(Gravity.RIGHT);
                        textAlign = 2;
                        return;
                    case R.id.image_text_bold:
                        textStyle = 1;
                        resetDecorations();
                        // The style is applied on top of the typeface left by resetDecorations.
                        edtInput.setTypeface(edtInput.getTypeface(), Typeface.BOLD);
                        return;
                    case R.id.image_text_italic:
                        textStyle = 2;
                        resetDecorations();
                        edtInput.setTypeface(edtInput.getTypeface(), Typeface.ITALIC);
                        return;
                    case R.id.image_text_regular:
                        textStyle = 0;
                        resetDecorations();
                        return;
                    case R.id.image_text_size_minus:
                        // Keeps the size at 1 sp or above; a size of 1 stays 1.
                        if (textSize - 1 > 0) {
                            textSize--;
                            edtInput.setTextSize(textSize);
                        }
                        return;
                    case R.id.image_text_size_plus:
                        textSize++;
                        edtInput.setTextSize(textSize);
                        return;
                    case R.id.image_text_strike:
                        textStyle = 4;
                        resetDecorations();
                        edtInput.setPaintFlags(edtInput.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        return;
                    case R.id.image_text_underline:
                        textStyle = 3;
                        resetDecorations();
                        edtInput.setPaintFlags(edtInput.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        return;
                    default:
                        switch (id) {
                            case R.id.inputTextApply:
                                String c = edtInput.getText().toString().trim();
                                // Blank or whitespace-only input shows a centred toast and leaves
                                // the dialog open.
                                if (c.equals("")) {
                                    Toast ts = Toast.makeText(activity, R.string.please_enter_text, Toast.LENGTH_SHORT);
                                    ts.setGravity(Gravity.CENTER, 0, 0);
                                    ts.show();
                                    return;
                                }
                                String logo_url = AssetPaths.appFolder;
                                // Premium users apply the text without an interstitial ad
                                if(Prefs.getBoolean("is_premium_user", false)) {
                                    commitText();
                                    dismiss();
                                    return;
                                }

                                // Non-premium path: commitText and dismiss run from
                                // FontAdCallback.onShowSkipped.
                                AdManager.showInterstitial(activity, SetAdData.SHOW_INTER_TEXT_DIALOG, Prefs.getBoolean("showLoaderInAds", false), Prefs.getInt("adsLoaderTime", 1000), new FontAdCallback());
                                return;
                            case R.id.inputTextCancel:
                                dismiss();
                                return;
                            default:
                                return;
                        }
                }
            }
            // Each picker is created lazily once and reused, so its starting colour is fixed when
            // it is first created.
            if (!activity.isFinishing()) {
                if (textColorPicker == null) {
                    textColorPicker = new ColorPickerDialog(activity, pickedTextColor);
                    textColorPicker.setAlphaSliderVisible(true);
                    textColorPicker.setOnColorChangedListener(new TextColorListener(this));
                }
                textColorPicker.show();
            }
            return;
        }
        if (!activity.isFinishing()) {
            if (bgColorPicker == null) {
                bgColorPicker = new ColorPickerDialog(activity, pickedBgColor);
                bgColorPicker.setAlphaSliderVisible(true);
                bgColorPicker.setOnColorChangedListener(new BgColorListener(this));
            }
            bgColorPicker.show();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Logger.log("DialogInputText", "onStart");
        // System display metrics make the window cover the whole screen; the transparent
        // background lets the layout's own background show.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        WindowManager.LayoutParams firstParams = new WindowManager.LayoutParams();
        firstParams.width = width;
        firstParams.height = height;
        getWindow().setAttributes(firstParams);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public final void onViewTap(View view) {
        // Taps from UiHelper's scale feedback reach the same dispatch as ordinary clicks.
        onClick(view);
    }


    public final class FooterDownloadListener implements View.OnClickListener {

        @Override
        public final void onClick(View v) {
            // Prepares the fonts folder at AppConstants.fontsPath.
            ViewCleaner.prepareFolder(AppConstants.fontsPath);
            if (Prefs.getBoolean("FONT_PACK_ONE", false) && Prefs.getBoolean("FONT_PACK_TWO", false)) {
                Prefs.getBoolean("FONT_PACK_THREE", false);
            }
        }
    }


    public final class FontAdCallback implements AdManager.InterstitialListener {
        @Override
        public final void onShowFinished() {
            // Load the next interstitial ad
            AdManager.loadInterstitial(activity, SetAdData.INTERSTITIAL_ID_1, SetAdData.INTERSTITIAL_ID_2, SetAdData.INTERSTITIAL_ID_3, SetAdData.INTERSTITIAL_TIMER);
        }

        @Override
        public final void onShowSkipped() {
            // Commits the text and closes the dialog once the ad is skipped.
            commitText();
            dismiss();
        }
    }



}
