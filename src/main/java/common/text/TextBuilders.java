package common.text;

import java.io.File;

/** Builds texts from parts. */
public class TextBuilders {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * Appends both to the given builder and returns that same builder, so calls can chain.
     */
    public static StringBuilder concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second);
    }

    /** Whether a file or directory exists at the path. */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}
