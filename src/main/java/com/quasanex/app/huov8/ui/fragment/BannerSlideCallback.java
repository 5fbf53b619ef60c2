/*
 * Receives the top slide banner response for TjSelectedFragment. It stores the slide data in the
 * fragment's topBanner only when that block is present, and counts down the fragment's load latch
 * exactly once on success, result error or failure.
 */
package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov7.model.BannerBean;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

class BannerSlideCallback extends HttpJsonCallBackDialog<BannerBean> {
    /**
     * Must be set before the request is sent, as loadParts does; a null here would throw on every
     * callback.
     */
    TjSelectedFragment fragment;

    @Override
    public void onDataSuccess(BannerBean data) {
        if (data != null && data.getData() != null
                && data.getData().getAnd_app_jxslide() != null) {
            fragment.topBanner = data.getData().getAnd_app_jxslide();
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
