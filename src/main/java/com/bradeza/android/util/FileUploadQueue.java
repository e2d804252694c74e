/*
 * Declares a class with no fields and no methods.
 */
package com.bradeza.android.util;

public class FileUploadQueue {

}
