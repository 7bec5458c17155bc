package com.seldetia.slx.bean;

import java.util.List;

/**
 * Home screen response with four lists: banners, categories, youzhi shops and tuijian products.
 */
public class HomeData extends BaseResult {

    public DataBean data;

    public static class DataBean {

        public List<BannerBean> banner;
        public List<CategoryBean> category;
        public List<YouzhiBean> youzhi;
        public List<TuijianBean> tuijian;

        public static class TuijianBean {

            public Integer id;
            public String title;
            public String cover;
            /**
             * Unlike the string prices in other product beans, this price is an Integer.
             * RecommendGoodsAdapter builds it into a BigDecimal, so 30 shows as "¥30.00".
             */
            public Integer price;
        }

        public static class YouzhiBean {

            public Integer id;
            public String name;
            public String cover;
            /**
             * Boxed Integer, which stays null when the response omits it.
             */
            public Integer store_score;
        }

        public static class CategoryBean {

            public Integer id;
            public String name;
            public String img_url;
        }

        public static class BannerBean {

            public Integer id;
            public String img_url;
        }
    }
}
