package com.soldedor.midasprincipal.forum.addnew;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.Titles;

/**
 * Screen for asking a new question in the current chapter. A new question has no id (" "), and
 * similar questions are looked up first.
 */
public class AskForumActivity extends NewForum {

    @Override
    public int getmenu() {
        return R.menu.postmenu;
    }

    @Override
    public void settitle() {
        pageTitle(Titles.getAskQuestion(this), null, true);
    }

    @Override
    public String getCreationId() {
        return " ";
    }

    @Override
    public String getsimilar() {
        return "true";
    }
}
