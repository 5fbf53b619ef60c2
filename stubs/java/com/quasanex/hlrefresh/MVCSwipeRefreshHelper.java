package com.quasanex.hlrefresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for hlrefresh (not served): drives the RecyclerView inside a SwipeRefreshLayout. A
 * pull or refresh() asks page 1; reaching the list's end asks the next page while pages remain.
 */
public class MVCSwipeRefreshHelper implements BaseRefreshLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView.Adapter adapter;
    private AdvRefreshListener listener;
    private int page;
    private int pageCount;
    /** The page being asked for, 0 while none is. */
    private int loadingPage;

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    public void setAdvRefreshListener(AdvRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        for (int i = 0; i < swipeRefreshLayout.getChildCount(); i++) {
            if (swipeRefreshLayout.getChildAt(i) instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) swipeRefreshLayout.getChildAt(i);
                recyclerView.setAdapter(adapter);
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView view, int dx, int dy) {
                        int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                        if (loadingPage == 0 && page < pageCount && last == adapter.getItemCount() - 1) {
                            load(page + 1);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void refresh() {
        swipeRefreshLayout.setRefreshing(true);
        load(1);
    }

    private void load(int page) {
        loadingPage = page;
        listener.getPageData(page);
    }

    @Override
    public void resultLoadData(List<Object> items, List<?> data, Integer pageCount) {
        if (data != null) {
            if (loadingPage == 1) {
                items.clear();
            }
            items.addAll(data);
            page = loadingPage;
            adapter.notifyDataSetChanged();
        }
        this.pageCount = pageCount == null ? page : pageCount;
        loadingPage = 0;
        swipeRefreshLayout.setRefreshing(false);
    }
}
