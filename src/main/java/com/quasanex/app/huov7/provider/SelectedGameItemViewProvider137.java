/*
 * Shows a game as its name, a newline, then its oneword; e.g. gamename A and oneword B give A over
 * B, and a null field prints as null.
 */
package com.quasanex.app.huov7.provider;

import com.quasanex.app.huov7.model.SelectGameList;

public class SelectedGameItemViewProvider137 extends TextItemViewProvider<SelectGameList.DataBean.ListBean> {

    @Override
    protected CharSequence getText(SelectGameList.DataBean.ListBean item) {
        return item.getGamename() + "\n" + item.getOneword();
    }
}
