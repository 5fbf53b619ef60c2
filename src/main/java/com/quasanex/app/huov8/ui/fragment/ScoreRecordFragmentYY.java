/*
 * Shows a paged list of either score records or exchange records, chosen by the type argument
 * given to newInstance. After the lazy view setup, the refresh helper drives loading through
 * getPageData. That method posts one request to the score record endpoint with a callback that
 * decodes the matching data class. Every callback path ends in one refreshHelper.resultLoadData
 * call on the shared items list, with an empty list when there is no data or the request fails.
 * The adapter renders ScoreRecordBean and ExchangeRecordBean rows through their registered
 * providers.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.ExchangeRecordBean;
import com.quasanex.app.huov8.model.ExchangeRecordData;
import com.quasanex.app.huov8.model.RecordRequestBean;
import com.quasanex.app.huov8.model.ScoreRecordBean;
import com.quasanex.app.huov8.model.ScoreRecordData;
import com.quasanex.app.huov8.provider.ExchangeRecordViewProvider;
import com.quasanex.app.huov8.provider.ScoreRecordViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ScoreRecordFragmentYY extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swRefresh;

    BaseRefreshLayout refreshHelper;

    /**
     * Backing list for the adapter, passed to resultLoadData with every page result.
     */
    private Items items = new Items();
    private MultiTypeAdapter adapter;

    //0.积分记录；1.兑换记录
    private int type;

    /**
     * Passes type through the arguments bundle under TYPE so onCreate can read it back, including
     * after the fragment is recreated.
     */
    public static ScoreRecordFragmentYY newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        ScoreRecordFragmentYY fragment = new ScoreRecordFragmentYY();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without arguments, so instances should come from
        // newInstance.
        type = getArguments().getInt("TYPE");
    }

    @Override
    protected void onLazyCreate(Bundle savedInstanceState) {
        super.onLazyCreate(savedInstanceState);
        setContentView(R.layout.fragment_common);

        setupViews();
    }

    private void setupViews() {
        refreshHelper = new MVCSwipeRefreshHelper(swRefresh);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider));
        adapter = new MultiTypeAdapter(items);
        adapter.register(ScoreRecordBean.class, new ScoreRecordViewProvider());
        adapter.register(ExchangeRecordBean.class, new ExchangeRecordViewProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load only after the adapter and this listener are attached to the
        // helper.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        RecordRequestBean params = new RecordRequestBean();
        // Requests 20 rows per page, and the page counts below divide by the same 20, so the two
        // must change together.
        params.setOffset(20);
        params.setPage(page);
        // The server type is one higher than the local type: local 0 is sent as 1 and local 1 as
        // 2.
        params.setType(type + 1);
        // The whole request object is serialized to JSON, and this builder's auth key is handed to
        // the callback along with the posted params.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(params));
        HttpCallbackDecode httpCallback;
        // Only type 0 gets the score record decoder; any other value falls to the exchange record
        // branch.
        if (type == 0) {
            httpCallback = new HttpCallbackDecode<ScoreRecordData>(getActivity(), httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(ScoreRecordData data) {
                    bindScoreRecords(data);
                }

                public void bindScoreRecords(ScoreRecordData data) {
                    if (data != null && data.getList() != null && data.getList().size() > 0) {

                        // Rounds up so a partial last page counts: 45 records give ceil(2.25) = 3
                        // pages.
                        int pageCount = (int) Math.ceil(data.getCount() / 20.0);

                        refreshHelper.resultLoadData(items, data.getList(), pageCount);
                    } else {
                        // An empty or missing list is still reported, with a null page count, so
                        // every request ends in exactly one resultLoadData call.
                        refreshHelper.resultLoadData(items,
                                new ArrayList(), null);
                    }
                }

                @Override
                public void onFailure(String errCode, String msg) {
                    // A failed request is reported the same way as an empty page.
                    refreshHelper.resultLoadData(items, new ArrayList(), null);
                }
            };
        } else {
            httpCallback = new HttpCallbackDecode<ExchangeRecordData>(getActivity(), httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(ExchangeRecordData data) {
                    bindExchangeRecords(data);
                }

                public void bindExchangeRecords(ExchangeRecordData data) {
                    if (data != null && data.getList() != null && data.getList().size() > 0) {

                        // Same rounding as the score branch, with the same page size of 20.
                        int pageCount = (int) Math.ceil(data.getCount() / 20.0);

                        refreshHelper.resultLoadData(items, data.getList(), pageCount);
                    } else {
                        refreshHelper.resultLoadData(items,
                                new ArrayList(), null);
                    }
                }

                @Override
                public void onFailure(String errCode, String msg) {
                    refreshHelper.resultLoadData(items, new ArrayList(), null);
                }
            };
        }

        // These settings are applied after the branch so both callback kinds get them: no loading
        // display, and loading cannot be cancelled.
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        // Both record kinds use the same endpoint; only the type field in the JSON body tells them
        // apart.
        RxVolley.post(AppApi.getUrl("discount_account/score_record_list"),
                httpParamsBuild.getHttpParams(), httpCallback);
    }
}
