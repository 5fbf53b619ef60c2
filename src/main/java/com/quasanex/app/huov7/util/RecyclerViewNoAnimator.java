/*
 * Keeps DefaultItemAnimator's add, remove and move animations; only change animations are off, so
 * rebound rows do not crossfade.
 */
package com.quasanex.app.huov7.util;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Rows are not animated when they change.
 */
public class RecyclerViewNoAnimator extends DefaultItemAnimator {

    public RecyclerViewNoAnimator() {
        setSupportsChangeAnimations(false);
    }
}
