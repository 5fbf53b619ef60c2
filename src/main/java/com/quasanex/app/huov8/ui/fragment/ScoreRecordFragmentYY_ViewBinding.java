/*
 * ButterKnife binding for ScoreRecordFragmentYY. It sets the recyclerView and swRefresh fields
 * from views found under source by id, and throws if either view is missing or of another type.
 * unbind nulls both fields and then the target.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ScoreRecordFragmentYY_ViewBinding<T extends ScoreRecordFragmentYY> implements Unbinder {
  protected T target;

  @UiThread
  public ScoreRecordFragmentYY_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swRefresh = null;

    this.target = null;
  }
}
