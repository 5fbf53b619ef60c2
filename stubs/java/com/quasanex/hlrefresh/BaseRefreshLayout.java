package com.quasanex.hlrefresh;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for hlrefresh (not served): a paged list with pull-to-refresh.
 */
public interface BaseRefreshLayout {

    void setAdvRefreshListener(AdvRefreshListener listener);

    void setAdapter(RecyclerView.Adapter adapter);

    void refresh();

    /**
     * Page 1 replaces the items, later pages append; null data keeps them. A null page count
     * means there are no more pages.
     */
    void resultLoadData(List<Object> items, List<?> data, Integer pageCount);
}
