/*
 * Jackson target for ProgramEpisode items under episodes, built on DefaultContainer; unknown JSON
 * properties are skipped rather than rejected.
 */
package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ProgramEpisodeContainer extends DefaultContainer {	
	
	private List<ProgramEpisode> episodes;

	public List<ProgramEpisode> getEpisodes() {
		return episodes;
	}

	public void setEpisodes(List<ProgramEpisode> episodes) {
		this.episodes = episodes;
	}
}
