package com.valnelin.framework.gl;

/**
 * Frame counter; the screens only make one.
 */
public class FPSCounter {
}
