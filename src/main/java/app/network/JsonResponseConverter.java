/*
 * Reads a reply body as text, parses it as a JSON object and copies nine named fields into a new
 * XResult. The body is closed afterwards whether or not this succeeds.
 */
package app.network;

import com.meldavan.guanggaolanjieweishi.model.XResult;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 自定义的json response的响应体解析器
 */
public class JsonResponseConverter implements Converter<ResponseBody, XResult> {

    @Override
    public XResult convert(ResponseBody responseBody) throws IOException {
        try {
            String s = responseBody.string();
            XResult result;
            JSONObject jsonObject = new JSONObject();
            try {
                // If the text is not valid JSON, the error is only printed and the empty object
                // stays, so every field takes its default.
                jsonObject = new JSONObject(s);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            result = new XResult();
            // optString gives an empty string and optBoolean gives false for a missing key, so a
            // missing key never leaves a field null.
            result.errorCode = jsonObject.optString("errorCode");
            result.errorMsg = jsonObject.optString("errorMsg");
            result.errorStack = jsonObject.optString("errorStack");
            result.returnCode = jsonObject.optString("returnCode");
            result.success = jsonObject.optBoolean("success");
            result.timeOut = jsonObject.optBoolean("timeOut");
            result.result = jsonObject.optString("result");
            result.err_msg = jsonObject.optString("err_msg");
            result.err_no = jsonObject.optString("err_no");
            return result;
        } finally {
            responseBody.close();
        }
    }
}
