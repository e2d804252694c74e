/*
 * Runs file uploads in a started Android service: each start intent is queued to a background
 * handler thread, which reads the file path, media type, upload URL and optional metadata extras,
 * builds form fields from the file, and hands them to HttpClientUtils.uploadFile. Progress
 * callbacks update a shared progress field, send local broadcasts and keep a foreground progress
 * notification, and the status listener leaves foreground and posts an error or cancelled
 * notification. Foreground start and stop go through reflection, using startForeground and
 * stopForeground when found and setForeground otherwise. A bound client can cancel the current
 * upload through LocalBinder.
 */
package com.bradeza.android.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bradeza.android.listener.Listener;
import com.bradeza.android.listener.ProgressListener;
import com.bradeza.android.util.HttpClientUtils;
import com.bradeza.android.util.NotificationUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class FileUploadService extends Service
{
	private static final String TAG = FileUploadService.class.getSimpleName();
	
	/**
	 * Intent extra keys read in handleMessage; only the file path, media type and upload URL are
	 * required.
	 */
	public static final String COMMAND_INTENT_PARAM = "command";
	public static final String FILE_PATH_INTENT_PARAM = "filePath";
	public static final String MEDIA_TYPE_INTENT_PARAM = "mediaType";
	public static final String NAME_INTENT_PARAM = "name";
	public static final String DESCRIPTION_INTENT_PARAM = "description";
	public static final String EMAIL_INTENT_PARAM = "email";
	public static final String LONGITUDE_INTENT_PARAM = "longitude";
	public static final String LATITUDE_INTENT_PARAM = "latitude";
	public static final String UPLOAD_URL_INTENT_PARAM = "uploadUrl";
	
	
	/**
	 * Action of every local broadcast sent here; receivers tell them apart by the "type" extra,
	 * "progress" or "error".
	 */
	public static final String BROADCAST_INTENT_PARAM = "fileupload.broadcast";
  	
	private Method mSetForeground;
    private Method mStartForeground;
    private Method mStopForeground;
    
    /**
     * These argument arrays are reused on every reflective call, so each wrapper overwrites their
     * slots just before invoking.
     */
    private Object[] mSetForegroundArgs = new Object[1];
    private Object[] mStartForegroundArgs = new Object[2];
    private Object[] mStopForegroundArgs = new Object[1];
	
	/**
	 * Last progress reported by the upload; reset per handled request and used as the percentage
	 * shown in the error or cancelled notification.
	 */
	private int uploadProgress = 0;
	
    @SuppressWarnings("rawtypes")
	private static final Class[] mSetForegroundSignature = new Class[]{Boolean.TYPE};
    
	@SuppressWarnings("rawtypes")
	private static final Class[] mStartForegroundSignature = new Class[] {Integer.TYPE, Notification.class};
	
	@SuppressWarnings("rawtypes")
	private static final Class[] mStopForegroundSignature = new Class[] {boolean.class};
	
	/**
	 * Command for the most recent upload; each new upload overwrites it, and cancelUpload and the
	 * status listener read it.
	 */
	private HttpClientUtils.FileUploadCommand fileUploadCommand;
	
	@Override
	public void onCreate() 
	{
		// Start up the thread running the service.  Note that we create a
		// separate thread because the service normally runs in the process's
		// main thread, which we don't want to block.
		HandlerThread thread = new HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND);
		thread.start();
		
		// The looper is kept so onDestroy can quit it and end the background thread.
		mServiceLooper = thread.getLooper();
		mServiceHandler = new ServiceHandler(mServiceLooper);
	  
	  	try 
	  	{
            mStartForeground = getClass().getMethod("startForeground", mStartForegroundSignature);
            mStopForeground = getClass().getMethod("stopForeground", mStopForegroundSignature);
            // When both new methods exist, returning here skips the setForeground lookup, leaving
            // mSetForeground null.
            return;
        } 
	  	catch (NoSuchMethodException e) 
	  	{
        	// Running on an older platform.
            mStartForeground = mStopForeground = null;
        }
        
	  	try 
	  	{
            mSetForeground = getClass().getMethod("setForeground", mSetForegroundSignature);
        } 
	  	catch (NoSuchMethodException e) 
	  	{
        	// With neither API present the service cannot be created.
        	throw new IllegalStateException("OS doesn't have Service.startForeground OR Service.setForeground!");
        }
    }
	
	public class LocalBinder extends Binder 
	{
		public FileUploadService getService() 
		{
			return FileUploadService.this;
	    }
	
		/**
		 * Cancels only if an upload has been started, then leaves foreground and dismisses its
		 * notification even when nothing was running.
		 */
		public void cancelUpload()
		{
			if(fileUploadCommand!=null)
				fileUploadCommand.cancelUpload();
			removeNotification(true);
		}
	}
	
	@Override
	public IBinder onBind(Intent intent) 
	{
		// A new binder is returned for each bind; all of them reach the same service instance.
		return new LocalBinder();
	}
	
	/**
	* Common initialization for all services. The work is delegated to a Handler, which provides an
	* implementation of handleMessage() that's called on a background thread.
	*/
	private ServiceHandler mServiceHandler;
	private Looper mServiceLooper;
	
	// Handler that receives messages from the thread
	private final class ServiceHandler extends Handler 
	{
		public ServiceHandler(Looper looper) 
		{
			super(looper);
		}
	
		@Override
		public void handleMessage(Message msg) 
		{
			// Runs on the background thread, one queued start request at a time, so a later upload
			// waits for this one to return.
			uploadProgress = 0;
			// The start id also serves as the notification id, giving each upload its own
			// notification.
			int serviceStartId = msg.arg1;
			
		    Intent intent = (Intent) msg.obj;
		    // A START_STICKY restart can deliver a null intent; there is nothing to upload then.
		    if(intent == null)
		    {
		    	stopSelf(msg.arg1);
		    	return;
		    }
		    
			String command = intent.getStringExtra(COMMAND_INTENT_PARAM);
			
			// A cancel command does no work and leaves the service running.
			if("cancelFileUpload".equals(command))
			{
				return;
			}
			
			if(!intent.hasExtra(FILE_PATH_INTENT_PARAM) || 
				!intent.hasExtra(MEDIA_TYPE_INTENT_PARAM) ||
				!intent.hasExtra(UPLOAD_URL_INTENT_PARAM))
			{
				// A request missing any of the three required extras stops the service without
				// uploading.
				stopSelf();
				return;
			}
			
			String filePath = intent.getStringExtra(FILE_PATH_INTENT_PARAM);
			String mediaType = intent.getStringExtra(MEDIA_TYPE_INTENT_PARAM);
			String name = intent.getStringExtra(NAME_INTENT_PARAM);
			String description = intent.getStringExtra(DESCRIPTION_INTENT_PARAM);
			String email = intent.getStringExtra(EMAIL_INTENT_PARAM);
			String longitude = intent.getStringExtra(LONGITUDE_INTENT_PARAM);
			String latitude = intent.getStringExtra(LATITUDE_INTENT_PARAM);
			String uploadUrl = intent.getStringExtra(UPLOAD_URL_INTENT_PARAM);
			
		    startFileUpload(filePath, mediaType, name, description, email, longitude, latitude, uploadUrl, serviceStartId);
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) 
	{
		// For each start request, send a message to start a job and deliver the start ID
	    Message msg = mServiceHandler.obtainMessage();
	    // The start id travels in arg1 and the intent in obj for handleMessage to unpack.
	    msg.arg1 = startId;
	    msg.obj = intent;
	    mServiceHandler.sendMessage(msg);

	    // If we get killed, after returning from here, restart
	    return START_STICKY;
	}
	
	@Override
	public void onTaskRemoved(Intent rootIntent) 
	{
		super.onTaskRemoved(rootIntent);
		Log.i(TAG, "Task To be removed");
	}
	
	private void startFileUpload(String filePath, String mediaType, String name, String description, String email, String longitude, String latitude, String uploadUrl, final int serviceStartId)
	{
		File file = new File(filePath);
		// getMediaData builds its own File for the same path to read name, size and dimensions.
		Map<String, String> params = getMediaData( filePath,  mediaType, name,  description,  email);
		
		// Missing coordinates are sent as empty strings, while other optional fields may stay
		// null.
		params.put("longitude", longitude==null?"":longitude);
		params.put("latitude", latitude==null?"":latitude);
		
		
		// The returned command is stored so cancelUpload and the status listener can query it.
		fileUploadCommand = HttpClientUtils.uploadFile("file", file, uploadUrl, params, new ProgressListener()
				{
					@Override
					public void onProgress(int progress)
					{
						uploadProgress = progress;
						sendProgressBroadcast(progress);
						
						// At 100 or more the finished notification is built first, foreground is
						// left without dismissing, then that notification is posted under the same
						// id.
						if(progress >= 100)
						{
							Notification notification = NotificationUtil.sendLocalProgressNotification(FileUploadService.this, "تم التحميل بنجاح", serviceStartId, 100);
							removeNotification(false);
							NotificationUtil.sendNotification(FileUploadService.this, notification, serviceStartId);
						}
						else
						{
							// Below 100, each progress call re-enters foreground with an updated
							// notification under the start id.
							Notification notification = NotificationUtil.sendLocalProgressNotification(FileUploadService.this, "جاري التحميل", serviceStartId, progress);
							startForegroundCompat(serviceStartId, notification);
						}
					}
				},
				new Listener()
				{
					@Override
					public void onStatusUpdate(Status status, Exception e)
					{
						// Foreground is always left first; then either an error broadcast plus
						// error notification, or a cancelled notification, is posted with the last
						// progress.
						removeNotification(false);
						
						if(!fileUploadCommand.isUploadCancelled())
						{
							sendErrorBroadcast(e.getMessage());
							Notification notification = NotificationUtil.sendLocalProgressErrorNotification(FileUploadService.this, "خطأ في التحميل", serviceStartId, uploadProgress);
							NotificationUtil.sendNotification(FileUploadService.this, notification, serviceStartId);
						}
						else
						{
							Notification notification = NotificationUtil.sendLocalProgressErrorNotification(FileUploadService.this, "تم إلغاء التحميل", serviceStartId, uploadProgress);
							NotificationUtil.sendNotification(FileUploadService.this, notification, serviceStartId);
						}
					}
				});
	}
	
	@Override
	public void onDestroy()
	{
		// Quitting the looper discards any still-queued start requests and ends the handler
		// thread.
		mServiceLooper.quit();
		super.onDestroy();
		Log.i(TAG, "Task To be removed");
	}
	/*
	 * This is a wrapper around the new startForeground method, using the older
	 * APIs if it is not available.
	 */
    private void startForegroundCompat(int id, Notification notification)
    {
    	// Uses startForeground when it was found in onCreate, otherwise setForeground(true).
    	if(mStartForeground != null)
    	{
    		mStartForegroundArgs[0] = Integer.valueOf(id);
    		mStartForegroundArgs[1] = notification;
    		invokeMethod(mStartForeground, mStartForegroundArgs);
    	}
    	else
    	{
    		// Fall back on the old API.
    		mSetForegroundArgs[0] = Boolean.TRUE;
    		invokeMethod(mSetForeground, mSetForegroundArgs);
    	}
    }
    
    /*
     * This is a wrapper around the new stopForeground method, using the older
     * APIs if it is not available.
     */
    private void removeNotification(boolean dismiss)
    {
    	if(mStopForeground != null)
    	{
    		// The boolean is boxed into the shared array; true removes the notification along with
    		// leaving foreground.
    		mStopForegroundArgs[0] = dismiss;
    		invokeMethod(mStopForeground, mStopForegroundArgs);
    	}
    	else
    	{
    		// Fall back on the old API.
    		mSetForegroundArgs[0] = Boolean.FALSE;
    		invokeMethod(mSetForeground, mSetForegroundArgs);
    	}
    }

    /**
     * Invocation failures are only logged, so callers carry on as if foreground state changed.
     */
    private void invokeMethod(Method method, Object[] args) 
    {
        try 
        {
            method.invoke(this, args);
        }
        catch (InvocationTargetException e) 
        {
            Log.w("ApiDemos", "Unable to invoke method", e);
        }
        catch (IllegalAccessException e) 
        {
            Log.w("ApiDemos", "Unable to invoke method", e);
        }
    }
	/**
	 * Builds the upload form fields; format is the text after the last dot, so "clip.mp4" gives
	 * "mp4" and a name with no dot gives the whole name, since -1 + 1 is 0.
	 */
	private Map<String, String> getMediaData(String filePath, String mediaType, String name, String description, String email)
	{
		File file = new File(filePath);
		Map<String, String> imageData = new HashMap<String, String>();
		imageData.put("name", file.getName());
		imageData.put("format", file.getName().substring(file.getName().lastIndexOf(".") + 1));
		imageData.put("mediaType", mediaType);
		imageData.put("size", String.valueOf(file.length()));
		imageData.put("description", description);
		imageData.put("uploadedBy.email", email);
		imageData.put("uploadedBy.name", name);
		
		// Only VIDEO and IMAGE add duration or dimension fields; any other media type sends the
		// base fields alone.
		if(mediaType.equals("VIDEO"))
		{
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			retriever.setDataSource(filePath);
			// extractMetadata returns null for a key the file lacks, and that null is stored as
			// the field value.
			String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			String videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
			String videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
			try
			{
				// Release failures are logged only, since the metadata has already been read.
				retriever.release();
			}
			catch (Exception e)
			{
				Log.w(TAG, "Unable to release metadata retriever", e);
			}
			
			imageData.put("duration", duration);
			imageData.put("width", videoWidth);
			imageData.put("height", videoHeight);
		}
		else if(mediaType.equals("IMAGE"))
		{
			BitmapFactory.Options fbo = new BitmapFactory.Options();
			// Bounds-only decoding reads width and height without loading pixels; on a decode
			// failure both are -1 and are sent as such.
			fbo.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getAbsolutePath(), fbo);
			
			int height = fbo.outHeight;
			int width = fbo.outWidth;
			
			imageData.put("width", String.valueOf(width));
			imageData.put("height", String.valueOf(height));
		}
		
		return imageData;
	}
	
  	private void sendProgressBroadcast(int completion)
	{
		// Progress is broadcast on every callback, including the final one at 100.
		Intent intent = new Intent(FileUploadService.BROADCAST_INTENT_PARAM);
		intent.putExtra("progress", completion);
		intent.putExtra("type", "progress");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);	
	}
  	
  	private void sendErrorBroadcast(String message)
	{
		Intent intent = new Intent(FileUploadService.BROADCAST_INTENT_PARAM);
		intent.putExtra("error", message);
		intent.putExtra("type", "error");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);	
	}
}
