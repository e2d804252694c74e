/*
 * Turns a section's story container into adapter rows, where stories are interleaved with widget
 * blocks (videos, polls, topics, infographics, TV and radio programs, blogs, live events, matches,
 * custom HTML) and ad slots. setWidgetTypeWithPositionArrays combines getWidgetPositions,
 * getWidgetTypes and the per-type item counts into per-row arrays stored in _widgetPositions,
 * _widgetTypes and the boxed _tempWidgetPositions. The view-type methods read those arrays to
 * classify a list row as top view, widget header, widget item, widget footer, ad, service banner
 * or story, and getShiftedPosition maps a row back to a story index. The per-widget getters use
 * getWidgetPositionWithoutOffset to turn a row into an item index inside its widget.
 * mStoryContainer must be set before mapping, and _sectionFragment must be set before any getter
 * that lazily pulls a container from it.
 */
package com.bradeza.android.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.activity.SNAApplication;
import com.bradeza.android.dto.Match;
import com.bradeza.android.dto.Poll;
import com.bradeza.android.dto.PollsContainer;
import com.bradeza.android.dto.SectionWidget;
import com.bradeza.android.dto.StoryContainer;
import com.bradeza.android.dto.v2.ComponentsContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.ContentItem;
import com.bradeza.android.dto.v2.InfographicListContainer;
import com.bradeza.android.dto.v2.PhotoGalleryTeaser;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.fragment.SectionPageFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class SectionFragmentUtil{

	private static SectionFragmentUtil sharedInstance;
	private SectionPageFragment _sectionFragment;

	private StoryContainer mStoryContainer;
	int kWidgetSize = 1;
	/**
	 * Read index for index with _widgetPositions once mapped, so entry k is the widget type shown
	 * at row _widgetPositions[k]; hideAllWidgets blanks entries to empty strings.
	 */
	private String[] _widgetTypes;
	/**
	 * List row indices taken by widget items, in widget order; a 0 entry means "no widget here"
	 * and is skipped by the shift and ad calculations.
	 */
	private int[] _widgetPositions;
	/**
	 * Boxed copy of _widgetPositions, so that Arrays.asList gives a searchable list of Integers;
	 * an int[] passed to Arrays.asList would become a one-element list. It is rebuilt by
	 * setWidgetTypeWithPositionArrays and must keep the same length and order as _widgetPositions.
	 */
	private Integer[] _tempWidgetPositions;
	private InfographicListContainer infographicListContainer;
	private TopicsListContainer topicsListContainer;
	private PollsContainer pollsContainer;
	int snaBannerShiftedPosition = 0;
	private ComponentsContainer componentsContainer;
	private ArrayList<Integer> audioClipPositions = new ArrayList<Integer>();

	public ArrayList<Integer> getAudioClipPositions() {
		return audioClipPositions;
	}

	public void setAudioClipPositions(ArrayList<Integer> audioClipPositions) {
		this.audioClipPositions = audioClipPositions;
	}

	public void setInfographicListContainer(InfographicListContainer infographicListContainer) {
		this.infographicListContainer = infographicListContainer;
	}

	public void setTopicsListContainer(TopicsListContainer topicsListContainer) {
		this.topicsListContainer = topicsListContainer;
	}

	public void setComponentsContainer(ComponentsContainer componentsContainer) {
		this.componentsContainer = componentsContainer;
	}
	public void setPollsContainer(PollsContainer pollsContainer){
		this.pollsContainer=pollsContainer;
	}

	public TopicsListContainer getTopicsListContainer() {
		return topicsListContainer;
	}

    public PollsContainer getPollsContainer(){
        return pollsContainer;
    }
	public void set_sectionFragment(SectionPageFragment sectionFragment){
		this._sectionFragment=sectionFragment;
	}

	public void setmStoryContainer(StoryContainer mStoryContainer) {
		this.mStoryContainer = mStoryContainer;
	}

	public StoryContainer getmStoryContainer() {
		return mStoryContainer;
	}

	/**
	 * Returns the distinct widget types in first-seen order, in an array sized to the widget
	 * count, so trailing slots stay null when types repeat. For example, types VIDEO, POLL, VIDEO
	 * give [VIDEO, POLL, null]. It returns null for a null container or an empty widget list.
	 */
	public String[] getWidgetTypes(StoryContainer container) {
		if (container != null && CollectionUtils.isNotEmpty(container.getWidgets())) {
			String[] widgtTypes = new String[container.getWidgets().size()];

			int index = 0;
			for (int i = 0; i < container.getWidgets().size(); i++) {
				SectionWidget widget = container.getWidgets().get(i);
				if (!Arrays.asList(widgtTypes).contains(widget.getType())) {
					widgtTypes[index] = widget.getType();
					index++;
				}
			}
			return widgtTypes;
		}

		return null;
	}

	/**
	 * Sums how many list rows each widget contributes, which mapWidgetPositions uses as the size
	 * of its per-row arrays.
	 */
	public int totalWidgetByContentCount(StoryContainer container) {
		//calculation total amount of content which counts in ads calculation
		if (container != null && CollectionUtils.isNotEmpty(container.getWidgets())) {
			int storiesbyAdsCount = 0;

			for (int i = 0; i < container.getWidgets().size(); i++) {

				SectionWidget widget = container.getWidgets().get(i);

				// Both inner branches add contentCount, so matches and live events contribute
				// min(contentCount, actual item count); a match widget asking for 5 items but
				// holding 3 matches adds 3.
				if (widget != null && widget.getType().equalsIgnoreCase("MATCHES_WIDGET")) {

					int matchesCount = 0;
					if(widget.getMatches()!=null)
					matchesCount = widget.getMatches().size();

					if (widget.getContentCount() <= matchesCount) {

						if (matchesCount > widget.getContentCount())
							storiesbyAdsCount = storiesbyAdsCount + widget.getContentCount();
						else
							storiesbyAdsCount = storiesbyAdsCount + widget.getContentCount();
					} else {

						storiesbyAdsCount = storiesbyAdsCount + matchesCount;
					}

				} else if (widget != null && widget.getType().equalsIgnoreCase("LIVE_EVENTS")) {

					int eventCount = 0;
					if(widget.getContentItems()!=null )
					eventCount= widget.getContentItems().size();

					if (widget.getContentCount() <= eventCount) {

						if (eventCount > widget.getContentCount())
							storiesbyAdsCount = storiesbyAdsCount + widget.getContentCount();
						else
							storiesbyAdsCount = storiesbyAdsCount + widget.getContentCount();
					} else {

						storiesbyAdsCount = storiesbyAdsCount + eventCount;
					}

				} else if (widget.getContentCount() > 0) {
					storiesbyAdsCount = storiesbyAdsCount + widget.getContentCount();

				} else {

					storiesbyAdsCount = storiesbyAdsCount + 1;

				}
			}

			return storiesbyAdsCount;
		}else {
			return  0;
		}
	}

	/**
	 * Collects each widget's position once, keeping widget order, then drops zeros. Positions 3,
	 * 7, 3, 0 give [3, 7, 0, 0] before cleanup and [3, 7] after it. It returns null when there are
	 * no widgets.
	 */
	public int[] getWidgetPositions(StoryContainer container) {

		if (container != null && CollectionUtils.isNotEmpty(container.getWidgets())) {
			int[] positions = new int[container.getWidgets().size()];
			for (int i = 0; i < container.getWidgets().size(); i++) {
				SectionWidget widget = container.getWidgets().get(i);
				// positions is copied into a boxed array on every pass so that Arrays.asList can
				// check membership; unfilled slots are still 0 at this point.
				Integer[] widgetPositions = new Integer[positions.length];
				int a = 0, b = 0;
				while (a < positions.length) {
					widgetPositions[b] = positions[a];
					a++;
					b++;
				}

				// A duplicate position, or a position of 0 (0 is always present among the unfilled
				// slots), leaves this slot at 0, and cleanArray then removes it.
				if (!Arrays.asList(widgetPositions).contains(widget.getPosition())) {
					positions[i] = widget.getPosition();
				}
			}
			return cleanArray(positions);

		}

		return null;
	}

	/**
	 * Compacts the nonzero values to the front of the array it is given, overwriting that array in
	 * place, then copies the first stp values into a new array of exactly that length.
	 */
	private int[] cleanArray(int[] array) {
		int count = 0, stp = 0;
		for (int i = 0; i < array.length; i++) {
			int a = array[i];
			if (a != 0) {
				array[stp] = a;
				stp++;
			}
		}
		int[] posVector = new int[stp];
		System.arraycopy(array, stp - stp, posVector, count, stp);
		return posVector;
	}

	/**
	 * Converts a list row into a story index by subtracting every widget row at or before it and
	 * two rows for each widget group's header and footer. If that would go below zero, the row
	 * number is returned unchanged.
	 */
	public int getShiftedPosition(int position, StoryContainer storyContainer) {
		int adWeigetIndex = 0;
		int[] positions = _widgetPositions;
		// Before any mapping has run, the raw widget positions from the container are used
		// instead, and then prePositionWidgetsCount returns 0.
		if (positions == null) {
			positions = getWidgetPositions(storyContainer);
		}
		if (positions != null) {
			for (int x : positions) {
				if (position >= x && x != 0) {
					adWeigetIndex++;
				}
			}
		}

		// With _widgetPositions [3,4,5] and row 8, three widget rows lie at or before it and one
		// group adds two rows, so 8 - 3 - 2 = 3.
		int shiftedPosition = position - adWeigetIndex
				- prePositionWidgetsCount(position);
		if (shiftedPosition < 0)
			return position;
		return shiftedPosition;
	}

	// Counts header/footer pairs of the widget groups placed before the given position.
	private int prePositionWidgetsCount(int position) {
		if (_widgetPositions == null) {
			return 0;
		}
		// A group is counted once when the row lies past the first widget row, and again whenever
		// two consecutive widget rows before the row are more than one apart. For [3,4,10,11] and
		// row 15, the jump from 4 to 10 adds a second group, so the result is 4.
		boolean a = position > _widgetPositions[0]
				&& _widgetPositions[0] != 0 ? true : false;
		int count = a ? 1 : 0, temp = 0;
		for (int i = 0; i < _widgetPositions.length; i++) {
			if (temp == 0) {
				temp = _widgetPositions[i];
			}
			int x = _widgetPositions[i];
			if (position > x && x != 0) {
				if (x - temp > 1) {
					count = count + 1;
				}
				temp = x;
			}
		}

		return count * 2;

	}

	/**
	 * Returns a legacy integer view type: 0 for the top row, 8 for a header, 4 for a widget row, 9
	 * for a footer, 2 for the ad and 1 otherwise.
	 */
	public int getSectionViewType(int position, BaseMenuActivity baseActivity) {
		
		if (position == 0) {
			return 0;
		}
		if (_widgetPositions != null && _widgetPositions.length > 0 && _widgetTypes != null && _widgetTypes.length > 0) {
			// A zero in the boxed copy means a slot was never filled or the widgets were hidden,
			// so the arrays are rebuilt from mStoryContainer before any row is classified.
			if(_tempWidgetPositions!=null && Arrays.asList(_tempWidgetPositions).contains(0))
			setWidgetTypeWithPositionArrays(getWidgetPositions(mStoryContainer), getWidgetTypes(mStoryContainer),baseActivity);
			
			for (int x : _widgetPositions) {
				
				// The header check (the row just before a widget row) is tested before the
				// widget-row check. The footer test does not depend on x, so it decides on the
				// first position that matches neither.
				if((position+ 1 == x)){
					
					return 8 ;
				} else if (position == x) {
					return 4;
				} else if(position>1){
					// A footer is a row that is not itself a widget row but directly follows one,
					// excluding the row after row 0.
					if((!Arrays.asList(_tempWidgetPositions).contains(position) && Arrays.asList(_tempWidgetPositions).contains((position-1)) && (position-1)!= 0) ){
						return 9;
					}
				}
			}
		}
		// Compares the story index against findAdIndex here, while the newer methods compare
		// against findAdStoryIndex; the ad is returned only when section MPU ads are enabled.
		if(getShiftedPosition(position, mStoryContainer) == findAdIndex()){
			
			if(baseActivity!=null && baseActivity.getRestInfo()!=null && (baseActivity.getRestInfo().getDfpAdSettings() != null && baseActivity.getRestInfo().getDfpAdSettings().isSectionMpuEnabled()))
				
			  return 2; 
		}
		
		
		return 1;
	}

	/**
	 * Expands one position and type per widget into one position and type per widget row, sized to
	 * widgetCount. The l-th entry of storyPositions is paired with the l-th entry of widgetsType.
	 * Types not listed below fill nothing, so their slots stay 0 and null.
	 */
	private Object[] mapWidgetPositions(int[] storyPositions,String[] widgetsType, int widgetCount) {

		int[] mapppedPositions = new int[widgetCount];

		String[] mapppedWidgetsType = new String[widgetCount];
		int l = 0;

		// If no known type matches, the inputs themselves are returned, so the later ad shift then
		// edits storyPositions in place.
		Object[] mappedReulst = { storyPositions, widgetsType };

		if (storyPositions != null && storyPositions.length > 0 && storyPositions.length >= 0 && widgetsType[0] != null) {
			int offset = 0;
			int contentIndex = 0;
			// offset counts the rows already written for earlier widgets, and contentIndex counts
			// the earlier widgets, one extra row each, which gets added to the row numbers.
			for (int i : storyPositions) {
				if (widgetsType.length > l && widgetsType[l]!=null) {
					if (widgetsType[l].equalsIgnoreCase("VIDEO_WIDGET")) {
						// Example: VIDEO at 3 with 2 items gives rows 3 and 4. A following POLL at
						// 6 with 1 item then starts at 6 + offset 2 + contentIndex 1 = 9, so the
						// result is [3,4,9] with types [VIDEO,VIDEO,POLL].
						mappedReulst = addElementToTempArray(mapppedPositions,
								getVideosWidgetCount(), offset, i,
								mapppedWidgetsType, widgetsType[l],
								contentIndex);

						offset += getVideosWidgetCount();
						contentIndex++;
					} else if (widgetsType[l].equalsIgnoreCase("POLL_WIDGET")) {
						mappedReulst = addElementToTempArray(mapppedPositions,
								getPollWidgetCount(), offset, i,
								mapppedWidgetsType, widgetsType[l],
								contentIndex);
						offset += getPollWidgetCount();
						contentIndex++;
					} else if (widgetsType[l].equalsIgnoreCase("TOPIC_LISTING")) {
						mappedReulst = addElementToTempArray(mapppedPositions,
								getTopicsWidgetCount(), offset, i,
								mapppedWidgetsType, widgetsType[l],
								contentIndex);
						offset += getTopicsWidgetCount();
						contentIndex++;
					}else if (widgetsType[l].equalsIgnoreCase("INFOGRAPHICS")) {
						mappedReulst = addElementToTempArray(mapppedPositions,
								getInfographicCount(), offset, i,
								mapppedWidgetsType, widgetsType[l],
								contentIndex);
						offset += getInfographicCount();
						contentIndex++;
					}else if (widgetsType[l].equalsIgnoreCase("TV_PROGRAMS")) {
						mappedReulst = addElementToTempArray(mapppedPositions,
								getTvProgramsWidgetCount(), offset, i,
								mapppedWidgetsType, widgetsType[l],
								contentIndex);
						offset += getTvProgramsWidgetCount();
						contentIndex++;
					}else if (widgetsType[l].equalsIgnoreCase("RADIO_PROGRAMS")) {
						mappedReulst = addElementToTempArray(mapppedPositions,
								getRadioProgramsWidgetCount(), offset, i,
								mapppedWidgetsType, widgetsType[l],
								contentIndex);
						offset += getRadioProgramsWidgetCount();
						contentIndex++;
					}
					else if (widgetsType[l].equalsIgnoreCase("BLOG_WIDGET")) {
						mappedReulst = addElementToTempArray(mapppedPositions,
								getBlogWidgetsCount(), offset, i,
								mapppedWidgetsType, widgetsType[l],
								contentIndex);
						offset += getBlogWidgetsCount();
						contentIndex++;
					}
					else if (widgetsType[l].equalsIgnoreCase("LIVE_EVENTS")) {
						mappedReulst = addElementToTempArray(mapppedPositions,
								getLiveEventsWidgetCount(), offset, i,
								mapppedWidgetsType, widgetsType[l],
								contentIndex);
						offset += getLiveEventsWidgetCount();
						contentIndex++;
					}
					else if(widgetsType[l].equalsIgnoreCase("MATCHES_WIDGET")) {
						mappedReulst = addElementToTempArray(mapppedPositions,
								getMatchesWidgetCount(), offset, i,
								mapppedWidgetsType, widgetsType[l],
								contentIndex);
						offset += getMatchesWidgetCount();
						contentIndex++;
					} else if(widgetsType[l].equalsIgnoreCase("CUSTOM_HTML")){
						mappedReulst = addElementToTempArray(mapppedPositions,
								getCustomHtmlWidgetCount(), offset, i,
								mapppedWidgetsType, widgetsType[l],
								contentIndex);
						offset += getCustomHtmlWidgetCount();
						contentIndex++;
					}
				}
				l++;
			}
			// When the activity's app info has section MPU enabled, every mapped row after the ad
			// index moves down one row to make room for the ad.
			int lengthMappped = ((int[]) mappedReulst[0]).length;

			for (int i = 0; i < lengthMappped; i++) {

				int tempBanner = 0;
				if (_sectionFragment != null
						&& _sectionFragment.getActivity() != null
						&& _sectionFragment.getActivity().getApplication() != null
						&& ((SNAApplication) _sectionFragment.getActivity().getApplication()).getInfoObject() != null

						&& ((SNAApplication) _sectionFragment.getActivity()
						.getApplication()).getInfoObject().getDfpAdSettings() != null

						&& ((SNAApplication) _sectionFragment.getActivity().getApplication()).getInfoObject()
						.getDfpAdSettings().isSectionMpuEnabled()) {

					tempBanner = 1;

				}

				// With findAdIndex() returning 5, the rows [3,4,9] become [3,4,10], because only 9
				// lies past the ad.
				if (((int[]) mappedReulst[0])[i] > findAdIndex() && tempBanner == 1) {
					((int[]) mappedReulst[0])[i] = ((int[]) mappedReulst[0])[i]
							+ 1;
				}

				if (mStoryContainer!= null && mStoryContainer.getSnaServicesBanner() !=null  && !mStoryContainer.getSnaServicesBanner().equalsIgnoreCase("")) {
					tempBanner = 0;
				}
			}
		} else {
			// With no positions or no first type, the previous mapping's arrays are zeroed in
			// place instead.
			hideAllWidgets();
		}

		return mappedReulst;
	}

	public int getVideosWidgetCount() {

		return getWidgetCount("VIDEO_WIDGET");
	}

	public int getPollWidgetCount() {

		return getWidgetCount("POLL_WIDGET");
	}

	public int getTopicsWidgetCount() {

		return getWidgetCount("TOPIC_LISTING");
	}
	public int getInfographicCount() {

		return getWidgetCount("INFOGRAPHICS");
	}
	
	public int getTvProgramsWidgetCount() {

		return getWidgetCount("TV_PROGRAMS");
	}
	
	public int getRadioProgramsWidgetCount() {

		return getWidgetCount("RADIO_PROGRAMS");
	}
	
	public int getBlogWidgetsCount() {

		return getWidgetCount("BLOG_WIDGET");
	}
	
	public int getLiveEventsWidgetCount() {

		return getWidgetCount("LIVE_EVENTS");
	}
	public int getMatchesWidgetCount() {

		return getWidgetCount("MATCHES_WIDGET");
	}
	public int getCustomHtmlWidgetCount() {

		return getWidgetCount("CUSTOM_HTML");
	}
	
	/**
	 * Returns the row count of the first widget whose type matches, ignoring case. The fallback of
	 * 1 applies when the container is missing, has no widgets or has no widget of that type.
	 */
	private int getWidgetCount(String type) {
		if (mStoryContainer != null && mStoryContainer.getWidgets()!=null && (mStoryContainer.getWidgets().size() > 0)) {
			for (int i = 0; i < mStoryContainer.getWidgets().size(); i++) {
				SectionWidget widget = mStoryContainer.getWidgets().get(i);
				if (widget != null && widget.getType().equalsIgnoreCase(type)) {
					
					// Matches and live events are capped by the items actually present; each
					// branch returns min(contentCount, item count).
					if(type.equalsIgnoreCase("MATCHES_WIDGET")) {
						int matchesCount = 0;
						if(widget.getMatches() !=null) {
							matchesCount = widget.getMatches().size();
						} 
						if (widget.getContentCount() >matchesCount ){
							return matchesCount;
						} else if (matchesCount > widget.getContentCount() ){
							return widget.getContentCount();
						}else {
							return widget.getContentCount();
						}
					} else if(type.equalsIgnoreCase("LIVE_EVENTS")) {
						int eventsCount = 0;
						if(widget.getContentItems()!=null) {
							eventsCount = widget.getContentItems().size();
						}
						
						if (widget.getContentCount() > eventsCount ){
							return eventsCount;
						} else if (eventsCount > widget.getContentCount() ){
							return widget.getContentCount();
						}else 
							return widget.getContentCount();
					}
					else if(widget.getContentCount() <= 0){
						// A non-positive requested count still reserves a single row.
						return 1;
					}
					else{
						
						return widget.getContentCount();
					}
					
				}
			}
		}
		return 1;
	}

	/**
	 * Writes `length` consecutive entries starting at index `offset`, storing row numbers starting
	 * at position + offset + index, and tags each entry with `type`. The same two arrays are
	 * returned wrapped in an Object[].
	 */
	private Object[] addElementToTempArray(int[] temp, int length, int offset, int position,
			String[] temp2, String type, int index) {

		// Position 0 marks a widget that has no place in the list, so nothing is written for it.
		if (position != 0) {
			int i = 0;
			int j = i + offset;
			// For position 6, length 1, offset 2 and index 1, k runs from 9 up to but not
			// including 10, so slot 2 receives row 9.
			int k = position + offset + index;
			int m = position + length + offset + index;
			while (k < m) {
				// Writes past either array's end are dropped, but k still advances, so the rows
				// that are kept stay numbered in sequence.
				if (j < temp.length && j < temp2.length) {
					temp[j] = k;
					temp2[j] = type;
					j++;
				}
				k++;
				i++;
			}

		}

		return new Object[] { temp, temp2 };
	}
	
	/**
	 * Enum counterpart of getNewSectionViewType that follows the same checks in the same order.
	 * Any exception is logged and replaced with a fallback type.
	 */
	public  StoryElementType getNewSectionElementType(int position, BaseMenuActivity activity, boolean considerAds) {
		int finalShiftedPosition = 0;
		try {
			if (position == 0) {
				return StoryElementType.SECTION_TOP_VIEW;
			}

			StoryElementType elementType = StoryElementType.STORY_CELL;
			int lengthModified = 0;

			if (_widgetPositions != null && _widgetPositions.length > 0
					&& _widgetTypes != null && _widgetTypes.length > 0) {
				if (_tempWidgetPositions != null
						&& Arrays.asList(_tempWidgetPositions).contains(0))
					setWidgetTypeWithPositionArrays(getWidgetPositions(mStoryContainer),
							getWidgetTypes(mStoryContainer), activity);

				int lWidgetIndex = -1;

				for (int x : _widgetPositions) {

					lWidgetIndex++;

					// A header is the row just before a widget row that is not itself a widget
					// row. This keeps consecutive items of one widget (rows 3 and 4) from turning
					// row 3 into a header.
					if ((position + 1 == x) && !Arrays.asList(_tempWidgetPositions).contains(position)) {
						return StoryElementType.WIDGET_HEADER;
					} else if (position == x) {
						// lWidgetIndex follows the loop index, so it picks the type mapped for
						// this exact row from _widgetTypes.
						if (_widgetTypes.length >= lWidgetIndex && _widgetTypes[lWidgetIndex] != null) {
							if (_widgetTypes[lWidgetIndex].equalsIgnoreCase(AppConstants.SectionWidgetType.VIDEO_WIDGET
									.name())) {
								return StoryElementType.VIDEO_WIDGET;
							} else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase(AppConstants.SectionWidgetType.POLL_WIDGET
									.name())) {
								return StoryElementType.POLL_WIDGET;

							} else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase(AppConstants.SectionWidgetType.TOPIC_LISTING
									.name())) {
								return StoryElementType.TOPIC_WIDGET;
							}else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase(AppConstants.SectionWidgetType.INFOGRAPHICS
									.name())) {
								return StoryElementType.INFOGRAPHIC_WIDGET;
							}else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase(AppConstants.SectionWidgetType.TV_PROGRAMS
									.name())) {
								
								// A TV programs row whose previous row is a header (code 8) is the
								// first row of that widget and gets the top variant.
								if(getNewSectionViewType(position - 1, activity, false)==8){
									return StoryElementType.TV_PROGRAMS_TOP_WIDGET;
								}
								return StoryElementType.TV_PROGRAMS_WIDGET;
							}else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase("RADIO_PROGRAMS")) {
								
								return StoryElementType.PODCAST_WIDGET;
							}else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase("BLOG_WIDGET")) {
								
								return StoryElementType.BLOG_WIDGET;
							}else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase("LIVE_EVENTS")) {
								
								return StoryElementType.LIVE_EVENTS_WIDGET;
							}
							else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase("MATCHES_WIDGET")) {
								
								return StoryElementType.MATCH_WIDGET;
							}else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase("CUSTOM_HTML")) {

								return StoryElementType.CUSTOM_HTML;
							}


						}
					} else {
						// A footer needs the row itself and the next row to be outside the widget
						// rows, and the previous row (other than row 0) to be inside them.
						if ((!Arrays.asList(_tempWidgetPositions).contains(position)
								&& !Arrays.asList(_tempWidgetPositions).contains((position + 1))
								&& Arrays.asList(_tempWidgetPositions).contains((position - 1)) && (position - 1) != 0)) {
							return StoryElementType.WIDGET_FOOTER;
						}

						// Counts widget rows before this one. The total is only used to test the
						// shifted position against zero.
						if ((position + 1 > x)) {
							lengthModified = lengthModified + 1;
						}
					}

				}
			}

			finalShiftedPosition = position + lengthModified;
			if (finalShiftedPosition == 0) {
				elementType = StoryElementType.SECTION_TOP_VIEW;
			}

			int tempBanner = 0;
			boolean mpuEnaled = false;
			if (activity!=null && 
					activity.getRestInfo()!=null && 
					activity.getRestInfo().getDfpAdSettings() != null &&
					activity.getRestInfo().getDfpAdSettings().isSectionMpuEnabled()) {
				mpuEnaled = true;
			}
			if (mpuEnaled) {
				tempBanner = 1;
			}

			// The service banner goes at story index 8, or 9 when section MPU ads are enabled, and
			// only when the container has a non-empty banner string and considerAds is set.
			if (considerAds && getShiftedPosition(position, mStoryContainer) == tempBanner + 8
					&& mStoryContainer.getSnaServicesBanner() != null
					&& !mStoryContainer.getSnaServicesBanner().equalsIgnoreCase("")) {
				return StoryElementType.SNA_SERVICE;
			}
			// The MPU ad row is the story index returned by findAdStoryIndex: 5, or the story
			// count when there are fewer stories.
			if(getShiftedPosition(position, mStoryContainer) == findAdStoryIndex()){
				
				if(activity.getRestInfo()!=null && activity.getRestInfo().getDfpAdSettings()!=null && activity.getRestInfo().getDfpAdSettings().isSectionMpuEnabled())
				  return StoryElementType.MPU_AD;
			}
			return elementType;

		} catch (Exception e) {
			Log.e("NewsSectionView", "getNewSectionViewType failed!");
		}

		// An exception thrown before the shifted position is computed leaves it at 0, so the
		// fallback is SECTION_TOP_VIEW; after that point it is STORY_CELL.
		if (finalShiftedPosition == 0) {
			return StoryElementType.SECTION_TOP_VIEW;
		}

		return StoryElementType.STORY_CELL;
	}
/**
 * Integer view types: 0 top, 1 story, 2 MPU ad, 4 video, 5 topics, 6 infographic, 7 poll, 8
 * header, 9 footer, 10 service banner, 11 TV programs, 12 radio, 13 blog, 14 live events, 15
 * matches, 16 first TV programs row, 17 custom HTML.
 */
public int getNewSectionViewType(int position, BaseMenuActivity activity, boolean considerAds) {
        
        if (position == 0) {
            return 0;
        }
        
        int viewType = 1;
        try {
            int lengthModified = 0;
            
            if (_widgetPositions != null && _widgetPositions.length > 0 && _widgetTypes != null && _widgetTypes.length > 0) {
                if(_tempWidgetPositions!=null && Arrays.asList(_tempWidgetPositions).contains(0))
                setWidgetTypeWithPositionArrays(getWidgetPositions(mStoryContainer), getWidgetTypes(mStoryContainer),activity);
            
                int lWidgetIndex = -1;
                
                for (int x : _widgetPositions) {
                    
                    lWidgetIndex++;
                    
                    if((position + 1 == x) && !Arrays.asList(_tempWidgetPositions).contains(position)){
                        return 8 ;
                    } else if (position == x) {
                        if (_widgetTypes.length >=  lWidgetIndex && _widgetTypes[lWidgetIndex] != null) {
                            if(_widgetTypes[lWidgetIndex].equalsIgnoreCase(AppConstants.SectionWidgetType.VIDEO_WIDGET.name())){
                                return 4;
                            } else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase(AppConstants.SectionWidgetType.POLL_WIDGET.name())){
                                return 7;
                            }else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase(AppConstants.SectionWidgetType.TOPIC_LISTING.name())){
                                return 5;
                            }else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase(AppConstants.SectionWidgetType.INFOGRAPHICS.name())){
                                return 6;
                            }else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase(AppConstants.SectionWidgetType.TV_PROGRAMS.name())){
                                
                                // Calls itself for the previous row with considerAds false, so the
                                // banner check cannot hide a header there.
                                if(getNewSectionViewType(position - 1, activity, false)==8){
                                    return 16;
                                }
                                return 11;
                            }else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase("RADIO_PROGRAMS")){
                              
                                return 12;
                            }else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase("BLOG_WIDGET")){
                                return 13;
                            }else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase("LIVE_EVENTS")){
                                
                                return 14;
                            } else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase("MATCHES_WIDGET")){
                              
                                return 15;
                            }
                            else if (_widgetTypes[lWidgetIndex].equalsIgnoreCase("CUSTOM_HTML")){
                              
                                return 17;
                            }
                        }
                    } else {
                        if((!Arrays.asList(_tempWidgetPositions).contains(position) && !Arrays.asList(_tempWidgetPositions).contains((position+1)) && Arrays.asList(_tempWidgetPositions).contains((position-1)) && (position-1)!= 0)){
                            return 9;
                        }
                        
                        if((position + 1 > x)){
                            lengthModified = lengthModified+1;
                        }
                    }
                    
                }
                
            }
            
            int finalShiftedPosition = position + lengthModified;
           
            if(finalShiftedPosition == 0) {
                 viewType = 0;
            }
            
            int tempBanner = 0;
            boolean mpuEnaled = false;
            if (activity!=null && 
                    activity.getRestInfo()!=null && 
                    activity.getRestInfo().getDfpAdSettings() != null &&
                    activity.getRestInfo().getDfpAdSettings().isSectionMpuEnabled()) {
                mpuEnaled = true;
            }
            if (mpuEnaled) {
                tempBanner = 1;
            }

            if (considerAds && getShiftedPosition(position, mStoryContainer) == tempBanner + 8
                    && mStoryContainer.getSnaServicesBanner() != null
                    && !mStoryContainer.getSnaServicesBanner().equalsIgnoreCase("")) {
                return 10;
            }
            
            // viewType is assigned here rather than returned, so the value reached so far also
            // becomes the result if an exception occurs.
            if(getShiftedPosition(position, mStoryContainer) == findAdStoryIndex()){
               
                if(activity.getRestInfo()!=null && activity.getRestInfo().getDfpAdSettings()!=null && 
                  activity.getRestInfo().getDfpAdSettings().isSectionMpuEnabled())
                  viewType = 2;
            }

            return viewType;
            
        } catch (Exception e) {
            Log.e("NewsSectionView", "getNewSectionViewType failed!");
        }
        
             
        return viewType;
    }
	
	/**
	 * True when the container has widgets and the row is one of the mapped widget rows.
	 */
	public boolean isWidgetClicked(StoryContainer container,int position) {
		if (container != null && CollectionUtils.isNotEmpty(container.getWidgets())) {
			
			if(Arrays.asList(_tempWidgetPositions).contains((position))){
				
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Takes the components container from the given fragment the first time it is needed. A
	 * negative index is clamped to 0, and an index past the end gives null.
	 */
	public ContentFullTeaser getSectionVideos(int position,SectionPageFragment sectionPageFragment){
		if(componentsContainer==null) componentsContainer=sectionPageFragment.getComponentsContainer();
		
		int  wPosition=getWidgetPositionWithoutOffset(position, AppConstants.SectionWidgetType.VIDEO_WIDGET
				.name());
		if(wPosition<0) wPosition=0;
		// Video teasers are always read from the first component's contents.
		if(componentsContainer!=null && componentsContainer.getComponents()!=null && !componentsContainer.getComponents().isEmpty()
				&&componentsContainer.getComponents().get(0).getContents()!=null && wPosition<componentsContainer.getComponents().get(0).getContents().size())
			return componentsContainer.getComponents().get(0).getContents().get(wPosition);
		else return null;
	}
	
	/**
	 * Same lookup as getSectionVideos, but it falls back to the fragment stored through
	 * set_sectionFragment.
	 */
	public ContentFullTeaser getVideos(int position){
		if(componentsContainer==null) componentsContainer=_sectionFragment.getComponentsContainer();

		int  wPosition=getWidgetPositionWithoutOffset(position, AppConstants.SectionWidgetType.VIDEO_WIDGET
				.name());
		if(wPosition<0) wPosition=0;
		if(componentsContainer!=null && componentsContainer.getComponents()!=null && !componentsContainer.getComponents().isEmpty()
				&&componentsContainer.getComponents().get(0).getContents()!=null && wPosition<componentsContainer.getComponents().get(0).getContents().size())
			return componentsContainer.getComponents().get(0).getContents().get(wPosition);
		else return null;
	}

	/**
	 * Returns null when the index is at or past the end of the list; a negative index falls back
	 * to the first infographic.
	 */
	public  PhotoGalleryTeaser getInfographics(int position){
		if(infographicListContainer==null) infographicListContainer=_sectionFragment.getInfographicListContainer();
		int  wPosition=getWidgetPositionWithoutOffset(position, AppConstants.SectionWidgetType.INFOGRAPHICS
				.name());
		if(infographicListContainer!=null && infographicListContainer.getContentItems()!=null && wPosition<infographicListContainer.getContentItems().size()){
			int s=infographicListContainer.getContentItems().size();
			int index=0;
			if(wPosition<s && wPosition >=0) index =wPosition;
			return infographicListContainer.getContentItems().get(index);
		}
		else return null;
	}
	

	/**
	 * Same rule as getInfographics: an index past the end gives null, and a negative index gives
	 * the first poll.
	 */
	public  Poll getPolls(int position){
		if(pollsContainer==null) pollsContainer=_sectionFragment.getPollsContainer();
		int  wPosition=getWidgetPositionWithoutOffset(position, AppConstants.SectionWidgetType.POLL_WIDGET
				.name());
		if(pollsContainer !=null && pollsContainer.getPolls()!=null && wPosition<pollsContainer.getPolls().size()){
			int s=pollsContainer.getPolls().size();
			int index=0;
			if(wPosition<s && wPosition >=0) index =wPosition;
			return pollsContainer.getPolls().get(index);
		}
		else return null;
	}


	/**
	 * Resolves the widget's content item ids against the topic list, in the widget's item order.
	 * Every topic sharing an id is added, so repeated ids in either list repeat in the result.
	 */
	private List<Topic> createTopicList(SectionWidget widget){
		List<Topic> topics = new ArrayList<Topic>();
	if(topicsListContainer==null && _sectionFragment.getTopicsListContainer() !=null)topicsListContainer=_sectionFragment.getTopicsListContainer();
		if(topicsListContainer!=null && topicsListContainer.getTopics()!=null && !topicsListContainer.getTopics().isEmpty() 
				&&widget.getContentItems()!=null && !widget.getContentItems().isEmpty()){
			for(ContentItem contet:widget.getContentItems()){
				for(Topic topic:topicsListContainer.getTopics()){
					if(topic.getId()!=null && topic.getId().equals(contet.getId()))
						topics.add(topic);
				}
			}
		}
			return topics;
	}

	/**
	 * Uses the first widget whose type equals TOPIC_LISTING exactly, case-sensitive, unlike the
	 * counting helpers. An out-of-range index falls back to the first topic, and an empty resolved
	 * list gives null.
	 */
	public Topic getTopics(int position){
		
		if(topicsListContainer==null && _sectionFragment.getTopicsListContainer() !=null)topicsListContainer=_sectionFragment.getTopicsListContainer();

		for(int j=0; j<mStoryContainer.getWidgets().size(); j++) {
			SectionWidget topicWidget = mStoryContainer.getWidgets().get(j);
			if(topicWidget.getType().equals("TOPIC_LISTING")) {
				List<Topic> topics = createTopicList(topicWidget);
				if(topics.size() == 0)
					return null;
				
				int index = getWidgetPositionWithoutOffset(position, AppConstants.SectionWidgetType.TOPIC_LISTING
						.name());
				int customIndex = 0;
				
		
				if(topics.size() > 0){
				if (index < topics.size() && index >=0)
					customIndex = index;
				return topics.get(customIndex);
				}
			}
		}
		return null;
		
	}

	
	/**
	 * Returns the live event at the row's index within the first LIVE_EVENTS widget, using the
	 * first event when the index is out of range.
	 */
	public ContentFullTeaser getLiveEvent(int position){
		
		for(int j=0; j<mStoryContainer.getWidgets().size(); j++) {
			SectionWidget widget = mStoryContainer.getWidgets().get(j);
			if(widget.getType().equals("LIVE_EVENTS")) {
				List<ContentFullTeaser> events = widget.getContentItems();
				
				if(events.size() == 0)
					return null;
				
				int index = getWidgetPositionWithoutOffset(position, AppConstants.SectionWidgetType.LIVE_EVENTS
						.name());
				int customIndex = 0;
				
		
				if(events.size() > 0){
				if (index < events.size() && index >=0)
					customIndex = index;
				return events.get(customIndex);
				}
			}
		}
		return null;
		
	
	}

	/**
	 * Same pattern for the first TV_PROGRAMS widget; a null or empty item list gives null.
	 */
	public ContentFullTeaser getTvPrograms(int position){
		
		for(int j=0; j<mStoryContainer.getWidgets().size(); j++) {
			SectionWidget widget = mStoryContainer.getWidgets().get(j);
			if(widget.getType().equals("TV_PROGRAMS")) {
				List<ContentFullTeaser> tvPrograms = widget.getContentItems();
				
				if(tvPrograms == null || tvPrograms.size() == 0)
					return null;
				
				int index = getWidgetPositionWithoutOffset(position, AppConstants.SectionWidgetType.TV_PROGRAMS
						.name());
				int customIndex = 0;
				
		
				if(tvPrograms.size() > 0){
				if (index < tvPrograms.size() && index >=0)
					customIndex = index;
				
				 return tvPrograms.get(customIndex);
				}
			}
		}
		return null;
		
	
	}


	/**
	 * Same pattern for the first RADIO_PROGRAMS widget.
	 */
	public ContentFullTeaser getRadioPrograms(int position){
		
		for(int j=0; j<mStoryContainer.getWidgets().size(); j++) {
			SectionWidget widget = mStoryContainer.getWidgets().get(j);
			if(widget.getType().equals("RADIO_PROGRAMS")) {
				List<ContentFullTeaser> radioPrograms = widget.getContentItems();
				
				if(radioPrograms == null || radioPrograms.size() == 0)
					return null;
				
				int index = getWidgetPositionWithoutOffset(position, AppConstants.SectionWidgetType.RADIO_PROGRAMS
						.name());
				int customIndex = 0;
				
		
				if(radioPrograms.size() > 0){
				if (index < radioPrograms.size() && index >=0)
					customIndex = index;
				
				 return radioPrograms.get(customIndex);
				}
			}
		}
		return null;
		
	
	}

	
	
	/**
	 * Indexes into the matches as ordered by AppUtils.getSortedMatches, so the index refers to
	 * that sorted order and not to the widget's raw list.
	 */
	public Match getMatch(int position){
		
		for(int j=0; j<mStoryContainer.getWidgets().size(); j++) {
			SectionWidget widget = mStoryContainer.getWidgets().get(j);
			if(widget.getType().equals("MATCHES_WIDGET")) {
				
				List<Match> matches = AppUtils.getSortedMatches(widget.getMatches());
				
				if(matches.size() == 0)
					return null;
				
				int index = getWidgetPositionWithoutOffset(position, AppConstants.SectionWidgetType.MATCHES_WIDGET
						.name());
				int customIndex = 0;
				
		
				if(matches.size() > 0){
				if (index < matches.size() && index >=0)
					customIndex = index;
				
				 return matches.get(customIndex);
				}
			}
		}
		return null;
		
	
	}


	/**
	 * Same pattern for the first BLOG_WIDGET widget.
	 */
	public ContentFullTeaser getBlog(int position){
		
		for(int j=0; j<mStoryContainer.getWidgets().size(); j++) {
			SectionWidget widget = mStoryContainer.getWidgets().get(j);
			if(widget.getType().equals("BLOG_WIDGET")) {
				List<ContentFullTeaser> blogs = widget.getContentItems();
				
				if(blogs == null || blogs.size() == 0)
					return null;
				
				int index = getWidgetPositionWithoutOffset(position, AppConstants.SectionWidgetType.BLOG_WIDGET
						.name());
				int customIndex = 0;
				
		
				if(blogs.size() > 0){
				if (index < blogs.size() && index >=0)
					customIndex = index;
				
				 return blogs.get(customIndex);
				}
			}
		}
		return null;
		
	
	}

	/**
	 * Same pattern for the first CUSTOM_HTML widget.
	 */
	public ContentFullTeaser getCustomHtml(int position){

		for(int j=0; j<mStoryContainer.getWidgets().size(); j++) {
			SectionWidget widget = mStoryContainer.getWidgets().get(j);
			if(widget.getType().equals("CUSTOM_HTML")) {
				List<ContentFullTeaser> customHtml = widget.getContentItems();

				if(customHtml == null || customHtml.size() == 0)
					return null;

				int index = getWidgetPositionWithoutOffset(position, AppConstants.SectionWidgetType.CUSTOM_HTML
						.name());
				int customIndex = 0;


				if(customHtml.size() > 0){
					if (index < customHtml.size() && index >=0)
						customIndex = index;

					return customHtml.get(customIndex);
				}
			}
		}
		return null;


	}


	/**
	 * Returns the first blog widget's items, or null when there is no such widget or its list is
	 * null or empty.
	 */
	public List<ContentFullTeaser> getBlogs(){
		
		for(int j=0; j<mStoryContainer.getWidgets().size(); j++) {
			SectionWidget widget = mStoryContainer.getWidgets().get(j);
			if(widget.getType().equals("BLOG_WIDGET")) {
				List<ContentFullTeaser> blogs = widget.getContentItems();
				
				if(blogs == null || blogs.size() == 0)
					return null;
				
				return blogs;
				
			}
		}
		return null;
		
	
	}
	
	/**
	 * Returns the first TV programs widget's items, with the same null rules as getBlogs.
	 */
	public List<ContentFullTeaser> getTvPrograms(){
		
		for(int j=0; j<mStoryContainer.getWidgets().size(); j++) {
			SectionWidget widget = mStoryContainer.getWidgets().get(j);
			if(widget.getType().equals("TV_PROGRAMS")) {
				List<ContentFullTeaser> tvPrograms = widget.getContentItems();
				
				if(tvPrograms == null || tvPrograms.size() == 0)
					return null;
				
				return tvPrograms;
				
			}
		}
		return null;
		
	
	}
	/**
	 * Turns a list row into an item index inside the named widget. It subtracts that widget's
	 * position, one row for the ad when it comes first, every row of the widgets listed earlier,
	 * and one row per earlier widget.
	 */
	private int getWidgetPositionWithoutOffset(int position, String widgetName) {
		int adWeigetIndex = 0;
		if(mStoryContainer.getWidgets() == null)
			return position;
		try{
			// Any failure while reading the ad settings is swallowed and leaves the ad adjustment
			// at 0.
			if((((SNAApplication)_sectionFragment.getActivity().getApplication()).getInfoObject().getDfpAdSettings().isSectionMpuEnabled() ) && (position > findAdIndex())){
				adWeigetIndex = adWeigetIndex+1;
			}
		} catch (Exception e) {
			
		}

		for (int j = 0; j < mStoryContainer.getWidgets().size(); j++) {
			SectionWidget widget = mStoryContainer.getWidgets().get(j);

			if(widget.getType().equals(widgetName)) {
				// The test is equivalent to the result being negative, which is clamped to 0. For
				// widgets VIDEO at 3 (2 items) then POLL at 6, row 9 gives 9 - 6 - 2 - 1 = 0, the
				// first poll, and row 4 gives video index 1.
				if((position - widget.getPosition() - adWeigetIndex) < (0 - j))
					return 0;
				return ( position - widget.getPosition() - adWeigetIndex  - j);
			}
			
			// Widgets listed before the target add their own row counts, using the same counts
			// mapWidgetPositions used to lay them out.
			if (widget.getType().equals(
					AppConstants.SectionWidgetType.POLL_WIDGET.name())) {

				 adWeigetIndex += getPollWidgetCount();

			} else if (widget.getType().equals(
					AppConstants.SectionWidgetType.VIDEO_WIDGET.name())) {

				 adWeigetIndex += getVideosWidgetCount();

			} else if (widget.getType().equals(
					AppConstants.SectionWidgetType.INFOGRAPHICS.name())) {

				 adWeigetIndex += getInfographicCount();

			}else if (widget.getType().equals(
					AppConstants.SectionWidgetType.TOPIC_LISTING.name())) {

				 adWeigetIndex += getTopicsWidgetCount();

			}else if (widget.getType().equals(
					AppConstants.SectionWidgetType.TV_PROGRAMS.name())) {

				 adWeigetIndex += getTvProgramsWidgetCount();

			}else if (widget.getType().equals(
					"RADIO_PROGRAMS")) {

				 adWeigetIndex += getRadioProgramsWidgetCount();

			}else if (widget.getType().equals(
					"BLOG_WIDGET")) {

				 adWeigetIndex += getBlogWidgetsCount();

			}else if (widget.getType().equals(
					"LIVE_EVENTS")) {

				 adWeigetIndex += getLiveEventsWidgetCount();

			}else if (widget.getType().equals(
					"MATCHES_WIDGET")) {

				 adWeigetIndex += getMatchesWidgetCount();

			}else if (widget.getType().equals(
					"CUSTOM_HTML")) {

				adWeigetIndex += getCustomHtmlWidgetCount();

			}

		}
	
		// When no widget of that type exists, the row itself comes back, clamped at 0.
		if( position < 0)
			return 0;
		return position;
	
	}
	
	/**
	 * Returns the first widget whose type equals the name exactly, or null.
	 */
	private SectionWidget getSectionWidget(String widgetName) {
		
		SectionWidget widget;
		for (int j = 0; j < mStoryContainer.getWidgets().size(); j++) {
			 widget = mStoryContainer.getWidgets().get(j);
			
			if(widget.getType().equals(widgetName)) {
				return widget;
			}
		}
		return null;
	
	}

	/**
	 * For a header row (the row before a widget row), returns the display name of the first widget
	 * of that row's type. Any other row gives an empty string.
	 */
	public String getWidgetHeaderTitle(StoryContainer storyContainer, int position) {
		if (storyContainer != null && CollectionUtils.isNotEmpty(storyContainer.getWidgets())) {
			
			if(Arrays.asList(_tempWidgetPositions).contains((position+1))){
				
				// indexOf gives the first mapped row of the widget, and the same index into
				// _widgetTypes gives its type, because both arrays stay aligned.
				int wdgetIndex = Arrays.asList(_tempWidgetPositions).indexOf((position+1));
				String widgetType = _widgetTypes[wdgetIndex];
				
				for (SectionWidget widget : storyContainer.getWidgets()) {
					if (widget.getType().equals(widgetType)) {
						return widget.getDisplayName();
					}
				}
			}
		}

		return "";

	}

	


	/**
	 * Rebuilds the per-row arrays from the current story container and must run after
	 * setmStoryContainer. The view-type methods call it again whenever the boxed copy contains a
	 * 0.
	 */
	public void setWidgetTypeWithPositionArrays(int[] positions,
			String[] widgetTypes, Context context) {

		Object[] modifiedVector = mapWidgetPositions(positions, widgetTypes,totalWidgetByContentCount(mStoryContainer));
		// A null or wrongly typed result leaves the previous field value in place.
		if (modifiedVector[0] != null
				&& modifiedVector[0] instanceof int[])
			_widgetPositions = (int[]) modifiedVector[0];

		if (modifiedVector[1] != null && modifiedVector[1] instanceof String[])
			_widgetTypes = (String[]) modifiedVector[1];

				boolean status = ConnectivityUtil.isConnectionAvailable(context);

				if (_widgetPositions == null) {
					return;
				}
				// The boxed copy must be refreshed after every remap, because the header, footer
				// and widget-row checks search it and not _widgetPositions.
				_tempWidgetPositions = new Integer[_widgetPositions.length];
		
				int a = 0, b = 0;
				for (int c : _widgetPositions) {
		
					_tempWidgetPositions[b] = c;
					a++;
					b++;
				}
		
				// When offline with no components container loaded, the freshly built arrays are
				// zeroed, which hides every widget.
				if (!status && componentsContainer ==null) {
					hideAllWidgets();
					return;
				}
			}
	

	/**
	 * True (hide the separator) unless the next row is a widget row. It is false when the boxed
	 * copy has not been built yet.
	 */
	public Boolean isHideWidgetSeparator(int position) {

		if (_tempWidgetPositions != null && _tempWidgetPositions.length >= 0
				&& Arrays.asList(_tempWidgetPositions).indexOf((position + 1)) == -1) {

			return true;
		}
		return false;
	}

	/**
	 * Removes adjacent widgets that repeat the previous widget's type, editing the container's
	 * list in place. [VIDEO, VIDEO, POLL, VIDEO] becomes [VIDEO, POLL, VIDEO]; repeats that are
	 * not adjacent are kept.
	 */
	public StoryContainer discardRepeatitiveWidgets(
			StoryContainer storyContainer) {
		String wdgetType;
		int i = 0, wdgtSize = storyContainer.getWidgets().size();

		while (i < wdgtSize) {

			wdgetType = storyContainer.getWidgets().get(i).getType();
			boolean stop;
			i = i + 1;

			do {
				stop = true;
				if (i < storyContainer.getWidgets().size()
						&& storyContainer.getWidgets().get(i).getType()
								.equals(wdgetType)) {

					stop = false;
					storyContainer.getWidgets().remove(i);
					wdgtSize = wdgtSize - 1;
				}
			} while (!stop);
		}
		return storyContainer;
	}
		
		
		
	/**
	 * True for any mapped widget row other than row 0.
	 */
	public boolean isWidgetItem(int position) {
		
		if(position == 0)
			return false;
			
		if (_tempWidgetPositions != null && _tempWidgetPositions.length >= 0
				&& Arrays.asList(_tempWidgetPositions).contains(position)) {

			return true;
		}
		return false;
	}

	/**
	 * Returns the headline size dimension in pixels, as Resources.getDimension gives it,
	 * multiplied by 1.0.
	 */
	public float getTitleFontSize(Context context) {
		float dimension = context.getResources().getDimension(
				R.dimen.section_story_headline_text_size);
		String deviceModel = Build.MODEL;
		deviceModel.equalsIgnoreCase("Pixel 2");
		return dimension * 1.0F;
	}

	public float getTitlePollFontSize(Context context) {

		return context.getResources().getDimension(
				R.dimen.section_story_headline_text_size);
	}

	public float getTopicTitleFontSize(Context context) {

		return context.getResources().getDimension(R.dimen.tab_text_size);
	}

	public void set_widgetPositions(int[] _widgetPositions) {
		this._widgetPositions = _widgetPositions;

	}

	 
	public void set_widgetTypes(String[] _widgetTypes) {
		this._widgetTypes = _widgetTypes;
	}
	
	
	/**
	 * Zeroes every slot in place, which the other methods read as "no widget". It expects
	 * _widgetTypes and _tempWidgetPositions to be at least as long as _widgetPositions.
	 */
	public void hideAllWidgets(){
		if (_widgetPositions != null) {
			for (int k = 0; k < _widgetPositions.length; k++) {

				_widgetPositions[k] = 0;

				_widgetTypes[k] = "";

				_tempWidgetPositions[k] = 0;

			}
		}
	}

	/**
	 * Starts the ad five rows in. Each widget at or before that point, or exactly one row past it,
	 * pushes the ad further down by its content count. The result is capped at the story count.
	 */
	public int findAdIndex() {
		
		
		int totalStoriesWithoutAds = 0,  length = 5;
		//for section ads
		try {
			int stories = mStoryContainer.getStories().size();
			List<SectionWidget> widgets=mStoryContainer.getWidgets();
		if(widgets!=null){
			for (int i = 0; i < mStoryContainer.getWidgets().size(); i++) {
				// With 20 stories, a widget at 3 with contentCount 2 moves the limit to 7, and a
				// widget at 8 with contentCount 1 matches the one-past case, so the result is 5 +
				// 3 = 8.
				if (mStoryContainer.getWidgets().get(i).getPosition() <= (totalStoriesWithoutAds + length)) {
					totalStoriesWithoutAds = totalStoriesWithoutAds +mStoryContainer.getWidgets().get(i).getContentCount(); 
				} else if((mStoryContainer.getWidgets().get(i).getPosition() -1) == (totalStoriesWithoutAds + length)){
					totalStoriesWithoutAds = totalStoriesWithoutAds +mStoryContainer.getWidgets().get(i).getContentCount(); 
				}  			
			}
		}
			
		// With 6 stories and the same widgets, 6 is returned, which puts the ad after the last
		// story.
		if (stories <= (length + totalStoriesWithoutAds)) {
			return stories;
		}
		
		return length + totalStoriesWithoutAds;
		}
		catch(Exception ex) {
			// A missing container or story list gives five plus whatever the widget loop had added
			// so far.
			return totalStoriesWithoutAds + length;
		}
	}



	/**
	 * Returns 5, or the story count when there are five stories or fewer; a missing container or
	 * story list also gives 5.
	 */
	public int findAdStoryIndex() {

		int length = 5;
		try{
			int stories = mStoryContainer.getStories().size();
			if (stories <= (length)) {
				return stories;
			}
		}catch(Exception ex){
			return length;
		}

		return length;
	}

   

}
