/*
 * Forces a measure and layout pass at a fixed 480 by 4800 size, so the list's rows exist as child
 * views that a test can count and read.
 */
package com.minevo.speed.meter.video.speed.meter;

import android.view.View;
import android.view.ViewGroup;

/** The rows a list shows, once laid out on a screen tall enough for all rows of a test. */
final class ListRows {
    private ListRows() {
    }

    static ViewGroup of(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4800);
        return (ViewGroup) list;
    }
}
