package com.meldavan.guanggaolanjieweishi.model;

import android.text.TextUtils;

import java.util.Map;

public class PayResult {





    public String resultStatus;
    public String result;
    public String memo;
    /**
     * A null map leaves all three fields null. Keys other than the three known ones are ignored.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Each value is wrapped in braces, so a null prints as {null}.
        return "resultStatus={"+resultStatus+"};"+
                "memo={"+memo+"};"+
                "result={"+result+"}";
    }
}
