/*
 * Holds a count beside a list of score records, each shown by ScoreRecordViewProvider with a plus
 * sign.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

public class ScoreRecordData {
    private int count;
    private List<ScoreRecordBean> list;

    public int getCount() {
        return count;
    }

    public List<ScoreRecordBean> getList() {
        return list;
    }
}
