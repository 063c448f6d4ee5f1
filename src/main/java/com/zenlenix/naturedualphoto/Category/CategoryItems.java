/*
 * Plain data holder for one category record, with six string properties exposed through matching
 * getters and setters; nothing in it validates or converts values. Every field starts as an empty
 * string, so an unset property reads as "" rather than null.
 */
package com.zenlenix.naturedualphoto.Category;

public class CategoryItems
{
	String str_CatName = "";
	/**
	 * The frame count is kept as text, so any numeric use needs parsing by the caller.
	 */
	String str_CatFrameCount = "";
	String str_CatID = "";
	String str_CatImageName = "";
	String str_CatFileLink = "";
	String str_CatDisplayID = "";

	public String getStr_CatDisplayID() {
		return str_CatDisplayID;
	}

	public void setStr_CatDisplayID(String str_CatDisplayID) {
		this.str_CatDisplayID = str_CatDisplayID;
	}

	public String getStr_CatID() {
		return str_CatID;
	}

	public void setStr_CatID(String str_CatID) {
		this.str_CatID = str_CatID;
	}

	public String getStr_CatName() {
		return str_CatName;
	}

	public void setStr_CatName(String str_CatName) {
		this.str_CatName = str_CatName;
	}

	public String getStr_CatImageName() {
		return str_CatImageName;
	}

	public void setStr_CatImageName(String str_CatImageName) {
		this.str_CatImageName = str_CatImageName;
	}

	public String getStr_CatFileLink() {
		return str_CatFileLink;
	}

	public void setStr_CatFileLink(String str_CatFileLink) {
		this.str_CatFileLink = str_CatFileLink;
	}

	public String getStr_CatFrameCount() {
		return str_CatFrameCount;
	}

	public void setStr_CatFrameCount(String str_catFrameCount) {
		this.str_CatFrameCount = str_catFrameCount;
	}

}
