/*
 * Runs MainActivity under Robolectric against a local EduService and checks the startup path. An
 * equal server version opens Web at once, and a higher one shows the update dialog. Pressing 否
 * opens Web, while 是 also downloads the APK and starts its install. An unreachable service still
 * opens Web. Each test sets the server version through start and gathers the started intents with
 * Start.started.
 */
package com.meltavan.xdparent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.meltavan.core.start.AppApplication;
import com.meltavan.core.utils.Download;
import com.meltavan.core.utils.Key;
import com.meltavan.core.utils.MyFile;
import com.meltavan.xdparent.activity.MainActivity;
import com.meltavan.xdparent.activity.Web;
import com.meltavan.xdparent.service.Url;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import eduservice.EduService;

/**
 * 启动、检查更新、更新提示和下载（经MainActivity，对着edu服务替身）
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Content of the served APK, compared byte for byte after the download.
     */
    private final byte[] bytes = {1, 2, 3};
    private EduService edu;

    /**
     * Serves a temp APK and the given latest version, and points Url.service at this server before
     * the activity is built so that its update check reaches it. The installed versionCode is 1,
     * so 1 means no update and 2 means a newer version.
     */
    private MainActivity start(int versionNo) throws Exception {
        File apk = File.createTempFile("new", ".apk");
        Files.write(apk.toPath(), bytes);
        edu = new EduService(versionNo, apk);
        Url.service = edu.url();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        if (edu != null)
            edu.stop();
    }

    /**
     * The Web intent must name the Web class and carry the login address Url.service + Url.parent
     * under "URL" in the Key.INTENT_KEY bundle.
     */
    private void assertWeb(Intent intent) {
        assertEquals(Web.class.getName(), intent.getComponent().getClassName());
        assertEquals(Url.service + Url.parent, intent.getBundleExtra(Key.INTENT_KEY).getString("URL"));
    }

    private AlertDialog dialog() throws InterruptedException {
        // The dialog appears only after the update reply is delivered on the main looper, so the
        // test waits for it.
        Start.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("更新提示", shadowOf(dialog).getTitle());
        assertEquals("检查到有新版，是否更新？", shadowOf(dialog).getMessage());
        assertEquals("是", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("否", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        return dialog;
    }

    @Test
    public void installedVersionOpensWebAtOnce() throws Exception {
        MainActivity main = start(1);
        assertTrue(app instanceof MyApplication);
        assertEquals(1, AppApplication.ver);
        // Right after setup, the progress view is visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.internet_progress).getVisibility());
        // Server version 1 equals ver 1, so Web opens and no dialog is shown.
        assertWeb(Start.started(app, 1).get(0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerVersionNoOpensWeb() throws Exception {
        start(2);
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertWeb(Start.started(app, 1).get(0));
    }

    @Test
    public void newerVersionYesDownloadsAndInstalls() throws Exception {
        start(2);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Start.started puts the Web intent first and the component-less install intent second.
        List<Intent> intents = Start.started(app, 2);
        assertWeb(intents.get(0));
        Intent install = intents.get(1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File file = new File(install.getData().getPath());
        // The file is saved beside MyFile.setCacheFile() and holds the served bytes 1, 2, 3.
        assertEquals(MyFile.setCacheFile().getParentFile(), file.getParentFile());
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        /*下载失败不安装*/
        new Download().UpDataing(app, edu.url() + "/download/none.apk");
        assertTrue(Start.started(app, 1).isEmpty());
    }

    @Test
    public void unreachableServiceOpensWeb() throws Exception {
        // Nothing listens on port 1, so the connection fails, and the failure path must still open
        // Web.
        Url.service = "http://127.0.0.1:1";
        Robolectric.buildActivity(MainActivity.class).setup();
        assertWeb(Start.started(app, 1).get(0));
    }
}
