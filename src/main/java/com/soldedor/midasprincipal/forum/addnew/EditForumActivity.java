/*
 * Turns the question-posting screen into an edit screen. It uses its own menu and title, and fills
 * the text and image preview from the launching intent's extras. Its "id" extra is sent as the
 * creation id and the similar flag as "false".
 */
package com.soldedor.midasprincipal.forum.addnew;

import android.view.View;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.Titles;

public class EditForumActivity extends NewForum {

    String tempshare = " ";


    @Override
    public int getmenu() {
        return R.menu.savbemenu;
    }

    @Override
    public void settitle() {
        pageTitle(Titles.getEditQuestion(this), null, true);
        post_text.setText(getIntent().getStringExtra("textpost"));
        post_image.setImageURI(getIntent().getStringExtra("photo"));

        try {
            // A missing photo extra throws here and is handled like a short one. A value longer
            // than four characters counts as an existing image: the delete button shows and the
            // URL is kept in imageurl. isfileedit lets the post go out even with empty text.
            if (getIntent().getStringExtra("photo").length() > 4) {
                del_image.setVisibility(View.VISIBLE);
                isfileedit = true;
                imageurl = getIntent().getStringExtra("photo");
            } else {
                del_image.setVisibility(View.GONE);
                isfileedit = false;
            }
        } catch (NullPointerException ne) {
            del_image.setVisibility(View.GONE);
            isfileedit = false;
        }

    }

    @Override
    public String getCreationId() {
        return getIntent().getStringExtra("id");
    }

    @Override
    public String getsimilar() {
        return "false";
    }
}
