/*
 * Each animate call reports its holder as finished at once and returns false. RecyclerView
 * therefore has nothing to run in runPendingAnimations, and the end and isRunning hooks have
 * nothing to stop.
 */
package com.alvarex.sxly.ar.sxlyar.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An item animator that animates nothing: every change shows at once.
 */
public class NullItemAnimator extends RecyclerView.ItemAnimator {

    @Override
    public boolean animateDisappearance(@NonNull RecyclerView.ViewHolder holder, @NonNull ItemHolderInfo pre, @Nullable ItemHolderInfo post) {
        dispatchAnimationFinished(holder);
        return false;
    }

    @Override
    public boolean animateAppearance(@NonNull RecyclerView.ViewHolder holder, @Nullable ItemHolderInfo pre, @NonNull ItemHolderInfo post) {
        dispatchAnimationFinished(holder);
        return false;
    }

    @Override
    public boolean animatePersistence(@NonNull RecyclerView.ViewHolder holder, @NonNull ItemHolderInfo pre, @NonNull ItemHolderInfo post) {
        dispatchAnimationFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder, @NonNull ItemHolderInfo pre, @NonNull ItemHolderInfo post) {
        dispatchAnimationFinished(oldHolder);
        // For an in-place change both holders are the same object, so it is reported finished
        // once, not twice.
        if (oldHolder != newHolder) {
            dispatchAnimationFinished(newHolder);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
    }

    @Override
    public void endAnimations() {
    }

    @Override
    public boolean isRunning() {
        // Nothing is ever queued, so nothing waits on this animator.
        return false;
    }
}
