/*
 * Shows an account on sale as a single text built from three of its fields.
 */
package com.quasanex.app.huov8.provider;

import com.quasanex.app.huov7.provider.TextItemViewProvider;
import com.quasanex.app.huov8.model.ShopListBean;

/**
 * An account on sale: title, game and price.
 */
public class DealNewSaleItemViewProvider extends TextItemViewProvider<ShopListBean.DataBean.ListBean> {

    public DealNewSaleItemViewProvider(boolean mine) {
    }

    @Override
    protected CharSequence getText(ShopListBean.DataBean.ListBean item) {
        // E.g. title T, game G and price 9.9 give T, a newline, then "G  ¥9.9".
        return item.getTitle() + "\n" + item.getGamename() + "  ¥" + item.getPrice();
    }
}
