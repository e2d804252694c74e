package com.bradeza.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.collection.LruCache;

import com.bradeza.android.dto.Tab;
import com.bradeza.android.dto.TabSettings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * This class decodes an image file in the background using an AsyncTask,
 * scales and rotates it, and sets it to the image view once decoded.
 */
class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
	/**
	 * Variable to hold the reference of image view that the decoded image
	 * will be set to.
	 */
	private final WeakReference<ImageView> imageViewReference;
	private int width;
	private int height;
	private int rotation;
	private String key;
	private LruCache<String, Bitmap> cache;

	/**
	 * Default Constructor
	 * 
	 * @param 	imageView
	 * 			Contains the image view to set the decoded bitmap
	 */
	public BitmapWorkerTask(ImageView imageView, int imageWidth, int imageHeight,
			int rotationInDegress, LruCache<String, Bitmap> cache, String key) {
		// A weak reference lets the view be collected while decoding is still running.
		imageViewReference = new WeakReference<ImageView>(imageView);
		this.width = imageWidth;
		this.height = imageHeight;
		this.rotation = rotationInDegress;
		this.key = key;
		this.cache = cache;
	}

	/**
	 * Function to decode the Image from the given file path
	 */
	@Override
	protected Bitmap doInBackground(String... params) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass only fills in the image's outWidth and outHeight. It allocates no
		// pixels, so the sample size can be worked out before the real decode.
		options.inJustDecodeBounds = true; 
		BitmapFactory.decodeFile(params[0], options);

		// Calculate inSampleSize
		options.inSampleSize = AppUtils.calculateInSampleSize(options, width,
				height);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		// The second pass decodes at the reduced size chosen from the requested width and height.
		Bitmap bitmap = BitmapFactory.decodeFile(params[0], options);
		bitmap = AppUtils.rotate(bitmap, rotation);
		return bitmap;
	}

	/**
	 * Function will be called once the Image is decoded and
	 * sets it to the image view which was passed in the constructor instance
	 */
	@Override
	protected void onPostExecute(Bitmap myImg) {
		// A null bitmap, for example from an unreadable file, leaves the view unchanged.
		if (imageViewReference != null && myImg != null) {
			final ImageView imageView = imageViewReference.get();
			if (imageView != null) {
				// The bitmap is cached only when the view still exists and both a cache and a
				// non-empty key were given.
				if(cache != null && !TextUtils.isEmpty(key)){
					cache.put(key, myImg);
				}
				imageView.setImageBitmap(myImg);
			}
		}
	}
	
	public static ArrayList<Tab> getHomePageTabs(TabSettings mTabSetting) {
		ArrayList<Tab> displayTabs = new ArrayList<Tab>();
		if (mTabSetting == null || mTabSetting.getTabs() == null
				|| mTabSetting.getTabs().size() <= 0) {
			// An empty list is returned here rather than null.
			return displayTabs;
		}
		for (Tab tab : mTabSetting.getTabs()) {
			// The match ignores case, and every tab must have a non-null page.
			if(tab.getPage().equalsIgnoreCase("home_page")){
				displayTabs.add(tab);
			}
		}
		return displayTabs;
	}
}
