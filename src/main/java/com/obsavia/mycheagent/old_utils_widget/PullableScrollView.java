/*
 * ScrollView subclass with no added behaviour. Its three constructors forward to the matching
 * ScrollView constructors, so it can be built in code or inflated from XML, with or without a
 * default style.
 */
package com.obsavia.mycheagent.old_utils_widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullableScrollView extends ScrollView{

	public PullableScrollView(Context context) {
		super(context);
	}
	
	public PullableScrollView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}
	
	public PullableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
