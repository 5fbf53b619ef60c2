/*
 * Holds a selected-games answer: a count beside a list of games, each with a gamename and a
 * oneword that SelectedGameItemViewProvider137 shows on two lines. The count is a separate field,
 * not the list's size.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class SelectGameList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String gamename;
            private String oneword;

            public String getGamename() {
                return gamename;
            }

            public String getOneword() {
                return oneword;
            }
        }
    }
}
