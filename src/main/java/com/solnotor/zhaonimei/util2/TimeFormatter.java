/*
 * Formats seconds as mm:ss with both parts padded to two digits: 125 gives 02:05, and 3600 gives
 * 60:00.
 */
package com.solnotor.zhaonimei.util2;

public class TimeFormatter {

    public static String formatDuration(int duration) {
        StringBuilder sb = new StringBuilder();
        int minute = duration / 60;
        int second = duration % 60;

        if (minute < 10) {
            sb.append("0");
        }
        sb.append(minute).append(":");

        if (second < 10) {
            sb.append("0");
        }
        sb.append(second);
        return sb.toString();
    }
}
