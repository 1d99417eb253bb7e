/*
 * Holds one show's name, art, description, identifiers, time, host and a Boolean status, filled
 * through setters after the empty constructor. Two orderings sort shows by status with true before
 * false: the SelectedComparator field and the static compareByStatus, which can serve as a method
 * reference.
 */
package com.quavitro.azrock.models;

import java.util.Comparator;

public class AZRockShows {
	private String name;
	private Boolean status;
	private String art;
	private String description;
	private String showid;
	/**
	 * Boolean.compareTo ranks false below true, so comparing the second against the first puts
	 * true first; a null status on either side throws NullPointerException.
	 */
	public static Comparator<AZRockShows> SelectedComparator
			= (AZRockShows1, AZRockShows2) -> {
		Boolean status1 = AZRockShows1.status;
		Boolean status2 = AZRockShows2.status;

		return status2.compareTo(status1);
	};
	private String time;
	private String idtag;
	private String host;

	private String pushid;

	public AZRockShows() {

	}

	public String getArt() {
		return art;
	}

	public void setArt(String art) {
		this.art = art;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShowId() {
		return showid;
	}

	public void setShowId(String _showid) {
		showid = _showid;
	}

	public Boolean getStatus() {
		return status;
	}

	public void setStatus(Boolean _status) {
		status = _status;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String _time) {
		time = _time;
	}

	public void setIdTag(String _idtag) {
		idtag = _idtag;
	}

	public void setHost(String _host) {
		host = _host;
	}

	/**
	 * Same order as SelectedComparator, for example sorting [false, true] gives [true, false].
	 */
	public static int compareByStatus(AZRockShows A, AZRockShows B) {
		return B.status.compareTo(A.status);
	}
}
