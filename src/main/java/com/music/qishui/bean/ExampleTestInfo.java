/*
 * Minimal data holder with a single public string id, which stays null until assigned.
 */
package com.music.qishui.bean;

public class ExampleTestInfo {
    public String id;
}
