/*
 * Holds one chart entry's cover, song, like count and unlike count as strings.
 */
package com.quavitro.azrock.models;

public class StationTopTen {
	private String cover;
	private String song;
	private String likes;
	private String unlikes;

	/**
	 * Only cover and song can be read; the like counts have no accessors.
	 */
	public String getCover() {
		return cover;
	}

	public String getSong() {
		return song;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setSong(String _song) {
		song = _song;
	}
}
