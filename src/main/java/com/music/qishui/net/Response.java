/*
 * Generic envelope for the /dynamicwlpr replies: the payload goes in data, the status in code and
 * the text in msg, and callers check isSuccess before reading data.
 */
package com.music.qishui.net;

public class Response<T> {

    private T data;
    private int code;
    private String msg;


    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getErrorCode() {
        return code;
    }

    public void setErrorCode(int errorCode) {
        this.code = errorCode;
    }

    public String getErrorMsg() {
        return msg;
    }

    public void setErrorMsg(String errorMsg) {
        this.msg = errorMsg;
    }

    /**
     * Zero is the only success code, and an unset code also defaults to 0, so it counts as
     * success.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "Response{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
