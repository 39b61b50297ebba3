import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step: unpacks every AAR of a folder. The classes of classes.jar and libs/*.jar go into one
 * classes folder (META-INF kept, for Kotlin's .kotlin_module files); everything else of an AAR
 * (res/, R.txt, AndroidManifest.xml, data binding logs) goes into a folder of its own name.
 * Usage: java UnpackAars.java AAR_DIR CLASSES_OUT AAR_OUT
 */
public class UnpackAars {
    /**
     * AARs are visited in directory-stream order. When two jars hold the same path, the one
     * written last wins, because of REPLACE_EXISTING.
     */
    public static void main(String[] args) throws IOException {
        Path classes = Paths.get(args[1]);
        try (var aars = Files.newDirectoryStream(Paths.get(args[0]), "*.aar")) {
            for (Path aar : aars) {
                // Gives the AAR its own folder name, e.g. "foo-1.0.aar" becomes "foo-1.0".
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path own = Paths.get(args[2], name);
                try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                    for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                        if (e.isDirectory()) continue;
                        if (e.getName().equals("classes.jar") || e.getName().matches("libs/.*\\.jar")) {
                            // The nested jar is read straight from the current entry's bytes, with
                            // no temporary file.
                            unzip(new ZipInputStream(zip), classes);
                        } else {
                            // Only the current entry is copied, because reads from a
                            // ZipInputStream stop at the end of its entry.
                            write(zip, own.resolve(e.getName()));
                        }
                    }
                }
            }
        }
    }

    /** Reads a nested jar entry by entry; does not close the outer stream. */
    private static void unzip(ZipInputStream jar, Path out) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Signature files would no longer match the merged classes, and each jar's module-info
            // would overwrite the previous one, so both are skipped.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            write(jar, out.resolve(n));
        }
    }

    private static void write(InputStream in, Path file) throws IOException {
        Files.createDirectories(file.getParent());
        Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
    }
}
