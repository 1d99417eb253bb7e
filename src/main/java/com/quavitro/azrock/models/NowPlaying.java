/*
 * Holds the details of one played song: album, artist, title, ids and play date. Only album,
 * artist and title can be read back.
 */
package com.quavitro.azrock.models;

public class NowPlaying {
	private String album;
	private String artist;
	private String ID;
	private String songID;
	private String date_played;
	private String title;
	/**
	 * Starts as a fixed image address; nothing in this class changes it.
	 */
	private String coverURL = "https://radio-station.example/wp-content/uploads/StationID.png";

	public String getAlbum() {
		return album;
	}

	public String getArtist() {
		return artist;
	}

	public String getTitle() {
		return  title;
	}

	public void setAlbum(String _album) {
		album = _album;
	}

	public void setArtist(String _artist) {
		artist = _artist;
	}

	public void setDatePlayed(String _date) {
		date_played = _date;
	}

	public void setID(String _id) {
		ID = _id;
	}

	public void setSongID(String _songid) {
		songID = _songid;
	}

	public void setTitle(String _title) {
		title = _title;
	}
}
