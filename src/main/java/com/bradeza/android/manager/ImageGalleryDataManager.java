package com.bradeza.android.manager;

import com.bradeza.android.dto.ImageGallery;

/**
 * Single shared instance, created on the first getInstance call.
 */
public class ImageGalleryDataManager extends DataManager<ImageGallery> {
	

	private static ImageGalleryDataManager mInstance;

	public static ImageGalleryDataManager getInstance() {
		if (mInstance == null) {
			mInstance = new ImageGalleryDataManager();
		}
		return mInstance;
	}
	
	

	/**discards the cache pointed to by the URL.
	 * 
	 * @param url
	 */
	@Override
	protected void clearCache(String url) {
		// Delegates to the base class unchanged.
		super.clearCache(url);
	}

	
}
