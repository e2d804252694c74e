/*
 * Holds the five YouTube thumbnail variants and picks one to show; the default variant is bound
 * through an explicit JSON name because default is a Java keyword.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class YoutubeVideoThumbnail implements Serializable{
	
	private YoutubeVideoThumbnailItem defaultThumb;
	private YoutubeVideoThumbnailItem high;
	private YoutubeVideoThumbnailItem medium;
	private YoutubeVideoThumbnailItem standard;
	private YoutubeVideoThumbnailItem maxres;
	
	public YoutubeVideoThumbnailItem getHigh() {
		return high;
	}

	public void setHigh(YoutubeVideoThumbnailItem high) {
		this.high = high;
	}

	/**
	 * Jackson renames the whole property, so the key "default" also fills defaultThumb when
	 * reading.
	 */
	@JsonProperty("default")
	public YoutubeVideoThumbnailItem getDefaultThumb() {
		return defaultThumb;
	}

	public void setDefaultThumb(YoutubeVideoThumbnailItem defaultThumb) {
		this.defaultThumb = defaultThumb;
	}

	public YoutubeVideoThumbnailItem getMedium() {
		return medium;
	}

	public void setMedium(YoutubeVideoThumbnailItem medium) {
		this.medium = medium;
	}

	public YoutubeVideoThumbnailItem getStandard() {
		return standard;
	}

	public void setStandard(YoutubeVideoThumbnailItem standard) {
		this.standard = standard;
	}

	public YoutubeVideoThumbnailItem getMaxres() {
		return maxres;
	}

	public void setMaxres(YoutubeVideoThumbnailItem maxres) {
		this.maxres = maxres;
	}

	/**
	 * Returns the first non-null variant in the order maxres, medium, standard, high, default; for
	 * example, with only high and default set it returns high, and with none set it returns null.
	 */
	public YoutubeVideoThumbnailItem getStandardOrAnyAvailable(){
		if(this.maxres!=null){
			return this.maxres;
		}
		if(this.medium!=null){
			return this.medium;
		}
		if(this.standard!=null){
			return this.standard;
		}
		if(this.high!=null){
			return this.high;
		}
		if(this.getDefaultThumb()!=null){
			return this.getDefaultThumb();
		}
		
		return null;
		
	}
}
