/*
 * Builds the rows of a chapter list in a RecyclerView and sends each tap to the right screen.
 * Items whose uid is "load" become a spinner row, and every other item becomes a chapter row. A
 * chapter row shows the chapter's progress as the primary bar and a download share as the
 * secondary bar. The download share is found by counting files on disk in one folder per topic
 * under Checker.getFileLocation(). Taps read the shared "tempSel" preference and the item's fields
 * to choose a target: a nested chapter list, a purchase dialog, recorded videos, the forum, one of
 * several quiz activities, or a star-hash write to ChapInfoFile.
 */
package com.soldedor.midasprincipal.eclass.chapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.github.andreilisun.swipedismissdialog.SwipeDismissDialog;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.eclass.fillintheblank.FillBlankActivity;
import com.soldedor.midasprincipal.eclass.multiplechoice.MultipleChoiceActivity;
import com.soldedor.midasprincipal.eclass.questionandanswer.QuestionAnswerActivity;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.eclass.truefalse.TrueFalseActivity;
import com.soldedor.midasprincipal.forum.ForumActivity;
import com.soldedor.midasprincipal.liveclass.RecordedVideoActivity;
import com.soldedor.midasprincipal.util.ChapInfoFile;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.io.File;
import java.util.List;

// Holds the chapter list and handles the row clicks
public class EclassChapterAdapter extends BaseAdapter<EclassChapterObject> {
    private final Activity activity;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * Keeps a reference to the caller's list rather than a copy, so changes the caller makes to
     * that list show up here.
     */
    public EclassChapterAdapter(Activity activity, List<EclassChapterObject> mItemList) {
        this.a = activity;
        this.activity=activity;
        this.mItemList = mItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_chapter, parent, false);
            return new EclassChapterViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(view);
        }
        // getItemViewType only returns VIEW_TYPE_ITEM or VIEW_TYPE_LOADING, so this adapter's own
        // types never reach this return.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholder items with uid "load" become spinner rows, for example one appended at the
        // end of the list while more chapters are fetched.
        return "load".equals(mItemList.get(position).getUid()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof EclassChapterViewHolder) {
            final EclassChapterViewHolder holder = (EclassChapterViewHolder) viewHolder;
            // Rows alternate backgrounds: position 0 is gray, position 1 is gray2, position 2 is
            // gray again, and so on.
            if (position % 2 == 0) {
                holder.container.setBackgroundColor(holder.rview.getContext().getResources().getColor(R.color.gray));
            } else {
                holder.container.setBackgroundColor(holder.rview.getContext().getResources().getColor(R.color.gray2));
            }

            // The chapter text is shown only when "tempSel" is "LC"; in every other mode the
            // description stays hidden.
            if (getPref(activity,"tempSel").equals("LC")) {

                // Text of three or more characters is wrapped in parentheses, so "Intro" is shown
                // as "(Intro)"; shorter text hides the view.
                if (mItemList.get(position).getChaptertext().length() > 2) {
                    holder.desc.setVisibility(View.VISIBLE);
                    holder.desc.setText("(" + mItemList.get(position).getChaptertext() + ")");
                } else {
                    holder.desc.setVisibility(View.GONE);
                }
            }else
                holder.desc.setVisibility(View.GONE);



            // Numbering is one-based from the adapter position, so position 0 with name "Algebra"
            // shows "1. Algebra".
            holder.setName((position+1)+". "+mItemList.get(position).getChaptername());
            holder.setProgress(mItemList.get(position).getProgress());
            // Chapter type "2" marks a locked chapter; both branches are set because recycled rows
            // keep the previous row's lock state.
            if(mItemList.get(position).getChaptertype().equals("2"))
                holder.showlock();
            else
                holder.hidelock();
            // The download share is the number of files found across the chapter's topic folders,
            // taken as a percentage of its video count.
            float progress=0f;
            try {
                progress = getfilecount(mItemList.get(position).getSubjectcode(), mItemList.get(position).getChaptertopicarr());
                L.d("File count ===>" + progress);
                // For example, 3 files and a video count of 4 give 3 / 4 * 100 = 75. A video count
                // of 0 gives Infinity, or NaN when no files are found either, and the check below
                // turns both into 0.
                progress=progress / mItemList.get(position).getVideocount() * 100;
                if (Float.isNaN(progress) || Float.isInfinite(progress))
                    progress=0f;
            }catch (Exception e){}
            holder.setDownloadProgress(progress);
            // The handler reads mItemList at the position captured when this row was bound.
            holder.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {



                    // Chapters with children, with the flag matched case-insensitively after
                    // trimming (so " y " counts), reopen EclassChapterActivity with this chapter's
                    // id as parentid, giving nested chapter lists.
                    if(mItemList.get(position).getHaschildchapters().toUpperCase().trim().equals("Y")){

                        Intent intent= new Intent();
                        intent.putExtra("title",mItemList.get(position).getChaptername());
                        intent.setClass(holder.rview.getContext(),EclassChapterActivity.class);
                        intent.putExtra("Subjectid",mItemList.get(position).getSubjectid());
                        intent.putExtra("parentid",mItemList.get(position).getChapterid());
                        holder.rview.getContext().startActivity(intent);

                    }else {
                        // Stores the chapter and subject ids before branching, so every leaf path,
                        // locked ones included, runs with these values already set.
                        SharedPreferencesHelper.setSharedPreferences(holder.rview.getContext(), "tempChapter",mItemList.get(position).getChapterid());
                        SharedPreferencesHelper.setSharedPreferences(holder.rview.getContext(), "tempSubject",mItemList.get(position).getSubjectid());
                        final Intent intent = new Intent();
                        // Locked chapters show a swipe-dismissable dialog with the item's message
                        // instead of opening content. The intent is final so the button listener
                        // below can fill and start it.
                        if (mItemList.get(position).getChaptertype().equals("2")) {
                            holder.showlock();
                            View dialogView = LayoutInflater.from(holder.rview.getContext()).inflate(R.layout.dialog_expire_confirm, null);
                            Button cntn = (Button) dialogView.findViewById(R.id.cntn);
                            Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                            TextView msg=(TextView)dialogView.findViewById(R.id.msg);
                            msg.setText(mItemList.get(position).getMessagetext());
                            cntn.setText("PURCHASE NOW");
                            // The dialog is kept in a final variable so both button handlers can
                            // dismiss it after it is shown.
                            final SwipeDismissDialog swipeDialog = new SwipeDismissDialog.Builder(holder.rview.getContext())

                                    .setView(dialogView)
                                    .build()
                                    .show();
                            // Tracks the purchase event, then opens the activity class given by
                            // ReturnActivity.getC() with the subject id, chapter id and title, and
                            // closes the dialog.
                            cntn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    TrackEvent.Tracker(activity,"expire","purchasenow");
                                    intent.setClass(holder.rview.getContext(), ReturnActivity.getC());
                                    intent.putExtra("Subjectid",mItemList.get(position).getSubjectid());
                                    intent.putExtra("Chapterid",mItemList.get(position).getChapterid());
                                    intent.putExtra("title",mItemList.get(position).getChaptername());
                                    holder.rview.getContext().startActivity(intent);
                                    swipeDialog.dismiss();
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    swipeDialog.dismiss();
                                }
                            });
                        }
                        else {
                            holder.hidelock();
                            // In "LC" mode a tap opens the recorded videos for this chapter.
                            if (getPref(activity,"tempSel").equals("LC")) {
                                checkNepali(mItemList.get(position).getChaptername());
                                intent.putExtra("title",mItemList.get(position).getChaptername());
                                intent.setClass(holder.rview.getContext(), RecordedVideoActivity.class);
                                intent.putExtra("chapterid",mItemList.get(position).getChapterid());
                                holder.rview.getContext().startActivity(intent);
                            } else if (getPref(activity,"tempSel").equals("HH")) {
                                // In "HH" mode a tap opens the forum, passing static values held
                                // by EclassChapterActivity instead of item fields.
                                checkNepali(mItemList.get(position).getChaptername());
                                intent.putExtra("searchtype",EclassChapterActivity.searchtype);
                                intent.putExtra("paidsubject",EclassChapterActivity.paidsubject);
                                intent.setClass(holder.rview.getContext(), ForumActivity.class);
                                intent.putExtra("subjectmessage",EclassChapterActivity.subjectmsg);
                                holder.rview.getContext().startActivity(intent);
                            } else {
                                // The quiz kind is lowercased before matching, so "MCQ" takes the
                                // "mcq" case; an unknown value falls to the default quiz screen.
                                String gotoquiz=mItemList.get(position).getGotoquiz().toLowerCase();
                                switch (gotoquiz){
                                    // Each quiz case resets its own tracking preference before
                                    // launch: "[]" for true/false, fill-in-the-blank and mcq, and
                                    // an empty value for question-and-answer.
                                    case "tf":
                                        //true false
                                        checkNepali(mItemList.get(position).getChaptername());
                                        intent.putExtra("title",mItemList.get(position).getChaptername());
                                        SharedPreferencesHelper.setSharedPreferences(view.getContext(),"truefalseTrack","[]");
                                        intent.setClass(holder.rview.getContext(), TrueFalseActivity.class);
                                        intent.putExtra("chapterid",mItemList.get(position).getChapterid());
                                        holder.rview.getContext().startActivity(intent);
                                        break;
                                    case "fitb":
                                        //fill in the blanks
                                        checkNepali(mItemList.get(position).getChaptername());
                                        intent.putExtra("title",mItemList.get(position).getChaptername());
                                        SharedPreferencesHelper.setSharedPreferences(view.getContext(),"fillinblankTrack","[]");
                                        intent.setClass(holder.rview.getContext(), FillBlankActivity.class);
                                        intent.putExtra("chapterid",mItemList.get(position).getChapterid());
                                        holder.rview.getContext().startActivity(intent);
                                        break;
                                    case "qa":
                                        //question and answer
                                        SharedPreferencesHelper.setSharedPreferences(view.getContext(),"questionAnswerTrack","");
                                        intent.setClass(holder.rview.getContext(), QuestionAnswerActivity.class);
                                        intent.putExtra("chapterid",mItemList.get(position).getChapterid());
                                        holder.rview.getContext().startActivity(intent);
                                        break;
                                    // This case starts no activity. It writes a star hash built
                                    // from the chapter id, the subject id and the current class
                                    // id.
                                    case "t":
                                        //write the star hash of the chapter to the chapter info file
                                        SharedPreferencesHelper.setSharedPreferences(view.getContext(),"questionAnswerTrack","");
                                        String tempstarchapter=getPref(view.getContext(),"childclassid");


                                        // Same rule as getCurrentClass, read through the view's
                                        // context: tempclassId overrides childclassid unless it is
                                        // a single space.
                                        if(!getPref(view.getContext(),"tempclassId").equals(" "))
                                            tempstarchapter=getPref(view.getContext(),"tempclassId");

                                        ChapInfoFile.writefile(activity, Checker.generateStarHash(mItemList.get(position).getChapterid(), mItemList.get(position).getSubjectid(),tempstarchapter));
                                        break;
                                    case "mcq":
                                        //mcqs
                                        checkNepali(mItemList.get(position).getChaptername());
                                        intent.putExtra("title",mItemList.get(position).getChaptername());
                                        SharedPreferencesHelper.setSharedPreferences(view.getContext(),"mcqTrack","[]");
                                        intent.setClass(holder.rview.getContext(), MultipleChoiceActivity.class);
                                        intent.putExtra("chapterid",mItemList.get(position).getChapterid());
                                        holder.rview.getContext().startActivity(intent);
                                        break;
                                    // Any other quiz kind opens QuizesActivity with the subject
                                    // id, chapter id and title.
                                    default:
                                        //default quiz.........................
                                        intent.setClass(holder.rview.getContext(), QuizesActivity.class);
                                        intent.putExtra("Subjectid", mItemList.get(position).getSubjectid());
                                        intent.putExtra("Chapterid", mItemList.get(position).getChapterid());
                                        intent.putExtra("title",mItemList.get(position).getChaptername());
                                        holder.rview.getContext().startActivity(intent);
                                        break;
                                }



                            }

                        }
                    }

                }
            });

        } else if (viewHolder instanceof LoadingHolder) {
            LoadingHolder loadingViewHolder = (LoadingHolder) viewHolder;
            // Spinner rows have no data to bind; they only run an indeterminate animation.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }

    }

    /**
     * Sets the shared static QuizesActivity.isnepali flag from the chapter name's characters: true
     * when any character is outside Basic Latin.
     */
    public void checkNepali(String value){
        // Each Basic Latin character sets the flag to false until one from another block sets it
        // to true and ends the loop. For example, "Math" gives false and a Devanagari name gives
        // true. An empty name leaves the flag as it was.
        for(int i=0;i<value.length();i++)
        {
            Character.UnicodeBlock block = Character.UnicodeBlock.of( value.charAt(i) );

            if (block!=Character.UnicodeBlock.BASIC_LATIN) {
                QuizesActivity.isnepali=true;
                break;
            }
            else{
                QuizesActivity.isnepali=false;
            }
        }
    }


    public int getfilecount(String subcode, String locationarr) {
        int filecount=0;
        // Topics are comma-separated, so "T1,T2" sums the files of two folders. An empty string
        // still yields one empty topic, which counts the subject folder itself.
        String[] location = locationarr.split(",");

        for(int i=0;i<location.length;i++){
            filecount+=getFilesCount(getloc(subcode,location[i]));
        }

        return filecount;
    }

    public String getloc(String foldername,String topic) {
        String fileLocation = "";
        makedir("MiDas eCLASS");
        // Class "38" uses the fixed folder "Data Pla00" for every subject instead of a folder
        // named after the subject code.
        if (getCurrentClass().equals("38")) {
            makedir("MiDas eCLASS" + "/" + "Data" + " Pla" + "00" + "/");
            makedir("MiDas eCLASS" + "/" + "Data" + " Pla" + "00" + "/" + topic);
            fileLocation = "MiDas eCLASS" + "/" + "Data" + " Pla" + "00" + "/" + topic;
        } else {
            // Each level is created from parent to child because makedir creates one level at a
            // time. For example, subject "PHY" with topic "T1" gives "MiDas eCLASS/Data PHY/T1".
            makedir("MiDas eCLASS" + "/" + "Data" + " " + foldername + "");
            makedir("MiDas eCLASS" + "/" + "Data" + " " + foldername + "" + "/" + topic);
            fileLocation = "MiDas eCLASS" + "/" + "Data" + " " + foldername + "" + "/" + topic;
        }
        L.d("Folder location ===> " + fileLocation);

        return fileLocation;
    }
    public int getFilesCount(String path) {
        // The relative path is resolved under Checker.getFileLocation().
        File file = new File(Checker.getFileLocation()+"/"+path);
        return getFilesCount(file);
    }

    public int getFilesCount(File file) {

        // Counts files recursively but not the folders themselves; a folder holding 2 files and a
        // subfolder with 1 file gives 3.
        File[] files = file.listFiles();
        int count = 0;

        for (File f : files)
            if (f.isDirectory()) count += getFilesCount(f);
            else count++;

        return count;
    }

    private void makedir(String foldername) {
        File file = new File(Checker.getFileLocation() + "/" + foldername);
        // Only the last path level is created, and an existing folder is left untouched.
        if (!file.exists()) {
            file.mkdir();
        }
    }

    public String getCurrentClass(){
        // A tempclassId of exactly one space means none is set, and childclassid is used instead.
        String gclassid=getPref(activity,"childclassid");
        if(!getPref(activity,"tempclassId").equals(" "))
            gclassid=getPref(activity,"tempclassId");
        return gclassid;
    }

}
