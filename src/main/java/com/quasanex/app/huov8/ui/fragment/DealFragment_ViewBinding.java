/*
 * Connects DealFragment to its layout. It looks up each bound view by id in the given root view,
 * stores it in the fragment's field, and routes clicks on four views to actionClick through
 * debouncing listeners. Every lookup happens in the constructor. unbind reverses this by clearing
 * the fields and listeners, and only one unbind is allowed per binding.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DealFragment_ViewBinding<T extends DealFragment> implements Unbinder {
	/**
	 * The bound fragment. unbind sets it to null, and that marks the binding as cleared.
	 */
	protected T target;
	/**
	 * Views with click listeners are kept so unbind can remove the listeners.
	 */
	private View viewIvFloat;
	private View viewIvSearch;
	private View viewTvLogin;
	private View viewTvJiaoyixuzhi;

    @UiThread
    public DealFragment_ViewBinding(final T target, View source) {
        this.target = target;
        
		// Each required lookup fails with an exception naming the field if the id is not found in
		// the source view.
		target.llMyTop = Utils.findRequiredViewAsType(source, R.id.ll_my_top, "field 'llMyTop'", LinearLayout.class);
		target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
		target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
		target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bindMobile, "field 'tvBindMobile'", TextView.class);
		target.tv_favor = Utils.findRequiredViewAsType(source, R.id.tv_favor, "field 'tv_favor'", TextView.class);
		target.tvCountSaleOut = Utils.findRequiredViewAsType(source, R.id.tv_count_saleOut, "field 'tvCountSaleOut'", TextView.class);
		target.tvCountBuy = Utils.findRequiredViewAsType(source, R.id.tv_count_buy, "field 'tvCountBuy'", TextView.class);
		target.ivBindPhone = Utils.findRequiredViewAsType(source, R.id.iv_bind, "field 'ivBindPhone'", ImageView.class);
		target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_selling, "field 'llCollect'", LinearLayout.class);
		target.llSellout = Utils.findRequiredViewAsType(source, R.id.ll_sellout, "field 'llSellout'", LinearLayout.class);
		target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
		// iv_float is both a field and a click target, so it is found once and then cast for the
		// field.
		viewIvFloat = Utils.findRequiredView(source, R.id.iv_float, "field 'ivFloat' and method 'actionClick'");
		target.ivFloat = Utils.castView(viewIvFloat, R.id.iv_float, "field 'ivFloat'", ImageView.class);
		viewIvFloat.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.actionClick(v);
			}
		});
		target.ryMyGames = Utils.findRequiredViewAsType(source, R.id.ry_my_games, "field 'ryMyGames'", RecyclerView.class);
		// These three views only take clicks, so no fragment field is set for them.
		viewIvSearch = Utils.findRequiredView(source, R.id.iv_search, "method 'actionClick'");
		viewIvSearch.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.actionClick(v);
			}
		});
		viewTvLogin = Utils.findRequiredView(source, R.id.tv_login, "method 'actionClick'");
		viewTvLogin.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.actionClick(v);
			}
		});
		viewTvJiaoyixuzhi = Utils.findRequiredView(source, R.id.tv_jiaoyixuzhi, "method 'actionClick'");
		viewTvJiaoyixuzhi.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.actionClick(v);
			}
		});
    }

    @Override
    @CallSuper
    public void unbind() {
        final T target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        
		target.llMyTop = null;
		target.swrefresh = null;
		target.recyclerView = null;
		target.ll_top = null;
		target.llLogin = null;
		target.llUserInfo = null;
		target.tvName = null;
		target.tvBindMobile = null;
		target.tv_favor = null;
		target.tvCountSaleOut = null;
		target.tvCountBuy = null;
		target.ivBindPhone = null;
		target.llCollect = null;
		target.llSellout = null;
		target.llBuy = null;
		target.ivFloat = null;
		target.ryMyGames = null;

		// Removing the listeners drops the views' hold on the fragment through the click
		// callbacks.
		viewIvFloat.setOnClickListener(null);
		viewIvFloat = null;
		viewIvSearch.setOnClickListener(null);
		viewIvSearch = null;
		viewTvLogin.setOnClickListener(null);
		viewTvLogin = null;
		viewTvJiaoyixuzhi.setOnClickListener(null);
		viewTvJiaoyixuzhi = null;


        this.target = null;
    }
}
