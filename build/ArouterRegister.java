// Does what the arouter-register Gradle plugin does to an Android build: writes the registration of
// every generated ARouter table (Root, Providers, Interceptors) into LogisticsCenter.loadRouterMap().
// Usage: java -cp asm.jar build/ArouterRegister.java ARROUTER_API_CLASSES_JAR CLASSES_DIR
// With "jetify IN_JAR OUT_JAR" it does what Android's jetifier does to arouter-compiler: its
// support-library class names become their AndroidX names. The register step also makes the
// arouter-api classes in CLASSES_DIR use AndroidX, as the jetifier does to that AAR.
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class ArouterRegister {
    /**
     * Internal name of the class that receives the register calls; with ".class" appended it is
     * both the entry read from the arouter-api jar and the file written under CLASSES_DIR.
     */
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    public static void main(String[] args) throws Exception {
        // A first argument of "jetify" rewrites the jar args[1] into args[2] and skips both
        // registration and the class-directory rewrite.
        if (args[0].equals("jetify")) {
            jetify(args[1], args[2]);
            return;
        }
        File classes = new File(args[1]);
        List<String> tables = new ArrayList<>();
        // Only direct children of the routes package are scanned; a missing directory gives null,
        // so no tables are found and loadRouterMap is still written back unchanged.
        File[] files = new File(classes, "com/alibaba/android/arouter/routes").listFiles();
        if (files != null) {
            for (File f : files) {
                String n = f.getName();
                if (n.startsWith("ARouter$$Root$$") || n.startsWith("ARouter$$Providers$$")
                        || n.startsWith("ARouter$$Interceptors$$")) {
                    // Drops the six characters of ".class" and adds the package, e.g.
                    // ARouter$$Root$$app.class becomes
                    // com.alibaba.android.arouter.routes.ARouter$$Root$$app; call order follows
                    // listFiles, which guarantees none.
                    tables.add("com.alibaba.android.arouter.routes." + n.substring(0, n.length() - 6));
                }
            }
        }
        byte[] original;
        // The class is read from the jar, not from CLASSES_DIR, so a second run starts from the
        // untouched class and does not insert the calls twice.
        try (ZipFile jar = new ZipFile(args[0]); InputStream in = jar.getInputStream(jar.getEntry(CENTER + ".class"))) {
            original = in.readAllBytes();
        }
        ClassReader reader = new ClassReader(original);
        // Passing the reader lets unchanged methods be copied as they are; COMPUTE_MAXS recounts
        // max stack for the pushed string, and the existing frames stay valid because each
        // inserted pair leaves the stack as it found it.
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                if (!name.equals("loadRouterMap")) {
                    return mv;
                }
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        // The calls go before every void RETURN of loadRouterMap, so each exit
                        // path registers all tables; two tables and one return add four
                        // instructions in front of it.
                        if (opcode == Opcodes.RETURN) {
                            for (String table : tables) {
                                super.visitLdcInsn(table);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }
                };
            }
        }, 0);
        File out = new File(classes, CENTER + ".class");
        // Creates the package directories when CLASSES_DIR did not hold the class yet; an existing
        // file is overwritten.
        out.getParentFile().mkdirs();
        Files.write(out.toPath(), writer.toByteArray());
        System.out.println("ARouter: registered " + tables.size() + " route tables " + tables);
        // Runs after the write, so the new LogisticsCenter is checked for support-library names
        // along with every other arouter class.
        jetifyClasses(new File(classes, "com/alibaba/android/arouter"));
    }

    /** The jetifier's names for the support-library classes that arouter-api uses. */
    static final Remapper ANDROIDX = new Remapper() {
        @Override
        public String map(String name) {
            // Checked before the general v4 app prefix, which would otherwise send these two
            // classes to androidx/fragment/app.
            if (name.equals("android/support/v4/app/ActivityCompat") || name.equals("android/support/v4/app/ActivityOptionsCompat")) {
                return "androidx/core/app/" + name.substring("android/support/v4/app/".length());
            }
            if (name.startsWith("android/support/v4/app/")) {
                // Every other v4 app class, e.g. android/support/v4/app/Fragment, becomes
                // androidx/fragment/app/Fragment.
                return "androidx/fragment/app/" + name.substring("android/support/v4/app/".length());
            }
            if (name.startsWith("android/support/annotation/")) {
                return "androidx/annotation/" + name.substring("android/support/annotation/".length());
            }
            return name;
        }
    };

    /**
     * Walks the tree depth first; a directory that lists as null is skipped without error.
     */
    static void jetifyClasses(File dir) throws Exception {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                jetifyClasses(f);
            } else if (f.getName().endsWith(".class")) {
                byte[] bytes = Files.readAllBytes(f.toPath());
                // ISO-8859-1 turns each byte into one char, so the class's name constants show up
                // as plain substrings; classes without "android/support/" stay byte for byte as
                // they were.
                if (!new String(bytes, "ISO-8859-1").contains("android/support/")) {
                    continue;
                }
                ClassReader reader = new ClassReader(bytes);
                // No reader is passed, so the class is rebuilt in full; frames and max values are
                // copied as read, which holds because renaming types changes neither.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, ANDROIDX), 0);
                Files.write(f.toPath(), writer.toByteArray());
            }
        }
    }

    /**
     * Maps dotted string constants, e.g. "android.support.v4.app.Fragment" to
     * "androidx.fragment.app.Fragment"; unlike ANDROIDX it sends every v4 app name to the fragment
     * package, and non-strings, null included, pass through.
     */
    static Object androidx(Object value) {
        if (value instanceof String && ((String) value).startsWith("android.support.v4.app.")) {
            return "androidx.fragment.app." + ((String) value).substring("android.support.v4.app.".length());
        }
        return value;
    }

    /**
     * Copies every entry in jar order; only class entries are parsed, only their field constants
     * and LDC values change, and each new entry keeps just the old name.
     */
    static void jetify(String in, String out) throws Exception {
        try (ZipFile jar = new ZipFile(in); ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(out))) {
            for (Enumeration<? extends ZipEntry> e = jar.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                byte[] bytes;
                try (InputStream is = jar.getInputStream(entry)) {
                    bytes = is.readAllBytes();
                }
                if (entry.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(bytes);
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                        @Override
                        public FieldVisitor visitField(int access, String name, String desc, String sig, Object value) {
                            return super.visitField(access, name, desc, sig, androidx(value));
                        }

                        @Override
                        public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                            return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, desc, sig, exc)) {
                                @Override
                                public void visitLdcInsn(Object value) {
                                    super.visitLdcInsn(androidx(value));
                                }
                            };
                        }
                    }, 0);
                    bytes = writer.toByteArray();
                }
                zos.putNextEntry(new ZipEntry(entry.getName()));
                zos.write(bytes);
                zos.closeEntry();
            }
        }
    }
}
