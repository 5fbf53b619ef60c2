/*
 * Holds a list of strings under data, which SelectedSpecialListProvider268 shows after the 专题：
 * prefix.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class SpecialListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
