/*
 * ButterKnife binding for MainTjFragment310. The constructor looks up tab, vpTj and ll_root under
 * source by id and assigns them to the fragment's fields. unbind clears those fields and then its
 * own target reference. A missing view, or a view of another type, makes findRequiredViewAsType
 * throw with the field's name.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;

public class MainTjFragment310_ViewBinding<T extends MainTjFragment310> implements Unbinder {
  protected T target;

  @UiThread
  public MainTjFragment310_ViewBinding(T target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.vpTj = Utils.findRequiredViewAsType(source, R.id.vp_tj, "field 'vpTj'", SViewPager.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab = null;
    target.vpTj = null;
    target.ll_root = null;

    this.target = null;
  }
}
