/*
 * Shows the fixed title 交易 for any DealTop item, without reading the item.
 */
package com.quasanex.app.huov8.provider;

import com.quasanex.app.huov7.provider.TextItemViewProvider;
import com.quasanex.app.huov8.model.DealTop;

public class DealTopViewProvider extends TextItemViewProvider<DealTop> {

    @Override
    protected CharSequence getText(DealTop item) {
        return "交易";
    }
}
