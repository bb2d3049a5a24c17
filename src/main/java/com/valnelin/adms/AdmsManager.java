package com.valnelin.adms;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mediation's shared state, one instance per process: each slot's policy (slot "1" banner,
 * slot "2" full screen), the network picked for a request, and the event reports. There is no
 * ad server, so the policy is the default keys the app sets and the reports are logged and
 * counted here.
 */
public class AdmsManager {
	private static final String TAG = "adms";
	private static final String SLOT_BANNER = "1";
	private static final String SLOT_FULL = "2";
	// Banner refresh period in milliseconds
	private static final long BAD_REQ_SEC = 30000L;

	private static AdmsManager instance;

	private final List<PolicyDTO> bads = new ArrayList<PolicyDTO>();
	private final List<PolicyDTO> fads = new ArrayList<PolicyDTO>();
	private boolean change_policy = false;
	private String app_id = "";
	private String local_cd = "";
	private final HashMap<String,Integer> reports = new HashMap<String,Integer>();

	private AdmsManager() {
	}

	public static synchronized AdmsManager getInstance(Context context) {
		if(instance == null)
			instance = new AdmsManager();
		return instance;
	}

	public static void logMessage(String message) {
		Log.d(TAG, message);
	}

	public static void logPrintStackTrace(Exception e) {
		Log.e(TAG, e.toString(), e);
	}

	/**
	 * Puts the network in the slot's policy with this key, after those set before; setting it
	 * again replaces its key in place. A change marks the policy as changed, so the banner
	 * rebuilds its views.
	 */
	public void setDefaultAdKey(String slot, String adn_id, String key) {
		List<PolicyDTO> policy = getPolicy(slot);
		if(policy == null) {
			logMessage("AdmsManager::setDefaultAdKey::unknown slot : " + slot);
			return;
		}
		for(int i = 0; i < policy.size(); i++) {
			PolicyDTO dto = policy.get(i);
			if(dto.getAdn_id().equals(adn_id)) {
				if(key == null || !key.equals(dto.getAd_key())) {
					policy.set(i, new PolicyDTO(adn_id, key));
					change_policy = true;
				}
				return;
			}
		}
		policy.add(new PolicyDTO(adn_id, key));
		change_policy = true;
	}

	public void setApp_id(String app_id, String local_cd) {
		this.app_id = app_id;
		this.local_cd = local_cd;
	}

	public List<PolicyDTO> getBads() {
		return bads;
	}

	public List<PolicyDTO> getFads() {
		return fads;
	}

	public boolean isChange_policy() {
		return change_policy;
	}

	public void changed_policy() {
		change_policy = false;
	}

	public String selectBAdn_id(String except) {
		return selectAdn_id(bads, except);
	}

	public String selectFAdn_id(String except) {
		return selectAdn_id(fads, except);
	}

	/**
	 * The network after except in the policy's order, going round to the first; the first when
	 * except is not in the policy. Null when the policy holds no network other than except.
	 */
	private String selectAdn_id(List<PolicyDTO> policy, String except) {
		int start = 0;
		for(int i = 0; i < policy.size(); i++) {
			if(policy.get(i).getAdn_id().equals(except)) {
				start = i + 1;
				break;
			}
		}
		for(int i = 0; i < policy.size(); i++) {
			String adn_id = policy.get((start + i) % policy.size()).getAdn_id();
			if(!adn_id.equals(except))
				return adn_id;
		}
		return null;
	}

	/**
	 * The network's full-screen key, "" when it has none (a null id included).
	 */
	public String getFAd_key(String adn_id) {
		for(PolicyDTO dto : fads) {
			if(dto.getAdn_id().equals(adn_id) && dto.getAd_key() != null)
				return dto.getAd_key();
		}
		return "";
	}

	public long getBad_req_sec() {
		return BAD_REQ_SEC;
	}

	public void sendRefresh(String slot) {
		report("refresh", slot, null);
	}

	public void sendRequest(String slot, String adn_id) {
		report("request", slot, adn_id);
	}

	public void sendImpression(String slot, String adn_id) {
		report("impression", slot, adn_id);
	}

	public void sendClick(String slot, String adn_id) {
		report("click", slot, adn_id);
	}

	/**
	 * Counts the event for its slot and network and logs it with the count so far.
	 */
	private void report(String event, String slot, String adn_id) {
		String name = event + ":" + slot + ":" + adn_id;
		Integer count = reports.get(name);
		count = (count == null) ? 1 : count + 1;
		reports.put(name, count);
		logMessage("AdmsManager::" + event + " : " + app_id + " : " + local_cd + " : " + slot + " : " + adn_id + " : " + count);
	}

	private List<PolicyDTO> getPolicy(String slot) {
		if(SLOT_BANNER.equals(slot))
			return bads;
		if(SLOT_FULL.equals(slot))
			return fads;
		return null;
	}
}
