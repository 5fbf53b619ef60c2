/*
 * Joins the played game names with 、 after 我在玩：, e.g. [A, B] gives 我在玩：A、B; an empty list leaves
 * only the prefix.
 */
package com.quasanex.app.huov8.provider;

import android.text.TextUtils;

import com.quasanex.app.huov7.provider.TextItemViewProvider;
import com.quasanex.app.huov8.model.MyGameBean;

/**
 * The games the user plays.
 */
public class DealUsePlayViewProvider extends TextItemViewProvider<MyGameBean.DataBean> {

    @Override
    protected CharSequence getText(MyGameBean.DataBean item) {
        return "我在玩：" + TextUtils.join("、", item.getList());
    }
}
