/*
 * Holds the view references for one match row in the sectioned list: the constructor passes the
 * row view to the base holder and records its list item type, and initViews looks up the heading,
 * score, info, team names, team images, match layout and footer by id so a binding step can fill
 * them.
 */
package com.bradeza.android.section.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelin.bradeza.R;

class MatchWidget extends SectionListViewHolder
{
	TextView matchHeadingText;
	TextView matchScoreText;
	TextView matchInfoText;
	ImageView teamAImage;
	ImageView teamBImage;
	TextView teamANameText;
	TextView teamBNameText;
	View matchLayout;
	View matchWidgetFooter;
	
	public MatchWidget(View view, SectionListItemViewType viewType)
	{
		super(view);
		setType(viewType);
	}
	
	@Override
	protected void initViews()
	{
		// Each lookup casts to the widget type the row layout must use for that id; an id missing
		// from the layout leaves its field null rather than failing here.
		matchHeadingText 	= (TextView) itemView.findViewById(R.id.match_heading_text);
		matchScoreText 		= (TextView) itemView.findViewById(R.id.match_score_text);
		matchInfoText 		= (TextView) itemView.findViewById(R.id.match_info_text);
		teamAImage 			= (ImageView) itemView.findViewById(R.id.teamAImage);
		teamBImage 			= (ImageView) itemView.findViewById(R.id.teamBImage);
		teamANameText 		= (TextView) itemView.findViewById(R.id.teamANameText);
		teamBNameText 		= (TextView) itemView.findViewById(R.id.teamBNameText);
		matchLayout 		= itemView.findViewById(R.id.matchLayout);
		matchWidgetFooter 	= itemView.findViewById(R.id.matchFooter);
	}
}
