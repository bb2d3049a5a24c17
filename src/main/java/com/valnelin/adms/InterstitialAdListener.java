package com.valnelin.adms;

/**
 * Callbacks of AdmsInterstitialAd; each gets the network id, or the error message.
 */
public interface InterstitialAdListener {

	void onInterstitialAdReceived(String adn_id); // a network shows its full-screen ad

	void onInterstitialAdFailedToReceive(String message); // the waterfall gave up

	void onInterstitialAdClosed(String adn_id); // the shown ad was closed

}
