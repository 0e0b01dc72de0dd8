// Stands in for com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar (not served): a plain
// horizontal progress bar; the app calls only setMax and setProgress, which ProgressBar has.
package com.sasank.roundedhorizontalprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundedHorizontalProgressBar extends ProgressBar {

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
