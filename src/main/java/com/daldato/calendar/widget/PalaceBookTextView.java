/*
 * Adds nothing to TextView; having only the (Context, AttributeSet) constructor, it is created
 * from a layout.
 */
package com.daldato.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The almanac's headline text. */
public class PalaceBookTextView extends TextView {

    public PalaceBookTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
