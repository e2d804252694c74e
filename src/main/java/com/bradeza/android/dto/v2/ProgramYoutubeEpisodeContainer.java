/*
 * Same shape as the program episode container, but for ProgramYoutubeEpisode items read from an
 * episodes JSON array; unknown properties are ignored.
 */
package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ProgramYoutubeEpisodeContainer extends DefaultContainer {	
	
	private List<ProgramYoutubeEpisode> episodes;

	public List<ProgramYoutubeEpisode> getEpisodes() {
		return episodes;
	}

	public void setEpisodes(List<ProgramYoutubeEpisode> episodes) {
		this.episodes = episodes;
	}
}
