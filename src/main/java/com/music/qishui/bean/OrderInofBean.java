package com.music.qishui.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A payment order: its number and what the pay SDK needs (WeChat fields, or orderString for
 * Alipay).
 */
public class OrderInofBean implements Serializable {
    private OrderInfoBean order_info;
    private String order_no;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public String getOrder_no() {
        return order_no;
    }

    public static class OrderInfoBean implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a String, exactly as the JSON gives it, for the pay request.
         */
        private String timestamp;
        /**
         * The JSON key is "package", a Java keyword, hence the field name.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;
        /**
         * Only Alipay uses this, and the other fields only WeChat. A field the response lacks
         * stays null.
         */
        private String orderString;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }

        public String getOrderString() {
            return orderString;
        }
    }
}
