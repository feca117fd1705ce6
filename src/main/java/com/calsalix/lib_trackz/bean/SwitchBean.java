package com.calsalix.lib_trackz.bean;

/**
 * One field of the server's switch configuration.
 */
public class SwitchBean {
    public String fieldKey;
    /**
     * Null for JSON null; objects and arrays arrive as their JSON text.
     */
    public String fieldValue;

    public SwitchBean(String fieldKey, String fieldValue) {
        this.fieldKey = fieldKey;
        this.fieldValue = fieldValue;
    }
}
