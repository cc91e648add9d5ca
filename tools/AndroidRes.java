// Android resource step for a plain Maven build (no Gradle, no Android SDK).
// Run by exec-maven-plugin as a single-file Java program (java tools/AndroidRes.java ...).
//
//  1. unpacks every AAR that maven-dependency-plugin copied (main + test), puts the AAR's
//     classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test only);
//  1b. rewrites aapt2-only syntax of the AAR resources (<id>, <macro>, <dimen>NN%</dimen>,
//     format= on android: attrs) and declares every @+id up front (aapt v1 has no forward refs);
//  2. builds "fwext.apk": a tiny package 'android' (id 0x01) that declares every public framework
//     resource of the android-all jar (API 35) missing from Debian's framework-res.apk (API 29),
//     with its real id, so aapt v1 can link AndroidX resources that use android:lStar,
//     @android:color/system_* ... ;
//  3. runs Debian's aapt v1 over the app res (res/navigation staged as res/xml, R.navigation added)
//     + every AAR res (app first = highest priority) with
//     -I framework-res.apk -I fwext.apk, writing target/app-res.apk, the app R.java and R.txt;
//  4. writes R.java for each library package from the library's R.txt, with the final ids of the
//     app R.txt (like AGP's non-namespaced R generation);
//  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Entry point of a build step that runs once per build; its static fields act as globals. opt is
 * filled once by main and read by every later step, and verbose only gates extra console output.
 */
public class AndroidRes {
    static Map<String, String> opt = new HashMap<>();
    static boolean verbose = false;

    public static void main(String[] args) throws Exception {
        // Arguments are read in pairs: "--package com.x.app" gives opt["package"] = "com.x.app". A
        // trailing unpaired argument is ignored because i + 1 must stay below args.length, and a
        // repeated key keeps its last value.
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        verbose = "true".equals(opt.get("verbose"));
        Path base = Paths.get(opt.getOrDefault("basedir", "."));
        // build-dir is taken as given, while manifest, res and assets below are resolved against
        // basedir.
        Path target = Paths.get(opt.getOrDefault("build-dir", base.resolve("target").toString()));
        String pkg = req("package");
        Path manifest = base.resolve(opt.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
        Path appRes = base.resolve(opt.getOrDefault("res", "src/main/res"));
        Path appAssets = base.resolve(opt.getOrDefault("assets", "src/main/assets"));
        String aapt = opt.getOrDefault("aapt", "aapt");
        Path frameworkRes = Paths.get(opt.getOrDefault("framework-res", "/usr/share/android-framework-res/framework-res.apk"));
        // req exits the program when the option is absent, so package and android-all are the only
        // options that must be given.
        Path androidAll = Paths.get(req("android-all"));
        Path aarMain = target.resolve(opt.getOrDefault("aar-main", "aar/main"));
        Path aarTest = target.resolve(opt.getOrDefault("aar-test", "aar/test"));
        Path work = target.resolve("android");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path genR = target.resolve("generated-sources/r");
        long t0 = System.currentTimeMillis();

        // The framework apk is checked before any directory is deleted, so a failed run leaves the
        // previous outputs in place.
        if (!Files.exists(frameworkRes)) die("missing " + frameworkRes + " (apt-get install -y aapt android-framework-res)");
        // work holds unpacked AARs, staged res and R.txt, and genR holds generated R.java files.
        // Both are rebuilt from nothing so files from an earlier run cannot be linked again.
        deleteTree(work); deleteTree(genR);
        // kapt sees target/classes (that is where the AAR classes are), so stale app classes from a
        // previous build would leak into annotation processing (Hilt then skips an already "processed"
        // root and DaggerApp_HiltComponents_SingletonC is not generated): always start from scratch.
        for (String d : new String[]{"classes", "test-classes", "kapt-classes", "kaptStubs", "generated-sources/kapt",
                "generated-sources/kaptKotlin", "generated-test-sources/kapt", "kotlin-ic", "src"})
            deleteTree(target.resolve(d));
        // Recreated after the deletions above, because unzip and the aapt -J and -F outputs expect
        // these directories to exist.
        Files.createDirectories(work); Files.createDirectories(genR);
        Files.createDirectories(classes); Files.createDirectories(testClasses);

        // 1. AARs
        List<Path> mainAars = listAars(aarMain);
        // File names are compared rather than full paths, because the main and test AARs sit in
        // different folders.
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // A test AAR with the same file name as a main AAR is dropped, so a library on both
        // classpaths is unpacked once, into classes.
        List<Path> testAars = listAars(aarTest).stream().filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());
        List<Lib> libs = new ArrayList<>();
        // Only main AARs become Lib entries. Test AARs contribute classes to test-classes but none
        // of their res, assets or R.txt.
        for (Path aar : mainAars) libs.add(unpackAar(aar, work.resolve("aar"), classes));
        for (Path aar : testAars) unpackAar(aar, work.resolve("aar-test"), testClasses);

        // 1b. rewrite aapt2-only syntax of AAR resources into aapt v1 syntax
        if (!"false".equals(opt.get("compat"))) sanitize(libs);

        // 2. framework extension package
        boolean useFwext = !"false".equals(opt.get("fwext"));
        // fwext stays null when disabled. It is only read again under the same useFwext check.
        Path fwext = useFwext ? buildFrameworkExtension(aapt, frameworkRes, androidAll, work.resolve("fwext")) : null;

        // 3. aapt package
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", frameworkRes.toString(),
                "--min-sdk-version", opt.getOrDefault("min-sdk", "24"), "--target-sdk-version", opt.getOrDefault("target-sdk", "35"),
                "-J", genR.toString(), "--output-text-symbols", work.toString(),
                "-F", target.resolve(opt.getOrDefault("apk", "app-res.apk")).toString()));
        // The second -I adds the newer public framework resources next to the older
        // framework-res.apk.
        if (useFwext) { cmd.add("-I"); cmd.add(fwext.toString()); }
        // the same R (same ids) for the app's other packages
        if (opt.containsKey("extra-packages")) { cmd.add("--extra-packages"); cmd.add(opt.get("extra-packages")); }
        // aapt v1 does not know res/navigation: compile navigation graphs as res/xml (staged copy of the
        // app res, @navigation/x -> @xml/x) and add R.navigation with the same ids afterwards
        Set<String> navGraphs = new TreeSet<>();
        // Staging fills navGraphs as a side effect. The set is read again after aapt has written
        // R.java and R.txt.
        if (Files.isDirectory(appRes)) {
            Path staged = stageAppRes(appRes, work.resolve("app-res"), navGraphs);
            cmd.add("-S"); cmd.add(staged.toString());
        }
        // libs keeps the sorted AAR order. The app's staged res was added first, which the header
        // gives as the highest priority.
        for (Lib l : libs) if (l.res != null) { cmd.add("-S"); cmd.add(l.res.toString()); }
        // declareIds scans the original appRes, not the staged copy; the @+id names are the same
        // in both.
        if (!"false".equals(opt.get("compat"))) { cmd.add("-S"); cmd.add(declareIds(libs, appRes, work.resolve("ids-res")).toString()); }
        // This may be replaced just below when AAR assets exist.
        if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
        // AAR assets: aapt v1 takes one -A; merge them into one folder
        Path mergedAssets = work.resolve("assets");
        for (Lib l : libs) if (l.assets != null) copyTree(l.assets, mergedAssets);
        // The app assets are copied after the AAR assets, so an app file replaces an AAR file at
        // the same path. The earlier "-A" and its value are removed by deleting index i twice.
        if (Files.isDirectory(mergedAssets)) {
            if (Files.isDirectory(appAssets)) copyTree(appAssets, mergedAssets);
            int i = cmd.indexOf("-A"); if (i >= 0) { cmd.remove(i); cmd.remove(i); }
            cmd.add("-A"); cmd.add(mergedAssets.toString());
        }
        // run exits the program on a non-zero exit code, so everything below can rely on R.txt and
        // R.java existing.
        run(cmd, null);

        // extra-packages is colon-separated, for example "a.b:c.d". Each package named there gets
        // an R.java from aapt, so each one also needs the navigation class.
        if (!navGraphs.isEmpty()) {
            List<String> rPkgs = new ArrayList<>(List.of(pkg));
            if (opt.containsKey("extra-packages")) rPkgs.addAll(List.of(opt.get("extra-packages").split(":")));
            for (String p : rPkgs) addNavigationToR(genR.resolve(p.replace('.', '/')).resolve("R.java"), work.resolve("R.txt"), navGraphs);
        }

        // 3b. AIDL interfaces (Debian's aidl) -> target/generated-sources/aidl
        Path aidlSrc = base.resolve("src/main/aidl"), aidlOut = target.resolve("generated-sources/aidl");
        // Cleared on every run, even when there is no aidl source, so deleted .aidl files leave no
        // generated Java behind.
        deleteTree(aidlOut);
        Files.createDirectories(aidlOut);
        if (Files.isDirectory(aidlSrc)) try (Stream<Path> s = Files.walk(aidlSrc)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".aidl")).collect(Collectors.toList())) {
                // (?s) lets the pattern span lines. .aidl files without the word interface, such
                // as parcelable declarations, are not passed to aidl on their own.
                if (Files.readString(f).matches("(?s).*\\binterface\\s.*"))
                    run(List.of(opt.getOrDefault("aidl", "aidl"), "-I" + aidlSrc, "-o" + aidlOut, f.toString()), null);
            }
        }

        // 4. library R classes from the app's R.txt
        Map<String, String> appSymbols = readSymbols(work.resolve("R.txt"));
        // Counts only the libraries that actually get an R class, for the summary line.
        int nLibR = 0;
        for (Lib l : libs) {
            // The app's own package is skipped because aapt already wrote its R.java with -J.
            if (l.rtxt == null || l.pkg == null || l.pkg.equals(pkg)) continue;
            List<String> lines = Files.readAllLines(l.rtxt);
            // An R.txt with only blank lines would yield an empty R class, so none is written.
            if (lines.stream().noneMatch(s -> !s.isBlank())) continue;
            writeLibraryR(l.pkg, lines, appSymbols, genR);
            nLibR++;
        }

        // 5. Robolectric build-system config
        Path tc = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(tc.getParent());
        // merged-manifest is resolved against basedir when given. Otherwise Robolectric reads the
        // manifest that aapt was given.
        Path mergedManifest = opt.containsKey("merged-manifest") ? base.resolve(opt.get("merged-manifest")) : manifest;
        // The apk path repeats the default used for -F in the aapt command, so both point to the
        // same file.
        String props = "android_merged_manifest=" + mergedManifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + target.resolve(opt.getOrDefault("apk", "app-res.apk")).toAbsolutePath() + "\n"
                + "android_custom_package=" + pkg + "\n";
        Files.writeString(tc, props);
        System.out.printf("[android-res] %d main AARs, %d test AARs, %d library R classes, %d ms%n",
                mainAars.size(), testAars.size(), nLibR, System.currentTimeMillis() - t0);
    }

    /**
     * Each Path field is null when the AAR has no such entry. res is also null for an empty res
     * folder, and pkg is null when the manifest has no package attribute.
     */
    static class Lib { String name, pkg; Path dir, res, assets, rtxt; }

    /**
     * A missing directory gives an empty list. Sorting by path makes the unpack order, and so the
     * -S order, the same on every run.
     */
    static List<Path> listAars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * The whole AAR goes to outRoot/<name>, and only class jars are merged into classesDir. Jars
     * unpacked later overwrite entries of the same name from earlier ones.
     */
    static Lib unpackAar(Path aar, Path outRoot, Path classesDir) throws IOException {
        Lib l = new Lib();
        l.name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        l.dir = outRoot.resolve(l.name);
        unzip(aar, l.dir, n -> true);
        Path cj = l.dir.resolve("classes.jar");
        if (Files.exists(cj)) unzip(cj, classesDir, AndroidRes::keepClassEntry);
        Path libsDir = l.dir.resolve("libs");
        if (Files.isDirectory(libsDir)) try (Stream<Path> s = Files.list(libsDir)) {
            for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classesDir, AndroidRes::keepClassEntry);
        }
        Path res = l.dir.resolve("res");
        // The stream is opened only to test emptiness, so an empty res folder is never passed to
        // aapt with -S.
        if (Files.isDirectory(res)) try (Stream<Path> s = Files.list(res)) { if (s.findAny().isPresent()) l.res = res; }
        Path assets = l.dir.resolve("assets");
        if (Files.isDirectory(assets)) l.assets = assets;
        Path rtxt = l.dir.resolve("R.txt");
        if (Files.exists(rtxt)) l.rtxt = rtxt;
        Path man = l.dir.resolve("AndroidManifest.xml");
        if (Files.exists(man)) {
            // The lazy [^>]*? stays inside the opening manifest tag, across lines thanks to
            // DOTALL. For example, <manifest xmlns:android="..." package="androidx.core"> gives
            // "androidx.core".
            Matcher m = Pattern.compile("<manifest[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(man));
            if (m.find()) l.pkg = m.group(1);
        }
        return l;
    }

    // aapt2-only constructs met in AndroidX/Material values:
    //  <id name="x"/>                         -> <item type="id" name="x"/>
    //  <macro name="m">v</macro> + @macro/m   -> v inlined, macro dropped        (material >= 1.7)
    //  <dimen name="d">30%</dimen>            -> <item name="d" type="dimen">30%</item>   (material 1.12)
    //  <attr format="dimension" name="android:x"/> in a declare-styleable -> format dropped (constraintlayout 2.2)
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * DOTALL and the lazy body let a macro value span lines and stop at its own closing tag.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Only a body that ends in % matches, so <dimen name="d">8dp</dimen> is left alone.
     */
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * There are two alternatives: format before the android: name, or after it. An unmatched group
     * appends nothing, so <attr format="dimension" name="android:x"/> becomes <attr
     * name="android:x"/>.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*?name=\"android:[^\"]+\")|(<attr\\b[^>]*?name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"");

    /**
     * Only letters, digits and _ are captured, which matches what an R field name can hold.
     */
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");

    // aapt v1 resolves @id/x only if x was declared before (aapt2 allows forward references within a
    // file): declare every @+id of the app and the AARs up front in one values file.
    static Path declareIds(List<Lib> libs, Path appRes, Path out) throws IOException {
        // TreeSet drops an id that appears in many files and writes the ids in sorted order.
        Set<String> ids = new TreeSet<>();
        List<Path> roots = new ArrayList<>();
        if (Files.isDirectory(appRes)) roots.add(appRes);
        for (Lib l : libs) if (l.res != null) roots.add(l.res);
        // Every xml file is scanned, layouts and values alike, because @+id can appear in any of
        // them.
        for (Path r : roots) try (Stream<Path> s = Files.walk(r)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = NEW_ID.matcher(Files.readString(f));
                while (m.find()) ids.add(m.group(1));
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        sb.append("</resources>\n");
        Path v = out.resolve("values");
        Files.createDirectories(v);
        Files.writeString(v.resolve("ids.xml"), sb.toString());
        return out;
    }

    /**
     * First pass: every macro in any library's values* folder goes into one map, so a reference
     * can resolve to a macro defined in another AAR; a later definition of the same name wins.
     * Second pass: all xml files are rewritten.
     */
    static void sanitize(List<Lib> libs) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files = new ArrayList<>();
        for (Lib l : libs) {
            if (l.res == null) continue;
            try (Stream<Path> s = Files.walk(l.res)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add); }
        }
        for (Path f : files) {
            // Macros are read only from values folders, while references are inlined in every xml
            // file.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        int changed = 0;
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            // The contains checks skip the regex when a file cannot match. Most files need none of
            // the rewrites.
            if (s.contains("<id")) s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // Definitions are removed before references are inlined. The map built above already
            // holds their values.
            if (s.contains("<macro")) s = MACRO.matcher(s).replaceAll("");
            if (s.contains("%</dimen>")) s = DIMEN_FRACTION.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
            // Up to ten rounds cover macros whose value names another macro. An unknown @macro/x
            // is put back unchanged, so it only ends the loop after ten rounds.
            for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
                Matcher m = MACRO_REF.matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                s = sb.toString();
            }
            if (s.contains("name=\"android:")) s = ANDROID_ATTR_FORMAT.matcher(s).replaceAll("$1$2$3");
            // Only changed files are written back.
            if (!s.equals(o)) { Files.writeString(f, s); changed++; }
        }
        if (verbose) System.out.println("[android-res] sanitized " + changed + " AAR resource files, " + macros.size() + " macros inlined");
    }

    /**
     * META-INF/FOO.SF is dropped, but META-INF/x/FOO.SF is kept, since [^/]+ does not cross a
     * folder.
     */
    static boolean keepClassEntry(String n) {
        // keep META-INF/*.kotlin_module (Kotlin needs them to see top-level functions) and services
        return !n.equals("META-INF/MANIFEST.MF") && !n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)");
    }

    /**
     * Each navigation folder keeps its qualifier when renamed: navigation-v21/main.xml becomes
     * xml-v21/main.xml and records "main". The root itself gives rel "" and maps to out.
     */
    static Path stageAppRes(Path appRes, Path out, Set<String> navGraphs) throws IOException {
        deleteTree(out);
        try (Stream<Path> s = Files.walk(appRes)) {
            for (Path p : s.collect(Collectors.toList())) {
                String rel = appRes.relativize(p).toString();
                // This also matches the navigation folder itself. isRegularFile keeps folder names
                // out of navGraphs.
                if (rel.startsWith("navigation")) {
                    if (Files.isRegularFile(p)) navGraphs.add(p.getFileName().toString().replaceFirst("\\.xml$", ""));
                    rel = "xml" + rel.substring("navigation".length());
                }
                Path q = out.resolve(rel);
                if (Files.isDirectory(p)) { Files.createDirectories(q); continue; }
                Files.createDirectories(q.getParent());
                // Only a navigation graph can collide, when res/xml already holds a file with the
                // same qualifier and name. The run then stops, since one file would hide the
                // other.
                if (Files.exists(q)) die("navigation graph " + p + " collides with " + q);
                // @navigation/ references are rewritten in every xml file, layouts included, so
                // they point at the renamed files.
                if (p.toString().endsWith(".xml")) {
                    String x = Files.readString(p);
                    Files.writeString(q, x.replace("@navigation/", "@xml/"));
                } else Files.copy(p, q);
            }
        }
        return out;
    }

    /**
     * For each graph the id is looked up in R.txt under xml/<name>: "int 0x7f120000" yields
     * 0x7f120000, so R.navigation.main equals R.xml.main. Graphs absent from R.txt are left out.
     */
    static void addNavigationToR(Path rJava, Path rTxt, Set<String> navGraphs) throws IOException {
        Map<String, String> sym = readSymbols(rTxt);
        StringBuilder sb = new StringBuilder("  public static final class navigation {\n");
        for (String n : navGraphs) {
            String v = sym.get("xml/" + n);
            if (v != null) sb.append("    public static final int ").append(n).append(" = ").append(v.substring(v.indexOf(' ') + 1)).append(";\n");
        }
        sb.append("  }\n");
        String r = Files.readString(rJava);
        // The class is inserted before the last }, which closes R.java's outer class, so
        // navigation becomes a nested class.
        int end = r.lastIndexOf('}');
        Files.writeString(rJava, r.substring(0, end) + sb + "}\n");
    }

    // ---- framework extension -------------------------------------------------------------------
    static Path buildFrameworkExtension(String aapt, Path frameworkRes, Path androidAll, Path dir) throws Exception {
        // resources the API-29 framework-res.apk has
        Set<String> have = new HashSet<>();
        // The dump is read line by line until the end before waitFor. A spec line such as "spec
        // resource 0x01010000 android:attr/theme" adds "attr/theme".
        Process p = new ProcessBuilder(aapt, "dump", "resources", frameworkRes.toString()).redirectErrorStream(true).start();
        Pattern specP = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = specP.matcher(line);
                if (m.find()) have.add(m.group(1) + "/" + m.group(2));
            }
        }
        p.waitFor();
        // Fewer than a thousand spec lines is taken as a failed or unreadable dump rather than a
        // small framework.
        if (have.size() < 1000) die("could not read " + frameworkRes + " with '" + aapt + " dump resources'");
        // public resources of the android-all jar (android.R$<type> constants)
        StringBuilder vals = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int n = 0;
        // The null parent means android.R comes only from this jar. forName with false loads each
        // class without running its static initializers.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            String[] types = {"attr", "id", "style", "string", "dimen", "color", "array", "drawable", "layout", "anim",
                    "animator", "interpolator", "mipmap", "integer", "transition", "raw", "bool", "fraction", "plurals", "xml", "menu", "font"};
            for (String type : types) {
                Class<?> c;
                // Types missing from the jar are skipped.
                try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
                // staged (flagged) resources live in another type id (e.g. 0x01b7....); keep the usual one
                Map<Integer, Integer> typeIds = new HashMap<>();
                List<Field> fields = new ArrayList<>();
                for (Field f : c.getDeclaredFields()) {
                    // Only static int fields whose top byte is the framework package 0x01 count.
                    // Each vote goes to the type byte, (id >>> 16) & 0xff.
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    int id = f.getInt(null);
                    if ((id >>> 24) != 0x01) continue;
                    typeIds.merge((id >>> 16) & 0xff, 1, Integer::sum);
                    fields.add(f);
                }
                if (fields.isEmpty()) continue;
                // The type byte held by most fields wins. With 900 fields at 0x01 and 10 at 0xb7,
                // 0x01 is kept and the 10 are skipped below.
                int typeId = Collections.max(typeIds.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (Field f : fields) {
                    String name = f.getName();
                    int id = f.getInt(null);
                    if (((id >>> 16) & 0xff) != typeId) continue;
                    // R field names use '_' for '.', (style names); try both
                    if (have.contains(type + "/" + name) || have.contains(type + "/" + name.replace('_', '.'))) continue;
                    String rname = name;
                    // Only style names get their dots back. Other types keep the R field name.
                    if (type.equals("style")) rname = name.replace('_', '.');
                    String def = definition(type, rname);
                    if (def == null) continue;
                    vals.append("  ").append(def).append("\n");
                    // The public tag pins the resource to its id from the jar, so links against
                    // fwext.apk resolve to the same ids as on a newer device.
                    vals.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, rname, id));
                    n++;
                }
            }
        }
        vals.append("</resources>\n");
        Path res = dir.resolve("res/values");
        Files.createDirectories(res);
        Files.writeString(res.resolve("public.xml"), vals.toString());
        // The package is named "android" so references like @android:color/x can resolve into this
        // apk as well as framework-res.apk.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = dir.resolve("fwext.apk");
        // -x makes aapt use the framework package id 0x01 instead of the app id, which the ids
        // from public.xml require.
        run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), null);
        if (verbose) System.out.println("[android-res] fwext: " + n + " resources newer than framework-res.apk");
        return apk;
    }

    /**
     * The values are only placeholders; the name and type are what make a definition valid. Types
     * without a case return null, and the caller then skips the resource.
     */
    static String definition(String type, String name) {
        switch (type) {
            case "attr": return "<attr name=\"" + name + "\"/>";
            case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
            case "style": return "<style name=\"" + name + "\"/>";
            case "string": return "<string name=\"" + name + "\">" + name + "</string>";
            case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
            case "color": return "<color name=\"" + name + "\">#ff000000</color>";
            case "integer": return "<integer name=\"" + name + "\">0</integer>";
            case "bool": return "<bool name=\"" + name + "\">false</bool>";
            case "fraction": return "<item type=\"fraction\" name=\"" + name + "\">0%</item>";
            case "array": return "<array name=\"" + name + "\"/>";
            case "drawable": case "mipmap": return "<item type=\"" + type + "\" name=\"" + name + "\">#00000000</item>";
            default: return null; // file-based types (layout, anim, ...) are not referenced by AARs in practice
        }
    }

    // ---- R classes -------------------------------------------------------------------------------
    // R.txt lines: "int attr foo 0x7f010000" / "int[] styleable Foo { 0x..., 0x... }" / "int styleable Foo_bar 3"
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // The limit of 4 keeps a styleable array whole. "int[] styleable Foo { 0x1, 0x2 }"
            // maps to key "styleable/Foo" and value "int[] { 0x1, 0x2 }", while "int attr foo
            // 0x7f010000" maps to "attr/foo" and "int 0x7f010000".
            String[] p = line.split(" ", 4);
            // Lines with fewer than four words are skipped. A repeated key keeps the value of its
            // last line.
            if (p.length < 4) continue;
            m.put(p[1] + "/" + p[2], p[0] + " " + p[3]);
        }
        return m;
    }

    /**
     * The library R.txt supplies only the names. The Java type and value come from the app's
     * R.txt, so the library R shares the final ids in app-res.apk.
     */
    static void writeLibraryR(String pkg, List<String> libLines, Map<String, String> app, Path genR) throws IOException {
        // TreeMap orders the nested classes by type name. Fields keep the order of the library's
        // R.txt.
        Map<String, StringBuilder> byType = new TreeMap<>();
        int missing = 0;
        for (String line : libLines) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            String v = app.get(p[1] + "/" + p[2]);
            // Symbols the app R.txt lacks are counted and left out rather than given the library's
            // own ids.
            if (v == null) { missing++; continue; }
            String javaType = v.substring(0, v.indexOf(' '));
            String value = v.substring(v.indexOf(' ') + 1);
            byType.computeIfAbsent(p[1], k -> new StringBuilder())
                    .append("    public static ").append(javaType).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("/* generated by tools/AndroidRes.java from the AAR's R.txt */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet())
            sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey())
                    .append("() {}\n").append(e.getValue()).append("  }\n");
        sb.append("}\n");
        Path out = genR.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
        if (missing > 0) System.out.println("[android-res] warning: " + pkg + ": " + missing + " R.txt symbols not in the app's R.txt");
    }

    // ---- utils -------------------------------------------------------------------------------------
    static String req(String k) { String v = opt.get(k); if (v == null) die("missing --" + k); return v; }

    /**
     * Exits with status 1, so no caller continues past a die call.
     */
    static void die(String msg) { System.err.println("[android-res] ERROR: " + msg); System.exit(1); }

    /**
     * All output is read before waitFor, so a chatty child cannot block on a full pipe. A null cwd
     * keeps the current directory.
     */
    static void run(List<String> cmd, Path cwd) throws Exception {
        if (verbose) System.out.println("[android-res] " + String.join(" ", cmd));
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        if (cwd != null) pb.directory(cwd.toFile());
        Process p = pb.start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // aapt v1 is chatty about the merged 'android' package group; keep only real problems
        String shown = Arrays.stream(out.split("\n"))
                .filter(l -> !l.contains("ResourceType W") && !l.contains("Package not found for resource #0101")
                        && !l.isBlank())
                .collect(Collectors.joining("\n"));
        // On failure the message shows the filtered output. On success it is printed only with
        // verbose.
        if (rc != 0) die("command failed (" + rc + "): " + String.join(" ", cmd) + "\n" + shown);
        if (verbose && !shown.isEmpty()) System.out.println(shown);
    }

    /**
     * Gets each zip entry name and says whether to extract it.
     */
    interface NameFilter { boolean keep(String name); }

    /**
     * Entries whose name contains ".." are skipped. Files.copy reads the stream only to the end of
     * the current entry, and an existing file is replaced.
     */
    static void unzip(Path zip, Path dest, NameFilter f) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (n.contains("..") || !f.keep(n)) continue;
                Path out = dest.resolve(n);
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Merges one tree into another, replacing files of the same relative path and keeping
     * everything else in the target.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else { Files.createDirectories(q.getParent()); Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING); }
            }
        }
    }

    /**
     * Reverse order puts a/b/c before a/b, so each folder is already empty when it is deleted. A
     * missing path is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
