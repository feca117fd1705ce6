package com.music.qishui.bean;

import java.io.Serializable;

/**
 * The result of the /dynamicwlpr WeChat login. It is only stored (MyApplication.loginBean); no
 * code reads a field of it.
 */
public class LoginBean implements Serializable {
}
