// Stand-in for the school's server: its UserService endpoints, each reply computed from the data in db.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

class Api {
    static class Bad extends RuntimeException {
        Bad(String m) {
            super(m);
        }
    }

    static class Ok {
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    static class Req {
        final Map<String, String> query;
        final JsonObject b;

        Req(Map<String, String> query, JsonObject b) {
            this.query = query;
            this.b = b;
        }

        JsonObject b() {
            return b;
        }

        String q(String k) {
            return query.getOrDefault(k, "");
        }

        int qi(String k) {
            try {
                return Integer.parseInt(q(k).trim());
            } catch (NumberFormatException e) {
                throw new Bad("参数 " + k + " 应为整数");
            }
        }

        String b(String k) {
            return s(b, k);
        }
    }

    static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    final Map<String, String> streams = new HashMap<>();
    final LocalDateTime start = LocalDateTime.now().withSecond(0).withNano(0);
    final JsonObject db;
    final String base;
    int seq = 100;

    JsonObject call(String path, Map<String, String> query, byte[] body) {
        Function<Req, Object> h = routes.get(path.toLowerCase());
        if (h == null) return null;
        try {
            String text = new String(body, UTF_8).trim();
            JsonObject b;
            try {
                b = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Bad("请求体不是 JSON 对象");
            }
            Object r = h.apply(new Req(query, b));
            return r instanceof Ok ? envelope(1, ((Ok) r).msg, ((Ok) r).data) : envelope(1, "成功", r);
        } catch (Bad e) {
            return envelope(0, e.getMessage(), null);
        }
    }

    static JsonObject envelope(int code, String msg, Object data) {
        return o("CODE", code, "MESSAGE", msg, "DATA", data, "SERVERDATETIME", LocalDateTime.now().format(F));
    }

    // ---- JSON and data helpers ----
    static JsonElement get(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null && o != null) for (Map.Entry<String, JsonElement> x : o.entrySet()) if (x.getKey().equalsIgnoreCase(k)) e = x.getValue();
        return e == null || e.isJsonNull() ? null : e;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e == null ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) {
        String v = s(o, k).trim();
        try {
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Bad(k + " 应为数字");
        }
    }

    static boolean t(JsonObject o, String k) {
        return s(o, k).equals("true");
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], Server.G.toJsonTree(kv[i + 1]));
        return o;
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement e = get(o, k);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> l.add(x.getAsJsonObject()));
        return l;
    }

    List<JsonObject> all(String k) {
        return list(db, k);
    }

    List<JsonObject> where(String k, Predicate<JsonObject> p) {
        return all(k).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject find(String k, String field, String v) {
        return all(k).stream().filter(x -> s(x, field).equals(v)).findFirst().orElse(null);
    }

    JsonObject need(String k, String field, String v, String what) {
        if (v.isEmpty()) throw new Bad("缺少" + what);
        JsonObject x = find(k, field, v);
        if (x == null) throw new Bad(what + "不存在：" + v);
        return x;
    }

    String name(String k, String id) {
        return s(find(k, "ID", id), "Name");
    }

    JsonObject acc(String id) {
        return need("accounts", "AccountID", id, "账号");
    }

    JsonObject course(String id) {
        return need("courses", "ID", id, "课程");
    }

    JsonObject prac(String id) {
        return need("practicals", "ID", id, "实训课程");
    }

    static boolean student(JsonObject a) {
        return n(a, "RoleID") != 1 && n(a, "RoleID") != 2;
    }

    JsonObject role(String id, int role) {
        JsonObject a = acc(id);
        if (role == 3 ? !student(a) : n(a, "RoleID") != role) throw new Bad("该账号不是" + new String[]{"", "教师", "管理员", "学生"}[role]);
        return a;
    }

    List<JsonObject> students(String classId) {
        return where("accounts", a -> student(a) && s(a, "ClassID").equals(classId));
    }

    static LocalDateTime tm(String v) {
        try {
            return LocalDateTime.parse(v.trim().length() > 16 ? v.trim().substring(0, 16) : v.trim(), F);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static LocalDateTime now() {
        return LocalDateTime.now();
    }

    static String f(LocalDateTime t) {
        return t.format(F);
    }

    LocalDateTime rel(JsonObject o, String p) {
        LocalDateTime d = start.plusDays(n(o, p + "Day"));
        return get(o, p + "At") != null ? d.toLocalDate().atTime(LocalTime.parse(s(o, p + "At"))) : d.plusMinutes(n(o, p + "Min"));
    }

    void add(String k, JsonObject x) {
        db.getAsJsonArray(k).add(x);
    }

    String id(String prefix) {
        return prefix + ++seq;
    }

    List<JsonObject> banners() {
        List<JsonObject> l = new ArrayList<>();
        db.getAsJsonArray("banners").forEach(e -> l.add(o("ImageUrl", e.getAsString())));
        return l;
    }

    String caption(String who) {
        return s(db.getAsJsonObject("captions"), who);
    }

    List<JsonObject> resTypes(int typeId) {
        return all("resTypes").stream().map(t -> o("ID", s(t, "ID"), "Name", s(t, "Name"), "ImgUrl", s(t, "ImgUrl"), "TypeID", typeId)).collect(Collectors.toList());
    }

    // ---- courses, sign-ins and messages ----
    static LocalDate day(JsonObject c) {
        return tm(s(c, "BeginDate")).toLocalDate();
    }

    List<JsonObject> sessions(JsonObject a) {
        return where("courses", c -> n(a, "RoleID") == 2 || (student(a) ? s(c, "ClassID").equals(s(a, "ClassID")) : s(c, "TeacherID").equals(s(a, "AccountID"))))
                .stream().sorted(Comparator.comparing(c -> s(c, "BeginDate"))).collect(Collectors.toList());
    }

    JsonObject signOf(JsonObject c, JsonObject a) {
        return all("signs").stream().filter(g -> s(g, "CourseID").equals(s(c, "ID")) && s(g, "AccountID").equals(s(a, "AccountID"))).findFirst().orElse(null);
    }

    /** 0 not yet open, 1 open (from 30 minutes before the start to the end), 2 signed, 3 missed. */
    int signState(JsonObject c, JsonObject a) {
        if (signOf(c, a) != null) return 2;
        return now().isBefore(tm(s(c, "BeginDate")).minusMinutes(30)) ? 0 : now().isAfter(tm(s(c, "EndDate"))) ? 3 : 1;
    }

    List<JsonObject> leaves(JsonObject c) {
        return where("messages", m -> n(m, "Kind") == 1 && s(m, "CourseID").equals(s(c, "ID")) && n(m, "AuditState") != 2);
    }

    JsonObject cj(JsonObject c) {
        JsonObject t = acc(s(c, "TeacherID"));
        List<JsonObject> st = students(s(c, "ClassID"));
        LocalDateTime b = tm(s(c, "BeginDate"));
        return o("ID", s(c, "ID"), "CourseId", s(c, "CourseId"), "Name", s(c, "Name"), "BeginDate", s(c, "BeginDate"), "EndDate", s(c, "EndDate"),
                "WorkplaceName", name("workplaces", s(c, "PlaceID")), "PlaceId", s(c, "PlaceID"), "ClassName", name("classes", s(c, "ClassID")),
                "ClassId", s(c, "ClassID"), "TeacherName", s(t, "CnName"), "TeacherId", s(t, "AccountID"), "Remark", s(c, "Remark"),
                "StudentTotalNumber", st.size(), "StudentSignedNumber", st.stream().filter(a -> signOf(c, a) != null).count(),
                "StudentLeaveNumber", leaves(c).size(), "TeacherSignState", signOf(c, t) != null ? 1 : now().isBefore(b) ? 0 : 2,
                "WeekDay", b.getDayOfWeek().getValue(), "State", now().isBefore(b) ? 0 : now().isAfter(tm(s(c, "EndDate"))) ? 2 : 1);
    }

    /** The latest message of a kind (0 course change, 1 leave, 2 materials) about a course, from an account if given. */
    JsonObject last(int kind, String course, String from) {
        return where("messages", m -> n(m, "Kind") == kind && s(m, "CourseID").equals(course) && (from == null || s(m, "AccountID").equals(from)))
                .stream().max(Comparator.comparing(m -> s(m, "RecDate"))).orElse(null);
    }

    /** A course row with the state of its change (teacher) or leave (student) request: 0 none, 1 pending, 2 passed, 3 rejected. */
    JsonObject withRequest(JsonObject c, JsonObject m) {
        JsonObject r = cj(c);
        r.addProperty("ChangeState", m == null ? 0 : n(m, "AuditState") + 1);
        r.addProperty("AuditRemark", m == null ? "" : s(m, s(m, "AuditRemark").isEmpty() ? "Remark" : "AuditRemark"));
        for (String k : new String[]{"ChangeBeginDate", "ChangeEndDate", "LeaveImage"}) r.addProperty(k, s(m, k));
        return r;
    }

    List<JsonObject> days(List<JsonObject> cs, Function<JsonObject, JsonObject> row) {
        List<JsonObject> l = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = start.toLocalDate().plusDays(i);
            l.add(o("WeekDayName", WEEK[d.getDayOfWeek().getValue() - 1], "MonthDay", d.format(DateTimeFormatter.ofPattern("MM-dd")),
                    "CourseList", cs.stream().filter(c -> day(c).equals(d)).map(row).collect(Collectors.toList())));
        }
        return l;
    }

    static String caption(JsonObject m) {
        int k = n(m, "Kind"), a = n(m, "AuditState");
        if (k == 2) return (a < 2 ? "材料申领-" : "材料归还-") + (a % 2 == 0 ? "待审核" : "已通过");
        return (k == 0 ? "调课申请-" : "请假申请-") + new String[]{"待审核", "已通过", "已驳回"}[a];
    }

    JsonObject mj(JsonObject m) {
        int k = n(m, "Kind");
        JsonObject c;
        if (k == 2) {
            JsonObject p = prac(s(m, "CourseID"));
            c = o("ID", s(p, "ID"), "Name", s(p, "MC"), "BeginDate", s(p, "KSSJ"), "EndDate", s(p, "JSSJ"), "ClassName", name("classes", s(p, "ClassID")),
                    "WorkplaceName", name("workplaces", s(p, "PlaceID")), "TeacherName", s(acc(s(p, "TeacherID")), "CnName"),
                    "StudentTotalNumber", students(s(p, "ClassID")).size());
        } else {
            c = cj(course(s(m, "CourseID")));
            c.addProperty("ChangeBeginDate", s(m, "ChangeBeginDate"));
            c.addProperty("ChangeEndDate", s(m, "ChangeEndDate"));
        }
        c.addProperty("ChangeRemark", s(m, "Remark"));
        return o("ID", s(m, "ID"), "Name", s(acc(s(m, "AccountID")), "CnName"), "Caption", caption(m), "RecDate", s(m, "RecDate"), "State", k,
                "ReadState", n(m, "ReadState"), "ReadTeachState", n(m, "ReadTeachState"), "AuditState", n(m, "AuditState"),
                "AuditRemark", s(m, "AuditRemark"), "LeaveImage", s(m, "LeaveImage"), "StudentID", k == 0 ? "" : s(m, "AccountID"), "Cource", c);
    }

    /** The messages an account sees: kind 0 for the admin, the teacher's own changes, their courses' leaves and materials, a student's leaves. */
    List<JsonObject> inbox(JsonObject a, int kind) {
        String id = s(a, "AccountID");
        return where("messages", m -> n(m, "Kind") == kind && (kind == 0 ? n(a, "RoleID") == 2 || s(m, "AccountID").equals(id)
                : n(a, "RoleID") == 1 ? s(kind == 1 ? course(s(m, "CourseID")) : prac(s(m, "CourseID")), "TeacherID").equals(id) : s(m, "AccountID").equals(id)))
                .stream().sorted(Comparator.comparing((JsonObject m) -> s(m, "RecDate")).reversed()).collect(Collectors.toList());
    }

    int unread(JsonObject a, int... kinds) {
        int u = 0;
        for (int k : kinds) for (JsonObject m : inbox(a, k)) if (n(m, n(a, "RoleID") == 1 ? "ReadTeachState" : "ReadState") == 0) u = 1;
        return u;
    }

    List<JsonObject> mjs(List<JsonObject> l) {
        return l.stream().map(this::mj).collect(Collectors.toList());
    }

    Object audit(Req q, boolean pass) {
        JsonObject m = need("messages", "ID", q.b("ID"), "消息"), a = acc(q.b("AccountID"));
        int k = n(m, "Kind"), st = n(m, "AuditState");
        String teacher = k == 0 ? "" : s(k == 1 ? course(s(m, "CourseID")) : prac(s(m, "CourseID")), "TeacherID");
        if (n(a, "RoleID") != 2 && (k == 0 || !s(a, "AccountID").equals(teacher))) throw new Bad("无权审核这条申请");
        if (k == 2) {
            int bs = n(q.b(), "MsgBs") < 2 ? (st >= 2 ? 3 : 2) : n(q.b(), "MsgBs");
            if (!pass) throw new Bad("材料申请不能驳回");
            if (bs > 3 || st != (bs - 2) * 2) throw new Bad(st % 2 == 1 ? "这条申请已审核" : "审核类型与申请不符");
            m.addProperty("AuditState", st + 1);
        } else {
            if (st != 0) throw new Bad("这条申请已审核");
            if (!pass && q.b("AuditRemark").isEmpty()) throw new Bad("请填写驳回理由");
            m.addProperty("AuditState", pass ? 1 : 2);
            m.addProperty("AuditRemark", q.b("AuditRemark"));
            if (pass && k == 0) {
                JsonObject c = course(s(m, "CourseID"));
                c.addProperty("BeginDate", s(m, "ChangeBeginDate"));
                c.addProperty("EndDate", s(m, "ChangeEndDate"));
            }
        }
        m.addProperty(k == 0 ? "ReadTeachState" : "ReadState", 0);
        return new Ok(pass ? "审核通过" : "已驳回", caption(m));
    }

    Object signIn(Req q, boolean teacher) {
        JsonObject a = role(q.b("AccountID"), teacher ? 1 : 3), c = course(q.b("CourseID"));
        if (!(teacher ? s(c, "TeacherID").equals(s(a, "AccountID")) : s(c, "ClassID").equals(s(a, "ClassID")))) throw new Bad("您不在这门课程中");
        if (n(q.b(), "TypeID") != (teacher ? 1 : 0)) throw new Bad("签到类型应为 " + (teacher ? 1 : 0));
        int st = signState(c, a);
        if (st != 1) throw new Bad(new String[]{"签到尚未开始", "", "您已签到", "签到已结束"}[st]);
        if (q.b("ImgUrl").isEmpty()) throw new Bad("请先上传签到照片");
        if (q.b("LocationName").isEmpty()) throw new Bad("没有签到位置");
        add("signs", o("CourseID", s(c, "ID"), "AccountID", s(a, "AccountID"), "Time", f(now()), "ImgUrl", q.b("ImgUrl"),
                "LocationName", q.b("LocationName"), "Longitude", q.b("Longitude"), "Latitude", q.b("Latitude")));
        return new Ok("签到成功", f(now()));
    }

    List<JsonObject> signList(JsonObject a) {
        LocalDate today = LocalDate.now();
        return sessions(a).stream().filter(c -> Math.abs(day(c).toEpochDay() - today.toEpochDay()) <= 3).map(c -> {
            JsonObject g = signOf(c, a);
            return o("SignState", signState(c, a), "CourseName", s(c, "Name"), "BeginDate", s(c, "BeginDate"), "SignDateTime", s(g, "Time"),
                    "WorkplaceName", name("workplaces", s(c, "PlaceID")), "SignImgUrl", s(g, "ImgUrl"), "SignLocationName", s(g, "LocationName"),
                    "CourseID", s(c, "ID"), "ClassId", s(c, "ClassID"), "ClassName", name("classes", s(c, "ClassID")));
        }).collect(Collectors.toList());
    }

    // ---- devices ----
    JsonObject request(String id) {
        return need("requests", "ID", id, "借用申请");
    }

    List<String> bound(JsonObject r) {
        List<String> l = new ArrayList<>();
        if (get(r, "Bound") != null) r.getAsJsonArray("Bound").forEach(e -> l.add(e.getAsString()));
        return l;
    }

    /** One slot per requested device; a bound slot carries its device and Total 1. */
    List<JsonObject> slots(JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list(r, "Types")) {
            List<JsonObject> devs = bound(r).stream().map(d -> find("devices", "ID", d)).filter(d -> s(d, "TypeID").equals(s(t, "ID"))).collect(Collectors.toList());
            for (int i = 0; i < n(t, "Total"); i++) {
                JsonObject d = i < devs.size() ? devs.get(i) : null;
                out.add(o("ID", s(d, "ID"), "Name", name("deviceTypes", s(t, "ID")), "Model", s(d, "Model"), "Tag", s(d, "Tag"), "Total", d == null ? 0 : 1));
            }
        }
        return out;
    }

    // ---- practical training ----
    JsonObject progress(JsonObject a, JsonObject p, boolean keep) {
        JsonObject g = all("progress").stream().filter(x -> s(x, "StudentID").equals(s(a, "AccountID")) && s(x, "CourseID").equals(s(p, "ID"))).findFirst().orElse(null);
        if (g == null) {
            g = o("StudentID", s(a, "AccountID"), "CourseID", s(p, "ID"), "Uploads", new JsonObject());
            if (keep) add("progress", g);
        }
        if (get(g, "Uploads") == null) g.add("Uploads", new JsonObject());
        return g;
    }

    /** 0 not open yet, 1 open, 2 in progress, 3 submitted. */
    int zt(JsonObject a, JsonObject p) {
        JsonObject g = progress(a, p, false);
        return t(g, "Submitted") ? 3 : t(g, "Started") ? 2 : LocalDate.now().isBefore(tm(s(p, "KSSJ")).toLocalDate()) ? 0 : 1;
    }

    /** -1 no materials claimed, 0 claim pending, 1 claimed, 2 return pending, 3 returned; only a Review course's claims wait for its teacher. */
    int material(JsonObject a, JsonObject p) {
        JsonObject m = last(2, s(p, "ID"), s(a, "AccountID")), g = progress(a, p, false);
        return !t(p, "Review") ? (g.has("Material") ? n(g, "Material") : -1) : m == null ? -1 : n(m, "AuditState");
    }

    JsonObject mine(String student, String course) {
        JsonObject a = role(student, 3), p = prac(course);
        if (!s(p, "ClassID").equals(s(a, "ClassID"))) throw new Bad("您不在这门实训课程中");
        return p;
    }

    JsonObject plan(JsonObject p) {
        return need("plans", "ID", s(p, "Plan"), "实训方案");
    }

    int[] counts(JsonObject a) {
        int[] c = new int[3];
        for (JsonObject p : where("practicals", p -> s(p, "ClassID").equals(s(a, "ClassID")))) c[Math.max(0, zt(a, p) - 1)]++;
        return c;
    }

    Object claim(JsonObject a, JsonObject p) {
        if (material(a, p) >= 0) throw new Bad("已提交过材料申领");
        if (!t(p, "Review")) {
            JsonObject g = progress(a, p, true);
            g.addProperty("Started", true);
            g.addProperty("Material", 1);
            return new Ok("材料已申领", "已申领");
        }
        add("messages", o("ID", id("M"), "Kind", 2, "CourseID", s(p, "ID"), "AccountID", s(a, "AccountID"), "AuditState", 0, "AuditRemark", "",
                "ReadState", 1, "ReadTeachState", 0, "RecDate", f(now())));
        progress(a, p, true).addProperty("Started", true);
        return new Ok("材料申领已提交，等待教师审核", "申领审核中");
    }

    Object giveBack(JsonObject a, JsonObject p) {
        int st = material(a, p);
        if (st != 1) throw new Bad(st < 0 ? "还没有申领材料" : st == 0 ? "材料申领还没有审核通过" : "已提交过材料归还");
        if (!t(p, "Review")) {
            progress(a, p, true).addProperty("Material", 3);
            return new Ok("材料已归还", "已归还");
        }
        JsonObject m = last(2, s(p, "ID"), s(a, "AccountID"));
        m.addProperty("AuditState", 2);
        m.addProperty("RecDate", f(now()));
        m.addProperty("ReadTeachState", 0);
        return new Ok("材料归还已提交，等待教师审核", "归还审核中");
    }

    void r(String path, Function<Req, Object> h) {
        routes.put(path.toLowerCase(), h);
    }

    Api(JsonObject db, String base) {
        this.db = db;
        this.base = base;
        for (JsonObject c : all("courses")) {
            LocalDateTime b = rel(c, "");
            c.addProperty("BeginDate", f(b));
            c.addProperty("EndDate", f(b.plusMinutes(n(c, "Minutes"))));
        }
        for (JsonObject m : all("messages")) {
            m.addProperty("RecDate", f(rel(m, "")));
            if (get(m, "ChangeDay") != null) {
                LocalDateTime b = rel(m, "Change");
                m.addProperty("ChangeBeginDate", f(b));
                m.addProperty("ChangeEndDate", f(b.plusMinutes(n(course(s(m, "CourseID")), "Minutes"))));
            }
        }
        for (JsonObject g : all("signs")) g.addProperty("Time", f(tm(s(course(s(g, "CourseID")), "BeginDate")).plusMinutes(5)));
        for (JsonObject p : all("practicals")) {
            p.addProperty("KSSJ", f(start.toLocalDate().plusDays(n(p, "BeginDay")).atTime(8, 0)));
            p.addProperty("JSSJ", f(start.toLocalDate().plusDays(n(p, "EndDay")).atTime(17, 0)));
        }
        for (JsonObject g : all("progress")) if (t(g, "Submitted")) g.addProperty("SubmitTime", s(prac(s(g, "CourseID")), "JSSJ"));
        for (JsonObject r : all("requests")) {
            r.addProperty("RequestDateTime", f(rel(r, "")));
            if (get(r, "ReturnDay") != null) r.addProperty("ReturnDateTime", f(rel(r, "Return")));
        }

        // schools (the directory host) and accounts
        Function<Req, Object> schools = q -> where("schools", x -> s(x, "Name").contains(q.q("SchoolName").trim())).stream()
                .map(x -> o("ID", s(x, "ID"), "Name", s(x, "Name"), "AppUrl", base, "UploadUrl", base)).collect(Collectors.toList());
        r("api/v1/School/List", schools);
        r("api/v1/School/Search", q -> {
            if (q.q("SchoolName").isBlank()) throw new Bad("请输入学校名称");
            return schools.apply(q);
        });
        r("api/v1/Account/Login", q -> {
            String user = q.b("UsrName").trim(), school = q.b("SchoolID");
            if (user.isEmpty() || q.b("UsrPwd").isEmpty()) throw new Bad("用户名和密码不能为空");
            if (school.isEmpty()) throw new Bad("请先选择学校");
            need("schools", "ID", school, "学校");
            JsonObject a = where("accounts", x -> s(x, "SchoolID").equals(school) && (s(x, "EnName").equalsIgnoreCase(user) || s(x, "AccountID").equalsIgnoreCase(user)))
                    .stream().findFirst().orElseThrow(() -> new Bad("该学校没有这个账号"));
            if (!s(a, "Pwd").equals(q.b("UsrPwd"))) throw new Bad("密码错误");
            a.addProperty("LastToken", n(a, "LastToken") + 1);
            int[] c = counts(a);
            JsonObject account = o("AccountID", s(a, "AccountID"), "EnName", s(a, "EnName"), "CnName", s(a, "CnName"),
                    "HeadImage", base + "files/head.png", "SubjectName", s(a, "SubjectName"), "DepartmentName", s(a, "DepartmentName"),
                    "SchoolName", name("schools", school), "ClassName", name("classes", s(a, "ClassID")),
                    "CouseStateTotal", o("Readying", c[0], "Running", c[1], "Ended", c[2]));
            return new Ok("登录成功", o("Account", account, "RoleID", n(a, "RoleID"), "LastToken", n(a, "LastToken")));
        });
        r("api/v1/Account/CheckOnline", q -> {
            boolean older = q.qi("LastToken") < n(acc(q.q("AccountId")), "LastToken");
            return new Ok(older ? "账号已在其他设备登录" : "在线", older ? 2 : 1);
        });
        r("api/v1/Account/ReturnConnection", q -> new Ok(s(acc(q.q("AccountId")), "CnName") + "已退出登录", 1));

        // home pages
        r("api/v1/Home/Admin", q -> {
            JsonObject a = role(q.q("AccountID"), 2);
            List<JsonObject> places = new ArrayList<>();
            int max = 0, total = 0;
            for (JsonObject w : all("workplaces")) {
                List<JsonObject> at = where("courses", c -> s(c, "PlaceID").equals(s(w, "ID")));
                int online = (int) at.stream().filter(c -> day(c).equals(LocalDate.now())).mapToLong(c -> where("signs", g -> s(g, "CourseID").equals(s(c, "ID"))).size()).sum();
                int booked = at.stream().filter(c -> !now().isAfter(tm(s(c, "EndDate")))).mapToInt(c -> students(s(c, "ClassID")).size() - leaves(c).size()).sum();
                int used = (int) at.stream().mapToLong(c -> students(s(c, "ClassID")).stream().filter(x -> signOf(c, x) != null).count()).sum();
                places.add(o("ID", s(w, "ID"), "Name", s(w, "Name"), "LabelColor", s(w, "LabelColor"), "OnlinePepleCount", online, "SubscribePepleCount", booked, "UseTotal", used));
                max = Math.max(max, booked);
                total += used;
            }
            for (JsonObject w : places) w.addProperty("UseRate", String.format("%.1f", total == 0 ? 0 : n(w, "UseTotal") * 100.0 / total));
            int step = Math.max(1, (max + 3) / 4);
            return o("Caption", caption("admin"), "HaveNewMessage", unread(a, 0), "ShowMessageBtn", 1, "RotaionChartList", banners(),
                    "WorkplaceChart_Y", new int[]{0, step, 2 * step, 3 * step, 4 * step}, "StudentTotalCount", total, "WorkplaceList", places,
                    "TodayCourseList", sessions(a).stream().filter(c -> day(c).equals(LocalDate.now())).map(this::cj).collect(Collectors.toList()));
        });
        r("api/v1/Home/Teacher", q -> {
            JsonObject a = role(q.q("AccountID"), 1);
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            return o("Caption", caption("teacher"), "ShowMessageBtn", 1, "HaveNewMessage", unread(a, 0, 1, 2), "curtDayOfWeek", LocalDate.now().getDayOfWeek().getValue(),
                    "RotaionChartList", banners(), "WeeklyCourseList", sessions(a).stream().filter(c -> !day(c).isBefore(monday) && day(c).isBefore(monday.plusDays(7))).map(c -> {
                        JsonObject x = cj(c);
                        x.addProperty("Selected", day(c).equals(LocalDate.now()) ? 1 : 0);
                        return x;
                    }).collect(Collectors.toList()));
        });
        r("api/v1/Home/LeaveList", q -> {
            List<JsonObject> l = new ArrayList<>(List.of(o("StudentId", "学号", "StudentName", "姓名", "LeaveState", "状态", "SFBT", 1)));
            where("messages", m -> n(m, "Kind") == 1 && s(m, "CourseID").equals(s(course(q.q("MinorCourseId")), "ID"))).forEach(m -> l.add(o("StudentId",
                    s(acc(s(m, "AccountID")), "EnName"), "StudentName", s(acc(s(m, "AccountID")), "CnName"), "LeaveState", caption(m).substring(5), "SFBT", 0)));
            return l;
        });
        r("api/v1/Home/Student", q -> {
            JsonObject a = role(q.q("AccountID"), 3);
            List<JsonObject> today = sessions(a).stream().filter(c -> day(c).equals(LocalDate.now())).collect(Collectors.toList());
            long open = today.stream().filter(c -> signState(c, a) == 1).count(), signed = today.stream().filter(c -> signState(c, a) == 2).count();
            int[] c = counts(a);
            return o("Caption", caption("student"), "SignMsg", today.isEmpty() ? "今日没有课程" : open > 0 ? "今日有" + open + "门课程待签到" : "今日已签到 " + signed + "/" + today.size(),
                    "SignState", open > 0 ? 1 : 0, "SignBtnState", open > 0 ? 1 : 0, "ShowMessageBtn", 1, "HaveNewMessage", unread(a, 1),
                    "CourseState", o("Readying", c[0], "Running", c[1], "Ended", c[2]), "ResTypeList", resTypes(2), "RotaionChartList", banners(),
                    "MyCourseList", where("practicals", p -> s(p, "ClassID").equals(s(a, "ClassID"))).stream().map(p -> o("ID", s(p, "ID"), "Name", s(p, "MC"),
                            "BeginDate", s(p, "KSSJ"), "EndDate", s(p, "JSSJ"), "WorkplaceName", name("workplaces", s(p, "PlaceID")),
                            "TeacherName", s(acc(s(p, "TeacherID")), "CnName"), "State", zt(a, p), "StudentTotalNumber", students(s(p, "ClassID")).size()))
                            .collect(Collectors.toList()));
        });
        r("api/v1/Home/Guest", q -> o("Caption", caption("guest"), "RotaionChartList", banners(), "ResTypeList", resTypes(2)));

        // messages and approvals
        r("api/v1/Message/Admin", q -> mjs(inbox(role(q.q("AccountID"), 2), 0)));
        r("api/v1/Message/Teacher", q -> {
            JsonObject a = role(q.q("AccountID"), 1);
            return o("CourseApplyList", mjs(inbox(a, 0)), "StudentLeaveList", mjs(inbox(a, 1)), "MaterialList", mjs(inbox(a, 2)));
        });
        r("api/v1/Message/Leave/Student", q -> mjs(inbox(role(q.q("AccountID"), 3), 1)));
        r("api/v1/Message/SetReadState", q -> {
            JsonObject m = need("messages", "ID", q.q("MessageID"), "消息");
            int bs = q.qi("MsgBs");
            if (bs < 0 || bs > 2) throw new Bad("MsgBs 只能是 0、1 或 2");
            m.addProperty(q.qi("RoleID") == 1 ? "ReadTeachState" : "ReadState", 1);
            return new Ok("已读", "已读");
        });
        r("api/v1/Message/Admin/ChangeCourseAudit/Ok", q -> audit(q, true));
        r("api/v1/Message/Admin/ChangeCourseAudit/Fail", q -> audit(q, false));
        r("api/v1/Message/Tearcher/ChangeCourseSubmit", q -> {
            JsonObject a = role(q.b("TeacherID"), 1), c = course(q.b("CourseID"));
            LocalDateTime b = tm(q.b("ChangeBeginDate")), e = tm(q.b("ChangeEndDate"));
            if (!s(c, "TeacherID").equals(s(a, "AccountID"))) throw new Bad("这不是您的课程");
            if (b == null || e == null) throw new Bad("调课时间应为 yyyy-MM-dd HH:mm");
            if (!e.isAfter(b)) throw new Bad("结束时间应晚于开始时间");
            if (q.b("ChangeRemark").isBlank() || q.b("ChangeRemark").length() > 100) throw new Bad("调课理由应为 1 到 100 个字");
            JsonObject m = last(0, s(c, "ID"), null);
            if (m != null && n(m, "AuditState") == 0) throw new Bad("这门课程已有待审核的调课申请");
            add("messages", o("ID", id("M"), "Kind", 0, "CourseID", s(c, "ID"), "AccountID", s(a, "AccountID"), "Remark", q.b("ChangeRemark"),
                    "ChangeBeginDate", f(b), "ChangeEndDate", f(e), "AuditState", 0, "AuditRemark", "", "ReadState", 0, "ReadTeachState", 1, "RecDate", f(now())));
            return new Ok("调课申请已提交，等待教务审核", "调课中");
        });
        r("api/v1/Message/Student/LeaveCourseSubmit", q -> {
            JsonObject a = role(q.b("StudentId"), 3), c = course(q.b("MinorCourseId"));
            if (!s(c, "ClassID").equals(s(a, "ClassID"))) throw new Bad("您不在这门课程中");
            if (now().isAfter(tm(s(c, "EndDate")))) throw new Bad("课程已结束，不能请假");
            if (q.b("AuditRemark").isBlank() || q.b("AuditRemark").length() > 100) throw new Bad("请假理由应为 1 到 100 个字");
            if (q.b("LeaveImage").isEmpty()) throw new Bad("请先上传请假条");
            JsonObject m = last(1, s(c, "ID"), s(a, "AccountID"));
            if (m != null && n(m, "AuditState") != 2) throw new Bad("这门课程已提交过请假申请");
            add("messages", o("ID", id("M"), "Kind", 1, "CourseID", s(c, "ID"), "AccountID", s(a, "AccountID"), "Remark", q.b("AuditRemark"),
                    "LeaveImage", q.b("LeaveImage"), "AuditState", 0, "AuditRemark", "", "ReadState", 1, "ReadTeachState", 0, "RecDate", f(now())));
            return new Ok("请假申请已提交，等待教师审核", "请假中");
        });

        // courses and sign-in
        r("api/v1/Course/Teacher/List", q -> sessions(role(q.q("AccountID"), 1)).stream().map(this::cj).collect(Collectors.toList()));
        r("api/v1/Course/Student/List", q -> sessions(role(q.q("AccountID"), 3)).stream().map(this::cj).collect(Collectors.toList()));
        r("api/v1/Course/Teacher/ManyDayList", q -> days(sessions(role(q.q("AccountID"), 1)), c -> withRequest(c, last(0, s(c, "ID"), null))));
        r("api/v1/Course/Student/ManyDayList", q -> {
            JsonObject a = role(q.q("AccountID"), 3);
            return days(sessions(a), c -> withRequest(c, last(1, s(c, "ID"), s(a, "AccountID"))));
        });
        r("api/SignIn/Teacher/list", q -> signList(role(q.q("AccountID"), 1)));
        r("api/SignIn/Student/list", q -> signList(role(q.q("AccountID"), 3)));
        r("api/SignIn/Teacher", q -> signIn(q, true));
        r("api/SignIn/Student", q -> signIn(q, false));

        // devices
        r("api/v1/DeviceUse/DeviceTypeList", q -> all("deviceTypes").stream().map(t -> o("ID", s(t, "ID"), "Name", s(t, "Name"), "MaxNum", n(t, "MaxNum"), "SL", 0))
                .collect(Collectors.toList()));
        r("api/v1/DeviceUse/HomeData", q -> where("requests", x -> s(x, "AccountID").equals(s(acc(q.q("AccountID")), "AccountID"))).stream()
                .sorted(Comparator.comparing((JsonObject x) -> s(x, "RequestDateTime")).reversed()).map(x -> {
                    int st = n(x, "State");
                    return o("ID", s(x, "ID"), "GroupID", st == 5 ? 2 : st >= 3 ? 1 : 0, "State", st, "OpDateTime1", s(x, "RequestDateTime"), "OpDateTime2", s(x, "ReturnDateTime"),
                            "Caption", list(x, "Types").stream().map(t -> name("deviceTypes", s(t, "ID"))).collect(Collectors.joining("、")),
                            "DeviceTotal", list(x, "Types").stream().mapToInt(t -> n(t, "Total")).sum());
                }).collect(Collectors.toList()));
        r("api/v1/DeviceUse/RequestInfo", q -> {
            JsonObject x = request(q.q("RequestID"));
            int st = n(x, "State");
            return o("Remark", s(x, "Remark"), "CheckRemark", s(x, "CheckRemark"), "RequestDateTime", s(x, "RequestDateTime"), "ReturnDateTime", s(x, "ReturnDateTime"),
                    "DeviceList", st == 0 || st == 2 ? list(x, "Types").stream().map(t -> o("ID", s(t, "ID"), "Name", name("deviceTypes", s(t, "ID")), "Model", "", "Tag", "",
                            "Total", n(t, "Total"))).collect(Collectors.toList()) : slots(x));
        });
        r("api/v1/DeviceUse/AddRequest", q -> {
            JsonObject a = acc(q.b("AccountID"));
            JsonArray types = new JsonArray();
            for (JsonObject t : list(q.b(), "DeviceTypeList")) {
                JsonObject ty = need("deviceTypes", "ID", s(t, "ID"), "设备类型");
                int k = n(t, "Total"), max = n(ty, "MaxNum");
                if (k < 0 || max > 0 && k > max) throw new Bad(s(ty, "Name") + "的数量应在 0 到 " + max + " 之间");
                if (k > 0) types.add(o("ID", s(ty, "ID"), "Total", k));
            }
            if (types.size() == 0) throw new Bad("请选择要借用的设备");
            if (q.b("Remark").length() > 100) throw new Bad("申请说明不能超过 100 字");
            String rid = id("R");
            add("requests", o("ID", rid, "AccountID", s(a, "AccountID"), "State", 0, "Remark", q.b("Remark"), "CheckRemark", "",
                    "RequestDateTime", f(now()), "Types", types, "Bound", new JsonArray()));
            return new Ok("借用申请已提交，等待审核", rid);
        });
        r("api/v1/DeviceUse/ScanBind", q -> {
            JsonObject x = request(q.b("RequestID")), d = need("devices", "ID", q.b("DeviceID").trim(), "设备");
            int st = n(x, "State");
            if (st != 1 && st != 11) throw new Bad("这条申请现在不能绑定设备");
            String type = s(d, "TypeID");
            int wanted = list(x, "Types").stream().filter(t -> s(t, "ID").equals(type)).mapToInt(t -> n(t, "Total")).sum();
            if (wanted == 0) throw new Bad("这台设备（" + name("deviceTypes", type) + "）不是本次申请的设备类型");
            if (bound(x).contains(s(d, "ID"))) throw new Bad("这台设备已绑定到本申请");
            if (!where("requests", y -> List.of(3, 4, 11).contains(n(y, "State")) && bound(y).contains(s(d, "ID"))).isEmpty()) throw new Bad("这台设备已被借出");
            if (bound(x).stream().filter(b -> s(find("devices", "ID", b), "TypeID").equals(type)).count() >= wanted) throw new Bad(name("deviceTypes", type) + "已全部绑定");
            if (get(x, "Bound") == null) x.add("Bound", new JsonArray());
            x.getAsJsonArray("Bound").add(s(d, "ID"));
            x.addProperty("State", 11);
            return new Ok("绑定成功", o("ID", s(d, "ID"), "Name", name("deviceTypes", type), "Model", s(d, "Model"), "Tag", s(d, "Tag"), "Total", 1));
        });
        r("api/v1/DeviceUse/FinalBind", q -> {
            JsonObject x = request(q.q("RequestID"));
            if (n(x, "State") != 1 && n(x, "State") != 11) throw new Bad("这条申请现在不能确认领用");
            long open = slots(x).stream().filter(y -> n(y, "Total") == 0).count();
            if (open > 0) throw new Bad("还有 " + open + " 台设备没有绑定");
            x.addProperty("State", 3);
            return new Ok("设备已全部绑定，开始借用", "借用中");
        });
        r("api/v1/DeviceUse/ReturnRequest", q -> {
            JsonObject x = request(q.q("RequestID"));
            if (n(x, "State") != 3) throw new Bad("只有借用中的设备可以归还");
            x.addProperty("State", 4);
            x.addProperty("ReturnDateTime", f(now()));
            return new Ok("归还申请已提交，等待归还验收", "待审核");
        });

        // resources, models and monitoring
        Function<JsonObject, JsonObject> res = x -> o("ID", s(x, "ID"), "Name", s(x, "Name"), "TypeID", n(x, "TypeID"), "ImgUrl", s(x, "ImgUrl"));
        Function<JsonObject, JsonObject> small = x -> o("ID", s(x, "ID"), "Name", s(x, "Name"), "ImgUrl", s(x, "ImgUrl"));
        r("api/v1/Resource/TypeGroupList", q -> o("ResTypeList", resTypes(2), "ResSmallTypeList", where("resSmallTypes",
                x -> s(x, "ResTypeID").equals(s(all("resTypes").get(0), "ID"))).stream().map(small).collect(Collectors.toList())));
        r("api/v1/Resource/SmallTypeList", q -> where("resSmallTypes", x -> s(x, "ResTypeID").equals(s(need("resTypes", "ID", q.q("ResTypeID"), "资源类型"), "ID")))
                .stream().map(small).collect(Collectors.toList()));
        r("api/v1/Resource/DetailList", q -> where("resources", x -> s(x, "SmallType").equals(s(need("resSmallTypes", "ID", q.q("ResSmallTypeID"), "资源分类"), "ID")))
                .stream().map(res).collect(Collectors.toList()));
        r("api/v1/Resource/Search", q -> {
            String word = q.b("Search").trim(), ta = q.b("ResTypeA"), tb = q.b("ResTypeB");
            int page = n(q.b(), "pageIndex"), rows = n(q.b(), "pageRow") == 0 ? 6 : n(q.b(), "pageRow");
            if (page < 0 || rows < 0) throw new Bad("页码和每页条数不能为负");
            if (!ta.isEmpty()) need("resTypes", "ID", ta, "资源类型");
            if (!tb.isEmpty()) need("resGroups", "ID", tb, "教研组");
            return where("resources", x -> s(x, "Name").toLowerCase().contains(word.toLowerCase()) && (ta.isEmpty() || s(x, "ResTypeA").equals(ta))
                    && (tb.isEmpty() || s(x, "ResTypeB").equals(tb))).stream().skip((long) page * rows).limit(rows).map(res).collect(Collectors.toList());
        });
        r("api/v1/Resource/Detail", q -> {
            JsonObject x = need("resources", "ID", q.q("ResID"), "资源");
            return o("ID", s(x, "ID"), "Name", s(x, "Name"), "TypeID", n(x, "TypeID"), "URL", s(x, "URL"), "ImgUrls", get(x, "ImgUrls") == null ? new JsonArray() : x.get("ImgUrls"));
        });
        r("api/v1/Resource/ClassGroup", q -> List.of(o("Caption", "资源类型", "Group", resTypes(2)),
                o("Caption", "教研组", "Group", all("resGroups").stream().map(g -> o("TypeID", 1, "ID", s(g, "ID"), "Name", s(g, "Name"))).collect(Collectors.toList())))
                .stream().filter(g -> g.getAsJsonArray("Group").size() > 0).collect(Collectors.toList()));
        r("api/v1/Resource/ScanQrCode", q -> {
            if (q.b("QrCode").isBlank()) throw new Bad("二维码内容为空");
            JsonObject x = all("resources").stream().filter(y -> s(y, "QrCode").equalsIgnoreCase(q.b("QrCode").trim())).findFirst()
                    .orElseThrow(() -> new Bad("没有找到这个二维码对应的资源"));
            return o("TypeID", n(x, "TypeID"), "ID", s(x, "ID"));
        });
        r("api/v1/Monitoring/GetModelList", q -> all("models"));
        r("api/v1/Monitoring/GetList", q -> all("monitors").stream().map(x -> o("deviceid", s(x, "Deviceid"), "name", s(x, "Name"), "tpurl", s(x, "Tpurl")))
                .collect(Collectors.toList()));
        r("api/v1/Monitoring/GetPullStream", q -> {
            JsonObject x = need("monitors", "Deviceid", q.q("DeviceID"), "监控设备");
            String sid = id("ST");
            streams.put(sid, s(x, "Deviceid"));
            return o("PullStreamUrl", s(x, "Stream"), "StreamID", sid);
        });
        r("api/v1/Monitoring/CloseStream", q -> {
            if (streams.remove(q.q("StreamID")) == null) throw new Bad("没有打开的视频流：" + q.q("StreamID"));
            return new Ok("视频流已关闭", q.q("StreamID"));
        });

        // practical training
        r("api/v1/Practical/PracticalList", q -> {
            JsonObject a = role(q.q("studentID"), 3);
            return where("practicals", p -> s(p, "ClassID").equals(s(a, "ClassID"))).stream().map(p -> o("courseId", s(p, "ID"), "MC", s(p, "MC"),
                    "KSSJ", s(p, "KSSJ"), "JSSJ", s(p, "JSSJ"), "ZT", zt(a, p), "STATE", material(a, p))).collect(Collectors.toList());
        });
        r("api/v1/Practical/TypeList", q -> {
            JsonObject p = mine(q.q("studentID"), q.q("courseId")), g = progress(acc(q.q("studentID")), p, false);
            List<JsonObject> members = students(s(p, "ClassID")), details = new ArrayList<>();
            for (JsonObject d : list(plan(p), "Details")) {
                JsonObject x = d.deepCopy();
                for (String k : "BT1 BT2 BT3 BT4 BT5 NR1 NR2 NR3 NR4 NR5".split(" ")) if (!x.has(k)) x.addProperty(k, "");
                x.add("CYLB", new JsonArray());
                if (n(x, "LX") == 4) x.add("CYLB", Server.G.toJsonTree(members.stream().map(m -> o("ID", s(m, "AccountID"), "MC", s(m, "CnName"),
                        "SF", m == members.get(0))).collect(Collectors.toList())));
                if (n(x, "LX") == 5) x.addProperty("NR1", t(g, "Submitted") ? s(g, "SubmitTime") : "未提交");
                details.add(x);
            }
            return o("courseName", s(p, "MC"), "beginDate", s(p, "KSSJ"), "teacherId", s(p, "TeacherID"), "teacherName", s(acc(s(p, "TeacherID")), "CnName"),
                    "workplaceName", name("workplaces", s(p, "PlaceID")), "practicalDetails", details);
        });
        r("api/v1/Practical/PracticalStepList", q -> {
            JsonObject p = mine(q.q("studentID"), q.q("courseId")), a = acc(q.q("studentID"));
            int z = zt(a, p), mat = material(a, p);
            if (z == 0) throw new Bad("实训尚未开放");
            if (z == 1) progress(a, p, true).addProperty("Started", true);
            JsonObject ups = progress(a, p, false).getAsJsonObject("Uploads");
            List<JsonObject> steps = list(plan(p), "Steps"), out = new ArrayList<>();
            for (int i = 0; i < steps.size(); i++) {
                JsonObject x = steps.get(i).deepCopy();
                if (!x.has("TZURL")) x.addProperty("TZURL", "");
                if (!x.has("SCLB")) x.add("SCLB", new JsonArray());
                // state -1: plain claim and return; a Review course's steps go through its teacher (-2 not asked yet, else the review state)
                int w = n(x, "waitUpType"), st = w == 2 && mat >= 0 ? Math.min(mat, 1) : w == 3 && mat >= 2 ? mat : -2;
                String url = s(ups, String.valueOf(i + 1));
                boolean done = w < 2 ? !url.isEmpty() : st >= 0;
                x.addProperty("state", w < 2 || !t(p, "Review") ? -1 : st);
                x.addProperty("isUpload", done ? 1 : 0);
                x.addProperty("url", url);
                if (done) x.addProperty("ANMC", w < 2 ? "已上传" : new String[]{"申领审核中", "已申领", "归还审核中", "已归还"}[st]);
                out.add(x);
            }
            return out;
        });
        r("api/v1/Practical/SubmitFile", q -> {
            JsonObject a = role(q.b("studentID"), 3), p = mine(q.b("studentID"), q.b("courseId"));
            List<JsonObject> steps = list(plan(p), "Steps");
            int sort = n(q.b(), "sort"), z = zt(a, p);
            if (z == 0 || z == 3) throw new Bad(z == 0 ? "实训尚未开放" : "实训已提交，不能再上传");
            if (sort < 1 || sort > steps.size()) throw new Bad("步骤序号应在 1 到 " + steps.size() + " 之间");
            if (n(steps.get(sort - 1), "waitUpType") > 1) throw new Bad("这一步不需要上传文件");
            if (q.b("stepfile").isBlank()) throw new Bad("缺少上传文件的地址");
            JsonObject g = progress(a, p, true);
            g.addProperty("Started", true);
            g.getAsJsonObject("Uploads").addProperty(String.valueOf(sort), q.b("stepfile"));
            return new Ok("上传成功", "已上传");
        });
        r("api/v1/Practical/SubmitTrainprogram", q -> {
            JsonObject a = role(q.q("studentID"), 3), p = mine(q.q("studentID"), q.q("courseId"));
            int z = zt(a, p);
            if (z == 0 || z == 3) throw new Bad(z == 0 ? "实训尚未开放" : "实训已提交");
            JsonObject g = progress(a, p, true);
            List<JsonObject> steps = list(plan(p), "Steps");
            for (int i = 0; i < steps.size(); i++) {
                if (n(steps.get(i), "waitUpType") < 2 && s(g.getAsJsonObject("Uploads"), String.valueOf(i + 1)).isEmpty())
                    throw new Bad("第 " + (i + 1) + " 步“" + s(steps.get(i), "BT") + "”还没有上传");
            }
            g.addProperty("Submitted", true);
            g.addProperty("SubmitTime", f(now()));
            return new Ok("实训已提交", 2);
        });
        r("api/v1/Practical/PracticalMaterialList", q -> {
            List<JsonObject> l = new ArrayList<>(List.of(o("SFBT", 1, "ID", "序号", "MC", "材料名称", "SL", "数量")));
            for (JsonObject x : list(plan(mine(q.q("studentID"), q.q("courseId"))), "Materials")) l.add(o("SFBT", 0, "ID", s(x, "ID"), "MC", s(x, "MC"), "SL", s(x, "SL")));
            return l;
        });
        r("api/v1/Practical/PracticalMaterialSubmit", q -> claim(acc(q.q("studentID")), mine(q.q("studentID"), q.q("courseId"))));
        r("api/v1/Practical/BackMaterialSubmit", q -> giveBack(acc(q.q("studentID")), mine(q.q("studentID"), q.q("courseId"))));
        r("api/v1/Message/Student/PostMaterialSubmit", q -> {
            JsonObject p = mine(q.b("StudentId"), q.b("CourseID")), a = acc(q.b("StudentId"));
            return n(q.b(), "IsReturn") == 1 ? giveBack(a, p) : claim(a, p);
        });
    }
}
