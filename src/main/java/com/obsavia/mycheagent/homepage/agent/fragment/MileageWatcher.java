/*
 * Applies edit rules to the edMileage field.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Same decimal rules as the money watchers, applied to the mileage field.
 */
class MileageWatcher implements TextWatcher {
    final CarInformationFragment fragment;

    MileageWatcher(CarInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: "1234.567" has its point at index 4 and 8-1-4 = 3 > 2, so it is cut to
        // "1234.56" with the cursor at the end.
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                // Setting text here runs the watcher again on the rewritten value, which no longer
                // triggers a change.
                fragment.edMileage.setText(s);
                fragment.edMileage.setSelection(s.length());
            }
        }
        // A lone point after trimming becomes "0.", with the cursor placed after the point.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            fragment.edMileage.setText(s);
            fragment.edMileage.setSelection(2);
        }

        // "0" followed by a digit, for example "09", is cut back to "0" with the cursor at 1,
        // while "0.9" is kept.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                fragment.edMileage.setText(s.subSequence(0, 1));
                fragment.edMileage.setSelection(1);
                return;
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
