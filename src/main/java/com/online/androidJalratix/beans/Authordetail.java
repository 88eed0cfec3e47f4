/*
 * Holds seven author text values behind plain getters and setters, with no checks or conversion.
 * Three fields carry Gson's @Expose mark and four do not, which matters only when the Gson
 * instance in use is built to exclude fields without that mark.
 */
package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.Expose;

public class Authordetail {
	private String authordesignation;
    @Expose
	private String authoremail;
	private String authorfacebookUrl;
	private String authorimage;
    @Expose
	private String authormobile;
    @Expose
	private String authorname;
	private String authortwitterUrl;

	public String getAuthorimage() {
		return authorimage;
	}

	public void setAuthorimage(String authorimage) {
		this.authorimage = authorimage;
	}

	public String getAuthortwitterUrl() {
		return authortwitterUrl;
	}

	public void setAuthortwitterUrl(String authortwitterUrl) {
		this.authortwitterUrl = authortwitterUrl;
	}


	public String getAuthorfacebookUrl() {
		return authorfacebookUrl;
	}

	public void setAuthorfacebookUrl(String authorfacebookUrl) {
		this.authorfacebookUrl = authorfacebookUrl;
	}

	/**
     *
     * @return
     *     The authordesignation
     */
    public String getAuthordesignation() {
        return authordesignation;
    }

    /**
     *
     * @param authordesignation
     *     The authordesignation
     */
    public void setAuthordesignation(String authordesignation) {
        this.authordesignation = authordesignation;
    }

    /**
     *
     * @return
     *     The authorname
     */
    public String getAuthorname() {
        return authorname;
    }

    /**
     *
     * @param authorname
     *     The authorname
     */
    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    /**
     *
     * @return
     *     The authoremail
     */
    public String getAuthoremail() {
        return authoremail;
    }

    /**
     *
     * @param authoremail
     *     The authoremail
     */
    public void setAuthoremail(String authoremail) {
        this.authoremail = authoremail;
    }

    /**
     *
     * @return
     *     The authormobile
     */
    public String getAuthormobile() {
        return authormobile;
    }

    /**
     *
     * @param authormobile
     *     The authormobile
     */
    public void setAuthormobile(String authormobile) {
        this.authormobile = authormobile;
    }





}
