/*
 * Wraps content of any type with its element type and a single-post flag that defaults to false
 * and can be changed after construction.
 */
package com.bradeza.android.livestory;

public class LiveStoryElement<Type> {
    private LiveStoryElementType type;
    private Type content;
    private boolean isSinglePostElement = false;
    public LiveStoryElement(Type content, LiveStoryElementType liveStoryElementType) {
        this.content = content;
        this.type = liveStoryElementType;
    }

    public Type getContent() {
        return content;
    }

    /**
     * Sets the single-post flag at creation; the two-argument constructor leaves it false.
     */
    public LiveStoryElement(Type content, LiveStoryElementType liveStoryElementType, boolean isSinglePostElement) {
        this.content = content;
        this.type = liveStoryElementType;
        this.isSinglePostElement = isSinglePostElement;
    }

    public LiveStoryElementType getType() {
        return type;
    }

    public boolean isSinglePostElement() {
        return isSinglePostElement;
    }

    public void setSinglePostElement(boolean singlePostElement) {
        isSinglePostElement = singlePostElement;
    }
}
