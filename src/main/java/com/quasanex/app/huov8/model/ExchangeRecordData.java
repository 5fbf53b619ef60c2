/*
 * Holds a count beside a list of exchange records, each shown by ExchangeRecordViewProvider with a
 * minus sign.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

public class ExchangeRecordData {
    private int count;
    private List<ExchangeRecordBean> list;

    public int getCount() {
        return count;
    }

    public List<ExchangeRecordBean> getList() {
        return list;
    }
}
