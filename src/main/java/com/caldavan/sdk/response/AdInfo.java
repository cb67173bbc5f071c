package com.caldavan.sdk.response;

import com.caldavan.sdk.Environment;

/**
 * Getters for string fields never return null: an unset value reads as an empty string.
 */
public final class AdInfo {

	private String title;
	private String imageUrl;
	private String linkUrl;
	private String description;
	/**
	 * Zero means no aspect was supplied; callers dividing by these must check for it first.
	 */
	private double aspectWidth = 0;
	private double aspectHeight = 0;
	private String target;
	private Environment adType;
	
	/**
	 * @return the title
	 */
	public final String getTitle() {
		return title == null ? "" : title;
	}

	/**
	 * @return the adType
	 */
	public final Environment getAdType() {
		// An unset ad type is fixed to LIVE on first read and stays stored, so later reads agree
		// even without a setter call.
		if(adType == null) {
			adType = Environment.LIVE;
		}
		return adType;
	}

	/**
	 * @param adType the adType to set
	 */
	public final void setAdType(Environment adType) {
		this.adType = adType;
	}

	/**
	 * @param imageUrl the imageUrl to set
	 */
	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * @param aspectWidth the aspectWidth to set
	 */
	public final void setAspectWidth(double aspectWidth) {
		this.aspectWidth = aspectWidth;
	}

	/**
	 * @param aspectHeight the aspectHeight to set
	 */
	public final void setAspectHeight(double aspectHeight) {
		this.aspectHeight = aspectHeight;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public final void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the imageUrl
	 */
	public final String getImageUrl() {
		return imageUrl == null ? "" : imageUrl;
	}

	/**
	 * @param linkUrl the linkUrl to set
	 */
	public final void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	/**
	 * @return the linkUrl
	 */
	public final String getLinkUrl() {
		return linkUrl == null ? "" : linkUrl;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public final void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the description
	 */
	public final String getDescription() {
		return description == null ? "" : description;
	}

	/**
	 * @param target the target to set
	 */
	public final void setTarget(String target) {
		this.target = target;
	}

	/**
	 * @return the aspectWidth
	 */
	public final double getAspectWidth() {
		return aspectWidth;
	}

	/**
	 * @return the aspectHeight
	 */
	public final double getAspectHeight() {
		return aspectHeight;
	}
	
	/**
	 * @return the target
	 */
	public final String getTarget() {
		return target == null ? "" : target;
	}
	
}
