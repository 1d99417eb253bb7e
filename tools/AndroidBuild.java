// Build step run by Maven at generate-sources (java tools/AndroidBuild.java <basedir>):
// unpacks the AARs' classes into the output folders, gathers their resources, runs Debian's
// aapt to make R and the resource apk that Robolectric reads, and writes each library's R.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        List<Path> aars = readList(target.resolve("aars.txt"));
        List<Path> testAars = readList(target.resolve("test-aars.txt"));
        testAars.removeAll(aars);
        // Test AARs already on the main list were dropped above, so each AAR's classes land only
        // once, in the main output.
        unpackClasses(aars, target.resolve("classes"), target.resolve("unpacked-main.txt"));
        unpackClasses(testAars, target.resolve("test-classes"), target.resolve("unpacked-test.txt"));
        Path resRoot = target.resolve("aar-res");
        // Emptied first so resource folders from AARs no longer listed don't stay behind and get
        // passed to aapt.
        deleteTree(resRoot);
        // Base command: -m creates package directories under -J, the FRAMEWORK apk is included
        // with -I, and --auto-add-overlay lets later -S folders add resources instead of only
        // overriding existing ones; each AAR's -S is appended in list order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-S", base.resolve("src/main/res").toString()));
        Map<String, List<String[]>> libSymbols = new LinkedHashMap<>();
        int n = 0;
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                // The two-digit index keeps folder names distinct when two AARs share a file name,
                // e.g. the first AAR "core.aar" gets "00-core".
                Path res = resRoot.resolve(String.format("%02d-", n++) + aar.getFileName().toString().replace(".aar", ""));
                if (copyRes(zip, res)) {
                    cmd.add("-S");
                    cmd.add(res.toString());
                }
                ZipEntry rtxt = zip.getEntry("R.txt");
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                if (rtxt != null && manifest != null) {
                    String m = new String(zip.getInputStream(manifest).readAllBytes(), StandardCharsets.UTF_8);
                    // The package is taken by regex from the raw manifest text, so an AAR whose
                    // manifest has no package attribute adds no symbols.
                    Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                    List<String[]> symbols = new BufferedReader(new InputStreamReader(zip.getInputStream(rtxt), StandardCharsets.UTF_8))
                            .lines().filter(l -> !l.isBlank()).map(l -> l.split(" ", 4)).collect(Collectors.toList());
                    // Symbols of AARs that share a package are merged into one list; duplicates
                    // are dropped later in writeR.
                    if (pm.find() && !symbols.isEmpty()) libSymbols.computeIfAbsent(pm.group(1), k -> new ArrayList<>()).addAll(symbols);
                }
            }
        }
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbolsDir = target.resolve("r-symbols");
        Files.createDirectories(symbolsDir);
        // -F and --output-text-symbols make aapt write the resource apk and R.txt with the app's
        // final ids, which are read back below.
        cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString(), "-J", gen.toString(),
                "--output-text-symbols", symbolsDir.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Map<String, String> values = new HashMap<>();
        // Each R.txt line such as "int string app_name 0x7f0a0001" gives the key "string app_name"
        // and value "0x7f0a0001"; with the split limit of 4, a styleable array keeps its whole "{
        // ... }" as one value.
        for (String line : Files.readAllLines(symbolsDir.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[3]);
        }
        for (Map.Entry<String, List<String[]>> lib : libSymbols.entrySet()) {
            // The app's own package is skipped; it is the package the test config below names.
            if (lib.getKey().equals("com.quavitro.azrock")) continue;
            writeR(gen, lib.getKey(), lib.getValue(), values);
        }
        // Written under test-classes so it is on the test classpath at
        // com/android/tools/test_config.properties.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=com.quavitro.azrock\n");
    }

    static List<Path> readList(Path file) throws IOException {
        List<Path> list = new ArrayList<>();
        if (!Files.exists(file)) return list;
        // Entries are split on the platform path separator, and blank pieces are ignored, so an
        // empty file yields an empty list.
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) if (!s.isBlank()) list.add(Paths.get(s));
        return list;
    }

    /** Unzips classes.jar and libs/*.jar of each AAR into out, removing what the last run unpacked. */
    static void unpackClasses(List<Path> aars, Path out, Path record) throws IOException {
        // The record lists the relative paths written last time; deleting them first removes
        // classes from AARs that were since dropped.
        if (Files.exists(record)) for (String f : Files.readAllLines(record)) Files.deleteIfExists(out.resolve(f));
        // A sorted set, so a class found in several jars is recorded once and the record is stable
        // between runs.
        Set<String> written = new TreeSet<>();
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (!name.equals("classes.jar") && !(name.startsWith("libs/") && name.endsWith(".jar"))) continue;
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            // Manifests and signatures under META-INF/ are skipped; later jars
                            // overwrite same-named classes from earlier ones.
                            if (c.isDirectory() || c.getName().startsWith("META-INF/")) continue;
                            Path dest = out.resolve(c.getName());
                            Files.createDirectories(dest.getParent());
                            Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                            written.add(c.getName());
                        }
                    }
                }
            }
        }
        Files.createDirectories(record.getParent());
        Files.write(record, written);
    }

    /** Copies an AAR's res/ with the rewrites that aapt v1 needs; false when it has none. */
    static boolean copyRes(ZipFile zip, Path dest) throws Exception {
        boolean any = false;
        for (ZipEntry e : Collections.list(zip.entries())) {
            String name = e.getName();
            if (e.isDirectory() || !name.startsWith("res/")) continue;
            String[] parts = name.split("/");
            if (parts.length != 3) continue;
            Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(parts[1]);
            // Folders qualified above API 29 are skipped: "values-v31" matches 31 and is dropped,
            // while "values-night-v29" is kept.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path out = dest.resolve(parts[1]).resolve(parts[2]);
            Files.createDirectories(out.getParent());
            byte[] data = zip.getInputStream(e).readAllBytes();
            if (name.endsWith(".xml")) {
                String xml = new String(data, StandardCharsets.UTF_8);
                if (parts[1].startsWith("values")) {
                    // Rewrites <id name="x"/> into the equivalent <item type="id" name="x"/> form.
                    xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Declarations of android: attributes lose their format, whether it comes
                    // before or after the name.
                    xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
                    // A percentage dimen such as <dimen name="w">50%</dimen> becomes an item of
                    // type dimen with format fraction.
                    xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                } else {
                    // Turns every id reference into a declaring @+id one, so an id used in a
                    // layout before it is defined still gets created.
                    xml = xml.replaceAll("\"@id/", "\"@+id/");
                    if (xml.contains("<aapt:attr")) xml = extractInline(xml, out);
                }
                data = xml.getBytes(StandardCharsets.UTF_8);
            }
            Files.write(out, data);
            any = true;
        }
        return any;
    }

    /** Moves each inline aapt:attr resource into a file of its own and refers to it instead. */
    static String extractInline(String xml, Path file) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        NodeList attrs = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
        String stem = file.getFileName().toString().replace(".xml", "");
        int count = 0;
        // The NodeList is live, so removing each attr shrinks it until the loop ends; taking the
        // last first means nested inline resources, which follow their ancestors in document
        // order, are extracted before the enclosing one is copied.
        while (attrs.getLength() > 0) {
            Element attr = (Element) attrs.item(attrs.getLength() - 1);
            Element child = null;
            for (Node c = attr.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) child = (Element) c;
            String root = child.getLocalName();
            // The root element picks the resource type: animator roots go to animator, names
            // ending in Interpolator to interpolator, anything else to drawable.
            String type = Set.of("objectAnimator", "animator", "set", "propertyValuesHolder").contains(root) ? "animator"
                    : root.endsWith("Interpolator") ? "interpolator" : "drawable";
            // Names count up per source file, e.g. "icon__inline0", "icon__inline1".
            String newName = stem + "__inline" + count++;
            Document sub = f.newDocumentBuilder().newDocument();
            Element copy = (Element) sub.importNode(child, true);
            // The copy becomes a standalone document, so it must declare the android prefix
            // itself.
            copy.setAttribute("xmlns:android", "http://schemas.android.com/apk/res/android");
            sub.appendChild(copy);
            // Strips the leading folder type to keep only its qualifiers: "drawable-v24" gives
            // "-v24", placing the file in "animator-v24" or a similar sibling folder; "layout"
            // gives none.
            String qualifiers = file.getParent().getFileName().toString().replaceFirst("^[a-z]+", "");
            Path out = file.getParent().getParent().resolve(type + qualifiers).resolve(newName + ".xml");
            Files.createDirectories(out.getParent());
            write(sub, out);
            Element parent = (Element) attr.getParentNode();
            // The aapt:attr name, e.g. "android:src", becomes a real attribute on the parent
            // pointing at the new file, like "@drawable/icon__inline0".
            parent.setAttributeNS("http://schemas.android.com/apk/res/android", attr.getAttribute("name"), "@" + type + "/" + newName);
            parent.removeChild(attr);
        }
        StringWriter w = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(w));
        return w.toString();
    }

    static void write(Document doc, Path out) throws Exception {
        try (OutputStream os = Files.newOutputStream(out)) {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(os));
        }
    }

    /** Writes a library's R with just its own symbols, valued from the app's final table. */
    static void writeR(Path gen, String pkg, List<String[]> symbols, Map<String, String> values) throws IOException {
        // A TreeMap, so the nested type classes come out sorted by name.
        Map<String, StringBuilder> types = new TreeMap<>();
        Set<String> seen = new HashSet<>();
        for (String[] s : symbols) {
            // Short lines are skipped, and a type and name pair already written is not written
            // again when merged AARs repeat it.
            if (s.length < 3 || !seen.add(s[1] + " " + s[2])) continue;
            boolean array = s[0].equals("int[]");
            // Symbols missing from the app table get 0, or an empty array for int[], so the class
            // still compiles.
            String value = values.getOrDefault(s[1] + " " + s[2], array ? "{ }" : "0");
            types.computeIfAbsent(s[1], k -> new StringBuilder())
                    .append("    public static ").append(s[0]).append(' ').append(s[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        src.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their folders, so each folder is empty when
            // deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
