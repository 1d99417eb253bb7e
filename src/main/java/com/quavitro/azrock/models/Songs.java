/*
 * Holds a song's artist, id and title as strings, each readable and writable.
 */
package com.quavitro.azrock.models;

public class Songs {
	private String artist;
	private String ID;
	private String title;

	public String getArtist() {
		return artist;
	}

	public String getID() {
		return ID;
	}

	public String getTitle() {
		return title;
	}

	public void setArtist(String _artist) {
		artist = _artist;
	}

	public void setID(String _id) {
		ID = _id;
	}

	public void setTitle(String _title) {
		title = _title;
	}
}
