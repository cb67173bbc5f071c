/*
 * Mutable holder for one ad reply: its type, banner size, refresh value, text, image and click
 * URLs, click handling, and the scale and preflight flags. Setters fill it in and getters read it
 * back without any defaults, so unset objects stay null and unset numbers stay 0 or false.
 * toString writes every field on one line for logging.
 */
package com.caldavan.sdk.response;

import com.caldavan.sdk.AdType;

public final class AdResponse {

	/**
	 * Null until setType is called.
	 */
	private AdType type;
	private int bannerWidth;
	private int bannerHeight;
	private int refresh;
	private String text;
	private String imageUrl;
	private String clickUrl;
	private UrlType urlType;
	private ClickType clickType;
	private boolean scale;
	/**
	 * Defaults to false, so preflight is not skipped unless a caller sets it.
	 */
	private boolean skipPreflight;

	
	public final void setType(final AdType type) {
		this.type = type;
	}

	public final void setBannerWidth(final int bannerWidth) {
		this.bannerWidth = bannerWidth;
	}

	public final void setBannerHeight(final int bannerHeight) {
		this.bannerHeight = bannerHeight;
	}

	public final void setText(final String text) {
		this.text = text;
	}

	public final void setImageUrl(final String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final void setClickUrl(final String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public final void setScale(final boolean scale) {
		this.scale = scale;
	}

	public final AdType getType() {
		return type;
	}

	public final int getBannerWidth() {
		return bannerWidth;
	}

	public final int getBannerHeight() {
		return bannerHeight;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final String getText() {
		return text;
	}
	
	/**
	 * @return the clickType
	 */
	public final ClickType getClickType() {
		// Returns null until setClickType is called or when ClickType.fromName found no match.
		return clickType;
	}

	/**
	 * @param clickType the clickType to set
	 */
	public final void setClickType(ClickType clickType) {
		this.clickType = clickType;
	}

	public final String getClickUrl() {
		return clickUrl;
	}

	public final void setSkipPreflight(boolean skipPreflight) {
		this.skipPreflight = skipPreflight;
	}

	public final boolean isSkipPreflight() {
		return skipPreflight;
	}

	public final int getRefresh() {
		return refresh;
	}

	public final void setRefresh(int refresh) {
		this.refresh = refresh;
	}

	@Override
	public final String toString() {
		// Lists refresh first, then the remaining fields, with null fields shown as the text null.
		return "Response [refresh=" + refresh + ", type=" + type
				+ ", bannerWidth=" + bannerWidth + ", bannerHeight="
				+ bannerHeight + ", text=" + text + ", imageUrl=" + imageUrl
				+ ", clickType=" + clickType + ", clickUrl=" + clickUrl
				+ ", urlType=" + urlType + ", scale=" + scale
				+ ", skipPreflight=" + skipPreflight + "]";
	}

}
