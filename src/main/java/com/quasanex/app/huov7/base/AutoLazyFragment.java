/*
 * Defers a page's content until the page both has a view and is visible. onCreateView supplies an
 * empty FrameLayout root. showIfVisible runs on every onCreateView and setUserVisibleHint call: it
 * runs onLazyCreate once per view, and onLazyResume when the page is already resumed. onResume
 * repeats onLazyResume for a created, visible page. Subclasses fill the root by calling
 * setContentView from within onLazyCreate.
 */
package com.quasanex.app.huov7.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * Creates its content when its page is first visible (onLazyCreate) and calls onLazyResume on
 * each resume of a visible page.
 */
public class AutoLazyFragment extends Fragment {
    /**
     * Uses getClass, so each subclass gets its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    private FrameLayout root;
    private boolean created;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        root = new FrameLayout(mContext);
        // Reset for each new view, so a page whose view is rebuilt gets onLazyCreate again.
        created = false;
        showIfVisible(savedInstanceState);
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        showIfVisible(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (created && getUserVisibleHint()) {
            onLazyResume();
        }
    }

    private void showIfVisible(Bundle savedInstanceState) {
        // A hint that arrives before onCreateView finds root null and does nothing; the call from
        // onCreateView then covers it.
        if (root != null && getUserVisibleHint()) {
            if (!created) {
                created = true;
                onLazyCreate(savedInstanceState);
            }
            // During onCreateView isResumed is false, so the first resume call comes from onResume
            // instead.
            if (isResumed()) {
                onLazyResume();
            }
        }
    }

    protected void onLazyCreate(Bundle savedInstanceState) {
    }

    protected void onLazyResume() {
    }

    protected void setContentView(int layoutResID) {
        // Inflates into root and binds the ButterKnife fields, so it works only after onCreateView
        // has made root.
        ButterKnife.bind(this, LayoutInflater.from(mContext).inflate(layoutResID, root));
    }
}
