/*
 * Supplies the labels, row-position lists and data lists that the settings screens display. The
 * fixed lists are built from literals, and each call returns a new list. The topic, program and
 * section methods read containers held by the BaseActivity and copy each item into a new DTO. On
 * those copies they set a follow flag from FollowedNewsDataManager or from the shared Settings
 * content settings. Every integer returned by a screen's position method lies inside the index
 * range of that screen's title list. If a title list is reordered or shortened, its position lists
 * should be changed with it.
 */
package com.bradeza.android.dto.v2.Settings;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.dto.ProgramTeaser;
import com.bradeza.android.dto.Section;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SettingsDataManager {

    // ---------------------------- Home screen
    public ArrayList<String> getTitleHome() {

        // Nine titles at positions 0 to 8. Every number returned by the home position methods
        // below falls in this range, with 8 being the last title.
        ArrayList<String> titleList = new ArrayList<>(Arrays.asList(
                "الأخبار العاجلة",
                "أخبار المحتوى",
                "أخباري",
                "أخبار باختصار",
                "إعدادات الخط",
                "تقييم التطبيق",
                "مشاركة التطبيق",
                "حول التطبيق",
                "رقم الاصدار"));
        return titleList;
    }

    /**
     * Returns null rather than an empty list, so a caller must null-check before iterating.
     */
    public ArrayList<Integer> getSepartorHiddenCellsHome() {
        return null;
    }

    public ArrayList<Integer> getSeparationHeightElevatedCellsHome() {

        ArrayList<Integer> separationHeightElevatedCells = new ArrayList<>(Arrays.asList(4, 6));
        return separationHeightElevatedCells;
    }

    public ArrayList<Integer> getAppVersionHome() {
        // Position 8 is also listed by getArrowHiddenCellsHome and getDetailTextUnhideCellsHome,
        // so one row carries all three traits.
        ArrayList<Integer> appVersion = new ArrayList<>(Arrays.asList(8));
        return appVersion;
    }

    public ArrayList<Integer> getAppEvaluationCellsHome() {
        ArrayList<Integer> appEvaluation = new ArrayList<>(Arrays.asList(5));
        return appEvaluation;
    }

    public ArrayList<Integer> getAppParticipationCellsHome() {
        ArrayList<Integer> appParticipation = new ArrayList<>(Arrays.asList(6));
        return appParticipation;
    }

    public ArrayList<Integer> getArrowHiddenCellsHome() {
        ArrayList<Integer> arrowHiddenCells = new ArrayList<>(Arrays.asList(8));
        return arrowHiddenCells;
    }

    public ArrayList<Integer> getDetailTextUnhideCellsHome() {
        // Two positions, the same count as the two strings of getDetailTextHome. Read by index, 4
        // lines up with "font" and 8 with "Version".
        ArrayList<Integer> detailTextUnhideCells = new ArrayList<>(Arrays.asList(4,8));
        return detailTextUnhideCells;
    }

    public ArrayList<String>getDetailTextHome(){

        ArrayList<String>detailText = new ArrayList<>(Arrays.asList("font","Version"));
        return detailText;
    }

    // ---------------------------- Break news
    public ArrayList<String> getTitleBreakNews() {

        ArrayList<String> titleBreakNewsList = new ArrayList<>(Arrays.asList("تفعيل التنبيهات", "التنبيه الصامت"));

        return titleBreakNewsList;
    }

    public ArrayList<String> getTitleBreakNewsSections() {

        // Seven titles at positions 0 to 6.
        ArrayList<String> titleList = new ArrayList<>(Arrays.asList("الأقسام", "شرق أوسط", "عالم", "رياضة", "اقتصاد", "علوم و تكنولوجيا", "منوعات"));
        return titleList;

    }

    public ArrayList<Integer> getSwitchCellsBreakingNewsSection(){

        // Covers positions 0 to 6, which is every entry of getTitleBreakNewsSections, including
        // the first.
        ArrayList<Integer> switchCells = new ArrayList<>(Arrays.asList(0,1,2,3,4,5,6));
        return switchCells;
    }

    public ArrayList<Integer> getSwitchCellsNotificationTime(){

        ArrayList<Integer> switchCells = new ArrayList<>(Arrays.asList(0));
        return switchCells;
    }
    public ArrayList<Integer> getTimeCellsNotificationTime() {

        // Position 1 is the time row and has an empty title in getTitleNotificationTime; position
        // 0 carries the switch.
        ArrayList<Integer> timeCells = new ArrayList<>(Arrays.asList(1));
        return timeCells;
    }
    public ArrayList<String> getTitleNotificationTime() {

        ArrayList<String> titleList = new ArrayList<>(Arrays.asList("التنبيه الصامت", ""));
        return titleList;
    }

    // ---------------------------- Settings content
    public ArrayList<String> getTitleContents(){
        ArrayList<String> titleList = new ArrayList<>(Arrays.asList("البرامج","المواضيع"));
    return titleList;
    }

    /**
     * Builds topic rows for one of two modes. When isFollowed is true, a topic counts as followed
     * if FollowedNewsDataManager reports it. Otherwise it counts as followed if its id is in the
     * content settings' topic notification list. Hot topics that fail the test are still added,
     * marked unfollowed; all other topics are dropped. Each kept item is copied into a new Topic,
     * so setting the follow flag leaves the container's own topics unchanged.
     */
    public ArrayList<Topic> getTopics(BaseActivity activity, Boolean isFollowed) {

        // An absent container or hot-topic list gives an empty list, not null, unlike getPrograms
        // and getSections.
        if (activity.getTopicsListContainer() == null || activity.getTopicsListContainer().getHotTopics() == null) {
            return new ArrayList<>();
        }

        List<Topic> tTopics = activity.getTopicsListContainer().getTopics();
        ArrayList<Topic> finalTopics = new ArrayList<>();

        for (int i = 0; i < tTopics.size(); i++) {


            Topic topic = new Topic();

            topic.setHeadline(tTopics.get(i).getHeadline());
            topic.setId(tTopics.get(i).getId());
            topic.setHotTopicRank(tTopics.get(i).getHotTopicRank());
            topic.setHot(tTopics.get(i).isHot());


            // A topic that is both followed and hot takes this branch. It is flagged followed and
            // keeps its hot flag for sorting.
            if (isFollowed && FollowedNewsDataManager.getInstance(activity).isTopicFollowed(tTopics.get(i).getId())) {

                topic.setTopicFollowed(true);
                finalTopics.add(topic);

            } else if (!isFollowed && Settings.getInstance() != null && Settings.getInstance().getContentSettings().getsTopicNotificationList().contains(tTopics.get(i).getId())) {

                // Reached only when isFollowed is false and a Settings instance exists. With no
                // instance, non-hot topics are dropped in this mode.
                topic.setTopicFollowed(true);
                finalTopics.add(topic);

            } else if (tTopics.get(i).isHot()) {

                topic.setTopicFollowed(false);
                finalTopics.add(topic);

            }
        }
        // sort topics: hot ones first by rank, then followed ones
        Collections.sort(finalTopics, new Comparator<Topic>() {
            @Override
            public int compare(Topic topic, Topic t1) {
                // Hot topics come first, ordered by ascending rank. Between two non-hot topics, a
                // followed one comes before an unfollowed one. Collections.sort is stable, so ties
                // keep container order. Example: hot rank 3, non-hot followed, hot rank 1 sorts to
                // hot rank 1, hot rank 3, non-hot followed.
                if (topic.isHot() && !t1.isHot())
                    return -1;
                else if (t1.isHot() && !topic.isHot())
                    return 1;
                else if (topic.isHot() && t1.isHot()) {
                    if (topic.getHotTopicRank() > t1.getHotTopicRank())
                        return 1;
                    else if (topic.getHotTopicRank() < t1.getHotTopicRank())
                        return -1;
                    else
                        return 0;
                } else if (topic.isTopicFollowed() && !t1.isTopicFollowed())
                    return -1;
                else if (t1.isTopicFollowed() && !topic.isTopicFollowed())
                    return 1;

                return 0;
            }

        });


        return finalTopics;

    }

    /**
     * Keeps only topics that FollowedNewsDataManager reports as followed, whether or not they are
     * hot. The result stays in container order, with no sort. The guard and the copying match
     * getTopics.
     */
    public ArrayList<Topic> getFollowedTopics(BaseActivity activity) {

        if (activity.getTopicsListContainer() == null || activity.getTopicsListContainer().getHotTopics() == null) {
            return new ArrayList<>();
        }

        List<Topic> tTopics = activity.getTopicsListContainer().getTopics();
        ArrayList<Topic> finalTopics = new ArrayList<>();

        for (int i = 0; i < tTopics.size(); i++) {

            if (FollowedNewsDataManager.getInstance(activity).isTopicFollowed(tTopics.get(i).getId())) {

                Topic topic = new Topic();

                topic.setHeadline(tTopics.get(i).getHeadline());
                topic.setId(tTopics.get(i).getId());
                topic.setHotTopicRank(tTopics.get(i).getHotTopicRank());
                topic.setHot(tTopics.get(i).isHot());

                topic.setTopicFollowed(true);
                finalTopics.add(topic);

            }
        }

        return finalTopics;

    }


    /**
     * Returns every program in container order, copying name, id and list image path. The follow
     * flag is true only when programFollowed is true and FollowedNewsDataManager reports the
     * program, so passing false marks every row unfollowed. Returns null, not an empty list, when
     * the container or its program list is absent.
     */
    public ArrayList<ProgramTeaser> getPrograms(BaseActivity activity, Boolean programFollowed) {

        if (activity.getProgramContainer() == null || activity.getProgramContainer().getPrograms() == null)
            return null;

        List<ProgramTeaser> tPrograms = activity.getProgramContainer().getPrograms();
        ArrayList<ProgramTeaser> finalPrograms = new ArrayList<>();

        for (int i = 0; i < tPrograms.size(); i++) {

            ProgramTeaser program = new ProgramTeaser();
            program.setDisplayName(tPrograms.get(i).getDisplayName());
            program.setProgramId(tPrograms.get(i).getProgramId());
            program.setListImagePath(tPrograms.get(i).getListImagePath());


            if (programFollowed && FollowedNewsDataManager.getInstance(activity).isProgramFllowed(tPrograms.get(i).getProgramId())) {
                program.setIsProgramFollowed(true);
            } else
                program.setIsProgramFollowed(false);


            finalPrograms.add(program);
        }
        return finalPrograms;
    }

    /**
     * Uses the same copying and the same null return as getPrograms, but keeps only followed
     * programs, each flagged followed.
     */
    public ArrayList<ProgramTeaser> getFollowedPrograms(BaseActivity activity) {

        if (activity.getProgramContainer() == null || activity.getProgramContainer().getPrograms() == null)
            return null;

        List<ProgramTeaser> tPrograms = activity.getProgramContainer().getPrograms();
        ArrayList<ProgramTeaser> finalPrograms = new ArrayList<>();

        for (int i = 0; i < tPrograms.size(); i++) {

            if (FollowedNewsDataManager.getInstance(activity).isProgramFllowed(tPrograms.get(i).getProgramId())) {
                ProgramTeaser program = new ProgramTeaser();
                program.setDisplayName(tPrograms.get(i).getDisplayName());
                program.setProgramId(tPrograms.get(i).getProgramId());
                program.setListImagePath(tPrograms.get(i).getListImagePath());
                program.setIsProgramFollowed(true);

                finalPrograms.add(program);
            }
        }
        return finalPrograms;
    }


    /**
     * Builds the section list with a synthetic first entry. Source sections with id 1 are skipped,
     * and a new id 1 entry titled from R.string.all_notifications is put first. Example: source
     * ids 1, 5, 7 give 1 (that string), 5, 7, and source ids 5, 7 also give 1, 5, 7.
     */
    public ArrayList<Section> getSections(BaseActivity activity) {

        if (activity.getSectionsContainer() == null || activity.getSectionsContainer().getSections() == null)
            return null;

        List<Section> tSections = activity.getSectionsContainer().getSections();
        ArrayList<Section> finalSections = new ArrayList<>();

        for (int i = 0; i < tSections.size(); i++) {

            Section section = new Section();

            if (tSections.get(i).getSectionId() != 1) {
                section.setDisplayName(tSections.get(i).getDisplayName());
                section.setSectionId(tSections.get(i).getSectionId());
                finalSections.add(section);
            }
        }

        Section section = new Section();
        section.setDisplayName(activity.getString(R.string.all_notifications));
        section.setSectionId(1);

        // Inserting at index 0 shifts the copied sections right, so the synthetic entry stays
        // first even when the source list is empty.
        finalSections.add(0, section);

        return finalSections;
    }


    public ArrayList<String> getTitleMyNews(){

        // Same two titles as getTitleContents, but as a separate list instance.
        ArrayList<String> titleList = new ArrayList<>(Arrays.asList("البرامج","المواضيع"));
        return titleList;
    }

    // ---------------------------- Daily digest
    public ArrayList<String> getTitleDailyDigest(){

        ArrayList<String> titleList = new ArrayList<>(Arrays.asList("إشعار أخبار باختصار"));
        return titleList;
    }

    // ---------------------------- Font Setting
    public ArrayList<String> getTitleFont(){

        // Three entries at positions 0 to 2.
        ArrayList<String> titleList = new ArrayList<>(Arrays.asList("عادي","كبير","كبير جداً"));
        return titleList;

    }

    // ---------------------------- About the app
    public ArrayList<String> getTitleAbout(){

        ArrayList<String> titleList = new ArrayList<>(Arrays.asList("من نحن","الشروط والأحكام","ترددات القناة","سياسة الخصوصية"));
        return titleList;

    }

    public ArrayList<String> getAboutUrl() {

        // Four URLs, the same count as getTitleAbout, each built by UrlUtil from a static page id
        // passed as a string.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(
                UrlUtil.getAboutStaticPageUrl("992908"),
                UrlUtil.getAboutStaticPageUrl("992912"),
                UrlUtil.getAboutStaticPageUrl("992909"),
                UrlUtil.getAboutStaticPageUrl("992911"))

           );

        return urls;
    }
}
