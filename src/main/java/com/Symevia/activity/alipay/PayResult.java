/*
 * Splits the raw Alipay result on semicolons and keeps the text inside the braces of resultStatus
 * and result; memo is ignored, and empty input leaves both fields null.
 */
package com.Symevia.activity.alipay;

import android.text.TextUtils;

/**
 * 支付宝同步返回结果, 形如 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            // resultStatus is tested first because it also starts with result; in the other order
            // it would land in the result branch.
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        // Takes the text from after key={ to the last }, e.g. resultStatus={9000} gives 9000.
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    /** 9000 支付成功, 8000 支付结果确认中, 其它为支付失败 */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
