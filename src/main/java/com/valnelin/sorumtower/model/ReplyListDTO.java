/*
 * Carries one reply's data as a mutable bean with a getter and setter for each field and no
 * validation.
 */
package com.valnelin.sorumtower.model;

public class ReplyListDTO {

	private String reply_id;
	private String content;
	private String reply_type;
	private String regid;
	private String regtime;
	/**
	 * Defaults to false, just as the int counts default to 0 and the strings to null until they
	 * are set.
	 */
	private boolean see_more;
	/**
	 * recommend_real and recommend_show are stored independently, and nothing here keeps them
	 * equal or related.
	 */
	private int recommend_real;
	private int recommend_show;
	private String usrnm;

	public String getReply_id() {
		return reply_id;
	}

	public void setReply_id(String reply_id) {
		this.reply_id = reply_id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getReply_type() {
		return reply_type;
	}

	public void setReply_type(String reply_type) {
		this.reply_type = reply_type;
	}

	public String getRegid() {
		return regid;
	}

	public void setRegid(String regid) {
		this.regid = regid;
	}

	public String getRegtime() {
		return regtime;
	}

	public void setRegtime(String regtime) {
		this.regtime = regtime;
	}

	public boolean isSee_more() {
		return see_more;
	}

	public void setSee_more(boolean see_more) {
		this.see_more = see_more;
	}

	public int getRecommend_real() {
		return recommend_real;
	}

	public void setRecommend_real(int recommend_real) {
		this.recommend_real = recommend_real;
	}

	public int getRecommend_show() {
		return recommend_show;
	}

	public void setRecommend_show(int recommend_show) {
		this.recommend_show = recommend_show;
	}

	public String getUsrnm() {
		return usrnm;
	}

	public void setUsrnm(String usrnm) {
		this.usrnm = usrnm;
	}

}
