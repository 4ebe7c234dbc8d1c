/*
 * Lists languages from LanguageItem entries, each row showing a flag image and a name. The adapter
 * does not store the selected row. Each bind compares the position with the static
 * LanguageActivity.selectedLanguageIndex and picks the radio-button drawable and card color from
 * that. Every bind also attaches fresh click listeners to the row layout and to the radio button,
 * each given this adapter and the holder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.LanguageActivity;
import model.LanguageItem;
import photo.editor.callbacks.DialogActionClickListener;
import androidx.core.content.ContextCompat;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    public Context context;

    /**
     * Must be non-null, since getItemCount reads its size directly.
     */
    public List<LanguageItem> items;

    public OnLanguageSelectedListener listener;

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {

        public ImageView flagView;

        public TextView flagText;
        public LinearLayout itemClickLayout;

        public CardView cardView;

        public RadioButton radioButton;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            this.flagView = (ImageView) itemView.findViewById(R.id.ivFlag);
            this.flagText = (TextView) itemView.findViewById(R.id.tvFlag);
            this.itemClickLayout = (LinearLayout) itemView.findViewById(R.id.itemClick);
            this.cardView = (CardView) itemView.findViewById(R.id.cardMain);
            this.radioButton = (RadioButton) itemView.findViewById(R.id.radio_button);
        }
    }

    public interface OnLanguageSelectedListener {

    }

    public LanguageAdapter(Context context2, List<LanguageItem> list) {
        this.items = list;
        this.context = context2;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final LanguageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating against the parent with attachToRoot false gives the row layout parameters
        // from the parent without adding it to the parent here.
        LanguageViewHolder languageViewHolder = new LanguageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.language_item_view, viewGroup, false));

        return languageViewHolder;

    }

    @Override
    public final void onBindViewHolder(LanguageViewHolder languageViewHolder, final int i) {
        // Both branches set both the button drawable and the card color, so a recycled row never
        // keeps a stale selected look.
        if (LanguageActivity.selectedLanguageIndex == i) {
            languageViewHolder.radioButton.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_selected_btn));
            languageViewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.theme_color));
        } else {
            languageViewHolder.radioButton.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_unselected_btn));
            languageViewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.add_back));
        }

        final LanguageItem languageItem = this.items.get(i);
        languageViewHolder.flagText.setText(languageItem.name);
        // The flag is a drawable resource id, boxed as an Integer so Glide loads it as a resource
        // and not as a URL.
        Glide.with(this.context).load(Integer.valueOf(languageItem.flagResId)).into(languageViewHolder.flagView);
        // The listeners are replaced on each bind, so they always hold the holder currently
        // showing this row. What they do on a click is decided in those listener classes.
        languageViewHolder.itemClickLayout.setOnClickListener(new LanguageClickListener(this, languageViewHolder));
        languageViewHolder.radioButton.setOnClickListener(new DialogActionClickListener(this, languageViewHolder, 2));
    }
}
