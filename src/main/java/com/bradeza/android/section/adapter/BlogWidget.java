/*
 * View holder for a blog row: it records its section list item type and, in initViews, looks up
 * the image, author and summary views from itemView by id. The fields stay null until initViews
 * has run.
 */
package com.bradeza.android.section.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelin.bradeza.R;

class BlogWidget extends SectionListViewHolder {

    ImageView blogImage;
    TextView blogAuthor;
    TextView blogSummary;

    public BlogWidget(View itemView, SectionListItemViewType type) {
        super(itemView);
        setType(type);
    }
    @Override
    protected void initViews() {

        blogImage = (ImageView)itemView.findViewById(R.id.blog_image);
        blogAuthor = (TextView)itemView.findViewById(R.id.blog_author);
        blogSummary = (TextView)itemView.findViewById(R.id.blog_summary);

    }
}
