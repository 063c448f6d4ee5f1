/*
 * Data holder for one category tile as shown by CategoryResourceAdapter and TrendingAdapter. It
 * matches CategoryItems except that the image is an int passed to ImageView.setImageResource, that
 * is, an Android drawable resource ID, rather than a name.
 */
package com.zenlenix.naturedualphoto.Category;

public class CategoryResourceItems
{
	String str_CatName = "";
	String str_CatFrameCount = "";
	String str_CatID = "";
	/**
	 * This is an int; left at its default of 0, the bound tile shows no image.
	 */
	int str_CatImagePath = 0;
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

	public int getStr_CatImagePath() {
		return str_CatImagePath;
	}

	public void setStr_CatImagePath(int str_CatImagePath) {
		this.str_CatImagePath = str_CatImagePath;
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
