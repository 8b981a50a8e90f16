// Stands in for the app's finance server (and the payment service's recharge page): a plain JDK HTTP
// server on 127.0.0.1:8360 answering every call of AccountService, ProjectService and RecordService
// with a ResultWrapper JSON, plus the HTML pages that project, notice and recharge URLs point at.
// State lives in Bank, in memory; tests start it once per JVM and reset it between tests.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    public static final int PORT = 8360;
    public static final String BASE = "http://127.0.0.1:" + PORT;
    private static final String COOKIE = "SESSIONID";

    private static HttpServer server;
    private static Bank bank;

    /** Starts the server once per JVM; later calls do nothing. Its threads are daemons. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        bank = new Bank(BASE);
        final HttpServer[] made = new HttpServer[1];
        final Exception[] failed = new Exception[1];
        // HttpServer's dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
                    s.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread t = new Thread(r, "stub-server");
                        t.setDaemon(true);
                        return t;
                    }));
                    s.createContext("/", StubServer::handle);
                    s.start();
                    made[0] = s;
                } catch (Exception e) {
                    failed[0] = e;
                }
            }
        }, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (made[0] == null) {
            bank = null;
            throw new IllegalStateException("stub server cannot listen on " + BASE, failed[0]);
        }
        server = made[0];
    }

    /** Back to the starting data; forgets sessions, codes and every record written. */
    public static synchronized void reset() {
        bank().reset();
    }

    /** The SMS code last sent to phone, or null. */
    public static String lastCode(String phone) {
        return bank().lastCode(phone);
    }

    /**
     * The payment service's confirmation: marks the user's unpaid recharge of that amount paid (or
     * a new one, when the recharge page was not opened), writes the recharge and flow records and
     * adds the amount to the balance. Returns the recharge's serial number.
     */
    public static String markRechargePaid(String userName, double amount) {
        return bank().markPaid(userName, amount);
    }

    /** The user's available balance. */
    public static double balance(String userName) {
        Bank.User u = bank().userNamed(userName);
        return u == null ? 0 : u.balance;
    }

    /** Feedback texts received, oldest first. */
    public static List<String> feedbacks() {
        return bank().feedbacks();
    }

    private static synchronized Bank bank() {
        if (bank == null) {
            start();
        }
        return bank;
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = params(ex);
            String sid = cookie(ex);
            if (!bank.hasSession(sid)) {
                sid = bank.newSession();
            }
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + sid + "; Path=/");
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/page/") || path.startsWith("/pay/") || path.startsWith("/download/")) {
                page(ex, path, sid, p);
                return;
            }
            Object result;
            try {
                result = api(ex.getRequestMethod(), path, sid, p);
            } catch (Bank.Refused r) {
                send(ex, 200, "application/json", wrapper(0, r.getMessage(), null));
                return;
            }
            if (result == NOT_FOUND) {
                send(ex, 404, "application/json", wrapper(0, "接口不存在: " + path, null));
            } else {
                send(ex, 200, "application/json", wrapper(1, "成功", result));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", wrapper(0, "服务器错误", null));
        } finally {
            ex.close();
        }
    }

    private static final Object NOT_FOUND = new Object();

    private static Object api(String method, String path, String sid, Map<String, String> p) {
        switch (path) {
            // accounts
            case "/app/update":
                return bank.update(integer(p.get("version_code")));
            case "/account/info":
                return bank.accountInfo(sid);
            case "/account/money":
                return bank.accountMoney(sid);
            case "/account/login":
                return bank.login(sid, p.get("user_name"), p.get("password"));
            case "/account/register":
                bank.register(sid, p.get("user_name"), p.get("password"), p.get("repassword"), p.get("phone"),
                        p.get("code"), p.get("invite_phone"));
                return "注册成功";
            case "/sms/send":
                bank.sendCode(sid, p.get("phone"));
                return "验证码已发送";
            case "/sms/check":
                bank.checkCode(sid, p.get("code"));
                return "验证成功";
            case "/account/phone":
                if (method.equals("POST")) {
                    bank.newPhone(sid, p.get("phone"), p.get("code"));
                    return "手机绑定成功";
                }
                return bank.phone(sid);
            case "/account/password":
                bank.editPassword(sid, p.get("old_password"), p.get("new_password"), p.get("confirm_password"));
                return "修改成功";
            case "/account/paypassword":
                bank.editPayPassword(sid, p.get("code"), p.get("pay_password"), p.get("confirm_password"));
                return "修改成功";
            case "/account/findpassword":
                bank.findPassword(sid, p.get("phone"), p.get("code"), p.get("password"), p.get("confirm_password"));
                return "密码已重置";
            case "/account/realname":
                bank.realName(sid, p.get("real_name"), p.get("id_number"));
                return "认证成功";
            case "/account/bank":
                return bank.banks(sid);
            case "/account/withdraw":
                bank.withdraw(sid, p.get("card_number"), p.get("pay_password"), p.get("amount"));
                return "提现申请已提交";
            case "/feedback":
                bank.feedback(p.get("user_name"), p.get("content"), p.get("phone"));
                return "反馈成功";
            // projects
            case "/project/banner":
                return bank.banners(sid);
            case "/project/main":
                return bank.projectMain(sid, integer(p.get("page")));
            case "/project/list":
                return bank.projectsOfType(sid, p.get("type"), integer(p.get("page")));
            case "/project/reserve":
                return bank.reserve(sid);
            case "/project/invest":
                bank.invest(sid, p.get("project_code"), p.get("amount"), p.get("pay_password"), p.get("interest_id"),
                        p.get("experience_money"));
                return "投资成功";
            // records
            case "/record/invest":
            case "/record/income":
                return bank.investRecords(sid, integer(p.get("page")), integer(p.get("num")));
            case "/record/repayment":
                return bank.repayRecords(sid, integer(p.get("page")), integer(p.get("num")));
            case "/record/repayment/invest":
                return bank.repaysOfInvest(sid, p.get("id"));
            case "/record/repayment/project":
                return bank.repaysOfUid(sid, p.get("uid"));
            case "/record/recharge":
                return bank.rechargeRecords(sid, integer(p.get("page")), integer(p.get("num")));
            case "/record/withdraw":
                return bank.withdrawRecords(sid, integer(p.get("page")), integer(p.get("num")));
            case "/record/money":
                return bank.flowRecords(sid, integer(p.get("page")), integer(p.get("num")));
            case "/record/reservation":
                return bank.reservationRecords(sid, integer(p.get("page")), integer(p.get("num")));
            case "/notice":
                return bank.notices(integer(p.get("page")), integer(p.get("num")));
            default:
                return NOT_FOUND;
        }
    }

    // ---- pages ----

    private static void page(HttpExchange ex, String path, String sid, Map<String, String> p) throws IOException {
        if (path.startsWith("/page/project/")) {
            Bank.Project pr = bank.project(path.substring("/page/project/".length()));
            if (pr == null) {
                send(ex, 404, "text/html", html("项目不存在", "<p>项目不存在</p>"));
                return;
            }
            send(ex, 200, "text/html", html(pr.project_name,
                    "<p>编号：" + esc(pr.project_no) + "</p>"
                            + "<p>年化收益：" + esc(pr.year_revenue) + "%</p>"
                            + "<p>期限：" + pr.repayment_date + "天</p>"
                            + "<p>融资金额：" + Bank.money(pr.financing_amount) + "元，已投："
                            + Bank.money(pr.raised) + "元</p>"
                            + "<p>" + esc(pr.financing_desc == null ? "" : pr.financing_desc) + "</p>"
                            + "<p id=\"amount\"></p>"
                            + "<script>function android2jq(v){document.getElementById('amount').innerHTML="
                            + "'投资金额：'+v+'元';}</script>"));
        } else if (path.startsWith("/page/notice/")) {
            Bank.Notice n = bank.notice(path.substring("/page/notice/".length()));
            if (n == null) {
                send(ex, 404, "text/html", html("公告不存在", "<p>公告不存在</p>"));
                return;
            }
            send(ex, 200, "text/html", html(n.titles, "<p>" + esc(n.content) + "</p>"));
        } else if (path.equals("/pay/recharge")) {
            String amount = p.containsKey("money") ? p.get("money") : p.get("amount");
            try {
                Bank.Recharge r = bank.rechargeOrder(sid, amount);
                send(ex, 200, "text/html", html("充值",
                        "<p>订单号：" + r.serial + "</p><p>充值金额：" + Bank.money(r.money) + "元</p>"
                                + "<p id=\"state\">未支付：等待支付服务确认，订单尚未付款。</p>"));
            } catch (Bank.Refused e) {
                send(ex, 200, "text/html", html("充值", "<p>" + esc(e.getMessage()) + "</p>"));
            }
        } else if (path.startsWith("/download/") && path.endsWith(".apk")) {
            ex.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
            // The body is one line of UTF-8 text naming the latest version, not an Android package
            // archive, even though the Content-Type header above declares one, so an installer
            // given this file would reject it.
            byte[] body = ("stub package, version " + bank.latestVersion()).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        } else {
            send(ex, 404, "text/html", html("页面不存在", "<p>页面不存在</p>"));
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- plumbing ----

    private static String wrapper(int status, String message, Object result) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("status", status);
        m.put("message", message);
        m.put("result", result);
        return new Gson().toJson(m);
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type + "; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
    }

    private static String cookie(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String h : headers) {
                for (String part : h.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(COOKIE)) {
                        return kv[1];
                    }
                }
            }
        }
        return null;
    }

    /** Query and form parameters; a missing one reads as "". */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                String v = super.get(key);
                return v == null ? "" : v;
            }
        };
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            parse(new String(buf.toByteArray(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static int integer(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
