// Stand-in for StoriesProgressView (jp.shts.android.storiesprogressview, not served by any registry): a row
// of progress segments, one per story. The running segment fills over the story duration; when it is full
// the listener hears onNext (or onComplete after the last one) and the next segment runs with the duration
// set by then. skip() ends the running segment at once; reverse() goes back one story (onPrev).
package jp.shts.android.storiesprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's view, this stub has no startStories() without an index and no destroy().
 */
public class StoriesProgressView extends LinearLayout {

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private static final long DEFAULT_STORY_DURATION = 2000;

    private final List<Segment> segments = new ArrayList<>();
    private long storyDuration = DEFAULT_STORY_DURATION;
    private StoriesListener storiesListener;
    private int current = -1;
    private ValueAnimator animator;

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int storiesCount) {
        stopAnimator();
        current = -1;
        segments.clear();
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < storiesCount; i++) {
            Segment segment = new Segment(getContext());
            LayoutParams params = new LayoutParams(0, (int) (2 * density), 1f);
            params.setMargins((int) (2 * density), 0, (int) (2 * density), 0);
            addView(segment, params);
            segments.add(segment);
        }
    }

    public void setStoryDuration(long storyDuration) {
        this.storyDuration = storyDuration;
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        this.storiesListener = storiesListener;
    }

    public void startStories(int from) {
        if (from < 0 || from >= segments.size()) {
            return;
        }
        for (int i = 0; i < segments.size(); i++) {
            segments.get(i).setFraction(i < from ? 1f : 0f);
        }
        run(from);
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    public void skip() {
        if (current < 0) {
            return;
        }
        stopAnimator();
        segments.get(current).setFraction(1f);
        finished(current);
    }

    public void reverse() {
        if (current < 0) {
            return;
        }
        stopAnimator();
        segments.get(current).setFraction(0f);
        int previous = Math.max(0, current - 1);
        segments.get(previous).setFraction(0f);
        current = previous;
        if (storiesListener != null) {
            storiesListener.onPrev();
        }
        run(previous);
    }

    private void run(int index) {
        stopAnimator();
        current = index;
        Segment segment = segments.get(index);
        segment.setFraction(0f);
        ValueAnimator running = ValueAnimator.ofFloat(0f, 1f);
        running.setDuration(storyDuration);
        running.setInterpolator(new LinearInterpolator());
        running.addUpdateListener(a -> segment.setFraction((float) a.getAnimatedValue()));
        running.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (!cancelled && animator == running) {
                    animator = null;
                    finished(index);
                }
            }
        });
        animator = running;
        running.start();
    }

    private void finished(int index) {
        if (index + 1 < segments.size()) {
            current = index + 1;
            if (storiesListener != null) {
                storiesListener.onNext();
            }
            run(index + 1);
        } else {
            current = -1;
            if (storiesListener != null) {
                storiesListener.onComplete();
            }
        }
    }

    private void stopAnimator() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimator();
        super.onDetachedFromWindow();
    }

    private static final class Segment extends View {
        private final Paint background = new Paint();
        private final Paint progress = new Paint();
        private float fraction;

        Segment(Context context) {
            super(context);
            background.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
            progress.setColor(Color.WHITE);
        }

        void setFraction(float fraction) {
            this.fraction = fraction;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), background);
            canvas.drawRect(0, 0, getWidth() * fraction, getHeight(), progress);
        }
    }
}
