/*
 * Wraps an HTML fragment in a complete document whose style block loads a font from fontLocal
 * under fontName and forces it on every element with !important.
 */
package com.online.androidJalratix.utils;

public class HTMLUtils {
    public static String getLocalFontInHTML(String html, String fontName, String fontLocal, String currentColor) {
        // currentColor is placed as raw CSS text inside the style block after the font rules, and
        // none of the arguments is escaped.
        String su = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<style>" +
                "@font-face {" +
                "font-family: " + fontName + ";" +
                "src: url('" + fontLocal + "');" +
                "}" +
                "* {" +
                "font-family: '" + fontName + "' !important;" +
                "}" +
                currentColor +
                "</style>" +
                "</head>\n" +
                "<body>\n" +
                html +
                "\n" +
                "</body>\n" +
                "</html>";
        return su;
    }
}
