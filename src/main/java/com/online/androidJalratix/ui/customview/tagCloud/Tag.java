package com.online.androidJalratix.ui.customview.tagCloud;

/**
 * One tag of the cloud: its text and link, its place on the sphere (x, y, z), and where the
 * projection puts it on the screen (loc2DX, loc2DY) with its scale.
 */
public class Tag {
    private final String text;
    private final String url;
    private final int textSize;
    private float x, y, z;
    private float loc2DX, loc2DY;
    private float scale = 1f;
    private int paramNo;

    public Tag(String text, String url) {
        this(text, url, 20);
    }

    public Tag(String text, String url, int textSize) {
        this.text = text;
        this.url = url;
        this.textSize = textSize;
    }

    public String getText() { return text; }
    public String getUrl() { return url; }
    public int getTextSize() { return textSize; }
    public float getX() { return x; }
    public float getY() { return y; }
    public float getZ() { return z; }
    public void setLoc(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public float getLoc2DX() { return loc2DX; }
    public float getLoc2DY() { return loc2DY; }
    public void setLoc2D(float loc2DX, float loc2DY) { this.loc2DX = loc2DX; this.loc2DY = loc2DY; }
    public float getScale() { return scale; }
    public void setScale(float scale) { this.scale = scale; }
    public int getParamNo() { return paramNo; }
    public void setParamNo(int paramNo) { this.paramNo = paramNo; }
}
