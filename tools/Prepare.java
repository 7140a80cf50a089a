/*
 * Prepares an Android project so the app can be compiled and tested with Robolectric from the
 * command line. First it unpacks the library AARs and rewrites their resources. Then it runs aapt
 * to produce the R sources and a resource package, copies the sources to compile, and writes the
 * properties file Robolectric reads. main runs these steps in a fixed order: the AAR pass collects
 * the resource folders and manifest packages that link() takes as arguments. Each AAR is processed
 * once, guarded by a .done marker, while target/gen, target/res-app and target/src-build are
 * deleted and rebuilt on every run.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (generate-sources): java tools/Prepare.java <basedir> <all-sources>.
 * <ol>
 * <li>unpacks every AAR of target/aars, with its classes into target/classes;</li>
 * <li>makes the libraries' resources readable by Debian's aapt (v1), then links them with the app's
 *     into R (target/gen) and into target/res.apk, the resource package Robolectric reads. aapt v1
 *     has no navigation type: the graphs go in as xml resources, and R.navigation names them;</li>
 * <li>copies the sources that build into target/src-build: all of src/main/java but the files that
 *     README.md lists under "Files still out of the build", unless all-sources is true.</li>
 * </ol>
 */
public class Prepare {
    /**
     * Passed to aapt with -I so that android: resources and attributes used by the app and its
     * libraries resolve; the path is fixed, so the build expects the file there.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * The app's package: it picks which generated R.java gets R.navigation, and it is written to
     * the test config as android_custom_package.
     */
    static final String PACKAGE = "com.proyecto.sportcentinela";

    /**
     * args[0] is the project base. args[1] is optional, and anything but a case-insensitive "true"
     * keeps the README exclusions: a missing argument or "yes" gives all = false.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        boolean all = args.length > 1 && Boolean.parseBoolean(args[1]);
        Path target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        List<Path> aars;
        // Files.list throws if target/aars is missing. Sorting keeps the order of the -S folders
        // given to aapt the same on every run.
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // A library foo.aar is unpacked into target/aar/foo.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar").resolve(name);
            Path done = dir.resolve(".done");
            // The marker is created only after unzipping, class extraction and resource fixing all
            // succeeded, so a run that stopped midway redoes that AAR, overwriting the files
            // already there (REPLACE_EXISTING) rather than clearing the folder.
            if (!Files.exists(done)) {
                unzip(aar, dir, e -> true);
                // All libraries share one target/classes, so for a class present in two AARs the
                // copy unpacked last wins.
                for (Path jar : jars(dir)) unzip(jar, classes, Prepare::isClassEntry);
                if (Files.isDirectory(dir.resolve("res"))) fixResources(dir.resolve("res"));
                Files.createFile(done);
            }
            // This runs for every AAR, done or not, because resDirs and packages are rebuilt in
            // memory on each run. The package is read with a regex, so a manifest without
            // package="..." adds its res folder but no package.
            if (Files.isDirectory(dir.resolve("res"))) {
                resDirs.add(dir.resolve("res"));
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }
        link(base, target, resDirs, packages);
        copySources(base, target, all);
        writeTestConfig(base, target);
    }

    /**
     * classes.jar first, then the jars under libs in listing order; an AAR with neither gives an
     * empty list and adds no classes.
     */
    static List<Path> jars(Path dir) throws IOException {
        List<Path> out = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) out.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(out::add);
            }
        }
        return out;
    }

    /** Classes and the Kotlin module files (without them Kotlin misses top-level functions). */
    static boolean isClassEntry(String name) {
        // Everything else under META-INF, such as manifests and signatures, is left out of the
        // shared classes folder. module-info.class is dropped wherever it sits.
        if (name.startsWith("META-INF/")) return name.endsWith(".kotlin_module");
        return !name.endsWith("module-info.class");
    }

    /**
     * Copies the entries that keep accepts, creating parent folders as needed. Directory entries
     * are skipped, since the folders come from the files' parents.
     */
    static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                // An entry named like ../x normalizes to a path outside the target folder and is
                // skipped instead of written.
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * aapt v1 reads resources of API 29 and older: ids are declared as items, android attributes
     * are not given a format again, percentages are plain items, material's macros are written out
     * where they are used, and folders for API 30 and later are left out. android:lStar (API 31)
     * is dropped from the styleables; link() gives R the field under that name back.
     */
    static void fixResources(Path res) throws IOException {
        // One macro map serves every file of the folder, because a macro defined in values may be
        // used in a layout or drawable.
        Map<String, String> macros = new HashMap<>();
        List<Path> files = new ArrayList<>();
        try (Stream<Path> s = Files.list(res)) {
            for (Path sub : s.collect(Collectors.toList())) {
                // A suffix such as values-v31 gives 31 > 29, and that folder is deleted;
                // values-v21 and plain values stay. Only the direct subfolders' .xml files are
                // rewritten.
                Matcher v = Pattern.compile("-v(\\d+)$").matcher(sub.getFileName().toString());
                if (v.find() && Integer.parseInt(v.group(1)) > 29) {
                    deleteTree(sub);
                    continue;
                }
                try (Stream<Path> f = Files.list(sub)) {
                    f.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
                }
            }
        }
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            String t = Files.readString(f), o = t;
            // For example, <id name="x"/> becomes <item type="id" name="x"/>. Of the next two
            // lines, each covers one order of the format and name attributes. The percentage line
            // turns <dimen name="a">50%</dimen> into an item of type dimen.
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            t = t.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            t = t.replaceAll("<dimen name=\"([^\"]+)\">([\\d.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            t = t.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
            // Definitions are collected before they are stripped, and the uses are expanded only
            // after every file has been read, since a use can sit in a file read earlier than its
            // definition.
            Matcher m = macro.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2));
            t = macro.matcher(t).replaceAll("");
            // In layouts every @id/ reference becomes @+id/, so aapt declares an id that is
            // referenced before it is declared.
            if (f.getParent().getFileName().toString().startsWith("layout")) t = t.replace("\"@id/", "\"@+id/");
            // A file is written back only when a replacement changed it.
            if (!t.equals(o)) Files.writeString(f, t);
        }
        if (macros.isEmpty()) return;
        Pattern ref = Pattern.compile("@macro/([\\w.]+)");
        for (Path f : files) {
            String t = Files.readString(f);
            if (!t.contains("@macro/")) continue;
            // Each @macro/name is replaced by the text collected for that name. quoteReplacement
            // keeps any $ or \ in that text literal.
            Files.writeString(f, ref.matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1)))));
        }
    }

    /**
     * Runs one aapt package call. It takes the app's rewritten resources first, then every library
     * folder, with --auto-add-overlay so that a library can add resources the app lacks. -m writes
     * R.java into package folders under gen, and --extra-packages makes aapt write a further
     * R.java for each library package.
     */
    static void link(Path base, Path target, List<Path> resDirs, List<String> packages) throws Exception {
        Path gen = target.resolve("gen");
        // gen is cleared first, so R files of libraries no longer in target/aars don't stay
        // behind.
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", gen.toString(), "-F", target.resolve("res.apk").toString(),
                "-S", appResources(base, target).toString()));
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.add("--extra-packages");
        // LinkedHashSet drops repeated packages and keeps their first order: [a, b, a] gives
        // "a:b".
        cmd.add(String.join(":", new LinkedHashSet<>(packages)));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // stderr is merged into stdout, and the output is read to its end before waitFor, so aapt
        // can't stall on a full pipe.
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        // Lines beginning "nothing matches overlay" are left out of the printout; only the exit
        // code decides whether the build stops.
        String errors = out.lines().filter(l -> !l.startsWith("nothing matches overlay")).collect(Collectors.joining("\n"));
        if (!errors.isBlank()) System.out.println(errors);
        if (rc != 0) throw new IllegalStateException("aapt failed");
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path r : s.filter(x -> x.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                String t = Files.readString(r);
                if (r.endsWith(PACKAGE.replace('.', '/') + "/R.java")) t = addNavigation(base, t);
                // In every R.java, a styleable index line such as "ColorStateListItem_lStar = 2;"
                // gains "ColorStateListItem_android_lStar = 2;" beside it.
                t = t.replaceAll("(public static (?:final )?int ColorStateListItem_lStar\\s*=\\s*(\\d+);)",
                        "$1\n            public static int ColorStateListItem_android_lStar = $2;");
                Files.writeString(r, t);
            }
        }
    }

    /** src/main/res, with the navigation graphs moved to xml and their references pointed there. */
    static Path appResources(Path base, Path target) throws IOException {
        // target/res-app is rebuilt on every call. A graph navigation/main.xml is copied to
        // xml/main.xml, and non-xml files are copied unchanged. In every xml file, @navigation/
        // references become @xml/, and inside graphs @id/ becomes @+id/ so that destination ids
        // are declared.
        Path from = base.resolve("src/main/res"), to = target.resolve("res-app");
        deleteTree(to);
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = from.relativize(f).toString();
                boolean graph = rel.startsWith("navigation/");
                Path dest = to.resolve(graph ? "xml/" + rel.substring("navigation/".length()) : rel);
                Files.createDirectories(dest.getParent());
                if (!rel.endsWith(".xml")) {
                    Files.copy(f, dest);
                    continue;
                }
                String t = Files.readString(f).replace("@navigation/", "@xml/");
                if (graph) t = t.replace("\"@id/", "\"@+id/");
                Files.writeString(dest, t);
            }
        }
        return to;
    }

    /** R.navigation: each graph under its own name, with the id aapt gave it as an xml resource. */
    static String addNavigation(Path base, String r) throws IOException {
        Path nav = base.resolve("src/main/res/navigation");
        if (!Files.isDirectory(nav)) return r;
        // Each field points at the xml field aapt generated: main.xml gives "public static final
        // int main = xml.main;". The nested class is inserted before the last closing brace, which
        // makes it the last member of R, and the files are sorted so the output is stable.
        StringBuilder fields = new StringBuilder("    public static final class navigation {\n");
        try (Stream<Path> s = Files.list(nav)) {
            for (Path f : s.sorted().collect(Collectors.toList())) {
                String name = f.getFileName().toString().replaceAll("\\.xml$", "");
                fields.append("        public static final int ").append(name).append(" = xml.").append(name).append(";\n");
            }
        }
        int end = r.lastIndexOf('}');
        return r.substring(0, end) + fields + "    }\n" + r.substring(end);
    }

    /** Paths under src/main/java listed as `path` in README's "Files still out of the build". */
    static List<String> outOfBuild(Path base) throws IOException {
        // Each "## " heading turns collecting on only for that section. Inside it, a line "-
        // `com/a/B.kt` reason" gives com/a/B.kt, the text between the first two backticks. Lines
        // of any other shape are ignored.
        List<String> out = new ArrayList<>();
        boolean in = false;
        for (String line : Files.readAllLines(base.resolve("README.md"))) {
            if (line.startsWith("## ")) in = line.startsWith("## Files still out of the build");
            else if (in && line.startsWith("- `")) out.add(line.substring(3, line.indexOf('`', 3)));
        }
        return out;
    }

    static void copySources(Path base, Path target, boolean all) throws IOException {
        Path src = base.resolve("src/main/java"), to = target.resolve("src-build");
        deleteTree(to);
        // With all set, the README is not read at all.
        List<String> out = all ? List.of() : outOfBuild(base);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString();
                // An entry matches one file exactly or, when it ends in "/", every file under that
                // folder; rel uses the platform's separator, so the README paths must too.
                if (out.stream().anyMatch(o -> rel.equals(o) || (o.endsWith("/") && rel.startsWith(o)))) continue;
                Path dest = to.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest);
            }
        }
    }

    static void writeTestConfig(Path base, Path target) throws IOException {
        // Robolectric reads this file from the test classpath. It points Robolectric at res.apk
        // from link(), the source manifest and the assets folder (written even when that folder
        // doesn't exist), and the package whose R it uses.
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "android_resource_apk=" + target.resolve("res.apk") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_custom_package=" + PACKAGE + "\n");
    }

    /**
     * Sorting the walked paths in reverse puts children before their parents, so each folder is
     * already empty when it is deleted; a missing path does nothing.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
