package com.quasanex.hlrefresh;

/**
 * Stand-in for hlrefresh (not served): asked for each page the list needs.
 */
public interface AdvRefreshListener {

    void getPageData(int page);
}
