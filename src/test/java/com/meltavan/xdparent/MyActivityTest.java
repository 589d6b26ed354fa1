/*
 * Checks the MyActivity base through MainActivity and Web. The login page must load on the first
 * resume only. setIntent must pass on the bundle, a transition key and a request code, getIn must
 * read the bundle back, and AnimationEvent must apply the chosen transition. ItemOnClick,
 * ViewStartUp, setToast, the options menu and the home item are checked as well.
 */
package com.meltavan.xdparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.transition.Slide;
import android.transition.Transition;
import android.webkit.WebView;

import com.meltavan.core.utils.Key;
import com.meltavan.xdparent.activity.MainActivity;
import com.meltavan.xdparent.activity.Web;
import com.meltavan.xdparent.service.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Activity模板MyActivity，经MainActivity和Web
 */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    /**
     * Read when the test object is built, so it uses Url.service as it stands at that moment.
     */
    private final String login = Url.service + Url.parent;

    /**
     * Creates MainActivity without resuming it and calls setInt, which starts the Web intent; that
     * intent is then used to build and fully set up a Web.
     */
    private ActivityController<Web> web() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        main.setInt();
        return Robolectric.buildActivity(Web.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /*Web载入登录页；finId和action只在第一次onResume时执行*/
    @Test
    public void webLoadsLoginOnFirstResumeOnly() {
        ActivityController<Web> controller = web();
        WebView view = controller.get().findViewById(R.id.web);
        assertEquals(login, shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // Replace the page, then pause and resume: if action ran again, the login URL would be
        // reloaded and the check below would fail.
        view.loadUrl("about:blank");
        controller.pause().resume();
        assertEquals("about:blank", shadowOf(view).getLastLoadedUrl());
    }

    /**
     * Summarises a transition: a Slide gives its edge as a Gravity value (5 right, 80 bottom), and
     * any other transition gives its duration, where -1 means unset; the interpolator, or null,
     * follows. E.g. an Explode with a BounceInterpolator gives "Explode -1
     * android.view.animation.BounceInterpolator@" plus a hash, hence the startsWith check.
     */
    private static String describe(Transition t) {
        Object detail = t instanceof Slide ? ((Slide) t).getSlideEdge() : t.getDuration();
        return t.getClass().getSimpleName() + " " + detail + " " + t.getInterpolator();
    }

    /*setIntent带上数据、动画和请求码，getIn取回数据，AnimationEvent设上动画*/
    @Test
    public void setIntentGetInAndAnimationEvent() {
        Web from = web().get();
        String[] keys = {Key.TRANSITION_SLIDE_RIGHT, Key.TRANSITION_SLIDE_BOTTOM, Key.TRANSITION_FADE_FAST,
                Key.TRANSITION_FADE_SLOW, Key.TRANSITION_EXPLODE, Key.TRANSITION_EXPLODE_BOUNCE};
        String[] expected = {"Slide 5 null", "Slide 80 null", "Fade 150 null", "Fade 600 null", "Explode -1 null", "Explode -1 android.view.animation.BounceInterpolator"};
        for (int k = 0; k < keys.length; k++) {
            // The request code 7 must come back on the recorded intent, and the bundle from getIn
            // must reach the new Web with the same URL.
            from.setIntent(from, Web.class, from.getIn(), keys[k], 7);
            ShadowActivity.IntentForResult sent = shadowOf(from).getNextStartedActivityForResult();
            assertEquals(7, sent.requestCode);
            Web to = Robolectric.buildActivity(Web.class, sent.intent).setup().get();
            assertEquals(login, to.getIn().getString("URL"));
            // AnimationEvent must set the enter transition that matches keys[k].
            to.AnimationEvent(to);
            assertTrue(describe(to.getWindow().getEnterTransition()).startsWith(expected[k]));
        }
    }

    /*ItemOnClick、ViewStartUp、setToast、菜单和左上角返回*/
    @Test
    public void itemOnClickViewStartUpToastAndHome() {
        Web web = web().get();
        // ItemOnClick must start Web with the given bundle.
        web.ItemOnClick(web, Web.class, web.findViewById(R.id.web), web.getIn(), 0);
        assertEquals(login, shadowOf(web).getNextStartedActivity().getBundleExtra(Key.INTENT_KEY).getString("URL"));
        // ViewStartUp must set a Slide enter transition aimed only at the listed view ids.
        web.ViewStartUp(new ArrayList<>(Arrays.asList(R.id.web)));
        Transition slide = web.getWindow().getEnterTransition();
        assertTrue(slide instanceof Slide);
        assertEquals(Arrays.asList(R.id.web), slide.getTargetIds());
        web.setToast(web, "提示");
        assertEquals("提示", ShadowToast.getTextOfLatestToast());
        // The menu must be accepted, and the home item, the top-left back arrow, must finish the
        // activity.
        assertTrue(web.onCreateOptionsMenu(new RoboMenu(web)));
        web.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(web.isFinishing());
    }
}
