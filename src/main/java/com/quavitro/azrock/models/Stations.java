/*
 * Holds a station's short and long description, image link, name and stream link.
 */
package com.quavitro.azrock.models;

public class Stations {
	private String desc;
	/**
	 * Has a setter but no getter, so it cannot be read back.
	 */
	private String longDesc;
	private String imageURL;
	private String name;
	private String streamURL;

	public String getDesc() {
		return desc;
	}

	public String getImageURL() {
		return imageURL;
	}

	public String getName() {
		return name;
	}

	public String getStreamURL() {
		return streamURL;
	}

	public void setDesc(String _desc) {
		desc = _desc;
	}


	public void setImageURL(String _imageURL) {
		imageURL = _imageURL;
	}

	public void setLongDesc(String _longDesc) {
		longDesc = _longDesc;
	}

	public void setName(String _name) {
		name = _name;
	}

	public void setStreamURL(String _streamURL) {
		streamURL = _streamURL;
	}
}
