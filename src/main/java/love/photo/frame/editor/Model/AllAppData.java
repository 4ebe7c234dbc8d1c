package love.photo.frame.editor.Model;

/**
 * One entry of the store's trending-app list (api/v2/trending_app), read by Gson.
 */
public class AllAppData {
    public String app_name;
    public String app_id;
    public String icon;
    public String banner;
    public String description;

    public String getAppName() {
        return app_name;
    }

    /**
     * The app's address, opened with a VIEW intent.
     */
    public String getAppId() {
        return app_id;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * A path under the store's "storage/" folder.
     */
    public String getBanner() {
        return banner;
    }

    public String getDescription() {
        return description;
    }
}
