package com.online.AndroidJalratix.beans;

/**
 * An article list item of the English feeds (arrays of them). Its members come with the screens that read them.
 */
public class ArticleMainObject {
}
