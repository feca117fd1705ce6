/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.music.qishui.utils;

import androidx.core.content.FileProvider;

public class WeChatShareProvider extends FileProvider {

}
