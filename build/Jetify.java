/*
 * Walks the folder tree named by the first argument and rewrites, in place, each .class file whose
 * bytes mention the old support prefix. ASM's ClassReader feeds each such class through a
 * ClassRemapper into a ClassWriter. The remapper's map turns every internal type name that starts
 * with a NAMES key into the matching new prefix plus the rest of the name. Files without the
 * prefix are never rewritten.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Rewrites the old support library's names in the classes below the given folder to their androidx
 * names, for the libraries that were built on it (what Android's Jetifier does for an app build).
 */
public class Jetify {

    /**
     * Insertion order matters because map takes the first key that matches. The ViewPager,
     * PagerAdapter and animation entries sit before the general v4/view/ prefix, so
     * android/support/v4/view/ViewPager$OnPageChangeListener becomes
     * androidx/viewpager/widget/ViewPager$OnPageChangeListener rather than landing under
     * androidx/core/view/.
     */
    private static final Map<String, String> NAMES = new LinkedHashMap<>();

    static {
        NAMES.put("android/support/annotation/", "androidx/annotation/");
        NAMES.put("android/support/v4/view/animation/", "androidx/interpolator/view/animation/");
        NAMES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        NAMES.put("android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter");
        NAMES.put("android/support/v4/util/ArrayMap", "androidx/collection/ArrayMap");
        NAMES.put("android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap");
        NAMES.put("android/support/v4/view/", "androidx/core/view/");
        NAMES.put("android/support/v4/widget/", "androidx/core/widget/");
        NAMES.put("android/support/v4/content/", "androidx/core/content/");
        NAMES.put("android/support/v7/widget/", "androidx/recyclerview/widget/");
        NAMES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        NAMES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
    }

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : NAMES.entrySet()) {
                    if (name.startsWith(e.getKey())) return e.getValue() + name.substring(e.getKey().length());
                }
                // A name with no matching prefix, such as java/lang/String, comes back unchanged.
                return name;
            }
        };
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                byte[] bytes = Files.readAllBytes(file);
                // ISO-8859-1 turns each byte into one char, so this quick text search finds the
                // prefix in the class bytes without parsing the class.
                if (!new String(bytes, StandardCharsets.ISO_8859_1).contains("android/support/")) continue;
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
