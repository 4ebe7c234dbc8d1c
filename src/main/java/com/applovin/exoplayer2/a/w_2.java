package com.applovin.exoplayer2.a;

import android.util.Log;

import app.adapter.LanguageAdapter;
import consent.ConsentInfo;
import consent.ConsentLoader;
import consent.FormError;
import download.DownloadRequest;

/**
 * Shared stateless listeners, one static instance per use: S the language list's selection listener
 * (the radio tap itself is handled by DialogActionClickListener), T the consent-update failure, U the
 * consent-form load failure, V a frame download's progress.
 */
public final class w_2 implements LanguageAdapter.OnLanguageSelectedListener,
        ConsentInfo.OnConsentInfoUpdateFailureListener, ConsentLoader.OnConsentFormLoadFailureListener,
        DownloadRequest.ProgressListener {
    public static final w_2 S = new w_2(0);
    public static final w_2 T = new w_2(1);
    public static final w_2 U = new w_2(2);
    public static final w_2 V = new w_2(3);

    public final int n;

    public w_2(int caseId) {
        this.n = caseId;
    }

    /** V: FrameItemClick only shows and hides its progress view, so the counts are not used. */
    @Override
    public final void onProgress(long downloadedBytes, long totalBytes) {
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("Consent", "consent info update failed: " + (formError == null ? null : formError.getMessage()));
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        Log.w("Consent", "consent form load failed: " + (formError == null ? null : formError.getMessage()));
    }
}
