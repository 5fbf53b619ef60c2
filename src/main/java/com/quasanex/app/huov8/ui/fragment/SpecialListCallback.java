/*
 * Receives the special-list response for TjSelectedFragment. It keeps the data block in
 * specialList only when that block has a list, and counts down the fragment's load latch exactly
 * once on every outcome.
 */
package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov7.model.SpecialListBean;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

class SpecialListCallback extends HttpJsonCallBackDialog<SpecialListBean> {
    /**
     * Assigned by loadParts before the request is sent; a null here would throw on every callback.
     */
    TjSelectedFragment fragment;

    @Override
    public void onDataSuccess(SpecialListBean data) {
        if (data != null && data.getData() != null && data.getData().getList() != null) {
            fragment.specialList = data.getData();
        }

        fragment.loadLatch.countDown();
    }

    @Override
    public void onResultError(int errno, String strMsg, String rawjson) {
        fragment.loadLatch.countDown();
    }

    @Override
    public void onFailure(int errno, String strMsg, String rawjson) {
        fragment.loadLatch.countDown();
    }
}
