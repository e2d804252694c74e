// Stand-in for WaveformSeekBar (com.masoudss.lib, not served by any registry): a seek bar drawn as the bars of an audio waveform.
// Progress runs from 0 to 100; the bars left of it are drawn in the progress colour. Dragging on the
// view sets the progress and reports it with fromUser true; progress set from code reports false.
package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WaveformSeekBar extends View {

    private static final float MAX_PROGRESS = 100f;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private short[] sample = new short[0];
    private float progress;
    private float waveWidth;
    private float waveGap;
    private float waveMinHeight;
    private float waveCornerRadius;
    private WaveGravity waveGravity = WaveGravity.CENTER;
    private SeekBarOnProgressChanged onProgressChanged;

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML attributes for the waves are not read in this stub, since the attribute set only
        // goes to View. The library takes the wave width, gap, colours and the rest from them.
        float density = getResources().getDisplayMetrics().density;
        waveWidth = 5 * density;
        waveGap = 2 * density;
        waveMinHeight = waveWidth;
        waveCornerRadius = 2 * density;
        wavePaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.WHITE);
    }

    public void setSample(short[] sample) {
        this.sample = sample != null ? sample.clone() : new short[0];
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    private void setProgress(float progress, boolean fromUser) {
        this.progress = Math.max(0f, Math.min(MAX_PROGRESS, progress));
        invalidate();
        if (onProgressChanged != null) {
            onProgressChanged.onProgressChanged(this, (int) this.progress, fromUser);
        }
    }

    public void setOnProgressChanged(SeekBarOnProgressChanged onProgressChanged) {
        this.onProgressChanged = onProgressChanged;
    }

    public void setWaveGravity(WaveGravity waveGravity) {
        this.waveGravity = waveGravity;
        invalidate();
    }

    public void setWaveWidth(float waveWidth) {
        this.waveWidth = waveWidth;
        invalidate();
    }

    public void setWaveGap(float waveGap) {
        this.waveGap = waveGap;
        invalidate();
    }

    public void setWaveMinHeight(float waveMinHeight) {
        this.waveMinHeight = waveMinHeight;
        invalidate();
    }

    public void setWaveCornerRadius(float waveCornerRadius) {
        this.waveCornerRadius = waveCornerRadius;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (sample.length == 0 || width <= 0 || height <= 0) {
            return;
        }
        int max = 1;
        for (short value : sample) {
            max = Math.max(max, Math.abs(value));
        }
        float step = waveWidth + waveGap;
        // Only the first samples are drawn here, one per bar, so a sample longer than the bars
        // that fit is cut off; the library spreads the whole sample over the bars instead.
        int bars = Math.min(sample.length, (int) (width / step) + 1);
        float progressX = left + width * progress / MAX_PROGRESS;
        for (int i = 0; i < bars; i++) {
            float barHeight = Math.max(waveMinHeight, height * Math.abs(sample[i]) / max);
            float barLeft = left + i * step;
            float barTop;
            if (waveGravity == WaveGravity.BOTTOM) {
                barTop = top + height - barHeight;
            } else {
                barTop = top + (height - barHeight) / 2;
            }
            bar.set(barLeft, barTop, Math.min(barLeft + waveWidth, left + width), barTop + barHeight);
            canvas.drawRoundRect(bar, waveCornerRadius, waveCornerRadius, barLeft < progressX ? progressPaint : wavePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (width > 0) {
                    setProgress((event.getX() - getPaddingLeft()) / width * MAX_PROGRESS, true);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
