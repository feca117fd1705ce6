/*
 * Builds a request signature: keys are sorted, each value is URL-encoded into key=value&, then
 * key=appKey is appended and the whole string is MD5-hashed to lowercase hex.
 */
package task.web.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public class SignUtil {
    public static final int FLAG_NONE = 0;

    static {
        new SecureRandom();
    }

    public static String sign(Map<String, String> params, String appKey) throws UnsupportedEncodingException {
        Set<String> paramKeys = params.keySet();
        String[] paramKeyArray = paramKeys.toArray(new String[paramKeys.size()]);
        Arrays.sort(paramKeyArray);

        //拼接参数
        StringBuilder paramBuilder = new StringBuilder();
        // Example: {b=2, a=x y} with appKey K gives "a=x+y&b=2&key=K" before hashing.
        for (String key : paramKeyArray) {
            // The existing sign entry is skipped, so signing a map that already holds a signature
            // gives the same result; a null value makes URLEncoder.encode throw.
            if (!key.equals("sign")) {//过滤掉sign参数
                paramBuilder.append(key).append("=").append(URLEncoder.encode(params.get(key), "utf-8")).append("&");
            }
        }
        paramBuilder.append("key=").append(appKey);
        //MD5签名
        return md5(paramBuilder.toString()).toLowerCase();
    }

    public static String md5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes("UTF-8"));

            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // OR-ing with 0x100 forces three hex digits, so substring(1, 3) keeps two with any
                // leading zero, e.g. byte 0x0a gives "10a" and then "0a".
                sb.append(Integer.toHexString(0x100 | (b & 0xff)).substring(1, 3));
            }
            return sb.toString().toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When hashing fails, the input string itself is returned instead of a digest.
        return str;
    }
}
