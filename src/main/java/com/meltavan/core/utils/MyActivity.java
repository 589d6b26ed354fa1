/*
 * Base activity for the app's screens: subclasses supply finId and action, which onResume runs
 * once, on the first resume only. The setIntent overloads and ItemOnClick start another activity
 * with an optional Bundle under Key.INTENT_KEY, and the transition overload also adds an optional
 * transition name under Key.EXTRA_TRANSITION. A request code of 0 means a plain start; any other
 * value starts for a result. The started screen reads these extras back with getIn and
 * AnimationEvent. Finish, which the toolbar home button also uses, calls finishAfterTransition on
 * API 22+ so the exit transition can play.
 */
package com.meltavan.core.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavan.core.R;

import java.util.ArrayList;

/**
 * 自定义Activity模板
 *
 */

public abstract class  MyActivity extends AppCompatActivity {
    public TextView search_text;
    public ImageView empty_image;
    public EditText search_edit;
    /**
     * Starts true; onResume clears it on the first call, so finId and action run once per instance
     * even when the activity is resumed again later.
     */
    public boolean one = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Subclasses look up their views here; onResume calls it just before action, so action can use
     * the bound views.
     */
    public abstract void finId();

    /**
     * Subclasses start their work here; it runs once, right after finId, on the first onResume.
     */
    public abstract void action();

    /*设置Toast*/
    public void setToast(Activity activity,String text){
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 下载动画
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static void showProgress(final Activity activity, final boolean show, final View mProgressView, final View mLoginFormView) {
        // Below HONEYCOMB_MR2 the views only switch visibility, with no fade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Both views use the platform's short animation duration, so the cross-fade runs in
            // step.
            final int shortAnimTime = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);
            // Either view may be null and is then skipped; MainActivity passes null for the form
            // view.
            if (mLoginFormView!=null){
                // With show false the form becomes VISIBLE at once and fades from its current
                // alpha to 1; with show true it is already GONE while its alpha goes to 0.
                mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
                mLoginFormView.animate()
                        .alpha(show ? 0.0f : 1.0f)
                        .setDuration(shortAnimTime).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Sets the final visibility again when the fade ends, so the view finishes
                        // in the state that matches show.
                        mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
                    }
                });
            }
            if (mProgressView!=null){
                // The progress view mirrors the form: VISIBLE and fading to alpha 1 when show is
                // true, GONE and fading to 0 when false.
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                mProgressView.animate()
                        .alpha(show ? 1.0f : 0.0f)
                        .setDuration(shortAnimTime).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });
            }
        } else {
            if (mLoginFormView!=null){
                mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            }

            if (mProgressView!=null){
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    /*返回按键*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.back, menu);
        // Returning true lets the inflated back menu be shown.
        return true;
    }
    /*点击事件*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            /*左上角按钮*/
            case android.R.id.home:
                // The home button closes the screen through Finish, so on API 22+ the return
                // transition can run.
                Finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 绑定动画
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public void AnimationEvent(Activity activity) {
        // Enter transitions are applied only on API 22 (LOLLIPOP_MR1) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Reads the name that the transition overload of setIntent put in the launching
            // intent; a null or unmatched name leaves the window's enter transition unchanged.
            String type = activity.getIntent().getStringExtra(Key.EXTRA_TRANSITION);
            if (type != null) {
                switch (type) {
                    case Key.TRANSITION_SLIDE_RIGHT:{
                        Transition transition = TransitionInflater.from(activity).inflateTransition(R.transition.slide_right);
                        getWindow().setEnterTransition(transition);
                        break;
                    }
                    case Key.TRANSITION_SLIDE_BOTTOM:{
                        Transition transition = TransitionInflater.from(activity).inflateTransition(R.transition.slide_bottom);
                        getWindow().setEnterTransition(transition);
                        break;
                    }
                    case Key.TRANSITION_FADE_FAST:{
                        Transition transition = TransitionInflater.from(activity).inflateTransition(R.transition.fade_fast);
                        getWindow().setEnterTransition(transition);
                        break;
                    }
                    case Key.TRANSITION_FADE_SLOW:{
                        Transition transition = TransitionInflater.from(activity).inflateTransition(R.transition.fade_slow);
                        getWindow().setEnterTransition(transition);
                        break;
                    }
                    case Key.TRANSITION_EXPLODE:{
                        Transition transition = TransitionInflater.from(activity).inflateTransition(R.transition.explode);
                        getWindow().setEnterTransition(transition);
                        break;
                    }
                    case Key.TRANSITION_EXPLODE_BOUNCE:{
                        Transition transition = TransitionInflater.from(activity).inflateTransition(R.transition.explode_bounce);
                        getWindow().setEnterTransition(transition);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 传递数据
     * @param activity 页面源
     * @param newClass 新页面
     * @param bundle 数据
     * @param  transition 动画指定
     * @param key 请求码，为0时不会进入onActivityResult
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public void setIntent(Activity activity, Class newClass, Bundle bundle, String transition, int key) {
        // Only this overload attaches a transition name and scene-transition options.
        Intent in = new Intent(activity, newClass);

        if (bundle != null)
            in.putExtra(Key.INTENT_KEY,bundle);

        if (transition!=null)
            in.putExtra(Key.EXTRA_TRANSITION,transition);


        // On API 22+ the scene-transition options let the target's enter transition, set by its
        // AnimationEvent, play on launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ActivityOptions transitionActivity = ActivityOptions.makeSceneTransitionAnimation(activity);
            // A key of 0 starts without a result; any other value is the request code. The call
            // goes through the passed activity, so that activity receives onActivityResult.
            if (key != 0)
                activity.startActivityForResult(in, key, transitionActivity.toBundle());
            else
                activity.startActivity(in, transitionActivity.toBundle());
        } else {
            if (key != 0) {
                activity.startActivityForResult(in, key);
            }else {
                activity.startActivity(in);
            }
        }
    }

    /**
     * 传递数据
     * @param activity 页面源
     * @param newClass 新页面
     * @param bundle 数据
     * @param key 请求码，为0时不会进入onActivityResult
     */
    public void setIntent(Activity activity, Class newClass, Bundle bundle, int key) {
        // The passed activity serves only as the Intent's context; this overload starts from this
        // activity, so any result comes back here, and it adds no transition name or options.
        Intent in = new Intent(activity, newClass);

        if (bundle != null)
            in.putExtra(Key.INTENT_KEY,bundle);

        // Same rule: 0 starts without a result, any other value is the request code;
        // MainActivity.setInt passes 0.
        if (key != 0) {
            startActivityForResult(in, key);
        }else {
            startActivity(in);
        }
    }

    /*获取传递的数据*/
    public Bundle getIn() {
        // Returns the Bundle that setIntent or ItemOnClick stored; it is null when the launcher
        // passed no Bundle.
        return getIntent().getBundleExtra(Key.INTENT_KEY);
    }



    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public void ItemOnClick(Activity activity,Class newClass,View view,Bundle bundle,int key) {
        Intent intent = new Intent(activity, newClass);

        if (bundle!=null)
            intent.putExtra(Key.INTENT_KEY, bundle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Pair<View, String> p1 = Pair.create(view, ViewCompat.getTransitionName(view));
            // The new screen scales up from the centre of the clicked view, starting at size 0x0;
            // for a 200x100 view it grows out of the point (100, 50).
            ActivityOptionsCompat transitionActivity = ActivityOptionsCompat.
                    makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight() / 2, 0, 0);

            // A key of 0 starts without a result; any other value is the request code.
            if (key!=0){
                startActivityForResult(intent,key,transitionActivity.toBundle());
            }else {
                startActivity(intent,transitionActivity.toBundle());
            }
        }else if (key!=0){
            startActivityForResult(intent,key);
        }else {
            startActivity(intent);
        }
    }



    /**
     * 页面开启时View动画
     * @param ViewId View的Id
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public void ViewStartUp(ArrayList<Integer> ViewId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ){
            // A null or empty list leaves the enter transition as it was.
            if (ViewId!=null && ViewId.size()!=0) {
                // One bottom Slide targets every listed view id. Setting it as the enter
                // transition replaces any transition set by AnimationEvent, and the later of the
                // two calls wins.
                Slide slide = new Slide(Gravity.BOTTOM);
                for (int i=0;i<ViewId.size();i++){
                    slide.addTarget(ViewId.get(i));
                }
                getWindow().setEnterTransition(slide);
            }
        }
    }

    /*退出*/
    public void Finish() {
        // Below API 22 the activity just finishes; on API 22+ finishAfterTransition lets the exit
        // transition play first.
        if (Build.VERSION.SDK_INT <Build.VERSION_CODES.LOLLIPOP_MR1) finish();
        else
            finishAfterTransition();
    }


    /*销毁*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /*页面获取焦点*/
    @Override
    protected void onResume() {
        super.onResume();
        // The flag keeps view binding and startup work from running again on later resumes.
        if (one) {
            one = false;
            finId();
            action();
        }
    }
}
