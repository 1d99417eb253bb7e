package com.quavitro.azrock.models;

/**
 * Holds station display options, each field starting from a built-in default so an instance is
 * usable before any setter runs. Only the sponsor background art, header art and sponsor-enable
 * flag have accessors.
 */
public class StationOptions {
	private String sponsorName = "Sample Sponsor Company";
	private String sponsorHeaderArt = "https://radio-station.example/wp-content/uploads/sponsor/stationtopten.png";
	private String sponsorBackgroundArt = "https://radio-station.example/wp-content/uploads/StationID.png";
	private String sponsorURL = "https://radio-station.example";
	/**
	 * Flags are stored as text, not booleans, so callers compare strings, for example
	 * "false".equals(getSponsorEnable()).
	 */
	private String enableNews = "false";
	private String sponsorEnable = "false";
	private String perfectPlayList = "false";

	public String getSponsorBackgroundArt() {
		return sponsorBackgroundArt;
	}

	public String getSponsorEnable() {
		return sponsorEnable;
	}

	public String getSponsorHeaderArt() {
		return sponsorHeaderArt;
	}

	public void setSponsorBackgroundArt(String _sponsorBackgroundArt) {
		sponsorBackgroundArt = _sponsorBackgroundArt;
	}

	public void setSponsorEnable(String _sponsorEnable) {
		sponsorEnable = _sponsorEnable;
	}

	public void setSponsorHeaderArt(String _sponsorHeaderArt) {
		sponsorHeaderArt = _sponsorHeaderArt;
	}
}
