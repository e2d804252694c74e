/*
 * Wraps one shared Jackson ObjectMapper in static helpers that turn JSON text into typed objects,
 * and objects into JSON text or bytes. Each helper logs a failure and returns null instead of
 * throwing.
 */
package com.bradeza.android.util;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonUtil {

	private static final String TAG = JsonUtil.class.getName(); 

    private static final ObjectMapper mapper = new ObjectMapper();
    
	public static final <T extends Object> T toJsonObject(String json, Class<T> type)
    {
    	try {
    		// Catches every Exception, not only JSON processing errors, so an I/O or mapping
    		// failure also ends in null.
    		return mapper.readValue(json, type);
    	} catch(Exception e) {
    		Log.e(TAG, "Error Parsing JSON String", e);
    		return null;
    	}
    }
    
    public static <T extends Object> String toJsonString(T object)
    {
    	try {
    		return mapper.writeValueAsString(object);
    	} catch (JsonProcessingException e) {
			Log.e(TAG, "Error Converting Object to JSON String", e);
		}
    	
    	return null;
    }
    
    public static <T extends Object> byte[] toBytesArray(T object)
    {
    	try {
    		return mapper.writeValueAsBytes(object);
    	} catch (JsonProcessingException e) {
			Log.e(TAG, "Error Converting Object to bytes array", e);
		}
    	
    	return null;
    }
}
