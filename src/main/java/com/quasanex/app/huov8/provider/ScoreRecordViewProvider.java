/*
 * Same layout as exchange records, but with a plus before the score; e.g. X, 50 and t give "X  +50
 * t".
 */
package com.quasanex.app.huov8.provider;

import com.quasanex.app.huov7.provider.TextItemViewProvider;
import com.quasanex.app.huov8.model.ScoreRecordBean;

public class ScoreRecordViewProvider extends TextItemViewProvider<ScoreRecordBean> {

    @Override
    protected CharSequence getText(ScoreRecordBean item) {
        return item.getTitle() + "  +" + item.getScore() + "  " + item.getTime();
    }
}
