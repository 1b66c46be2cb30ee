/*
 * A small stand-in for the app's REST server, which can't be had. It runs in-process on a free
 * loopback port (okhttp's MockWebServer) and serves the paths the app calls. Every answer is
 * computed from in-memory state (users, tokens, captcha and SMS codes, uploaded files, cars,
 * orders, customers, messages), which starts from seed.json beside this file; the dictionary and
 * the city tree are the app's own fallback assets liuyishou.txt and allcity.txt.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.IntBinaryOperator;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {
    /** The base URL the assets name; answers carry the server's own base instead. */
    static final String ASSET_BASE = "https://api.example/app/";
    /**
     * Order statuses in the sequence an application passes through. advance walks this list by
     * index. T3 and D3 are not in it: they are appended as closing steps, after T1 or after the
     * steps up to D1.
     */
    static final List<String> FLOW = List.of("T1", "T2", "S1", "S2", "D1", "D2", "P1", "P2", "P3", "P4", "P5", "P6", "P8");
    /**
     * Paths that answer 401 when the request carries no known login token, in addition to every
     * path starting with "rest/". They are matched exactly, so the trailing slash is part of each
     * entry.
     */
    static final Set<String> NEED_USER = Set.of("car/add/", "car/update/", "car/delete/", "cl/upload/", "get/appNo/",
            "agent/check/", "agent/add/", "agent/update/");
    /**
     * Milliseconds in a day. Seeded orders use it to date their steps one day apart.
     */
    static final long DAY = 86_400_000L;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final MockWebServer server = new MockWebServer();
    /**
     * Parsed into untyped maps, so every JSON number arrives as a Double. That is why numbers are
     * read through Number below.
     */
    private final Map<String, Object> seed;
    /**
     * Raw asset texts. They are served as parsed JSON and hashed for the configFile/version/
     * check.
     */
    private final String dictionary, cities;
    /**
     * Keyed by the user's phone (username). agent/update/ re-keys an entry when the phone changes.
     */
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>(); // by phone
    /**
     * setPassword removes every token of a phone, which ends all its sessions.
     */
    private final Map<String, String> tokens = new HashMap<>(); // login token -> phone
    /**
     * Each entry is removed by its first imgValidateCode/check/, whether the guess was right or
     * wrong.
     */
    private final Map<String, String> captchas = new HashMap<>(); // imageCode -> code
    /**
     * smsValidateCode/check/ leaves entries in place. Only a successful forget/passwd/ removes its
     * token.
     */
    private final Map<String, String[]> smsCodes = new HashMap<>(); // token -> {phone, code, action}
    private final Map<String, String> lastSms = new HashMap<>(); // phone -> code
    /**
     * Filled by a successful SMS check. register/company/ refuses a phone that is not in this set.
     */
    private final Set<String> verifiedPhones = new HashSet<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    /**
     * Filled by get/appNo/. cl/upload/ adds image ids to an entry, and rest/trial/first/ removes
     * the entry when it turns it into an order.
     */
    private final Map<String, Map<String, Object>> appNos = new HashMap<>(); // issued, not yet submitted
    /**
     * orders, customers and messages are inserted at index 0, so each list runs newest first.
     */
    private final List<Map<String, Object>> cars = new ArrayList<>(), orders = new ArrayList<>(),
            customers = new ArrayList<>(), messages = new ArrayList<>();
    /**
     * Replaced by params on every request. It holds the current request's file parts only while
     * the synchronized answer runs.
     */
    private Map<String, byte[]> parts = Map.of(); // file parts of the request being answered
    private String lastCaptcha, version, updateFlag;
    /**
     * One counter shared by user, file, car and message ids, serial numbers and appNo suffixes.
     * Each issued value is therefore unique across all kinds.
     */
    private int nextId = 10001;

    /**
     * File paths are relative to the working directory, so the server must be built from the
     * project root.
     */
    public StandInServer() throws IOException {
        seed = gson.fromJson(read("stubs/server/standin/server/seed.json"), Map.class);
        dictionary = read("src/main/assets/liuyishou.txt");
        cities = read("src/main/assets/allcity.txt");
        // The seed's appVersion gives the version offered at start.
        Map<String, Object> v = obj(seed.get("appVersion"));
        setCurrentVersion((String) v.get("version"), (String) v.get("updateFlag"));
        for (Map<String, Object> u : list(seed.get("users"))) {
            // userType "2" makes a company. Any other user is an agent whose "company" field names
            // the company's phone, so that company must come earlier in the seed list.
            Map<String, Object> made = "2".equals(u.get("userType"))
                    ? addCompany(s(u, "username"), s(u, "password"), s(u, "name"), s(u, "idNo"), s(u, "companyName"))
                    : addAgent(s(users.get(s(u, "company")), "farenId"), s(u, "username"), s(u, "password"), s(u, "name"), s(u, "idNo"));
            // A seed area overrides the default, which for agents is the company's area copied by
            // addAgent. Status defaults to "1", active.
            made.put("area", u.getOrDefault("area", made.get("area")));
            made.put("status", u.getOrDefault("status", "1"));
        }
        for (Map<String, Object> c : list(seed.get("cars"))) {
            // Seed cars name their company by phone. Brand, series and style ids are resolved
            // against the seed's brands.
            cars.add(car(s(users.get(s(c, "company")), "farenId"), s(c, "brandId"), s(c, "seriesId"), s(c, "styleId")));
        }
        // Seed orders are dated relative to start-up, so their age stays the same on every run.
        long now = System.currentTimeMillis();
        for (Map<String, Object> o : list(seed.get("orders"))) {
            // For daysAgo 3, start is three days before now. advance then dates the steps start,
            // start + 1 day and so on, each capped at now.
            long start = now - ((Number) o.get("daysAgo")).longValue() * DAY;
            // The seed entry itself serves as the submitted application map. Its agent is looked
            // up by phone.
            Map<String, Object> order = newOrder(users.get(s(o, "agent")), o, appNo(), "SN" + nextId++, start);
            advance(order, s(o, "status"), start, DAY);
            // Applied after advance, because newOrder sets "A" and advance sets "C3" for T3 or D3.
            // A seed value overrides both.
            if (o.containsKey("invalidFlag")) order.put("invalidFlag", o.get("invalidFlag"));
        }
    }

    // ---- public API for the launcher and tests ----

    public void start() throws IOException {
        // Every request goes through answer. A RuntimeException thrown there, such as a
        // NumberFormatException from a bad number parameter, becomes a 500 reply with the usual
        // failure body carrying the exception text.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return answer(request);
                } catch (RuntimeException e) {
                    return json(fail(500, String.valueOf(e))).setResponseCode(500);
                }
            }
        });
        // Quiets MockWebServer's per-request logging to warnings only.
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        // Port 0 lets the system choose a free port, which baseUrl then reports.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /**
     * Used to rewrite asset URLs and to build brand logo links, so those point back at this
     * server.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /**
     * These accessors hand out the live collections, so callers can inspect or change server state
     * directly.
     */
    public int requestCount() { return server.getRequestCount(); }
    public Map<String, Map<String, Object>> users() { return users; }
    public List<Map<String, Object>> orders() { return orders; }
    public List<Map<String, Object>> cars() { return cars; }
    public List<Map<String, Object>> customers() { return customers; }
    public List<Map<String, Object>> messages() { return messages; }
    public Map<String, byte[]> files() { return files; }
    public synchronized String lastSmsCode(String phone) { return lastSms.get(phone); }
    public synchronized String lastCaptchaCode() { return lastCaptcha; }

    /** The version the server offers (null: none); forceFlag "Y" forces the update, "N" offers it. */
    public synchronized void setCurrentVersion(String version, String forceFlag) {
        // A null version means none is offered. The flag is used only when the client reports a
        // different version.
        this.version = version;
        this.updateFlag = forceFlag;
    }

    /**
     * Orders are kept newest first, so a repeated appNo resolves to the newest order.
     */
    public synchronized Map<String, Object> findOrder(String appNo) {
        return orders.stream().filter(o -> appNo.equals(o.get("appNo"))).findFirst().orElse(null);
    }

    /** A company user: its userId is its farenId. */
    public synchronized Map<String, Object> addCompany(String phone, String password, String name, String idNo, String companyName) {
        // The same id serves as userId and farenId, which is how agents and orders point at their
        // company.
        String id = String.valueOf(nextId++);
        return putUser(map("userId", id, "farenId", id, "username", phone, "password", password, "userType", "2", "name", name,
                "idNo", idNo, "companyName", companyName, "area", "", "serviceId", "", "commissionType", "", "status", "1"));
    }

    /** An agent (staff) of the company farenId; a null password means invited by the company, not yet registered. */
    public synchronized Map<String, Object> addAgent(String farenId, String phone, String password, String name, String idNo) {
        // The company is the user whose userId equals farenId. Its companyName and area are copied
        // once, at creation.
        Map<String, Object> company = userById(farenId);
        return putUser(map("userId", String.valueOf(nextId++), "farenId", farenId, "username", phone, "password", password,
                "userType", "1", "name", name, "idNo", idNo, "companyName", company.get("companyName"), "area", company.get("area"),
                "serviceId", "", "commissionType", "2", "status", "1"));
    }

    /** An application of the agent, moved along the order flow up to status (e.g. "T1", "D2", "P8", "T3"). */
    public synchronized Map<String, Object> addOrder(String agentPhone, String appName, String personalId, String vehiclePrice, String status) {
        long now = System.currentTimeMillis();
        // vehicleModel is empty, so newOrder falls back to the absent vehicleBrand.
        Map<String, Object> o = newOrder(users.get(agentPhone), map("appName", appName, "personalId", personalId,
                "vehicleModel", "", "vehiclePrice", vehiclePrice), appNo(), "SN" + nextId++, now);
        // A step of 0 dates every step at now.
        advance(o, status, now, 0);
        return o;
    }

    /**
     * Also records the customer for this user, unless one with the same custIdNo already exists.
     */
    public synchronized Map<String, Object> addMessage(String userId, String custName, String custIdNo, String content) {
        String farenId = s(userById(userId), "farenId");
        customer(userId, farenId, custName, custIdNo);
        return message(userId, farenId, custName, custIdNo, content, System.currentTimeMillis());
    }

    // ---- requests ----

    private synchronized MockResponse answer(RecordedRequest req) {
        // The encoded path without its leading slash, so cases read like "rest/queryUserInfo/".
        // Percent escapes stay as sent.
        String path = req.getRequestUrl().encodedPath().substring(1);
        // Must run before the token lookup below, because it reads the body and sets parts.
        Map<String, String> p = params(req);
        String auth = req.getHeader("Authorization");
        // The token is taken from a "Bearer " Authorization header first, then a "token" header,
        // then an access_token parameter.
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7)
                : req.getHeader("token") != null ? req.getHeader("token") : p.get("access_token");
        Map<String, Object> me = token == null || !tokens.containsKey(token) ? null : users.get(tokens.get(token));
        // This guard lets the "rest/" and NEED_USER cases in answer use me without a null check.
        if (me == null && (path.startsWith("rest/") || NEED_USER.contains(path))) return json(fail(401, "请先登录"));
        // A MockResponse (image, APK or HTML) goes out as it is. null means no such path and gives
        // 404. Any other result is serialized as JSON with status 200, including failure bodies.
        Object answer = answer(path, p, me);
        return answer instanceof MockResponse ? (MockResponse) answer
                : answer == null ? json(fail(404, "no such path")).setResponseCode(404) : json(answer);
    }

    /**
     * Returns a JSON-ready map, a ready MockResponse, or null for an unknown path. Most cases wrap
     * their result with ok or report a business error with fail, keeping HTTP 200.
     */
    private Object answer(String path, Map<String, String> p, Map<String, Object> me) {
        String phone;
        Map<String, Object> u, o;
        List<Map<String, Object>> mine;
        switch (path) {
            // start-up
            case "configFile/version/":
                // Each version is the CRC32 of the text in hex, so editing an asset changes its
                // version. Both city versions hash the same text.
                return ok(map("dictionaryVersion", crc(dictionary), "allCitiesVersion", crc(cities), "nextLevelCitiesVersion", crc(cities)));
            case "dictionary/query/":
                // Asset links are rewritten to this server first. The text is then parsed so the
                // dictionary is embedded as JSON rather than as one string.
                return ok(map("dictionaryJson", JsonParser.parseString(dictionary.replace(ASSET_BASE, baseUrl()))));
            case "all/cities/":
                return ok(JsonParser.parseString(cities));
            case "service/network/query/":
                // Without requestType every outlet is returned; with it, only outlets whose type
                // equals it.
                return ok(map("retList", filter(list(seed.get("serviceOutlets")), x -> p.get("requestType") == null || p.get("requestType").equals(x.get("type")))));
            case "version/forceUpdate/query/":
                // If the server offers "2.0" with flag "Y", a client reporting "1.0" gets "Y" and
                // a client reporting "2.0" gets "N".
                return ok(map("version", version, "updateFlag", Objects.equals(version, p.get("version")) ? "N" : updateFlag));
            case "download/GmCarAgent.apk":
                return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(new Buffer().write(apk()));

            // login and registration
            case "register/check/":
                // Outcomes in order: unknown phone gives 1010 for companies and 1002 for others. A
                // wrong type or a disabled account gives 1002. An invited agent without a password
                // gives 1009. A registered user gives ok.
                u = users.get(p.get("userName"));
                if (u == null) return "2".equals(p.get("userType")) ? fail(1010, "该手机号未注册") : fail(1002, "该手机号未被经销商登记");
                if (!u.get("userType").equals(p.get("userType")) || "0".equals(u.get("status"))) return fail(1002, "该手机号不可用");
                return u.get("password") == null ? fail(1009, "该手机号未注册") : ok(map());
            case "apply/captcha/":
                // Four digits, zero-padded, so 7 becomes "0007". lastCaptcha keeps it for tests.
                lastCaptcha = String.format("%04d", new Random().nextInt(10000));
                // The client gets this key in the imageCode header and sends it back as imgToken.
                String imageCode = UUID.randomUUID().toString();
                captchas.put(imageCode, lastCaptcha);
                return new MockResponse().setHeader("imageCode", imageCode).setHeader("Content-Type", "image/png")
                        .setBody(new Buffer().write(captcha(lastCaptcha)));
            case "imgValidateCode/check/":
                // Removing before comparing makes each captcha usable for one check only. Letters
                // are compared ignoring case.
                String code = captchas.remove(String.valueOf(p.get("imgToken")));
                return code != null && code.equalsIgnoreCase(p.get("imgCode")) ? ok(map()) : fail(1003, "图形验证码错误");
            case "apply/smsCode/":
                phone = p.get("telephone");
                u = users.get(phone);
                // A phone must be 11 digits starting with 1. Action "10" needs an unknown phone,
                // action "11" a registered one; other actions are not checked.
                if (phone == null || !phone.matches("1\\d{10}")) return fail(1000, "手机号格式不正确");
                if ("10".equals(p.get("action")) && u != null) return fail(1004, "该手机号已注册");
                if ("11".equals(p.get("action")) && (u == null || u.get("password") == null)) return fail(1005, "该手机号未注册");
                // A six-digit code, zero-padded. It is stored with its action so forget/passwd/
                // can demand action "11".
                String sms = String.format("%06d", new Random().nextInt(1_000_000)), smsToken = UUID.randomUUID().toString();
                smsCodes.put(smsToken, new String[]{phone, sms, p.get("action")});
                lastSms.put(phone, sms);
                return ok(map("telephone", phone, "token", smsToken));
            case "smsValidateCode/check/":
                // A matching code marks the phone verified but leaves the entry, so the same code
                // can be checked again.
                String[] issued = smsCodes.get(String.valueOf(p.get("smsToken")));
                if (issued == null || !issued[1].equals(p.get("smsCode"))) return fail(1006, "短信验证码错误");
                verifiedPhones.add(issued[0]);
                return ok(map());
            case "oauth/token":
                // Phone, password and userType must all match. A disabled account is refused only
                // after the password has been checked.
                u = users.get(p.get("username"));
                if (u == null || u.get("password") == null || !u.get("password").equals(p.get("password"))
                        || !u.get("userType").equals(p.get("userType"))) return fail(1001, "用户名或密码错误");
                if ("0".equals(u.get("status"))) return fail(1002, "账号已停用");
                String login = UUID.randomUUID().toString();
                tokens.put(login, s(u, "username"));
                // The token sits at the top level of the reply, not inside ok's data.response
                // envelope.
                return map("code", 0, "msg", "", "showMsg", "", "token", login);
            case "rest/queryUserInfo/":
                // Works on a copy so that hiding password and status leaves the stored user
                // untouched. The data is not wrapped in "response" either.
                Map<String, Object> info = new LinkedHashMap<>(me);
                info.remove("password");
                info.remove("status");
                return map("code", 0, "msg", "", "showMsg", "", "data", info);
            case "xg/upload/":
                // The MIME decoder accepts line breaks in the Base64. A missing fileInfo decodes
                // to nothing and is refused; malformed Base64 throws and so becomes a 500.
                byte[] bytes = Base64.getMimeDecoder().decode(p.getOrDefault("fileInfo", ""));
                if (bytes.length == 0) return fail(1000, "文件为空");
                return ok(map("fileId", store(bytes), "status", "1"));
            case "register/company/":
                // Checks run in this order: phone unused, phone SMS-verified, licence file
                // uploaded, all fields non-blank.
                phone = p.get("farenPhone");
                if (users.containsKey(phone)) return fail(1004, "该手机号已注册");
                if (!verifiedPhones.contains(phone)) return fail(1006, "手机号未通过短信验证");
                if (!files.containsKey(String.valueOf(p.get("businessLicenceImgId")))) return fail(1008, "请上传营业执照");
                if (blank(p.get("farenName")) || blank(p.get("farenIdno")) || blank(p.get("businessName")) || blank(p.get("passWord")))
                    return fail(1000, "信息不完整");
                addCompany(phone, p.get("passWord"), p.get("farenName"), p.get("farenIdno"), p.get("businessName"))
                        .put("serviceId", p.getOrDefault("serviceNo", ""));
                return ok(map());
            case "register/agentOrclerk/":
                // Only an invited agent can register: type "1", no password yet, not disabled. If
                // the company recorded an idNo, it must match, ignoring case.
                u = users.get(p.get("commissionPhone"));
                if (u == null || !"1".equals(u.get("userType")) || u.get("password") != null || "0".equals(u.get("status")))
                    return fail(1002, "该手机号不可注册");
                if (blank(p.get("newPasswd")) || blank(p.get("commissionName")) || blank(p.get("commissionIdno"))) return fail(1000, "信息不完整");
                if (u.get("idNo") != null && !s(u, "idNo").equalsIgnoreCase(p.get("commissionIdno"))) return fail(1011, "身份证号与登记信息不符");
                // Setting the password completes registration. From then on register/check/
                // answers ok and oauth/token accepts the account.
                u.putAll(map("password", p.get("newPasswd"), "name", p.get("commissionName"), "idNo", p.get("commissionIdno"),
                        "commissionType", p.get("ryType")));
                return ok(map());

            // password
            case "forget/passwd/":
                // The SMS token must belong to this phone, carry this code and have been issued
                // for action "11". After that, name and idNo must match the user.
                String[] reset = smsCodes.get(String.valueOf(p.get("token")));
                u = users.get(p.get("telephone"));
                if (reset == null || !reset[0].equals(p.get("telephone")) || !reset[1].equals(p.get("vcode")) || !"11".equals(reset[2]))
                    return fail(1006, "短信验证码错误");
                if (u == null || !u.get("name").equals(p.get("optName")) || !s(u, "idNo").equalsIgnoreCase(p.get("optIdno")))
                    return fail(1011, "姓名或身份证号不符");
                // Removed only after every check passes, so a failed identity check leaves the
                // code usable.
                smsCodes.remove(p.get("token"));
                return setPassword(u, p.get("newPasswd"));
            case "rest/modify/passwd/":
                // The caller can change only their own password and must give the current one.
                if (!me.get("username").equals(p.get("userName"))) return fail(403, "无权操作");
                if (!me.get("password").equals(p.get("oldPasswd"))) return fail(1012, "原密码错误");
                return setPassword(me, p.get("newPasswd"));

            // figures
            case "dealer/home/":
                // Counts and sums use stage, so only active orders count. A3 is first trial, A4
                // final trial, A5 mortgage, A1 paying out, A2 loaned.
                mine = filter(orders, x -> Objects.equals(x.get("dealerId"), p.get("dealerId")));
                return ok(map("firstTrialNbr", count(mine, "A3"), "firstTrialAmt", sum(mine, "A3"), "decisionNbr", count(mine, "A4"),
                        "decisionAmt", sum(mine, "A4"), "mortgageNbr", count(mine, "A5"), "mortgageAmt", sum(mine, "A5"),
                        "paymentOnGoingNbr", count(mine, "A1"), "paymentOnGoingAmt", sum(mine, "A1"),
                        "netLoanNbr", count(mine, "A2"), "netLoanAmt", sum(mine, "A2")));
            case "dealer/stat/query/":
                // The same figures for a whole company, selected by dealerCompanyId instead of one
                // agent's dealerId.
                mine = filter(orders, x -> Objects.equals(x.get("dealerCompanyId"), p.get("dealerCompanyId")));
                return ok(map("loanNum", count(mine, "A1"), "loanBalance", sum(mine, "A1"), "status1Num", count(mine, "A3"),
                        "status1Money", sum(mine, "A3"), "status2Num", count(mine, "A4"), "status2Money", sum(mine, "A4"),
                        "status3Num", count(mine, "A5"), "status3Money", sum(mine, "A5"),
                        "alreadyLoanNum", count(mine, "A2"), "alreadyLoanMoney", sum(mine, "A2")));
            case "agent/statistics/":
                // Active agents of the company, returned as a string.
                return ok(map("count", String.valueOf(filter(new ArrayList<>(users.values()), x -> "1".equals(x.get("userType"))
                        && "1".equals(x.get("status")) && Objects.equals(x.get("farenId"), p.get("farenId"))).size())));
            case "agency/rating/":
                // Levels are the seed's thresholds. Level is 1 plus the number of thresholds
                // reached. With levels [100, 500] and 120 loaned, level is 2, nextLevel "3" and
                // diffBalance 500 − 120 = "380.00". With 600 loaned, level 3 exceeds the two
                // thresholds and the difference is 0.
                BigDecimal loaned = new BigDecimal(sum(filter(orders, x -> Objects.equals(x.get("dealerCompanyId"), p.get("username"))), "A2"));
                List<Number> levels = (List<Number>) seed.get("levels");
                int level = 1 + (int) levels.stream().filter(x -> loaned.compareTo(BigDecimal.valueOf(x.doubleValue())) >= 0).count();
                BigDecimal diff = level > levels.size() ? BigDecimal.ZERO : BigDecimal.valueOf(levels.get(level - 1).doubleValue()).subtract(loaned);
                return ok(map("nextLevel", String.valueOf(level + 1), "diffBalance", money(diff)));
            case "agent/Returnfee/":
                mine = filter(orders, x -> Objects.equals(x.get("dealerCompanyId"), p.get("username")));
                // The seed rate is scaled by 10000 for amounts held in 万. A rate of 0.01 on 30.00
                // loaned gives 30 × 100 = "3000.00".
                BigDecimal rate = BigDecimal.valueOf(((Number) seed.get("rebateRate")).doubleValue() * 10000);
                return ok(map("totalyifan", money(new BigDecimal(sum(mine, "A2")).multiply(rate)),
                        "totaldaifan", money(new BigDecimal(sum(filter(mine, x -> List.of("D2", "P1", "P2", "P3", "P4", "P5", "P6")
                                .contains(x.get("appStatus"))), "A")).multiply(rate))));
            case "agent/loan/situation/":
                // Orders of the user named by username, whether that is an agent's id or a
                // company's id.
                mine = filter(orders, x -> p.get("username") != null && (p.get("username").equals(x.get("dealerId"))
                        || p.get("username").equals(x.get("dealerCompanyId"))));
                List<Map<String, Object>> months = new ArrayList<>();
                // monthNum defaults to 4, giving the current month and the three before it, oldest
                // first.
                for (int i = Integer.parseInt(p.getOrDefault("monthNum", "4")) - 1; i >= 0; i--) {
                    String ym = YearMonth.now().minusMonths(i).toString();
                    // The month number is read from "yyyy-MM", so "-03" gives "3月". Orders count
                    // in the month stored by advance when they reached P8.
                    months.add(map("term", Integer.parseInt(ym.substring(5)) + "月", "loanBalance", sum(filter(mine, x -> ym.equals(x.get("loanMonth"))), "A2")));
                }
                return ok(map("retlist", months));

            // orders
            case "evaluate/list/":
                // One-character status compares the node (T, S, D or P). Longer status compares
                // the dashboard stage (A1 to A5). An empty status keeps all. With neither dealerId
                // nor dealerCompanyId the list is empty.
                String status = p.getOrDefault("status", ""), name = p.get("appName"), no = p.get("appNo");
                mine = filter(orders, x -> (p.get("dealerId") == null || p.get("dealerId").equals(x.get("dealerId")))
                        && (p.get("dealerCompanyId") == null || p.get("dealerCompanyId").equals(x.get("dealerCompanyId")))
                        && (p.get("dealerId") != null || p.get("dealerCompanyId") != null)
                        && (status.isEmpty() || (status.length() == 1 ? status.equals(x.get("appNode")) : status.equals(stage(x))))
                        && (blank(name) || s(x, "appName").contains(name)) && (blank(no) || no.equals(x.get("appNo"))));
                // Pages are zero-based, ten orders each. A page past the end is empty.
                int pageNum = Integer.parseInt(p.getOrDefault("pageNum", "0"));
                return ok(map("pageNum", pageNum, "list", page(mine, pageNum, 10).stream().map(x -> pick(x, "vehicleModel", "appNo", "appName",
                        "appNode", "appStatus", "preDealerId", "preDealerName", "dealerId", "dealerName", "invalidFlag")).collect(Collectors.toList())));
            case "evaluate/info/":
                o = findOrder(String.valueOf(p.get("appNo")));
                if (o == null) return fail(1013, "申请件不存在");
                // "list" is the step history built by advance, one row per status reached.
                return ok(pick(o, "appName", "appNo", "appPersonalId", "appNode", "appStatus", "dealerId", "dealerName",
                        "dealerCompanyId", "dealerCompanyName", "list"));
            case "rest/evaluate/cancel/":
                o = findOrder(String.valueOf(p.get("appNo")));
                if (o == null) return fail(1013, "申请件不存在");
                // Only the order's agent or its company may cancel. The order must still be active
                // and not yet loaned.
                if (!me.get("userId").equals(o.get("dealerId")) && !me.get("farenId").equals(o.get("dealerCompanyId"))) return fail(403, "无权操作");
                if (!"A".equals(o.get("invalidFlag")) || "P8".equals(o.get("appStatus"))) return fail(1014, "该申请件不能取消");
                o.put("invalidFlag", "C1");
                message(o, "C1", System.currentTimeMillis());
                return ok(map());

            // cars
            case "car/query/":
                // agentId on a car holds the company's farenId.
                return ok(filter(cars, x -> Objects.equals(x.get("agentId"), p.get("agentId"))));
            case "car/delete/":
                // A comma-separated id list. Only a company user removes, and only its own cars.
                // The response tells whether anything was removed.
                List<String> ids = Arrays.asList(p.getOrDefault("ids", "").split(","));
                return ok(cars.removeIf(x -> ids.contains(String.valueOf(x.get("id"))) && "2".equals(me.get("userType"))
                        && me.get("farenId").equals(x.get("agentId"))));
            case "car/queryBrand/":
                // Logo links point at this server, whose default branch draws a plain colored
                // square for any logo path.
                return ok(map("status", "0", "msg", "", "result", list(seed.get("brands")).stream().map(x -> map("id", x.get("id"), "name", x.get("name"),
                        "initial", x.get("initial"), "logo", baseUrl() + "logo/" + x.get("id") + ".png", "parentid", "0", "depth", "1")).collect(Collectors.toList())));
            case "car/queryList/":
                // parentid is the brand id. An unknown brand gives an empty series list.
                Map<String, Object> brand = find(list(seed.get("brands")), p.get("parentid"));
                return ok(map("status", "0", "msg", "", "data", map("carSeriesList", brand == null ? List.of() : list(brand.get("series")).stream()
                        .map(x -> map("id", x.get("id"), "name", x.get("name"), "carStyleList", x.get("styles"))).collect(Collectors.toList()))));
            case "car/add/":
            case "car/update/":
                // Only a company user may change cars, and only under its own farenId.
                if (!"2".equals(me.get("userType")) || !me.get("farenId").equals(p.get("agentId"))) return fail(403, "无权操作");
                // Built before any lookup, so an update also consumes an id. It is null when the
                // ids don't resolve.
                Map<String, Object> car = car(p.get("agentId"), p.get("brandId"), p.get("seriesId"), p.get("styleId"));
                // The car to update, matched by id and owner.
                Map<String, Object> old = path.equals("car/add/") ? null : filter(cars, x -> String.valueOf(x.get("id")).equals(p.get("id"))
                        && me.get("farenId").equals(x.get("agentId"))).stream().findFirst().orElse(null);
                if (car == null) return fail(1015, "请选择完整的品牌、车系和车型");
                if (old == null && path.equals("car/update/")) return fail(1017, "车型不存在");
                // Another car of the same company with the same style is refused. The car being
                // updated is excluded, so saving it unchanged is allowed.
                if (!filter(cars, x -> x != old && x.get("agentId").equals(car.get("agentId")) && x.get("styleId").equals(car.get("styleId"))).isEmpty())
                    return fail(1016, "该车型已添加");
                // An update copies the names and ids but keeps the old car's id, createTime and
                // yn.
                if (old == null) cars.add(car);
                else old.putAll(map("brandId", car.get("brandId"), "brandName", car.get("brandName"), "brandLogo", car.get("brandLogo"),
                        "seriesId", car.get("seriesId"), "seriesName", car.get("seriesName"), "styleId", car.get("styleId"),
                        "styleName", car.get("styleName"), "updateTime", car.get("updateTime")));
                return ok(true);

            // customers and messages
            case "user/message/query/":
                // forUser lets a company see its agents' messages as well. isRead, when given,
                // keeps only "Y" or "N".
                mine = filter(messages, x -> forUser(x, p.get("userId")) && (p.get("isRead") == null || p.get("isRead").equals(x.get("isRead"))));
                return ok(map("items", page(mine, p)));
            case "customer/query/":
                Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
                // One entry per custIdNo, keeping the newest. unRead is true when any unread
                // message about that customer is visible to the user.
                for (Map<String, Object> c : filter(customers, x -> forUser(x, p.get("userId")))) {
                    byId.putIfAbsent(s(c, "custIdNo"), map("custName", c.get("custName"), "custIdNo", c.get("custIdNo"), "unRead",
                            !filter(messages, x -> forUser(x, p.get("userId")) && "N".equals(x.get("isRead")) && c.get("custIdNo").equals(x.get("custIdNo"))).isEmpty()));
                }
                return ok(map("customers", page(new ArrayList<>(byId.values()), p)));
            case "customer/message/query/":
                mine = filter(messages, x -> forUser(x, p.get("userId")) && (p.get("custIdNo") == null || p.get("custIdNo").equals(x.get("custIdNo"))));
                return ok(map("items", page(mine, p)));
            case "rest/message/ureaded/":
                // The message must be visible to the caller. contentFlag "D" deletes it; anything
                // else marks it read.
                Map<String, Object> m = filter(messages, x -> String.valueOf(x.get("id")).equals(p.get("id")) && forUser(x, s(me, "userId")))
                        .stream().findFirst().orElse(null);
                if (m == null) return fail(1018, "消息不存在");
                if ("D".equals(p.get("contentFlag"))) messages.remove(m);
                else m.put("isRead", "Y");
                return ok(map());

            // agent's application
            case "get/appNo/":
                // Reserves an application number and serial. The pending record collects the
                // uploaded image ids until submission.
                Map<String, Object> issuedNo = map("appNo", appNo(), "appSerialNo", "SN" + nextId++);
                appNos.put(s(issuedNo, "appNo"), map("userId", me.get("userId"), "appSerialNo", issuedNo.get("appSerialNo"), "images", new ArrayList<String>()));
                return ok(issuedNo);
            case "rest/py/risk/check/":
                String personalId = p.get("appPersonalId");
                // The id must be 18 characters: 17 digits, then a digit or X. Blacklist entries
                // are compared against the uppercased id.
                if (blank(p.get("appName")) || personalId == null || !personalId.matches("\\d{17}[\\dXx]")) return fail(2001, "姓名或身份证号码不正确");
                if (((List<?>) seed.get("riskBlacklist")).contains(personalId.toUpperCase())) return fail(2002, "该客户未通过风险校验");
                // A customer with an active order that has not reached P8 cannot start another.
                if (!filter(orders, x -> personalId.equalsIgnoreCase(s(x, "appPersonalId")) && "A".equals(x.get("invalidFlag"))
                        && !"P8".equals(x.get("appStatus"))).isEmpty()) return fail(2003, "该客户已有在办申请件");
                return ok(map());
            case "cl/upload/":
                // The appNo must still be pending. The file comes from the multipart part named
                // "picture".
                Map<String, Object> pending = appNos.get(String.valueOf(p.get("appNo")));
                if (pending == null) return fail(1019, "申请单号无效");
                byte[] picture = parts.get("picture");
                if (picture == null || picture.length == 0) return fail(1000, "文件为空");
                String id = store(picture);
                ((List<String>) pending.get("images")).add(id);
                return ok(map("id", id));
            case "rest/trial/first/":
                // The application arrives as a JSON string in jsonData. Its appNo must be pending
                // and issued to the caller.
                Map<String, Object> app = gson.fromJson(p.getOrDefault("jsonData", "{}"), Map.class);
                Map<String, Object> issuedApp = appNos.get(s(app, "appNo"));
                if (issuedApp == null || !me.get("userId").equals(issuedApp.get("userId"))) return fail(1019, "申请单号无效");
                if (blank(s(app, "appName")) || blank(s(app, "personalId"))) return fail(1000, "信息不完整");
                // Removed before the order is made, so the same appNo cannot be submitted twice.
                appNos.remove(s(app, "appNo"));
                o = newOrder(me, app, s(app, "appNo"), s(issuedApp, "appSerialNo"), System.currentTimeMillis());
                // The images gathered by cl/upload/ move onto the order.
                o.put("images", issuedApp.get("images"));
                // Submission records the first step, T1, as of now.
                advance(o, "T1", System.currentTimeMillis(), 0);
                return ok(map("appNo", o.get("appNo")));

            // agent management: a company's agents are its users of type 1; status "1" active, "0" left
            case "agent/list/":
                // Sorted by numeric userId, that is creation order. rowAll is the total before
                // paging.
                mine = filter(new ArrayList<>(users.values()), x -> "1".equals(x.get("userType")) && Objects.equals(x.get("farenId"), p.get("farenId")));
                mine.sort(Comparator.comparing(x -> Integer.valueOf(s(x, "userId"))));
                return ok(map("rowAll", mine.size(), "retList", page(mine, p).stream().map(x -> map("employeesId", x.get("userId"), "employeesName", x.get("name"),
                        "employeesIdno", x.get("idNo"), "employeesPhone", x.get("username"), "companyStatus", x.get("status"))).collect(Collectors.toList())));
            case "agent/check/":
            case "agent/add/":
            case "agent/update/":
                // Only a company user may manage agents, and only within its own farenId.
                if (!"2".equals(me.get("userType")) || !me.get("farenId").equals(p.get("farenId"))) return fail(403, "无权操作");
                u = userById(p.get("employeesId"));
                // A given employeesId, and any update, must name an agent of the caller's company.
                if ((p.containsKey("employeesId") || path.equals("agent/update/")) && (u == null || !"1".equals(u.get("userType")) || !me.get("farenId").equals(u.get("farenId"))))
                    return fail(1021, "经纪人不存在");
                phone = p.get("employeesPhone");
                if (blank(p.get("employeesName")) || blank(p.get("employeesIdno")) || blank(phone)) return fail(1000, "信息不完整");
                if (!phone.matches("1\\d{10}")) return fail(1000, "手机号格式不正确");
                if (!p.get("employeesIdno").matches("\\d{17}[\\dXx]")) return fail(2001, "身份证号码不正确");
                // The phone may not belong to another user. An update may keep the agent's own
                // phone.
                if (users.containsKey(phone) && users.get(phone) != u) return fail(1004, "该手机号已被使用");
                // agent/check/ stops after validation and changes nothing.
                if (path.equals("agent/check/")) return ok(map());
                if (path.equals("agent/add/")) {
                    // A null password records an invitation. The agent registers later through
                    // register/agentOrclerk/.
                    addAgent(p.get("farenId"), phone, null, p.get("employeesName"), p.get("employeesIdno"));
                    return ok(map());
                }
                Map<String, Object> to = userById(p.get("newEmployeesId"));
                // An optional handover target must be a different, active agent of the same
                // company.
                if (p.containsKey("newEmployeesId") && (to == null || to == u || !"1".equals(to.get("userType")) || !"1".equals(to.get("status"))
                        || !u.get("farenId").equals(to.get("farenId")))) return fail(1022, "业务交接人无效");
                // The old phone key is removed before the details change, and putUser re-files the
                // user under the new phone.
                users.remove(s(u, "username"));
                // Status becomes "0" only when companyStatus is "0"; any other value, including
                // none, makes the agent active.
                u.putAll(map("username", phone, "name", p.get("employeesName"), "idNo", p.get("employeesIdno"), "status", "0".equals(p.get("companyStatus")) ? "0" : "1"));
                putUser(u);
                // With a handover target, each order of the agent passes to the target, and
                // preDealer records the agent under the updated name. Without one, orders stay.
                for (Map<String, Object> x : orders) {
                    if (to != null && u.get("userId").equals(x.get("dealerId"))) x.putAll(map("preDealerId", u.get("userId"), "preDealerName", u.get("name"), "dealerId", to.get("userId"), "dealerName", to.get("name")));
                }
                return ok(map());
            default:
                // The mask keeps 24 bits of the path's hash, so each logo path always gets the
                // same RGB color.
                if (path.startsWith("logo/")) return png(Math.abs(path.hashCode()) & 0xFFFFFF);
                if (path.equals("h5/agreement.html")) {
                    // The order is found by appSerialNo. If none matches, an empty map is used, so
                    // every placeholder falls back to the seed's loanTerms.
                    o = filter(orders, x -> p.get("loanApplySerialNo") != null && p.get("loanApplySerialNo").equals(x.get("appSerialNo")))
                            .stream().findFirst().orElse(map());
                    String html = s(obj(seed.get("pages")), "agreement.html").replace("{bankCardNo}", p.getOrDefault("bankCardNo", ""));
                    for (String k : List.of("appNo", "appName", "loanAmount", "borrowMonth", "borrowRate")) {
                        // Each placeholder takes the order's value, else the loan term, else "".
                        // Orders store no borrowMonth or borrowRate, so those always come from
                        // loanTerms.
                        html = html.replace("{" + k + "}", String.valueOf(o.getOrDefault(k, obj(seed.get("loanTerms")).getOrDefault(k, ""))));
                    }
                    return html(html);
                }
                // Any other page is looked up in the seed by the name after "h5/".
                if (path.startsWith("h5/") && obj(seed.get("pages")).containsKey(path.substring(3))) return html(s(obj(seed.get("pages")), path.substring(3)));
                return null;
        }
    }

    // ---- state helpers ----

    private Map<String, Object> putUser(Map<String, Object> u) {
        // A user already filed under the same phone is replaced.
        users.put(s(u, "username"), u);
        return u;
    }

    private Map<String, Object> userById(String id) {
        // A null or unknown id gives null.
        return users.values().stream().filter(u -> u.get("userId").equals(id)).findFirst().orElse(null);
    }

    /**
     * A blank password is refused. Dropping the phone's tokens logs out every session of that
     * user.
     */
    private Object setPassword(Map<String, Object> u, String password) {
        if (blank(password)) return fail(1000, "密码不能为空");
        u.put("password", password);
        tokens.values().removeIf(phone -> phone.equals(u.get("username")));
        return ok(map());
    }

    private String store(byte[] bytes) {
        // File ids look like "F10042" and share the global counter.
        String id = "F" + nextId++;
        files.put(id, bytes);
        return id;
    }

    private String appNo() {
        // "AP", the local date as yyyyMMdd, then the next counter value.
        return "AP" + time(System.currentTimeMillis(), "yyyyMMdd") + nextId++;
    }

    /** A car of the company, with names from the seed's brands; null when the ids don't make a car. */
    private Map<String, Object> car(String agentId, String brandId, String seriesId, String styleId) {
        // Brand, series and style are resolved in turn. A missing level, or a null agentId, gives
        // null.
        Map<String, Object> brand = find(list(seed.get("brands")), brandId);
        Map<String, Object> series = brand == null ? null : find(list(brand.get("series")), seriesId);
        Map<String, Object> style = series == null ? null : find(list(series.get("styles")), styleId);
        if (agentId == null || style == null) return null;
        long now = System.currentTimeMillis();
        // The id is stored as a number, unlike user ids. brandLogo is a relative logo path.
        return map("id", nextId++, "agentId", agentId, "brandId", brandId, "brandName", brand.get("name"), "brandLogo", "logo/" + brandId + ".png",
                "seriesId", seriesId, "seriesName", series.get("name"), "styleId", styleId, "styleName", style.get("name"),
                "yn", "Y", "createTime", now, "updateTime", now);
    }

    private Map<String, Object> newOrder(Map<String, Object> agent, Map<String, Object> app, String appNo, String serial, long time) {
        Map<String, Object> terms = obj(seed.get("loanTerms"));
        BigDecimal price;
        try {
            // A missing price reads as "null" and fails to parse, as does any non-number; both
            // count as zero.
            price = new BigDecimal(String.valueOf(app.get("vehiclePrice")).trim());
        } catch (NumberFormatException e) {
            price = BigDecimal.ZERO;
        }
        // Uses vehicleBrand when vehicleModel is blank.
        String model = blank(s(app, "vehicleModel")) ? s(app, "vehicleBrand") : s(app, "vehicleModel");
        // The agent starts as both dealer and previous dealer. "A" marks the order active.
        // loanAmount is price × ratio to two places, so price "15" with ratio 0.7 gives "10.50".
        // "application" keeps the submitted map, and "list" will hold the step rows.
        Map<String, Object> o = map("appNo", appNo, "appSerialNo", serial, "appName", app.get("appName"),
                "appPersonalId", app.get("personalId"), "mobile", app.get("mobile"), "vehicleModel", model,
                "dealerId", agent.get("userId"), "dealerName", agent.get("name"), "preDealerId", agent.get("userId"), "preDealerName", agent.get("name"),
                "dealerCompanyId", agent.get("farenId"), "dealerCompanyName", agent.get("companyName"), "invalidFlag", "A",
                "loanAmount", money(price.multiply(BigDecimal.valueOf(((Number) terms.get("ratio")).doubleValue()))),
                "createTime", time(time, "yyyy-MM-dd HH:mm:ss"), "application", app, "list", new ArrayList<Map<String, Object>>());
        orders.add(0, o);
        // Also records the applicant as a customer of the agent.
        customer(s(agent, "userId"), s(agent, "farenId"), s(app, "appName"), s(app, "personalId"));
        return o;
    }

    /** Appends the steps that lead from the order's status to status; the k-th new step is dated start + k * step. */
    private void advance(Map<String, Object> o, String status, long start, long step) {
        List<String> todo = new ArrayList<>();
        // An empty history starts at T1. Otherwise it starts at the status after the current one,
        // so advancing to a status already reached adds nothing.
        int from = list(o.get("list")).isEmpty() ? 0 : FLOW.indexOf(o.get("appStatus")) + 1;
        // T3 stops after T1, and D3 runs through D1. Any other status outside FLOW gives -1, so no
        // steps.
        int to = status.equals("T3") ? 0 : status.equals("D3") ? FLOW.indexOf("D1") : FLOW.indexOf(status);
        for (int i = from; i <= to; i++) todo.add(FLOW.get(i));
        // Advancing a new order to D3 gives T1, T2, S1, S2, D1, D3.
        if (status.equals("T3") || status.equals("D3")) todo.add(status);
        long now = System.currentTimeMillis();
        for (int k = 0; k < todo.size(); k++) {
            String st = todo.get(k);
            // Seeded three days back to S1 with a one-day step, the steps are dated −3, −2 and −1
            // days. Later steps are capped at now.
            long t = Math.min(now, start + k * step);
            Map<String, Object> terms = obj(seed.get("loanTerms"));
            Map<String, Object> row = map("appNode", st.substring(0, 1), "appStatus", st, "handleDate", time(t, "yyyy-MM-dd HH:mm"),
                    "availLoanAmount", o.get("loanAmount"), "borrowAmount", o.get("loanAmount"), "borrowMonthRange", terms.get("borrowMonthRange"),
                    "borrowRate", terms.get("borrowRate"), "borrowMonth", terms.get("borrowMonth"), "borrowConditions", terms.get("borrowConditions"));
            // These steps carry the seed's commissioner details and a small generated icon in
            // Base64.
            if (List.of("S2", "P2", "P5").contains(st)) {
                row.putAll(obj(seed.get("commissioner")));
                row.put("commissionerIcon", Base64.getEncoder().encodeToString(pngBytes(24, 24, (x, y) -> 0x3A7BD5)));
            }
            list(o.get("list")).add(row);
            // The order's node and status follow the last appended step.
            o.put("appNode", st.substring(0, 1));
            o.put("appStatus", st);
            // A rejection ends the order's active state, so stage returns "" for it.
            if (st.equals("T3") || st.equals("D3")) o.put("invalidFlag", "C3");
            // The month of P8 is what agent/loan/situation/ groups loans by.
            if (st.equals("P8")) o.put("loanMonth", time(t, "yyyy-MM"));
            // Each step notifies the dealer and the company with one message.
            message(o, st, t);
        }
    }

    private void message(Map<String, Object> o, String status, long t) {
        // The status text comes from the seed's statusNames.
        message(s(o, "dealerId"), s(o, "dealerCompanyId"), s(o, "appName"), s(o, "appPersonalId"),
                "客户" + o.get("appName") + "的申请件" + o.get("appNo") + "：" + obj(seed.get("statusNames")).get(status), t);
    }

    private Map<String, Object> message(String userId, String farenId, String custName, String custIdNo, String content, long t) {
        // Messages start unread. contentDt is local time as yyyyMMddHHmmss.
        Map<String, Object> m = map("id", nextId++, "userId", userId, "farenId", farenId, "custIdNo", custIdNo, "custName", custName,
                "contentDt", time(t, "yyyyMMddHHmmss"), "content", content, "isRead", "N");
        messages.add(0, m);
        return m;
    }

    private void customer(String userId, String farenId, String custName, String custIdNo) {
        // One customer per user and custIdNo. The same customer can appear once for each agent.
        if (filter(customers, c -> c.get("userId").equals(userId) && Objects.equals(c.get("custIdNo"), custIdNo)).isEmpty()) {
            customers.add(0, map("custName", custName, "custIdNo", custIdNo, "userId", userId, "farenId", farenId));
        }
    }

    private static boolean forUser(Map<String, Object> x, String userId) {
        // A record matches its own user or its company, so a company's id matches all its agents'
        // records. A null userId matches nothing.
        return userId != null && (userId.equals(x.get("userId")) || userId.equals(x.get("farenId")));
    }

    /** The dashboard stage of an active order: A1 paying out, A2 loaned, A3 first trial, A4 final trial, A5 mortgage. */
    private static String stage(Map<String, Object> o) {
        String s = String.valueOf(o.get("appStatus"));
        // Cancelled or rejected orders have no stage.
        if (!"A".equals(o.get("invalidFlag"))) return "";
        // P8 gives A2, P6 gives A1, other P statuses A5, D statuses A4, and everything else (T and
        // S) A3.
        return s.equals("P8") ? "A2" : s.equals("P6") ? "A1" : s.startsWith("P") ? "A5" : s.startsWith("D") ? "A4" : "A3";
    }

    private static String count(List<Map<String, Object>> list, String stage) {
        // Returned as a string, as the clients receive counts.
        return String.valueOf(list.stream().filter(o -> stage(o).equals(stage)).count());
    }

    /** Sum of the loan amounts (万) of the orders in stage, or of all active ones for "A". */
    private static String sum(List<Map<String, Object>> list, String stage) {
        // "A" sums every active order; any other value sums one stage. An empty list gives "0.00".
        return money(list.stream().filter(o -> stage.equals("A") ? "A".equals(o.get("invalidFlag")) : stage(o).equals(stage))
                .map(o -> new BigDecimal(s(o, "loanAmount"))).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    // ---- plumbing ----

    private Map<String, String> params(RecordedRequest req) {
        // Query parameters come first, so a body field with the same name overwrites one.
        Map<String, String> p = new HashMap<>();
        HttpUrl url = req.getRequestUrl();
        for (String n : url.queryParameterNames()) p.put(n, url.queryParameter(n));
        // Without a Content-Type header this becomes "null", which matches neither branch, so the
        // body is ignored.
        String type = String.valueOf(req.getHeader("Content-Type"));
        byte[] body = req.getBody().readByteArray();
        Map<String, byte[]> files = new HashMap<>();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String kv : new String(body, UTF_8).split("&")) {
                int i = kv.indexOf('=');
                // Pairs without '=', or with an empty name, are skipped.
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        } else if (type.startsWith("multipart/")) {
            // ISO-8859-1 maps each byte to one char and back, so file bytes survive the string
            // split unchanged.
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                // The preamble and the closing "--" piece have no header end and are skipped.
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                // The leading space keeps the search from matching inside filename=.
                String head = part.substring(0, h), name = head.substring(head.indexOf(" name=\"") + 7);
                // Drops the CRLF that precedes the next boundary.
                byte[] content = part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1);
                name = name.substring(0, name.indexOf('"'));
                // Parts with a filename go to parts as bytes. Other parts become parameters
                // decoded as UTF-8.
                if (head.contains("filename=")) files.put(name, content);
                else p.put(name, new String(content, UTF_8));
            }
        }
        parts = files;
        return p;
    }

    private MockResponse json(Object body) {
        // Gson leaves out map entries whose value is null, so such fields are absent from the
        // reply.
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(gson.toJson(body));
    }

    private static MockResponse html(String body) {
        return new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"></head><body>" + body + "</body></html>");
    }

    private static Map<String, Object> ok(Object response) {
        // ok(true) gives {"code":0,"msg":"","showMsg":"","data":{"response":true}}.
        return map("code", 0, "msg", "", "showMsg", "", "data", map("response", response));
    }

    private static Map<String, Object> fail(int code, String msg) {
        // The same text goes into both msg and showMsg.
        return map("code", code, "msg", msg, "showMsg", msg);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Arguments alternate key and value; the key must be a String. Insertion order is kept, so
        // replies list fields as written.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> pick(Map<String, Object> o, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        // A key the source lacks maps to null.
        for (String k : keys) m.put(k, o.get(k));
        return m;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) {
        return (List<Map<String, Object>>) o;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(Object o) {
        return (Map<String, Object>) o;
    }

    private static String s(Map<String, ?> m, String key) {
        // A null map or missing value gives null. Anything else is rendered with String.valueOf.
        return m == null || m.get(key) == null ? null : String.valueOf(m.get(key));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        // Compared with equals, so an id must have the same type as the one stored.
        return list.stream().filter(x -> x.get("id").equals(id)).findFirst().orElse(null);
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> list, Predicate<Map<String, Object>> keep) {
        // Returns a new list, so callers may sort or page it without touching the source.
        return list.stream().filter(keep).collect(Collectors.toList());
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        // Both bounds are clamped to the size. A page past the end is empty, and the result is a
        // view of the list.
        return list.subList(Math.min(list.size(), page * size), Math.min(list.size(), (page + 1) * size));
    }

    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        // pageNo is zero-based, defaulting to 0, with pageSize defaulting to 10. The view is
        // copied so the reply does not depend on the source list.
        return new ArrayList<>(page(list, Integer.parseInt(p.getOrDefault("pageNo", "0")), Integer.parseInt(p.getOrDefault("pageSize", "10"))));
    }

    private static String money(BigDecimal v) {
        // Two places, half up, so 2.345 gives "2.35". toPlainString never uses an exponent.
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String time(long millis, String pattern) {
        // Formats in the system's default time zone.
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern(pattern));
    }

    private static String crc(String text) {
        CRC32 crc = new CRC32();
        crc.update(text.getBytes(UTF_8));
        // Lowercase hex without leading zeros.
        return Long.toHexString(crc.getValue());
    }

    private static String read(String file) throws IOException {
        // Read as UTF-8, relative to the working directory.
        return Files.readString(Path.of(file));
    }

    /** An APK-like zip that names the app and the version on offer. */
    private byte[] apk() {
        // A zip whose single entry names the offered version. A null version is written as "null".
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("package=com.obsavia.mycheagent versionName=" + version + "\n").getBytes(UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static MockResponse png(int rgb) {
        // A plain 24 × 24 square of one color.
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(pngBytes(24, 24, (x, y) -> rgb)));
    }

    /** The code drawn as seven-segment digits, dark on light. */
    private static byte[] captcha(String code) {
        // Indexed by digit value. Each bit lights one segment, as tested below.
        int[] digits = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        return pngBytes(96, 32, (x, y) -> {
            // Digits are 22 pixels wide after a 4-pixel margin. At x = 30, i = 1 and lx = 4. ly
            // counts from 2 pixels down.
            int i = (x - 4) / 22, lx = (x - 4) % 22, ly = y - 2;
            // The margin and any space past the last digit are background.
            if (x < 4 || i >= code.length()) return 0xEEEEEE;
            int seg = digits[code.charAt(i) - '0'];
            // Horizontal bars span lx 4–15, left bars lx 3–5 and right bars lx 14–16. The upper
            // half is rows 2–13 and the lower half rows 14–25.
            boolean top = lx >= 4 && lx < 16, left = lx >= 3 && lx < 6, right = lx >= 14 && lx < 17, up = ly >= 2 && ly < 14, low = ly >= 14 && ly < 26;
            // Bit 1 is the top bar, rows 0–2. Bits 2 and 4 are the upper and lower right. Bit 8 is
            // the bottom bar, rows 25–27. Bits 16 and 32 are the lower and upper left. Bit 64 is
            // the middle bar, rows 12–14.
            boolean on = (seg & 1) != 0 && top && ly >= 0 && ly < 3 || (seg & 2) != 0 && right && up || (seg & 4) != 0 && right && low
                    || (seg & 8) != 0 && top && ly >= 25 && ly < 28 || (seg & 16) != 0 && left && low || (seg & 32) != 0 && left && up
                    || (seg & 64) != 0 && top && ly >= 12 && ly < 15;
            return on ? 0x223366 : 0xEEEEEE;
        });
    }

    /**
     * Writes an 8-bit RGB PNG with one color per pixel from rgb(x, y).
     */
    private static byte[] pngBytes(int w, int h, IntBinaryOperator rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                // Each scanline starts with filter type 0, so pixels are stored unfiltered.
                z.write(0);
                for (int x = 0; x < w; x++) {
                    int c = rgb.applyAsInt(x, y);
                    z.write(new byte[]{(byte) (c >> 16), (byte) (c >> 8), (byte) c});
                }
            }
            // The standard PNG signature.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            // Width, height, bit depth 8, color type 2 (RGB), and zero compression, filter and
            // interlace methods.
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            // Finished before raw is read, so the IDAT chunk holds the complete zlib stream.
            z.finish();
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * Writes the chunk length, type, data and a CRC over type and data, in the big-endian order
     * ByteBuffer uses by default.
     */
    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(ISO_8859_1));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
