/*
 * Holds server-side switches and numbers as strings and converts most of them to ints or longs on
 * every read. Each numeric getter returns a fixed default when its string is null or empty and
 * otherwise parses it, so non-numeric text throws NumberFormatException at the call. The canShow
 * methods combine these values: the feed, inner and video checks need both the shared value field
 * and their own switch to be 0, while the screen check reads only its own switch. Setters store
 * strings unchanged, so a bad value shows up only when it is read.
 */
package com.music.qishui.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MyAppServerConfigInfo implements Serializable {
    private String id;
    private String type;
    /**
     * Shared switch read by getValue(). Any nonzero value turns off the feed, inner and video
     * checks, but not the screen check.
     */
    private String value;
    private String phoneNumber;
    private String insertScreenAd;
    private String openScreenAd;
    private String videoAd;
    private String infoStreamAd;
    private String goPay;
    private String showGame;
    private String showSign;
    private String showBounced;
    private String autoPay;
    private String forceAdICount;//强制看广告阈值
    // 强制弹起登录
    private String forceLogin;
    private String showAliPay;
    // aliPay弹起显示
    private String showAliBounced;
    // 发优惠
    private String sendCoupon;
    // 弹起延时
    private String delayTime;
    // 运营商状态
    private String ispStatus;
    // 开屏状态
    private String splashStatus;
    // 代码版本
    private String codeVersion;
    // 模式
    private String initMode;

    private String provinceStatus;
    private String riskSplashStatus;


    private String wholeInterstitialTime;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * Defaults to 1 when unset, whereas most switches in this class default to 0.
     */
    public int getAutoPay() {
        return TextUtils.isEmpty(autoPay) ? 1 : Integer.parseInt(autoPay);
    }

    public String getCodeVersion() {
        return codeVersion;
    }

    /**
     * Parsed as a long, with no unit given in this class; an empty string gives 0. Text outside
     * the long range throws NumberFormatException.
     */
    public long getDelayTime() {
        return TextUtils.isEmpty(delayTime) ? 0 : Long.parseLong(delayTime);
    }

    /**
     * Defaults to 4 when unset. Example: "6" gives 6.
     */
    public int getForceAdICount() {
        return TextUtils.isEmpty(forceAdICount) ? 4 : Integer.parseInt(forceAdICount);
    }

    public int getForceLogin() {
        return TextUtils.isEmpty(forceLogin) ? 0 : Integer.parseInt(forceLogin);
    }

    public int getGoPay() {
        return TextUtils.isEmpty(goPay) ? 0 : Integer.parseInt(goPay);
    }

    public int getInfoStreamAd() {
        return TextUtils.isEmpty(infoStreamAd) ? 0 : Integer.parseInt(infoStreamAd);
    }

    /**
     * Follows the same rule as the one-line getters: an empty string gives 0, and any other text
     * is parsed.
     */
    public int getInitMode() {

        if (TextUtils.isEmpty(initMode)) {
            return 0;
        }

        return Integer.parseInt(initMode);
    }

    public int getInsertScreenAd() {
        return TextUtils.isEmpty(insertScreenAd) ? 0 : Integer.parseInt(insertScreenAd);
    }

    /**
     * Returned raw and never parsed, unlike the status getters around it.
     */
    public String getIspStatus() {
        return ispStatus;
    }

    public int getOpenScreenAd() {
        return TextUtils.isEmpty(openScreenAd) ? 0 : Integer.parseInt(openScreenAd);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Follows the same empty-gives-0 rule; it is written as an if/else.
     */
    public int getProvinceStatus() {

        if (TextUtils.isEmpty(provinceStatus)) {
            return 0;
        } else {
            return Integer.parseInt(provinceStatus);
        }
    }

    public int getRiskSplashStatus() {

        return TextUtils.isEmpty(riskSplashStatus) ? 0 : Integer.parseInt(riskSplashStatus);
    }

    public int getSendCoupon() {
        return TextUtils.isEmpty(sendCoupon) ? 0 : Integer.parseInt(sendCoupon);
    }

    public int getShowAliBounced() {
        return TextUtils.isEmpty(showAliBounced) ? 0 : Integer.parseInt(showAliBounced);
    }

    /**
     * Defaults to 1 when unset.
     */
    public int getShowAliPay() {
        return TextUtils.isEmpty(showAliPay) ? 1 : Integer.parseInt(showAliPay);
    }

    public int getShowBounced() {
        return TextUtils.isEmpty(showBounced) ? 0 : Integer.parseInt(showBounced);
    }

    /**
     * Defaults to 1 when unset.
     */
    public int getShowGame() {
        return TextUtils.isEmpty(showGame) ? 1 : Integer.parseInt(showGame);
    }

    public int getShowSign() {
        return TextUtils.isEmpty(showSign) ? 0 : Integer.parseInt(showSign);
    }

    /**
     * Defaults to 2 when unset; no other getter in this class uses that default.
     */
    public int getSplashStatus() {
        return TextUtils.isEmpty(splashStatus) ? 2 : Integer.parseInt(splashStatus);
    }

    public int getValue() {
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    public int getVideoAd() {
        return TextUtils.isEmpty(videoAd) ? 0 : Integer.parseInt(videoAd);
    }

    /**
     * Parsed as a long on every call; an empty string gives 0.
     */
    public long getWholeInterstitialTime() {
        return TextUtils.isEmpty(wholeInterstitialTime) ? 0 : Long.parseLong(wholeInterstitialTime);
    }

    /**
     * Example: value "0" and infoStreamAd "" gives true. value "1" gives false whatever
     * infoStreamAd holds, and because && short-circuits, getInfoStreamAd is then never called.
     */
    public boolean canShowFeedAd() {
        return getValue() == 0 && getInfoStreamAd() == 0;
    }


    /**
     * Uses the same pattern as canShowFeedAd, with insertScreenAd as the second switch.
     */
    public boolean canShowInnerAD() {
        return getValue() == 0 && getInsertScreenAd() == 0;
    }

    /**
     * Ignores value, so this check depends only on openScreenAd; an empty string counts as 0 and
     * allows the ad.
     */
    public boolean canShowScreenAD() {
        return getOpenScreenAd() == 0;
    }

    /**
     * Uses the same pattern as canShowFeedAd, with videoAd as the second switch.
     */
    public boolean canShowVideoAD() {
        return getValue() == 0 && getVideoAd() == 0;
    }

    public void setAutoPay(String autoPay) {
        this.autoPay = autoPay;
    }

    public void setCodeVersion(String codeVersion) {
        this.codeVersion = codeVersion;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public void setForceAdICount(String forceAdICount) {
        this.forceAdICount = forceAdICount;
    }

    public void setForceLogin(String forceLogin) {
        this.forceLogin = forceLogin;
    }

    public void setGoPay(String goPay) {
        this.goPay = goPay;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoStreamAd(String infoStreamAd) {
        this.infoStreamAd = infoStreamAd;
    }

    public void setInitMode(String initMode) {
        this.initMode = initMode;
    }

    public void setInsertScreenAd(String insertScreenAd) {
        this.insertScreenAd = insertScreenAd;
    }

    public void setIspStatus(String ispStatus) {
        this.ispStatus = ispStatus;
    }

    public void setOpenScreenAd(String openScreenAd) {
        this.openScreenAd = openScreenAd;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProvinceStatus(String provinceStatus) {
        this.provinceStatus = provinceStatus;
    }

    public void setRiskSplashStatus(String riskSplashStatus) {
        this.riskSplashStatus = riskSplashStatus;
    }

    public void setSendCoupon(String sendCoupon) {
        this.sendCoupon = sendCoupon;
    }

    public void setShowAliBounced(String showAliBounced) {
        this.showAliBounced = showAliBounced;
    }

    public void setShowAliPay(String showAliPay) {
        this.showAliPay = showAliPay;
    }

    public void setShowBounced(String showBounced) {
        this.showBounced = showBounced;
    }

    public void setShowGame(String showGame) {
        this.showGame = showGame;
    }

    public void setShowSign(String showSign) {
        this.showSign = showSign;
    }

    public void setSplashStatus(String splashStatus) {
        this.splashStatus = splashStatus;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stored raw. A non-numeric string makes getValue throw, and so do canShowFeedAd,
     * canShowInnerAD and canShowVideoAD, which call it first.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public void setVideoAd(String videoAd) {
        this.videoAd = videoAd;
    }

    public void setWholeInterstitialTime(String wholeInterstitialTime) {
        this.wholeInterstitialTime = wholeInterstitialTime;
    }

}
