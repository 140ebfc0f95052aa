/*
 * Read-only catalogue answer with no setters, filled by reflection under these JSON names. Prices
 * and counts are strings and must be parsed before any arithmetic, and a list the answer leaves
 * out reads as null rather than empty.
 */
package com.solnotor.zhaonimei.bean;

import java.util.List;

/**
 * Shop catalogue: common = single props (find, add time), packages = gift packs holding both.
 */
public class ShopBean {
    private List<CommonBean> common;
    private List<PackagesBean> packages;

    public List<CommonBean> getCommon() {
        return common;
    }

    public List<PackagesBean> getPackages() {
        return packages;
    }

    public static class CommonBean {
        private String id;
        private String price;
        private String num;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }
    }

    public static class PackagesBean {
        private String id;
        private String price;
        private List<ContainsBean> contains;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public List<ContainsBean> getContains() {
            return contains;
        }
    }

    /**
     * A pack's content entry carries only a count, with no id or price of its own.
     */
    public static class ContainsBean {
        private String num;

        public String getNum() {
            return num;
        }
    }
}
