/*
 * A small stand-in for the app's sign-in/account backend, which can't be had here: in-process, on
 * loopback (127.0.0.1, a free port), started by the tests and the start launcher; the app reaches
 * it through the system property api.base. It answers app.network.ApiService's paths in the XResult
 * shape JsonResponseConverter reads. Verify codes are logged, as the SMS would bring them. Nothing
 * is bought here: product, order, pay and any other paths answer success false.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApiStandIn {

    static final class Account {
        String mobile, accountId, token, vipExpireTime, applyTime;
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private int nextId = 1000;
    /** The addFeedback bodies received, in order. */
    public final List<JsonObject> feedback = new CopyOnWriteArrayList<>();

    private ApiStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiStandIn start() throws IOException {
        return new ApiStandIn();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    public synchronized void markVip(String mobile, String vipExpireTime) {
        account(mobile).vipExpireTime = vipExpireTime;
    }

    public void stop() {
        server.stop(0);
    }

    private Account account(String mobile) {
        Account account = accounts.get(mobile);
        if (account == null) {
            account = new Account();
            account.mobile = mobile;
            account.accountId = String.valueOf(nextId++);
            account.token = UUID.randomUUID().toString();
            accounts.put(mobile, account);
        }
        return account;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            answer = answer(exchange.getRequestURI().getPath(), JsonParser.parseReader(in).getAsJsonObject());
        } catch (RuntimeException e) {
            answer = fail("", "请求格式错误");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonObject answer(String path, JsonObject body) {
        String mobile = text(body, "mobile");
        Account byToken = null, account = null;
        for (Account a : accounts.values()) {
            byToken = a.token.equals(text(body, "token")) ? a : byToken;
            account = a.accountId.equals(text(body, "accountId")) ? a : account;
        }
        if ((body.has("token") || path.endsWith("/getNewAccountId")) && byToken == null) {
            return fail("9991", "登录已失效，请重新登录");
        }
        if ((body.has("accountId") || path.matches(".*/(getAccountInfo|getCancelApplyInfo|applyAccountCancel)")) && account == null) {
            return fail("9990", "账号ID已失效");
        }
        JsonObject result = new JsonObject();
        switch (path) {
            case "/standard/account/sendVerifyCode":
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("[ApiStandIn] SMS to " + mobile + ": verify code " + code);
                return ok(null);
            case "/standard/account/login":
                if (!text(body, "verifyCode").equals(codes.get(mobile))) {
                    return fail("1001", "验证码错误");
                }
                codes.remove(mobile);
                account = account(mobile);
                result.addProperty("accountId", account.accountId);
                result.addProperty("token", account.token);
                return ok(result);
            case "/standard/account/getAccountInfo":
                result.addProperty("mobile", account.mobile);
                result.addProperty("nickname", "用户" + account.mobile.substring(account.mobile.length() - 4));
                result.addProperty("headImg", "");
                result.addProperty("type", account.vipExpireTime != null ? "VIP" : "NORMAL");
                result.addProperty("vipExpireTime", account.vipExpireTime != null ? account.vipExpireTime : "");
                return ok(result);
            case "/standard/account/getNewAccountId":
                byToken.accountId = String.valueOf(nextId++);
                JsonObject answer = ok(null);
                answer.addProperty("result", byToken.accountId);
                return answer;
            case "/standard/common/addFeedback":
                feedback.add(body);
                return ok(null);
            case "/standard/account/applyAccountCancel":
                account.applyTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                // then answers as getCancelApplyInfo
            case "/standard/account/getCancelApplyInfo":
                if (account.applyTime == null) {
                    return ok(null);
                }
                result.addProperty("applyTime", account.applyTime);
                result.addProperty("mobile", account.mobile);
                return ok(result);
            default:
                return fail("404", "本服务不提供此接口");
        }
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) ? body.get(name).getAsString() : "";
    }

    private static JsonObject ok(JsonObject result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        if (result != null) {
            answer.addProperty("result", result.toString());
        }
        return answer;
    }

    private static JsonObject fail(String errorCode, String errorMsg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("errorCode", errorCode);
        answer.addProperty("errorMsg", errorMsg);
        return answer;
    }
}
