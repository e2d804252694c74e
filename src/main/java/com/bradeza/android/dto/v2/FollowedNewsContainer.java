/*
 * Jackson target for a response holding ContentFullTeaser items under contents; unknown JSON
 * properties are skipped instead of failing.
 */
package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class FollowedNewsContainer extends DefaultContainer {	
	
	private List<ContentFullTeaser> contents;

	public List<ContentFullTeaser> getContents() {
		return contents;
	}

	public void setContents(List<ContentFullTeaser> contents) {
		this.contents = contents;
	}


}
