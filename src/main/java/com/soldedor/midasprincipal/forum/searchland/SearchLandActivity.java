/*
 * Search landing screen. A submitted query opens ForumSearch with the text under "searchkey". The
 * two buttons open EclassChapterActivity with a searchtype of "viewed" or "recent". The
 * paidsubject, subjectmessage and Subjectid extras this screen received are passed on unchanged.
 */
package com.soldedor.midasprincipal.forum.searchland;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.chapter.EclassChapterActivity;
import com.soldedor.midasprincipal.forum.ForumSearch;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class SearchLandActivity extends BaseActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    @BindView(R.id.search)
    SearchView search;

    @Override
    public void activityCreated() {
        pageTitle("", null, true);
        setBarColor(getResources().getColor(R.color.bg_gray));
        hideshadow();
        // Styles the search field before the listeners are attached. It also expands the field,
        // and the clearFocus below then drops the focus that expansion gave it.
        searchbarControl();
        search.setOnQueryTextListener(this);
        search.setOnCloseListener(this);
        search.clearFocus();
    }

    private void searchbarControl() {
        // Looks up the platform SearchView's internal text view by resource name, so the font
        // change depends on that internal id being present.
        int id = search.getContext()
                .getResources()
                .getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) search.findViewById(id);
        textView.setTypeface(TypefaceHelper.getLight(this));

        search.setQueryHint("Search");
        int searchPlateId = search.getContext()
                .getResources()
                .getIdentifier("android:id/search_plate", null, null);
        View searchPlateView = search.findViewById(searchPlateId);
        searchPlateView.setBackgroundResource(android.R.color.white);
        // Opens the field already expanded instead of showing only a search icon.
        search.setIconified(false);
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_search_land;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        startActivity(new Intent(this, ForumSearch.class).putExtra("searchkey", query));
        // Returning true marks the submit as handled, so the SearchView runs no default action.
        return true;
    }

    @Override
    public boolean onClose() {
        // Returning false lets the SearchView perform its default close behavior.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Nothing happens while the user types; searching starts only on submit.
        return false;
    }

    @OnClick(R.id.mostviewed)
    public void mostViewed() {
        // Extras missing from this screen's intent read as null and are passed on as null.
        Intent i = new Intent(this, EclassChapterActivity.class);
        i.putExtra("paidsubject", getIntent().getStringExtra("paidsubject"));
        i.putExtra("subjectmessage", getIntent().getStringExtra("subjectmessage"));
        i.putExtra("searchtype", "viewed");
        i.putExtra("Subjectid", getIntent().getStringExtra("Subjectid"));
        startActivity(i);
    }

    @OnClick(R.id.mostrecent)
    public void mostRecent() {
        Intent i = new Intent(this, EclassChapterActivity.class);
        i.putExtra("paidsubject", getIntent().getStringExtra("paidsubject"));
        i.putExtra("subjectmessage", getIntent().getStringExtra("subjectmessage"));
        i.putExtra("searchtype", "recent");
        i.putExtra("Subjectid", getIntent().getStringExtra("Subjectid"));
        startActivity(i);
    }
}
