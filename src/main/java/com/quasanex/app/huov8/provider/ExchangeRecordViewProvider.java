/*
 * Shows title, score and time two spaces apart, with a minus before the score; e.g. X, 50 and t
 * give "X  -50  t".
 */
package com.quasanex.app.huov8.provider;

import com.quasanex.app.huov7.provider.TextItemViewProvider;
import com.quasanex.app.huov8.model.ExchangeRecordBean;

public class ExchangeRecordViewProvider extends TextItemViewProvider<ExchangeRecordBean> {

    @Override
    protected CharSequence getText(ExchangeRecordBean item) {
        return item.getTitle() + "  -" + item.getScore() + "  " + item.getTime();
    }
}
