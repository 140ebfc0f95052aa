/*
 * Splits an Alipay result string in one regex pass, keeping resultStatus and result and skipping
 * other keys such as memo; a key given twice keeps its last value.
 */
package com.solnotor.zhaonimei.pay.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay's pay result, "resultStatus={9000};memo={...};result={...}". A value may itself hold
 * ';' or braces: it ends at the "}" before the next "key={" or the end. Missing keys stay null.
 */
public class PayResult {
    /**
     * The lazy .*? stops at the first } that is followed by ;key={ or the end:
     * resultStatus={9000};memo={a;b={}};result={x} gives 9000, a;b={} and x. DOTALL lets a value
     * span lines.
     */
    private static final Pattern PAIR = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        Matcher m = PAIR.matcher(rawResult);
        while (m.find()) {
            if ("resultStatus".equals(m.group(1))) {
                resultStatus = m.group(2);
            } else if ("result".equals(m.group(1))) {
                result = m.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
