/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.bradeza.android.view;

public class ZoomableSurfaceView
{
}
