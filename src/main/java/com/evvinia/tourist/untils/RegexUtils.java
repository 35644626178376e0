package com.evvinia.tourist.untils;

import java.util.regex.Pattern;

/**
 * Format checks for form input: mobile number, e-mail, ID card and tour guide card number.
 */
public class RegexUtils {

    /** Mainland mobile numbers by the carriers' number segments. */
    private static final Pattern MOBILE =
            Pattern.compile("^1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$");
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /**
     * The 15-digit form: six digits of area, two of year, then month, day and a three-digit
     * sequence, with no check character.
     */
    private static final Pattern ID_CARD_15 =
            Pattern.compile("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    /**
     * The 18-digit form: area, year 1800 to 2099, month, day, sequence and a check character. The
     * day test allows 31 in any month.
     */
    private static final Pattern ID_CARD_18 =
            Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    /** Electronic guide card number: D-, four digits of the region, six digits, e.g. D-4403-012345. */
    private static final Pattern GUIDE_CARD = Pattern.compile("^[Dd]-?\\d{4}-?\\d{6}$");

    /**
     * Digit i of the first 17 is weighted by ID_WEIGHTS[i]. The weighted sum mod 11 indexes
     * ID_CHECKS; for example, a sum of 126 gives 5, which is '8'.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Narrower than StringUtil.isMobileNumber, which takes any 13 to 19 prefix.
     */
    public static boolean isMobile(String input) {
        return input != null && MOBILE.matcher(input).matches();
    }

    public static boolean isEmail(String input) {
        return input != null && EMAIL.matcher(input).matches();
    }

    /** A 15-digit ID card number, or an 18-digit one whose last character is the right check code. */
    public static boolean isIDCard(String input) {
        if (input == null) {
            return false;
        }
        if (ID_CARD_15.matcher(input).matches()) {
            return true;
        }
        if (!ID_CARD_18.matcher(input).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (input.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // A lowercase x passes as X.
        return Character.toUpperCase(input.charAt(17)) == ID_CHECKS[sum % 11];
    }

    /**
     * Hyphens are optional, so D4403012345 matches too.
     */
    public static boolean isGuideCard(String input) {
        return input != null && GUIDE_CARD.matcher(input).matches();
    }
}
