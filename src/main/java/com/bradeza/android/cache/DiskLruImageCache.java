/*
 * Stores and loads bitmaps on disk for Volley's ImageLoader, using a DiskLruCache in a named
 * folder under the app cache directory. The constructor opens the cache once. putBitmap compresses
 * a bitmap into a one-value entry through an editor and commits it, and getBitmap reads that value
 * back through a snapshot and decodes it. If opening fails, mDiskCache stays null, so putBitmap
 * does nothing and getBitmap returns null.
 */
package com.bradeza.android.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.toolbox.ImageLoader;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A Simple Disk Based Cache Implementation, backed by
 * {@link com.jakewharton.disklrucache.DiskLruCache}
 * 
 */
public class DiskLruImageCache implements ImageLoader.ImageCache {

	private static final int APP_VERSION = 1;
	/**
	 * Each entry holds one value, so both the output and input streams use index 0.
	 */
	private static final int VALUE_COUNT = 1;
	private static int IO_BUFFER_SIZE = 8 * 1024;
	/**
	 * These defaults hold only until the constructor replaces them. Bitmap.compress takes quality
	 * from 0 to 100 and ignores it for lossless PNG.
	 */
	private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;
	private int mCompressQuality = 70;
	private DiskLruCache mDiskCache;

	public DiskLruImageCache(Context context, String uniqueName,
			int diskCacheSize, Bitmap.CompressFormat compressFormat, int quality) {
		try {
			// diskCacheSize is a byte limit; DiskLruCache evicts the least recently used entries
			// once they exceed it.
			mDiskCache = DiskLruCache.open(getDiskCacheDir(context, uniqueName),
					APP_VERSION, VALUE_COUNT, diskCacheSize);
			mCompressFormat = compressFormat;
			mCompressQuality = quality;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private boolean writeBitmapToFile(Bitmap bitmap,
			DiskLruCache.Editor editor) throws IOException, FileNotFoundException {
		OutputStream out = null;
		try {
			out = new BufferedOutputStream(editor.newOutputStream(0),
					IO_BUFFER_SIZE);
			// Returns the result of compress, so putBitmap can abort the edit when encoding fails.
			return bitmap.compress(mCompressFormat, mCompressQuality, out);
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}

	private File getDiskCacheDir(Context context, String uniqueName) {
		final String cachePath = context.getCacheDir().getPath();
		return new File(cachePath + File.separator + uniqueName);
	}

	@Override
	public void putBitmap(String key, Bitmap bitmap) {
		if (mDiskCache == null) {
			return;
		}
		DiskLruCache.Editor editor = null;
		try {
			// edit returns null while another edit of the same key is open, and the write is then
			// skipped.
			editor = mDiskCache.edit(key);
			if (editor == null) {
				return;
			}

			if (writeBitmapToFile(bitmap, editor)) {
				mDiskCache.flush();
				editor.commit();
			} else {
				// Aborting discards the partly written value, so no readable entry is left for
				// that key.
				editor.abort();
			}
		} catch (IOException e) {
			try {
				if (editor != null) {
					// Aborting on an I/O error frees the key for later edits; any error from the
					// abort itself is ignored.
					editor.abort();
				}
			} catch (IOException ignored) {
			}
		}

	}

	@Override
	public Bitmap getBitmap(String key) {
		if (mDiskCache == null) {
			return null;
		}
		Bitmap bitmap = null;
		DiskLruCache.Snapshot snapShot = null;
		try {
			snapShot = mDiskCache.get(key);
			if (snapShot == null) {
				return null;
			}
			final InputStream in = snapShot.getInputStream(0);
			if (in != null) {
				final BufferedInputStream buffIn = new BufferedInputStream(in,
						IO_BUFFER_SIZE);
				bitmap = BitmapFactory.decodeStream(in);
			}

		} catch (final IOException e) {
			e.printStackTrace();
		} finally {
			if (snapShot != null) {
				// Closing the snapshot releases the input stream it opened.
				snapShot.close();
			}
		}

		return bitmap;

	}

}
