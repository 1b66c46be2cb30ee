/*
 * Writes the text chosen in an options picker straight into the TextView it was built with; index
 * callbacks do nothing.
 */
package com.obsavia.mycheagent.util;

import android.widget.TextView;

import com.obsavia.mycheagent.widget.pickerview.options.OptionsSelectListener;

final class TextViewPickerCallback implements OptionsSelectListener {

    TextViewPickerCallback(TextView textView) {
        this.textView = textView;
    }

    final TextView textView;

    @Override
    public void onTextPicked(String text) {
        // Replaces whatever the view showed before.
        textView.setText(text);
    }

    @Override
    public void onIndexPicked(int position, String text) {
    }

}
