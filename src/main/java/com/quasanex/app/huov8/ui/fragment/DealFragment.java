/*
 * Runs the account trading screen: a header with the user's counts, a small list of the user's own
 * games, and a paged list of accounts for sale. Page 1 is built on a background thread. It starts
 * the own-games and sale-list requests, then blocks on a two-count latch until both loaders'
 * callbacks count down, and then rebuilds the list on the UI thread. Later pages go straight to
 * the refresh helper. The fields loggedIn and sortOrder are changed by onLazyResume and the
 * EventBus handlers, and they decide whether the own-games request is sent and in which order
 * accounts are listed. EventBus registration in onLazyCreate is undone in onDestroy.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.provider.SplitLineViewProvider;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.event.SortEvent;
import com.quasanex.app.huov8.model.DealTop;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.model.NewSaleTopBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.app.huov8.provider.DealNewSaleViewProvider;
import com.quasanex.app.huov8.provider.DealTopViewProvider;
import com.quasanex.app.huov8.provider.DealUsePlayViewProvider;
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.quasanex.app.huov8.ui.MySaleOutActivity;
import com.quasanex.app.huov8.ui.SaleAccountListActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.app.huov8.view.DealSaleTipDialogFragment;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.liang530.log.SP;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易
 */

public class DealFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.ll_my_top)
    LinearLayout llMyTop;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;

    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bindMobile)
    TextView tvBindMobile;
    @BindView(R.id.tv_favor)
    TextView tv_favor;

    @BindView(R.id.tv_count_saleOut)
    TextView tvCountSaleOut;
    @BindView(R.id.tv_count_buy)
    TextView tvCountBuy;
    @BindView(R.id.iv_bind)
    ImageView ivBindPhone;
    @BindView(R.id.ll_sellout)
    LinearLayout llSellout;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.ll_selling)
    LinearLayout llCollect;
    @BindView(R.id.iv_float)
    ImageView ivFloat;

    @BindView(R.id.ry_my_games)
    RecyclerView ryMyGames;

    /**
     * Replaced on each page-1 load in getPageData. loadMyGames and the page-1 branches of
     * loadSaleList count it down, and the background thread waits on it.
     */
    private CountDownLatch latch;
    private BaseRefreshLayout refreshLayout;
    /**
     * Backing list of the main adapter. The refresh helper fills it through resultLoadData.
     */
    Items items = new Items();
    /**
     * Scratch list for page 1: the NewSaleTopBean header followed by the collected sale entries.
     */
    private Items displayItems = new Items();
    private MultiTypeAdapter adapter;
    private DealTopViewProvider topViewProvider;
    private MultiTypeAdapter myGamesAdapter;
    /**
     * Sort value sent with every sale-list request. It starts as "price_asc" and only sortEvent
     * changes it.
     */
    private String sortOrder = "price_asc";
    /**
     * Read once when the fragment is built, then again in onLazyResume and on "deal_refresh".
     * loadMyGames uses it to choose between sending the request and clearing the list.
     */
    private boolean loggedIn = AppLoginControl.isLogin();
    /**
     * Collects page-1 sale entries until rebuildList copies them out and empties it.
     */
    private List<ShopListBean.DataBean.ListBean> saleList = new ArrayList<>();
    /**
     * Backing list of myGamesAdapter. The loader puts at most one MyGameBean.DataBean in it.
     */
    private Items myGameItems = new Items();

    @Override
    protected void onLazyCreate(Bundle savedInstanceState) {
        // setupViews reads the view fields, so the layout is set before it runs.
        super.onLazyCreate(savedInstanceState);
        setContentView(R.layout.fragment_deal);
        EventBus.getDefault().register(this);
        setupViews();
    }

    /**
     * Registers one view provider per item class the lists can hold. Without a registration, an
     * item of that class has no view. It ends by starting the first load through the listener set
     * here.
     */
    private void setupViews() {
        myGamesAdapter = new MultiTypeAdapter(myGameItems);
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new MultiTypeAdapter(items);
        adapter.register(SplitLine.class, new SplitLineViewProvider());

        topViewProvider = new DealTopViewProvider();
        adapter.register(DealTop.class, topViewProvider);
        adapter.register(NewSaleTopBean.class, new DealNewSaleViewProvider());
        adapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        myGamesAdapter.register(MyGameBean.DataBean.class,new DealUsePlayViewProvider());
        ryMyGames.setLayoutManager(new LinearLayoutManager(getContext()));
        ryMyGames.setItemAnimator(new RecyclerViewNoAnimator());
        ryMyGames.setAdapter(myGamesAdapter);

        adapter.notifyDataSetChanged();
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(adapter);
        // Starts loading through this fragment's getPageData, so the view setup above has to be
        // finished first.
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {
        if (page == 1) {
            // first page waits for both the own games and the sale list before showing
            latch = new CountDownLatch(2);
            // Taken now: the screen may be left, and getActivity() null, before the answers come.
            final FragmentActivity activity = getActivity();
            // latch.await blocks, so the wait runs on its own thread and not on the UI thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    loadMyGames();
                    loadSaleList(1);
                    try {
                        // If the wait is interrupted, the list is still rebuilt from whatever
                        // results have come in.
                        latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // rebuildList changes adapter data, so it is posted back to the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rebuildList();
                        }
                    });
                }
            }.start();
        } else {
            // Pages after the first skip the latch; the callback hands results straight to the
            // helper.
            loadSaleList(page);
        }
    }

    @Override
    protected void onLazyResume() {
        // Makes sure the preferences store is ready before show_tip is read.
        if (SP.getPreferences() == null) {
            SP.init(BaseApplication.getInstance());
        }
        // The tip dialog appears on every resume until "show_tip" is stored as false; the default
        // is true.
        if (SP.getBoolean("show_tip", true)) {
            DealSaleTipDialogFragment.newInstance().show(getFragmentManager(), "tip");
        }
        // Re-reads the login state so the next page-1 load knows whether to request the user's
        // games.
        loggedIn = AppLoginControl.isLogin();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson
                (new BaseRequestBean()));
        // Chooses the header from the user detail answer. Data shows the user header and the
        // floating button; null data shows the login prompt instead.
        HttpNoLoginCallbackDecode<UserInfoResultBean> infoHttpCallback = new
                HttpNoLoginCallbackDecode<UserInfoResultBean>(
                        mContext, httpParamsBuild.getAuthkey()) {

                    @Override
                    public void onDataSuccess(UserInfoResultBean data) {
                        handleUserInfo(data);
                    }

                    public void handleUserInfo(UserInfoResultBean data) {
                        if (data != null) {
                            updateUserInfo(data);
                            llMyTop.setVisibility(View.VISIBLE);
                            llLogin.setVisibility(View.GONE);
                            ivFloat.setVisibility(View.VISIBLE);
                        } else {
                            llMyTop.setVisibility(View.GONE);
                            llLogin.setVisibility(View.VISIBLE);
                            ivFloat.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String msg) {
                        // Only error "1002" switches to the logged-out header. Any other failure
                        // leaves the header as it was.
                        if ("1002".equals(errCode)) {
                            llMyTop.setVisibility(View.GONE);
                            llLogin.setVisibility(View.VISIBLE);
                            ivFloat.setVisibility(View.GONE);
                        }
                    }
                };
        infoHttpCallback.setShowTs(false);
        // The request runs quietly, with no loading display to show or cancel.
        infoHttpCallback.setLoadingCancel(false);
        infoHttpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), infoHttpCallback);
    }

    private void updateUserInfo(UserInfoResultBean data) {
        if (null != data) {
            // The "" + prefix makes each count a String, so setText takes it as text and not as a
            // resource id.
            tv_favor.setText("" + data.getCollect());
            tvCountSaleOut.setText("" + data.getSolt());
            tvCountBuy.setText("" + data.getBought());
            tvName.setText(data.getNickname());
            // An empty or null mobile hides the bound icon and shows the not-bound label.
            if (!TextUtils.isEmpty(data.getMobile())) {
                ivBindPhone.setVisibility(View.VISIBLE);
                tvBindMobile.setText("已经绑定手机");
            } else {
                ivBindPhone.setVisibility(View.GONE);
                tvBindMobile.setText("未绑定手机>>");
            }
        }

        // The click targets are set again on each call, replacing the previous listeners, even
        // when data is null.
        llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManageActivity.start(mContext);
            }
        });

        llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountListActivity.start(mContext, "favor", "我的收藏", "");
            }
        });
        llSellout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySaleOutActivity.start(mContext,2);
            }
        });
        llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountListActivity.start(mContext, "buy", "我买到的", "");
            }
        });
    }

    /**
     * Must count the latch down exactly once per page-1 load, or the waiting thread never rebuilds
     * the list.
     */
    private void loadMyGames() {
        if(loggedIn) {
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson
                    (new BaseRequestBean()));
            HttpNoLoginCallbackDecode<MyGameBean.DataBean> gamesHttpCallback = new
                    HttpNoLoginCallbackDecode<MyGameBean.DataBean>(
                            mContext, httpParamsBuild.getAuthkey()) {

                        @Override
                        public void onDataSuccess(MyGameBean.DataBean data) {
                            handleGameData(data);
                        }

                        @Override
                        public void onDataSuccess(MyGameBean.DataBean data, String errCode, String msg) {
                            handleGameDataWithMessage(data, errCode, msg);
                        }

                        public void handleGameData(MyGameBean.DataBean data) {
                        }

                        public void handleGameDataWithMessage(MyGameBean.DataBean data, String errCode, String msg) {
                            // Runs the parent's handling first, then updates the list and releases
                            // the latch.
                            super.onDataSuccess(data, errCode, msg);
                            // Only a non-empty list replaces the shown games. An empty one keeps
                            // the previous items but still counts down.
                            if (null != data && data.getList().size() > 0) {
                                myGameItems.clear();
                                myGameItems.add(data);
                                myGamesAdapter.notifyDataSetChanged();
                            }
                            latch.countDown();
                        }

                        @Override
                        public void onFailure(String errCode, String msg) {
                            L.e(TAG, errCode + " " + msg);
                            latch.countDown();
                        }
                    };
            gamesHttpCallback.setShowTs(false);
            gamesHttpCallback.setLoadingCancel(false);
            gamesHttpCallback.setShowLoading(false);
            RxVolley.post(AppApi.getUrl("deal/account/get_games"), httpParamsBuild.getHttpParams(), gamesHttpCallback);
        } else {
            // Called from the background thread in getPageData, so the adapter is cleared on the
            // UI thread. The latch is released at once, without waiting for that clear.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myGameItems.clear();
                    myGamesAdapter.notifyDataSetChanged();
                }
            });
            latch.countDown();
        }
    }

    /**
     * The order matters: the header goes in before the entries, and saleList is emptied so the
     * next page-1 load starts from nothing.
     */
    private void rebuildList() {
        displayItems.clear();
        displayItems.add(new NewSaleTopBean());
        displayItems.addAll(saleList);
        saleList.clear();
        // Page 1 reports Integer.MAX_VALUE as its page total, unlike the count-based total that
        // later pages report.
        refreshLayout.resultLoadData(items, displayItems, Integer.MAX_VALUE);
    }

    private void loadSaleList(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("deal/account/list");
        params.put("page", page);
        // Page size is 10. The total-page sum below divides by the same 10.
        params.put("offset", 10);
        params.put("sort", sortOrder);

        NetRequest.request(this)
                .setParams(params)
                .post(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {
                    @Override
                    public void onDataSuccess(ShopListBean result) {
                        if (result != null && result.getData() != null && result.getData()
                                .getList() != null) {
                            if (page == 1) {
                                // Page 1 only collects entries here. The screen is updated later
                                // by rebuildList, after both loads finish.
                                saleList.addAll(result.getData().getList());
                                latch.countDown();
                            } else {
                                // Dividing by 10.0 keeps the fraction. For example, count 25 gives
                                // ceil(2.5) = 3 pages, where integer division would give 2.
                                int totalPage = (int) Math.ceil(result.getData().getCount() / 10.0);
                                refreshLayout.resultLoadData(items, result.getData().getList(), totalPage);
                            }
                        } else if (page == 1) {
                            // A missing body or list counts down like a failure on page 1.
                            latch.countDown();
                        } else {
                            // On later pages it is reported as an empty page with a total of 1.
                            refreshLayout.resultLoadData(items, new ArrayList<Object>(), 1);
                        }
                    }

                    @Override
                    public void onResultError(int errorNo, String strMsg, String t) {
                        // On page 1 an error only releases the latch. Later pages report an empty
                        // page with a total of 1.
                        if (page == 1) {
                            latch.countDown();
                        } else {
                            refreshLayout.resultLoadData(items, new ArrayList<Object>(), 1);
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String t) {
                        if (page == 1) {
                            latch.countDown();
                        } else {
                            // A failure on later pages passes null as the page data, not an empty
                            // list.
                            refreshLayout.resultLoadData(items, null, 1);
                        }
                    }
                });
    }

    /**
     * 0 sorts by add_time, 1 by price_desc, 2 by price_asc. Any other value keeps the current
     * order but still reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sortEvent(SortEvent event) {
        if (event.sortType == 0) {
            sortOrder = "add_time";
        } else if (event.sortType == 1) {
            sortOrder = "price_desc";
        } else if (event.sortType == 2) {
            sortOrder = "price_asc";
        }
        refreshLayout.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(String event) {
        if ("deal_refresh".equals(event)) {
            loggedIn = AppLoginControl.isLogin();
            refreshLayout.refresh();
        }
    }

    @OnClick({R.id.iv_search,R.id.tv_jiaoyixuzhi,R.id.tv_login,R.id.iv_float})
    void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search://搜索游戏
                SearchGameActivity.start(getContext(), "gameAccount");
                break;
            case R.id.tv_jiaoyixuzhi:
                WebViewActivity.start(getContext(), "交易须知", AppApi.getUrl("news/buyNotes"));
                break;
            case R.id.tv_login:
                LoginActivity.start(getContext());
                break;
            case R.id.iv_float:
                SaleAccountListActivity.start(getContext());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onLazyCreate, so the bus stops delivering sort and
        // refresh events here.
        EventBus.getDefault().unregister(this);
    }
}
