package androidx.activity;

/**
 * R8's outline class in this package: the string concatenations that several call sites shared,
 * written from those call sites (each name is the one they call).
 */
public final class a_2 {

    private a_2() {
    }

    public static StringBuilder A(String first, String value, String last) {
        return new StringBuilder(first).append(value).append(last);
    }

    public static String C(String first, String value) {
        return first + value;
    }

    public static String D(String first, String value, String last) {
        return first + value + last;
    }

    public static String f(String first, int value) {
        return first + value;
    }

    public static String o(String first, String last) {
        return first + last;
    }

    public static String u(StringBuilder builder, String value, String last) {
        return builder.append(value).append(last).toString();
    }

    public static StringBuilder v(String first) {
        return new StringBuilder(first);
    }
}
