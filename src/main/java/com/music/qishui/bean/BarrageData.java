/*
 * Holds a public list of BarrageInfo entries, which data() returns uncast as an Object.
 */
package com.music.qishui.bean;

import java.util.ArrayList;

public class BarrageData {
    public ArrayList<BarrageInfo> barrageInfos;


    public Object data() {
        return barrageInfos;
    }

    public void release() {
    }


}
