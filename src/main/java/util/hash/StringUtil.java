/*
 * String helpers: a base-31 rolling hash and a null-or-empty check.
 */
package util.hash;

import java.util.regex.Pattern;

public abstract class StringUtil {
    static {
        Pattern.compile("([\t\r\n])+");
    }

    /**
     * 以 31 为乘数逐字符累加计算字符串哈希值,空串返回 0。
     */
    public static int stringHash(String source) {
        // Example: "ab" gives 31*97+98 = 3105; int overflow wraps on long strings, and a null
        // source throws NullPointerException.
        int h = 0;
        if (source.length() > 0) {
            char[] val = source.toCharArray();
            for (int i = 0; i < val.length; i++) {
                h = 31 * h + val[i];
            }
        }
        return h;
    }

    public static boolean isEmpty(String content) {
        // Null and zero-length strings count as empty; whitespace-only strings do not.
        return content == null || content.length() <= 0;
    }
}
