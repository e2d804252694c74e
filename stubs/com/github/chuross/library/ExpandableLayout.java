// Stand-in for ExpandableLayout (com.github.chuross.library, not served by any registry): a FrameLayout that
// shows its content; the app only inflates it (nothing expands or collapses it), so it stays expanded.
package com.github.chuross.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
