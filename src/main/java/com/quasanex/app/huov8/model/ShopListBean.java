/*
 * Sale list data: a count and the accounts on sale, each with a title, a game name and a price,
 * all read by DealNewSaleItemViewProvider.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

public class ShopListBean {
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
            private String title;
            private String gamename;
            /**
             * Kept as a string and shown as it is after ¥, so no number formatting or rounding
             * happens.
             */
            private String price;

            public String getTitle() {
                return title;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
