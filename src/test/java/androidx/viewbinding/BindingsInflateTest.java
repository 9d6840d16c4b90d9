package androidx.viewbinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Every compiled ViewBinding inflates its layout through its own static inflate method and binds
 * every view it requires (bind throws when a view is missing or of another type). The bindings
 * are found by scanning the compiled classes; each failing one is reported by name.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<Class<?>> bindings = findBindings();
        assertTrue("no binding classes found", bindings.size() > 100);
        List<String> failures = new ArrayList<>();
        for (Class<?> binding : bindings) {
            try {
                ViewBinding result = inflate(binding, inflater, context);
                assertNotNull("getRoot() is null", result.getRoot());
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(binding.getName() + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    private static ViewBinding inflate(Class<?> binding, LayoutInflater inflater, Context context) throws Exception {
        try {
            Method m = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (ViewBinding) m.invoke(null, inflater, null, false);
        } catch (NoSuchMethodException e) {
            try {
                // A <merge> layout inflates into the parent it is given.
                Method m = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                return (ViewBinding) m.invoke(null, inflater, new FrameLayout(context));
            } catch (NoSuchMethodException bindOnly) {
                // A binding whose callers only bind: its layout is named after it.
                String layout = binding.getSimpleName().replaceAll("Binding$", "")
                        .replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(java.util.Locale.ROOT);
                int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
                Method m = binding.getMethod("bind", android.view.View.class);
                return (ViewBinding) m.invoke(null, inflater.inflate(id, null, false));
            }
        }
    }

    /** The classes implementing ViewBinding in the directory that holds the compiled app. */
    private static List<Class<?>> findBindings() throws Exception {
        ClassLoader loader = BindingsInflateTest.class.getClassLoader();
        // The folder of ViewBinding.class, two levels up, is the root of the compiled classes.
        Path root = Paths.get(loader.getResource("androidx/viewbinding/ViewBinding.class").toURI()).getParent().getParent().getParent();
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : files.filter(f -> f.toString().endsWith("Binding.class") && !f.toString().contains("$"))
                    .collect(Collectors.toList())) {
                String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Class<?> c = Class.forName(name, false, loader);
                if (ViewBinding.class.isAssignableFrom(c) && !c.isInterface() && !Modifier.isAbstract(c.getModifiers())) {
                    found.add(c);
                }
            }
        }
        return found;
    }
}
