/*
 * Holds only getters and no setters, so its values come from outside, nested as config, then a
 * price list, then entries. Any level that is absent stays null.
 */
package com.music.qishui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The VIP packages offered: config.price lists each package's name and amount in cents.
 */
public class PackageBean implements Serializable {
    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public static class ConfigBean implements Serializable {
        /**
         * Null when the source has no price list.
         */
        private List<PriceBean> price;

        public List<PriceBean> getPrice() {
            return price;
        }

        public static class PriceBean implements Serializable {
            private String name;
            /**
             * In cents, so 1990 means 19.90.
             */
            private int amount;

            public String getName() {
                return name;
            }

            public int getAmount() {
                return amount;
            }
        }
    }
}
