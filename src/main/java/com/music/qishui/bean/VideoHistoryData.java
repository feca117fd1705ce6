/*
 * Serializable wrapper around a list of MediaDetailsInfo entries.
 */
package com.music.qishui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoHistoryData implements Serializable {
    public ArrayList<MediaDetailsInfo> list;
}
