package com.valnelin.adms;

/**
 * The banner and full-screen keys of one network, as AdViewContainer gathers them.
 */
public class AdnDTO {
	private String bad_key;
	private String fad_key;

	public String getBad_key() {
		return bad_key;
	}

	public void setBad_key(String bad_key) {
		this.bad_key = bad_key;
	}

	public String getFad_key() {
		return fad_key;
	}

	public void setFad_key(String fad_key) {
		this.fad_key = fad_key;
	}
}
