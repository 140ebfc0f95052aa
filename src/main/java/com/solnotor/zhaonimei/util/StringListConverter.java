/*
 * Converts between a list of strings and one comma-joined string for storage; null maps to null in
 * both directions.
 */
package com.solnotor.zhaonimei.util;

import java.util.Arrays;
import java.util.List;

public class StringListConverter {

    public List<String> splitToList(String databaseValue) {
        return databaseValue == null ? null : Arrays.asList(databaseValue.split(","));
    }

    public String joinToString(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (String item : entityProperty) {
                sb.append(item);
                // The last item also gets a comma; String.split later drops the trailing empty
                // part, so [a, b] round-trips.
                sb.append(",");
            }
            return sb.toString();
        }
    }
}
