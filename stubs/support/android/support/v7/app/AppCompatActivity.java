package android.support.v7.app;

import android.app.Activity;

/**
 * 支持库 AppCompatActivity 的替身（stubs/）：仓库里没有支持库，全部交给框架的 Activity
 */
public class AppCompatActivity extends Activity {
}
