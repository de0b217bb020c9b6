/*
 * Checks ID card numbers by format and birth date, and for 18-digit numbers also by a weighted
 * check digit.
 */
package com.Symevia.activity.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号校验(GB 11643): 18 位号码校验出生日期和末位校验码, 15 位旧号码校验出生日期.
 */
public class IdcardUtils {
    private static final int[] POWER = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 验证身份证号是否合法
     */
    public static boolean validateCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String card = idCard.trim().toUpperCase();
        // A 15-digit number holds a two-digit year at positions 6 to 11, so "19" is put in front:
        // 850312 becomes 19850312.
        if (card.matches("\\d{15}")) {
            return isDate("19" + card.substring(6, 12));
        }
        if (!card.matches("\\d{17}[0-9X]") || !isDate(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * POWER[i];
        }
        // Each of the first 17 digits is multiplied by its weight and the products are summed; the
        // sum mod 11 picks the expected last character, so a sum of 189 leaves 2, which picks X.
        return CHECK_CODES.charAt(sum % 11) == card.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date birth = format.parse(yyyyMMdd);
            return !birth.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
