package com.seldetia.slx.bean;

import java.util.List;

/**
 * Shipment tracking response. It holds the carrier's code, name and image, the latest time and
 * status, and a list of tracking events. Every value is a string.
 */
public class LogisticsData extends BaseResult {

    public Data data;

    public static class Data {

        public CompanyInfo company_info;
        public LastInfo last_info;
        public List<ListsData> lists;

        public static class CompanyInfo {
            public String company_code;
            public String company_name;
            public String company_img;

        }

        public static class LastInfo {
            public String time;
            public String status;

        }

        /**
         * Gson matches these fields to response keys by their exact Java names, so the mixed
         * casing of areaName, areaCode and ftime must match the wire keys.
         */
        public static class ListsData {

            public String context;
            public String date;
            public String areaName;
            public String areaCode;
            public String status;
            public String time;
            public String ftime;
            public String hour;
        }
    }
}
