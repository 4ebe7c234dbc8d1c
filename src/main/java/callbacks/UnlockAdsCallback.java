package callbacks;

/**
 * The screen that a locked effect row reports to (LayoutEffects.setListenerForUnlockAds).
 */
public interface UnlockAdsCallback {
}
