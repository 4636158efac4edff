/*
 * Checks every ButterKnife view binding against the layout its screen inflates. It collects the
 * _ViewBinding classes from the main source tree and builds each binding's target screen without
 * running its lifecycle. It then inflates the layout that screen's getLayoutId returns and runs
 * the binding constructor on it. Failures are gathered rather than thrown, so one run reports
 * every broken screen.
 */
package com.norbevan.zhixin.res;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.norbevan.zhixin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Each screen's layout holds the views its ButterKnife binding needs: for every X_ViewBinding in the
 * sources, the layout X.getLayoutId() names is inflated and the binding run against it.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingLayoutsTest {

    @Test
    public void everyBindingFindsItsViewsInItsLayout() throws Exception {
        // A relative path, so the test must run with the module directory as its working
        // directory.
        Path root = Paths.get("src/main/java");
        List<String> bindings;
        try (Stream<Path> files = Files.walk(root)) {
            // Turns a path such as a/b/X_ViewBinding.java under src/main/java into the class name
            // a.b.X_ViewBinding.
            bindings = files.map(p -> root.relativize(p).toString())
                    .filter(p -> p.endsWith("_ViewBinding.java"))
                    .map(p -> p.substring(0, p.length() - ".java".length()).replace(File.separatorChar, '.'))
                    .sorted()
                    .collect(Collectors.toList());
        }
        // Requiring more than 100 makes a wrong working directory or an empty walk fail, instead
        // of passing with nothing checked.
        assertTrue("bindings found: " + bindings.size(), bindings.size() > 100);

        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String binding : bindings) {
            String targetName = binding.substring(0, binding.length() - "_ViewBinding".length());
            try {
                Class<?> target = Class.forName(targetName);
                // Activities come from buildActivity without create, fragments from their public
                // no-argument constructor; in both cases getLayoutId is called on a fresh
                // instance.
                Object screen = Activity.class.isAssignableFrom(target)
                        ? Robolectric.buildActivity(target.asSubclass(Activity.class)).get()
                        : target.asSubclass(Fragment.class).getConstructor().newInstance();
                View view = inflater.inflate(layoutId(screen), null);
                Constructor<?> ctor = Class.forName(binding).getConstructor(target, View.class);
                // The generated constructor looks up each bound view in the inflated layout, so a
                // missing or wrongly typed view throws and is recorded as a failure.
                ctor.newInstance(screen, view);
                checked++;
            } catch (Throwable e) {
                // Reflection wraps the real error in an InvocationTargetException, so its cause is
                // reported when there is one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(targetName + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertEquals(bindings.size(), checked);
    }

    private static int layoutId(Object screen) throws Exception {
        // getDeclaredMethod sees only a class's own methods, including non-public ones, so the
        // search walks up the superclasses; setAccessible allows calling a protected or private
        // getLayoutId.
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod("getLayoutId");
                m.setAccessible(true);
                return (Integer) m.invoke(screen);
            } catch (NoSuchMethodException e) {
                // declared further up
            }
        }
        throw new AssertionError("no getLayoutId in " + screen.getClass());
    }
}
