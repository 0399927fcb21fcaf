package com.dorritra.hujumall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.base.BaseFragment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Inflates the layout of every screen (activity or fragment) that has a ButterKnife binding and
 * binds it: a missing view or one of another type than the class binds fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyScreenLayoutHoldsTheViewsItsClassBinds() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        Path classes = Paths.get("target/classes");
        List<String> bindings;
        try (Stream<Path> files = Files.walk(classes.resolve("com/dorritra/hujumall"))) {
            bindings = files.map(p -> classes.relativize(p).toString())
                    .filter(p -> p.endsWith("_ViewBinding.class"))
                    .map(p -> p.replace('/', '.').replaceAll("\\.class$", ""))
                    .sorted().collect(Collectors.toList());
        }
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String name : bindings) {
            Class<?> target = Class.forName(name.replaceAll("_ViewBinding$", ""));
            if (!BaseActivity.class.isAssignableFrom(target) && !BaseFragment.class.isAssignableFrom(target)) {
                continue;
            }
            Object instance = target.getDeclaredConstructor().newInstance();
            int layout = instance instanceof BaseActivity
                    ? ((BaseActivity) instance).bindLayout() : ((BaseFragment) instance).bindLayout();
            try {
                View view = LayoutInflater.from(context).inflate(layout, null);
                Class.forName(name).getConstructor(target, View.class).newInstance(instance, view);
                bound++;
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(target.getSimpleName() + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue("screens bound: " + bound, bound > 100);
    }
}
