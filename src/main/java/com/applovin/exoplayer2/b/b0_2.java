package com.applovin.exoplayer2.b;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.SavedPhotosAdapter;
import app.tools.CreationFragment;

import ads.AdDismissTask;

/**
 * One Runnable shared by several screens that carries two objects. n picks the branch, and first and
 * second must be the types that branch casts to.
 */
public final class b0_2 implements Runnable {
    public final int n;
    public final Object first;
    public final Object second;

    public b0_2(Object first, Object second, int caseId) {
        this.first = first;
        this.second = second;
        this.n = caseId;
    }

    @Override
    public final void run() {
        switch (this.n) {
            case 26:
                // After an interstitial is shown over the loader dialog: only dismiss the dialog.
                new AdDismissTask((Activity) this.first, (Dialog) this.second, 1).run();
                return;
            case 27: {
                // The saved pictures listed by CreationFragment.LoadFilesTask go to the grid; none
                // (or no folder) shows the empty view instead.
                CreationFragment fragment = ((CreationFragment.LoadFilesTask) this.first).fragment;
                File[] files = (File[]) this.second;
                boolean empty = files == null || files.length == 0;
                fragment.noPhotoLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                fragment.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                fragment.files = empty ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
                fragment.recyclerView.setAdapter(new SavedPhotosAdapter(fragment.activity, fragment.files));
                return;
            }
            default:
                return;
        }
    }
}
