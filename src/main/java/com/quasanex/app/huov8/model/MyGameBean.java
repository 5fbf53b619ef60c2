/*
 * The outer class holds nothing; DataBean carries the game names that DealUsePlayViewProvider
 * joins.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

public class MyGameBean {

    public static class DataBean {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
