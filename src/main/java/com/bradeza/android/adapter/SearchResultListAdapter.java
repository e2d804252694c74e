/*
 * Backs a list of search results with one of two row layouts: blog rows and all other content
 * rows. The constructor takes the first SearchResultContainer, copies its items, records their
 * count as the estimated page size and works out screen-based sizes. addData merges later pages by
 * id, and canLoadMoreData with getNextPageNumber drives paging from the envelope's total result
 * count. getView inflates a row once per view type, caches its children in SectionViewHolder, and
 * rebinds thumbnail, badges, duration, date and tap listeners on every call. Taps are routed by
 * content type into full-page fragments or players through HomePageActivity.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.Envelope;
import com.bradeza.android.dto.SearchResultContainer;
import com.bradeza.android.dto.v2.AudioClip;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.BlogFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.ImageGalleryPageFragmentV2;
import com.bradeza.android.fragment.InfographicFragment;
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.manager.AudioClipDataManager;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchResultListAdapter extends BaseAdapter {

	private final String TAG = getClass().getSimpleName();

	/**
	 * Activity used for resources, navigation, loading UI and sharing. It must be non-null,
	 * because the constructor reads resources from it right after the null check.
	 */
	private HomePageActivity ctx;
	private LayoutInflater searchResultLayoutInflater;

	/**
	 * Backing list, replaced by setmData and merged into by addData. getData and getmData return
	 * this live list, not a copy, so callers that change it must notify the adapter themselves.
	 */
	private ArrayList<ContentFullTeaser> mData = new ArrayList<ContentFullTeaser>();

	/**
	 * Counts pages already asked for. It starts at 1 for the page given to the constructor, rises
	 * through getNextPageNumber and goes back to 1 in setmData.
	 */
	private int mCurrentPageNumber = 1;

	/**
	 * Item count of the first page, used as the divisor in canLoadMoreData. It stays 0 when the
	 * first result has no items, and canLoadMoreData then compares counts instead.
	 */
	private int mEstimatedPageSize;
	private SearchResultContainer mSearchResult;
	/**
	 * Envelope of the latest result, holding the total result count. addData replaces it even when
	 * the new page brings no items.
	 */
	private Envelope mEnvelope;
	/**
	 * Top margin in pixels given to every row except the first.
	 */
	private int vspace;

	/**
	 * Half the default cell spacing, used as the top margin of the category layout in story rows.
	 */
	private int separatorHeight;

	/**
	 * Square thumbnail side, a quarter of the screen width. For example, a 1080 px screen gives
	 * Math.round(270.0) = 270 px for both width and height.
	 */
	private final int storyImgWidth;
	private final int storyImgHeight;

	private final float screenWidth;

	/**
	 * A single animation instance, started on the live indicator image of every live_story row.
	 */
	private final Animation animFade;

	/**
	 * Caches the child views of one inflated row so that findViewById runs only at inflation. Blog
	 * rows fill only the blog fields and story rows fill the rest, so the other layout's fields
	 * stay null; the null checks in getView depend on this.
	 */
	static class SectionViewHolder {
		View storyCellContainer;
		TextView headlineTextView, categoryTextView, summaryTextView;
		TextView subTitleText;
		ImageView storyThumbnail, mediaIcon, mediaIconInfographic, playIconImage;
		TextView storyRevisionTextView_p1, storyRevisionTextView_p2;
		TextView mediaIconLabel;
		View playIcon;
		/**
		 * Holds the self link of the teaser last bound to this row.
		 */
		String destinationUrl;
		TextView vidDurationText;
		TextView podcastDurationText;
		View mediaIconContainer;
		Button favBtn;
		View shareBtn;
		ImageView shareImg;
		View separator;
		TextView categoryText;
		View categoryLayout;
		View liveStoryLayout;
		TextView liveStoryCategoryText;
		LinearLayout categoryContainerLayout;
		View audioClipIcon;

		View specialReportLayout;
		View specialReportBg;
		TextView specialReportText;
		View timeLayout, imageContainer;
		ImageView animImage;
		View container;
		LinearLayout parentLayout;

		ImageView blogImage;
		TextView blogAuthor, blogSummary;
		View blogContainer;
		View cellDivider;
		View breakingLayout;
		View bottom;

	}

	/**
	 * Copies the items rather than keeping the caller's list, so later merges never change the
	 * container. A null item list leaves mData empty and mEstimatedPageSize at 0.
	 */
	public SearchResultListAdapter(HomePageActivity ctx, SearchResultContainer searchResult) {
		if (searchResult.getContentItems() != null) {
			mData = new ArrayList<ContentFullTeaser>(searchResult.getContentItems());

			mEstimatedPageSize = searchResult.getContentItems().size();
		}
		mEnvelope = searchResult.getEnvelope();
		this.mSearchResult = searchResult;
		if (ctx != null) {
			this.ctx = ctx;
			Object service = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (service != null) {
				searchResultLayoutInflater = (LayoutInflater) service;
			}
		}
		// Resources are read only after the ctx assignment, because these sizes are needed by
		// every row bound later.
		vspace = this.ctx.getResources().getDimensionPixelOffset(R.dimen.vspace);
		separatorHeight = (int) this.ctx.getResources().getDimension(R.dimen.default_cell_spacing) / 2;
		screenWidth = AppUtils.getScreenWidth(this.ctx);
		storyImgWidth = (int) Math.round(screenWidth * 0.25);
		storyImgHeight = storyImgWidth;
		// The fade animation is loaded once here and reused by all live rows instead of being
		// loaded per bind.
		animFade = AnimationUtils.loadAnimation(this.ctx, R.anim.live_story_fade_out);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	/**
	 * Merges a further page into the list. Each incoming item is compared with every current item:
	 * an equal non-null id replaces the existing element in place (every element that matches),
	 * and an item with no match or a null id is appended. For example, current ids [a, b] plus
	 * incoming [b', c] gives [a, b', c]. A null or empty page changes no items and sends no
	 * notification.
	 */
	public void addData(SearchResultContainer searchResult) {
		mEnvelope = searchResult.getEnvelope();

		if (searchResult.getContentItems() != null && !searchResult.getContentItems().isEmpty()) {
			for (final ContentFullTeaser content : searchResult.getContentItems()) {
				boolean isUpdated = false;
				for (int i = 0; i < mData.size(); i++) {
					if (mData.get(i).getId() != null && content.getId() != null && mData.get(i).getId().equals(content.getId())) {
						isUpdated = true;
						mData.set(i, content);
					}
				}

				if (!isUpdated) {
					mData.add(content);
				}
			}
			// Notifies once after the whole merge, not once per item.
			notifyDataSetChanged();
		}
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public Object getItem(int i) {
		return mData.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is the position itself, so it does not follow an item when a merge moves or
		// replaces content.
		return i;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SectionViewHolder holder;
		View rowView;
		// A new row is inflated only when the list has nothing to recycle. Because
		// getViewTypeCount is 2 and getItemViewType separates blogs, a recycled convertView always
		// comes from the same layout as the one this position needs.
		if (convertView == null) {
			holder = new SectionViewHolder();
			int rowType = getItemViewType(position);
			if (rowType == 0) {
				rowView = searchResultLayoutInflater.inflate(R.layout.blogs_cell, null);
				holder.blogImage = (ImageView) rowView.findViewById(R.id.blog_image);
				holder.blogAuthor = (TextView) rowView.findViewById(R.id.blog_author);
				holder.blogSummary = (TextView) rowView.findViewById(R.id.blog_summary);
				holder.blogContainer = rowView.findViewById(R.id.blog_container);
			} else {
				rowView = searchResultLayoutInflater.inflate(R.layout.story_cell_updated, null);
				View cellContainer = rowView.findViewById(R.id.storyCellContainer);
				holder.breakingLayout = cellContainer.findViewById(R.id.breakingLayout);
				holder.imageContainer = cellContainer.findViewById(R.id.storyCellImage);

				// Forces the story image container to the square size worked out in the
				// constructor, whatever the layout declares.
				holder.imageContainer.getLayoutParams().width = storyImgWidth;
				holder.imageContainer.getLayoutParams().height = storyImgHeight;
				holder.container = rowView.findViewById(com.longtailvideo.jwplayer.R.id.container);
				holder.vidDurationText = (TextView) cellContainer.findViewById(R.id.vid_duration_label);
				holder.mediaIconLabel = (TextView) cellContainer.findViewById(R.id.media_type_icon_label);
				holder.storyThumbnail = (ImageView) cellContainer.findViewById(R.id.storyThumbnail);
				holder.headlineTextView = (TextView) cellContainer.findViewById(R.id.headlineTextView);
				holder.storyRevisionTextView_p1 = (TextView) cellContainer.findViewById(R.id.storyRevisionTextView_part1);
				holder.storyRevisionTextView_p2 = (TextView) cellContainer.findViewById(R.id.storyRevisionTextView_part2);
				holder.mediaIcon = (ImageView) cellContainer.findViewById(R.id.media_icon);
				holder.mediaIconInfographic = (ImageView) cellContainer.findViewById(R.id.media_icon_infographic);
				holder.mediaIconContainer = rowView.findViewById(R.id.media_type_icon_container);
				holder.animImage = (ImageView) rowView.findViewById(R.id.animationImage);

				holder.categoryText = (TextView) rowView.findViewById(R.id.categoryText);
				holder.liveStoryLayout = rowView.findViewById(R.id.liveStoryLayout);
				holder.liveStoryCategoryText = (TextView) rowView.findViewById(R.id.liveStoryCategoryText);
				holder.categoryLayout = rowView.findViewById(R.id.categoryLayout);
				holder.specialReportText = (TextView) rowView.findViewById(R.id.specialReportText);
				holder.specialReportLayout = rowView.findViewById(R.id.specialReportLayout);
				holder.specialReportBg = rowView.findViewById(R.id.specialReportBg);
				holder.timeLayout = rowView.findViewById(R.id.timeLayout);
				holder.bottom = rowView.findViewById(com.pushwoosh.R.id.bottom);
				holder.playIcon = rowView.findViewById(R.id.play_icon);
				holder.playIconImage = (ImageView) rowView.findViewById(R.id.play_icon_view);
				holder.favBtn = (Button) rowView.findViewById(R.id.fav_btn);
				holder.shareBtn = rowView.findViewById(R.id.share_btn);
				holder.shareImg = (ImageView) rowView.findViewById(R.id.share_btn_);

				holder.parentLayout = (LinearLayout) rowView.findViewById(R.id.parentLayout);
				holder.audioClipIcon = rowView.findViewById(R.id.audio_icon);
				holder.podcastDurationText = (TextView) rowView.findViewById(R.id.podcast_duration_label);

				// The favourite button is hidden on every story row, and nothing later in this
				// adapter shows it again.
				holder.favBtn.setVisibility(View.GONE);

				((ViewGroup.MarginLayoutParams) holder.categoryLayout.getLayoutParams()).topMargin = separatorHeight;
				holder.headlineTextView.setEllipsize(TextUtils.TruncateAt.END);
				if (holder.mediaIcon != null) {
					// Scales the media icon by the user's font scale, once per inflation, so it
					// does not grow again when the row is recycled. For example, a 40 px icon at
					// scale 1.15 becomes Math.round(46.0) = 46 px, and the height copies the
					// width.
					holder.mediaIcon.getLayoutParams().width = Math.round(holder.mediaIcon.getLayoutParams().width * AppUtils.getFontScale(ctx));
					holder.mediaIcon.getLayoutParams().height = holder.mediaIcon.getLayoutParams().width;
				}
			}
			rowView.setTag(holder);
		} else {
			rowView = convertView;
			holder = (SectionViewHolder) rowView.getTag();
		}
		// Recycled rows keep the visibility from their previous binding, so the play icon is
		// hidden first and shown again only by the video, live feed and program episode branches
		// below. bringToFront keeps it drawn above the thumbnail.
		if (holder.playIcon != null) {
			holder.playIcon.setVisibility(View.GONE);
			holder.playIcon.bringToFront();
		}

		final ContentFullTeaser finalStoryTeaser = mData.get(position);

		if (finalStoryTeaser != null) {
			try {
				if (holder.blogContainer != null) {
					// The first row gets no top margin and later rows get vspace. A row recycled
					// into position 0 is reset to 0, and a margin that is already non-zero is left
					// alone. Any exception from the layout-params casts is caught and printed, so
					// binding goes on.
					if (position != 0 && ((RelativeLayout.LayoutParams) holder.blogContainer.getLayoutParams()).topMargin == 0) {
						((RelativeLayout.LayoutParams) holder.blogContainer.getLayoutParams()).topMargin = vspace;
					} else if (position == 0) {
						((RelativeLayout.LayoutParams) holder.blogContainer.getLayoutParams()).topMargin = 0;
					}
				}
				if (holder.container != null) {
					if (position != 0 && ((LinearLayout.LayoutParams) holder.container.getLayoutParams()).topMargin == 0) {
						((LinearLayout.LayoutParams) holder.container.getLayoutParams()).topMargin = vspace;
					} else if (position == 0) {
						((LinearLayout.LayoutParams) holder.container.getLayoutParams()).topMargin = 0;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Resets the live and category areas to their default state before the type branches,
			// because a recycled row may have shown a live story.
			if (holder.liveStoryLayout != null) {
				holder.liveStoryLayout.setVisibility(View.GONE);
			}
			if (holder.categoryLayout != null) {
				holder.categoryLayout.setVisibility(View.VISIBLE);
			}
			// Blog rows show the author's full name and a square profile image built from the
			// blogger's profile image name, sized by storyImgWidth.
			if (finalStoryTeaser.getType().equalsIgnoreCase("blog")) {
				holder.blogSummary.setText(finalStoryTeaser.getSummary());
				holder.blogAuthor.setText(finalStoryTeaser.getBlogger().getFirstName() + " " + finalStoryTeaser.getBlogger().getLastName());
				holder.blogSummary.setText(finalStoryTeaser.getHeadline());
				holder.blogImage.getLayoutParams().height = storyImgWidth;
				holder.blogImage.getLayoutParams().width = storyImgWidth;
				ImageUtils.loadImage(UrlUtil.getMainImageUrl(finalStoryTeaser.getBlogger().getProfileImageName(), new int[] { storyImgWidth, storyImgHeight }, false), holder.blogImage,
						0);
				addBlogClickListener(holder, position);

			} else {
				AppConstants.ImageSizeType imgSizeType = AppConstants.ImageSizeType.REGULAR;
				// Live feeds load their image URL as given. Other items ask for a URL sized to the
				// thumbnail with a square placeholder, and items without a media image get the
				// placeholder directly.
				if (finalStoryTeaser.getType().equals("liveFeed")) {
					ImageUtils.loadImage(finalStoryTeaser.getImageUrl(), holder.storyThumbnail);
				} else if (finalStoryTeaser.getMediaAsset() != null && finalStoryTeaser.getMediaAsset().getImageUrl() != null) {
					ImageUtils.loadImage(UrlUtil.getMainImageUrl(finalStoryTeaser.getMediaAsset().getImageUrl(), new int[] { storyImgWidth, storyImgHeight }, true), holder.storyThumbnail,
							R.drawable.default_img_square);
				} else {
					holder.storyThumbnail.setImageResource(R.drawable.default_img_square);
				}

				holder.headlineTextView.setText(finalStoryTeaser.getHeadline().trim());

				holder.destinationUrl = finalStoryTeaser.getSelf();

				// Video types pick the 360 or the normal play icon and show the duration label.
				if (finalStoryTeaser.getType().equalsIgnoreCase("vod") || finalStoryTeaser.getType().equalsIgnoreCase("video")) {
					if (finalStoryTeaser.is360Video()) {
						holder.playIconImage.setImageResource(R.drawable.video_360_play_icon_active);
					} else {
						holder.playIconImage.setImageResource(R.drawable.play_2);
					}
					String mDuration = finalStoryTeaser.getRunTime();
					// The runtime is read in HH:MM:SS form; a shorter one is shown as it is. A zero
					// hour part is dropped: "00:03:15" shows "03:15", while "01:03:15" is shown whole.
					if (TextUtils.isEmpty(mDuration)) {
						holder.vidDurationText.setVisibility(View.GONE);
					} else {
						holder.vidDurationText.setVisibility(View.VISIBLE);
						if (mDuration.length() < 8) {
							holder.vidDurationText.setText(mDuration);
						} else if (mDuration.substring(0, 2).equals("00")) {
							holder.vidDurationText.setText(mDuration.substring(3, 8));
						} else if (!mDuration.substring(0, 2).equals("00")) {
							holder.vidDurationText.setText(mDuration.substring(0, 8));
						}
					}
					// Shows the play overlay and hides the media badge for video. Because the
					// chain below has no video branch, its else branch then makes the badge
					// INVISIBLE.
					holder.playIcon.setVisibility(View.VISIBLE);
					holder.mediaIconContainer.setVisibility(View.GONE);
				}

				// Live stories swap the category row for the live layout, which shows the category
				// with the fading animation; the category layout is made INVISIBLE so it keeps its
				// height.
				if (finalStoryTeaser.getType().equalsIgnoreCase("live_story")) {
					if (holder.categoryLayout != null) {
						holder.categoryLayout.setVisibility(View.INVISIBLE);
					}
					holder.liveStoryLayout.setVisibility(View.VISIBLE);
					holder.liveStoryCategoryText.setText(finalStoryTeaser.getCategory());

					holder.animImage.startAnimation(animFade);
					if (holder.mediaIconContainer != null) {
						holder.mediaIconContainer.setVisibility(View.GONE);
					}

				} else if (finalStoryTeaser.getType().equals("liveFeed")) {
					holder.playIconImage.setImageResource(R.drawable.play_2);
					holder.playIcon.setVisibility(View.VISIBLE);
					holder.mediaIconContainer.setVisibility(View.GONE);
				} else if (finalStoryTeaser.getType().equalsIgnoreCase("photogallery") || finalStoryTeaser.getType().equalsIgnoreCase("image_gallery")) {
					if (finalStoryTeaser.isInfographicContent() || finalStoryTeaser.isInfographic()) {
						holder.mediaIcon.setVisibility(View.GONE);
						holder.mediaIconInfographic.setVisibility(View.VISIBLE);
						holder.mediaIconContainer.setVisibility(View.VISIBLE);
						holder.mediaIconLabel.setText(String.valueOf(finalStoryTeaser.getImageCount()));
						Log.e("searchResult", "its an image gallery " + position);
					} else {
						holder.mediaIcon.setVisibility(View.VISIBLE);
						holder.mediaIconInfographic.setVisibility(View.GONE);
						holder.mediaIconContainer.setVisibility(View.VISIBLE);
						holder.mediaIconLabel.setText(String.valueOf(finalStoryTeaser.getImageCount()));
						Log.e("searchResult", "its an image gallery " + position);
					}
				} else {
					// Any type not matched above ends up with the badge INVISIBLE, which keeps its
					// space in the row, while GONE would collapse it.
					holder.mediaIconContainer.setVisibility(View.INVISIBLE);
				}

				// Podcasts and audio clips show the audio icon, and their duration is shortened by
				// the same HH:MM:SS rule as video. The icon is hidden for every other type so
				// recycled rows lose it.
				if (finalStoryTeaser.getType().equalsIgnoreCase("podcast") || finalStoryTeaser.getType().equalsIgnoreCase("audio_clip")) {
					holder.audioClipIcon.setVisibility(View.VISIBLE);

					String mDuration = finalStoryTeaser.getRunTime();
					if (holder.podcastDurationText != null) {
						if (TextUtils.isEmpty(mDuration)) {
							holder.podcastDurationText.setVisibility(View.GONE);
						} else {
							holder.podcastDurationText.setVisibility(View.VISIBLE);
							if (mDuration.length() < 8) {
								holder.podcastDurationText.setText(mDuration);
							} else if (mDuration.substring(0, 2).equals("00")) {
								holder.podcastDurationText.setText(mDuration.substring(3, 8));
							} else if (!mDuration.substring(0, 2).equals("00")) {
								holder.podcastDurationText.setText(mDuration.substring(0, 8));
							}
						}
					}
				} else {
					holder.audioClipIcon.setVisibility(View.GONE);
				}

				// Program episodes are drawn as playable items with plain styling and always show
				// the category text, whatever their breaking or exclusive flags say, because this
				// branch comes before those checks.
				if (finalStoryTeaser.getType().equalsIgnoreCase("PROGRAM_EPISODE")) {

					holder.mediaIconContainer.setVisibility(View.GONE);
					holder.playIcon.setVisibility(View.VISIBLE);
					holder.playIconImage.setImageResource(R.drawable.play_2);

					holder.categoryText.setText(finalStoryTeaser.getCategory());
					String mDuration = finalStoryTeaser.getRunTime();
					if (TextUtils.isEmpty(mDuration)) {
						holder.vidDurationText.setVisibility(View.GONE);
					} else {
						holder.vidDurationText.setVisibility(View.VISIBLE);
						if (mDuration.length() < 8) {
							holder.vidDurationText.setText(mDuration);
						} else if (mDuration.substring(0, 2).equals("00")) {
							holder.vidDurationText.setText(mDuration.substring(3, 8));
						} else if (!mDuration.substring(0, 2).equals("00")) {
							holder.vidDurationText.setText(mDuration.substring(0, 8));
						}
					}

					if (holder.specialReportBg != null) {
						holder.specialReportBg.setVisibility(View.GONE);
					}

					holder.breakingLayout.setVisibility(View.GONE);
					holder.specialReportLayout.setVisibility(View.GONE);
					holder.categoryText.setVisibility(View.VISIBLE);
					holder.container.setBackgroundResource(R.drawable.white_bg);
					holder.shareImg.setImageResource(R.drawable.ic_share);
					holder.storyRevisionTextView_p1.setTextColor(ctx.getResources().getColor(R.color.story_date_color));
					holder.headlineTextView.setTextColor(ctx.getResources().getColor(R.color.story_headline_text_color));

				} else {
					// Breaking is checked before exclusive, so an item with both flags is shown as
					// breaking. Each branch sets background, share icon and text colours
					// explicitly, so a recycled breaking row does not keep its dark styling when
					// it shows a normal item.
					if (finalStoryTeaser.getBreaking() || finalStoryTeaser.getIsBreaking()) {
						holder.breakingLayout.setVisibility(View.VISIBLE);
						holder.specialReportLayout.setVisibility(View.GONE);
						holder.categoryText.setVisibility(View.GONE);
						holder.container.setBackgroundColor(ctx.getResources().getColor(R.color.breaking_news_bg));
						holder.shareImg.setImageResource(R.drawable.ic_share_dark);
						holder.storyRevisionTextView_p1.setTextColor(ctx.getResources().getColor(R.color.breaking_time_text_color));
						holder.headlineTextView.setTextColor(ctx.getResources().getColor(R.color.breaking_time_text_color));

					} else if (finalStoryTeaser.isExclusive()) {
						// The special report label shows the exclusive text, and it is changed
						// only when both of its views exist in the row.
						if (holder.specialReportLayout != null && holder.specialReportText != null) {
							holder.specialReportLayout.setVisibility(View.VISIBLE);
							holder.breakingLayout.setVisibility(View.GONE);
							holder.categoryText.setVisibility(View.GONE);
							holder.specialReportText.setVisibility(View.VISIBLE);
							holder.specialReportText.setText(finalStoryTeaser.getExclusiveText());
							holder.specialReportBg.setVisibility(View.GONE);
						}
						holder.container.setBackgroundResource(R.drawable.white_bg);
						holder.shareImg.setImageResource(R.drawable.ic_share);
						holder.storyRevisionTextView_p1.setTextColor(ctx.getResources().getColor(R.color.story_date_color));
						holder.headlineTextView.setTextColor(ctx.getResources().getColor(R.color.story_headline_text_color));

					} else {
						// A plain item shows its category and hides the breaking and special
						// report layouts.
						if (holder.categoryText != null) {
							holder.categoryText.setVisibility(View.VISIBLE);
							holder.specialReportLayout.setVisibility(View.GONE);
							holder.categoryText.setText(finalStoryTeaser.getCategory());
							holder.specialReportBg.setVisibility(View.GONE);
						}
						holder.breakingLayout.setVisibility(View.GONE);
						holder.container.setBackgroundResource(R.drawable.white_bg);
						holder.shareImg.setImageResource(R.drawable.ic_share);
						holder.storyRevisionTextView_p1.setTextColor(ctx.getResources().getColor(R.color.story_date_color));
						holder.headlineTextView.setTextColor(ctx.getResources().getColor(R.color.story_headline_text_color));

					}
				}

				// The shown date uses the first non-null value in this order: on-air date, ready
				// date, last edit date, then the plain date.
				if (holder.storyRevisionTextView_p1 != null) {
					if (finalStoryTeaser.getOnAirDate() != null) {
						AppUtils.displayRelativeDate(finalStoryTeaser.getOnAirDate(), holder.storyRevisionTextView_p1);
					} else if (finalStoryTeaser.getReadyDate() != null) {
						AppUtils.displayRelativeDate(finalStoryTeaser.getReadyDate(), holder.storyRevisionTextView_p1);
					} else if (finalStoryTeaser.getLastEditDate() != null) {
						AppUtils.displayRelativeDate(finalStoryTeaser.getLastEditDate(), holder.storyRevisionTextView_p1);
					} else {
						AppUtils.displayRelativeDate(finalStoryTeaser.getDate(), holder.storyRevisionTextView_p1);
					}
				}

				finalStoryTeaser.getNonUrnId();

				// A new share listener is set on every bind, so it always shares the teaser
				// currently in this row.
				holder.shareBtn.setOnClickListener(new OneClickListener() {

					@Override
					public void onOneClick(View v) {

						String headline = finalStoryTeaser.getSocialHeadline();

						// An empty or missing social headline falls back to the normal headline.
						if (headline == null || headline.equalsIgnoreCase("")) {
							headline = finalStoryTeaser.getHeadline();
						}

						String desc = "";

						// The description is the summary, then the description field, and
						// otherwise an empty string.
						if (finalStoryTeaser != null && finalStoryTeaser.getSummary() != null) {
							desc = finalStoryTeaser.getSummary();
						} else if (finalStoryTeaser != null && finalStoryTeaser.getDescription() != null) {
							desc = finalStoryTeaser.getDescription();
						}
						BaseActivity.share(headline, finalStoryTeaser.getShareUrl(), desc, "", "", "", ctx, ctx.getFirebaseAnalytics());

					}
				});
				// Attached on every bind, like the share listener, so the position captured for
				// the tap matches this row's current content.
				addOnclickListener(holder, position);

			}

		}

		return rowView;
	}

	/**
	 * Opens the tapped item by its type. The listener is replaced on every bind, so each one has
	 * its own last-click time starting at 0.
	 */
	private void addOnclickListener(final SectionViewHolder holder, final int position) {
		holder.parentLayout.setOnClickListener(new View.OnClickListener() {

			private long mLastClickTime = 0;

			@Override
			public void onClick(View v) {
				// elapsedRealtime is monotonic, so changes to the device clock cannot block a tap
				// or let it through early.
				long clickTime = SystemClock.elapsedRealtime();
				// ignore repeated taps within 350 ms
				if (clickTime - mLastClickTime > 350) {
					mLastClickTime = clickTime;

					// Reads the teaser from mData when the tap happens, so a merge that replaced
					// the item at this position opens the new version.
					ContentFullTeaser teaser = mData.get(position);

					if (teaser.getType().equalsIgnoreCase("story") || teaser.getType().equalsIgnoreCase("article")) {

						// Articles and stories send a recommended-article request, then open the
						// article page.
						AppUtils.postArticleRecommendedRequest(ctx, teaser.getContentId(), null, null);

						ctx.replacePageWithoutBottom(new FullPageFragment(ArticlePageFragment.create(teaser.convertToContentTeaser(), 0)), true,
								"ArticleFragment", false);

					} else if (teaser.getType().equalsIgnoreCase(AppConstants.ContentType.VIDEO.getName()) || teaser.getType().equalsIgnoreCase("vod")) {
						// Video opens the player with a one-item list only when a connection is
						// available; otherwise a toast is shown and nothing is opened.
						if (ConnectivityUtil.isConnectionAvailable(ctx)) {
							ctx.replacePageWithoutBottom(new FullPageFragment(VideoPlayFragment.newInstance("RELATED_VIDEOS",
									new ArrayList<ContentFullTeaser>(Arrays.asList(teaser)))), true, VideoPlayFragment.TAG, false);
						} else {
							ctx.showNoConnectivityToast();
						}

					} else if (teaser.getType().equalsIgnoreCase(AppConstants.ContentType.IMAGE_GALLERY.getName()) || teaser.getType().equalsIgnoreCase("photogallery")) {
						// Infographic galleries open the infographic page, and other galleries
						// open the image gallery.
						if (teaser.isInfographicContent() || teaser.isInfographic()) {
							ctx.replacePageWithoutBottom(new FullPageFragment(InfographicFragment.create(teaser)), true, "InfographicFragment", false);
						} else {
							ctx.replacePageWithoutBottom(new
							FullPageFragment(ImageGalleryPageFragmentV2.create(teaser.convertToContentTeaser())),
							true, "ImageGalleryFragment", false);
						}

					} else if (teaser.getType().equalsIgnoreCase("live_story")) {
						ctx.replacePageWithoutBottom(new FullPageFragment(LiveStoryPageFragment.create(teaser, null)), true, "", false);
					} else if (teaser.getType().equalsIgnoreCase("PODCAST")) {
						// A podcast fetches its audio clip before playing. The loading indicator
						// and disabled views are undone in both the success and error callbacks. A
						// null clip only restores the views, and any exception during the restore
						// is ignored.
						String contentId = teaser.getContentId();
						ctx.showLoadingProgress();
						ctx.disableViews();
						AudioClipDataManager.getInstance().getData(new DataManager.Listener<AudioClip>() {

							@Override
							public void onResponse(AudioClip audioClip, boolean cached) {
								try {
									ctx.hideLoadingProgress();
									ctx.enableViews();
									if (audioClip != null) {
										ctx.loadAudioClips(audioClip.convertToTeaser(), 0);
									}
								} catch (Exception e) {
								}
							}
						}, UrlUtil.getAudioClipUrl(contentId), 0L, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {
								ctx.hideLoadingProgress();
								ctx.enableViews();
								Log.e("notification_msg", "api error");
							}
						});
					} else if (teaser.getType().equalsIgnoreCase("blog")) {
						ctx.replacePageWithoutBottom(new FullPageFragment(BlogFragment.create(teaser.convertToContentTeaser(), 0)), true, "BlogFragment", false);
					}
					else if (teaser.getType().equalsIgnoreCase("PROGRAM_EPISODE")) {
						// Removes every slash from the program URL, so "/news/" becomes "news",
						// then asks for the first 10 episodes at offset 0. The player gets a list
						// holding only the tapped episode.
						if (teaser.getProgramUrl() != null) {
							String url = UrlUtil.getProgramEpisodesUrlV2(teaser.getProgramUrl().replace("/", ""), 10, 0, true);

							ArrayList<ContentFullTeaser> teaserList = new ArrayList<ContentFullTeaser>();
							teaserList.add(teaser);

							ctx.showProgramEpisodesPlayerPage(url, teaserList, 0, 0);
						}
					}
				}
			}
		});
	}

	/**
	 * Blog rows open the blog page with the same 350 ms guard against repeated taps as story rows.
	 */
	private void addBlogClickListener(final SectionViewHolder holder, final int position) {
		holder.blogContainer.setOnClickListener(new View.OnClickListener() {

			private static final int MIN_CLICK_INTERVAL = 1000;
			private long mLastClickTime = 0;

			@Override
			public void onClick(View v) {
				long clickTime = SystemClock.elapsedRealtime();

				if (clickTime - mLastClickTime > 350) {
					mLastClickTime = clickTime;

					ContentFullTeaser teaser = mData.get(position);

					ctx.replacePageWithoutBottom(new FullPageFragment(BlogFragment.create(teaser.convertToContentTeaser(), 0)), true, "BlogFragment", false);
				}
			}
		});
	}

	/**
	 * Increments before returning, so the first call gives 2. Call it once per page request,
	 * because canLoadMoreData compares against this counter, not against pages received.
	 */
	public int getNextPageNumber() {
		++mCurrentPageNumber;
		return mCurrentPageNumber;
	}

	/**
	 * Needs an envelope; with none, no more pages are reported. For example, a total of 45 with a
	 * page size of 20 gives 45 / 20 = 2 full pages plus a remainder of 5, so 3 pages: loading
	 * continues while the counter is 1 or 2 and stops at 3.
	 */
	public boolean canLoadMoreData() {
		if (mEnvelope == null) {
			return false;
		}

		boolean canLoadMore;
		if (mEstimatedPageSize > 0) {
			int totalPages = mEnvelope.getTotalResults() / mEstimatedPageSize;
			if (mEnvelope.getTotalResults() % mEstimatedPageSize > 0) {
				++totalPages;
			}
			canLoadMore = mCurrentPageNumber < totalPages;
		} else {
			// With no known page size, more data is reported while fewer items are held than the
			// envelope's total.
			canLoadMore = getCount() < mEnvelope.getTotalResults();
		}

		return canLoadMore;
	}

	public ArrayList<ContentFullTeaser> getData() {
		return mData;
	}

	/**
	 * Copies the given list and restarts paging at page 1. It does not call notifyDataSetChanged
	 * or change the envelope or page size, so callers must refresh the list themselves.
	 */
	public void setmData(ArrayList<ContentFullTeaser> dataSet) {
		this.mData = new ArrayList<ContentFullTeaser>(dataSet);
		mCurrentPageNumber = 1;
	}

	public ArrayList<ContentFullTeaser> getmData() {
		return mData;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Blog items map to type 0 and everything else to type 1. Any new type must stay below
	 * getViewTypeCount, or recycled views could come from the wrong layout.
	 */
	@Override
	public int getItemViewType(final int position) {
		final ContentFullTeaser mContent = mData.get(position);
		if (mContent.getType().equalsIgnoreCase("blog")) {
			return 0;
		} else {
			return 1;
		}
	}

	class WatchNowStoryHolder extends WatchNowHolder {
		public WatchNowStoryHolder(final View v) {
			super(v);
		}
	}
}
