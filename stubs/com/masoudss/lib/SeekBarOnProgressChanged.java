// Stand-in for WaveformSeekBar (com.masoudss.lib, not served by any registry): told when the progress changes.
package com.masoudss.lib;

public interface SeekBarOnProgressChanged {
    void onProgressChanged(WaveformSeekBar waveformSeekBar, int progress, boolean fromUser);
}
