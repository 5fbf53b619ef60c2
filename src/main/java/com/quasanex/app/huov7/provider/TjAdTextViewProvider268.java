/*
 * Joins the text ad's strings with two spaces, e.g. [a, b] gives "a  b"; an empty list gives empty
 * text.
 */
package com.quasanex.app.huov7.provider;

import android.text.TextUtils;

import com.quasanex.app.huov7.model.BannerBean;

public class TjAdTextViewProvider268 extends TextItemViewProvider<BannerBean.DataBean.AndAppTextAdSlideBean> {

    @Override
    protected CharSequence getText(BannerBean.DataBean.AndAppTextAdSlideBean item) {
        return TextUtils.join("  ", item.getList());
    }
}
