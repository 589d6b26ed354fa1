/*
 * Walks the app under Robolectric from its launcher activity to the web login against a local
 * EduService, printing each screen. It also provides the waiting helpers the other tests use. The
 * server version, the APK file and the dialog answer come from the version, apk and press system
 * properties.
 */
package com.meltavan.xdparent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.meltavan.xdparent.service.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import eduservice.EduService;

/**
 * 启动App：Robolectric扮演Android，对着edu服务替身从启动页走到网页登录，逐屏打印。
 * mvn test -Dtest=Start -Dversion=2 -Dapk=文件 -Dpress=是
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /*让主线程空转，直到done成立（最多10秒）*/
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms, i.e. 10 seconds; each round idles the main looper so that
        // replies posted to the main thread get run. On timeout it just returns and leaves the
        // check to the caller.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /*等到启动了count个Intent，页面的在前，安装的在后*/
    public static List<Intent> started(Application app, int count) throws InterruptedException {
        List<Intent> intents = new ArrayList<>();
        waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so every intent is gathered
            // into the list across rounds.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
                intents.add(i);
            return intents.size() >= count;
        });
        // false sorts before true, so intents with a component (Web) come first and the install
        // intent, which has none, comes last; the sort keeps the order otherwise.
        intents.sort(Comparator.comparing(i -> i.getComponent() == null));
        return intents;
    }

    private static Activity open(Intent intent) throws Exception {
        // Builds the activity named by the intent's component and runs it through setup.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        // Defaults are version 1, which matches AppTest's installed versionCode of 1 and so gives
        // no dialog, and pom.xml as the file.
        EduService edu = new EduService(Integer.getInteger("version", 1), new File(System.getProperty("apk", "pom.xml")));
        Url.service = edu.url();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("启动: " + open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        // peek leaves the intent in place for started below.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null || shadowOf(app).peekNextStartedActivity() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Presses 是 only when a dialog exists and -Dpress=是 is given; otherwise it presses 否.
        boolean yes = dialog != null && "是".equals(System.getProperty("press"));
        if (dialog != null) {
            System.out.println("对话框: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage() + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                    + "] [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]，按下: " + (yes ? "是" : "否"));
            dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        }
        // Pressing 是 adds the install intent as a second intent.
        List<Intent> intents = started(app, yes ? 2 : 1);
        if (yes) {
            Intent install = intents.get(1);
            System.out.println("下载: " + new File(install.getData().getPath()).length() + " 字节，安装: " + install.getData() + " " + install.getType());
        }
        Activity web = open(intents.get(0));
        System.out.println("网页: " + web + " 载入 " + shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        edu.stop();
    }
}
