// Stand-in for the T ad (SK planet) SDK's AdRequest: only its error code type, which the
// listeners name. The stand-in always fills, so it has no codes.
package com.skplanet.tad;

public class AdRequest {
	public enum ErrorCode {
	}
}
