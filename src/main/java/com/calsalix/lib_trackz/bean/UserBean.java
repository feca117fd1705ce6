package com.calsalix.lib_trackz.bean;

/**
 * The signed-in user as the music server sends it. The field names are the server's JSON names,
 * which the app's UserInfo reads too.
 */
public class UserBean {
    /**
     * Gson reads these fields by name, so they must match the server's JSON keys exactly.
     */
    public String guestStatus;
    public String iconPath;
    public long memberEnd;
    public long memberStart;
    public String memberStatus;
    public String nikeName;
    public String phoNum;
    public String userId;
    public String uuid;
    public boolean isVisitor;
    public int collectCount;
}
