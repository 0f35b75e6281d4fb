/*
 * Builds a demo landing screen with a round header image and a name taken from stored preferences,
 * above a two-column grid of menu tiles. The "classcat" intent extra decides the tiles:
 * fillMenuContent maps it to a list of codes, and insert turns each code into a LandingObject in
 * mlist, which the adapter displays. A separate static main method, unrelated to the screen,
 * renames folders on disk using the first line of a text file inside each one.
 */
package com.soldedor.midasprincipal.demo;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.landing.LandingObject;
import com.soldedor.midasprincipal.util.Titles;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DemoLandingActivity extends BaseActivity {
    @BindView(R.id.main_img)
    ImageView main_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rv_new_listings)
    RecyclerView mlistView;

    /**
     * Passed to DemoAdapter when it is created and refilled in place by fillMenuContent.
     */
    ArrayList<LandingObject> mlist = new ArrayList<>();
    DemoAdapter mAdapter;

    @Override
    public int myLayout() {
        return R.layout.activity_demo_landing;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        pageTitle("MiDas Demo", null, true);

        // The image source and the name come from getPref keys; the subjectimg placeholder shows
        // while the image loads, center-cropped into a circle.
        Glide.with(getApplicationContext()).load(getPref("coursetempclassImage"))
                .apply(RequestOptions.centerCropTransform().circleCrop()
                        .placeholder(R.drawable.subjectimg))
                .into(main_img);
        tv_name.setText(getPref("coursetempclassName"));

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);

        mlistView.setLayoutManager(mLayoutManager);

        // The adapter is attached before fillMenuContent because that method ends with
        // notifyDataSetChanged on mAdapter, which would still be null if the order were swapped.
        mAdapter = new DemoAdapter(this, mlist);
        mlistView.setAdapter(mAdapter);
        fillMenuContent();

    }

    /**
     * Lists the subdirectories of a fixed base folder. For each one it reads the first .txt file
     * and records that file's first line as the folder's new name. If reading throws IOException,
     * the folder's current name is recorded instead, so both branches add exactly one entry.
     */
    public static void main(String[] args) {
        List<String> toRename = new ArrayList<>();
        File baseDir = new File("C:/Users/user/Desktop/testingfiles");
        String[] children = baseDir.list(new FilenameFilter() {
            @Override
            public boolean accept(File current, String name) {
                return new File(current, name).isDirectory();
            }
        });
        System.out.println(Arrays.toString(children) + "\n");
        for (String subDir : children) {
            File fdir = new File("C:/Users/user/Desktop/testingfiles/" + subDir);
            String[] subChilds = fdir.list(new FilenameFilter() {
                @Override
                public boolean accept(File directory, String name) {
                    return name.endsWith(".txt");
                }
            });
            try (BufferedReader reader = new BufferedReader(new FileReader(fdir + "/" + subChilds[0]))) {
                List<String> lines = new ArrayList<>();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    lines.add(line);
                }
                reader.close();
                System.out.println(lines.get(0));
                toRename.add(lines.get(0));
            } catch (IOException e) {
                e.printStackTrace();
                toRename.add(subDir);
            }

        }
        // toRename was filled in the same order as children, so index j pairs each folder with its
        // new name in the same parent directory.
        for (int j = 0; j < children.length; j++) {
            File current = new File("C:/Users/user/Desktop/testingfiles/" + children[j]);
            current.renameTo(new File(current.getParent(), toRename.get(j)));
        }
    }

    private void fillMenuContent() {
        mlist.clear();
        // The category is upper-cased, so "j" and "J" both select the five-code list. CC, K and NK
        // share one list, and an unknown category gets the full six-code list.
        switch (getIntent().getStringExtra("classcat").toUpperCase()) {
            case "OT":
                insert(new String[]{"T"});
                break;
            case "J":
                insert(new String[]{"T", "LC", "QE", "PE", "MC"});
                break;
            case "N":
                insert(new String[]{"T", "LC", "HH", "QE", "PE", "MC"});
                break;
            case "CC":
                insert(new String[]{"T", "HH", "QE"});
                break;
            case "K":
                insert(new String[]{"T", "HH", "QE"});
                break;
            case "NK":
                insert(new String[]{"T", "HH", "QE"});
                break;
            case "HC":
                insert(new String[]{"LC", "HH", "MC"});
                break;
            case "B":
                insert(new String[]{"T", "LC", "HH", "QE", "PE"});
                break;
            default:
                insert(new String[]{"T", "LC", "HH", "QE", "PE", "MC"});
                break;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Codes become tiles in array order, so that order is the grid order, and a code with no case
     * here adds nothing. For example, classcat "J" with islive "N" gives T, QE, PE and MC, four
     * tiles, because LC is skipped.
     */
    public void insert(String[] array) {
        for (int i = 0; i < array.length; i++) {
            switch (array[i]) {
                case "T":
                    // Titles for T, LC, HH and QE are looked up with the raw classcat extra; the
                    // PE, MC and MS titles take no category.
                    mlist.add(new LandingObject("T", Titles.getT(this, getIntent().getStringExtra("classcat")), ContextCompat.getDrawable(this, R.drawable.animated), "This is description"));
                    break;

                case "LC":
                        // LC is added only when the "islive" extra, lower-cased and trimmed,
                        // equals "y", so " Y " also qualifies.
                        if (getIntent().getStringExtra("islive").toLowerCase().trim().equals("y")) {
                            mlist.add(new LandingObject("LC", Titles.getLC(this, getIntent().getStringExtra("classcat")), ContextCompat.getDrawable(this, R.drawable.icon_new_onlinetut), "This is description"));
                        }
                    break;
                case "HH":
                    mlist.add(new LandingObject("HH", Titles.getHH(this, getIntent().getStringExtra("classcat")), ContextCompat.getDrawable(this, R.drawable.quesans), "This is description"));
                    break;

                case "QE":
                    mlist.add(new LandingObject("QE", Titles.getQE(this, getIntent().getStringExtra("classcat")), ContextCompat.getDrawable(this, R.drawable.icon_new_qna), "This is description"));
                    break;
                case "PE":
                    mlist.add(new LandingObject("PE", Titles.getPE(this), ContextCompat.getDrawable(this, R.drawable.icon_new_exam), "This is description"));
                    break;
                case "MC":
                    mlist.add(new LandingObject("MC", Titles.getMC(this), ContextCompat.getDrawable(this, R.drawable.icon_new_creation), "This is description"));
                    break;
                case "MS":
                    mlist.add(new LandingObject("MS", Titles.getMS(this), ContextCompat.getDrawable(this, R.drawable.icon_new_school_contact), "This is description"));
                    break;
            }
        }
    }
}
