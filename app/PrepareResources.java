/*
 * main runs as one script whose stages hand files on through TARGET: the app's res is mirrored
 * into target/res with data-binding layouts processed, binding base classes are generated from the
 * layout info written meanwhile, library res is copied under target/aar-res, aapt turns all of it
 * into R.java, R.txt and resources.ap_, and the app's R.txt then feeds one R source per library
 * package. Layout info must be on disk before BaseDataBinder reads it, and R.txt exists only once
 * aapt has exited with 0.
 */
import android.databinding.tool.BaseDataBinder;
import android.databinding.tool.DataBindingBuilder;
import android.databinding.tool.LayoutXmlProcessor;
import android.databinding.tool.store.LayoutInfoInput;
import android.databinding.tool.util.RelativizableFile;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step in place of the Android Gradle plugin: data binding layout processing and base
 * classes, aapt (v1) for R and the resource apk that Robolectric loads, an R class for each
 * library package holding that library's symbols with the app's ids, and Robolectric's
 * test_config.properties.
 * Usage: java PrepareResources.java REPO_ROOT TARGET AAR_DIR FRAMEWORK_RES PACKAGE
 */
public class PrepareResources {
    public static void main(String[] args) throws Exception {
        Path main = Paths.get(args[0], "src", "main"), target = Paths.get(args[1]), aars = Paths.get(args[2]);
        String pkg = args[4];
        Path res = target.resolve("res"), gen = target.resolve("generated-sources/r"), db = target.resolve("databinding");
        // Shared folder: writeLayoutInfoFiles fills it after the copy loop, and BaseDataBinder
        // reads it back as its layout info input.
        File layoutInfo = db.resolve("layout-info").toFile();

        // Data binding: strip the <layout> files for aapt and record their layout info.
        LayoutXmlProcessor processor = new LayoutXmlProcessor(pkg,
                new DataBindingBuilder.GradleFileWriter(target.resolve("generated-sources/databinding").toString()), f -> f, true);
        for (Path in : files(main.resolve("res"))) {
            Path out = res.resolve(main.resolve("res").relativize(in));
            Files.createDirectories(out.getParent());
            // Tests the parent folder's name, so layout-land and other qualified layout folders
            // count too; when processSingleFile returns false the file is copied as it is.
            boolean layout = out.getParent().getFileName().toString().startsWith("layout");
            if (!layout || !processor.processSingleFile(RelativizableFile.fromAbsoluteFile(in.toFile(), null), out.toFile(), false, true)) {
                Files.copy(in, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
        processor.writeLayoutInfoFiles(layoutInfo);
        Files.createDirectories(db.resolve("log"));
        Files.createDirectories(db.resolve("class-log"));
        // Takes the first entry of AAR_DIR whose name starts with the prefix; if none does,
        // orElseThrow stops the build here.
        Path adapters = only(aars, "databinding-adapters-");
        new BaseDataBinder(new LayoutInfoInput(new LayoutInfoInput.Args(List.of(), List.of(), layoutInfo,
                List.of(adapters.resolve("data-binding-base-class-log").toFile()), db.resolve("class-log").toFile(),
                db.resolve("log").toFile(), pkg, false, null, true, false, true)), null)
                .generateAll(new DataBindingBuilder.GradleFileWriter(target.resolve("generated-sources/databinding").toString()));

        // aapt v1 rejects some of the libraries' syntax: rewrite copies of their resources.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", main.resolve("AndroidManifest.xml").toString(), "-I", args[3], "-S", res.toString()));
        Map<Path, String> libraries = new TreeMap<>();
        try (Stream<Path> dirs = Files.list(aars)) {
            // Sorted so libraries are copied and handed to aapt in the same order on every run.
            for (Path aar : (Iterable<Path>) dirs.sorted()::iterator) {
                if (Files.isDirectory(aar.resolve("res"))) {
                    Path copy = target.resolve("aar-res").resolve(aar.getFileName());
                    for (Path in : files(aar.resolve("res"))) {
                        Path out = copy.resolve(aar.resolve("res").relativize(in));
                        Files.createDirectories(out.getParent());
                        String dir = out.getParent().getFileName().toString();
                        if (in.toString().endsWith(".xml") && (dir.startsWith("values") || dir.startsWith("layout"))) {
                            Files.writeString(out, rewrite(Files.readString(in)));
                        } else {
                            Files.copy(in, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                    aapt.addAll(List.of("-S", copy.toString()));
                }
                // A library's package is the first package="…" in its manifest; a library whose
                // package equals the app's gets no R here, since aapt's -J output already holds
                // the app's R.
                if (Files.exists(aar.resolve("R.txt")) && Files.exists(aar.resolve("AndroidManifest.xml"))) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
                    if (m.find() && !m.group(1).equals(pkg)) libraries.put(aar, m.group(1));
                }
            }
        }
        Files.createDirectories(gen);
        aapt.addAll(List.of("-A", main.resolve("assets").toString(), "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--output-text-symbols", target.toString()));
        Process p = new ProcessBuilder(aapt).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // One R per library package: the library's own symbols, with the ids of the app's table.
        Map<String, String> ids = new HashMap<>();
        // R.txt lines read type, kind, name, value, e.g. int string app_name 0x7f0b0001 or int[]
        // styleable Foo { 0x1, 0x2 }; the split limit of 4 keeps an array's spaced value whole in
        // f[3], and the key is kind plus name.
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            ids.put(f[1] + " " + f[2], line);
        }
        Map<String, Map<String, StringBuilder>> byPackage = new TreeMap<>();
        java.util.Set<String> written = new java.util.HashSet<>();
        for (var library : libraries.entrySet()) {
            Map<String, StringBuilder> classes = byPackage.computeIfAbsent(library.getValue(), k -> new TreeMap<>());
            for (String line : Files.readAllLines(library.getKey().resolve("R.txt"))) {
                String[] f = line.split(" ", 4);
                String app = f.length < 4 ? null : ids.get(f[1] + " " + f[2]);
                // The bucket is made before the skip, so a kind whose symbols are all dropped
                // still yields an empty nested class.
                StringBuilder body = classes.computeIfAbsent(f.length < 4 ? "" : f[1], k -> new StringBuilder());
                // Drops symbols absent from the app's table and repeats of one package, kind and
                // name, such as when two libraries share a package.
                if (app == null || !written.add(library.getValue() + " " + f[1] + " " + f[2])) continue;
                String[] a = app.split(" ", 4);
                // Built from the app's line, not the library's: int string app_name 0x7f0b0001
                // becomes public static final int app_name = 0x7f0b0001; and { 0x1, 0x2 } becomes
                // new int[] { 0x1, 0x2 }, so library code sees the ids in resources.ap_.
                body.append("        public static final ").append(a[0]).append(' ').append(a[2]).append(" = ")
                        .append(a[3].replace("{", "new int[] {")).append(";\n");
            }
        }
        for (var e : byPackage.entrySet()) {
            StringBuilder java = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            e.getValue().forEach((type, body) -> {
                // The empty kind gathers lines with fewer than four fields and is left out.
                if (!type.isEmpty()) java.append("    public static final class ").append(type).append(" {\n").append(body).append("    }\n");
            });
            Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.append("}\n"));
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + main.resolve("AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath()
                + "\nandroid_custom_package=" + pkg + "\n");
    }

    private static String rewrite(String xml) {
        return xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                .replace("\"@id/", "\"@+id/");
    }

    /**
     * Regular files below dir in sorted path order; a missing dir makes Files.walk throw.
     */
    private static List<Path> files(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).sorted().toList();
        }
    }

    private static Path only(Path dir, String prefix) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(d -> d.getFileName().toString().startsWith(prefix)).findFirst().orElseThrow();
        }
    }
}
