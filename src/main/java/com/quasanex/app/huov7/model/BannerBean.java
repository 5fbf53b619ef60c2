/*
 * Holds banner data as two string lists: and_app_jxslide for the top slide, joined by
 * TjAdTopViewProvider268, and texthome for the text ad, joined by TjAdTextViewProvider268. The
 * getters hand out the held lists themselves, and nothing here sets the fields.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class BannerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AndAppSlideBean and_app_jxslide;
        private AndAppTextAdSlideBean texthome;

        public AndAppSlideBean getAnd_app_jxslide() {
            return and_app_jxslide;
        }

        public AndAppTextAdSlideBean getTexthome() {
            return texthome;
        }

        public static class AndAppSlideBean {
            private List<String> list;

            public List<String> getList() {
                return list;
            }
        }

        public static class AndAppTextAdSlideBean {
            private List<String> list;

            public List<String> getList() {
                return list;
            }
        }
    }
}
