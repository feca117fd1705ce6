package com.calsalix.lib_trackz.bean;

/**
 * A VIP package. Prices are in cents, as text.
 */
public class MemberBean {
    /**
     * Gson fills these fields by name, so each must match its JSON key.
     */
    public int id;
    public String memDesc;
    public String memRight;
    public String originalPrice;
    public String todayPrice;
    public int type;
}
