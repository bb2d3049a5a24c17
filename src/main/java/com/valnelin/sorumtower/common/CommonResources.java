/*
 * Holds one app-wide Context in a public static field that stays null until some code assigns it.
 */
package com.valnelin.sorumtower.common;

import android.content.Context;

public class CommonResources {
	public static Context COMMON_CONTEXT = null;
}
