/*
 * Binds the views of EntranceSelectActivity. The constructor finds the company and person buttons
 * and the welcome layout in the source view, stores them in the activity's fields, and attaches
 * listeners that forward clicks to onClick. findRequiredView fails when an id is missing, and its
 * description string names the affected field. unbind clears the fields and listeners, and a
 * second call throws IllegalStateException.
 */
package com.obsavia.mycheagent.splash;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;

public class EntranceSelectActivity_ViewBinding<T extends EntranceSelectActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove the click listeners after the activity's fields have been nulled.
     */
    private View companyView;
    private View personView;

    public EntranceSelectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.company, "field 'mCompany' and method 'onClick'");
        target.mCompany = Utils.castView(view, R.id.company, "field 'mCompany'", Button.class);
        companyView = view;
        view.setOnClickListener(new CompanyButtonClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.person, "field 'mPerson' and method 'onClick'");
        target.mPerson = Utils.castView(view, R.id.person, "field 'mPerson'", Button.class);
        personView = view;
        view.setOnClickListener(new PersonButtonClickListener(this,target));

        target.mWelcomeLl = Utils.findRequiredViewAsType(source, R.id.welcome_ll, "field 'mWelcomeLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCompany = null;
        target.mPerson = null;
        target.mWelcomeLl = null;

        companyView.setOnClickListener(null);
        companyView = null;
        personView.setOnClickListener(null);
        personView = null;

        this.target = null;
    }
}
