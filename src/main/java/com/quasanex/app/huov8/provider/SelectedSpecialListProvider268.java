/*
 * Joins the special list's strings with two spaces after 专题：, e.g. [A, B] gives "专题：A  B"; an
 * empty list leaves only the prefix.
 */
package com.quasanex.app.huov8.provider;

import android.text.TextUtils;

import com.quasanex.app.huov7.model.SpecialListBean;
import com.quasanex.app.huov7.provider.TextItemViewProvider;

public class SelectedSpecialListProvider268 extends TextItemViewProvider<SpecialListBean.DataBean> {

    @Override
    protected CharSequence getText(SpecialListBean.DataBean item) {
        return "专题：" + TextUtils.join("  ", item.getList());
    }
}
