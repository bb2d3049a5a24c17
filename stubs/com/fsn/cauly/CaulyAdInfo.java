/*
 * Stand-in for the Cauly ad SDK's CaulyAdInfo (the SDK can't be had here): the app code that a
 * close ad is requested for.
 */
package com.fsn.cauly;

public class CaulyAdInfo {
	final String appCode;

	CaulyAdInfo(String appCode) {
		this.appCode = appCode;
	}
}
