/*
 * Lists every file under the "fonts" assets folder as a numbered row, each drawn in its own
 * typeface. Tapping a row applies that typeface to the given EditText. When a callback is set, the
 * tap also stores the typeface on it; the callback must be a DialogInputText, or the cast throws
 * ClassCastException.
 */
package love.photo.frame.editor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callbacks.FontListener;

import java.io.IOException;
import java.util.ArrayList;

import love.photo.frame.editor.Dialog.DialogInputText;
import love.photo.frame.editor.R;

import logging.Logger;

public final class ListFontAdapter extends BaseAdapter {

    /**
     * Row order follows the order in which the assets list returns the file names.
     */
    public ArrayList<Typeface> fontList = new ArrayList<>();
    public Context context;
    public EditText editText;
    public FontListener callback;

    public ListFontAdapter(Context context, EditText editText, FontListener callback) {
        this.context = context;
        this.editText = editText;
        this.callback = callback;
        // Fonts are loaded in the constructor, so getCount is already correct before the first
        // getView.
        loadFonts();
    }

    @Override
    public final int getCount() {
        return fontList.size();
    }

    @Override
    public final Object getItem(int position) {
        // Rows are not exposed as items: getItem returns null and getItemId returns 0 for every
        // position.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    /**
     * Loads font files from assets and stores them as Typeface objects.
     */
    public final void loadFonts() {
        // The list is replaced rather than appended to, so calling this again does not duplicate
        // fonts.
        fontList = null;
        fontList = new ArrayList<>();
        try {
            for (String name : context.getAssets().list("fonts")) {
                fontList.add(Typeface.createFromAsset(context.getAssets(), "fonts/" + name));
                Logger.log("ListFontAdapter", "FONT NAME: " + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        // Rows are recycled: a new view and holder are created only when the list passes no
        // reusable view.
        if (view == null) {
            view = View.inflate(context, R.layout.pf_item_row_type, null);
            view.setTag(new ViewHolder(view));
        }
        final ViewHolder holder = (ViewHolder) view.getTag();

        final Typeface font = fontList.get(i);
        holder.txtContent.setTypeface(font);

        final String content = null;
        if (!TextUtils.isEmpty(content)) {
            holder.txtContent.setText(content);
        }

        // The index is shown 1-based, so position 0 reads "1.".
        holder.txtIndex.setText(String.valueOf(i + 1) + ".");

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (editText != null) {
                    editText.setTypeface(font);
                }
                if (callback != null) {
                    // The callback is cast to DialogInputText to mark its typeface as custom and
                    // hand over the chosen font.
                    DialogInputText dialog = (DialogInputText) callback;
                    dialog.isCustomTypeface = true;
                    dialog.typeface = font;
                }
            }
        });

        return view;
    }

    /**
     * ViewHolder pattern for caching views in font list items.
     */
    public static class ViewHolder {
        @BindView(R.id.txt_name) public TextView txtContent;
        @BindView(R.id.txtStt) public TextView txtIndex;

        /**
         * Binds the ViewHolder to the given view using ButterKnife.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
