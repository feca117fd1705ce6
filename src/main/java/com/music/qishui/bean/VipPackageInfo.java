/*
 * VIP package description whose text fields hold numbers, which the getters parse on each read.
 * Prices are stored as whole-number strings and come back as doubles after passing through
 * AppUtils.formatDivided with divisor 100 and two digits.
 */
package com.music.qishui.bean;

import android.text.TextUtils;

import app.util.AppUtils;

public class VipPackageInfo {
    public int getId() {
        return id;
    }

    public String getMemDesc() {
        return memDesc;
    }

    /**
     * A null or empty memRight gives 0; any other text is parsed with Double.parseDouble, so
     * non-numeric text throws NumberFormatException.
     */
    public double getMemRight() {
        return !TextUtils.isEmpty(memRight)?Double.parseDouble(memRight):0;
    }

    /**
     * A null or empty value gives 0. The text must be a whole number for Long.parseLong, so
     * "19.90" throws NumberFormatException rather than being rounded. The formatted string is then
     * parsed back to a double.
     */
    public double getOriginalPrice() {
        return !TextUtils.isEmpty(originalPrice)?
                Double.parseDouble(AppUtils.formatDivided(Long.parseLong(originalPrice),100,2))
                :0;
    }

    /**
     * Parses the same way as getOriginalPrice: empty gives 0, and a non-integer string throws.
     */
    public double getTodayPrice() {
        return !TextUtils.isEmpty(todayPrice)?
                Double.parseDouble(AppUtils.formatDivided(Long.parseLong(todayPrice),100,2))
                :0;

    }

    public int getType() {
        return type;
    }


    private int id;
    private String memDesc;
    private String memRight;

    public void setId(int id) {
        this.id = id;
    }

    public void setMemDesc(String memDesc) {
        this.memDesc = memDesc;
    }

    public void setMemRight(String memRight) {
        this.memRight = memRight;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setTodayPrice(String todayPrice) {
        this.todayPrice = todayPrice;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String originalPrice;
    private String todayPrice;
    private int type;

}
