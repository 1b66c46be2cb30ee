/*
 * Binds the pager and action text view of GuideActivity from the source view, failing if either id
 * is absent or of the wrong type. unbind nulls both fields and the stored target, and a second
 * call throws IllegalStateException. No listeners are set here, because GuideActivity attaches its
 * own in initViewPager.
 */
package com.obsavia.mycheagent.splash;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
    protected T target;


    public GuideActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tvDo = Utils.findRequiredViewAsType(source, R.id.tv_do, "field 'tvDo'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;
        target.tvDo = null;


        this.target = null;
    }
}
