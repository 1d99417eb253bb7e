/*
 * Holds one playlist entry's album, art, artist, ids, title and a Boolean selected flag. Two
 * orderings put selected entries first: the SelectedComparator field and the static
 * compareBySelected.
 */
package com.quavitro.azrock.models;

import java.util.Comparator;

public class UserPlaylist {
	private String album;
	private String art;
	private String artist;
	private String pushid;
	private String title;
	private String uid;
	/**
	 * Stays null until setSelected runs; both orderings then throw NullPointerException on that
	 * entry.
	 */
	private Boolean selected;
	/**
	 * Comparing the second against the first reverses Boolean order, so true sorts ahead of false.
	 */
	public static Comparator<UserPlaylist> SelectedComparator
			= (UserPlaylist1, UserPlaylist2) -> {
		Boolean selected1 = UserPlaylist1.selected;
		Boolean selected2 = UserPlaylist2.selected;

		return selected2.compareTo(selected1);
	};


	public UserPlaylist() {

	}

	public String getAlbum() {
		return album;
	}

	public String getArt() {
		return art;
	}

	public String getArtist() {
		return artist;
	}

	public String getPushid() {
		return pushid;
	}

	public Boolean getSelected() {
		return selected;
	}

	public String getTitle() {
		return title;
	}

	public void setAlbum(String _album) {
		album = _album;
	}

	public void setArt(String _art) {
		art = _art;
	}

	public void setArtist(String _artist) {
		artist = _artist;
	}

	public void setPushid(String _pushid) {
		pushid = _pushid;
	}

	public void setSelected(Boolean _selected) { selected = _selected;}

	public void setTitle(String _title) {
		title = _title;
	}

	/**
	 * Same order as SelectedComparator, for example sorting [false, true, false] gives [true,
	 * false, false].
	 */
	public static int compareBySelected(UserPlaylist A, UserPlaylist B) {
		return B.selected.compareTo(A.selected);
	}
}
