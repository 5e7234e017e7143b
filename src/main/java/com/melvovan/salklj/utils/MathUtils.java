package com.melvovan.salklj.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.text.ParseException;

/**
 * 数学工具类
 *
 */
public class MathUtils {

    /**
     * Tolerance must be zero or more. A NaN tolerance throws too.
     */
    public static boolean fuzzyEquals(double a, double b, double tolerance) {
        checkNonNegative("tolerance", tolerance);
        // Numbers are considered equal if the absolute value of their difference in within a specific tolerance
        return Math.copySign(a - b, 1.0) <= tolerance
                // or both are infinite with the same sign
                || a == b
                // or both are NaN
                || Double.isNaN(a) && Double.isNaN(b);
    }

    static double checkNonNegative(String parameter, double value) {
        // Written as !(value >= 0) so NaN is rejected along with negatives.
        if (!(value >= 0))
            throw new IllegalArgumentException(parameter + " (" + value + ") must be >= 0");
        return value;
    }

    /**
     * 浮点可用验证
     */
    public static boolean isValidFloat(float value) {
        boolean validFloat = false;
        // Zero counts as invalid like NaN, while infinities pass.
        if (value != 0 && !Float.isNaN(value)) {
            validFloat = true;
        }
        return validFloat;
    }

    /**
     * 限定给定值到一个固定范围
     *
     * @param minRange The min range
     * @param value    The value
     * @param maxRange The max range
     * @return If the value is smaller than minRange, returns minRange, if not,
     * if the value is greater than maxRange, returns maxRange,
     * if not, returns the absolute value. The absolute value will get rid of minus values
     */
    public static double clamp(double minRange, double value, double maxRange) {
        // Negative input is folded before clamping. For example, clamp(0, -5, 3) returns 3.
        value = Math.abs(value);
        if (value >= minRange && value <= maxRange) {
            return value;
        } else {
            if (value < minRange) {
                return minRange;
            }
            return maxRange;
        }
    }

    /**
     * base64解码
     */
    public static String fromBase64(String base64Str) throws UnsupportedEncodingException {
        byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
        return new String(bytes, "UTF-8");
    }

    //字符串转成Double
    public static Double toDouble(String numStr) {
        try {
            // Uses the default locale and reads only the leading number: "12abc" gives 12.0. Text
            // with no leading number returns null.
            Number ret = NumberFormat.getInstance().parse(numStr);
            return ret.doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把value值从（in_min， in_max)范围内映射到 (out_min, out_max)
     *
     * @param value   Value to map
     * @param in_min  Minimum input range
     * @param in_max  Maximum input range
     * @param out_min Minimum output range
     * @param out_max Maximum output range
     * @return Mapped result
     */
    public static float mapToRange(float value, float in_min, float in_max, float out_min, float out_max) {
        float result;
        if (value < in_min) {
            result = out_min;
        } else if (value > in_max) {
            result = out_max;
        } else {
            // Maps through a 0–100 percentage. With value 5 in 0..10 this gives 50, then 50 * (200
            // - 100) / 100 + 100 = 150 for the range 100..200.
            result = (value - in_min) * 100 / (in_max - in_min);
            result = result * (out_max - out_min) / 100 + out_min;
        }
        return result;
    }

    /**
     * 与 % 操作相同计算余数. 但在负数过程并不复制 负数取余负数
     */
    public static double mod(double x, double y) {
        // The result takes the sign of y. For example, mod(-1, 360) is 359, where % alone gives
        // -1.
        return ((x % y) + y) % y;
    }

    public static double  toMhz(double hz) {
        // Divides by one million, so 2.4E9 becomes 2400.
        return hz / 1E06;
    }
}
