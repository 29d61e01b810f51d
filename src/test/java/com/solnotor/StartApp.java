package com.solnotor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnotor.manager.AppConfig;
import com.solnotor.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

/**
 * The app's start (README): runs the server stand-in and points the app at it, launches the app
 * from its launcher intent, lets it go where it goes and its first requests be answered,
 * prints the activity that shows and its visible texts, and saves a screenshot. The app's
 * preferences are kept in target/start-prefs.json between starts, so the first start shows the
 * guide and later ones the main screen; `mvn clean` starts afresh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static final File PREFS = new File("target/start-prefs.json");
    private static final File SCREENSHOT = new File("target/start-screen.png");

    @Test
    public void start() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(AppConfig.DEFAULT_SP_NAME, 0);
        restore(prefs);
        AppServer server = new AppServer(0);
        server.start();
        System.setProperty("solnotor.server", server.url());

        ServerStandIn.watchRequests();
        Activity activity = AppDriver.launch();
        ServerStandIn.settle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Showing: " + activity.getClass().getName());
        for (String text : AppDriver.visibleTexts(root)) {
            System.out.println("  " + text);
        }
        screenshot(root);
        System.out.println("Screenshot: " + SCREENSHOT.getAbsolutePath());

        try (Writer out = new FileWriter(PREFS)) {
            new Gson().toJson(prefs.getAll(), out);
        }
        server.stop();
    }

    private void restore(SharedPreferences prefs) throws IOException {
        if (!PREFS.exists()) {
            return;
        }
        Map<String, Object> values;
        try (Reader in = new FileReader(PREFS)) {
            values = new Gson().fromJson(in, new TypeToken<Map<String, Object>>() { }.getType());
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, Object> value : values.entrySet()) {
            if (value.getValue() instanceof Boolean) {
                editor.putBoolean(value.getKey(), (Boolean) value.getValue());
            } else if (value.getValue() instanceof Number) {
                editor.putInt(value.getKey(), ((Number) value.getValue()).intValue());
            } else {
                editor.putString(value.getKey(), (String) value.getValue());
            }
        }
        editor.commit();
    }

    private void screenshot(View root) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(SCREENSHOT)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
