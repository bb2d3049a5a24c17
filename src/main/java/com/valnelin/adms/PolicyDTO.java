package com.valnelin.adms;

/**
 * One network of a slot's policy and its ad key there.
 */
public class PolicyDTO {
	private String adn_id;
	private String ad_key;

	public PolicyDTO(String adn_id, String ad_key) {
		this.adn_id = adn_id;
		this.ad_key = ad_key;
	}

	public String getAdn_id() {
		return adn_id;
	}

	public String getAd_key() {
		return ad_key;
	}
}
