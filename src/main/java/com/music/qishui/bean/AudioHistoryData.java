/*
 * Serializable wrapper carrying a public list of MusicBean entries, which may be null.
 */
package com.music.qishui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AudioHistoryData implements Serializable {
    public ArrayList<MusicBean> list;
}
