/*
 * Shows one chapter's activities (quizzes, summaries, videos, forums and more) in a RecyclerView,
 * binding each QuizesObject to a QuizesViewHolder or to a loading row. While binding, it decides
 * whether a row shows an offline icon. That depends on the item flag, the "enableofflinemode"
 * preference, and whether the item's folder under the offline root holds the expected file count.
 * The result is stored on the holder. The click handler reads those holder flags back: offline
 * rows open a local screen for mcq, fitb, qa or tf content, or else the download screen, and
 * online rows go by item type to the matching activity. Folder paths and preference keys are both
 * built from the chapter code followed by the type.
 */
package com.soldedor.midasprincipal.eclass.quizes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.eclass.fillintheblank.FillBlankActivity;
import com.soldedor.midasprincipal.eclass.keypoint.KeyPointActivity;
import com.soldedor.midasprincipal.eclass.multiplechoice.MultipleChoiceActivity;
import com.soldedor.midasprincipal.eclass.questionandanswer.QuestionAnswerActivity;
import com.soldedor.midasprincipal.eclass.reference.list.ReferenceListActivity;
import com.soldedor.midasprincipal.eclass.summary.SummeryActivity;
import com.soldedor.midasprincipal.eclass.topic.EclassTopicActivity;
import com.soldedor.midasprincipal.eclass.video.videolist.VideoListActivity;
import com.soldedor.midasprincipal.eclass.truefalse.TrueFalseActivity;
import com.soldedor.midasprincipal.forum.ForumActivity;
import com.soldedor.midasprincipal.offlineeclass.OfflineModeActivity;
import com.soldedor.midasprincipal.offlineeclass.fillintheblank.OfflineFillBlankActivity;
import com.soldedor.midasprincipal.offlineeclass.mcq.OfflineMCQ;
import com.soldedor.midasprincipal.offlineeclass.questionanswer.OfflineQuestionAnswerActivity;
import com.soldedor.midasprincipal.offlineeclass.truefalse.OfflineTrueFalseActivity;
import com.soldedor.midasprincipal.teacheronline.TeacheOnlineSearchActivity;
import com.soldedor.midasprincipal.teacheronline.askteacher.AskTeacherActivity;
import com.soldedor.midasprincipal.util.ChapInfoFile;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.SDCardConfig;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.io.File;
import java.util.List;

public class QuizesAdapter extends BaseAdapter<QuizesObject> {

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; getItemViewType only ever
     * returns one of these two.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * Used for preferences, file paths, toasts and the offline MCQ launch; the other launches use
     * the row view's context instead.
     */
    Activity activity;
    ProgressDialog pd;

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list appear on the
     * next bind.
     */
    public QuizesAdapter(Activity activity, List<QuizesObject> mItemList) {
        this.mItemList = mItemList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any other view type yields null, but getItemViewType never produces one.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_quiz_progress, parent, false);
            viewHolder = new QuizesViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            viewHolder = new LoadingHolder(view);
        } else {
            viewHolder = null;
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // A row whose uid is the "load" marker becomes the spinner row; every other row is a quiz
        // item.
        if (mItemList.get(position).getUid() == "load")
            return VIEW_TYPE_LOADING;
        else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        pd = new ProgressDialog(activity);
        if (holder instanceof QuizesViewHolder) {
            final QuizesViewHolder holder1 = (QuizesViewHolder) holder;
            // Numbering shown to the user is one-based: position 0 reads "1. Title".
            int pos = position + 1;
            holder1.setName(pos + ". " + mItemList.get(position).getTitle());
            // Passes the total and completed counts; the holder turns them into the percentage
            // drawn on the ring chart.
            holder1.setProgress(mItemList.get(position).getTotal(), mItemList.get(position).getCompleted());

            // The offline icon appears only when the item flag is "y" in any case and the global
            // offline-mode preference is "y" after trimming. An exception raised during these
            // checks, such as a null value or a folder that cannot be listed, hides the icon
            // instead of failing the bind.
            try {
                if(mItemList.get(position).getIsoffline().toLowerCase().equals("y") && getPref(activity,"enableofflinemode").toLowerCase().trim().equals("y")){
                    holder1.showic();
                    if(fileexist(position)){
                        // The tag preference must be exactly "Y" for the done icon; any other
                        // value shows the download icon.
                        if(getPref(activity,getofflinetag(position)).equals("Y"))
                            holder1.setcomplete();
                        else
                            holder1.setdownload();
                        // This runs after either icon, so whenever the files exist the holder
                        // counts as complete and a tap is decided by the tag alone.
                        holder1.setcomp();
                    }else
                        holder1.setdownload();
                }else
                    holder1.hideic();
            }catch (Exception e){
                holder1.hideic();
            }


            // Non-quiz types hide the chart and replace the numbered title with the bare title.
            // The first five also load the item's image, while help shows text only. Every other
            // type shows the chart with the numbered title.
            switch (mItemList.get(position).getType().toString()){
                case "homeworklive":
                case "vt":
                case "su":
                case "keypoints":
                case "references":
                case "help":
                    // Same type test again, only to split the image-bearing types from help.
                    switch (mItemList.get(position).getType().toString()){
                        case "homeworklive":
                        case "vt":
                        case "su":
                        case "keypoints":
                        case "references":
                            holder1.hideprogress(mItemList.get(position).getTitle());
                            holder1.setImage(mItemList.get(position).getSetImage());
                            break;

                        case "help":
                            holder1.hideprogress(mItemList.get(position).getTitle());
                            break;
                    }

                    break;

                default:
                    holder1.showprogress(pos + ". " + mItemList.get(position).getTitle());
                    break;
            }

            // The listener looks up the item at the position captured when this row was bound and
            // picks the target screen on each tap.
            holder1.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // Every launch but help starts from this intent, which carries the chapter
                    // name held statically by QuizesActivity as "title".
                    intent.putExtra("title",QuizesActivity.chapname);

                    // Offline rows trust the flags stored during binding, but the tag preference
                    // is read again here, so a value that changed since the bind still counts.
                    if(holder1.isoffline()){
                        if(holder1.iscomplete()){
                            if(getPref(activity,getofflinetag(position)).equals("Y")){
                                // The type is lowercased here, unlike the online switch. Each
                                // offline screen gets a folder from getloc; for example, chapter
                                // code "C4" and type "mcq" give offlocation "MaOff/C4mcq/" and
                                // Chaptercode "C4mcq".
                                switch (mItemList.get(position).getType().toString().toLowerCase()){
                                    case "mcq":
                                        // Clears the stored track to "[]" before the screen opens,
                                        // so it starts without earlier answers.
                                        SharedPreferencesHelper.setSharedPreferences(activity, "mcqTrack", "[]");
                                        intent.setClass(activity, OfflineMCQ.class)
                                                .putExtra("chapterid",mItemList.get(position).getChapterid())
                                                .putExtra("Subjectid","")
                                                .putExtra("offlocation",getloc(mItemList.get(position).getChaptercode()+mItemList.get(position).getType().toString()+"/"))
                                                .putExtra("Chaptercode",mItemList.get(position).getChaptercode()+mItemList.get(position).getType().toString())
                                                .putExtra("Mtype",mItemList.get(position).getType().toString());
                                        activity.startActivity(intent);
                                        break;

                                    case "fitb":
                                        SharedPreferencesHelper.setSharedPreferences(view.getContext(), "fillinblankTrack", "[]");
                                        intent.setClass(holder1.rview.getContext(), OfflineFillBlankActivity.class);
                                        intent.putExtra("chapterid",mItemList.get(position).getChapterid())
                                                .putExtra("Chaptercode",mItemList.get(position).getChaptercode()+mItemList.get(position).getType().toString())
                                                .putExtra("offlocation",getloc(mItemList.get(position).getChaptercode()+mItemList.get(position).getType().toString()+"/"));
                                        holder1.rview.getContext().startActivity(intent);
                                        break;

                                    case "qa":
                                        // The question-answer track is cleared to an empty string
                                        // rather than "[]", the same as in the online branch.
                                        SharedPreferencesHelper.setSharedPreferences(view.getContext(), "questionAnswerTrack", "");
                                        intent.setClass(holder1.rview.getContext(), OfflineQuestionAnswerActivity.class);
                                        intent.putExtra("chapterid",mItemList.get(position).getChapterid())
                                                .putExtra("Chaptercode",mItemList.get(position).getChaptercode()+mItemList.get(position).getType().toString())
                                                .putExtra("offlocation",getloc(mItemList.get(position).getChaptercode()+mItemList.get(position).getType().toString()+"/"));
                                        holder1.rview.getContext().startActivity(intent);
                                        break;

                                    case "tf":
                                        SharedPreferencesHelper.setSharedPreferences(view.getContext(), "truefalseTrack", "[]");
                                        intent.setClass(holder1.rview.getContext(), OfflineTrueFalseActivity.class);
                                        intent.putExtra("chapterid",mItemList.get(position).getChapterid())
                                                .putExtra("Chaptercode",mItemList.get(position).getChaptercode()+mItemList.get(position).getType().toString())
                                                .putExtra("offlocation",getloc(mItemList.get(position).getChaptercode()+mItemList.get(position).getType().toString()+"/"));

                                        holder1.rview.getContext().startActivity(intent);
                                        break;
                                }
                                // Returns even if the type matched none of the four offline cases,
                                // so such a row then opens nothing.
                                return;
                            }
                        }
                        // Not downloaded yet: open the offline download screen
                        L.d("first-->"+holder1.iscomplete());
                        // Reached when the files are missing or the tag is not "Y"; iscomplete
                        // tells the download screen whether the files are already on disk.
                        intent.setClass(holder1.rview.getContext(), OfflineModeActivity.class);
                        intent.putExtra("Subjectid","").putExtra("iscomplete",holder1.iscomplete());
                        intent.putExtra("Chaptercode",mItemList.get(position).getChaptercode()+mItemList.get(position).getType().toString());
                        intent.putExtra("Mtype",mItemList.get(position).getType().toString());
                        intent.putExtra("chapterid",mItemList.get(position).getChapterid());
                        holder1.rview.getContext().startActivity(intent);
                        return;
                    }
                    // Online routing matches the type string exactly as stored; an unlisted type
                    // ends in the not-available toast.
                    switch (mItemList.get(position).getType().toString()) {

                        case "qa":
                            SharedPreferencesHelper.setSharedPreferences(view.getContext(), "questionAnswerTrack", "");
                            intent.setClass(holder1.rview.getContext(), QuestionAnswerActivity.class);
                            intent.putExtra("chapterid", mItemList.get(position).getChapterid());
                            holder1.rview.getContext().startActivity(intent);
                            break;

                        case "fitb":
                            SharedPreferencesHelper.setSharedPreferences(view.getContext(), "fillinblankTrack", "[]");
                            intent.setClass(holder1.rview.getContext(), FillBlankActivity.class);
                            intent.putExtra("chapterid", mItemList.get(position).getChapterid());
                            holder1.rview.getContext().startActivity(intent);
                            break;

                        case "mcq":
                            SharedPreferencesHelper.setSharedPreferences(view.getContext(), "mcqTrack", "[]");
                            intent.setClass(holder1.rview.getContext(), MultipleChoiceActivity.class);
                            intent.putExtra("chapterid", mItemList.get(position).getChapterid());
                            holder1.rview.getContext().startActivity(intent);
                            break;

                        case "tf":
                            SharedPreferencesHelper.setSharedPreferences(view.getContext(), "truefalseTrack", "[]");
                            intent.setClass(holder1.rview.getContext(), TrueFalseActivity.class);
                            intent.putExtra("chapterid", mItemList.get(position).getChapterid());
                            holder1.rview.getContext().startActivity(intent);
                            break;

                        case "references":
                            SharedPreferencesHelper.setSharedPreferences(view.getContext(), "referenceTrack", "");
                            intent.setClass(holder1.rview.getContext(), ReferenceListActivity.class);
                            intent.putExtra("chapterid", mItemList.get(position).getChapterid());
                            holder1.rview.getContext().startActivity(intent);
                            break;

                        case "keypoints":
                            intent.setClass(holder1.rview.getContext(), KeyPointActivity.class);
                            intent.putExtra("chapterid", mItemList.get(position).getChapterid());
                            holder1.rview.getContext().startActivity(intent);
                            break;

                        case "su":
                            intent.setClass(holder1.rview.getContext(), SummeryActivity.class);
                            intent.putExtra("chapterid", mItemList.get(position).getChapterid());
                            holder1.rview.getContext().startActivity(intent);
                            break;

                        case "discussion":
                            intent.setClass(holder1.rview.getContext(), ForumActivity.class);
                            intent.putExtra("chapterid", mItemList.get(position).getChapterid());
                            holder1.rview.getContext().startActivity(intent);
                            break;

                        // homeworklive opens the same forum screen as discussion, with the same
                        // chapterid extra.
                        case "homeworklive":
                            intent.setClass(holder1.rview.getContext(), ForumActivity.class);
                            intent.putExtra("chapterid", mItemList.get(position).getChapterid());
                            holder1.rview.getContext().startActivity(intent);
                            break;

                        case "help":
                            // help builds a fresh intent, so the ask-teacher screen gets only the
                            // title and no chapterid.
                            holder1.rview.getContext().startActivity(new Intent(holder1.rview.getContext(), AskTeacherActivity.class).putExtra("title",QuizesActivity.chapname));
                            break;

                        case "tto":
                            // Both teacher-online types open the same search screen; only the
                            // stored teacheronlinetype value, TTO or QATO, tells them apart.
                            SharedPreferencesHelper.setSharedPreferences(view.getContext(), "teacheronlinetype","TTO");
                            intent.setClass(holder1.rview.getContext(), TeacheOnlineSearchActivity.class);
                            intent.putExtra("Subjectid","");
                            intent.putExtra("chapterid",mItemList.get(position).getChapterid());
                            holder1.rview.getContext().startActivity(intent);
                            break;

                        case "qato":
                            SharedPreferencesHelper.setSharedPreferences(view.getContext(), "teacheronlinetype","QATO");
                            intent.setClass(holder1.rview.getContext(), TeacheOnlineSearchActivity.class);
                            intent.putExtra("Subjectid","");
                            intent.putExtra("chapterid",mItemList.get(position).getChapterid());
                            holder1.rview.getContext().startActivity(intent);
                            break;

                        case "video":
                            intent.setClass(holder1.rview.getContext(), VideoListActivity.class);
                            intent.putExtra("chapterid", mItemList.get(position).getChapterid());
                            holder1.rview.getContext().startActivity(intent);
                            break;
                        case "topic":
                            intent.setClass(holder1.rview.getContext(), EclassTopicActivity.class);
                            // topic uses the capitalised key "Chapterid" and passes the subject id
                            // held statically by QuizesActivity.
                            intent.putExtra("Subjectid", QuizesActivity.subid).putExtra("Chapterid", mItemList.get(position).getChapterid());
                            holder1.rview.getContext().startActivity(intent);
                            break;
                        // vt starts no screen; it writes a file through ChapInfoFile containing a
                        // hash of the current chapter, subject and class ids.
                        case "vt":
                            SharedPreferencesHelper.setSharedPreferences(view.getContext(), "questionAnswerTrack", "");
                            String classid = getPref(view.getContext(),"childclassid");
                            // The class id comes from childclassid unless tempclassId holds
                            // anything other than a single space, in which case tempclassId wins.
                            if(!getPref(view.getContext(),"tempclassId").equals(" "))
                                classid = getPref(view.getContext(),"tempclassId");
                            ChapInfoFile.writefile(activity, Checker.generateStarHash(QuizesActivity.chapid, QuizesActivity.subid, classid));
                            break;

                        default:
                            Toast.makeText(activity, "This feature is not available.", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
        } else if (holder instanceof LoadingHolder) {
            LoadingHolder loadingViewHolder = (LoadingHolder) holder;
            // A loading row only needs its progress bar switched to indeterminate mode.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }
    /**
     * True only when the item's folder holds exactly filecount entries: 5 files against a
     * filecount of 5 is true, and 4 is false. Because the path goes through getloc, the folders
     * are created if absent, so a new folder lists as empty. A null listing throws, and the bind
     * step catches that and hides the icon.
     */
    private boolean fileexist(int posi){
        File f = new File(SDCardConfig.getUriOffline(activity)+"/"+getloc(mItemList.get(posi).getChaptercode()+mItemList.get(posi).getType().toString()));
        File[] fi = f.listFiles();
        return fi.length==mItemList.get(posi).getFilecount();
    }
    /**
     * Returns the path relative to the offline root and makes sure both levels exist. MaOff is
     * created first because mkdir builds one directory and no missing parents; with a trailing "/"
     * in fname the result also ends in "/".
     */
    public String getloc(String fname){
        makedir("MaOff");
        makedir("MaOff"+"/"+fname);
        String loc ="MaOff"+"/"+fname;
        L.d("Folder location ===> "+loc);
        return loc;
    }
    /**
     * Creates one directory under the offline root when it is absent; a failed mkdir is not
     * reported.
     */
    private void makedir(String name){
        File f = new File(SDCardConfig.getUriOffline(activity)+"/"+name);
        if (!f.exists())
            f.mkdir();
    }
    /**
     * Preference key that marks downloaded content: "C4" plus "mcq" gives "C4mcqispresent". Bind
     * and click both compare its value with "Y".
     */
    public String getofflinetag(int posi){
        return (mItemList.get(posi).getChaptercode()+mItemList.get(posi).getType().toString()+"ispresent");
    }
}
