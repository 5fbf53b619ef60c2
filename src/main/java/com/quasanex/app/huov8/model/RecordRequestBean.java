/*
 * Adds the request fields for a record list, offset, page and type, to BaseRequestBean. They have
 * setters only, and each int is 0 until set.
 */
package com.quasanex.app.huov8.model;

import com.game.sdk.domain.BaseRequestBean;

public class RecordRequestBean extends BaseRequestBean {
    private int offset;
    private int page;
    private int type;

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setType(int type) {
        this.type = type;
    }
}
