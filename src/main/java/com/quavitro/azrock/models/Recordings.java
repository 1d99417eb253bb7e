/*
 * Holds one recording's id, category, description, filename, name, tag and status as strings. The
 * carousel activity reads name and description for its labels through the getters.
 */
package com.quavitro.azrock.models;

public class Recordings {
	private String ID;
	private String category;
	private String description;
	private String filename;
	private String name;
	private String tag;
	/**
	 * Kept as text here, unlike the Boolean status in AZRockShows.
	 */
	private String status;

	public String getDescription() {
		return description;
	}

	public String getFilename() {
		return filename;
	}

	public String getName() {
		return name;
	}

	public String getTag() {
		return tag;
	}

	public void setCategory(String _category) {
		category = _category;
	}

	public void setDescription(String _description) {
		description = _description;
	}

	public void setFilename(String _filename) {
		filename = _filename;
	}

	public void setID(String _ID) {
		ID = _ID;
	}

	public void setName(String _name) {
		name = _name;
	}

	public void setStatus(String _status) {
		status = _status;
	}

	public void setTag(String _tag) {
		tag = _tag;
	}
}
