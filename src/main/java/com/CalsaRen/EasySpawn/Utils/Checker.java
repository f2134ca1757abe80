package com.CalsaRen.EasySpawn.Utils;

public class Checker {
    // True only for text that parses as the number, false for null (a missing key) or anything else
    public static boolean isDouble(String value) {
        try { buildDouble(value); } catch (NullPointerException | NumberFormatException e) { return false; }
        return true;
    }
    public static boolean isFloat(String value) {
        try { buildFloat(value); } catch (NullPointerException | NumberFormatException e) { return false; }
        return true;
    }
    // Return the text parsed as the number
    public static double buildDouble(String value) {
        return Double.parseDouble(value);
    }
    public static float buildFloat(String value) {
        return Float.parseFloat(value);
    }
}
