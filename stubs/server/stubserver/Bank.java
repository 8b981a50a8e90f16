// Stands in for the app's finance server: its accounts, projects, money moves and records, kept in
// memory and filled from data.json. Every operation checks what the real server checks and refuses
// with a message in the words the app's screens look for.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

class Bank {

    /** A refused request; its message goes back to the app. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    // ---- starting data (data.json) ----

    static class Data {
        Version version;
        double reserve_min_balance;
        List<Project> projects;
        List<Notice> notices;
        List<User> users;
        List<Held> invests;
    }

    static class Version {
        int version_code;
        String title;
        String mes;
    }

    static class Project {
        String project_code;
        String project_no;
        String project_name;
        String list;        // "W" or "B"
        String type;        // car, house, business
        int invest_type;
        int repayment_date; // days
        int financing_status; // 0 open, 1 full, 2 repaying, 3 settled, 5 reservation, 6 not open
        double financing_amount;
        double raised;
        String year_revenue;
        String financing_desc;
        String quamsg;
        long qua_time;      // seconds until it opens, at start
        boolean recommend;
        int slots;          // reservation slots (status 5)
        transient long opensAt;
    }

    static class Notice {
        String id;
        String titles;
        String content;
    }

    static class User {
        String tableid;
        String user_name;
        String password;
        String pay_password;
        String phone;
        String real_name;
        String id_number;
        String invite_phone;
        double balance;
        double experience_money;
        double new_experience_money;
        long create_time;
        String lianlian;
        List<Coupon> coupons = new ArrayList<Coupon>();
        List<Card> cards = new ArrayList<Card>();
    }

    /** An investment made before the start; its past payouts are already in the user's balance. */
    static class Held {
        String user_name;
        String project_code;
        double tender;
        int days_ago;
    }

    static class Coupon {
        String id;
        String name;
        String yield;
    }

    static class Card {
        String bank_id;
        String bank_name;
        String card_number;
    }

    // ---- records written by money moves ----

    static class Invest {
        String id;
        User user;
        Project project;
        double tender;
        double experience;
        String rewardYield;
        long time;
        List<Repay> schedule = new ArrayList<Repay>();
    }

    static class Repay {
        String uid;
        Invest invest;
        long start;
        long end;
        double borrow;
        double rate;
        boolean paid;
    }

    static class Recharge {
        String serial;
        User user;
        double money;
        long time;
        boolean paid;
    }

    static class Withdraw {
        User user;
        double cash;
        double fee;
        Card card;
        long time;
    }

    static class Flow {
        User user;
        String type;
        String remark;
        double money;
        double balance;
        long time;
    }

    static class Reservation {
        String id;
        User user;
        Project project;
        long created;
        long ends;
        long used;
    }

    static class Feedback {
        String user_name;
        String content;
        String phone;
        long time;
    }

    static class Session {
        User user;
        String codePhone;
        String code;
        boolean oldPhoneChecked;
    }

    static final double WITHDRAW_FEE = 2.0;
    static final long DAY = 24 * 3600;

    private final String base;
    private final Random random = new Random();
    private Data data;
    private List<User> users;
    private List<Project> projects;
    private final Map<String, Session> sessions = new HashMap<String, Session>();
    private final Map<String, String> lastCodes = new HashMap<String, String>();
    private final List<Invest> invests = new ArrayList<Invest>();
    private final List<Recharge> recharges = new ArrayList<Recharge>();
    private final List<Withdraw> withdraws = new ArrayList<Withdraw>();
    private final List<Flow> flows = new ArrayList<Flow>();
    private final List<Reservation> reservations = new ArrayList<Reservation>();
    private final List<Feedback> feedbacks = new ArrayList<Feedback>();
    private int nextId;

    Bank(String base) {
        this.base = base;
        reset();
    }

    synchronized void reset() {
        try (Reader in = new InputStreamReader(Bank.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, Data.class);
        } catch (Exception e) {
            throw new IllegalStateException("stub server data.json unreadable", e);
        }
        users = data.users;
        projects = data.projects;
        long now = now();
        for (Project p : projects) {
            p.opensAt = p.qua_time > 0 ? now + p.qua_time : 0;
        }
        sessions.clear();
        lastCodes.clear();
        invests.clear();
        recharges.clear();
        withdraws.clear();
        flows.clear();
        reservations.clear();
        feedbacks.clear();
        nextId = 1000;
        for (Held h : data.invests) {
            Invest i = new Invest();
            i.id = String.valueOf(nextId());
            i.user = userNamed(h.user_name);
            i.project = project(h.project_code);
            i.tender = h.tender;
            i.rewardYield = "0";
            i.time = now - h.days_ago * DAY;
            invests.add(i);
            schedule(i);
        }
        payDue(false);
    }

    /**
     * Pays out every repayment whose date has passed: principal and interest go to the balance, unless
     * credit is false (at load, where the starting balance already holds them). Runs on each logged-in request.
     */
    private void payDue(boolean credit) {
        long now = now();
        for (Invest i : invests) {
            for (Repay r : i.schedule) {
                if (!r.paid && r.end <= now) {
                    r.paid = true;
                    if (credit) {
                        i.user.balance = round(i.user.balance + r.borrow + r.rate);
                        flow(i.user, "回款", i.project.project_name + " 回款" + money(r.borrow + r.rate) + "元",
                                r.borrow + r.rate);
                    }
                }
            }
        }
    }

    // ---- sessions and codes ----

    synchronized String newSession() {
        String id = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(id, new Session());
        return id;
    }

    synchronized boolean hasSession(String id) {
        return id != null && sessions.containsKey(id);
    }

    synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    synchronized void sendCode(String sid, String phone) {
        if (!isPhone(phone)) {
            throw new Refused("请输入正确的手机号码");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        Session s = sessions.get(sid);
        s.codePhone = phone;
        s.code = code;
        lastCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
    }

    /** True when code is the one this session last sent to phone; a good code is used up. */
    private boolean takeCode(Session s, String phone, String code) {
        if (s.code == null || phone == null || !phone.equals(s.codePhone) || !s.code.equals(code)) {
            return false;
        }
        s.code = null;
        s.codePhone = null;
        return true;
    }

    private User loggedIn(String sid) {
        User u = sessions.get(sid).user;
        if (u == null) {
            throw new Refused("请先登录");
        }
        payDue(true);
        return u;
    }

    // ---- accounts ----

    synchronized Map<String, Object> login(String sid, String name, String password) {
        User u = userNamed(name);
        if (u == null) {
            throw new Refused("用户名不存在");
        }
        if (!u.password.equals(password)) {
            throw new Refused("密码错误");
        }
        sessions.get(sid).user = u;
        return userJson(u);
    }

    synchronized void register(String sid, String name, String password, String repassword, String phone,
                               String code, String invitePhone) {
        Session s = sessions.get(sid);
        if (name.isEmpty()) {
            throw new Refused("请输入您的用户名");
        }
        if (name.length() < 3 || name.length() > 16) {
            throw new Refused("用户名应为3-16个字符");
        }
        if (userNamed(name) != null) {
            throw new Refused("用户名已存在");
        }
        if (password.length() < 6 || password.length() > 16) {
            throw new Refused("密码应为6-16个字符");
        }
        if (!password.equals(repassword)) {
            throw new Refused("两次密码输入不一致");
        }
        if (!isPhone(phone)) {
            throw new Refused("请输入正确的手机号码");
        }
        if (userWithPhone(phone) != null) {
            throw new Refused("该手机号已注册");
        }
        if (!takeCode(s, phone, code)) {
            throw new Refused("验证码错误");
        }
        User u = new User();
        u.tableid = String.valueOf(nextId());
        u.user_name = name;
        u.password = password;
        u.phone = phone;
        u.invite_phone = invitePhone;
        u.create_time = now();
        users.add(u);
        s.user = u;
    }

    synchronized void findPassword(String sid, String phone, String code, String password, String confirm) {
        User u = userWithPhone(phone);
        if (u == null) {
            throw new Refused("该手机号未注册");
        }
        if (!takeCode(sessions.get(sid), phone, code)) {
            throw new Refused("验证码错误");
        }
        if (password.length() < 6 || password.length() > 16) {
            throw new Refused("新密码应为6-16个字符");
        }
        if (!password.equals(confirm)) {
            throw new Refused("两次输入的密码不一致");
        }
        u.password = password;
    }

    synchronized void editPassword(String sid, String old, String password, String confirm) {
        User u = loggedIn(sid);
        if (!u.password.equals(old)) {
            throw new Refused("原密码错误");
        }
        if (password.length() < 6 || password.length() > 16) {
            throw new Refused("新密码应为6-16个字符");
        }
        if (!password.equals(confirm)) {
            throw new Refused("确认密码不一致");
        }
        u.password = password;
    }

    synchronized void editPayPassword(String sid, String code, String password, String confirm) {
        User u = loggedIn(sid);
        if (!takeCode(sessions.get(sid), u.phone, code)) {
            throw new Refused("验证码错误");
        }
        if (password.length() < 6 || password.length() > 16) {
            throw new Refused("交易密码应为6-16个字符");
        }
        if (!password.equals(confirm)) {
            throw new Refused("两次密码不同");
        }
        u.pay_password = password;
    }

    synchronized void realName(String sid, String name, String idNumber) {
        User u = loggedIn(sid);
        if (u.real_name != null) {
            throw new Refused("已经实名认证，认证失败");
        }
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) {
            throw new Refused("请输入正确的姓名");
        }
        if (!idNumber.matches("\\d{17}[\\dXx]")) {
            throw new Refused("请输入正确的身份证号");
        }
        for (User other : users) {
            if (idNumber.equalsIgnoreCase(other.id_number)) {
                throw new Refused("该身份证号已被认证");
            }
        }
        u.real_name = name;
        u.id_number = idNumber.toUpperCase(Locale.ROOT);
    }

    synchronized String phone(String sid) {
        User u = loggedIn(sid);
        return u.phone == null ? "" : u.phone;
    }

    synchronized void checkCode(String sid, String code) {
        User u = loggedIn(sid);
        Session s = sessions.get(sid);
        if (!takeCode(s, u.phone, code)) {
            throw new Refused("验证码错误");
        }
        s.oldPhoneChecked = true;
    }

    synchronized void newPhone(String sid, String phone, String code) {
        User u = loggedIn(sid);
        Session s = sessions.get(sid);
        if (!isPhone(phone)) {
            throw new Refused("请输入正确的手机号码");
        }
        User holder = userWithPhone(phone);
        if (holder != null) {
            throw new Refused(holder == u ? "新手机号与原手机号相同" : "该手机号已被绑定");
        }
        if (u.phone != null && !s.oldPhoneChecked) {
            throw new Refused("请先验证原手机号");
        }
        if (!takeCode(s, phone, code)) {
            throw new Refused("验证码错误");
        }
        u.phone = phone;
        s.oldPhoneChecked = false;
    }

    synchronized Map<String, Object> banks(String sid) {
        User u = loggedIn(sid);
        List<Object> list = new ArrayList<Object>();
        for (Card c : u.cards) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("bank_id", c.bank_id);
            m.put("accountName", c.bank_name);
            m.put("cardNumber", c.card_number);
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("bank", list);
        m.put("lianlian", u.lianlian == null ? "" : u.lianlian);
        return m;
    }

    synchronized Map<String, Object> accountInfo(String sid) {
        User u = loggedIn(sid);
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("allIncome", money(paidInterest(u, false)));
        m.put("todayIncome", money(paidInterest(u, true)));
        m.put("available_money", round(u.balance));
        m.put("phone_verification", u.phone != null ? "1" : "0");
        m.put("email_verification", "0");
        m.put("name_verification", u.real_name != null ? "1" : "0");
        m.put("pay_password_verification", u.pay_password != null ? "1" : "0");
        m.put("rechargeUrl", base + "/pay/recharge");
        m.put("depositUrl", base + "/pay/recharge");
        m.put("experience_money", round(u.experience_money));
        m.put("new_experience_money", round(u.new_experience_money));
        m.put("create_time", u.create_time);
        m.put("name", u.real_name);
        m.put("number", u.id_number);
        m.put("have", u.cards.isEmpty() ? "0" : "1");
        List<Object> coupons = new ArrayList<Object>();
        for (Coupon c : u.coupons) {
            Map<String, Object> cm = new LinkedHashMap<String, Object>();
            cm.put("id", c.id);
            cm.put("name", c.name);
            cm.put("yield", c.yield);
            coupons.add(cm);
        }
        m.put("interestrecord", coupons);
        return m;
    }

    synchronized Map<String, Object> accountMoney(String sid) {
        User u = loggedIn(sid);
        double principal = 0, interest = 0, invested = 0, bonus = 0, frozen = 0;
        int bonusCount = 0;
        for (Invest i : invests) {
            if (i.user != u) {
                continue;
            }
            invested += i.tender;
            if (i.experience > 0) {
                bonus += i.experience;
                bonusCount++;
            }
            for (Repay r : i.schedule) {
                if (!r.paid) {
                    principal += r.borrow;
                    interest += r.rate;
                }
            }
        }
        for (Withdraw w : withdraws) {
            if (w.user == u) {
                frozen += w.cash; // a withdrawal stays in processing here
            }
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("allIncome", money(paidInterest(u, false)));
        m.put("todayIncome", money(paidInterest(u, true)));
        m.put("all_money", round(u.balance + frozen + principal + interest)); // total assets
        m.put("frozen_money", money(frozen));
        m.put("now_experience_money", money(u.experience_money + u.new_experience_money));
        m.put("balance_money", money(u.balance));
        m.put("principal_money", money(principal));
        m.put("will_interest_money", money(interest));
        m.put("invest_moneyall", money(invested));
        m.put("redbag_num", String.valueOf(bonusCount));
        m.put("redbag_money", money(bonus));
        return m;
    }

    private double paidInterest(User u, boolean todayOnly) {
        String today = day(now());
        double sum = 0;
        for (Invest i : invests) {
            if (i.user != u) {
                continue;
            }
            for (Repay r : i.schedule) {
                if (r.paid && (!todayOnly || day(r.end).equals(today))) {
                    sum += r.rate;
                }
            }
        }
        return sum;
    }

    synchronized Map<String, Object> update(int versionCode) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        boolean newer = data.version.version_code > versionCode;
        m.put("isnew", newer ? "1" : "0");
        m.put("title", newer ? data.version.title : "");
        m.put("mes", newer ? data.version.mes : "已经是最新版本");
        m.put("url", newer ? base + "/download/app-" + data.version.version_code + ".apk" : "");
        return m;
    }

    synchronized int latestVersion() {
        return data.version.version_code;
    }

    synchronized void feedback(String name, String content, String phone) {
        if (content.trim().isEmpty()) {
            throw new Refused("请输入反馈内容");
        }
        Feedback f = new Feedback();
        f.user_name = name;
        f.content = content;
        f.phone = phone;
        f.time = now();
        feedbacks.add(f);
    }

    synchronized List<String> feedbacks() {
        List<String> list = new ArrayList<String>();
        for (Feedback f : feedbacks) {
            list.add(f.content);
        }
        return list;
    }

    // ---- projects ----

    private List<Project> list(String which) {
        List<Project> l = new ArrayList<Project>();
        for (Project p : projects) {
            if (p.list.equals(which)) {
                l.add(p);
            }
        }
        return l;
    }

    private static <T> List<T> page(List<T> all, int page, int num) {
        int from = Math.max(0, (page - 1) * num);
        if (page < 1 || num < 1 || from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + num)));
    }

    static final int PROJECT_PAGE = 5;

    synchronized Map<String, Object> projectMain(String sid, int page) {
        User u = sessions.get(sid).user;
        List<Project> w = list("W");
        List<Project> b = list("B");
        if (page == 0) {
            w = w.subList(0, Math.min(4, w.size()));
            b = b.subList(0, Math.min(4, b.size()));
        } else {
            w = page(w, page, PROJECT_PAGE);
            b = page(b, page, PROJECT_PAGE);
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("w", projectsJson(w, u, false));
        m.put("b", projectsJson(b, u, false));
        return m;
    }

    synchronized List<Object> projectsOfType(String sid, String type, int page) {
        List<Project> l = new ArrayList<Project>();
        for (Project p : projects) {
            if (p.type.equals(type)) {
                l.add(p);
            }
        }
        return projectsJson(page(l, page, 7), sessions.get(sid).user, false);
    }

    synchronized Map<String, Object> banners(String sid) {
        List<Project> w = new ArrayList<Project>();
        List<Project> b = new ArrayList<Project>();
        for (Project p : projects) {
            if (p.recommend) {
                (p.list.equals("W") ? w : b).add(p);
            }
        }
        User u = sessions.get(sid).user;
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("w", projectsJson(w, u, true));
        m.put("b", projectsJson(b, u, true));
        return m;
    }

    private List<Object> projectsJson(List<Project> list, User u, boolean banner) {
        List<Object> out = new ArrayList<Object>();
        long now = now();
        for (Project p : list) {
            long wait = Math.max(0, p.opensAt - now);
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("project_no", p.project_no);
            m.put("project_code", p.project_code);
            m.put("project_name", p.project_name);
            m.put("url", base + "/page/project/" + p.project_code);
            m.put("financing_amount", money(p.financing_amount));
            m.put("year_revenue", p.year_revenue);
            m.put("progress", (float) progress(p));
            m.put("repayment_date", p.repayment_date);
            m.put("financing_status", p.financing_status);
            m.put("invest_type", p.invest_type);
            m.put("is_qua", u != null && activeReservation(u) != null ? "1" : "0");
            m.put("qua_time", wait);
            m.put("quamsg", p.quamsg == null ? "" : p.quamsg);
            if (banner) {
                m.put("canmoney", round(p.financing_amount - p.raised));
                m.put("tenkprofit", money(10000 * Double.parseDouble(p.year_revenue) / 100 * p.repayment_date / 365));
                m.put("is_invest", p.financing_status == 0 && wait == 0 ? "1" : "0");
                m.put("financing_desc", p.financing_desc == null ? "" : p.financing_desc);
            }
            out.add(m);
        }
        return out;
    }

    private static double progress(Project p) {
        return p.financing_amount <= 0 ? 0 : Math.min(100, Math.floor(p.raised * 10000 / p.financing_amount) / 100);
    }

    synchronized Project project(String code) {
        for (Project p : projects) {
            if (p.project_code.equals(code)) {
                return p;
            }
        }
        return null;
    }

    // ---- reservation ----

    private Reservation activeReservation(User u) {
        long now = now();
        for (Reservation r : reservations) {
            if (r.user == u && r.used == 0 && r.ends > now) {
                return r;
            }
        }
        return null;
    }

    /** 3 reserved; 2 already holds a reservation; 5 no slot left; 1 balance under the minimum or nothing to reserve. */
    synchronized Map<String, Object> reserve(String sid) {
        User u = loggedIn(sid);
        Project target = null;
        for (Project p : projects) {
            if (p.financing_status == 5) {
                target = p;
                break;
            }
        }
        int status;
        String msg;
        if (target == null) {
            status = 1;
            msg = "暂无可预约的项目";
        } else if (activeReservation(u) != null) {
            status = 2;
            msg = "您已预约，请勿重复预约";
        } else if (slotsLeft(target) <= 0) {
            status = 5;
            msg = "预约名额已满";
        } else if (u.balance < data.reserve_min_balance) {
            status = 1;
            msg = "可用余额不足" + money(data.reserve_min_balance) + "元，预约失败";
        } else {
            Reservation r = new Reservation();
            r.id = String.valueOf(nextId());
            r.user = u;
            r.project = target;
            r.created = now();
            r.ends = r.created + DAY;
            reservations.add(r);
            status = 3;
            msg = "预约成功";
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("status", status);
        m.put("msg", msg);
        return m;
    }

    private int slotsLeft(Project p) {
        int taken = 0;
        for (Reservation r : reservations) {
            if (r.project == p) {
                taken++;
            }
        }
        return p.slots - taken;
    }

    // ---- invest ----

    synchronized void invest(String sid, String code, String amountText, String payPassword, String couponId,
                             String experienceText) {
        User u = loggedIn(sid);
        Project p = project(code);
        if (p == null) {
            throw new Refused("项目不存在");
        }
        if (p.financing_status != 0 || p.opensAt > now()) {
            throw new Refused("该项目当前不可投资");
        }
        if (u.pay_password == null) {
            throw new Refused("请先设置交易密码");
        }
        if (!u.pay_password.equals(payPassword)) {
            throw new Refused("交易密码错误");
        }
        double amount = number(amountText, "请输入正确的投资金额");
        if (amount < 50) {
            throw new Refused("投资金额应该大于50.00元");
        }
        if (amount > p.financing_amount - p.raised + 0.001) {
            throw new Refused("投资金额超过项目剩余可投金额" + money(p.financing_amount - p.raised) + "元");
        }
        double experience = experienceText.isEmpty() ? 0 : number(experienceText, "体验金金额有误");
        double experienceOwned = u.experience_money + (p.invest_type == 6 ? u.new_experience_money : 0);
        if (experience < 0 || experience > amount || experience > experienceOwned + 0.001) {
            throw new Refused("体验金金额有误");
        }
        double cash = round(amount - experience);
        if (cash > u.balance + 0.001) {
            throw new Refused("可用余额不足，请充值");
        }
        Coupon coupon = null;
        if (!couponId.isEmpty()) {
            for (Coupon c : u.coupons) {
                if (c.id.equals(couponId)) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                throw new Refused("加息券不可用");
            }
        }

        // the money moves
        double fromNew = Math.max(0, experience - u.experience_money);
        u.experience_money = round(u.experience_money - (experience - fromNew));
        u.new_experience_money = round(u.new_experience_money - fromNew);
        u.balance = round(u.balance - cash);
        if (coupon != null) {
            u.coupons.remove(coupon);
        }
        p.raised = round(p.raised + amount);
        if (p.raised >= p.financing_amount - 0.001) {
            p.financing_status = 1;
        }
        Reservation r = activeReservation(u);
        if (r != null && "B".equals(p.list)) {
            r.used = now();
        }

        Invest i = new Invest();
        i.id = String.valueOf(nextId());
        i.user = u;
        i.project = p;
        i.tender = amount;
        i.experience = experience;
        i.rewardYield = coupon == null ? "0" : coupon.yield;
        i.time = now();
        invests.add(i);
        schedule(i);
        flow(u, "投资", p.project_name + " 投资" + money(amount) + "元"
                + (experience > 0 ? "（体验金" + money(experience) + "元）" : ""), -cash);
    }

    /** Repayment plan: monthly interest periods for types 1, 6 and 7, one period otherwise; principal in the last. */
    private void schedule(Invest i) {
        Project p = i.project;
        double yearRate = Double.parseDouble(p.year_revenue) + Double.parseDouble(i.rewardYield);
        double interest = round(i.tender * yearRate / 100 * p.repayment_date / 365);
        boolean monthly = p.invest_type == 1 || p.invest_type == 6 || p.invest_type == 7;
        int periods = monthly ? Math.max(1, (p.repayment_date + 29) / 30) : 1;
        String uid = "U" + i.id;
        double given = 0;
        for (int k = 1; k <= periods; k++) {
            Repay r = new Repay();
            r.uid = uid;
            r.invest = i;
            r.start = i.time + (long) (k - 1) * 30 * DAY;
            r.end = k == periods ? i.time + p.repayment_date * DAY : i.time + (long) k * 30 * DAY;
            r.rate = k == periods ? round(interest - given) : round(interest / periods);
            given += r.rate;
            r.borrow = k == periods ? i.tender : 0;
            i.schedule.add(r);
        }
    }

    // ---- withdraw and recharge ----

    synchronized void withdraw(String sid, String cardNumber, String payPassword, String amountText) {
        User u = loggedIn(sid);
        if (u.real_name == null) {
            throw new Refused("请先实名认证，提现失败");
        }
        Card card = null;
        for (Card c : u.cards) {
            if (c.card_number.equals(cardNumber)) {
                card = c;
            }
        }
        if (card == null) {
            throw new Refused("未找到该银行卡，提现失败");
        }
        if (u.pay_password == null) {
            throw new Refused("请先设置交易密码");
        }
        if (!u.pay_password.equals(payPassword)) {
            throw new Refused("交易密码错误");
        }
        double amount = number(amountText, "请输入正确的提现金额");
        if (amount < 50) {
            throw new Refused("提现金额不能低于50.00元");
        }
        if (amount > u.balance + 0.001) {
            throw new Refused("可用余额不足，提现失败");
        }
        u.balance = round(u.balance - amount);
        Withdraw w = new Withdraw();
        w.user = u;
        w.cash = amount;
        w.fee = WITHDRAW_FEE;
        w.card = card;
        w.time = now();
        withdraws.add(w);
        flow(u, "提现", "提现到" + card.bank_name + "尾号" + card.card_number.substring(card.card_number.length() - 4), -amount);
    }

    /** The payment page's order: unpaid until markPaid. */
    synchronized Recharge rechargeOrder(String sid, String amountText) {
        User u = loggedIn(sid);
        double amount = number(amountText, "请输入正确的充值金额");
        if (amount <= 0) {
            throw new Refused("请输入正确的充值金额");
        }
        Recharge r = new Recharge();
        r.serial = "CZ" + nextId();
        r.user = u;
        r.money = round(amount);
        r.time = now();
        recharges.add(r);
        return r;
    }

    synchronized String markPaid(String userName, double amount) {
        User u = userNamed(userName);
        if (u == null) {
            throw new IllegalArgumentException("no user " + userName);
        }
        Recharge order = null;
        for (Recharge r : recharges) {
            if (r.user == u && !r.paid && Math.abs(r.money - amount) < 0.001) {
                order = r;
                break;
            }
        }
        if (order == null) {
            order = new Recharge();
            order.serial = "CZ" + nextId();
            order.user = u;
            order.money = round(amount);
            recharges.add(order);
        }
        order.paid = true;
        order.time = now();
        u.balance = round(u.balance + order.money);
        flow(u, "充值", "充值流水号" + order.serial, order.money);
        return order.serial;
    }

    private void flow(User u, String type, String remark, double money) {
        Flow f = new Flow();
        f.user = u;
        f.type = type;
        f.remark = remark;
        f.money = money;
        f.balance = u.balance;
        f.time = now();
        flows.add(f);
    }

    // ---- records (newest first) ----

    private static <T> List<T> newestFirst(List<T> l) {
        List<T> out = new ArrayList<T>(l);
        java.util.Collections.reverse(out);
        return out;
    }

    synchronized List<Object> investRecords(String sid, int page, int num) {
        User u = loggedIn(sid);
        List<Invest> mine = new ArrayList<Invest>();
        for (Invest i : newestFirst(invests)) {
            if (i.user == u) {
                mine.add(i);
            }
        }
        List<Object> out = new ArrayList<Object>();
        for (Invest i : page(mine, page, num)) {
            double paid = 0, unpaid = 0;
            boolean open = false;
            for (Repay r : i.schedule) {
                if (r.paid) {
                    paid += r.rate;
                } else {
                    unpaid += r.rate;
                    open = true;
                }
            }
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", i.id);
            m.put("project_name", i.project.project_name);
            m.put("tender_money", money(i.tender));
            m.put("reward_money", money(i.experience));
            m.put("reward_yield", i.rewardYield);
            m.put("yield", i.project.year_revenue);
            m.put("create_time", time(i.time));
            m.put("invest_paid", money(paid));
            m.put("invest_unpaid", money(unpaid));
            m.put("status", open ? "1" : "0");
            out.add(m);
        }
        return out;
    }

    private List<Repay> repays(User u) {
        List<Repay> l = new ArrayList<Repay>();
        for (Invest i : invests) {
            if (i.user == u) {
                l.addAll(i.schedule);
            }
        }
        return l;
    }

    synchronized List<Object> repayRecords(String sid, int page, int num) {
        User u = loggedIn(sid);
        List<Repay> l = new ArrayList<Repay>();
        for (Invest i : newestFirst(invests)) {
            if (i.user == u) {
                l.addAll(i.schedule);
            }
        }
        return repaysJson(page(l, page, num));
    }

    synchronized List<Object> repaysOfInvest(String sid, String investId) {
        User u = loggedIn(sid);
        List<Repay> l = new ArrayList<Repay>();
        for (Repay r : repays(u)) {
            if (r.invest.id.equals(investId)) {
                l.add(r);
            }
        }
        return repaysJson(l);
    }

    synchronized List<Object> repaysOfUid(String sid, String uid) {
        User u = loggedIn(sid);
        List<Repay> l = new ArrayList<Repay>();
        for (Repay r : repays(u)) {
            if (r.uid.equals(uid)) {
                l.add(r);
            }
        }
        return repaysJson(l);
    }

    private List<Object> repaysJson(List<Repay> list) {
        List<Object> out = new ArrayList<Object>();
        for (Repay r : list) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("uid", r.uid);
            m.put("project_name", r.invest.project.project_name);
            m.put("tender_money", money(r.invest.tender));
            m.put("yield", r.invest.project.year_revenue);
            m.put("reward_yield", r.invest.rewardYield);
            m.put("start_date", r.start);
            m.put("end_date", r.end);
            m.put("borrow_amount", money(r.borrow));
            m.put("rate_amount", money(r.rate));
            m.put("status", r.paid ? "1" : "0");
            out.add(m);
        }
        return out;
    }

    synchronized List<Object> rechargeRecords(String sid, int page, int num) {
        User u = loggedIn(sid);
        List<Recharge> mine = new ArrayList<Recharge>();
        for (Recharge r : newestFirst(recharges)) {
            if (r.user == u && r.paid) {
                mine.add(r);
            }
        }
        List<Object> out = new ArrayList<Object>();
        for (Recharge r : page(mine, page, num)) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("pay_type", "快捷支付");
            m.put("serial_number", r.serial);
            m.put("money", money(r.money));
            m.put("create_time", time(r.time));
            m.put("recharge_status", "交易成功");
            out.add(m);
        }
        return out;
    }

    synchronized List<Object> withdrawRecords(String sid, int page, int num) {
        User u = loggedIn(sid);
        List<Withdraw> mine = new ArrayList<Withdraw>();
        for (Withdraw w : newestFirst(withdraws)) {
            if (w.user == u) {
                mine.add(w);
            }
        }
        List<Object> out = new ArrayList<Object>();
        for (Withdraw w : page(mine, page, num)) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("cash_money", money(w.cash));
            m.put("accept_money", money(w.cash - w.fee));
            m.put("bank_name", w.card.bank_name);
            m.put("bank_card", w.card.card_number);
            m.put("fee", money(w.fee));
            m.put("create_time", time(w.time));
            m.put("handle_status", "处理中");
            out.add(m);
        }
        return out;
    }

    synchronized List<Object> flowRecords(String sid, int page, int num) {
        User u = loggedIn(sid);
        List<Flow> mine = new ArrayList<Flow>();
        for (Flow f : newestFirst(flows)) {
            if (f.user == u) {
                mine.add(f);
            }
        }
        List<Object> out = new ArrayList<Object>();
        for (Flow f : page(mine, page, num)) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("create_time", time(f.time));
            m.put("type", f.type);
            m.put("remark", f.remark);
            m.put("money", (f.money > 0 ? "+" : "") + money(f.money));
            m.put("balance", money(f.balance));
            out.add(m);
        }
        return out;
    }

    synchronized List<Object> reservationRecords(String sid, int page, int num) {
        User u = loggedIn(sid);
        List<Reservation> mine = new ArrayList<Reservation>();
        for (Reservation r : newestFirst(reservations)) {
            if (r.user == u) {
                mine.add(r);
            }
        }
        long now = now();
        List<Object> out = new ArrayList<Object>();
        for (Reservation r : page(mine, page, num)) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", r.id);
            m.put("creat_time", String.valueOf(r.created));
            m.put("end_time", String.valueOf(r.ends));
            m.put("used_time", String.valueOf(r.used));
            m.put("statusname", r.used > 0 ? "已使用" : r.ends <= now ? "已过期" : "未使用");
            out.add(m);
        }
        return out;
    }

    synchronized Map<String, Object> notices(int page, int num) {
        List<Object> out = new ArrayList<Object>();
        for (Notice n : page(data.notices, page, num)) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("titles", n.titles);
            m.put("url", base + "/page/notice/" + n.id);
            out.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("notice", out);
        return m;
    }

    synchronized Notice notice(String id) {
        for (Notice n : data.notices) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        return null;
    }

    // ---- read accessors for tests ----

    synchronized User userNamed(String name) {
        for (User u : users) {
            if (u.user_name.equals(name)) {
                return u;
            }
        }
        return null;
    }

    // ---- helpers ----

    private User userWithPhone(String phone) {
        for (User u : users) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("account", u.user_name);
        m.put("tableid", u.tableid);
        return m;
    }

    private int nextId() {
        return ++nextId;
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private static double number(String text, String refusal) {
        try {
            double d = Double.parseDouble(text.trim());
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new Refused(refusal);
            }
            return d;
        } catch (NumberFormatException e) {
            throw new Refused(refusal);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", round(d));
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(seconds * 1000));
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(seconds * 1000));
    }
}
