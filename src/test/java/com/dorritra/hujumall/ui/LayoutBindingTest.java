package com.dorritra.hujumall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.base.BaseFragment;

import java.lang.reflect.Field;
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
 * binds it: a missing view or one of another type than the class binds fails here, and so does a
 * control that the class listens to but that shows no picture or word (a user can't see or tap it).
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
        List<String> blank = new ArrayList<>();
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
                String source = new String(Files.readAllBytes(
                        Paths.get("src/main/java", target.getName().replace('.', '/') + ".java")));
                blankControls(view, instance, source, blank);
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(target.getSimpleName() + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue("screens bound: " + bound, bound > 100);
        assertEquals(String.join("\n", blank), 0, blank.size());
    }

    /**
     * Adds each control in the view that is not gone, that the screen listens to and that shows
     * nothing, unless the screen's code gives it a picture or a word.
     */
    private static void blankControls(View view, Object screen, String source, List<String> blank)
            throws IllegalAccessException {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        if (view.hasOnClickListeners() && !showsSomething(view, screen, source)) {
            blank.add(screen.getClass().getSimpleName() + ": " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                blankControls(((ViewGroup) view).getChildAt(i), screen, source, blank);
            }
        }
    }

    /** The view is a field of the screen that the screen's code sets a text or picture on. */
    private static boolean filledByCode(View view, Object screen, String source) throws IllegalAccessException {
        for (Field field : screen.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            String name = field.getName();
            if (field.get(screen) == view && (source.contains(name + ".setText(")
                    || source.contains(name + ".setImage") || source.contains("into(" + name + ")"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * An ImageView with a drawable, a TextView with a text or hint, a view the screen's code fills,
     * or a group holding one.
     */
    private static boolean showsSomething(View view, Object screen, String source) throws IllegalAccessException {
        if (filledByCode(view, screen, source)) {
            return true;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) view).getChildAt(i), screen, source)) {
                    return true;
                }
            }
        }
        return false;
    }
}
