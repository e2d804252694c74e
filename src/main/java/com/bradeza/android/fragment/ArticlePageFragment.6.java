package com.bradeza.android.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.BodyElement;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.ArticleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

/**
 * Article page that turns a story's body elements into views and interleaves them with an MPU
 * banner and a login widget.
 */
public class ArticlePageFragment extends StoryPageFragment implements BaseSharingFragment, BaseSavableFragment {

	private Animation animFade;
	private SearchStoryResponse mStory;
	private ViewGroup bodyElementsWrapper;
	private ContentTeaser mStoryTeaser;
    private List<View> bodyElementViews;

    private LayoutInflater layoutInflater;
    private HomePageActivity mActivity;
    private int[] topWidthHeight;
    private int width;
    /**
     * When true, closing ul tags count as paragraphs in both passes and in the node visitors,
     * keeping the totals and the per-chunk counts consistent.
     */
    boolean checkForBulletList = false;
    boolean isMPUAdded = false;
    int storyImgWidth = 0;
    HashMap<String, ViewGroup> audioClips = new HashMap<String, ViewGroup>();
    HashMap<String, BodyElement> audioClipsObjs = new HashMap<>();
    boolean adAtEnd = false;
    boolean loginWidgetAtEnd = false;
    boolean displayAdAfterInline = false;
    int noOfInlineItems=0;
    int noOfInLineItemRendered=0;
    int noOfParagraphsRendered=1;
    boolean lastItemTypeAd = false;
    boolean lastItemTypeLoginWidget = false;
    /**
     * A field rather than a local because the anonymous NodeVisitor classes below increment it,
     * and Java lets them capture only effectively final locals. Each count resets it to 0 before
     * traversing.
     */
    int parasInCurrentHtml = 0;
    int paragraphsCount= 1;

    
    /**
     * Builds the article body into bodyElementsWrapper in two passes. The first normalizes each
     * HTML element and counts paragraphs and inline items. The second creates a view per element
     * and places the MPU banner and login widget from those counts. mStory, bodyElementsWrapper
     * and mActivity must be set before calling.
     */
    private void createBodyElements() {
        noOfParagraphsRendered=1;
        paragraphsCount=1;
        noOfInlineItems=0;
        noOfInLineItemRendered=0;

        if (mStory.getBodyElements() != null && !mStory.getBodyElements().isEmpty()) {
            if (bodyElementViews == null || bodyElementViews.size() < mStory.getBodyElements().size()) {
                bodyElementViews = new ArrayList<View>(mStory.getBodyElements().size());
            }

            // First pass: the whole article's paragraph total must be known before anything is
            // rendered, because where the ad and login widget go depends on how many paragraphs
            // remain after each chunk.
            for (int i = 0; i < mStory.getBodyElements().size(); i++) {
                if(mStory.getBodyElements().get(i).getType().equalsIgnoreCase(AppConstants.BodyElementType.HTML.name())){
                    String replaceTempElement = mStory.getBodyElements().get(i).getHtml().replace("<p>", "");
                    replaceTempElement = replaceTempElement.replace("</p>", "");
                    replaceTempElement = replaceTempElement.replace("\u00A0", "");
                    replaceTempElement = replaceTempElement.replace("\n", "");
                    // An element that is only whitespace once p tags, non-breaking spaces and
                    // newlines are stripped is neither counted nor rewritten here. The second pass
                    // still cleans it.
                    if(replaceTempElement.equalsIgnoreCase("") || replaceTempElement.trim().length() <=0){
                    }else{
                        String replaceEmptyParaStoryBody = mStory.getBodyElements().get(i).getHtml().replace("<p></p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p> </p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p class=\"inline-space-paragraph\"> </p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p class=\"inline-space-paragraph\">\u00A0</p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p>\u00A0</p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p>\n</p>", "");
                        // Order matters here. A double break becomes one paragraph boundary before
                        // single breaks are replaced, and the next replacement drops the empty
                        // paragraph a trailing break leaves. For example, "<p>a<br /></p>" becomes
                        // "<p>a</p><p></p>" and then "<p>a</p>".
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<br /><br />", "</p><p>");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<br />", "</p><p>");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("</p><p></p>", "</p>");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<ul></ul>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<ul> </ul>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<ul>\u00A0</ul>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<ul>\n</ul>", "");

                        int noOfParagraphs = StringUtils.countMatches(replaceEmptyParaStoryBody, "</p>");
                        if(checkForBulletList) {
                            noOfParagraphs += StringUtils.countMatches(replaceEmptyParaStoryBody, "</ul>");
                        }
                        // The cleaned HTML is written back, so the second pass starts from the
                        // normalized text and its per-element counts line up with the totals
                        // gathered here.
                        mStory.getBodyElements().get(i).setHtml(replaceEmptyParaStoryBody);
                        paragraphsCount+= noOfParagraphs;

                    }
                }else{
                    noOfInlineItems++;
                }


            }
            Log.e("paragraphs","total paras count "+paragraphsCount);
            boolean showmp = false;
            //check for mp

            if( (this.getBaseActivity().getRestInfo() != null ) && (this.getBaseActivity().getRestInfo().getDfpAdSettings() != null) ){
                // Without rest info or DFP settings showmp stays false. No in-body MPU is then
                // placed, and every HTML element takes the plain branch at the bottom.
                showmp = this.getBaseActivity().getRestInfo().getDfpAdSettings().isArticleMpEnabled();
            }
            isMPUAdded = false;
            adAtEnd = false;
            loginWidgetAtEnd = false;
            displayAdAfterInline = false;
            // Clearing the wrapper first lets a repeated call rebuild the body from scratch.
            bodyElementsWrapper.removeAllViews();
            lastItemTypeAd = false;
            lastItemTypeLoginWidget = false;
            int elementCount = 0;
            for (BodyElement tempElement : mStory.getBodyElements()) {
                if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.HTML.name())){
                    if(tempElement.getHtml()!=null && !tempElement.getHtml().equalsIgnoreCase("") ){


                        String replaceEmptyParaStoryBody = tempElement.getHtml().replace("<p></p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p> </p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p class=\"inline-space-paragraph\"> </p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p class=\"inline-space-paragraph\">\u00A0</p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p>\u00A0</p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p>\n</p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<br /><br />", "</p><p>");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<br />", "</p><p>");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("</p><p></p>", "</p>");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<ul></ul>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<ul> </ul>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<ul>\u00A0</ul>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<ul>\n</ul>", "");
                        tempElement.setHtml(replaceEmptyParaStoryBody);
                        if(replaceEmptyParaStoryBody.isEmpty() || replaceEmptyParaStoryBody.isBlank()) {
                            //content is blank
                            Log.e("blankHtml",replaceEmptyParaStoryBody+" is blank");
                        }else{
                            Log.e("blankHtml","html");
                            Log.e("blankHtml",replaceEmptyParaStoryBody);
                            Log.e("blankHtml","end-html");
                            int noOfParagraphs = StringUtils.countMatches(tempElement.getHtml(), "</p>");
                            if(checkForBulletList) {
                                noOfParagraphs += StringUtils.countMatches(tempElement.getHtml(), "</ul>");
                            }
                            if(!isMPUAdded && showmp ){
                                // paragraphsCount is one more than the paragraphs counted, so this
                                // means at least two paragraphs in the article. With fewer, the ad
                                // is deferred to the end of the body through adAtEnd.
                                if(paragraphsCount >= 3 ) {
                                    Log.e("paragraphs"," article has more than 3 paras and noOfParagraphsRendered "+noOfParagraphsRendered);
                                    // The split index is noOfParagraphsRendered, so the MPU lands
                                    // inside this element after the paragraphs already shown.
                                    // para[1] holds the rest, if any.
                                    String[] para = ArticleUtils.splitParagraphs1(tempElement.getHtml(), noOfParagraphsRendered);
                                    Document doc1 = Jsoup.parse(para[0]);
                                    if (doc1 != null) {
                                        parasInCurrentHtml = 0;
                                        doc1.traverse(new NodeVisitor() {
                                            public void head(Node node, int depth) {
                                                if (((node.nodeName().equalsIgnoreCase("p")) && (!node.toString().equalsIgnoreCase("")))
                                                        || ((node.nodeName().equalsIgnoreCase("ul")) && (checkForBulletList)) ) {
                                                    //in case of inline item, html is split. If the first part is only para ,check if the same para had been removed, even then consider it as a para if its not blank
                                                    parasInCurrentHtml++;
                                                }
                                            }

                                            public void tail(Node node, int depth) {

                                            }
                                        });

                                    }

                                    // paragraphsCount and noOfParagraphsRendered both start at 1.
                                    // With five paragraphs (paragraphsCount 6) and
                                    // noOfParagraphsRendered 1, a 3-paragraph chunk gives 4 < 5
                                    // and is shown as plain text. A 4-paragraph chunk gives 5,
                                    // which is not below 5, so it goes to checkAndAddLoginWidget
                                    // with 6 - 1 - 1 = 4.
                                    if ((parasInCurrentHtml + noOfParagraphsRendered) < paragraphsCount-1) {
                                        Log.e("paragraphs","2. parasInCurrentHtml "+parasInCurrentHtml +" noOfParagraphsRendered "+noOfParagraphsRendered);

                                        // Chunks that are empty, blank or just a closing p tag get
                                        // no view and do not go through
                                        // updateCountOfRenderedParagraphs.
                                        if (para[0].equalsIgnoreCase("") || para[0].isBlank() || para[0].trim().equalsIgnoreCase("</p>")) {

                                        } else {

                                            TextView textView = ArticleUtils.createHtmlTextView(mActivity, bodyElementsWrapper);
                                            ArticleUtils.clickifyTextViewWithSpace(textView, para[0], mActivity);
                                            Log.e("paragraphs","2");
                                            updateCountOfRenderedParagraphs(para[0]);
                                            bodyElementViews.add(textView);
                                        }

                                    }else{
                                        checkAndAddLoginWidget(paragraphsCount-noOfParagraphsRendered -1,para[0]);
                                    }


                                    // The banner goes between the two parts only when the split
                                    // leaves a second part. Otherwise it follows this element once
                                    // noOfParagraphsRendered is 2, or when noOfParagraphsRendered
                                    // plus this element's paragraphs is 3 (for example 1 + 2). If
                                    // an inline item comes next, the ad waits until after that
                                    // item.
                                    if (para[1] != null && !para[1].equalsIgnoreCase("") && !para[1].equalsIgnoreCase("\n") ) {
                                        addBannerLayout();
                                        lastItemTypeAd = true;
                                        isMPUAdded = true;

                                        Document doc2 = Jsoup.parse(para[1]);
                                        if (doc2 != null) {
                                            parasInCurrentHtml = 0;
                                            doc2.traverse(new NodeVisitor() {
                                                public void head(Node node, int depth) {
                                                    if (((node.nodeName().equalsIgnoreCase("p")) && (!node.toString().equalsIgnoreCase("")))
                                                            || ((node.nodeName().equalsIgnoreCase("ul")) && (checkForBulletList)) ) {
                                                        //in case of inline item, html is split. If the first part is only para ,check if the same para had been removed, even then consider it as a para if its not blank
                                                        parasInCurrentHtml++;
                                                    }
                                                }

                                                public void tail(Node node, int depth) {

                                                }
                                            });

                                        }

                                        if ((parasInCurrentHtml + noOfParagraphsRendered) < paragraphsCount-1) {
                                            Log.e("paragraphs","3. parasInCurrentHtml "+parasInCurrentHtml +" noOfParagraphsRendered "+noOfParagraphsRendered);

                                            if (para[1].equalsIgnoreCase("") || para[1].isBlank() || para[1].trim().equalsIgnoreCase("</p>")) {

                                            } else {

                                                TextView textView = ArticleUtils.createHtmlTextView(mActivity, bodyElementsWrapper);
                                                ArticleUtils.clickifyTextViewWithSpace(textView, para[1], mActivity);
                                                Log.e("paragraphs","3");
                                                updateCountOfRenderedParagraphs(para[1]);
                                                bodyElementViews.add(textView);
                                            }
                                        }else{
                                            checkAndAddLoginWidget(paragraphsCount-noOfParagraphsRendered -1,para[1]);
                                        }


                                    } else {
                                        //check if the after this there is any para or we will add ad
                                        if ((noOfParagraphsRendered == 2) || ((noOfParagraphsRendered + noOfParagraphs) == 3)) {
                                            //ad will come

                                            if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                                    equalsIgnoreCase(AppConstants.BodyElementType.HTML.name()) || mStory.getBodyElements().size() == elementCount + 1) {
                                                //next also is para or there is no next element
                                                addBannerLayout();
                                                lastItemTypeAd = true;
                                                isMPUAdded = true;
                                            } else {
                                                //next is inline item
                                                //add ad after inline item
                                                displayAdAfterInline = true;
                                            }

                                            // When exactly one paragraph is left beyond the
                                            // rendered count (for example paragraphsCount 6 and
                                            // noOfParagraphsRendered 5), the login widget follows
                                            // right here.
                                            if(noOfParagraphsRendered+1 == paragraphsCount){
                                                addLoginWidget();
                                            }

                                        } else {
                                            lastItemTypeAd = false;
                                        }

                                        // The separator follows this element whether or not an ad
                                        // was placed. Its height is 25 raw pixels, not
                                        // density-scaled.
                                        View separatorView1 = new View(getBaseActivity());
                                        separatorView1.setBackgroundColor(mActivity.getResources().getColor(R.color.list_bg));
                                        separatorView1.setPadding((int) mActivity.getResources().getDimension(R.dimen.default_side_margin), 0, (int) mActivity.getResources().getDimension(R.dimen.default_side_margin), 0);
                                        separatorView1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 25));
                                        bodyElementsWrapper.addView(separatorView1);
                                    }

                                }else{
                                    //this article has less than 3 paras

                                    Document doc = Jsoup.parse(tempElement.getHtml());
                                    if (doc != null) {
                                        parasInCurrentHtml = 0;
                                        doc.traverse(new NodeVisitor() {
                                            public void head(Node node, int depth) {
                                                if (((node.nodeName().equalsIgnoreCase("p")) && (!node.toString().equalsIgnoreCase("")))
                                                        || ((node.nodeName().equalsIgnoreCase("ul")) && (checkForBulletList)) ) {
                                                    //in case of inline item, html is split. If the first part is only para ,check if the same para had been removed, even then consider it as a para if its not blank
                                                    parasInCurrentHtml++;
                                                }
                                            }

                                            public void tail(Node node, int depth) {

                                            }
                                        });

                                    }

                                    //add the login widget
                                    if(parasInCurrentHtml > 0 || (paragraphsCount==1)) {
                                        // The widget goes before this element's text whenever the
                                        // element holds a paragraph. It also goes there when no
                                        // closing p tag was counted in the whole article, leaving
                                        // paragraphsCount at 1.
                                        addLoginWidget();
                                    }
                                    Log.e("trackLogin"," after widget adding text "+tempElement.getHtml() + " "+parasInCurrentHtml);
                                    if (tempElement.getHtml().equalsIgnoreCase("") || tempElement.getHtml().isBlank() || tempElement.getHtml().trim().equalsIgnoreCase("</p>")) {

                                    } else {

                                        TextView textView = ArticleUtils.createHtmlTextView(mActivity, bodyElementsWrapper);
                                        ArticleUtils.clickifyTextViewWithSpace(textView, tempElement.getHtml(), mActivity);
                                        bodyElementViews.add(textView);
                                    }


                                    // In short articles the ad goes after the whole body.
                                    adAtEnd = true;
                                    lastItemTypeAd = false;
                                }

                            }else {
                                Document doc = Jsoup.parse(tempElement.getHtml());
                                if (doc != null) {
                                    parasInCurrentHtml = 0;
                                    doc.traverse(new NodeVisitor() {
                                        public void head(Node node, int depth) {
                                            if (((node.nodeName().equalsIgnoreCase("p")) && (!node.toString().equalsIgnoreCase("")))
                                                    || ((node.nodeName().equalsIgnoreCase("ul")) && (checkForBulletList)) ) {
                                                //in case of inline item, html is split. If the first part is only para ,check if the same para had been removed, even then consider it as a para if its not blank
                                                parasInCurrentHtml++;
                                            }
                                        }

                                        public void tail(Node node, int depth) {

                                        }
                                    });

                                }
                                Log.e("paragraphs","1.(1) parasInCurrentHtml "+parasInCurrentHtml +" noOfParagraphsRendered "+noOfParagraphsRendered);
                                if ((parasInCurrentHtml + noOfParagraphsRendered) < paragraphsCount-1) {
                                    Log.e("paragraphs","1. parasInCurrentHtml "+parasInCurrentHtml +" noOfParagraphsRendered "+noOfParagraphsRendered);

                                    if (tempElement.getHtml().equalsIgnoreCase("") || tempElement.getHtml().isBlank() || tempElement.getHtml().trim().equalsIgnoreCase("</p>")) {

                                    } else {

                                        TextView textView = ArticleUtils.createHtmlTextView(mActivity, bodyElementsWrapper);
                                        ArticleUtils.clickifyTextViewWithSpace(textView, tempElement.getHtml(), mActivity);
                                        Log.e("paragraphs","1");
                                        updateCountOfRenderedParagraphs(tempElement.getHtml());
                                        bodyElementViews.add(textView);
                                    }
                                }else{
                                    checkAndAddLoginWidget(paragraphsCount-noOfParagraphsRendered -1,tempElement.getHtml());
                                }

                            }
                        }

                    }


                }else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.CUSTOM_HTML.name())){
                    //our custom html
                    noOfInLineItemRendered++;
                    bodyElementViews.add(ArticleUtils.createCustomHtmlInline(layoutInflater, bodyElementsWrapper, tempElement));
                    // An ad deferred by displayAdAfterInline is placed after this item only if the
                    // next element is HTML or this is the last one. If another inline item
                    // follows, the flag stays set and that item repeats the check.
                    if(!isMPUAdded && showmp && displayAdAfterInline){
                        // The size test must stay first because it keeps get(elementCount + 1) in
                        // range. Since && binds tighter than ||, the last element also qualifies.
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name()) || mStory.getBodyElements().size() == elementCount + 1) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            // Placing the ad here cancels the end-of-body ad that the
                            // short-article branch may have requested.
                            adAtEnd=false;
                        }
                    }else{
                        lastItemTypeAd=false;
                    }
                }else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.VIDEO.name())){
                    noOfInLineItemRendered++;
                    bodyElementViews.add(ArticleUtils.createVideoInlineItem(tempElement,mActivity,bodyElementsWrapper,layoutInflater,topWidthHeight,getInlineVideoClickListener(tempElement)));
                    //add the ad here if the next element is html or this is the last element
                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name()) || mStory.getBodyElements().size() == elementCount + 1) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }
                    }else{
                        lastItemTypeAd=false;
                    }
                }else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.PROGRAM_EPISODE.name())){
                    noOfInLineItemRendered++;
                    bodyElementViews.add(ArticleUtils.createVideoInlineItem(tempElement,mActivity,bodyElementsWrapper,layoutInflater,topWidthHeight,getInlineVideoClickListener(tempElement)));

                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name())  || mStory.getBodyElements().size() == elementCount + 1 ) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }
                    }else{
                        lastItemTypeAd = false;
                    }
                }else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.FACEBOOK_POST.name() )){
                    noOfInLineItemRendered++;
                    bodyElementViews.add(ArticleUtils.createFacebookInline(layoutInflater, bodyElementsWrapper, tempElement));

                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name()) || mStory.getBodyElements().size() == elementCount + 1) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }
                    }else{
                        lastItemTypeAd = false;
                    }
                } else if ( tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.TWEET.name()) ) {
                    // A tweet without a URL renders nothing and leaves the inline count and ad
                    // flags unchanged.
                    if(tempElement.getUrl() != null && !tempElement.getUrl().equalsIgnoreCase("") ){
                        noOfInLineItemRendered++;
                        String uri_str = "";
                        try {
                            Uri u = Uri.parse(tempElement.getUrl());
                            uri_str = u.getPath();
                            // "status/" is 7 characters long, so the substring starts right after
                            // it. When it is absent, indexOf gives -1 and the substring starts at
                            // index 6. A null path throws inside the try and leaves uri_str empty.
                            uri_str = uri_str.substring(uri_str.indexOf("status/")+7);

                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                            uri_str = "";
                        }
                        Long.parseLong(uri_str);

                        bodyElementViews.add(ArticleUtils.createFreeTextWebView(mActivity,tempElement.getTweetHTML(),bodyElementsWrapper));

                        if(!isMPUAdded && showmp && displayAdAfterInline) {
                            if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                    equalsIgnoreCase(AppConstants.BodyElementType.HTML.name())  || mStory.getBodyElements().size() == elementCount + 1) {
                                //next also is para or there is no next element
                                addBannerLayout();
                                lastItemTypeAd = true;
                                isMPUAdded = true;
                                adAtEnd=false;
                            }else{
                                lastItemTypeAd=false;
                            }
                        }else{
                            lastItemTypeAd=false;
                        }
                    }
                } else if (tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.YOUTUBE_VIDEO.name())) {
                    noOfInLineItemRendered++;
                    bodyElementViews.add(ArticleUtils.createYoutubeVideoInline(tempElement, mActivity, bodyElementsWrapper, layoutInflater, topWidthHeight, mStoryTeaser.getId(), width));
                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name()) || mStory.getBodyElements().size() == elementCount + 1) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }else{
                            lastItemTypeAd=false;
                        }
                    }else{
                        lastItemTypeAd=false;
                    }
                } else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.AUDIO_CLIP.name()) ||
                        tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.PODCAST.name()) ||
                        tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.AUDIO_ASSET.name())){
                    noOfInLineItemRendered++;
                    ViewGroup audioWGroup= createAudioClip(layoutInflater, bodyElementsWrapper, tempElement, mActivity);
                    bodyElementViews.add(audioWGroup);
                    // Keyed by element id, so a second clip with the same id replaces the earlier
                    // entry in both maps.
                    audioClips.put(tempElement.getId(), audioWGroup);
                    audioClipsObjs.put(tempElement.getId(), tempElement);
                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name())  || mStory.getBodyElements().size() == elementCount + 1 ) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }else{
                            lastItemTypeAd=false;
                        }

                    }else{
                        lastItemTypeAd = false;
                    }
                } else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.IMAGE_SET.name())){
                    noOfInLineItemRendered++;
                    bodyElementViews.add(ArticleUtils.createImageInlineItem(tempElement,mActivity,bodyElementsWrapper,layoutInflater,topWidthHeight));
                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name()) || mStory.getBodyElements().size() == elementCount + 1) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }else{
                            lastItemTypeAd=false;
                        }
                    }else{
                        lastItemTypeAd=false;
                    }
                } else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.IMAGE_GALLERY.name())){
                    noOfInLineItemRendered++;
                    bodyElementViews.add(ArticleUtils.createInlineImageGalleryRecyclerView(tempElement,mActivity,bodyElementsWrapper,layoutInflater,topWidthHeight));
                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name()) || mStory.getBodyElements().size() == elementCount + 1) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }else{
                            lastItemTypeAd=false;
                        }
                    }else{
                        lastItemTypeAd=false;
                    }
                } else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.QUOTE.name())){
                    noOfInLineItemRendered++;
                    bodyElementViews.add(ArticleUtils.createQuoteInlineItem(tempElement,bodyElementsWrapper,layoutInflater));
                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name())  || mStory.getBodyElements().size() == elementCount + 1 ) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }else{
                            lastItemTypeAd=false;
                        }
                    }else {
                        lastItemTypeAd=false;
                    }
                } else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.articleGroup.name())
                        && tempElement.getItems() != null ){
                    // Reached only when items is non-null. A group without items matches no branch
                    // and renders nothing, like an unknown type.
                    noOfInLineItemRendered++;

                    bodyElementViews.add(ArticleUtils.createInlineArticleAndLiveStoryGroup(bodyElementViews,tempElement,getBaseActivity(),bodyElementsWrapper,layoutInflater,storyImgWidth,storyImgWidth,relatedArticlesClickListener,animFade));

                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name()) || mStory.getBodyElements().size() == elementCount + 1) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }else{
                            lastItemTypeAd=false;
                        }
                    }else{
                        lastItemTypeAd=false;
                    }

                }

                // elementCount must advance for every element, including skipped and unknown
                // types, so it stays equal to the current index used by the look-ahead checks.
                elementCount++;


            }
            Log.e("paragraphs"," noOfParagraphsRendered "+noOfParagraphsRendered + " paragraphsCount "+paragraphsCount);
            // Set by the short-article branch and cleared whenever an inline item places the ad.
            // The banner and a 5-pixel spacer therefore close the body only when no ad was placed
            // inside it.
            if(adAtEnd){
                addBannerLayout();
                View ll2 = new View(mActivity);
                ll2.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 5));
                ll2.setPadding((int) mActivity.getResources().getDimension(R.dimen.default_side_margin), 0,(int) mActivity.getResources().getDimension(R.dimen.default_side_margin), 0);
                bodyElementsWrapper.addView(ll2);
                lastItemTypeAd=true;
            }else{
                lastItemTypeAd=false;
            }
            // This method only resets loginWidgetAtEnd. If it became true during the loop, the
            // widget and a 25-pixel separator close the body.
            if(loginWidgetAtEnd){
                addLoginWidget();
                View separatorView1 = new View(getBaseActivity());
                separatorView1.setBackgroundColor(mActivity.getResources().getColor(R.color.list_bg));
                separatorView1.setPadding((int) mActivity.getResources().getDimension(R.dimen.default_side_margin), 0, (int) mActivity.getResources().getDimension(R.dimen.default_side_margin), 0);
                separatorView1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 25));
                bodyElementsWrapper.addView(separatorView1);
            }




        } else if (!TextUtils.isEmpty(mStory.getBody())) {
            // Fallback when there are no body elements: the whole body string becomes one text
            // view, with no ad or login widget placement.
            bodyElementViews = new ArrayList<View>(1);
            if(mStory.getBody().equalsIgnoreCase("") || mStory.getBody().isBlank() || mStory.getBody().trim().equalsIgnoreCase("</p>")){

            }else{
                TextView textView = ArticleUtils.createHtmlTextView(mActivity,bodyElementsWrapper);
                ArticleUtils.clickifyTextView(textView,mStory.getBody(),mActivity);
                bodyElementViews.add(textView);
            }

        }
        // Runs on every path, including when neither body elements nor a body string produced a
        // view.
        changeFontSize();
    }


}
