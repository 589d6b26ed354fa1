/*
 * Runs MyService request types 0, 1 and 2 against a local EduService. Type 0 sends the platform in
 * the query string, and types 1 and 2 send it in the form map. The server answers the parent
 * platform with versionNo 3 and the teacher platform with 404, which must arrive as onFailure.
 */
package com.meltavan.xdparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltavan.xdparent.activity.MainActivity;
import com.meltavan.xdparent.api.JsonData;
import com.meltavan.xdparent.service.MyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import eduservice.EduService;

/**
 * MyService的三种请求（对着edu服务替身）
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    /*返回依次收到的onStart、onSuccess的版本号或onFailure的错误*/
    private List<Object> call(int type, String url, Map<String, String> map) throws Exception {
        // Collects "start" and then either the versionNo or the Throwable, in order of arrival.
        final List<Object> events = new ArrayList<>();
        // Constructing MyService is enough to send the request; the anonymous subclass only
        // records the hooks.
        new MyService(Robolectric.buildActivity(MainActivity.class).create().get(), type, url, map) {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onSuccess(JsonData result) {
                events.add(result.getData().get(0).getVersionNo());
            }

            @Override
            public void onFailure(Throwable throwable) {
                events.add(throwable);
            }
        };
        // Waits for the hook that follows onStart; on timeout the list is shorter and the caller's
        // assertions fail.
        Start.waitFor(() -> events.size() == 2);
        return events;
    }

    @Test
    public void everyTypeSendsItsFieldsAndReadsTheReply() throws Exception {
        // pom.xml only fills the apk slot; nothing is downloaded here.
        EduService edu = new EduService(3, new File("pom.xml"));
        String update = edu.url() + "/meltavan-edu-service/util/update";
        Map<String, String> parent = Collections.singletonMap("platform", "Android-parent");
        Map<String, String> teacher = Collections.singletonMap("platform", "Android-teacher");
        assertEquals(Arrays.asList("start", 3), call(0, update + "?platform=Android-parent", null));
        assertTrue(call(0, update + "?platform=Android-teacher", null).get(1) instanceof Throwable);
        for (int type = 1; type <= 2; type++) {
            assertEquals(Arrays.asList("start", 3), call(type, update, parent));
            assertTrue(call(type, update, teacher).get(1) instanceof Throwable);
        }
        edu.stop();
    }
}
