/*
 * Serializable event object that pairs a RingListDetails payload with an operation code; the two
 * constants name the codes 0 and 1.
 */
package com.music.qishui.bean;

import java.io.Serializable;

/**
 * @description 更新铃声列表详情
 */
public class EB_UpdateRingListDetails implements Serializable {
    public static final int OPERATION_UPDATE = 0;//更新
    public static final int OPERATION_DELETE = 1;//删除
    /**
     * The 0 initializer is always replaced by the constructor argument, and any int is accepted.
     */
    public int operationType = 0;
    public RingListDetails ringListDetails;

    public EB_UpdateRingListDetails(int operationType, RingListDetails ringListDetails) {
        this.operationType = operationType;
        this.ringListDetails = ringListDetails;
    }
}
