/*
 * Produces number strings for a range, optionally limited to numbers whose digital root is in a
 * given set. CheckInt walks the range, gets each digital root from digitalRoot, matches it with
 * containsItem and pads the results with zeros. CheckInt also stores its repeat argument in the
 * static minRepeat, which isRepeatedAtLeastMin reads, so every caller in the process shares that
 * value.
 */
package studio.zaldatec.NumberGeneratePkg;

import android.text.TextUtils;

import java.util.ArrayList;

/*
 * NumAdd Class for generating four-digit lucky numbers
 * */
public class NumAdd {
    static int minRepeat = 1;
    public static String defaultYear = "2017";

    /**
     * Returns the plain decimal text of number, so 42 gives 42. The scan stops at the first digit
     * that meets minRepeat but does not change result.
     */
    public static String toNumberString(int number) {
        String result = number + "";
        for (int i = 0; i < result.length(); i++) {
            if (isRepeatedAtLeastMin(result, i)) {
                break;
            }
        }
        return result;
    }

    /**
     * This method is used to generate the zero-padded number list for the given range
     */
    public static ArrayList<String> CheckInt(int startNumber, int endNumber, int FindRepeat, int[] FindArrNumber) {
        ArrayList<String> list = new ArrayList<String>();
        minRepeat = FindRepeat;
        Integer[] boxedNumbers = new Integer[FindArrNumber.length];
        int i = 0;
        for (int number : FindArrNumber) {
            boxedNumbers[i++] = number;
        }
        // Both ends are inclusive. containsItem finds nothing in an empty array, so only one of
        // the two branches can add a number and none is added twice.
        for (; startNumber <= endNumber; startNumber++) {
            int dr = digitalRoot(startNumber);
            if (FindArrNumber.length == 0) {
                String str = toNumberString(startNumber);
                if (!TextUtils.isEmpty(str)) {
                    // Numbers with five or more digits keep their full length. zeros(1) turns 123
                    // into 0123.
                    if (str.length() < 4)
                        str = zeros(4 - str.length()) + str;
                    list.add(str);
                }
            }
            if (containsItem(boxedNumbers, dr)) {
                String str = toNumberString(startNumber);
                if (!TextUtils.isEmpty(str)) {
                    if (str.length() < 4)
                        str = zeros(4 - str.length()) + str;
                    list.add(str);
                }
            }
        }
        return list;
    }

    /**
     * Counts how often the character at i occurs in result, itself included. For 1123 at index 0
     * with minRepeat 2 the count is 2, so the result is true.
     */
    public static boolean isRepeatedAtLeastMin(String result, int i) {
        char ch = result.charAt(i);
        Integer number = 0;
        for (int j = 0; j < result.length(); j++) {
            char nextCh = result.charAt(j);
            if (ch == nextCh) {
                number = number + 1;
            }
        }
        return number >= minRepeat;
    }

    // True when an element of arr equals find
    public static <T> boolean containsItem(T[] arr, T find) {
        if (find == null) {
            for (T t : arr) {
                if (t == null) {
                    return true;
                }
            }
        } else {
            for (T element : arr) {
                if (find.equals(element)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Peels off the parts above 1000, then 100, then 10, and recurses until one digit remains.
     * 4738 sums to 22, which reduces to 4. 12345 first adds 12, which is congruent to 3 modulo 9,
     * so the root is still 6. A negative input is returned unchanged.
     */
    public static int digitalRoot(int input) {
        int sum = 0;
        int nums[] = {input, 0, 0, 0};
        if (nums[0] >= 1000) {
            nums[1] = (nums[0]) % 1000;
            int next = nums[1] / 100;
            if (next >= 0) {
                nums[0] = nums[0] / 1000;
                sum += nums[0];
                nums[0] = nums[1];
            }
        }
        if (nums[0] >= 100) {
            nums[2] = (nums[0]) % 100;
            int next = nums[2] / 10;
            if (next >= 0) {
                nums[0] = nums[0] / 100;
                sum += nums[0];
                nums[0] = nums[2];
            }
        }
        if (nums[0] >= 10) {
            nums[3] = (nums[0]) % 10;
            int next = nums[3];
            if (next >= 0) {
                nums[0] = nums[0] / 10;
                sum += nums[0];
                nums[0] = nums[3];
            }
        }

        sum += nums[0];
        if (sum >= 10) {
            return digitalRoot(sum);
        }
        return sum;
    }

    static String zeros(int length) {
        String zeros = "";
        for (int i = 0; i < length; i++) {
            zeros += "0";
        }
        return zeros;
    }
}
