package com.github.kwasow.bottomnavigationcircles;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Stand-in for the BottomNavigationCircles bottom bar (JitPack only, not reachable here): a row
 * with one tappable title per item of the menu named by the layout's app:menu attribute. Each
 * entry carries its item's id; a tap hands the item to the listener.
 */
public class BottomNavigationCircles extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public OnNavigationItemSelectedListener listener;

    public BottomNavigationCircles(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int menuAttr = context.getResources().getIdentifier("menu", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{menuAttr});
        int menuRes = a.getResourceId(0, 0);
        a.recycle();
        if (menuRes == 0) {
            return;
        }
        PopupMenu popup = new PopupMenu(context, this);
        popup.inflate(menuRes);
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView entry = new TextView(context);
            entry.setId(item.getItemId());
            entry.setText(item.getTitle());
            entry.setGravity(Gravity.CENTER);
            entry.setPadding(0, 24, 0, 24);
            entry.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNavigationItemSelected(item);
                }
            });
            addView(entry, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
