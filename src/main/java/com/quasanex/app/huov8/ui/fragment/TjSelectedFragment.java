/*
 * Builds a recommended home list from four parts: a top slide banner, a text ad strip, a special
 * list and pages of games. For page 1, getPageData starts a worker thread that fires three part
 * requests and the first game request, then waits on loadLatch. The three part callback classes
 * and the game callback each count that latch down once, and when all four have answered,
 * updateItems assembles the rows on the UI thread. Later pages skip the latch and append games
 * straight through the refresh helper.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.BannerBean;
import com.quasanex.app.huov7.model.SelectGameList;
import com.quasanex.app.huov7.model.SpecialListBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.provider.SelectedGameItemViewProvider137;
import com.quasanex.app.huov7.provider.SplitLineViewProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider268;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.provider.SelectedSpecialListProvider268;
import com.quasanex.app.huov8.provider.TjAdTopViewProvider268;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TjSelectedFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    private BaseRefreshLayout refreshHelper;
    private MultiTypeAdapter adapter;
    /**
     * These three fields are written only by the part callbacks and are left unchanged when a
     * response lacks data; updateItems then omits any that are null or empty.
     */
    BannerBean.DataBean.AndAppSlideBean topBanner;
    BannerBean.DataBean.AndAppTextAdSlideBean textAdBanner;
    SpecialListBean.DataBean specialList;
    /**
     * Backing list shared by the adapter and resultLoadData.
     */
    Items items = new Items();

    /**
     * Recreated with a count of four on every page 1 load; the page 1 game callback also counts it
     * down, so it must exist before loadGames runs.
     */
    CountDownLatch loadLatch;
    private LinearLayoutManager layoutManager;

    /**
     * Holds the page 1 games between their arrival and updateItems; later pages bypass it.
     */
    List<SelectGameList.DataBean.ListBean> gameList = new ArrayList<>();

    @Override
    protected void onLazyCreate(Bundle savedInstanceState) {
        super.onLazyCreate(savedInstanceState);
        setContentView(R.layout.fragment_main_tj_seleced);
        setupViews();
    }

    private void setupViews() {
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        //adapter初始化
        adapter = new MultiTypeAdapter(items);
        adapter.register(SplitLine.class, new SplitLineViewProvider());

        // The height is set on the provider before registration so banner rows are sized from the
        // device width.
        TjAdTopViewProvider268 topProvider = new TjAdTopViewProvider268();
        setTopBannerHeight(topProvider);
        adapter.register(BannerBean.DataBean.AndAppSlideBean.class,
                topProvider);
        adapter.register(BannerBean.DataBean.AndAppTextAdSlideBean.class, new TjAdTextViewProvider268());
        adapter.register(SpecialListBean.DataBean.class, new SelectedSpecialListProvider268());
        adapter.register(SelectGameList.DataBean.ListBean.class, new SelectedGameItemViewProvider137());

        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        //不刷新item
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        adapter.notifyDataSetChanged();

        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        // The listener and adapter are attached before refresh so the first page has somewhere to
        // report.
        refreshHelper.refresh();
    }

    private void setTopBannerHeight(TjAdTopViewProvider268 topProvider) {
        // Keeps a 2.5 to 1 width-to-height ratio: a device 1080 pixels wide gives a 432 pixel
        // banner.
        topProvider.setHeight((int) (BaseAppUtil.getDeviceWidth(getContext()) / 2.5f));
    }

    @Override
    public void getPageData(final int page) {
        if (page == 1) {
            // Four counts, one each for the slide banner, text ad, special list and first game
            // page.
            loadLatch = new CountDownLatch(4);
            // 取在此处：请求返回时页面可能已离开，getActivity() 为 null
            final FragmentActivity activity = getActivity();
            // 第一页：等横幅、文字广告、专题和游戏列表都返回后在主线程整体刷新
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // The requests are started from the worker thread, so the await below blocks
                    // that thread rather than the UI thread.
                    loadParts();
                    loadGames(page);
                    try {
                        // If the wait is interrupted, the stack trace is printed and the list is
                        // built from whatever has arrived.
                        loadLatch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateItems();
                        }
                    });
                }
            }.start();
        } else {
            //加载游戏列表
            loadGames(page);
        }
    }

    /**
     * The two slide requests share one path and differ only in the type parameter; the special
     * list is sent without a type.
     */
    private void loadParts() {
        BannerSlideCallback bannerCallback = new BannerSlideCallback();
        bannerCallback.fragment = this;
        sendPart("slide/list", "and_app_jxslide", bannerCallback);
        TextAdBannerCallback textAdCallback = new TextAdBannerCallback();
        textAdCallback.fragment = this;
        sendPart("slide/list", "texthome", textAdCallback);
        SpecialListCallback specialCallback = new SpecialListCallback();
        specialCallback.fragment = this;
        sendPart("special/list", null, specialCallback);
    }

    private void sendPart(String path, String type, HttpJsonCallBackDialog<?> callback) {
        HttpParams httpParams = AppApi.getCommonHttpParams(path);
        // A null type leaves the common params untouched.
        if (type != null) {
            httpParams.put("type", type);
        }
        NetRequest.request(this).setParams(httpParams).send(AppApi.getUrl(path), callback);
    }

    private void loadGames(final int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("supreme/list");
        httpParams.put("page", page);
        // Five games per page, and the page count below divides by the same 5.
        httpParams.put("offset", 5);
        httpParams.put("home_remd", 2);
        NetRequest.request(this).setParams(httpParams).send(AppApi.getUrl("supreme/list"), new HttpJsonCallBackDialog<SelectGameList>() {
            @Override
            public void onDataSuccess(SelectGameList data) {
                if (data != null && data.getData() != null && data.getData().getCount() > 0
                        && data.getData().getList() != null) {
                    // Page 1 games are only staged and counted down here; they appear when
                    // updateItems runs.
                    if (page == 1) {
                        gameList.clear();
                        gameList.addAll(data.getData().getList());
                        loadLatch.countDown();
                    } else {
                        Items list = new Items();
                        list.addAll(data.getData().getList());
                        // Rounds up: 12 games at 5 per page give ceil(2.4) = 3 pages.
                        int pageCount = (int) Math.ceil(data.getData().getCount() / 5.0);
                        refreshHelper.resultLoadData(items, list, pageCount);
                    }
                } else {
                    if (page == 1) {
                        loadLatch.countDown();
                    } else {
                        // Passes page - 1 as the page count, so an empty or failed page 3 reports
                        // 2 pages.
                        refreshHelper.resultLoadData(items, new ArrayList(),
                                page - 1);
                    }
                }
            }

            // 失败按空页处理，第一页同样计数
            @Override
            public void onResultError(int errno, String strMsg, String rawjson) {
                onDataSuccess(null);
            }

            @Override
            public void onFailure(int errno, String strMsg, String rawjson) {
                onDataSuccess(null);
            }
        });
    }

    /**
     * Runs on the UI thread after the latch opens. Each section is added only when its list is
     * non-empty, a split line follows the top banner, and another precedes the games.
     */
    private void updateItems() {
        Items list = new Items();
        if (topBanner != null && topBanner.getList() != null && topBanner.getList().size() > 0) {
            list.add(topBanner);
            list.add(new SplitLine());
        }
        if (textAdBanner != null && textAdBanner.getList() != null && textAdBanner.getList().size() > 0) {
            list.add(textAdBanner);
        }
        if (specialList != null && specialList.getList() != null && specialList.getList().size() > 0) {
            list.add(specialList);
        }
        if (gameList.size() > 0) {
            list.add(new SplitLine());
            list.addAll(gameList);
        }
        // Cleared first so the fresh page 1 rows are handed over against an empty list.
        items.clear();
        // Page 1 is reported with Integer.MAX_VALUE as its page count rather than a count derived
        // from the games.
        refreshHelper.resultLoadData(items, list, Integer.MAX_VALUE);
    }
}
