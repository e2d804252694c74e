/*
 * Holds the caption, image resource id, id and option-item flag of one custom menu entry, with a
 * getter and setter for each.
 */
package com.bradeza.android.view;

public class CustomOptionMenuItem {
	private String mCaption = null;
	/**
	 * -1 marks an image resource or id that is not set; the no-argument constructor leaves both at
	 * -1 and the caption null.
	 */
	private int mImageResourceId= -1;
	/**
	 * False unless set through setmIsOptionItem, since no constructor sets it.
	 */
	private boolean mIsOptionItem;
	private int mId = -1;
	
	public CustomOptionMenuItem() {	
	}
	
	public CustomOptionMenuItem(String caption, int imageResourceId, int id) {
		mCaption = caption;
		mImageResourceId = imageResourceId;
		mId = id;
	}
	
	public void setCaption(String caption) {
		mCaption = caption;
	}
	
	public String getCaption(){
		return mCaption;
	}
	
	public void setImageResourceId(int imageResourceId) {
		mImageResourceId = imageResourceId;
	}
	
	public int getImageResourceId(){
		return mImageResourceId;
	}
	
	public void setId(int id) {
		mId = id;
	} 
	
	public int getId() {
		return mId;
	} 

	public boolean ismIsOptionItem() {
		return mIsOptionItem;
	}

	public void setmIsOptionItem(boolean mIsOptionItem) {
		this.mIsOptionItem = mIsOptionItem;
	}
}
