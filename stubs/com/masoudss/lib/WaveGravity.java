// Stand-in for WaveformSeekBar (com.masoudss.lib, not served by any registry): where the bars stand in the view.
package com.masoudss.lib;

public enum WaveGravity {
    CENTER, BOTTOM
}
