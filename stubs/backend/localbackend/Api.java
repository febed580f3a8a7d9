// Part of the stand-in for the app's own HTTP server: the /aapi/ calls, pages and files it answers.
package localbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The data and the calls of the backend stand-in. Each /aapi/ call reads its parameters, works on
 * what earlier calls stored (in memory, starting empty) and answers in the app's envelope
 * {"status","msg","pages","data"}: "0" failure with msg, "1" success, "2" nothing (more).
 * Keys are those of the app's model classes. All calls run one at a time (synchronized).
 */
final class Api {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final String NO_LOGIN = "请先登录";
    private static final long CODE_TTL_MS = 10 * 60 * 1000L;
    private static final double NEAR_KM = 10;

    private static final String[] USER_KEYS = {"uid", "type", "role", "mobile", "pwd", "username", "icon",
            "realname", "sex", "birth", "province", "city", "profession", "sign", "school", "remark", "baojiao",
            "price", "other_qq", "other_weixin", "other_weibo", "ic_icon", "is_check", "status", "addtime",
            "third_type", "third_openId"};
    private static final String[] PROFILE_KEYS = {"icon", "birth", "city", "sex", "username", "sign", "profession"};
    private static final String[] ORDER_IN = {"tuid", "title", "starttime", "province", "city", "price", "ord",
            "file", "file_duration", "lng", "lat", "address", "longtime", "yuyue", "is_dipian", "zhangshu"};
    private static final String[] ORDER_OUT = {"ypid", "uid", "tuid", "optype", "type", "title", "img", "ypimg",
            "starttime", "province", "city", "price", "ord", "file", "file_duration", "lng", "lat", "address",
            "longtime", "yuyue", "is_dipian", "zhangshu", "status", "addtime"};
    private static final String[] EVENT_IN = {"title", "starttime", "province", "city", "price", "longtime", "ord",
            "file", "file_duration", "lng", "lat", "address", "num"};
    private static final String[] EVENT_OUT = {"aid", "uid", "title", "img", "activeimg", "model", "starttime",
            "endtime", "province", "city", "price", "longtime", "ord", "file", "file_duration", "lng", "lat",
            "address", "num", "status", "addtime"};

    final Map<String, Row> users = new LinkedHashMap<>(), orders = new LinkedHashMap<>(),
            signups = new LinkedHashMap<>(), events = new LinkedHashMap<>(), works = new LinkedHashMap<>(),
            pics = new LinkedHashMap<>(), notices = new LinkedHashMap<>(), codes = new LinkedHashMap<>(),
            files = new LinkedHashMap<>();
    final List<Row> follows = new ArrayList<>(), likes = new ArrayList<>(), chats = new ArrayList<>(),
            feedback = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();
    Row version;

    private final Random random = new Random();
    private int nextId = 1;
    private long seq;

    /** The call being answered: its parameters, the base URL it reached us by, its user (or null). */
    private Map<String, String> p;
    private String base;
    private Row me;

    /** The JSON reply of /aapi/name, or null when there is no such call. */
    synchronized String call(String name, Map<String, String> params, String base) {
        this.p = params;
        this.base = base;
        me = users.get(tokens.get(p("token")));
        if (me != null && pos(p("lat"), p("lng")) != null && !name.equals("ypadd") && !name.equals("activeadd")) {
            me.put("lat", p("lat"));
            me.put("lng", p("lng"));
        }
        Row r;
        switch (name) {
            case "getcode": r = getcode(); break;
            case "checkcode": r = checkcode(); break;
            case "reg": r = reg(); break;
            case "login": r = login(); break;
            case "otherlogin": r = otherlogin(); break;
            case "checkmobile": r = checkmobile(); break;
            case "uppwd": r = uppwd(); break;
            case "upother": r = upother(); break;
            case "upjpush": r = upjpush(); break;
            case "ver": r = version == null ? reply("2", "已是最新版本") : ok(version); break;
            case "otheruser": r = otheruser(); break;
            case "syslist": r = userList(true); break;
            case "fjuserlist": r = userList(false); break;
            case "about": r = about(); break;
            case "aboutlist": r = aboutlist(); break;
            case "ypadd": r = ypadd(); break;
            case "yplist": r = yplist(); break;
            case "ypdetail": r = ypdetail(); break;
            case "ypbm": r = ypbm(); break;
            case "myypnoticedo": r = myypnoticedo(); break;
            case "ypdel": r = ypdel(); break;
            case "myyp": r = myyp(); break;
            case "activeadd": r = activeadd(); break;
            case "activelist": r = activelist(); break;
            case "activedetail": r = activedetail(); break;
            case "activebm": r = activebm(); break;
            case "activeclose": r = activeclose(); break;
            case "activedel": r = activedel(); break;
            case "myactive": r = myactive(); break;
            case "addzp": r = addzp(); break;
            case "zplist": r = zplist(); break;
            case "zpdetail": r = zpdetail(); break;
            case "myzp": r = myzp(); break;
            case "personzp": r = personzp(); break;
            case "adduserfav": r = adduserfav(); break;
            case "favlist": r = favlist(); break;
            case "mynotice": r = mynotice(); break;
            case "mynoticedo": r = mynoticedo(); break;
            case "noticeuser": r = noticeuser(); break;
            case "mymessagenoticedo": r = mymessagenoticedo(); break;
            case "unread": r = unread(); break;
            case "chatnotice": r = chatnotice(); break;
            case "sendchatnotice": r = sendchatnotice(); break;
            default: return null;
        }
        return GSON.toJson(r);
    }

    // ---------------------------------------------------------------- users

    private Row getcode() {
        String mobile = p("mobile");
        if (mobile.isEmpty()) return fail("请输入手机号");
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        Row c = new Row("code", code, "ocode", Long.toHexString(random.nextLong()),
                "otime", String.valueOf(System.currentTimeMillis()), "checked", "0");
        codes.put(mobile, c);
        // Texting the code: the stand-in prints it and keeps it (Backend.lastCode).
        System.out.println("[localbackend] SMS code for " + mobile + ": " + code);
        return ok(c.copy("ocode", "otime"));
    }

    private Row checkcode() {
        Row c = codes.get(p("mobile"));
        if (c == null || !c.s("code").equals(p("code"))
                || p.containsKey("ocode") && !c.s("ocode").equals(p("ocode"))) return fail("验证码错误");
        if (System.currentTimeMillis() - Long.parseLong(c.s("otime")) > CODE_TTL_MS) return fail("验证码已过期，请重新获取");
        c.put("checked", "1");
        return ok();
    }

    /** A phone whose code was checked; registering, resetting or binding it uses the check up. */
    private boolean verified(String mobile) {
        return "1".equals(codes.containsKey(mobile) ? codes.get(mobile).s("checked") : "");
    }

    private Row reg() {
        String mobile = p("mobile");
        if (mobile.isEmpty() || p("pwd").isEmpty()) return fail("请输入手机号和密码");
        if (!verified(mobile)) return fail("请先验证手机号");
        Row u = users.get(p("uid"));
        Row owner = userByMobile(mobile);
        if (owner != null && owner != u) return fail("该手机号已注册");
        if (u == null) u = newUser();
        u.put("mobile", mobile);
        u.put("pwd", p("pwd"));
        u.put("role", p("role"));
        u.put("type", p("role"));
        for (String k : new String[]{"icon", "username", "city"}) {
            if (!p(k).isEmpty()) u.put(k, p(k));
        }
        if (u.s("username").isEmpty()) u.put("username", mobile);
        addWork(u, p("zp"));
        codes.remove(mobile);
        return signIn(u);
    }

    private Row login() {
        Row u = userByMobile(p("username"));
        if (u == null) return fail("该手机号未注册");
        if (!u.s("pwd").equals(p("pwd"))) return fail("密码错误");
        return signIn(u);
    }

    /** Log in by a third-party id; a new id makes a user without a phone (opstatus "1": bind one). */
    private Row otherlogin() {
        if (p("openid").isEmpty()) return fail("授权失败");
        Row u = null;
        for (Row x : users.values()) {
            if (p("type").equals(x.s("third_type")) && p("openid").equals(x.s("third_openId"))) u = x;
        }
        if (u == null) {
            u = newUser().with("third_type", p("type")).with("third_openId", p("openid"))
                    .with("username", p("username")).with("icon", p("icon"));
        }
        return signIn(u);
    }

    /** Binds a checked phone to a third-party id: "1" logs in its user, "2" the phone is new (register it). */
    private Row checkmobile() {
        String mobile = p("mobile");
        if (!verified(mobile)) return fail("请先验证手机号");
        Row owner = userByMobile(mobile);
        if (owner == null) return reply("2", "该手机号未注册");
        Row temp = users.get(p("uid"));
        if (temp != null && temp != owner && temp.s("mobile").isEmpty()) users.remove(temp.s("uid"));
        owner.put("third_type", p("type"));
        owner.put("third_openId", p("openid"));
        codes.remove(mobile);
        return signIn(owner);
    }

    private Row uppwd() {
        Row u = userByMobile(p("mobile"));
        if (u == null) return fail("该手机号未注册");
        if (!verified(p("mobile"))) return fail("请先验证手机号");
        if (p("pwd").isEmpty()) return fail("请输入密码");
        u.put("pwd", p("pwd"));
        codes.remove(p("mobile"));
        return signIn(u);
    }

    private Row upother() {
        if (me == null) return fail(NO_LOGIN);
        for (String k : PROFILE_KEYS) {
            if (p.containsKey(k)) me.put(k, p(k));
        }
        return ok();
    }

    private Row upjpush() {
        if (me == null) return fail(NO_LOGIN);
        me.put("jpushid", p("jpushid"));
        return ok();
    }

    private Row otheruser() {
        Row u = users.get(p("uid"));
        return u == null ? fail("用户不存在") : ok(userView(u));
    }

    /** syslist: cameramen; fjuserlist: people whose position is known. type 1/2 keeps one sex, a city its users. */
    private Row userList(boolean cameramen) {
        List<Row> list = new ArrayList<>();
        for (Row u : users.values()) {
            if (u == me || cameramen && !"3".equals(u.s("role")) || !cameramen && pos(u) == null) continue;
            if (("1".equals(p("type")) || "2".equals(p("type"))) && !p("type").equals(u.s("sex"))) continue;
            if (!p("city").isEmpty() && !sameCity(u.s("city"), p("city"))) continue;
            list.add(u);
        }
        Collections.reverse(list);
        double[] at = viewerPos();
        if (at != null) byDistance(list, at);
        return page(list, this::userView);
    }

    /** Follows auid, or stops following when already following. */
    private Row about() {
        if (me == null) return fail(NO_LOGIN);
        Row u = users.get(p("auid"));
        if (u == null) return fail("用户不存在");
        if (u == me) return fail("不能关注自己");
        Row f = follow(me, u);
        if (f != null) follows.remove(f);
        else follows.add(new Row("uid", me.s("uid"), "auid", u.s("uid"), "addtime", now()));
        return ok();
    }

    private Row aboutlist() {
        String uid = p("uid").isEmpty() && me != null ? me.s("uid") : p("uid");
        List<Row> list = new ArrayList<>();
        for (Row f : follows) {
            if (uid.equals(f.s("uid")) && users.containsKey(f.s("auid"))) list.add(0, users.get(f.s("auid")));
        }
        return page(list, this::userView);
    }

    // ---------------------------------------------------------------- shoot orders

    /** optype 1 open order, 2 real-time, 3 asked of one cameraman (tuid). */
    private Row ypadd() {
        if (me == null) return fail(NO_LOGIN);
        String optype = p("optype").isEmpty() ? "1" : p("optype");
        Row to = null;
        if ("3".equals(optype)) {
            to = users.get(p("tuid"));
            if (to == null || to == me) return fail("预约的用户不存在");
        }
        Row o = new Row("ypid", id(), "uid", me.s("uid"), "optype", optype,
                "type", p("type").isEmpty() ? me.s("role") : p("type"));
        for (String k : ORDER_IN) o.put(k, p(k));
        o.put("starttime", "2".equals(optype) && p("starttime").isEmpty() ? now() : dateTime(p("starttime")));
        if (o.s("title").isEmpty()) o.put("title", "2".equals(optype) ? "实时拍照" : o.s("ord"));
        List<Row> imgs = new ArrayList<>();
        for (String url : split(p("ypimgs"))) imgs.add(new Row("ypiid", id(), "img", url));
        o.with("ypimg", imgs).with("img", imgs.isEmpty() ? "" : imgs.get(0).s("img"))
                .with("status", "1").with("addtime", now());
        String ypid = o.s("ypid");
        if (to != null) {
            o.put("answer", "0");
            touch("9", me.s("uid"), me.s("uid"), o.s("title"), "ypid", ypid);
            touch("10", to.s("uid"), me.s("uid"), o.s("title"), "ypid", ypid);
        } else {
            // The order goes out to everyone of the other side: cameramen for a user's order, users for a cameraman's.
            String side = "3".equals(o.s("type")) ? "1" : "3";
            List<String> pushed = new ArrayList<>();
            for (Row u : users.values()) {
                if (u != me && side.equals(u.s("role"))) pushed.add(u.s("uid"));
            }
            o.put("pushed", pushed);
            touch("1", me.s("uid"), me.s("uid"), o.s("title"), "ypid", ypid);
        }
        orders.put(ypid, o);
        return ok();
    }

    /** Open orders others may sign up to; role 1 sees cameramen's orders, role 3 users' orders. */
    private Row yplist() {
        String want = "1".equals(p("role")) ? "3" : "3".equals(p("role")) ? "1" : "";
        List<Row> list = new ArrayList<>();
        for (Row o : orders.values()) {
            if ("1".equals(o.s("status")) && !"3".equals(o.s("optype"))
                    && (want.isEmpty() || want.equals(o.s("type")))) list.add(o);
        }
        return page(filtered(list), this::orderView);
    }

    private Row ypdetail() {
        Row o = orders.get(p("ypid"));
        return o == null ? fail("约拍不存在") : ok(orderView(o));
    }

    private Row ypbm() {
        if (me == null) return fail(NO_LOGIN);
        Row o = orders.get(p("ypid"));
        if (o == null) return fail("约拍不存在");
        if (me.s("uid").equals(o.s("uid"))) return fail("不能报名自己发布的约拍");
        if ("3".equals(o.s("optype")) || !"1".equals(o.s("status"))) return fail("该约拍已结束");
        if (signup("yp", o.s("ypid"), me.s("uid")) != null) return fail("您已报名");
        Row s = addSignup("yp", o.s("ypid"));
        touch("1", o.s("uid"), o.s("uid"), o.s("title"), "ypid", o.s("ypid"));
        touch("2", me.s("uid"), o.s("uid"), o.s("title"), "nmid", s.s("nmid")).put("ypid", o.s("ypid"));
        return ok();
    }

    /** The cameraman an order was asked of agrees (1) or refuses (2). */
    private Row myypnoticedo() {
        if (me == null) return fail(NO_LOGIN);
        Row o = orders.get(p("ypid"));
        if (o == null) return fail("约拍不存在");
        if (!"3".equals(o.s("optype")) || !me.s("uid").equals(o.s("tuid"))) return fail("无权操作");
        if (!"0".equals(o.s("answer"))) return fail("该约拍已处理");
        o.put("answer", "1".equals(p("optype")) ? "1" : "2");
        o.put("status", "2");
        touch("9", o.s("uid"), me.s("uid"), o.s("title"), "ypid", o.s("ypid"));
        return ok();
    }

    private Row ypdel() {
        if (me == null) return fail(NO_LOGIN);
        Row o = orders.get(p("ypid"));
        if (o == null) return fail("约拍不存在");
        if (!me.s("uid").equals(o.s("uid"))) return fail("无权操作");
        orders.remove(o.s("ypid"));
        signups.values().removeIf(s -> "yp".equals(s.s("kind")) && o.s("ypid").equals(s.s("ref")));
        notices.values().removeIf(n -> o.s("ypid").equals(n.s("ypid")));
        return ok();
    }

    /** A user's orders (published, asked of them, or signed up to): type 1 going on, 2 done. */
    private Row myyp() {
        String uid = p("uid").isEmpty() && me != null ? me.s("uid") : p("uid");
        String status = "2".equals(p("type")) ? "2" : "1";
        List<Row> list = new ArrayList<>();
        for (Row o : orders.values()) {
            if (status.equals(o.s("status")) && (uid.equals(o.s("uid")) || uid.equals(o.s("tuid"))
                    || signup("yp", o.s("ypid"), uid) != null)) list.add(o);
        }
        Collections.reverse(list);
        return page(list, this::orderView);
    }

    private Row orderView(Row o) {
        Row v = o.copy(ORDER_OUT);
        Row publisher = users.get(o.s("uid"));
        // The person shown on an order asked of a cameraman is that cameraman.
        Row person = users.get("3".equals(o.s("optype")) ? o.s("tuid") : o.s("uid"));
        if (person != null) {
            person(v, person);
            List<Row> carmen = new ArrayList<>();
            for (Row w : worksOf(person.s("uid"))) carmen.add(w.copy("acid", "icon"));
            v.put("carmen", carmen);
        }
        String mine = me == null ? "" : me.s("uid");
        v.put("is_about", follow(me, publisher) != null ? "1" : "0");
        v.put("bm", String.valueOf(signups("yp", o.s("ypid")).size()));
        Row s = signup("yp", o.s("ypid"), mine);
        v.put("ypbmstatus", s == null ? "0" : "1".equals(s.s("is_agree")) ? "2" : "1");
        Row other = null;
        if ("3".equals(o.s("optype")) && mine.equals(o.s("tuid"))) {
            v.put("is_agree", o.s("answer"));
            if ("1".equals(o.s("answer"))) other = publisher;
        } else if (mine.equals(o.s("uid"))) {
            other = "3".equals(o.s("optype")) ? ("1".equals(o.s("answer")) ? users.get(o.s("tuid")) : null)
                    : accepted(o) == null ? null : users.get(accepted(o).s("uid"));
        } else if (s != null && "1".equals(s.s("is_agree"))) {
            other = publisher;
        }
        if (other != null) v.put("mobile", other.s("mobile"));
        return v;
    }

    private Row accepted(Row o) {
        for (Row s : signups("yp", o.s("ypid"))) {
            if ("1".equals(s.s("is_agree"))) return s;
        }
        return null;
    }

    // ---------------------------------------------------------------- events

    private Row activeadd() {
        if (me == null) return fail(NO_LOGIN);
        List<Row> imgs = new ArrayList<>(), models = new ArrayList<>();
        try {
            for (JsonElement e : array(p("img"))) imgs.add(new Row("aiid", id(), "img", str(e, "img"), "addtime", now()));
            if ("1".equals(p("is_mode"))) {
                for (JsonElement e : array(p("mt"))) {
                    List<Row> modelImgs = new ArrayList<>();
                    JsonElement list = e.getAsJsonObject().get("img");
                    if (list != null && list.isJsonArray()) {
                        for (JsonElement i : list.getAsJsonArray()) modelImgs.add(new Row("amcid", id(), "img", str(i, "img")));
                    }
                    models.add(new Row("name", str(e, "name"), "des", str(e, "des"), "modelimg", modelImgs));
                }
            }
        } catch (RuntimeException e) {
            return fail("参数错误");
        }
        Row a = new Row("aid", id(), "uid", me.s("uid"));
        for (String k : EVENT_IN) a.put(k, p(k));
        if (a.s("num").isEmpty()) a.put("num", "0");
        a.put("starttime", dateTime(p("starttime")));
        a.put("endtime", endTime(a.s("starttime"), p("longtime")));
        a.with("activeimg", imgs).with("img", imgs.isEmpty() ? "" : imgs.get(0).s("img"))
                .with("model", models).with("status", "1").with("addtime", now());
        events.put(a.s("aid"), a);
        if (!models.isEmpty()) {
            // A call for models goes to the users (role 1), with how far the event is from them.
            for (Row u : users.values()) {
                if (u != me && "1".equals(u.s("role"))) {
                    touch("6", u.s("uid"), me.s("uid"), a.s("title"), "aid", a.s("aid"))
                            .put("distance", pos(u) == null || pos(a) == null ? "" : km(pos(u), pos(a)));
                }
            }
        }
        return ok();
    }

    private Row activelist() {
        List<Row> list = new ArrayList<>();
        for (Row a : events.values()) {
            if ("1".equals(a.s("status"))) list.add(a);
        }
        return page(filtered(list), this::eventView);
    }

    private Row activedetail() {
        Row a = events.get(p("aid"));
        return a == null ? fail("活动不存在") : ok(eventView(a));
    }

    private Row activebm() {
        if (me == null) return fail(NO_LOGIN);
        Row a = events.get(p("aid"));
        if (a == null) return fail("活动不存在");
        if (me.s("uid").equals(a.s("uid"))) return fail("不能报名自己发布的活动");
        if (!"1".equals(a.s("status"))) return fail("活动已结束");
        if (signup("act", a.s("aid"), me.s("uid")) != null) return fail("您已报名");
        if (full(a)) return fail("报名人数已满");
        Row s = addSignup("act", a.s("aid"));
        boolean models = !((List<?>) a.get("model")).isEmpty();
        touch(models ? "5" : "3", a.s("uid"), me.s("uid"), a.s("title"), "aid", a.s("aid"));
        touch("4", me.s("uid"), a.s("uid"), a.s("title"), "nmid", s.s("nmid")).put("aid", a.s("aid"));
        return ok();
    }

    private Row activeclose() {
        if (me == null) return fail(NO_LOGIN);
        Row a = events.get(p("aid"));
        if (a == null) return fail("活动不存在");
        if (!me.s("uid").equals(a.s("uid"))) return fail("无权操作");
        if (!"1".equals(a.s("status"))) return fail("活动已结束");
        a.put("status", "0");
        for (Row s : signups("act", a.s("aid"))) {
            if (!"2".equals(s.s("is_agree"))) system(s.s("uid"), "您报名的活动「" + a.s("title") + "」已结束");
        }
        return ok();
    }

    private Row activedel() {
        if (me == null) return fail(NO_LOGIN);
        Row a = events.get(p("aid"));
        if (a == null) return fail("活动不存在");
        if (!me.s("uid").equals(a.s("uid"))) return fail("无权操作");
        events.remove(a.s("aid"));
        signups.values().removeIf(s -> "act".equals(s.s("kind")) && a.s("aid").equals(s.s("ref")));
        notices.values().removeIf(n -> a.s("aid").equals(n.s("aid")));
        return ok();
    }

    /** A user's events (published or signed up to): type 1 going on, 2 ended. */
    private Row myactive() {
        String uid = p("uid").isEmpty() && me != null ? me.s("uid") : p("uid");
        String status = "2".equals(p("type")) ? "0" : "1";
        List<Row> list = new ArrayList<>();
        for (Row a : events.values()) {
            if (status.equals(a.s("status")) && (uid.equals(a.s("uid")) || signup("act", a.s("aid"), uid) != null)) list.add(a);
        }
        Collections.reverse(list);
        return page(list, this::eventView);
    }

    private Row eventView(Row a) {
        Row v = a.copy(EVENT_OUT);
        Row owner = users.get(a.s("uid"));
        if (owner != null) person(v, owner);
        List<Row> all = signups("act", a.s("aid")), bm = new ArrayList<>();
        for (Row s : all) {
            Row u = users.get(s.s("uid"));
            if (u != null && !"2".equals(s.s("is_agree"))) {
                bm.add(new Row("uid", u.s("uid"), "avastr", u.s("icon"), "username", u.s("username"), "realname", u.s("realname")));
            }
        }
        v.with("bm", bm).with("bmnum", String.valueOf(all.size()));
        Row s = me == null ? null : signup("act", a.s("aid"), me.s("uid"));
        v.put("acbmstatus", s == null ? "0" : "1".equals(s.s("is_agree")) ? "2" : "1");
        int uploaded = 0;
        for (Row w : works.values()) {
            if (a.s("aid").equals(w.s("aid"))) uploaded++;
        }
        if (uploaded > 0) v.put("cpnum", String.valueOf(uploaded));
        v.put("weburl", base + "/wapapp/act?aid=" + a.s("aid"));
        return v;
    }

    /** num is the most sign-ups the publisher takes ("0": no limit). */
    private boolean full(Row a) {
        int limit = number(a.s("num"), 0), agreed = 0;
        for (Row s : signups("act", a.s("aid"))) {
            if ("1".equals(s.s("is_agree"))) agreed++;
        }
        return limit > 0 && agreed >= limit;
    }

    // ---------------------------------------------------------------- works and likes

    /** A work of the pictures of zp; name and des (its title and text) when the uploader gives them. */
    private Row addzp() {
        if (me == null) return fail(NO_LOGIN);
        Row w = addWork(me, p("zp"));
        if (w == null) return fail("请选择图片");
        w.put("name", p("name"));
        w.put("des", p("des"));
        return ok();
    }

    /** One work of the user holding the pictures of the comma-separated URLs, or null when there are none. */
    private Row addWork(Row owner, String zp) {
        List<String> urls = split(zp);
        if (urls.isEmpty()) return null;
        Row w = new Row("acid", id(), "uid", owner.s("uid"), "name", "", "des", "", "icon", urls.get(0),
                "clicknum", "0", "addtime", now());
        works.put(w.s("acid"), w);
        for (String url : urls) {
            Row pic = new Row("acsid", id(), "acid", w.s("acid"), "img", url, "addtime", now());
            pics.put(pic.s("acsid"), pic);
        }
        return w;
    }

    /** type 1: most liked first; otherwise newest first. aid keeps the works of one event. */
    private Row zplist() {
        List<Row> list = new ArrayList<>();
        for (Row w : works.values()) {
            if (p("aid").isEmpty() || p("aid").equals(w.s("aid"))) list.add(w);
        }
        Collections.reverse(list);
        if ("1".equals(p("type"))) list.sort(Comparator.comparingInt(w -> -likesOfWork(w)));
        return worksPage(list);
    }

    private Row zpdetail() {
        Row w = works.get(p("acid"));
        if (w == null) return fail("作品不存在");
        w.put("clicknum", String.valueOf(number(w.s("clicknum"), 0) + 1));
        return ok(workView(w));
    }

    private Row myzp() {
        return worksPage(worksOf(p("uid").isEmpty() && me != null ? me.s("uid") : p("uid")));
    }

    /** A page of works; past the end with an empty list in data, which the works lists read without a check. */
    private Row worksPage(List<Row> list) {
        Row r = page(list, this::workView);
        if (!r.containsKey("data")) r.put("data", new ArrayList<Row>());
        return r;
    }

    /** The pictures of all my works. */
    private Row personzp() {
        if (me == null) return fail(NO_LOGIN);
        List<Row> list = new ArrayList<>();
        for (Row w : worksOf(me.s("uid"))) {
            for (Row pic : picsOf(w)) list.add(pic.copy("acsid", "img"));
        }
        return page(list, r -> r);
    }

    /** Likes one picture (acsid); "2" when it was liked already. */
    private Row adduserfav() {
        if (me == null) return fail(NO_LOGIN);
        if (!pics.containsKey(p("acsid"))) return fail("图片不存在");
        for (Row l : likes) {
            if (me.s("uid").equals(l.s("uid")) && p("acsid").equals(l.s("acsid"))) return reply("2", "已经喜欢过了");
        }
        likes.add(new Row("uid", me.s("uid"), "acsid", p("acsid"), "addtime", now()));
        return ok();
    }

    /** The works whose pictures uid liked, last liked first; with aid, the works of that event. */
    private Row favlist() {
        if (!p("aid").isEmpty()) return zplist();
        String uid = p("uid").isEmpty() && me != null ? me.s("uid") : p("uid");
        List<Row> list = new ArrayList<>();
        for (int i = likes.size() - 1; i >= 0; i--) {
            Row pic = pics.get(likes.get(i).s("acsid"));
            Row w = pic == null ? null : works.get(pic.s("acid"));
            if (uid.equals(likes.get(i).s("uid")) && w != null && !list.contains(w)) list.add(w);
        }
        return page(list, this::workView);
    }

    private Row workView(Row w) {
        Row v = w.copy("acid", "uid", "name", "des", "icon", "clicknum", "addtime", "aid");
        List<Row> carmens = new ArrayList<>();
        int total = 0;
        for (Row pic : picsOf(w)) {
            int n = likesOfPic(pic);
            total += n;
            carmens.add(pic.copy("acsid", "img").with("num", String.valueOf(n)));
        }
        v.with("carmens", carmens).with("nums", String.valueOf(carmens.size())).with("num", String.valueOf(total));
        Row owner = users.get(w.s("uid"));
        if (owner != null) {
            v.with("avastr", owner.s("icon")).with("username", owner.s("username"))
                    .with("realname", owner.s("realname")).with("role", owner.s("role"));
        }
        v.put("shallurl", base + "/wapapp/zp?acid=" + w.s("acid"));
        return v;
    }

    // ---------------------------------------------------------------- messages and chat

    private Row mynotice() {
        if (me == null) return fail(NO_LOGIN);
        List<Row> list = new ArrayList<>();
        for (Row n : notices.values()) {
            if (me.s("uid").equals(n.s("tuid"))) list.add(n);
        }
        list.sort(Comparator.comparingLong(n -> -(Long) n.get("seq")));
        return page(list, this::noticeView);
    }

    /** optype 1 marks the message read, 2 deletes it. */
    private Row mynoticedo() {
        if (me == null) return fail(NO_LOGIN);
        Row n = notices.get(p("nid"));
        if (n == null || !me.s("uid").equals(n.s("tuid"))) return fail("消息不存在");
        if ("2".equals(p("optype"))) notices.remove(n.s("nid"));
        else n.put("is_read", "1");
        return ok();
    }

    private Row unread() {
        if (me == null) return fail(NO_LOGIN);
        for (Row n : notices.values()) {
            if (me.s("uid").equals(n.s("tuid")) && "0".equals(n.s("is_read"))) return ok();
        }
        return reply("2", "没有未读消息");
    }

    /** The people behind a message (its detail URL): sign-ups and the users an order went out to. */
    private Row noticeuser() {
        if (me == null) return fail(NO_LOGIN);
        Row n = notices.get(p("nid"));
        if (n == null || !me.s("uid").equals(n.s("tuid"))) return fail("消息不存在");
        List<Row> rows = new ArrayList<>();
        Row o = orders.get(n.s("ypid")), a = events.get(n.s("aid"));
        if ("1".equals(n.s("messagetype")) && o != null) {
            String over = "2".equals(o.s("status")) ? "1" : "0";
            for (Row s : signups("yp", o.s("ypid"))) {
                Row u = users.get(s.s("uid"));
                if (u != null) rows.add(optRow(u, s, o.s("title"), pos(o)).with("game_over", "1".equals(s.s("is_agree")) ? "0" : over));
            }
            for (String uid : pushed(o)) {
                if (users.containsKey(uid) && signup("yp", o.s("ypid"), uid) == null) {
                    rows.add(optRow(users.get(uid), null, o.s("title"), pos(o)).with("fuid", me.s("uid")).with("game_over", over));
                }
            }
        } else if (("3".equals(n.s("messagetype")) || "5".equals(n.s("messagetype"))) && a != null) {
            String over = "1".equals(a.s("status")) ? "0" : "1";
            for (Row s : signups("act", a.s("aid"))) {
                Row u = users.get(s.s("uid"));
                if (u != null) rows.add(optRow(u, s, u.s("username"), pos(a)).with("game_over", over));
            }
        }
        return page(rows, r -> r);
    }

    /** Agree (optype 1) or refuse (2) a sign-up (nmid) to my order or event. */
    private Row mymessagenoticedo() {
        if (me == null) return fail(NO_LOGIN);
        Row s = signups.get(p("nmid"));
        if (s == null) return fail("报名不存在");
        boolean agree = "1".equals(p("optype"));
        Row target = "yp".equals(s.s("kind")) ? orders.get(s.s("ref")) : events.get(s.s("ref"));
        if (target == null || !me.s("uid").equals(target.s("uid"))) return fail("无权操作");
        if (!"0".equals(s.s("is_agree"))) return fail("该报名已处理");
        if ("yp".equals(s.s("kind"))) {
            if (agree && !"1".equals(target.s("status"))) return fail("该约拍已结束");
            if (agree) target.put("status", "2");
        } else if (agree && full(target)) {
            return fail("报名人数已满");
        }
        s.put("is_agree", agree ? "1" : "2");
        s.put("is_read", "1");
        touch("yp".equals(s.s("kind")) ? "2" : "4", s.s("uid"), me.s("uid"), target.s("title"), "nmid", s.s("nmid"));
        return ok();
    }

    private Row chatnotice() {
        if (me == null) return fail(NO_LOGIN);
        String mine = me.s("uid"), other = p("uid");
        List<Row> list = new ArrayList<>();
        for (Row c : chats) {
            if (mine.equals(c.s("fuid")) && other.equals(c.s("tuid")) || other.equals(c.s("fuid")) && mine.equals(c.s("tuid"))) {
                list.add(0, c);
            }
        }
        Row r = page(list, this::chatView);
        for (Row c : list) {
            if (mine.equals(c.s("tuid"))) c.put("is_read", "1");
        }
        return r;
    }

    /** type 1 text, 2 voice, 3 picture, 4 location (content = place name, file = map snapshot, lat/lng). */
    private Row sendchatnotice() {
        if (me == null) return fail(NO_LOGIN);
        Row to = users.get(p("uid"));
        if (to == null || to == me) return fail("用户不存在");
        if (p("content").isEmpty() && p("file").isEmpty()) return fail("消息内容为空");
        String type = p("type").isEmpty() ? "1" : p("type");
        chats.add(new Row("cid", id(), "fuid", me.s("uid"), "tuid", to.s("uid"), "type", type, "content", p("content"),
                "file", p("file"), "file_duration", p("file_duration"), "lat", p("lat"), "lng", p("lng"),
                "is_read", "0", "addtime", now()));
        String preview = "2".equals(type) ? "[语音]" : "3".equals(type) ? "[图片]" : "4".equals(type) ? "[位置] " + p("content") : p("content");
        touch("7", to.s("uid"), me.s("uid"), preview, "fuid", me.s("uid"));
        return ok();
    }

    /** A system message (from uid "0"): a chat line and a type-8 message. */
    private void system(String to, String text) {
        chats.add(new Row("cid", id(), "fuid", "0", "tuid", to, "type", "1", "content", text, "is_read", "0", "addtime", now()));
        touch("8", to, "0", text, "fuid", "0");
    }

    private Row chatView(Row c) {
        Row v = c.copy("fuid", "tuid", "type", "content", "file", "file_duration", "is_read", "addtime");
        Row from = users.get(c.s("fuid"));
        if (from == null) return v.with("username", "系统消息");
        return v.with("username", from.s("username")).with("realname", from.s("realname")).with("avastr", from.s("icon"));
    }

    /**
     * The message of type for owner about ref (refKey = refValue), made unread and newest; made
     * when there is none.
     */
    private Row touch(String type, String owner, String from, String content, String refKey, String refValue) {
        Row n = null;
        for (Row x : notices.values()) {
            if (type.equals(x.s("messagetype")) && owner.equals(x.s("tuid")) && refValue.equals(x.s(refKey))) n = x;
        }
        if (n == null) {
            n = new Row("nid", id(), "messagetype", type, "tuid", owner, refKey, refValue);
            notices.put(n.s("nid"), n);
        }
        return n.with("fuid", from).with("content", content).with("is_read", "0").with("addtime", now()).with("seq", ++seq);
    }

    private Row noticeView(Row n) {
        Row v = n.copy("nid", "messagetype", "content", "fuid", "tuid", "addtime", "is_read", "distance");
        String type = n.s("messagetype");
        Row o = orders.get(n.s("ypid")), s = signups.get(n.s("nmid"));
        switch (type) {
            case "1":
                if (o != null) {
                    v.put("publiser_type", "3".equals(o.s("type")) ? "1" : "0");
                    v.put("jpushnum", String.valueOf(pushed(o).size()));
                    v.put("oder_status", accepted(o) != null ? "2" : signups("yp", o.s("ypid")).isEmpty() ? "0" : "1");
                }
                v.put("detail", base + "/aapi/noticeuser");
                break;
            case "3":
            case "5":
                v.put("detail", base + "/aapi/noticeuser");
                break;
            case "2":
            case "4":
                if (s != null) {
                    v.put("is_agree", s.s("is_agree"));
                    Row target = "yp".equals(s.s("kind")) ? orders.get(s.s("ref")) : events.get(s.s("ref"));
                    Row publisher = target == null ? null : users.get(target.s("uid"));
                    if ("1".equals(s.s("is_agree")) && publisher != null) v.put("mobile", publisher.s("mobile"));
                }
                break;
            case "7":
                Row from = users.get(n.s("fuid"));
                if (from != null) v.with("avastr", from.s("icon")).with("username", from.s("username"));
                break;
            case "9":
            case "10":
                if (o != null) {
                    v.put("is_agree", o.s("answer"));
                    Row other = users.get("9".equals(type) ? o.s("tuid") : o.s("uid"));
                    if ("1".equals(o.s("answer")) && other != null) v.put("mobile", other.s("mobile"));
                    v.put("yp", orderView(o));
                }
                break;
            default:
                break;
        }
        return v;
    }

    /** One person behind a message: mstype 1 the order went out to them, 2 signed up, 3 refused, 4 agreed. */
    private Row optRow(Row u, Row s, String content, double[] at) {
        String agree = s == null ? "" : s.s("is_agree");
        Row r = new Row("nmid", s == null ? "" : s.s("nmid"), "uid", u.s("uid"), "fuid", u.s("uid"),
                "avastr", u.s("icon"), "username", u.s("username"), "realname", u.s("realname"), "content", content,
                "addtime", s == null ? "" : s.s("addtime"), "is_agree", agree, "is_read", s == null ? "1" : s.s("is_read"),
                "role", u.s("role"), "is_check", u.s("is_check"),
                "mstype", s == null ? "1" : "1".equals(agree) ? "4" : "2".equals(agree) ? "3" : "2");
        if ("1".equals(agree)) r.put("mobile", u.s("mobile"));
        r.put("distance", at == null || pos(u) == null ? "" : km(at, pos(u)));
        r.put("totallikenum", String.valueOf(likesOfUser(u)));
        int orderCount = 0;
        for (Row o : orders.values()) {
            Row mine = signup("yp", o.s("ypid"), u.s("uid"));
            if (u.s("uid").equals(o.s("uid")) || mine != null && "1".equals(mine.s("is_agree"))) orderCount++;
        }
        r.put("ypnum", String.valueOf(orderCount));
        List<Row> own = worksOf(u.s("uid"));
        r.put("carmen", views(own.subList(0, Math.min(3, own.size())), this::workView));
        return r;
    }

    // ---------------------------------------------------------------- web pages

    /** The HTML of /wapapp/name (name "" is the site's front page), or null when there is none. */
    synchronized String page(String name, Map<String, String> params, boolean post, String base) {
        this.p = params;
        this.base = base;
        switch (name) {
            case "":
                return html("首页", "<p><a href=\"/wapapp/xieyi\">用户协议</a></p><p><a href=\"/wapapp/jy\">意见反馈</a></p>");
            case "xieyi":
                return html("用户协议", "<p>1. 注册时请填写真实的手机号，一个手机号只能注册一个账号。</p>"
                        + "<p>2. 您发布的约拍、活动、作品和消息由您负责，请勿发布违法或侵权的内容。</p>"
                        + "<p>3. 您的手机号只在对方同意约拍或报名后才会告诉对方。</p>"
                        + "<p>4. 您可以随时修改资料、删除您发布的约拍和活动。</p>");
            case "jy":
                if (post && !p("content").trim().isEmpty()) {
                    feedback.add(new Row("content", p("content"), "contact", p("contact"), "addtime", now()));
                    return html("意见反馈", "<p>感谢您的反馈！</p>");
                }
                return html("意见反馈", (post ? "<p>请填写反馈内容</p>" : "")
                        + "<form method=\"post\" action=\"/wapapp/jy\"><p><textarea name=\"content\" rows=\"6\" cols=\"30\"></textarea></p>"
                        + "<p>联系方式 <input name=\"contact\"></p><p><button type=\"submit\">提交</button></p></form>");
            case "act":
                Row a = events.get(p("aid"));
                if (a == null) return null;
                StringBuilder act = new StringBuilder();
                act.append("<p>时间：").append(esc(a.s("starttime"))).append("</p><p>地点：").append(esc(a.s("city")))
                        .append(' ').append(esc(a.s("address"))).append("</p><p>费用：").append(esc(a.s("price")))
                        .append("</p><p>").append(esc(a.s("ord"))).append("</p>");
                for (Object i : (List<?>) a.get("activeimg")) act.append(img(((Row) i).s("img")));
                return html(a.s("title"), act.toString());
            case "zp":
                Row w = works.get(p("acid"));
                if (w == null) return null;
                Row owner = users.get(w.s("uid"));
                StringBuilder zp = new StringBuilder("<p>").append(esc(owner == null ? "" : owner.s("username")))
                        .append("</p><p>").append(esc(w.s("des"))).append("</p>");
                for (Row pic : picsOf(w)) zp.append(img(pic.s("img")));
                return html(w.s("name").isEmpty() ? "作品" : w.s("name"), zp.toString());
            default:
                return null;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String img(String url) {
        return "<p><img src=\"" + esc(url) + "\" style=\"max-width:100%\"></p>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- files

    synchronized void putFile(String key, byte[] data, String type) {
        files.put(key, new Row("data", data, "type", type == null ? "application/octet-stream" : type, "addtime", now()));
    }

    /** The stored file; a key with an image-size suffix ("a.jpg!150150") gives the file itself. */
    synchronized Row file(String key) {
        Row f = files.get(key);
        if (f == null && key.lastIndexOf('!') > 0) f = files.get(key.substring(0, key.lastIndexOf('!')));
        return f;
    }

    // ---------------------------------------------------------------- helpers

    private String p(String key) {
        String value = p.get(key);
        return value == null ? "" : value;
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** "yyyy-MM-dd HH:mm" as the app sends it, stored as "yyyy-MM-dd HH:mm:ss". */
    private static String dateTime(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(s));
        } catch (ParseException e) {
            return s;
        }
    }

    /** start plus the leading number of hours of longtime, or "" when longtime has none. */
    private static String endTime(String start, String longtime) {
        Matcher m = Pattern.compile("^\\d+").matcher(longtime.trim());
        if (!m.find()) return "";
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return f.format(new Date(f.parse(start).getTime() + Long.parseLong(m.group()) * 3600000L));
        } catch (ParseException | NumberFormatException e) {
            return "";
        }
    }

    private static Row reply(String status, String msg) {
        return new Row("status", status, "msg", msg);
    }

    private static Row fail(String msg) {
        return reply("0", msg);
    }

    private static Row ok() {
        return reply("1", "操作成功");
    }

    private static Row ok(Object data) {
        return ok().with("data", data);
    }

    /** One page (params page, 1-based, and num; no num: all) of the views of list; "2" past the end. */
    private Row page(List<Row> list, Function<Row, Row> view) {
        int num = number(p("num"), 0);
        if (num <= 0) num = Math.max(list.size(), 1);
        int page = Math.max(number(p("page"), 1), 1);
        int from = (page - 1) * num;
        Row r = reply(from < list.size() ? "1" : "2", from < list.size() ? "获取成功" : "没有更多数据")
                .with("pages", String.valueOf((list.size() + num - 1) / num));
        if (from < list.size()) r.put("data", views(list.subList(from, Math.min(list.size(), from + num)), view));
        return r;
    }

    private static List<Row> views(Collection<Row> rows, Function<Row, Row> view) {
        List<Row> out = new ArrayList<>();
        for (Row r : rows) out.add(view.apply(r));
        return out;
    }

    /**
     * The home-list filters, on rows oldest first: type2 1 keeps the rows in city, 2 those within
     * NEAR_KM of lat/lng; type1 0 sorts nearest first, otherwise newest first.
     */
    private List<Row> filtered(List<Row> rows) {
        double[] at = viewerPos();
        List<Row> out = new ArrayList<>();
        for (Row r : rows) {
            if ("1".equals(p("type2")) && !sameCity(r.s("city"), p("city"))) continue;
            if ("2".equals(p("type2")) && (at == null || pos(r) == null || distanceKm(at, pos(r)) > NEAR_KM)) continue;
            out.add(0, r);
        }
        if ("0".equals(p("type1")) && at != null) byDistance(out, at);
        return out;
    }

    private static boolean sameCity(String a, String b) {
        return !a.isEmpty() && !b.isEmpty() && (a.startsWith(b) || b.startsWith(a));
    }

    private double[] viewerPos() {
        double[] at = pos(p("lat"), p("lng"));
        return at != null || me == null ? at : pos(me);
    }

    private static double[] pos(Row r) {
        return pos(r.s("lat"), r.s("lng"));
    }

    private static double[] pos(String lat, String lng) {
        try {
            double a = Double.parseDouble(lat), b = Double.parseDouble(lng);
            return a == 0 && b == 0 ? null : new double[]{a, b};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double distanceKm(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** Distance in km with one decimal, as the lists show it. */
    private static String km(double[] a, double[] b) {
        return String.format(Locale.US, "%.1f", distanceKm(a, b));
    }

    private static void byDistance(List<Row> list, double[] at) {
        list.sort(Comparator.comparingDouble(r -> pos(r) == null ? Double.MAX_VALUE : distanceKm(at, pos(r))));
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    private static JsonArray array(String json) {
        return json.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
    }

    private static String str(JsonElement object, String key) {
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private Row newUser() {
        Row u = new Row();
        for (String k : USER_KEYS) u.put(k, "");
        u.with("uid", id()).with("is_check", "0").with("status", "1").with("addtime", now());
        users.put(u.s("uid"), u);
        return u;
    }

    private Row userByMobile(String mobile) {
        for (Row u : users.values()) {
            if (!mobile.isEmpty() && mobile.equals(u.s("mobile"))) return u;
        }
        return null;
    }

    /** A new token for u, answered with u's own record; opstatus "1": no phone bound yet. */
    private Row signIn(Row u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u.s("uid"));
        me = u;
        return ok(userView(u).with("token", token).with("opstatus", u.s("mobile").isEmpty() ? "1" : "0"));
    }

    /** A user as the caller may see them: the phone only to themselves, never the password. */
    private Row userView(Row u) {
        Row v = u.copy(USER_KEYS);
        v.remove("pwd");
        if (u != me) v.remove("mobile");
        List<Row> own = worksOf(u.s("uid"));
        v.put("is_mobile", u.s("mobile").isEmpty() ? "0" : "1");
        v.put("is_zp", own.isEmpty() ? "0" : "1");
        v.put("is_about", follow(me, u) != null ? "1" : "0");
        v.put("totallikenum", String.valueOf(likesOfUser(u)));
        double[] at = viewerPos();
        v.put("distance", at == null || pos(u) == null || u == me ? "" : km(at, pos(u)));
        v.put("carmen", views(own.subList(0, Math.min(3, own.size())), this::workView));
        return v;
    }

    /** The publisher's (or cameraman's) card on an order or event. */
    private static void person(Row v, Row u) {
        v.with("avastr", u.s("icon")).with("username", u.s("username")).with("realname", u.s("realname"))
                .with("birth", u.s("birth")).with("sex", u.s("sex")).with("role", u.s("role"))
                .with("is_check", u.s("is_check")).with("profession", u.s("profession"));
    }

    private Row follow(Row from, Row to) {
        for (Row f : follows) {
            if (from != null && to != null && from.s("uid").equals(f.s("uid")) && to.s("uid").equals(f.s("auid"))) return f;
        }
        return null;
    }

    private Row addSignup(String kind, String ref) {
        Row s = new Row("nmid", id(), "kind", kind, "ref", ref, "uid", me.s("uid"), "is_agree", "0", "is_read", "0", "addtime", now());
        signups.put(s.s("nmid"), s);
        return s;
    }

    /** The sign-ups to an order (kind "yp") or event ("act"), newest first. */
    private List<Row> signups(String kind, String ref) {
        List<Row> out = new ArrayList<>();
        for (Row s : signups.values()) {
            if (kind.equals(s.s("kind")) && ref.equals(s.s("ref"))) out.add(0, s);
        }
        return out;
    }

    private Row signup(String kind, String ref, String uid) {
        for (Row s : signups(kind, ref)) {
            if (uid.equals(s.s("uid"))) return s;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<String> pushed(Row o) {
        Object list = o.get("pushed");
        return list == null ? Collections.<String>emptyList() : (List<String>) list;
    }

    private List<Row> worksOf(String uid) {
        List<Row> out = new ArrayList<>();
        for (Row w : works.values()) {
            if (uid.equals(w.s("uid"))) out.add(0, w);
        }
        return out;
    }

    private List<Row> picsOf(Row w) {
        List<Row> out = new ArrayList<>();
        for (Row pic : pics.values()) {
            if (w.s("acid").equals(pic.s("acid"))) out.add(pic);
        }
        return out;
    }

    private int likesOfPic(Row pic) {
        int n = 0;
        for (Row l : likes) {
            if (pic.s("acsid").equals(l.s("acsid"))) n++;
        }
        return n;
    }

    private int likesOfWork(Row w) {
        int n = 0;
        for (Row pic : picsOf(w)) n += likesOfPic(pic);
        return n;
    }

    private int likesOfUser(Row u) {
        int n = 0;
        for (Row w : worksOf(u.s("uid"))) n += likesOfWork(w);
        return n;
    }
}
