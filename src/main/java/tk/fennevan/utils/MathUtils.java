package tk.fennevan.utils;

public class MathUtils {

    /**
     * True exactly when Long.valueOf parses the text.
     */
    public static boolean isLong(String text) {
        try {
            Long.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
