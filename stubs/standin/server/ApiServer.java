// Stand-in for the maker's HTTP API and SOAP services: accounts and tokens, verify codes (delivered to a log,
// as an SMS/mail gateway would), user and repair-shop records, uploaded files, the app update list, firmware
// and software per serial number with their downloads, the licence server (which always refuses), documents
// and feedback reports. All state is in memory; every answer is computed from the request and that state.
// The app reaches it through the tpms.server setting (com.evtavo.baseres.net.LocalServer).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long CODE_LIFETIME = 10 * 60_000, REFRESH_WINDOW = 14 * 24 * 3600_000L;

    private interface Route {
        Http.Reply handle(Http r) throws Exception;
    }

    /** Ends a request early with this reply. */
    private static final class Refusal extends RuntimeException {
        final Http.Reply reply;

        Refusal(Http.Reply reply) {
            this.reply = reply;
        }
    }

    private static final class Account {
        int id;
        String email = "", phone = "", name = "", password = "", bio = "", avatar = "", created;
        String shopName = "", address = "", shopPhone = "", logo = "";
        final List<String> serials = new ArrayList<>();

        String login() {
            return email.isEmpty() ? phone : email;
        }
    }

    private static final class Token {
        Account account;
        long expires;
        boolean revoked;
    }

    private static final class Blob {
        String id, name, mime;
        byte[] data;
        boolean upload;
    }

    /** An app version (update list), firmware or software package of a serial number, or a document. */
    private static final class Item {
        int id, type, lang;
        String owner, name, version, description, packageName, created;
        boolean firmware;
        Blob blob;
    }

    private final HttpServer http;
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "api-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<Integer, String> partnerTokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final List<String> codeLog = new ArrayList<>();
    private final Map<String, Blob> blobs = new LinkedHashMap<>();
    private final List<Item> apps = new ArrayList<>(), packages = new ArrayList<>(), documents = new ArrayList<>();
    private final List<String> reports = new ArrayList<>();
    private long tokenLifetime = 7200;
    private int nextId = 1;

    // ---- for tests and the launcher ----

    /** Starts on 127.0.0.1 at a free port. */
    public static ApiServer start() {
        return start(0);
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** e.g. http://127.0.0.1:41234 — the value of the app's tpms.server setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        threads.shutdownNow();
    }

    /** An account whose login is an email address (with '@') or a phone number; it owns the given tool serials. */
    public synchronized ApiServer addAccount(String login, String password, String name, String... serials) {
        Account a = newAccount(login, name, password);
        Collections.addAll(a.serials, serials);
        return this;
    }

    /** A version in the update list of an app (getToolApkList app_name, checkAppVersion appkey), with its APK. */
    public synchronized ApiServer addApp(String appName, String packageName, String version, String description, byte[] apk) {
        Item i = item(apps, appName, appName, version, blob(packageName + "-" + version + ".apk", "application/vnd.android.package-archive", apk, false));
        i.packageName = packageName;
        i.description = description;
        return this;
    }

    /** A firmware version for a tool serial; its download is a zip of the given entries (path in zip -> bytes). */
    public synchronized ApiServer addFirmware(String serial, String version, Map<String, byte[]> zipEntries) {
        item(packages, serial, "TPMS_FIRMWARE", version, blob("TPMS_FIRMWARE_" + version + ".zip", "application/zip", zip(zipEntries), false)).firmware = true;
        return this;
    }

    /** A software package for a tool serial; its download is a zip of the given entries. */
    public synchronized ApiServer addSoftware(String serial, String name, String version, Map<String, byte[]> zipEntries) {
        item(packages, serial, name, version, blob(name + "_" + version + ".zip", "application/zip", zip(zipEntries), false));
        return this;
    }

    /** A document of the case list (type 1 repair, 2 operation; lang 1 Chinese, 2 English) with its PDF. */
    public synchronized ApiServer addDocument(int type, int lang, String title, String fileName, byte[] pdf) {
        Item i = item(documents, null, title, "", blob(fileName, "application/pdf", pdf, false));
        i.type = type;
        i.lang = lang;
        return this;
    }

    /** Lifetime in seconds of the access tokens issued from now on (expires_in). */
    public synchronized ApiServer tokenLifetime(long seconds) {
        tokenLifetime = seconds;
        return this;
    }

    /** Lets every live access token run out now (they stay refreshable), as time passing would. */
    public synchronized void expireTokens() {
        long now = System.currentTimeMillis();
        tokens.values().forEach(t -> t.expires = Math.min(t.expires, now));
    }

    /** The verify codes sent, oldest first, each as "address code". */
    public synchronized List<String> codeLog() {
        return new ArrayList<>(codeLog);
    }

    /** The last verify code sent to an address, or null. */
    public synchronized String lastCode(String address) {
        for (int i = codeLog.size() - 1; i >= 0; i--) {
            String[] entry = codeLog.get(i).split(" ");
            if (entry[0].equals(address)) return entry[1];
        }
        return null;
    }

    /** The files received (POST files, storage_file), by id; each as its name, type and bytes. */
    public synchronized Map<String, Object[]> uploads() {
        Map<String, Object[]> out = new LinkedHashMap<>();
        blobs.values().stream().filter(b -> b.upload).forEach(b -> out.put(b.id, new Object[]{b.name, b.mime, b.data}));
        return out;
    }

    /** The feedback and programming reports received, each as "path json". */
    public synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    /** The stored record of an account (user and repair-shop fields, password), or null. */
    public synchronized JsonObject account(String login) {
        Account a = find(login);
        return a == null ? null : GSON.toJsonTree(a).getAsJsonObject();
    }

    // ---- the server ----

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(threads);
        http.createContext("/", exchange -> {
            try {
                Http r = new Http(exchange);
                Http.Reply reply;
                try {
                    synchronized (this) {
                        reply = route(r).handle(r);
                    }
                } catch (Refusal refusal) {
                    reply = refusal.reply;
                } catch (Exception e) {
                    reply = json(500, map("message", String.valueOf(e)));
                }
                r.send(reply);
            } finally {
                exchange.close();
            }
        });
        routes();
        http.start();
    }

    private Route route(Http r) {
        Route exact = routes.get(r.method + " " + r.path);
        if (exact != null) return exact;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String key = e.getKey();
            if (key.endsWith("*") && (r.method + " " + r.path).startsWith(key.substring(0, key.length() - 1))) return e.getValue();
        }
        return x -> json(404, map("code", "404", "msg", "No such endpoint: " + x.method + " " + x.path));
    }

    private void routes() {
        // -- account (api/v2): Laravel-style, errors as HTTP 4xx with {"message"}
        routes.put("POST /api/v2/auth/login_new", r -> {
            Account a = find(r.p("login"));
            need(a != null && a.password.equals(r.p("password")), 422, "These credentials do not match our records.");
            return json(200, issue(a));
        });
        routes.put("PATCH /api/v2/auth/refresh", r -> {
            Token t = tokens.get(bearer(r));
            need(t != null && !t.revoked && System.currentTimeMillis() < t.expires + REFRESH_WINDOW, 403, "The token can not be refreshed.");
            t.revoked = true;
            return json(200, issue(t.account));
        });
        routes.put("POST /api/v2/verifycodes/register", r -> {
            String to = address(r);
            need(find(to) == null, 422, "The " + kind(to) + " has already been taken.");
            return json(201, map("message", "A verification code was sent to " + send("register", to)));
        });
        routes.put("POST /api/v2/verifycodes", r -> {
            String to = address(r);
            need(find(to) != null, 422, "No account uses this " + kind(to) + ".");
            return json(201, map("message", "A verification code was sent to " + send("reset", to)));
        });
        routes.put("POST /api/v2/users/thinkToolReg", r -> {
            String to = address(r), name = r.p("name"), password = r.p("password");
            need(find(to) == null, 422, "The " + kind(to) + " has already been taken.");
            need(!blank(name) && !blank(password), 422, "The name and password fields are required.");
            take("register", to, r.p("verifiable_code"));
            return json(201, user(newAccount(to, name, password), r));
        });
        routes.put("PUT /api/v2/user/retrieve-password", r -> {
            String to = address(r), password = r.p("password");
            Account a = find(to);
            need(a != null, 422, "No account uses this " + kind(to) + ".");
            need(!blank(password), 422, "The password field is required.");
            take("reset", to, r.p("verifiable_code"));
            a.password = password;
            return new Http.Reply(204, null, new byte[0]);
        });
        routes.put("GET /api/v2/user", r -> json(200, user(signedIn(r), r)));
        routes.put("PATCH /api/v2/user", r -> {
            Account a = signedIn(r);
            JsonObject j = r.json();
            need(j != null, 400, "The body is not a JSON object.");
            String name = string(j, "name", a.name);
            need(!blank(name), 422, "The name field is required.");
            a.name = name;
            a.bio = string(j, "bio", a.bio);
            a.phone = string(j, "phone", a.phone);
            Blob avatar = fileOf(string(j, "avatar", ""));
            if (avatar != null) a.avatar = avatar.id;
            return new Http.Reply(204, null, new byte[0]);
        });
        routes.put("GET /api/v2/user/merchantInfo", r -> ok(merchant(signedIn(r))));
        routes.put("POST /api/v2/user/merchantUpdate", r -> {
            Account a = signedIn(r);
            String logo = r.p("logo_id");
            need(blank(logo) || blobs.containsKey(logo), 422, "The logo " + logo + " is not an uploaded file.");
            if (!blank(logo)) a.logo = logo;
            a.shopName = r.p("shop_name");
            a.address = r.p("address");
            a.shopPhone = r.p("phone_number");
            return ok(merchant(a));
        });
        routes.put("POST /api/v2/files", r -> {
            signedIn(r);
            Blob b = received(r, r.p("origin_filename"));
            return json(201, map("id", b.id));
        });
        routes.put("POST /api/v3/storage_file", r -> {
            signedIn(r);
            Blob b = received(r, r.p("filename"));
            return json(201, map("uri", r.url("/api/v2/files/" + b.id), "method", "GET", "headers", map(),
                    "form", map(), "file_key", b.id, "node", r.host));
        });
        routes.put("GET /api/v2/files/*", r -> download(r.path.substring("/api/v2/files/".length()), false));
        routes.put("GET /download/*", r -> download(r.path.split("/")[2], true));

        // -- app updates
        routes.put("GET /api/v2/user/getToolApkList", r -> ok(newest(apps, r.p("app_name")).stream()
                .map(i -> map("packageName", i.packageName, "version", i.version, "description", i.description, "link", link(r, i)))
                .collect(Collectors.toList())));
        routes.put("POST /api/client/checkAppVersion", r -> {
            List<Item> list = newest(apps, r.p("appkey"));
            if (list.isEmpty()) return result("404", "No version of " + r.p("appkey"));
            Item i = list.get(0);
            return ok(map("clientInfo", map("version", i.version, "size", i.blob.data.length, "url", link(r, i))));
        });
        routes.put("GET /", r -> {
            List<Item> list = newest(apps, r.p("app_id"));
            if (!"vision_service.last".equals(r.p("action")) || list.isEmpty()) {
                return json(200, map("code", 404, "msg", "No version of " + r.p("app_id")));
            }
            String d = list.get(0).description;
            return json(200, map("code", 200, "msg", "success", "data", map("remark", "%TAG_CN%" + d + "%TAG_CN%%TAG_EN%" + d + "%TAG_EN%")));
        });

        // -- firmware and software per serial number
        Route binList = r -> {
            JsonObject j = r.json();
            String sn = j == null ? null : string(j, "sn", null);
            List<Item> list = firmware(sn, true);
            if (list.isEmpty()) return result("404", "No firmware for " + sn);
            return ok(list.stream().map(i -> map("checked", false, "configId", "", "createTime", i.created, "createUser", "system",
                    "downloadLink", link(r, i), "firmwareDisplayName", i.name + " " + i.version, "id", i.id,
                    "innerVersion", digits(i.version), "isDel", 0, "language", "", "modifyTime", i.created, "modifyUser", "system",
                    "oldConfigIds", "", "remark", "", "softPackageName", i.name, "softSize", i.blob.data.length, "softType", "2",
                    "state", 1, "version", i.version)).collect(Collectors.toList()));
        };
        routes.put("POST /api/api/publicSoftInfo/getPublicSoftListBySn", binList);
        routes.put("GET /SmartLink/Device/QueryLatestPublicSoftPro", r -> {
            List<Item> list = firmware(r.p("serialNo"), true);
            if (list.isEmpty()) return result("404", "No firmware for " + r.p("serialNo"));
            Item i = list.get(0);
            return ok(map("fileSize", String.valueOf(i.blob.data.length), "lanId", 1002, "softName", i.name, "softPackageID", i.id,
                    "softUpdateTime", i.created, "versionDetailId", i.id, "VersionNO", i.version));
        });
        routes.put("POST /api/api/softInfo/getNewSoftList", r -> {
            Token t = tokens.get(r.header("token"));
            need(t != null && !t.revoked && System.currentTimeMillis() < t.expires, 401, "Unauthenticated.");
            JsonObject j = r.json();
            String sn = j == null ? null : string(j, "sn", null);
            return ok(firmware(sn, false).stream().map(i -> map("downloadLink", link(r, i), "downloadListLink", "",
                    "fileSize", i.blob.data.length, "innerVersion", digits(i.version), "lanId", string(j, "lanType", ""),
                    "softName", i.name, "softPackageID", String.valueOf(i.id), "versionNo", i.version, "diagVehicleType", i.name))
                    .collect(Collectors.toList()));
        });
        routes.put("POST /SmartLink/Device/point_down", r -> {
            Item i = signedPackage(r);
            return new Http.Reply(200, "application/zip", i.blob.data, "Content-Disposition", "attachment;filename=" + i.blob.name);
        });
        routes.put("POST /diag/downloadDiagSoftWs.action", r -> {
            Item i = signedPackage(r);
            return new Http.Reply(200, "application/zip", i.blob.data,
                    "Content-Disposition", "attachment; filename=\"" + i.blob.name + "\"", "code", "0");
        });
        // the licence server: grants no licence, so no licensed firmware download either
        routes.put("GET /api/api/softInfo/getApkNewLicense", r ->
                result("403", "No licence for serial " + r.p("sn") + " (soft type " + r.p("softType") + "): licences are not granted here"));
        routes.put("GET /api/api/softInfo/getApkFirmware", r -> json(403, map("code", "403", "msg", "No licence for serial " + r.p("sn"))));

        // -- the software download account (partner host) and its SOAP services
        routes.put("POST /api/User/login", r -> {
            Account a = find(r.p("login_key"));
            if (a == null || !a.password.equals(r.p("password"))) return result("401", "Wrong user name or password");
            String token = UUID.randomUUID().toString().replace("-", "");
            partnerTokens.put(a.id, token);
            return ok(map("config", "", "token", token, "user", partnerUser(a)));
        });
        routes.put("POST /action/reg_user", r -> {
            String email = r.p("email"), password = r.p("password");
            if (blank(email) || blank(password) || find(email) != null) return result("409", "The email is missing or taken");
            return ok(String.valueOf(newAccount(email, r.p("login_name"), password).id));
        });
        routes.put("POST /services/sysUserService", r -> {
            String serial = r.xml("serialNo");
            Account a = owner(serial);
            String result = a == null ? "<code>1</code><message>Serial number " + esc(serial) + " is not registered</message>"
                    : "<code>0</code><message>ok</message><userName>" + esc(a.login()) + "</userName>";
            return soap("<ns2:getUserInfoBySerialNoResponse xmlns:ns2=\"http://www.x431.com\"><return>" + result
                    + "</return></ns2:getUserInfoBySerialNoResponse>");
        });
        routes.put("POST /services/PadDiagSoftService", r -> {
            String cc = r.xml("cc"), serial = r.xml("serialNo"), lan = r.xml("lanId"), token = partnerTokens.get(number(cc));
            Account a = owner(serial);
            StringBuilder out = new StringBuilder();
            if (token == null || !md5(cc + serial + lan + r.xml("defaultLanId") + token).equalsIgnoreCase(String.valueOf(r.xml("sign")))) {
                out.append("<code>2</code><message>Sign check failed</message>");
            } else if (a == null || a.id != number(cc)) {
                out.append("<code>1</code><message>Serial number ").append(esc(serial)).append(" does not belong to this user</message>");
            } else {
                out.append("<code>0</code><message>ok</message><x431PadSoftList>");
                for (Item i : firmware(serial, false)) {
                    out.append("<x431PadSoft><diagVehicleType>").append(esc(i.name)).append("</diagVehicleType><fileSize>")
                            .append(i.blob.data.length).append("</fileSize><lanId>").append(esc(lan)).append("</lanId><softId>")
                            .append(i.id).append("</softId><softName>").append(esc(i.name)).append("</softName><softPackageID>")
                            .append(i.id).append("</softPackageID><softUpdateTime>").append(i.created)
                            .append("</softUpdateTime><versionDetailId>").append(i.id).append("</versionDetailId><versionNo>")
                            .append(esc(i.version)).append("</versionNo></x431PadSoft>");
                }
                out.append("</x431PadSoftList>");
            }
            return soap("<ns2:queryLatestDiagSoftsResponse xmlns:ns2=\"http://www.x431.com\"><return>" + out
                    + "</return></ns2:queryLatestDiagSoftsResponse>");
        });

        // -- documents
        routes.put("GET /api/v1/case/list", r -> {
            int type = number(r.p("type")), lang = number(r.p("lang")), page = Math.max(1, number(r.p("page")));
            int size = Math.max(1, number(r.p("pageSize")));
            List<Item> list = documents.stream().filter(d -> d.type == type && d.lang == lang).collect(Collectors.toList());
            return ok(map("rows", list.stream().skip((long) (page - 1) * size).limit(size)
                    .map(d -> map("car_brand_name", d.name, "file", link(r, d), "name", d.blob.name)).collect(Collectors.toList()),
                    "currentPage", page, "total", list.size()));
        });

        // -- the older phone-number API: answers in {"code":"200",...}, refusals as other codes
        routes.put("POST /api/user/checkPhone", r -> find(r.p("phone")) == null ? ok(map())
                : result("400", "The phone number " + r.p("phone") + " is already registered"));
        routes.put("POST /api/sms/send", r -> {
            String phone = r.p("phone"), purpose = "1".equals(r.p("type")) ? "register" : "2".equals(r.p("type")) ? "reset" : null;
            if (blank(phone) || purpose == null) return result("400", "A phone number and type 1 or 2 are required");
            if ((find(phone) == null) != purpose.equals("register")) {
                return result("400", purpose.equals("register") ? "The phone number is already registered" : "No account uses this phone number");
            }
            send(purpose, phone);
            return ok(null);
        });
        routes.put("POST /api/user/register", r -> {
            String phone = r.p("phone");
            if (blank(phone) || blank(r.p("password")) || find(phone) != null) return result("400", "The phone number is missing or registered");
            if (!check("register", phone, r.p("code"))) return result("400", "The verification code is invalid");
            newAccount(phone, phone, r.p("password"));
            return ok(null);
        });
        routes.put("POST /api/user/resetPassword", r -> {
            Account a = find(r.p("phone"));
            if (a == null || blank(r.p("password"))) return result("400", "No account uses this phone number");
            if (!check("reset", r.p("phone"), r.p("code"))) return result("400", "The verification code is invalid");
            a.password = r.p("password");
            return ok(null);
        });
        routes.put("POST /api/user/login", r -> {
            Account a = find(r.p("phone"));
            if (a == null || !a.password.equals(r.p("password"))) return result("400", "Wrong phone number or password");
            return ok(map("userInfo", map("token", issue(a).get("access_token"), "uid", String.valueOf(a.id))));
        });
        routes.put("POST /api/user/getInfo", r -> ok(map("token", token(r), "uid", String.valueOf(signedIn(r).id))));
        routes.put("POST /api/user/editPassword", r -> {
            Account a = signedIn(r);
            if (!a.password.equals(r.p("oldPassword"))) return result("400", "The old password is wrong");
            if (blank(r.p("password"))) return result("400", "The new password is empty");
            a.password = r.p("password");
            return ok(null);
        });
        routes.put("POST /api/user/logout", r -> {
            signedIn(r);
            tokens.get(token(r)).revoked = true;
            return ok("signed out");
        });
        Route report = r -> {
            JsonObject j = r.json();
            if (j == null) return result("400", "The report is not a JSON object");
            reports.add(r.path + " " + j);
            return ok(null);
        };
        routes.put("POST /api/tps/addReportData", report);
        routes.put("POST /api/tps/addFeedbackReportData", report);
    }

    // ---- state helpers ----

    private Account newAccount(String login, String name, String password) {
        Account a = new Account();
        a.id = nextId++;
        if (login.contains("@")) a.email = login;
        else a.phone = login;
        a.name = name == null ? "" : name;
        a.password = password;
        a.created = now();
        accounts.add(a);
        return a;
    }

    private Account find(String login) {
        if (blank(login)) return null;
        return accounts.stream().filter(a -> login.equals(a.email) || login.equals(a.phone)).findFirst().orElse(null);
    }

    private Account owner(String serial) {
        return accounts.stream().filter(a -> a.serials.contains(serial)).findFirst().orElse(null);
    }

    private Map<String, Object> issue(Account a) {
        String value = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        Token t = new Token();
        t.account = a;
        t.expires = System.currentTimeMillis() + tokenLifetime * 1000;
        tokens.put(value, t);
        return map("access_token", value, "token_type", "bearer", "expires_in", tokenLifetime);
    }

    private static String bearer(Http r) {
        String h = r.header("Authorization");
        return h == null ? null : h.trim().replaceFirst("(?i)^bearer\\s*", "");
    }

    /** The live token of the request: the Bearer one, else the older API's access-utoken header. */
    private String token(Http r) {
        for (String value : new String[]{bearer(r), r.header("access-utoken")}) {
            Token t = value == null ? null : tokens.get(value);
            if (t != null && !t.revoked && System.currentTimeMillis() < t.expires) return value;
        }
        return null;
    }

    private Account signedIn(Http r) {
        String value = token(r);
        need(value != null, 401, "Unauthenticated.");
        return tokens.get(value).account;
    }

    private String send(String purpose, String to) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + " " + to, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME)});
        codeLog.add(to + " " + code);
        System.out.println("[api stand-in] verification code for " + to + ": " + code);
        return to;
    }

    /** A code sent for this purpose to this address, not yet used or expired; used up when it matches. */
    private boolean check(String purpose, String to, String code) {
        String[] sent = codes.get(purpose + " " + to);
        boolean ok = sent != null && sent[0].equals(code) && System.currentTimeMillis() < Long.parseLong(sent[1]);
        if (ok) codes.remove(purpose + " " + to);
        return ok;
    }

    private void take(String purpose, String to, String code) {
        need(check(purpose, to, code), 422, "The verification code is invalid or has expired.");
    }

    private static String address(Http r) {
        String to = r.p("email") != null ? r.p("email") : r.p("phone");
        need(!blank(to), 422, "The email field is required.");
        return to;
    }

    private static String kind(String address) {
        return address.contains("@") ? "email" : "phone";
    }

    private Blob blob(String name, String mime, byte[] data, boolean upload) {
        Blob b = new Blob();
        b.id = UUID.randomUUID().toString().replace("-", "");
        b.name = name;
        b.mime = mime;
        b.data = data;
        b.upload = upload;
        blobs.put(b.id, b);
        return b;
    }

    /** The multipart "file" of an upload, kept when its MD5 matches the hash field. */
    private Blob received(Http r, String name) {
        Http.Part f = r.files.get("file");
        need(f != null, 422, "The file field is required.");
        need(blank(r.p("hash")) || md5(f.data).equalsIgnoreCase(r.p("hash")), 422, "The file does not match its hash.");
        return blob(blank(name) ? f.fileName : name, blank(r.p("mime_type")) ? f.type : r.p("mime_type"), f.data, true);
    }

    /** The uploaded file a URL of ours (…/api/v2/files/{id}…) names, or null. */
    private Blob fileOf(String url) {
        int at = url.indexOf("/api/v2/files/");
        if (at < 0) return null;
        return blobs.get(url.substring(at + "/api/v2/files/".length()).replaceFirst("[?#/].*", ""));
    }

    private Http.Reply download(String id, boolean attachment) {
        Blob b = blobs.get(id);
        need(b != null, 404, "No such file: " + id);
        return attachment ? new Http.Reply(200, b.mime, b.data, "Content-Disposition", "attachment; filename=\"" + b.name + "\"")
                : new Http.Reply(200, b.mime, b.data);
    }

    private static String link(Http r, Item i) {
        return r.url("/download/" + i.blob.id + "/" + i.blob.name);
    }

    private Item item(List<Item> list, String owner, String name, String version, Blob blob) {
        Item i = new Item();
        i.id = nextId++;
        i.owner = owner;
        i.name = name;
        i.version = version;
        i.blob = blob;
        i.created = now();
        list.add(i);
        return i;
    }

    /** The items of an owner, newest version first. */
    private static List<Item> newest(List<Item> list, String owner) {
        return list.stream().filter(i -> i.owner != null && i.owner.equals(owner))
                .sorted(Comparator.comparing((Item i) -> i.version, ApiServer::compareVersions).reversed()).collect(Collectors.toList());
    }

    private List<Item> firmware(String serial, boolean firmware) {
        return newest(packages, serial).stream().filter(i -> i.firmware == firmware).collect(Collectors.toList());
    }

    /** The package a signed download form names (cc, serialNo, versionDetailId; sign = MD5 of those and the token). */
    private Item signedPackage(Http r) {
        String cc = r.p("cc"), serial = r.p("serialNo"), detail = r.p("versionDetailId"), token = partnerTokens.get(number(cc));
        String sign = r.header("sign");
        need(token != null && sign != null && md5(cc + serial + detail + token).equalsIgnoreCase(sign), 403, "Sign check failed");
        Account a = owner(serial);
        need(a != null && a.id == number(cc), 403, "The serial number does not belong to this user");
        Item i = packages.stream().filter(p -> serial.equals(p.owner) && String.valueOf(p.id).equals(detail)).findFirst().orElse(null);
        need(i != null, 404, "No package " + detail + " for " + serial);
        return i;
    }

    private Map<String, Object> user(Account a, Http r) {
        Map<String, Object> u = map("id", a.id, "name", a.name, "email", a.email, "phone", a.phone, "bio", a.bio,
                "created_at", a.created, "updated_at", a.created, "initial_password", false, "sex", 0);
        Blob avatar = blobs.get(a.avatar);
        if (avatar != null) {
            u.put("avatar", map("mime", avatar.mime, "size", avatar.data.length, "url", r.url("/api/v2/files/" + avatar.id), "vendor", "local"));
        }
        return u;
    }

    private static Map<String, Object> merchant(Account a) {
        return map("shop_name", a.shopName, "address", a.address, "phone_number", a.shopPhone, "logo_id", a.logo);
    }

    private static Map<String, Object> partnerUser(Account a) {
        Map<String, Object> u = new LinkedHashMap<>();
        for (String key : new String[]{"city", "country", "face_url", "is_365", "is_agree_clause", "is_pwd", "nation_id", "province",
                "reg_source", "reg_zone", "roles", "set_face_time", "sex", "signature", "tech_status"}) {
            u.put(key, "");
        }
        u.putAll(map("user_id", String.valueOf(a.id), "user_name", a.login(), "nick_name", a.name, "email", a.email, "mobile", a.phone,
                "is_bind_email", a.email.isEmpty() ? "0" : "1", "is_bind_mobile", a.phone.isEmpty() ? "0" : "1"));
        return u;
    }

    // ---- replies ----

    private static Http.Reply json(int status, Object body) {
        return new Http.Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** {"code":"200","msg":"success","data":...} */
    private static Http.Reply ok(Object data) {
        Map<String, Object> body = map("code", "200", "msg", "success");
        body.put("data", data);
        return json(200, body);
    }

    /** A refusal in the {"code","msg"} form: HTTP 200, another code. */
    private static Http.Reply result(String code, String msg) {
        return json(200, map("code", code, "msg", msg));
    }

    private static Http.Reply soap(String body) {
        return new Http.Reply(200, "text/xml; charset=utf-8", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + body
                + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8));
    }

    private static void need(boolean ok, int status, String message) {
        if (!ok) throw new Refusal(json(status, map("message", message)));
    }

    // ---- small things ----

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static String string(JsonObject j, String key, String fallback) {
        return j != null && j.has(key) && j.get(key).isJsonPrimitive() ? j.get(key).getAsString() : fallback;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int digits(String version) {
        String d = version.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d.length() > 9 ? d.substring(0, 9) : d);
    }

    /** Dotted versions compared part by part as numbers ("V1.10" after "V1.9"). */
    private static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] zip(Map<String, byte[]> entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue());
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
