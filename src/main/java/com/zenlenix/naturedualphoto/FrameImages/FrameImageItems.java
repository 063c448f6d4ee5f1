/*
 * Holds one frame entry as three strings: the frame image link, a sample link and a category type.
 * Every field starts as an empty string, so a getter returns null only after a setter has stored
 * null.
 */
package com.zenlenix.naturedualphoto.FrameImages;

public class FrameImageItems {
    String str_frame_imgLink = "";
    String str_frame_sampleLink = "";
    String str_frame_cat_type = "";

    public String getStr_frame_imgLink()
    {
        return str_frame_imgLink;
    }

    public void setStr_frame_imgLink(String str_frame_imgLink)
    {
        this.str_frame_imgLink = str_frame_imgLink;
    }

    public String getStr_frame_sampleLink()
    {
        return str_frame_sampleLink;
    }

    public void setStr_frame_sampleLink(String str_frame_sampleLink)
    {
        this.str_frame_sampleLink = str_frame_sampleLink;
    }

    public String getStr_frame_cat_type()
    {
        return str_frame_cat_type;
    }

    public void setStr_frame_cat_type(String str_frame_cat_type)
    {
        this.str_frame_cat_type = str_frame_cat_type;
    }
}
