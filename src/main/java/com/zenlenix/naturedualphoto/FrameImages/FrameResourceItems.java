/*
 * Holds one frame entry whose image and sample are int drawable resource ids, together with a
 * category type and a style name. FrameResourceAdapter shows the sample id with setImageResource.
 * It turns the image id into a string link and uses the type (D, SL or S) to choose the activity
 * to open.
 */
package com.zenlenix.naturedualphoto.FrameImages;

public class FrameResourceItems {
    /**
     * Despite the str_ prefix, this and the sample field hold int resource ids; 0 is their initial
     * value until a setter runs.
     */
    int str_frame_imgLink = 0;
    int str_frame_sampleLink = 0;
    String str_frame_cat_type = "";
    String str_style_name = "";

    public String getStr_style_name()
    {
        return str_style_name;
    }

    public void setStr_style_name(String str_style_name)
    {
        this.str_style_name = str_style_name;
    }

    public int getStr_frame_sampleLink()
    {
        return str_frame_sampleLink;
    }

    public void setStr_frame_sampleLink(int str_frame_sampleLink)
    {
        this.str_frame_sampleLink = str_frame_sampleLink;
    }


    public int getStr_frame_imgLink()
    {
        return str_frame_imgLink;
    }

    public void setStr_frame_imgLink(int str_frame_imgLink)
    {
        this.str_frame_imgLink = str_frame_imgLink;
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
