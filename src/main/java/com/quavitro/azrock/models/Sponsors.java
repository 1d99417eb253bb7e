/*
 * Holds a sponsor's contact details, art, message, link and tag as strings. Each of the ten fields
 * has one getter and one setter and no other logic. None has an initializer and no constructor is
 * declared, so every getter returns null until its setter is called.
 */
package com.quavitro.azrock.models;

public class Sponsors {
	private String sponsorName;
	private String sponsorTel;
	private String sponsorEmail;
	private String sponsorAddress1;
	private String sponsorAddress2;
	/**
	 * Main sponsor art, kept separate from the alternate art below, which has its own getter and
	 * setter.
	 */
	private String sponsorArt;
	/**
	 * Alternate art, which the player reads as the sponsor thumbnail.
	 */
	private String altSponsorArt;
	private String sponsorMessage;
	private String sponsorURL;
	private String sponsorTag;

	public String getAltSponsorArt() {
		return altSponsorArt;
	}

	public String getSponsorAddress1() {
		return sponsorAddress1;
	}

	public String getSponsorAddress2() {
		return sponsorAddress2;
	}

	public String getSponsorArt() {
		return sponsorArt;
	}

	public String getSponsorEmail() {
		return sponsorEmail;
	}

	public String getSponsorMessage() {
		return sponsorMessage;
	}

	public String getSponsorName() {
		return sponsorName;
	}

	public String getSponsorTag() {
		return sponsorTag;
	}

	public String getSponsorTel() {
		return sponsorTel;
	}

	public String getSponsorURL() {
		return sponsorURL;
	}

	public void setAltSponsorArt(String _altSponsorArt) {
		altSponsorArt = _altSponsorArt;
	}

	public void setSponsorAddress1(String _sponsorAddress1) {
		sponsorAddress1 = _sponsorAddress1;
	}

	public void setSponsorAddress2(String _sponsorAddress2) {
		sponsorAddress2 = _sponsorAddress2;
	}

	public void setSponsorArt(String _sponsorArt) {
		sponsorArt = _sponsorArt;
	}

	public void setSponsorEmail(String _sponsorEmail) {
		sponsorEmail = _sponsorEmail;
	}

	public void setSponsorMessage(String _sponsorMessage) {
		sponsorMessage = _sponsorMessage;
	}

	public void setSponsorName(String _sponsorName) {
		sponsorName = _sponsorName;
	}

	public void setSponsorTag(String _sponsorTag) {
		sponsorTag = _sponsorTag;
	}

	public void setSponsorTel(String _sponsorTel) {
		sponsorTel = _sponsorTel;
	}

	public void setSponsorURL(String _sponsorURL) {
		sponsorURL = _sponsorURL;
	}
}
