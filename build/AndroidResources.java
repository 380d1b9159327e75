// Build helper that Maven runs in generate-sources (exec-maven-plugin) as a single-file Java program:
//   java build/AndroidResources.java key=value ...
//
// 1. AAR classes: unzips classes.jar and libs/*.jar of every AAR dependency into target/classes
//    (test-scope-only AARs such as androidx.test:monitor into target/test-classes), since Maven puts
//    no AAR on a class path.
// 2. AAR resources: copies each AAR's res/ and rewrites what Debian's aapt (v1, Android 10) cannot read:
//    <id name=".."/> tags, <macro>s (inlined), duplicate <attr>s in a <declare-styleable>, a format on a
//    framework attr, a fraction <dimen>, forward @id/ references, framework attributes newer than the
//    API-29 framework-res.apk (styleable entry android:X becomes a local attr android_X so the library's
//    R.styleable.Foo_android_X field still exists; style items and XML attributes android:X are dropped),
//    and res/*-vNN folders with NN > maxResVersion (29).
// 3. aapt: one `aapt package` over the app's res (first, so it wins) and the libraries' res (as overlays,
//    in Maven's dependency order) writes the app's R.java and the resources .ap_; each library package
//    whose AAR has a non-empty R.txt gets an R class written from that R.txt with the app's final ids
//    (rMode=rtxt, as the Android Gradle plugin does) or, with rMode=aapt, a full copy from
//    aapt --extra-packages.
// 4. Robolectric: writes com/android/tools/test_config.properties (android_merged_manifest,
//    android_resource_apk, android_custom_package) into the test output directory.
//
// Keys: aapt, framework, manifest, res, assets, package, appRPackages (more packages that get a copy of the app's R), excludeR (library packages whose R class is
// among the app's own sources), mainAars and allAars (files from dependency:build-classpath), work,
// classes, testClasses, gen, apk, maxResVersion (29), rMode (rtxt|aapt), rewrite (true|false).

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All state is static and lives for one run: main fills opt before anything else, and the helpers
 * read their options and shared sets from these fields.
 */
public class AndroidResources {
    /**
     * Used as the format of a renamed framework attr (android_X) that declares none, so the new
     * local attr accepts any kind of value.
     */
    static final String ANY_FORMAT = "reference|string|integer|float|boolean|color|dimension|fraction";
    /**
     * Matches a trailing API qualifier of a res folder name, e.g. "values-v31" gives 31, while
     * "values-night" gives no match.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");
    /**
     * Group 1 is the attribute name after android:. The leading whitespace is part of the match,
     * so removing a match leaves no double space behind.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /**
     * A TreeMap, so opt.toString() lists keys in sorted order and the fingerprint does not change
     * when the same arguments come in another order.
     */
    static final Map<String, String> opt = new TreeMap<>();
    /**
     * Filled by loadFrameworkAttrs only on the path that unpacks AARs; it is read only by the
     * rewriting code that runs on that same path.
     */
    static final Set<String> frameworkAttrs = new HashSet<>();
    static final List<String> notes = new ArrayList<>();
    static int maxRes;
    /**
     * Caches directories already created during this run, so a class file only costs a
     * createDirectories call the first time its package folder is seen.
     */
    static final Set<Path> madeDirs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            // The key must be non-empty and ends at the first '=', so the value may itself contain
            // '='. For example, "res=a=b" stores key res with value a=b.
            if (i <= 0) throw new IllegalArgumentException("expected key=value, got " + a);
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        maxRes = Integer.parseInt(opt.getOrDefault("maxResVersion", "29"));
        String aapt = opt.getOrDefault("aapt", "aapt");
        Path work = path("work"), classes = path("classes"), testClasses = path("testClasses");
        Path gen = path("gen"), apk = path("apk"), manifest = path("manifest"), framework = path("framework");
        Path res = optionalDir("res"), assets = optionalDir("assets");
        if (!Files.isRegularFile(manifest)) fail("no AndroidManifest.xml at " + manifest);
        if (!Files.isRegularFile(framework)) fail("no " + framework + ": apt-get install aapt android-framework-res");
        String manifestPackage = manifestPackage(manifest);
        // A blank or missing package option falls back to the manifest's package. The null check
        // below covers a manifest without one.
        String appPackage = opt.getOrDefault("package", "").isBlank() ? manifestPackage : opt.get("package");
        if (appPackage == null) fail("the manifest has no package=\"...\" attribute (aapt v1 needs it)");
        // An empty option splits to a single empty string, which never equals a manifest package
        // because that regex needs at least one character.
        Set<String> excludeR = new HashSet<>(Arrays.asList(opt.getOrDefault("excludeR", "").trim().split("[,:\\s]+")));
        boolean rtxt = !opt.getOrDefault("rMode", "rtxt").equals("aapt");

        List<Path> mainAars = readList(path("mainAars"));
        List<Path> testOnlyAars = readList(path("allAars"));
        // Test-only AARs are all AARs minus the main ones, so an AAR in both lists is unpacked
        // only into classes.
        testOnlyAars.removeAll(mainAars);

        // ---- 1 + 2, redone only when the AARs, these options or this program change
        Files.createDirectories(work);
        Path libs = work.resolve("libs"), stampFile = work.resolve("stamp");
        String stamp = fingerprint(mainAars, testOnlyAars);
        // The stamp must match, and every file recorded in the previous run must still exist. A
        // deleted output directory therefore forces a re-extraction even when the AARs are
        // unchanged.
        boolean fresh = Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && allExist(work.resolve("extracted-main.txt"), classes) && allExist(work.resolve("extracted-test.txt"), testClasses);
        if (!fresh) {
            // The framework attribute set is needed only by rewriteRes, which runs only on this
            // path.
            loadFrameworkAttrs(aapt, framework);
            // Only the files listed in the previous run are deleted, so other contents of the
            // classes directories stay. Classes of an AAR that was dropped since then do not
            // linger.
            deleteListed(work.resolve("extracted-main.txt"), classes);
            deleteListed(work.resolve("extracted-test.txt"), testClasses);
            deleteTree(libs);
            List<String> mainFiles = new ArrayList<>(), testFiles = new ArrayList<>();
            int n = 0;
            // The three-digit index prefix makes the sorted listing of libs reproduce Maven's
            // dependency order, which decides the overlay order later. For example, the first AAR
            // core.aar goes to 000-core.
            for (Path aar : mainAars)
                unpackAar(aar, libs.resolve(String.format("%03d-%s", n++, aar.getFileName().toString().replaceAll("\\.aar$", ""))), classes, mainFiles);
            // A null libDir makes unpackAar extract only classes, so test-only AARs contribute no
            // resources to aapt.
            for (Path aar : testOnlyAars) unpackAar(aar, null, testClasses, testFiles);
            Files.write(work.resolve("extracted-main.txt"), mainFiles);
            Files.write(work.resolve("extracted-test.txt"), testFiles);
            Files.writeString(stampFile, stamp);
            System.out.println("[aar] classes of " + mainAars.size() + " AARs -> " + classes + ", of "
                    + testOnlyAars.size() + " test-only AARs -> " + testClasses);
            notes.forEach(s -> System.out.println("[aar] " + s));
        }

        // ---- 3: aapt, skipped when nothing it reads changed since the last run
        List<Path> libDirs = new ArrayList<>();
        // Sorting restores the numbered order in which the libraries were unpacked.
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.sorted().forEach(libDirs::add); }
        LinkedHashSet<String> libPackages = new LinkedHashSet<>();
        // -f overwrites existing output and -m writes R.java under package directories in -J. The
        // app's -S comes before any library's -S.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--max-res-version", String.valueOf(maxRes), "-M", manifest.toString()));
        if (res != null) { cmd.add("-S"); cmd.add(res.toString()); }
        for (Path lib : libDirs) {
            if (Files.isDirectory(lib.resolve("res"))) { cmd.add("-S"); cmd.add(lib.resolve("res").toString()); }
            Path rTxt = lib.resolve("R.txt");
            // An existing R.txt decides: an empty one means the library has no R class. Without
            // R.txt, having a res folder counts as using R.
            boolean usesR = Files.exists(rTxt) ? Files.size(rTxt) > 0 : Files.isDirectory(lib.resolve("res"));
            String p = manifestPackage(lib.resolve("AndroidManifest.xml"));
            // A library sharing the app's package, or one listed in excludeR, gets no generated R,
            // which avoids a duplicate class.
            if (usesR && p != null && !p.equals(appPackage) && !excludeR.contains(p)) libPackages.add(p);
        }
        cmd.addAll(List.of("-I", framework.toString(), "-J", gen.toString(), "-F", apk.toString()));
        if (!appPackage.equals(manifestPackage)) { cmd.add("--custom-package"); cmd.add(appPackage); }
        if (assets != null) { cmd.add("-A"); cmd.add(assets.toString()); }
        // In rtxt mode aapt writes the final ids to work/R.txt for writeLibraryRClasses; otherwise
        // aapt itself emits the library R classes.
        if (rtxt) { cmd.add("--output-text-symbols"); cmd.add(work.toString()); }
        else if (!libPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", libPackages)); }

        String cmdText = String.join(" ", cmd);
        Path cmdFile = work.resolve("aapt-command.txt");
        // The stamp file's time stands in for all unpacked library res, because it is rewritten
        // whenever the libs are re-extracted.
        long newestInput = Math.max(Math.max(newestTime(manifest), newestTime(res)), Math.max(newestTime(assets), newestTime(stampFile)));
        // The build is skipped only if the .ap_ exists, the command text is unchanged and the .ap_
        // is at least as new as every input. A changed option or a changed library list changes
        // the command and forces a rerun.
        boolean upToDate = Files.exists(apk) && Files.isDirectory(gen) && Files.exists(cmdFile)
                && Files.readString(cmdFile).equals(cmdText) && Files.getLastModifiedTime(apk).toMillis() >= newestInput;
        if (upToDate) {
            System.out.println("[aapt] up to date: " + apk);
        } else {
            // gen is cleared so R classes of packages that are no longer listed do not stay
            // behind.
            deleteTree(gen);
            Files.createDirectories(gen);
            Files.createDirectories(apk.toAbsolutePath().getParent());
            // The recorded command is removed before running, and rewritten only after success at
            // the end. An interrupted run therefore never looks up to date.
            Files.deleteIfExists(cmdFile);
            System.out.println("[aapt] " + cmdText);
            Process p;
            try {
                p = new ProcessBuilder(cmd).inheritIO().start();
            } catch (IOException e) {
                // fail exits the JVM; the throw only tells the compiler that p is assigned on
                // every path that continues.
                throw fail("cannot run " + aapt + " (apt-get install aapt android-framework-res): " + e.getMessage());
            }
            int rc = p.waitFor();
            if (rc != 0) {
                // Deleting the partial .ap_ makes the next run's up-to-date check fail, so aapt
                // runs again.
                Files.deleteIfExists(apk);
                throw fail("aapt failed with exit code " + rc);
            }
            if (rtxt) writeLibraryRClasses(work.resolve("R.txt"), libDirs, libPackages, gen);
            // the program's second R package (its menu module) shares the one res: a copy of the app's R
            Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
            for (String extra : opt.getOrDefault("appRPackages", "").trim().split("[,:\\s]+")) {
                if (extra.isEmpty()) continue;
                Path out = gen.resolve(extra.replace('.', '/')).resolve("R.java");
                Files.createDirectories(out.getParent());
                // Only the first package declaration is replaced, with the old name quoted as a
                // literal, so its dots are not regex wildcards.
                Files.writeString(out, Files.readString(appR).replaceFirst("package " + java.util.regex.Pattern.quote(appPackage) + ";", "package " + extra + ";"));
            }
            Files.writeString(cmdFile, cmdText);
        }

        // ---- 4: Robolectric reads this from the test class path (binary resources from the .ap_)
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        String props = "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n";
        Files.createDirectories(cfg.getParent());
        // The file is written only when its content differs, which leaves its modification time
        // untouched on unchanged runs.
        if (!Files.exists(cfg) || !Files.readString(cfg).equals(props)) Files.writeString(cfg, props);
    }

    // ------------------------------------------------------------------ AARs

    static void unpackAar(Path aar, Path libDir, Path classesOut, List<String> extracted) throws Exception {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String name = e.getName();
                // Entry names containing ".." are skipped, so a resolved output path cannot climb
                // out of the target directories.
                if (e.isDirectory() || name.contains("..")) continue;
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    // a nested jar: copy it out and read it as a ZipFile (ZipInputStream is several times slower)
                    Path jar = Files.createTempFile("aar-classes", ".jar");
                    try {
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, jar, StandardCopyOption.REPLACE_EXISTING); }
                        try (ZipFile j = new ZipFile(jar.toFile())) {
                            for (ZipEntry c : Collections.list(j.entries())) {
                                String cn = c.getName();
                                // Every jar carries a MANIFEST.MF, and all would land on the same
                                // path in the shared output, so these are skipped.
                                if (c.isDirectory() || cn.contains("..") || cn.equalsIgnoreCase("META-INF/MANIFEST.MF")) continue;
                                Path out = classesOut.resolve(cn);
                                if (madeDirs.add(out.getParent())) Files.createDirectories(out.getParent());
                                try (InputStream in = j.getInputStream(c)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                                // keep the entry's old time: a class of the same name compiled from the app's
                                // own sources then looks stale to the compiler plugin and is rebuilt over it
                                Files.setLastModifiedTime(out, FileTime.fromMillis(Math.max(c.getTime(), 0)));
                                // Recorded for allExist and deleteListed in later runs.
                                extracted.add(cn);
                            }
                        }
                    } finally {
                        Files.deleteIfExists(jar);
                    }
                } else if (libDir != null && (name.startsWith("res/") || name.equals("AndroidManifest.xml") || name.equals("R.txt"))) {
                    if (name.startsWith("res/")) {
                        Matcher m = VERSION_QUALIFIER.matcher(name.split("/")[1]);
                        if (m.find() && Integer.parseInt(m.group(1)) > maxRes) continue;
                    }
                    Path out = libDir.resolve(name);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
        // Rewriting happens unless rewrite=false; it runs after the whole AAR is copied, because
        // it needs every values file for the macro table.
        if (libDir != null && Files.isDirectory(libDir.resolve("res")) && !opt.getOrDefault("rewrite", "true").equals("false"))
            rewriteRes(libDir.resolve("res"), aar.getFileName().toString());
    }

    // ------------------------------------------------------------------ res rewriting for aapt v1

    static void rewriteRes(Path res, String lib) throws Exception {
        List<Path> files;
        // Sorted, so files are processed in a fixed order from run to run.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        // The first pass collects every macro from all values files. The second pass can then
        // inline a macro into any file, whichever file defined it.
        for (Path f : files) if (isValues(res, f)) {
            for (Element e : children(parse(f).getDocumentElement()))
                if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
        }
        int changed = 0;
        for (Path f : files) if (isValues(res, f) ? rewriteValues(f, macros) : rewriteXml(f, macros)) changed++;
        if (changed > 0) notes.add(lib + ": rewrote " + changed + " res file(s)" + (macros.isEmpty() ? "" : ", inlined " + macros.size() + " macros"));
    }

    static boolean isValues(Path res, Path f) {
        // Only the first folder below res decides, e.g. values-de/strings.xml counts and
        // layout/main.xml does not.
        return res.relativize(f).getName(0).toString().startsWith("values");
    }

    static boolean unknownFrameworkAttr(String name) {
        // "android:" is 8 characters, so substring(8) is the bare attribute name looked up in the
        // framework set.
        return name.startsWith("android:") && !frameworkAttrs.contains(name.substring(8));
    }

    static boolean rewriteValues(Path f, Map<String, String> macros) throws Exception {
        Document d = parse(f);
        Element root = d.getDocumentElement();
        boolean changed = false;
        // children returns a separate list, so replacing or removing elements of root inside this
        // loop does not disturb the iteration.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            if (tag.equals("id")) {                                   // <id name="x"/> -> <item type="id" name="x"/>
                Element item = d.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
                changed = true;
            } else if (tag.equals("macro") || tag.equals("overlayable") || tag.startsWith("staging-public-group")) {
                root.removeChild(e);
                changed = true;
            } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                Element item = d.createElement("item");               // aapt v1 takes a fraction dimen only as an item
                item.setAttribute("name", e.getAttribute("name"));
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
                changed = true;
            } else if (tag.equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element a : children(e)) {
                    if (!a.getTagName().equals("attr")) continue;
                    String n = a.getAttribute("name");
                    // The first attr of a given name in the styleable is kept, and later
                    // duplicates are removed.
                    if (!seen.add(n)) { e.removeChild(a); changed = true; continue; }
                    if (unknownFrameworkAttr(n)) {
                        // For example, android:fooBar, missing from the framework set, becomes the
                        // local attr android_fooBar, so the field Foo_android_fooBar still exists.
                        a.setAttribute("name", "android_" + n.substring(8));
                        if (!a.hasAttribute("format")) a.setAttribute("format", ANY_FORMAT);
                        changed = true;
                    } else if (n.startsWith("android:") && a.hasAttribute("format")) {
                        a.removeAttribute("format");                  // a framework attr can't be redefined
                        changed = true;
                    }
                }
            } else if (tag.equals("style")) {
                // Style items naming an unknown framework attr are removed rather than renamed.
                // Items without a name yield "" and are kept.
                for (Element it : children(e))
                    if (unknownFrameworkAttr(it.getAttribute("name"))) { e.removeChild(it); changed = true; }
            }
        }
        if (!macros.isEmpty() && inlineMacros(root, macros)) changed = true;
        if (changed) write(d, f);
        return changed;
    }

    static boolean inlineMacros(Node n, Map<String, String> macros) {
        boolean changed = false;
        if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
            String v = n.getNodeValue(), r = inlineMacros(v, macros);
            if (!r.equals(v)) { n.setNodeValue(r); changed = true; }
        }
        // Recurses into every child, so text at any depth, including attribute-free nested markup,
        // is inlined.
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) changed |= inlineMacros(c, macros);
        return changed;
    }

    static String inlineMacros(String s, Map<String, String> macros) {
        // Up to ten rounds expand macros that refer to other macros: @macro/a, defined as
        // "@macro/b", defined as "@string/x", takes two rounds. Unknown names are left as they
        // are, and the cap stops the loop for them and for cycles.
        for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
            Matcher m = MACRO_REF.matcher(s);
            StringBuilder b = new StringBuilder();
            while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(b);
            s = b.toString();
        }
        return s;
    }

    static boolean rewriteXml(Path f, Map<String, String> macros) throws IOException {
        String s = Files.readString(f, StandardCharsets.UTF_8);
        // Only references that open a quoted value are rewritten. With @+id, aapt creates an id
        // that is used before the file that defines it.
        String r = inlineMacros(s, macros).replace("\"@id/", "\"@+id/");    // forward @id/ references
        Matcher m = ANDROID_ATTR.matcher(r);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(b);
        r = b.toString();
        // A file is written only when the text changed, so the count in rewriteRes includes only
        // real rewrites.
        if (r.equals(s)) return false;
        Files.writeString(f, r, StandardCharsets.UTF_8);
        return true;
    }

    // ------------------------------------------------------------------ library R classes from R.txt

    static void writeLibraryRClasses(Path appRTxt, List<Path> libDirs, Set<String> packages, Path gen) throws IOException {
        // Lines look like "int attr foo 0x7f040001" or "int[] styleable Foo { ... }". Splitting
        // with a limit of 4 keeps an array value whole in p[3].
        Map<String, String> ids = new HashMap<>();            // "type name" -> value in the app's R.txt
        for (String l : Files.readAllLines(appRTxt)) {
            String[] p = l.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], p[3]);
        }
        Set<String> done = new HashSet<>();
        int missing = 0;
        for (Path lib : libDirs) {
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            Path rTxt = lib.resolve("R.txt");
            // done keeps a package from being written twice when two AARs declare it; the first in
            // sorted order wins.
            if (pkg == null || !packages.contains(pkg) || !Files.exists(rTxt) || !done.add(pkg)) continue;
            TreeMap<String, List<String>> byType = new TreeMap<>();
            for (String l : Files.readAllLines(rTxt)) {
                String[] p = l.split(" ", 4);
                if (p.length < 4) continue;
                String v = ids.get(p[1] + " " + p[2]);
                // A symbol from the library's R.txt that the app's R.txt lacks still gets a field:
                // 0, or an empty array for int[]. Code referring to it then still compiles.
                if (v == null) { missing++; v = p[0].equals("int[]") ? "{ }" : "0"; }
                // Types and names come from the library's R.txt and values from the app's, so
                // library fields carry the app's final ids.
                byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add("    public static final " + p[0] + " " + p[2] + " = " + v + ";\n");
            }
            StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
            // byType is a TreeMap, so nested classes come out sorted by type while fields keep
            // their R.txt order.
            for (Map.Entry<String, List<String>> t : byType.entrySet()) {
                b.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
                t.getValue().forEach(b::append);
                b.append("  }\n");
            }
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, b.append("}\n").toString());
        }
        System.out.println("[aapt] R classes for " + done.size() + " library packages"
                + (missing > 0 ? " (" + missing + " symbols of their R.txt have no resource here, e.g. -v30+ only; set to 0)" : ""));
    }

    // ------------------------------------------------------------------ helpers

    static RuntimeException fail(String message) {
        // Prints the message and exits with status 1. The returned exception only lets callers
        // write throw fail(...) so the compiler treats that branch as ending.
        System.err.println("[android-resources] ERROR: " + message);
        System.exit(1);
        return new IllegalStateException(message);
    }

    static void loadFrameworkAttrs(String aapt, Path framework) throws Exception {
        // stderr is merged into stdout, and the stream is read to its end before waitFor, so the
        // process cannot block on a full pipe.
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        Pattern attr = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) { Matcher m = attr.matcher(l); if (m.find()) frameworkAttrs.add(m.group(1)); }
        }
        // Both a non-zero exit and an empty set abort the run, because with no known attributes
        // every android: attribute would be treated as unknown.
        if (p.waitFor() != 0 || frameworkAttrs.isEmpty()) fail("cannot list the attributes of " + framework);
    }

    static Path path(String key) {
        String v = opt.get(key);
        if (v == null || v.isBlank()) fail("missing argument " + key + "=...");
        return Paths.get(v);
    }

    static Path optionalDir(String key) {
        String v = opt.get(key);
        // Returns null when the value is unset, blank or not a directory. The callers then omit -S
        // or -A, and newestTime counts it as 0.
        return v == null || v.isBlank() || !Files.isDirectory(Paths.get(v)) ? null : Paths.get(v);
    }

    static List<Path> readList(Path f) throws IOException {
        List<Path> l = new ArrayList<>();
        // The file holds paths joined by the platform path separator, as
        // dependency:build-classpath writes them. A missing file gives an empty list.
        if (Files.exists(f)) for (String s : Files.readString(f).split(File.pathSeparator)) if (!s.isBlank()) l.add(Paths.get(s.trim()));
        return l;
    }

    static String fingerprint(List<Path> main, List<Path> test) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // The source launcher sets this property, so editing the program changes the stamp;
        // otherwise the program text is not hashed.
        String self = System.getProperty("jdk.launcher.sourcefile");        // this file, when run from source
        if (self != null && Files.exists(Paths.get(self))) md.update(Files.readAllBytes(Paths.get(self)));
        md.update(opt.toString().getBytes(StandardCharsets.UTF_8));
        for (List<Path> l : List.of(main, test)) {
            // The separator between the two lists means that moving an AAR from main to test-only
            // changes the digest.
            md.update((byte) '|');
            // Each AAR contributes its path, size and modification time; its contents are not
            // hashed.
            for (Path p : l) md.update((p + ":" + Files.size(p) + ":" + Files.getLastModifiedTime(p).toMillis() + ";").getBytes(StandardCharsets.UTF_8));
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (manifest == null || !Files.exists(manifest)) return null;
        // DOTALL lets [^>]* span line breaks, so a package attribute on a later line of the
        // <manifest> tag is found. The first match wins.
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static long newestTime(Path p) throws IOException {
        if (p == null || !Files.exists(p)) return 0;
        try (Stream<Path> s = Files.walk(p)) {
            // The newest modification time of any file or directory under p, found by walking the
            // whole tree; a single file yields its own time.
            return s.mapToLong(x -> x.toFile().lastModified()).max().orElse(0);
        }
    }

    static boolean allExist(Path list, Path base) throws IOException {
        // A missing list returns false, so the first run is never treated as fresh.
        if (!Files.exists(list)) return false;
        for (String s : Files.readAllLines(list)) if (!s.isBlank() && !Files.exists(base.resolve(s))) return false;
        return true;
    }

    static void deleteListed(Path list, Path base) throws IOException {
        if (!Files.exists(list)) return;
        for (String s : Files.readAllLines(list)) if (!s.isBlank()) Files.deleteIfExists(base.resolve(s));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order visits children before their parents, so each directory is already empty
        // when it is deleted.
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
        return l;
    }

    static Document parse(Path f) throws Exception {
        // The default factory is not namespace-aware, so prefixed names such as android:foo stay
        // as literal strings.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile());
    }

    static void write(Document d, Path f) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        // The identity transform reserializes the whole document in UTF-8, replacing the file's
        // previous formatting.
        try (OutputStream o = Files.newOutputStream(f)) { t.transform(new DOMSource(d), new StreamResult(o)); }
    }
}
