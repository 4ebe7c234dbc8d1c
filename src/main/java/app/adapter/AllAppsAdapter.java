/*
 * Shows banners for other apps from a list of AllAppData rows and opens an app's link when its row
 * is tapped. onBindViewHolder builds each banner URL from the stored "domain_url_store" preference
 * and loads it into the holder's icon with Glide. ImageLoadListener hides the row's progress bar
 * once that load ends. Taps go to ItemClickListener with kind 0, which reads the row back from
 * apps by position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;

import java.util.List;

import app.util.AssetPaths;
import app.util.Prefs;
import love.photo.frame.editor.Model.AllAppData;
import love.photo.frame.editor.R;

public final class AllAppsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<AllAppData> apps;

    public AllAppsAdapter(Context _context, List<AllAppData> _apps) {
        this.context = _context;
        this.apps = _apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) (new AllAppsAdapter.AppViewHolder((LayoutInflater.from(parent.getContext())).inflate(R.layout.all_app_list, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AllAppsAdapter.AppViewHolder holderApp = (AllAppsAdapter.AppViewHolder) holder;
        String folder = AssetPaths.appFolder;
        // No separator is inserted before "storage/", so the stored domain must end with a slash:
        // a prefix "D/" and banner "b.png" give "D/storage/b.png". The 5% thumbnail is shown while
        // the full image loads.
        Glide.with(this.context).load(Prefs.getString("domain_url_store", "") + "storage/" + this.apps.get(position).getBanner()).thumbnail(0.05F).transition(DrawableTransitionOptions.withCrossFade()).listener((RequestListener) (new ImageLoadListener(holderApp))).into(holderApp.icon);
        holderApp.itemView.setOnClickListener((View.OnClickListener) (new ItemClickListener(this, position, 0)));
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public ProgressBar progress;


        public AppViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.imgAppIcon);
            this.progress = view.findViewById(R.id.progressBar);
        }
    }
}
