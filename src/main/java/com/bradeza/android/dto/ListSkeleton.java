/*
 * Holds seven integer dimensions: a cell height, plus a width and a height each for category,
 * headline and duration. Each has a plain getter and setter, and nothing is computed.
 */
package com.bradeza.android.dto;

public class ListSkeleton {
    /**
     * These fields are package-private rather than private, so classes in the same package can
     * read or write them directly without the setters. Each starts at 0 until set.
     */
    int cellHeight;
    int categoryWidth;
    int categoryHeight;
    int headlineWidth;
    int headlineHeight;
    int durationWidth;
    int durationHeight;

    public int getCellHeight() {
        return cellHeight;
    }

    /**
     * No value is checked, so zero or negative sizes are stored exactly as given.
     */
    public void setCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;
    }

    public int getCategoryWidth() {
        return categoryWidth;
    }

    public void setCategoryWidth(int categoryWidth) {
        this.categoryWidth = categoryWidth;
    }

    public int getCategoryHeight() {
        return categoryHeight;
    }

    public void setCategoryHeight(int categoryHeight) {
        this.categoryHeight = categoryHeight;
    }

    public int getHeadlineWidth() {
        return headlineWidth;
    }

    public void setHeadlineWidth(int headlineWidth) {
        this.headlineWidth = headlineWidth;
    }

    public int getHeadlineHeight() {
        return headlineHeight;
    }

    public void setHeadlineHeight(int headlineHeight) {
        this.headlineHeight = headlineHeight;
    }

    public int getDurationWidth() {
        return durationWidth;
    }

    public void setDurationWidth(int durationWidth) {
        this.durationWidth = durationWidth;
    }

    public int getDurationHeight() {
        return durationHeight;
    }

    public void setDurationHeight(int durationHeight) {
        this.durationHeight = durationHeight;
    }
}
