/*
 * Reads Android system properties through reflection on the SystemProperties class. The static
 * initializer looks the class up once and caches its static get(String) method for every later
 * getSystemProperty call. If that lookup fails, the field stays null and each call returns null.
 */
package app.util;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemProps {

    public static final Method getPropertyMethod;

    static {
        Method method = null;
        Class<?> systemProps;
        try {
            // Tries the current class loader first, then the system class loader; if both fail,
            // the class is treated as absent.
            systemProps = Class.forName("android.os.SystemProperties");
        } catch (ClassNotFoundException e) {
            try {
                systemProps = ClassLoader.getSystemClassLoader().loadClass("android.os.SystemProperties");
            } catch (ClassNotFoundException ex) {
                systemProps = null;
            }
        }

        if (systemProps != null) {
            try {
                method = systemProps.getMethod("get", String.class);
            } catch (Exception ex) {
            }
        }
        getPropertyMethod = method;
    }

    // Returns the trimmed property value, or null when it is missing or empty; def is not applied.
    public static String getSystemProperty(String key, String def) {
        String value = null;
        if (getPropertyMethod != null) {
            try {
                // The receiver is null because get is static, and any reflective failure is
                // swallowed and yields null. For example, " 8.1 " returns "8.1", while "   " trims
                // to empty and returns null.
                String raw = (String) getPropertyMethod.invoke(null, key);
                String trimmed;
                if (raw == null) {
                    trimmed = null;
                } else {
                    trimmed = raw.trim();
                }
                if (TextUtils.isEmpty(trimmed)) {
                    trimmed = null;
                }
                if (trimmed != null) {
                    value = trimmed;
                }
            } catch (Exception ex) {
            }
        }
        return value;
    }
}
