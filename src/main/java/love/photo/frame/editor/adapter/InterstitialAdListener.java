/*
 * Handles the outcome of an interstitial ad show for one category row: a finished show loads the
 * next interstitial with the configured ids and timer, while a skipped show opens the stored
 * position's category through FrameCategoryAdapter.openFrameCategory.
 */
package love.photo.frame.editor.adapter;

import love.photo.frame.editor.adutils.SetAdData;

import ads.AdManager;

public final class InterstitialAdListener implements AdManager.InterstitialListener {
   public final FrameCategoryAdapter owner;
   public final int position;

   public InterstitialAdListener(FrameCategoryAdapter owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public void onShowFinished() {
      AdManager.loadInterstitial(owner.activity, SetAdData.INTERSTITIAL_ID_1, SetAdData.INTERSTITIAL_ID_2, SetAdData.INTERSTITIAL_ID_3, SetAdData.INTERSTITIAL_TIMER);
   }

   @Override
   public void onShowSkipped() {
      owner.openFrameCategory(position);
   }
}
