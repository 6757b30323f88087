package com.dradavia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradavia.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The start: launches the app as Android does (the manifest's App, then the launcher
 * MainActivity) and writes what the screen shows, once on the splash and once after it has
 * routed, as PNG pictures and view trees. Output folder: the START_OUT environment variable, else
 * target/start. Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        String out = System.getenv("START_OUT");
        File dir = new File(out != null ? out : "target/start").getAbsoluteFile();
        dir.mkdirs();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).create().start();
        MainActivity activity = controller.get();
        // The splash shows from the start; it routes once the activity is resumed.
        write(activity, new File(dir, "1-splash"));
        controller.postCreate(null).resume().visible();
        // The splash animates for 3.6 s before it routes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        write(activity, new File(dir, "2-screen"));
        System.out.println("StartApp: screens written to " + dir);
    }

    private static void write(MainActivity activity, File base) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(base.getPath() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder tree = new StringBuilder();
        dump(root, 0, tree);
        try (OutputStream txt = new FileOutputStream(base.getPath() + ".txt")) {
            txt.write(tree.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void dump(View view, int depth, StringBuilder tree) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            tree.append("  ");
        }
        tree.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                tree.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                tree.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            tree.append(" \"").append(((TextView) view).getText()).append('"');
        }
        tree.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, tree);
            }
        }
    }
}
