/*
 * Stand-in for appcompat-v7's AppCompatActivity, which no registry serves.
 * The screens draw their own title bar, so it adds nothing to support-v4's FragmentActivity.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
