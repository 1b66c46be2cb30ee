package com.obsavia.mycheagent.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.obsavia.mycheagent.application.MyApplication;

public class TextHighlighter {
    /**
     * Colors from the first match of key through to the end of the trimmed text. If key is absent,
     * the text is shown uncoloured. wordColor is a resource id.
     */
    public static void highlightText(TextView tv, String key, int wordColor) {
        String text = tv.getText().toString().trim();
        SpannableString ss = new SpannableString(text);
        int color = MyApplication.getContext().getResources().getColor(wordColor);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        int startPosition = text.indexOf(key);
        if (startPosition >= 0) {
            ss.setSpan(span, startPosition, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(ss);
        tv.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
    }
}
